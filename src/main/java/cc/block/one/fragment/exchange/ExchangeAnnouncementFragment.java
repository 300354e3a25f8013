/*
 * Shows a paged list of announcements for the one exchange whose id comes in through the
 * arguments. onCreateView binds the views, reads the id and sets up the list and refresh layout.
 * It then builds the shared response listener and requests the first page. The refresh and
 * load-more handlers set page and isRefresh before calling getNoticeList. When the response
 * arrives, the listener reads isRefresh to choose between replacing and appending the adapter's
 * items, and on a failed load-more it steps page back.
 */
package cc.block.one.fragment.exchange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.market.ExchangeAnnouncemenAdapter;
import cc.block.one.common.SystemConfig;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.NoticeList;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.ViewUtils;
import cc.block.one.view.LinearLayoutManagerWrapper;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ExchangeAnnouncementFragment extends BaseFragment {
    @Bind(R.id.recy_news)
    RecyclerView recyNews;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    StatusViewManager statusViewManager;
    /**
     * Zero-based page number, sent as text together with size. onLoadMore raises it by one and a
     * failed load-more lowers it again.
     */
    int page = 0;
    int size = 20;
    /**
     * Read by the shared listener only when a response arrives, so it reflects the most recently
     * started request: true replaces the list, false appends to it.
     */
    boolean isRefresh = true;
    private SubscriberOnNextListener getAnnouncementListOnNext;
    String exchange_id = "";


    /**
     * Stores the id in the arguments. initData reads it back, defaulting to an empty string when
     * the key is absent.
     */
    public static ExchangeAnnouncementFragment newInstance(String exchange_id) {
        ExchangeAnnouncementFragment fragment = new ExchangeAnnouncementFragment();
        Bundle args = new Bundle();
        args.putString("exchange_id", exchange_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.app_fragment_exchange_annoucement, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        initView();
        // Must run before initOnNext, because getNoticeList hands getAnnouncementListOnNext to the
        // subscriber and would otherwise pass null.
        responseOnNext();
        // Resets paging so that a view recreated after onDestroyView starts again from page 0 and
        // replaces the list.
        isRefresh = true;
        page = 0;
        initOnNext();
        return rootView;
    }

    public void initData() {
        exchange_id = getArguments().getString("exchange_id", "");
    }

    private void initView() {
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        ExchangeAnnouncemenAdapter exchangeAnnouncemenAdapter = new ExchangeAnnouncemenAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyNews.setLayoutManager(layoutManager);
        recyNews.setAdapter(exchangeAnnouncemenAdapter);
        ViewUtils.setSMRLDefaultSetting(refreshLayout);
        // Pull-to-refresh is switched off, so paging normally goes through load-more; the refresh
        // listener below only runs if refresh is enabled again.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator closes after 800 ms whether or not the request succeeds.
                refreshlayout.finishRefresh(800);
                page = 0;
                isRefresh = true;
                initOnNext();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(800);
                page++;
                isRefresh = false;
                initOnNext();
            }
        });
        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(getActivity());
        linearLayoutManagerWrapper.setOrientation(LinearLayoutManager.HORIZONTAL); // 设置为横向滑动
    }

    public void responseOnNext() {

        getAnnouncementListOnNext = new SubscriberOnNextListener<HttpResponse<NoticeList>>() {
            @Override
            public void onNext(HttpResponse<NoticeList> data) {
                // A response can arrive after onDestroyView has nulled the bound views; returning
                // here avoids touching a destroyed list.
                if (recyNews == null) {
                    return;
                }

                // Only code 0 changes the list or the status view; other codes leave both as they
                // are and do not roll page back.
                if (data.getCode() == 0) {
                    List<NoticeList.ListBean> listBeans = new ArrayList<>();
                    // A zero length shows the no-data view for a refresh and for a load-more
                    // alike; items already in the adapter are kept.
                    if (data.getData().getLength() <= 0) {
                        statusViewManager.showNoDataView(getContext());
                    } else {
                        statusViewManager.hideView();
                        for (NoticeList.ListBean listBean : data.getData().getList()){
                            // Each item's home url is the news domain followed by the item's id.
                            listBean.setHome_url(SystemConfig.getNewsDomain()+listBean.get_id());
                        }
                        if (isRefresh == true) {
                            ((ExchangeAnnouncemenAdapter) recyNews.getAdapter()).getDataList().clear();
                            ((ExchangeAnnouncemenAdapter) recyNews.getAdapter()).getDataList().addAll(data.getData().getList());
                            recyNews.getAdapter().notifyDataSetChanged();
                        } else {
                            ((ExchangeAnnouncemenAdapter) recyNews.getAdapter()).getDataList().addAll(data.getData().getList());
                            // The inserted range starts at the new size minus the batch size. For
                            // example, 20 items plus 20 more gives a size of 40, so the range
                            // starts at index 20 with a count of 20.
                            recyNews.getAdapter().notifyItemRangeInserted(((ExchangeAnnouncemenAdapter) recyNews.getAdapter()).getDataList().size() - data.getData().getList().size(), data.getData().getList().size());
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // Only load-more rolls back, so the next load-more asks for the same page again.
                // For example, if page 1 fails, page returns to 0 and the next load-more requests
                // 1.
                if (!isRefresh) {
                    page--;
                }
            }
        };
    }

    public void initOnNext() {
        getNoticeList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void getNoticeList() {
        ProgressSubscriber progressSubscriber =
                new ProgressSubscriber(getAnnouncementListOnNext, getActivity());
        // Hides the progress dialog for these requests.
        progressSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance()
                .getNoticeList(progressSubscriber, UserLoginData.getInstance().getToken(),exchange_id, page + "", size + "");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, recyNews is null, which the response listener checks for before
        // updating the list.
        ButterKnife.unbind(this);
    }

}
