/*
 * Shows a paged list of DApp news items for one id, fetched from either the hot endpoint or the
 * newest endpoint depending on type. onCreateView binds the views and reads the arguments. It then
 * builds the adapter and refresh layout in initData and creates the two response listeners in
 * responseOnNext. onResume fetches page 0, and each load-more gesture fetches the next page. The
 * fields page and isRefresh are shared: requests read page, and the listeners use isRefresh to
 * replace or append rows and to roll page back after a failure. Every received item passes through
 * format, which builds a display copy with title, time text, popularity line, picture layout and
 * attitude icon.
 */
package cc.block.one.fragment.youxun;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.adapter.DAppNewsListAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.DAppNewestList;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.ImageUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.LinearLayoutManagerWrapper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DAppNewsListFragment extends BaseFragment {

    @Bind(R.id.recy_news)
    RecyclerView recyNews;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * These defaults apply only when no arguments bundle is attached, and newInstance always
     * attaches one. A type of "HOT" selects the hot endpoint and blanks the time text; any other
     * value selects the newest endpoint.
     */
    String _id = "1";
    String type = "HOT";
    /**
     * The page index starts at 0 and is sent as text along with size. For example, page 2 with
     * size 10 goes out as "2" and "10".
     */
    int page = 0;
    int size = 10;
    /**
     * When true, the next response replaces the adapter's rows; when false, it is appended after
     * them.
     */
    boolean isRefresh = true;

    DAppNewsListAdapter dAppNewsListAdapter;

    private SubscriberOnNextListener getDAppNewestListOnNext;
    private SubscriberOnNextListener getDAppHotListOnNext;

    public static DAppNewsListFragment newInstance(String _id, String type) {
        DAppNewsListFragment dAppNewsListFragment = new DAppNewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("_id", _id);
        bundle.putString("type", type);
        dAppNewsListFragment.setArguments(bundle);
        return dAppNewsListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_dappnewslist, container, false);
        // Views must be bound before initData, which configures recyNews and refreshLayout
        // directly.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            _id = bundle.getString("_id");
            type = bundle.getString("type");
        }
        initData();
        // The listeners must exist before onResume calls initOnNext, because each request wraps
        // the matching listener in a ProgressSubscriber.
        responseOnNext();
        return view;
    }

    public void initData() {
        dAppNewsListAdapter = new DAppNewsListAdapter(getActivity());

        LinearLayoutManagerWrapper linearLayoutManager = new LinearLayoutManagerWrapper(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyNews.setLayoutManager(linearLayoutManager);
        recyNews.setAdapter(dAppNewsListAdapter);


        // Pull-to-refresh is switched off here, so the list goes back to page 0 through onResume,
        // and the user drives only load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        // Load-more can still fire when the first page does not fill the screen, so short lists
        // can ask for further pages.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The 800 ms delay closes the animation on a timer, independent of when or whether
                // the response arrives.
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
                // The page is advanced before the request is sent. onError rolls it back: a failed
                // fetch of page 3 leaves page at 2, so the next load-more asks for page 3 again.
                page++;
                isRefresh = false;
                initOnNext();
            }
        });


        dAppNewsListAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int postion) {
                // The position indexes the adapter's current list. The flag is appended as a query
                // parameter to the item's home URL.
                String homeUrl = dAppNewsListAdapter.getNewsList().get(postion).getHome_url();
                String url = homeUrl + (homeUrl != null && homeUrl.contains("?") ? "&" : "?") + "isApp=true";
                Bundle bundle = new Bundle();
                bundle.putString("url", url);
                bundle.putString("type", "1");
                bundle.putString("title",dAppNewsListAdapter.getNewsList().get(postion).getTitle());
                Intent intent = new Intent(getActivity(), WebNoHeadActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void onItemSpecialClick(View v, int i, int metadata) {

            }
        });

    }

    public void responseOnNext() {
        getDAppNewestListOnNext = new SubscriberOnNextListener<HttpResponse<DAppNewestList>>() {
            @Override
            public void onNext(HttpResponse<DAppNewestList> dAppNewestListHttpResponse) {
                if (dAppNewestListHttpResponse.getCode() == 0) {
                    List<DAppNewestList.ListBean> newsTmpList = new ArrayList<>();
                    // An empty page returns before the adapter is touched. A refresh that gets no
                    // items keeps the old rows, and a load-more past the end adds nothing while
                    // page stays advanced.
                    if (dAppNewestListHttpResponse.getData().getList().size() <= 0) {
                        return;
                    }
                    for (DAppNewestList.ListBean newsData: dAppNewestListHttpResponse.getData().getList()) {
                        newsTmpList.add(DAppNewsListFragment.this.format(newsData));
                    }
                    if (isRefresh) {
                        // A refresh replaces the list; a load-more appends the page. Responses
                        // with a non-zero code are dropped silently; an error on load-more steps
                        // the page back so it is asked for again.
                        dAppNewsListAdapter.setData(newsTmpList);
                    } else {
                        dAppNewsListAdapter.loadMore(newsTmpList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // The page > 0 guard keeps the index from dropping below 0, and failed refreshes
                // leave page at 0.
                if (!isRefresh && page > 0) {
                    page--;
                }
            }
        };

        // Handles responses the same way as the newest listener; only the request it is attached
        // to differs.
        getDAppHotListOnNext = new SubscriberOnNextListener<HttpResponse<DAppNewestList>>() {
            @Override
            public void onNext(HttpResponse<DAppNewestList> dAppNewestListHttpResponse) {
                if (dAppNewestListHttpResponse.getCode() == 0) {
                    List<DAppNewestList.ListBean> newsTmpList = new ArrayList<>();
                    if (dAppNewestListHttpResponse.getData().getList().size() <= 0) {
                        return;
                    }
                    for (DAppNewestList.ListBean newsData: dAppNewestListHttpResponse.getData().getList()) {
                        newsTmpList.add(DAppNewsListFragment.this.format(newsData));
                    }
                    if (isRefresh) {
                        dAppNewsListAdapter.setData(newsTmpList);
                    } else {
                        dAppNewsListAdapter.loadMore(newsTmpList);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                if (!isRefresh && page > 0) {
                    page--;
                }
            }
        };
    }

    public void initOnNext() {
        // Both requests read page and size at call time, so the callers above set page and
        // isRefresh before calling this.
        if (type.equals("HOT")) {
            getDAppHotList();
        } else {
            getDAppNewestList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches each time the fragment resumes, starting again from the first page.
        page = 0;
        isRefresh = true;
        initOnNext();
    }

    public void getDAppNewestList() {
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(getDAppNewestListOnNext, getActivity());
        // Requests run without a progress dialog, and the login token is read from the singleton
        // on every call.
        progressSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getDAppNewestList(progressSubscriber, UserLoginData.getInstance().getToken(), _id, page + "", size + "");
    }

    public void getDAppHotList() {
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(getDAppHotListOnNext, getActivity());
        progressSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getDAppHotList(progressSubscriber, UserLoginData.getInstance().getToken(), _id, page + "", size + "");
    }


    /**
     * Builds a new item instead of editing the response item, so the copy carries only the fields
     * set below.
     */
    public DAppNewestList.ListBean format(DAppNewestList.ListBean before) {
        DAppNewestList.ListBean after = new DAppNewestList.ListBean();
        after.set_id(before.get_id());
        after.setHome_url(before.getHome_url());

        if (before.getColumn() != null && before.getColumn().size() > 0) {
            after.setColumn(before.getColumn());
            // The first column label becomes a title prefix. For example, column "DeFi" and title
            // "Launch" give "DeFi | Launch"; further columns are kept but not shown.
            after.setTitle(before.getColumn().get(0).getCol() + " | " + before.getTitle());
        } else {
            after.setTitle(before.getTitle());
        }

        // Hot items get an empty time text. For others, a ParseException is only printed and
        // leaves the timestamp unset.
        if (type.equals("HOT")) {
            after.setTimestamp("");
        } else {
            try {
                after.setTimestamp(TimeUtils.dateFormatHowLongBefore(before.getTimestamp()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // The picture count chooses the row type: none, one, or more. With more than three URLs
        // only the first three are copied, and the agree count is copied only for items without
        // pictures.
        int imgCount = before.getImageUrl().size();
        if (imgCount == 0) {
            // For example, popularity 120 and 5 shares give "120" plus the popularity label, three
            // spaces, then "5" plus the forward label.
            String popularity = before.getPopularity() + getResources().getString(R.string.dapp_popularity);
            String reads = before.getShare_times() + getResources().getString(R.string.dapp_forward);
            after.setPopularity(popularity + "   " + reads);
            after.setAgree(before.getAgree());
            after.setType("PICTURE_NONE");
        } else if (imgCount == 1) {
            after.setType("PICTURE_ALONE");
            String popularity = before.getPopularity() + getResources().getString(R.string.dapp_popularity);
            String reads = before.getShare_times() + getResources().getString(R.string.dapp_forward);
            after.setPopularity(popularity + "   " + reads);
            after.setPicture1(before.getImageUrl().get(0));
        } else {
            after.setType("PICTURE_MORE");
            String popularity = before.getPopularity() + getResources().getString(R.string.dapp_popularity);
            String reads = before.getShare_times() + getResources().getString(R.string.dapp_forward);
            after.setPopularity(popularity + "   " + reads);
            if (imgCount == 2) {
                after.setPicture1(before.getImageUrl().get(0));
                after.setPicture2(before.getImageUrl().get(1));
            } else {
                after.setPicture1(before.getImageUrl().get(0));
                after.setPicture2(before.getImageUrl().get(1));
                after.setPicture3(before.getImageUrl().get(2));
            }

        }

        // Pick the attitude icon for the reaction with the highest count
        List<String> data = new ArrayList<>();
        // Counts are the keys, so equal counts collide and the later put wins. If agree and cry
        // are both 7, key 7.0 ends up mapped to "cry".
        Map<Float, String> maxMap = new HashMap<>();
        data.add(String.valueOf(before.getAgree()));
        data.add(String.valueOf(before.getAngry()));
        data.add(String.valueOf(before.getCry()));
        data.add(String.valueOf(before.getLaugh()));
        data.add(String.valueOf(before.getSurprised()));
        maxMap.put((float) before.getAgree(), "laugh");
        maxMap.put((float) before.getAngry(), "angry");
        maxMap.put((float) before.getCry(), "cry");
        maxMap.put((float) before.getSurprised(), "eat");
        maxMap.put((float) before.getLaugh(), "surprised");
        // The label is looked up under whatever Utils.ArrayListMax returns for the five counts
        // held as strings in data. ImageUtils.smallAttitude then turns that label into the icon
        // value stored on the copy.
        int attitude = ImageUtils.smallAttitude(maxMap.get(Utils.ArrayListMax(data)));
        after.setAttitude(attitude);
        return after;
    }

}
