/*
 * Shows announcements from the exchanges a logged-in user subscribes to, or, when the user is
 * logged out or has no subscriptions, a list of exchanges. onCreateView binds views, registers for
 * events, builds the answer listeners, sets up both lists and fetches the category chips. Chip
 * taps and the refresh and load-more gestures set page and isRefresh and then call
 * getSubscriptionNoticeList; its answer listener uses isRefresh to decide whether rows replace the
 * list or are appended. The adapter's type (1 for notices, 0 for exchanges) decides whether notice
 * answers are used at all, and event-bus messages switch between the two modes. Pending requests
 * live in subscriptions and are dropped in onDestroyView.
 */
package cc.block.one.fragment.youxun;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.SubscriptionExchangeMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.youxun.AnnouncementExchangeDetailActivity;
import cc.block.one.adapter.homepage.AnnouncementConditionAdapter;
import cc.block.one.adapter.youxun.AnnouncementSubscribeAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.blockcc_interface.OnRefreshParentViewListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.AnnouncementConditionData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.BlockccExchange;
import cc.block.one.entity.NoticeFavorite;
import cc.block.one.entity.NoticeList;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

/**
 * refresh, from ViewRefreshInterface, scrolls to the top and starts an automatic refresh, which
 * reloads from page 0.
 */
public class AnnouncementSubscribeFragment extends BaseFragment implements ViewRefreshInterface {

    @Bind(R.id.tv_subscribe_count)
    TextView tvSubscribeCount;
    @Bind(R.id.tv_top_refresh)
    TextView tvTopRefresh;
    @Bind(R.id.rl_top_refresh)
    RelativeLayout rlTopRefresh;
    @Bind(R.id.recy_news)
    RecyclerView recyNews;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.rv_condition)
    RecyclerView rvCondition;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    private String type = "1";
    /**
     * Zero-based page index sent with each notice request. Refresh and chip changes reset it to 0,
     * load-more raises it, and a failed load-more lowers it again.
     */
    int page = 0;
    private int bossPage = 1;
    /**
     * Sent to the server as the string "20".
     */
    final int PAGE_SIZE = 20;//默认20
    private AnnouncementSubscribeAdapter announcementSubscribeAdapter;
    private SubscriberOnNextListener savaSubscriptionExchangeOnNext;
    SubscriberOnNextListener getDAppHotListOnNext;
    private SubscriberOnNextListener getAnnouncementConditionOnNext;
    /**
     * Filled by both getSavaSubscriptionExchange overloads with the ids they send.
     */
    private String[] _id;
    /**
     * True means the next notice answer replaces the list; false means it is appended as a further
     * page.
     */
    private boolean isRefresh = true;
    /**
     * Rebuilt from scratch on every notice request as a comma-joined list of subscribed exchange
     * ids.
     */
    private String exchange_id = "";
    /**
     * Shows or hides the no-data view inside rlContent.
     */
    StatusViewManager statusViewManager;
    //交易所排序
    private List<BlockccExchange> mDateList = new ArrayList<>();
    /**
     * The pending category and notice requests; unsubscribed when the view goes, so a late answer
     * finds no unbound views.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_announcementsubscribe, container, false);
        ButterKnife.bind(this, view);
        // Registration pairs with the unregister in onDestroyView; registering twice without it
        // would make EventBus throw.
        EventBus.getDefault().register(this);
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        // With no arguments, type keeps "1". With arguments that lack the key, getString gives
        // null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getString("type");
        }
        // The listeners must exist before initView and getAnnouncementCondition, because both can
        // start requests that hand these listeners to their subscribers.
        responseOnNext();
        initView();
        // The chip answer fills the chip adapter, which initView has just installed.
        getAnnouncementCondition();
        return view;
    }

    /**
     * Sets up the chip row and the notices list, then picks notices mode or exchange mode from
     * login state and the locally stored subscriptions.
     */
    public void initView() {
        LinearLayoutManager conditionManager = new LinearLayoutManager(getContext());
        conditionManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvCondition.setLayoutManager(conditionManager);
        AnnouncementConditionAdapter announcementConditionAdapter = new AnnouncementConditionAdapter(getContext());
        // Chip rules: "All" at index 0 excludes the others, choosing any other chip drops "All",
        // and clearing the last chip brings "All" back; selectCount tracks how many chips are on.
        // Example: "All" on (count 1), tap chip 2 → count 2, then count>1 with "All" on → "All"
        // off, count 1. Tap chip 2 again → count 0 → "All" on, count 1.
        announcementConditionAdapter.setOnClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                AnnouncementConditionAdapter adapter = (AnnouncementConditionAdapter) rvCondition.getAdapter();
                // 全部
                AnnouncementConditionData.ListBean all = adapter.getDataList().get(0);
                // 当前选中
                AnnouncementConditionData.ListBean current = adapter.getDataList().get(position);
                // Tapping "All" while it is on also takes this branch: count drops to 0 and the
                // check below turns "All" back on, so "All" cannot be switched off directly.
                if (current.getAdd()) {
                    adapter.setSelectCount(adapter.getSelectCount() - 1);
                    current.setAdd(false);
                } else {
                    // Turning "All" on clears every flag and sets the count to 1, then reloads and
                    // returns before the per-chip checks.
                    if (position == 0) {
                        for (AnnouncementConditionData.ListBean data : ((AnnouncementConditionAdapter) rvCondition.getAdapter()).getDataList()) {
                            data.setAdd(false);
                        }
                        adapter.setSelectCount(1);
                        current.setAdd(true);
                        adapter.notifyDataSetChanged();
                        page = 0;
                        isRefresh = true;
                        // 调用刷新
                        initOnNext();
                        return;
                    }

                    adapter.setSelectCount(adapter.getSelectCount() + 1);
                    current.setAdd(true);
                }
                adapter.notifyItemChanged(position);

                if (adapter.getSelectCount() > 1 && all.getAdd()) {
                    adapter.setSelectCount(adapter.getSelectCount() - 1);
                    all.setAdd(false);
                    adapter.notifyItemChanged(0);
                }

                if (adapter.getSelectCount() == 0) {
                    adapter.setSelectCount(1);
                    all.setAdd(true);
                    adapter.notifyItemChanged(0);
                }

                // Any other chip change also reloads from page 0, replacing the list.
                page = 0;
                isRefresh = true;
                // 调用刷新
                initOnNext();
            }
        });
        rvCondition.setAdapter(announcementConditionAdapter);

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
        // finishRefresh(8000) schedules the header to close after 8000 ms if nothing closes it
        // sooner; a refresh answer with rows calls finishRefresh itself.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 0;
                isRefresh = true;
                initOnNext();
                refreshlayout.finishRefresh(8000);
            }
        });

        // The footer is closed after 800 ms whatever the answer. page is raised before the
        // request, and the error listener lowers it if the request fails.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {

                refreshlayout.finishLoadMore(800);
                page++;
                isRefresh = false;
                initOnNext();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyNews.setLayoutManager(manager);
        announcementSubscribeAdapter = new AnnouncementSubscribeAdapter(getContext());
        // The adapter reports the subscription count as a string; the top bar with the refresh
        // button is shown only when that count is not "0".
        announcementSubscribeAdapter.setOnRefreshParentViewListener(new OnRefreshParentViewListener() {
            @Override
            public void onRefresh(String value) {
                tvSubscribeCount.setText(value);
                if (value.equals("0")) {
                    rlTopRefresh.setVisibility(View.GONE);
                } else {
                    rlTopRefresh.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onRefresh() {
            }
        });

        // Opens the exchange's announcement detail, passing the row's display name as title and
        // its exchange name (set as from in the answer listener) as source.
        announcementSubscribeAdapter.setOnItemHeadClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                //点击跳转到交易所公告详情
                Intent intent = new Intent(getContext(), AnnouncementExchangeDetailActivity.class);
                intent.putExtra("title", announcementSubscribeAdapter.getNewsDataList().get(position).getDisplay_name());
                intent.putExtra("source", announcementSubscribeAdapter.getNewsDataList().get(position).getFrom());
                getContext().startActivity(intent);
            }
        });

        recyNews.setAdapter(announcementSubscribeAdapter);


        // Reads the locally stored exchanges whose type is "subscription"; only their count is
        // shown here.
        List<BlockccExchange> list = BlockccExchangeDao.getInstance().getInfoBySubscription("subscription");
        if (list != null) {
            tvSubscribeCount.setText(String.valueOf(list.size()));
        }
        // 如果是已登录用户且存在订阅的交易所，则显示公告列表，否则显示交易所列表
        if (UserLoginData.getInstance().isLogin() && !Utils.isNull(list)) {
            refreshLayout.autoRefresh();
            announcementSubscribeAdapter.setType(1);
            announcementSubscribeAdapter.setNewsDataList(new ArrayList<NoticeList.ListBean>());
            page = 0;
            isRefresh = true;
            rlTopRefresh.setVisibility(View.GONE);
            rvCondition.setVisibility(View.VISIBLE);
        } else {
            // Exchange mode: each stored exchange is copied, with subscribed ones first and the
            // rest after, keeping store order within each group. Refresh and load-more are turned
            // off because this list is not paged.
            List<BlockccExchange> datalistSubscription = new ArrayList<>();
            List<BlockccExchange> datalistother = new ArrayList<>();
            List<BlockccExchange> exchangesDatalist = BlockccExchangeDao.getInstance().getAll();
            for (int i = 0; i < exchangesDatalist.size(); i++) {
                BlockccExchange item = new BlockccExchange();
                item.setName(exchangesDatalist.get(i).getName());
                item.setDisplay_name(exchangesDatalist.get(i).getDisplay_name());
                item.setType(exchangesDatalist.get(i).getType());
                item.set_id(exchangesDatalist.get(i).get_id());
                item.setZhname(exchangesDatalist.get(i).getZhname());
                item.setImgUrl(exchangesDatalist.get(i).getImgUrl());
                if (exchangesDatalist.get(i).getType().equals("subscription")) {
                    datalistSubscription.add(item);
                } else {
                    datalistother.add(item);
                }
            }
            datalistSubscription.addAll(datalistother);
            mDateList = datalistSubscription;
            announcementSubscribeAdapter.setType(0);
            rvCondition.setVisibility(View.GONE);
            announcementSubscribeAdapter.setexchangesDatalist(mDateList);
            refreshLayout.finishRefresh();
            refreshLayout.setEnableLoadMore(false);
            refreshLayout.setEnableRefresh(false);
            rlTopRefresh.setVisibility(View.GONE);
        }
    }


    /**
     * Builds the three answer listeners. They read page, isRefresh and the adapters when an answer
     * arrives, not when they are built.
     */
    public void responseOnNext() {
        getAnnouncementConditionOnNext = new SubscriberOnNextListener<HttpResponse<AnnouncementConditionData>>() {
            @Override
            public void onNext(HttpResponse<AnnouncementConditionData> data) {
                // An answer without data or without a list leaves the current chips untouched.
                if (Utils.isNull(data.getData()) || Utils.isNull(data.getData().getList())) {
                    return;
                }
                ((AnnouncementConditionAdapter) rvCondition.getAdapter()).getDataList().clear();
                AnnouncementConditionData.ListBean listBean = new AnnouncementConditionData.ListBean();
                listBean.setCol(getResources().getString(R.string.all));
                listBean.set_id("all");
                listBean.setAdd(true);
                ((AnnouncementConditionAdapter) rvCondition.getAdapter()).setSelectCount(1);
                ((AnnouncementConditionAdapter) rvCondition.getAdapter()).getDataList().add(listBean);
                ((AnnouncementConditionAdapter) rvCondition.getAdapter()).getDataList().addAll(data.getData().getList());
                rvCondition.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        getDAppHotListOnNext = new SubscriberOnNextListener<HttpResponse<NoticeFavorite>>() {
            @Override
            public void onNext(HttpResponse<NoticeFavorite> noticeFavoriteHttpResponse) {
                // Answers are used only with code 0 while the adapter is in notices mode, so an
                // answer that arrives after a switch to exchange mode changes nothing.
                if (noticeFavoriteHttpResponse.getCode() == 0 && announcementSubscribeAdapter.getType() == 1) {
                    //重新组装数据以适应adapter
                    List<NoticeList.ListBean> data = new ArrayList<>();
                    // An empty page shows the no-data view on a refresh, or a "no more data" toast
                    // on a load-more.
                    if (noticeFavoriteHttpResponse.getData().getData().size() <= 0) {
                        if (isRefresh) {
                            statusViewManager.showNoDataView(getContext());
                        } else {
                            Toast.makeText(getActivity(), getActivity().getResources()
                                    .getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();
                        }
                        return;
                    }
                    statusViewManager.hideView();
                    for (NoticeFavorite.DataBean item : noticeFavoriteHttpResponse.getData().getData()) {
                        NoticeList.ListBean temp = new NoticeList.ListBean();
                        temp.set_id(item.get_id());
                        temp.setTimestamp(item.getTimestamp());
                        temp.setHome_url(item.getHome_url());
                        // The name shown is the Chinese name when the app language is "zh" and
                        // that name is present, else the display name, else the plain name. from
                        // keeps the plain name for the detail screen. Without an exchange, name
                        // and image are blank and from stays unset.
                        if (item.getExchange() != null) {
                            // 最新中文判断
                            if (!Utils.isNull(item.getExchange().getZhName()) && MainApplication.getLanguage().equals("zh")) {
                                temp.setDisplay_name(item.getExchange().getZhName());
                            } else if (!Utils.isNull(item.getExchange().getDisplay_name())) {
                                temp.setDisplay_name(item.getExchange().getDisplay_name());
                            } else {
                                temp.setDisplay_name(item.getExchange().getName());
                            }
                            temp.setImageUrl(item.getExchange().getImgUrl());
                            temp.setFrom(item.getExchange().getName());
                        } else {
                            temp.setDisplay_name("");
                            temp.setImageUrl("");
                        }
                        temp.setContent(item.getTitle());
                        data.add(temp);
                    }
                    // 下拉刷新
                    if (isRefresh) {
                        announcementSubscribeAdapter.clearData();
                        announcementSubscribeAdapter.getNewsDataList().addAll(data);
                        announcementSubscribeAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    } else {
                        // 上拉刷新
                        announcementSubscribeAdapter.getNewsDataList().addAll(data);
                        announcementSubscribeAdapter.notifyItemRangeInserted(announcementSubscribeAdapter.getNewsDataList().size() - data.size(), data.size());
                        refreshLayout.finishLoadMore();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more steps page back, so the next load-more asks for the same page
                // again: page 2 fails → 1, next load-more asks for 2.
                if (!isRefresh) page--;
            }
        };

        // Answers to the subscription save are only checked for code 0; no view changes.
        savaSubscriptionExchangeOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getCode() == 0) {
                    Log.e("", "");
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

    @Override
    public void refresh() {
        recyNews.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    /**
     * Every reload path goes through here to getSubscriptionNoticeList.
     */
    public void initOnNext() {
        getSubscriptionNoticeList();
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * 已登录用户获取交易所直接使用此接口获取订阅公告信息
     */
    public void getSubscriptionNoticeList() {
        // No request is made when the user is logged out or has no locally subscribed exchanges.
        List<BlockccExchange> subscribeList = BlockccExchangeDao.getInstance().getInfoBySubscription("subscription");
        if (Utils.isNull(subscribeList) || !UserLoginData.getInstance().isLogin()) {
            return;
        }
        // Joins ids with commas and no trailing comma: ids a, b, c → "a,b,c".
        int length = subscribeList.size();
        exchange_id = "";
        for (int i = 0; i < length; i++) {
            if (i == length - 1) {
                exchange_id = exchange_id + subscribeList.get(i).get_id();
            } else {
                exchange_id = exchange_id + subscribeList.get(i).get_id() + ",";
            }
        }
        // Joins the ids of the selected chips in list order. The loop stops at "all", so with
        // "All" (index 0) selected the result is "". With chips 2 and 4 selected it is "id2,id4".
        // With no chips loaded it is also "".
        String categoryId = "";
        for (AnnouncementConditionData.ListBean data : ((AnnouncementConditionAdapter) rvCondition.getAdapter()).getDataList()) {
            if (!data.getAdd()) {
                continue;
            }
            if (data.get_id().equals("all")) {
                break;
            }
            if (!Utils.isNull(categoryId)) {
                categoryId += ",";
            }
            categoryId += data.get_id();
        }

        //exchange_id 交易所_id字符串，categoryId 类型字符，page PAGE_SIZE
        ProgressSubscriber<HttpResponse<NoticeFavorite>> subscriber =
                new ProgressSubscriber<>(getDAppHotListOnNext, getActivity());
        // Loads quietly, without a progress dialog; the refresh header or footer shows activity
        // instead.
        subscriber.setIs_progress_show(false);
        // Tracking the subscriber lets onDestroyView cancel it. page and PAGE_SIZE are sent as
        // decimal strings.
        subscriptions.add(subscriber);
        HttpMethodsBlockCC.getInstance().getSubscriptionNoticeList(subscriber, UserLoginData.getInstance().getToken(),
                exchange_id, categoryId, page + "", PAGE_SIZE + "");
    }


    /**
     * Sends the ids of all locally subscribed exchanges to the server. Without any, no request is
     * made; this request is not added to subscriptions.
     */
    public void getSavaSubscriptionExchange() {
        //订阅交易所列表
        List<BlockccExchange> subscribeList = BlockccExchangeDao.getInstance().getInfoBySubscription("subscription");
        if (subscribeList == null || subscribeList.size() == 0) {
            return;
        }

        int length = subscribeList.size();
        _id = new String[length];
        for (int i = 0; i < length; i++) {
            _id[i] = subscribeList.get(i).get_id();
        }
        BlockccSubscriber<HttpResponse> subscriber = new BlockccSubscriber<>(savaSubscriptionExchangeOnNext);
        HttpMethodsBlockCC.getInstance().savaSubscriptionExchange(subscriber,
                UserLoginData.getInstance().getToken(), _id);
    }

    /**
     * Fetches the category chips; the answer goes to getAnnouncementConditionOnNext.
     */
    public void getAnnouncementCondition() {
        BlockccSubscriber<HttpResponse<AnnouncementConditionData>> subscriber = new BlockccSubscriber<>(getAnnouncementConditionOnNext);
        subscriptions.add(subscriber);
        HttpMethodsBlockCC.getInstance().getAnnouncementCondition(subscriber);
    }


    /**
     * Same save as above, but with the caller's list; null sends nothing, and an empty list sends
     * an empty id array.
     */
    public void getSavaSubscriptionExchange(List<BlockccExchange> subscribeList) {
        if (subscribeList == null) {
            return;
        }

        int length = subscribeList.size();
        _id = new String[length];
        for (int i = 0; i < length; i++) {
            _id[i] = subscribeList.get(i).get_id();
        }
        BlockccSubscriber<HttpResponse> subscriber = new BlockccSubscriber<>(savaSubscriptionExchangeOnNext);
        HttpMethodsBlockCC.getInstance().savaSubscriptionExchange(subscriber,
                UserLoginData.getInstance().getToken(), _id);
    }


    /**
     * clear() unsubscribes pending requests while leaving the composite reusable for a later view.
     * This happens before unbinding, so no answer reaches null view fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        subscriptions.clear();
        ButterKnife.unbind(this);
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Switches to notices mode from the top bar: it saves the local subscriptions to the server,
     * shows the chips and autoRefresh loads page 0. With no local subscriptions the click does
     * nothing.
     */
    @OnClick(R.id.tv_top_refresh)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_top_refresh:
                List<BlockccExchange> list = BlockccExchangeDao.getInstance().getInfoBySubscription("subscription");
                if (list == null || list.size() == 0) {
                    return;
                }
                announcementSubscribeAdapter.setType(1);
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                rlTopRefresh.setVisibility(View.GONE);
                getSavaSubscriptionExchange(list);
                rvCondition.setVisibility(View.VISIBLE);
                refreshLayout.finishRefresh();
                refreshLayout.autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Runs on the main thread, since it touches views. A getSubscription message re-picks the mode
     * the same way initView does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateAnnouncementSubscribeView(SubscriptionExchangeMessageEvent message) {
        if (message.getMessage() == SubscriptionExchangeMessageEvent.MessageType.getSubscription) {
            statusViewManager.hideView();
            List<BlockccExchange> list = BlockccExchangeDao.getInstance().getInfoBySubscription("subscription");
            // 如果是已登录用户且存在订阅的交易所，则显示公告列表，否则显示交易所列表
            if (UserLoginData.getInstance().isLogin() && !Utils.isNull(list)) {
                // Notices mode: the list is emptied, paging is reset and refresh and load-more are
                // re-enabled before loading.
                announcementSubscribeAdapter.setType(1);
                announcementSubscribeAdapter.setNewsDataList(new ArrayList<NoticeList.ListBean>());
                page = 0;
                isRefresh = true;
                refreshLayout.setEnableLoadMore(true);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.finishRefresh();
                refreshLayout.autoRefresh();
                rlTopRefresh.setVisibility(View.GONE);
                // 刷新
                page = 0;
                isRefresh = true;
                initOnNext();
                rvCondition.setVisibility(View.VISIBLE);

            } else {
                // Exchange mode: each id in the temporary status list is marked "subscription" in
                // the store, and the top bar shows how many there are. Without any, the bar is
                // hidden and the count reads "0".
                if (!Utils.isNull(ViewDataUtils.getInstance().getSubscriptionExchangeTemporaryStatus())) {
                    for (String type : ViewDataUtils.getInstance().getSubscriptionExchangeTemporaryStatus()) {
                        // 更改为订阅状态
                        BlockccExchangeDao.getInstance().updateType(type, "subscription");
                    }
                    rlTopRefresh.setVisibility(View.VISIBLE);
                    // 设置订阅交易所数量
                    tvSubscribeCount.setText(String.valueOf(ViewDataUtils.getInstance().getSubscriptionExchangeTemporaryStatus().size()));
                } else {
                    rlTopRefresh.setVisibility(View.GONE);
                    // 设置订阅交易所数量
                    tvSubscribeCount.setText("0");
                }

                // Unlike initView, every stored exchange is copied in store order, without putting
                // subscribed ones first.
                List<BlockccExchange> datalistSubscription = new ArrayList<>();
                List<BlockccExchange> exchangesDatalist = BlockccExchangeDao.getInstance().getAll();
                for (int i = 0; i < exchangesDatalist.size(); i++) {
                    BlockccExchange item = new BlockccExchange();
                    item.setName(exchangesDatalist.get(i).getName());
                    item.setDisplay_name(exchangesDatalist.get(i).getDisplay_name());
                    item.setType(exchangesDatalist.get(i).getType());
                    item.set_id(exchangesDatalist.get(i).get_id());
                    item.setZhname(exchangesDatalist.get(i).getZhname());
                    item.setImgUrl(exchangesDatalist.get(i).getImgUrl());
                    datalistSubscription.add(item);
                }
                mDateList = datalistSubscription;
                announcementSubscribeAdapter.setType(0);
                rvCondition.setVisibility(View.GONE);
                announcementSubscribeAdapter.setexchangesDatalist(mDateList);
                announcementSubscribeAdapter.notifyDataSetChanged();
                refreshLayout.finishRefresh();
                refreshLayout.setEnableLoadMore(false);
                refreshLayout.setEnableRefresh(false);
                getSubscriptionNoticeList();
            }

        }
        // onRefresh rebuilds the whole view state through initView; its new chip list is empty, so
        // the chips are fetched again.
        if (message.getMessage() == SubscriptionExchangeMessageEvent.MessageType.onRefresh) {
            initView();
            getAnnouncementCondition();
        }
    }
}
