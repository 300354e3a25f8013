/*
 * Shows one paged list of information items for the id passed in the fragment's arguments, with
 * pull-to-refresh and load-more. onCreateView binds the views, sets up the list and refresh
 * layout, reads the id, builds the shared response listener and sends the first request for page
 * 0. A pull-down resets page to 0 and a load-more advances it; both set isRefresh and call the
 * same request method. The single listener uses isRefresh to either replace the adapter's list or
 * append to it. refresh() lets a host scroll to the top and start the same pull-to-refresh path.
 */
package cc.block.one.fragment.youxun;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.youxun.InformationChildCommonAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.InformationChildCommonListData;
import cc.block.one.data.UserLoginData;
import cc.block.one.data.YouXunRecommendContentAdapterData;
import cc.block.one.data.YouXunRecommendContentListData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class InformationChildCommonFragment extends BaseFragment implements ViewRefreshInterface {
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Set just before each request, and read by the shared callbacks when the response arrives:
     * true replaces the list, false appends to it.
     */
    Boolean isRefresh = true;
    /**
     * Page index sent with each request, starting at 0; refresh resets it, load-more increments
     * it, and a failed load-more rolls it back.
     */
    int page = 0;
    int size = 10;
    /**
     * initData replaces this value with the "_id" argument before any request is sent.
     */
    String _id = "5c4c3f194e737e5a59d54a14";

    /**
     * One listener serves every request; it reads isRefresh and page when a callback runs instead
     * of capturing them, so it follows the most recent request.
     */
    private SubscriberOnNextListener getInformationChildCommonListOnNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_informationchildcommon, container, false);
        // Binding has to come before initView, which dereferences both bound fields.
        ButterKnife.bind(this, view);
        initView();
        initData();
        // initData and initOnNext must both run before the first request, because it sends _id and
        // wraps this listener field, which is still null until initOnNext sets it.
        initOnNext();
        // 调取资讯子类接口
        getInformationChildCommonList();
        return view;
    }

    private void initView() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        List<YouXunRecommendContentAdapterData> list = new ArrayList<>();
        // Response handling reaches this adapter through recyclerView.getAdapter() and edits its
        // getListdata() list in place.
        InformationChildCommonAdapter adapter = new InformationChildCommonAdapter(getContext());
        recyclerView.setAdapter(adapter);

        //越小阻尼越大
        smartRefreshLayout.setDragRate(.5f);
        //回弹动画时长（毫秒）
        smartRefreshLayout.setReboundDuration(300);
        //Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setHeaderHeight(60);
        //Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setFooterHeight(60);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setEnableLoadMore(true);
        //是否启用纯滚动模式
        smartRefreshLayout.setEnablePureScrollMode(false);
        //是否启用嵌套滚动
        smartRefreshLayout.setEnableNestedScroll(false);
        //是否启用越界回弹
        smartRefreshLayout.setEnableOverScrollBounce(true);
        //是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);
        smartRefreshLayout.setEnableHeaderTranslationContent(true);
        smartRefreshLayout.setEnableFooterTranslationContent(true);
        // Lets load-more trigger even when the first page does not fill the screen.
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        smartRefreshLayout.setEnableOverScrollDrag(false);
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The 8000 ms delay closes the header if no response arrives. A response or an
                // error finishes the refresh earlier.
                smartRefreshLayout.finishRefresh(8000);
                // Setting isRefresh before the request makes its response go through the replace
                // branch.
                isRefresh = true;
                page = 0;
                getInformationChildCommonList();
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                smartRefreshLayout.finishLoadMore(8000);
                isRefresh = false;
                // For example, after the first load page is 0, so this asks for page 1; if that
                // fails, onError puts page back to 0.
                page++;
                getInformationChildCommonList();
            }
        });
    }

    private void initData() {
        // getArguments() must not be null here, so the fragment has to be created with a Bundle; a
        // missing "_id" key yields this default instead of the field's initial value.
        _id = getArguments().getString("_id", "");
    }

    private void initOnNext() {
        getInformationChildCommonListOnNext = new SubscriberOnNextListener<HttpResponse<InformationChildCommonListData>>() {
            @Override
            public void onNext(HttpResponse<InformationChildCommonListData> response) {
                // Rows are built before the view check, so this conversion runs even if the view
                // is already gone.
                List<YouXunRecommendContentAdapterData> list = new ArrayList<>();
                SimpleDateFormat df_hms = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                for (InformationChildCommonListData.ListBean bean : response.getData().getList()) {
                    YouXunRecommendContentAdapterData image = new YouXunRecommendContentAdapterData();
                    YouXunRecommendContentListData data = new YouXunRecommendContentListData();
                    data.setTitle(bean.getTitle());
                    data.setCover_url(bean.getHome_url());
                    image.setData(data);
                    if (!Utils.isNull(bean.getAuthor_name())) {
                        image.setTvSubHead(bean.getAuthor_name());
                    } else {
                        image.setTvSubHead("");
                    }
                    try {
                        // datetime arrives as a string and is parsed as a long; a value that fails
                        // to parse or format leaves the time blank instead of dropping the item.
                        image.setTvTime(TimeUtils.formatTime(Long.valueOf(bean.getDatetime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                        image.setTvTime("");
                    }
                    image.setImageUrl(bean.getImages());
                    // Rows with at least one image get type 0, rows without images get type 2.
                    if (image.getImageUrl().size() != 0) {
                        image.setType(0);
                    } else {
                        image.setType(2);
                    }
                    list.add(image);
                }
                // onDestroyView unbinds and nulls these fields, so a response that arrives after
                // the view is gone is dropped here.
                if (recyclerView == null || smartRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    ((InformationChildCommonAdapter) recyclerView.getAdapter()).getListdata().clear();
                    ((InformationChildCommonAdapter) recyclerView.getAdapter()).getListdata().addAll(list);
                    ((InformationChildCommonAdapter) recyclerView.getAdapter()).notifyDataSetChanged();
                    // Ends the header early instead of waiting for the 8000 ms fallback set in
                    // onRefresh.
                    smartRefreshLayout.finishRefresh();
                } else {
                    ((InformationChildCommonAdapter) recyclerView.getAdapter()).getListdata().addAll(list);
                    // Insert position is the new size minus the added count; for example, 10 rows
                    // plus 10 new ones gives 20 - 10 = 10, so rows 10 to 19 are announced.
                    recyclerView.getAdapter().notifyItemRangeInserted(((InformationChildCommonAdapter) recyclerView.getAdapter()).getListdata().size() - list.size(), list.size());
                    smartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onError(Throwable e) {
                // Undoes the page++ from onLoadMore so the next load-more retries the same page;
                // the page > 0 guard keeps it from going below zero.
                if (!isRefresh && page > 0) {
                    page--;
                }
                // Unlike onNext, only the refresh layout is needed here.
                if (smartRefreshLayout == null) {
                    return;
                }
                if (isRefresh) {
                    // Passing false finishes the animation in its failed state.
                    smartRefreshLayout.finishRefresh(false);
                } else {
                    smartRefreshLayout.finishLoadMore(false);
                }
            }
        };
    }

    // 资讯子类列表
    private void getInformationChildCommonList() {
        BlockccSubscriber subscriber = new BlockccSubscriber<HttpResponse<InformationChildCommonListData>>(getInformationChildCommonListOnNext);
        // size and page are sent as strings, together with the token from the shared login data.
        HttpMethodsBlockCC.getInstance().getInformationChildCommonList(subscriber, _id, size + "", page + "", UserLoginData.getInstance().getToken());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, which is what the null checks in the callbacks rely on.
        ButterKnife.unbind(this);
    }

    @Override
    public void refresh() {
        // Needs a live view, since the bound fields are null after unbind; autoRefresh plays the
        // header and triggers the onRefresh listener above.
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
