/*
 * Shows either news from the authors the user follows or a list of authors to follow, in one
 * RecyclerView inside a SmartRefreshLayout. The adapter's type picks the mode: type 1 pages
 * through articles with getInformationChildCommonList, and any other type pages through authors
 * with getBlockccAuthor. Pull-to-refresh and load-more set the shared page and isRefresh fields
 * before each request. The two listeners built in initOnNext then replace or append the adapter's
 * lists accordingly. initOnNext runs before initView, so the listeners exist before initView's
 * refresh issues any request, and a ViewDataUtils singleton listener re-chooses the mode when it
 * calls back.
 */
package cc.block.one.fragment.youxun;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.BlockccAuthorDao;
import cc.block.one.R;
import cc.block.one.adapter.youxun.InformationChildFollowAdapter;
import cc.block.one.blockcc_interface.OnRefreshParentViewListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.InformationChildCommonListData;
import cc.block.one.data.InformationChildFollowData;
import cc.block.one.data.InformationChildFollowHolderData;
import cc.block.one.data.InformationChildFollowListBeanData;
import cc.block.one.data.UserLoginData;
import cc.block.one.data.YouXunRecommendContentAdapterData;
import cc.block.one.data.YouXunRecommendContentListData;
import cc.block.one.entity.BlockccExchange;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements ViewRefreshInterface so a parent can call refresh to jump to the top and pull again.
 */
public class InformationChildFollowFragment extends BaseFragment implements ViewRefreshInterface {
    /**
     * Built once in initOnNext; each request wraps them in a new BlockccSubscriber.
     */
    private SubscriberOnNextListener getBlockccAuthorOnNext,getInformationChildCommonListOnNext;
    private InformationChildFollowAdapter informationChildFollowAdapter;
    private String type = "1";
    /**
     * Shared by both endpoints: reset to 0 on refresh, raised by 1 on load-more, and lowered by 1
     * again when a load-more request fails. After two load-mores it is 2, a failing third sets 3
     * and then back to 2, so the next load-more asks page 3 again.
     */
    private int page = 0;//公用
    private int bossPage = 1;
    private final int PAGE_SIZE = 20;
    /**
     * Set before each request so the response handler knows whether to replace the list (true) or
     * append to it (false).
     */
    private boolean isRefresh = true;
    @Bind(R.id.tv_follow_count)
    TextView tvFollowCount;
    @Bind(R.id.tv_top_refresh)
    TextView tvTopRefresh;
    @Bind(R.id.rl_top_refresh)
    RelativeLayout rlTopRefresh;
    @Bind(R.id.recy_news)
    RecyclerView recyNews;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Followed authors read from BlockccAuthorDao; a non-empty list together with a login selects
     * the article mode (type 1).
     */
    ArrayList<InformationChildFollowListBeanData> followAuthorlist;
    /**
     * Page size sent to both endpoints as a string.
     */
    int size = 10;
    /**
     * Replaced in initData by the "_id" argument and sent as the first parameter of the article
     * request.
     */
    String _id = "5c4c3f194e737e5a59d54a14";
    private String exchange_id = "";
    private List<BlockccExchange> mDateList = new ArrayList<>();


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_informationchildfollow, container, false);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        if (null != bundle) {
            type = bundle.getString("type");
        }
        // Order matters: the response listeners from initOnNext must exist before initView starts
        // the first refresh.
        initData();
        initOnNext();
        initView();
        return view;
    }

    private void initData() {
        // An absent "_id" key yields an empty id, not null.
        _id = getArguments().getString("_id", "");

    }


    public void initView() {
        // Both pull-to-refresh and load-more are on, and the content stays scrollable while either
        // runs (the two setDisableContent… calls are false).
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(true);
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setNestedScrollingEnabled(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Closes the header after 8000 ms as a fallback; a response or error closes it
                // sooner through the handlers in initOnNext.
                refreshLayout.finishRefresh(8000);
                page = 0;
                isRefresh = true;
                // Logged in before the followed authors arrived, the refresh asks for them again;
                // their answer refreshes the list through the ViewDataUtils listener.
                if (ViewDataUtils.getInstance().isGainFavoriteAuthor() || !UserLoginData.getInstance().isLogin()) {
                    // With favourites already loaded or no login, a present author list means the
                    // article feed is refreshed; otherwise the author list is fetched.
                    if (!Utils.isNull(followAuthorlist)) {
                        getInformationChildCommonList();
                        return;
                    }
                    getBlockccAuthor();
                } else {
                    ViewDataUtils.getInstance().getFavoriteBlockccAuthor();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Same 8000 ms fallback for the footer; page is raised before the request, so the
                // request asks for the next page.
                refreshLayout.finishLoadMore(8000);
                page += 1;
                isRefresh = false;
                // Type 1 pages through articles; any other type pages through authors.
                if (((InformationChildFollowAdapter) recyNews.getAdapter()).getType() == 1) {
                    getInformationChildCommonList();
                } else {
                    getBlockccAuthor();
                }
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyNews.setLayoutManager(linearLayoutManager);
        informationChildFollowAdapter = new InformationChildFollowAdapter(getContext());
        informationChildFollowAdapter.setOnRefreshParentViewListener(new OnRefreshParentViewListener() {
            @Override
            public void onRefresh(String newsNum) {
                // The adapter reports a count as text; exactly "0" hides the top bar, and any
                // other value such as "3" shows it.
                tvFollowCount.setText(newsNum);
                if (newsNum.equals("0")) {
                    rlTopRefresh.setVisibility(View.GONE);
                } else {
                    rlTopRefresh.setVisibility(View.VISIBLE);
                }
            }

            // This callback has no effect here.
            @Override
            public void onRefresh() {

            }
        });
        // The adapter keeps the login token; onResume and the ViewDataUtils callback set it again.
        informationChildFollowAdapter.setToken(UserLoginData.getInstance().getToken());

        recyNews.setAdapter(informationChildFollowAdapter);

        // Starts the header animation and the onRefresh listener above, which issues the first
        // request.
        refreshLayout.autoRefresh();

        // Runs only when favourites were already gained or there is no token: the stored authors
        // are read at once to choose the mode. For example, logged in with 5 stored authors shows
        // "5" and selects type 1; logged out selects type 0 and clears the author list.
        if (ViewDataUtils.getInstance().isGainFavoriteAuthor() || Utils.isNull(UserLoginData.getInstance().getToken())) {
            followAuthorlist = BlockccAuthorDao.getInstance().getBlockccAuthor();
            if (followAuthorlist != null) tvFollowCount.setText(String.valueOf(followAuthorlist.size()));
            if (UserLoginData.getInstance().isLogin()) {
                ((InformationChildFollowAdapter) recyNews.getAdapter()).setToken(UserLoginData.getInstance().getToken());
            }
            // The article mode needs all three: a login, a stored list, and at least one author in
            // it.
            if (UserLoginData.getInstance().isLogin() && followAuthorlist != null && followAuthorlist.size() != 0) {
                informationChildFollowAdapter.setType(1);
                informationChildFollowAdapter.getListdata().clear();
                page = 0;
                isRefresh = true;
                rlTopRefresh.setVisibility(View.GONE);
            } else {

                informationChildFollowAdapter.setType(0);
                informationChildFollowAdapter.getFollowList().clear();

                rlTopRefresh.setVisibility(View.GONE);
            }
        }
        // Registered on a singleton and cleared again in onDestroyView and onDestroy, so the
        // singleton stops calling into this fragment once its view is gone.
        ViewDataUtils.getInstance().setInformationChildFollowListener(new ViewDataUtils.ViewListener() {
            @Override
            public void onNext() {
                informationChildFollowAdapter.setToken(UserLoginData.getInstance().getToken());
                refreshLayout.setEnableRefresh(true);
                followAuthorlist = BlockccAuthorDao.getInstance().getBlockccAuthor();
                if (followAuthorlist != null) tvFollowCount.setText(String.valueOf(followAuthorlist.size()));
                if (UserLoginData.getInstance().isLogin()) {
                    ((InformationChildFollowAdapter) recyNews.getAdapter()).setToken(UserLoginData.getInstance().getToken());
                }

                if (UserLoginData.getInstance().isLogin() && followAuthorlist != null && followAuthorlist.size() != 0) {
                    refreshLayout.autoRefresh();
                    informationChildFollowAdapter.setType(1);
                    informationChildFollowAdapter.getListdata().clear();
                    page = 0;
                    isRefresh = true;

                    rlTopRefresh.setVisibility(View.GONE);
                    getInformationChildCommonList();

                } else {

                    informationChildFollowAdapter.setType(0);
                    informationChildFollowAdapter.getFollowList().clear();

                    rlTopRefresh.setVisibility(View.GONE);
                    getBlockccAuthor();


                }
                // The top bar ends hidden on either branch.
                rlTopRefresh.setVisibility(View.GONE);

            }

            @Override
            public void onRefreshView() {
                // Reruns the whole setup: a new adapter, new refresh listeners, a new refresh and
                // a fresh registration of this listener.
                InformationChildFollowFragment.this.initView();
            }

            @Override
            public void onError() {
                // The followed authors did not arrive: the header stops, and a pull asks again.
                refreshLayout.finishRefresh(false);
            }
        });

    }

    public void initOnNext() {


        // Handles the author list. Each entry is mapped through formatFollow. A response whose
        // body, data or list is null changes nothing, and the 8000 ms fallback then closes the
        // header or footer.
        getBlockccAuthorOnNext = new SubscriberOnNextListener<HttpResponse<InformationChildFollowData>>() {

            @Override
            public void onNext(HttpResponse<InformationChildFollowData> response) {

                if (!Utils.isNull(response) && !Utils.isNull(response.getData()) && response.getData().getList() != null) {

                    List<InformationChildFollowHolderData> list = new ArrayList<>();

                    for (InformationChildFollowListBeanData informationChildFollowListBeanData : response.getData().getList()) {
                        InformationChildFollowHolderData informationChildFollowHolderData = formatFollow(informationChildFollowListBeanData);
                        list.add(informationChildFollowHolderData);
                    }
                    if (isRefresh) {
                        refreshLayout.finishRefresh();
                        ((InformationChildFollowAdapter) recyNews.getAdapter()).getFollowList().clear();
                        ((InformationChildFollowAdapter) recyNews.getAdapter()).getFollowList().addAll(list);
                        recyNews.getAdapter().notifyDataSetChanged();
                        // After an author-list refresh, pull-to-refresh stays off until the
                        // top-bar click or the ViewDataUtils callback turns it back on.
                        refreshLayout.setEnableRefresh(false);
                    } else {
                        ((InformationChildFollowAdapter) recyNews.getAdapter()).getFollowList().addAll(list);
                        recyNews.getAdapter().notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed refresh only closes the header; a failed load-more also rolls page back
                // by one.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    page -= 1;
                    refreshLayout.finishLoadMore();
                }
            }
        };
        // Handles the article list. Each item gets the title, the home_url as cover, the author
        // name or "", a formatted time and the image list. Then the whole batch replaces or
        // extends the adapter's list.
        getInformationChildCommonListOnNext = new SubscriberOnNextListener<HttpResponse<InformationChildCommonListData>>() {

            @Override
            public void onNext(HttpResponse<InformationChildCommonListData> data) {
                List<YouXunRecommendContentAdapterData> listdata = new ArrayList<>();
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                for (InformationChildCommonListData.ListBean listBean : data.getData().getList()) {
                    YouXunRecommendContentAdapterData listdatabean;
                    listdatabean = new YouXunRecommendContentAdapterData();
                    YouXunRecommendContentListData contentlistbean = new YouXunRecommendContentListData();
                    contentlistbean.setTitle(listBean.getTitle());
                    contentlistbean.setCover_url(listBean.getHome_url());
                    listdatabean.setData(contentlistbean);
                    if (!Utils.isNull(listBean.getAuthor_name())) {
                        listdatabean.setTvSubHead(listBean.getAuthor_name());
                    } else {
                        listdatabean.setTvSubHead("");
                    }
                    // A datetime that Long.valueOf cannot parse is caught, and the item is still
                    // shown with an empty time.
                    try {
                        listdatabean.setTvTime(TimeUtils.formatTime(Long.valueOf(listBean.getDatetime())));
                    } catch (Exception e) {
                        e.printStackTrace();
                        listdatabean.setTvTime("");
                    }
                    listdatabean.setImageUrl(listBean.getImages());
                    // An item with, for example, 3 images gets layout type 0; one with an empty
                    // image list gets type 2.
                    if (listdatabean.getImageUrl().size()!= 0){
                        listdatabean.setType(0);
                    }else {
                        listdatabean.setType(2);
                    }
                    listdata.add(listdatabean);
                }
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                    ((InformationChildFollowAdapter)recyNews.getAdapter()).getListdata().clear();
                    ((InformationChildFollowAdapter)recyNews.getAdapter()).getListdata().addAll(listdata);
                    ((InformationChildFollowAdapter)recyNews.getAdapter()).notifyDataSetChanged();
                }else{
                    refreshLayout.finishLoadMore();
                    ((InformationChildFollowAdapter)recyNews.getAdapter()).getListdata().addAll(listdata);
                    // Only the appended range is announced: with 10 items already shown and 10
                    // added, the size becomes 20, so the range starts at 20 − 10 = 10 with a count
                    // of 10.
                    recyNews.getAdapter().notifyItemRangeInserted(((InformationChildFollowAdapter)recyNews.getAdapter()).getListdata().size() - listdata.size(), listdata.size());
                }

            }

            @Override
            public void onError(Throwable e) {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    // Rolling back keeps the next load-more on the page that failed.
                    page -= 1;
                    refreshLayout.finishLoadMore();
                }
            }
        };


    }

    /**
     * Builds one author row, always marked not followed. The synopsis is the author's description,
     * or "" when Utils.isNull reports the author or its description; the title comes from the
     * name, and the id from _id.
     */
    private InformationChildFollowHolderData formatFollow(InformationChildFollowListBeanData informationChildFollowListBeanData) {
        InformationChildFollowHolderData informationChildFollowHolderData = new InformationChildFollowHolderData();
        informationChildFollowHolderData.setFollow(false);
        informationChildFollowHolderData.setImageUrl(informationChildFollowListBeanData.getCover());
        if (!Utils.isNull(informationChildFollowListBeanData.getAuthor()) && !Utils.isNull(informationChildFollowListBeanData.getAuthor().getDescription())) {
            informationChildFollowHolderData.setSynopsis(informationChildFollowListBeanData.getAuthor().getDescription());
        } else {
            informationChildFollowHolderData.setSynopsis("");
        }
        informationChildFollowHolderData.setTitle(informationChildFollowListBeanData.getName());
        informationChildFollowHolderData.set_id(informationChildFollowListBeanData.get_id());

        return informationChildFollowHolderData;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Picks up a token that changed while the fragment was in the background.
        informationChildFollowAdapter.setToken(UserLoginData.getInstance().getToken());
    }

    private void getInformationChildCommonList() {
        // Sends _id, size, page and the current token; size and page are sent as strings.
        BlockccSubscriber subscriber = new BlockccSubscriber(getInformationChildCommonListOnNext);
        HttpMethodsBlockCC.getInstance().getInformationChildCommonList(subscriber, _id, "" + size, "" + page,
                UserLoginData.getInstance().getToken());
    }

    public void getBlockccAuthor() {
        BlockccSubscriber<HttpResponse<InformationChildFollowData>> subscriber = new BlockccSubscriber(getBlockccAuthorOnNext);
        // The author list is requested by page and size only, without a token.
        HttpMethodsBlockCC.getInstance().getBlockccAuthor(subscriber, "" + page, "" + size);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The @Bind fields are nulled by ButterKnife.unbind only after the singleton can no longer
        // call back.
        ViewDataUtils.getInstance().setInformationChildFollowListener(null);
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_top_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_refresh:
                ((InformationChildFollowAdapter) recyNews.getAdapter()).getSaveFollowAuthor();

                followAuthorlist = BlockccAuthorDao.getInstance().getBlockccAuthor();

                rlTopRefresh.setVisibility(View.GONE);
                ((InformationChildFollowAdapter) recyNews.getAdapter()).setType(1);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewDataUtils.getInstance().setInformationChildFollowListener(null);
    }

    @Override
    public void refresh() {
        // Jumps to the first item before pulling, so the header is visible during the refresh.
        recyNews.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }
}
