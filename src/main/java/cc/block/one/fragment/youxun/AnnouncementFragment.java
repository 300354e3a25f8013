/*
 * Runs the announcement screen, which has three parts: a horizontal strip of subscribed exchanges,
 * a recent-activity section, and a pager of three pages (subscribed, network-wide and Twitter
 * announcements). onCreateView binds the views and builds the strip adapter, the response listener
 * and the pager. onResume refreshes the recent section and the strip, and rebuilds the pager only
 * when the application-wide update flag is set. Toggling a subscription in the strip saves the new
 * type to the local exchange store, reloads the strip and rebuilds the pager. On pause, the ids of
 * all locally subscribed exchanges are gathered into _id and sent to the server with the user's
 * token.
 */
package cc.block.one.fragment.youxun;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.Dao.CustomerHabbitDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.SortExchangeActivity;
import cc.block.one.activity.market.ExchangeActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.activity.me.RealTimeTracingActivity;
import cc.block.one.activity.youxun.DAppDetailActivity;
import cc.block.one.activity.youxun.SearchYouXunActivity;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.adapter.SubscriptionNoticeAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.BlockccExchange;
import cc.block.one.entity.CustomerHabbit;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.view.FlowLayout;
import cc.block.one.view.HeadNestedScrollView;
import cc.block.one.view.LinearLayoutManagerWrapper;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AnnouncementFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {

    @Bind(R.id.tab_layout_annoucement)
    XTabLayout tabLayoutAnnoucement;
    @Bind(R.id.viewpager_announcement)
    ViewPager viewPagerAnnoucement;
    @Bind(R.id.stickHead_scrollview)
    HeadNestedScrollView stickHead_scrollview;
    @Bind(R.id.recy_subscription)
    RecyclerView recy_subscription;
    @Bind(R.id.fl_recentAttention)
    FlowLayout fl_recentAttention;
    @Bind(R.id.rela_recentAttention)
    RelativeLayout rela_recentAttention;
    @Bind(R.id.image_clear_recent)
    ImageView image_clear_recent;

    NewsAdapter nativeYouXunAllAdapter;
    SubscriptionNoticeAdapter subscriptionNoticeAdapter;
    /**
     * Visibility applied to the recent section in each branch that shows it; it starts as GONE and
     * this class never assigns it.
     */
    int rlViewVisible = RelativeLayout.GONE;
    List<String> listTitles = new ArrayList<>();
    List<Fragment> listFragments = new ArrayList<>();
    /**
     * Holds display copies for the strip with the name already localised. subscriptionSourceList
     * keeps the store's originals at the same indices, so the change listener can read every form
     * of the name for tracking.
     */
    List<BlockccExchange> subscriptionExchangeList = new ArrayList<>();
    private List<BlockccExchange> subscriptionSourceList = new ArrayList<>();
    private ViewPager.OnPageChangeListener pageChangeListener;
    @Bind(R.id.iv_subscribe)
    ImageView ivSubscribe;
    /**
     * Created by responseOnNext and handed to each request in getNoticeList, so responseOnNext
     * must run before the first onPause.
     */
    private SubscriberOnNextListener savaSubscriptionExchangeOnNext;
    private String lan = MainApplication.getLanguage();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Order matters here: views must be bound before initView touches them, and the response
        // listener must exist before onPause sends a request.
        View annoucement_view = inflater.inflate(R.layout.app_fragment_annoucement, container, false);
        ButterKnife.bind(this, annoucement_view);
        initView();
        responseOnNext();
        initData();
        initNoticeColumn();
        return annoucement_view;
    }

    public void initView() {
        image_clear_recent.setOnClickListener(this);
        subscriptionNoticeAdapter = new SubscriptionNoticeAdapter(getActivity());
        LinearLayoutManagerWrapper layoutManagerWrapper = new LinearLayoutManagerWrapper(getActivity());
        layoutManagerWrapper.setOrientation(LinearLayoutManager.HORIZONTAL);
        recy_subscription.setLayoutManager(layoutManagerWrapper);
        recy_subscription.setAdapter(subscriptionNoticeAdapter);
        // Only a tap on the last adapter position opens the exchange sorting screen; taps on other
        // positions do nothing here.
        subscriptionNoticeAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == subscriptionNoticeAdapter.getItemCount() - 1) {
                    Intent subIntent = new Intent(getActivity(), SortExchangeActivity.class);
                    startActivity(subIntent);
                }
            }

            @Override
            public void onItemSpecialClick(View view, int position, int i) {

            }
        });
        subscriptionNoticeAdapter.setmItemChangeClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Flips the tapped exchange between subscribed and unsubscribed, where any type
                // other than "subscription" counts as unsubscribed. The tracking map reads
                // subscriptionSourceList at the same position, which lines up because
                // initSubscriptionNoticeData fills both lists in step.
                String id = subscriptionNoticeAdapter.getDataList().get(position).get_id();
                String type = subscriptionNoticeAdapter.getDataList().get(position).getType();
                HashMap<String, Object> mapName = new HashMap<>();
                mapName.put("全称", subscriptionSourceList.get(position).getDisplay_name());
                mapName.put("ID", subscriptionSourceList.get(position).getName());
                mapName.put("中文名称", subscriptionSourceList.get(position).getZhname());
                if (type.equals("subscription")) {
                    type = "unsubscription";
                    UserDataUtils.track(UserDataUtils.Event.CANCELSUBSCRIPTIONEXCHANGE, mapName);
                } else {
                    type = "subscription";
                    // A new subscription is also logged as recent activity, with id
                    // "SUBSCRIPTION_" plus the exchange id. Its type SUBSCRIPTION matches none of
                    // the click branches in initTopData, so that entry does nothing when tapped.
                    CustomerHabbit customerHabbit = new CustomerHabbit();
                    customerHabbit.setType("SUBSCRIPTION");
                    customerHabbit.setShowType("订阅");
                    customerHabbit.setTime(TimeUtils.getNowTime());
                    customerHabbit.set_id("SUBSCRIPTION_" + id);
                    customerHabbit.setName(subscriptionNoticeAdapter.getDataList().get(position).getName());
                    customerHabbit.setExchange_id(id);
                    CustomerHabbitDao.getInstance().add(customerHabbit);
                    UserDataUtils.track(UserDataUtils.Event.SUCCESSFULSUBSCRIPTIONEXCHANGE, mapName);
                }
                // The new type is saved first; the strip is then reloaded from the store and the
                // pager rebuilt, so both reflect the change.
                BlockccExchangeDao.getInstance().updateType(id, type);
                initSubscriptionNoticeData();
                initNoticeColumn();
            }

            @Override
            public void onItemSpecialClick(View view, int position, int i) {

            }
        });
    }

    public void initOnNext() {
        initTopData();
    }


    public void responseOnNext() {
        // Handles the reply to the subscription upload made in getNoticeList; a code of 0 is the
        // only case it checks.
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

    public void initNoticeColumn() {
        // A non-empty fragment list means this is a rebuild, so the selected tab is remembered. On
        // the first build, tab stays -1 and page 1, the network-wide list, is chosen below.
        // Example: if the pager is rebuilt while on the Twitter tab, tab is 2 and page 2 is
        // restored.
        int tab = -1;
        if (listFragments.size() > 0) {
            tab = tabLayoutAnnoucement.getSelectedTabPosition();
        }
        // Titles and fragments are added in the same order, so one index picks the tab text, the
        // page and the analytics event.
        listTitles.clear();
        listFragments.clear();
        listTitles.add(getActivity().getResources().getString(R.string.message_subscri));
        listTitles.add(getActivity().getResources().getString(R.string.all_internet));
        listTitles.add("平台推特");
        listFragments.add(new AnnouncementSubscribeFragment());
        listFragments.add(new AnnouncementListFragment());
        listFragments.add(new AnnouncementTwitterFragment());
        // Each rebuild creates fresh page fragments and a new adapter on the child fragment
        // manager, and clears the old pager views before attaching it.
        nativeYouXunAllAdapter = new NewsAdapter(getChildFragmentManager(), listFragments, listTitles);
        nativeYouXunAllAdapter.notifyDataSetChanged();
        viewPagerAnnoucement.removeAllViews();
        viewPagerAnnoucement.removeAllViewsInLayout();
        viewPagerAnnoucement.setAdapter(nativeYouXunAllAdapter);
        tabLayoutAnnoucement.setupWithViewPager(viewPagerAnnoucement);
        // The tabs are cleared and re-added by hand from listTitles, each title with a trailing
        // space.
        tabLayoutAnnoucement.removeAllTabs();
        for (String title : listTitles) {
            tabLayoutAnnoucement.addTab(tabLayoutAnnoucement.newTab().setText(title + " "));
        }
        if (tab != -1) {
            viewPagerAnnoucement.setCurrentItem(tab);
        } else {
            viewPagerAnnoucement.setCurrentItem(1);
        }
        // Keeps one page alive on each side of the current one, so from the middle page all three
        // stay alive.
        viewPagerAnnoucement.setOffscreenPageLimit(1);
        tabLayoutAnnoucement.getTabCount();
        // The old listener is removed before a new one is made, so repeated rebuilds don't stack
        // listeners and log each page change more than once. The new listener is added after
        // setCurrentItem, so the restored or default page itself logs no event.
        viewPagerAnnoucement.removeOnPageChangeListener(pageChangeListener);
        pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs one analytics event for each page index from 0 to 2, following the order of
                // listFragments.
                switch (position) {
                    case 0:
                        MobclickAgentUtils.onEvent(getContext(), "news_announcement_subscription");
                        break;
                    case 1:
                        MobclickAgentUtils.onEvent(getContext(), "news_announcement_allNetwork ");
                        break;
                    case 2:
                        MobclickAgentUtils.onEvent(getContext(), "news_announcement_twitter");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        viewPagerAnnoucement.addOnPageChangeListener(pageChangeListener);
    }

    public void initSubscriptionNoticeData() {
        // Both lists are cleared first, so when the store returns null the strip ends up empty.
        subscriptionExchangeList.clear();
        subscriptionSourceList.clear();
        if (BlockccExchangeDao.getInstance().getFourSubscription() != null) {
            List<BlockccExchange> blockccExchanges = BlockccExchangeDao.getInstance().getFourSubscription();
            subscriptionSourceList.addAll(blockccExchanges);
            int size = blockccExchanges.size();
            for (int i = 0; i < size; i++) {
                BlockccExchange blockccExchange = new BlockccExchange();
                blockccExchange.set_id(blockccExchanges.get(i).get_id());
                blockccExchange.setImgUrl(blockccExchanges.get(i).getImgUrl());
                // Chinese-language users see the Chinese name; all others see the display name.
                if (lan.equals("zh")) {
                    blockccExchange.setName(blockccExchanges.get(i).getZhname());
                } else {
                    blockccExchange.setName(blockccExchanges.get(i).getDisplay_name());
                }
                blockccExchange.setType(blockccExchanges.get(i).getType());
                subscriptionExchangeList.add(blockccExchange);
            }
        }
        subscriptionNoticeAdapter.clearData();
        subscriptionNoticeAdapter.addAllData(subscriptionExchangeList);
        recy_subscription.smoothScrollToPosition(0);
    }

    public void initTopData() {
        // recent_state defaults to "show", and onClick stores "clear". Any value other than "show"
        // hides the section and returns before any entry is built.
        String time = SharedPreferences.getInstance().getString("recent_state", "show");
        if (time.equals("show")) {
            rela_recentAttention.setVisibility(rlViewVisible);
        } else {
            TimeUtils.isBefore24H();
            if (!time.equals("show")) {
                rela_recentAttention.setVisibility(android.widget.RelativeLayout.GONE);
                return;
            } else {
                rela_recentAttention.setVisibility(rlViewVisible);
            }
        }
        // With no recorded activity the section is hidden. Otherwise the flow layout is emptied
        // and rebuilt from the store in the order it returns.
        if (CustomerHabbitDao.getInstance().getAllInfo() == null || CustomerHabbitDao.getInstance().getAllInfo().size() == 0) {
            rela_recentAttention.setVisibility(android.widget.RelativeLayout.GONE);
        } else {
            fl_recentAttention.removeAllViews();
            rela_recentAttention.setVisibility(rlViewVisible);
            final List<CustomerHabbit> allCustomerHabbit = CustomerHabbitDao.getInstance().getAllInfo();
            int size = allCustomerHabbit.size();
            for (int i = 0; i < size; i++) {
                // at most five recent entries are shown
                if (i >= 5)
                    return;
                View viewById = LayoutInflater.from(getActivity()).inflate(R.layout.item_recent_attention, null);
                TextView textView = (TextView) viewById.findViewById(R.id.tv_name);
                textView.setText(allCustomerHabbit.get(i).getShowType() + " " + allCustomerHabbit.get(i).getName());
                // Copied so the anonymous listener captures a value that does not change as the
                // loop advances.
                int index = i;
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens a screen by entry type: OPTIONAL and READ_EXCHANGE open the
                        // exchange page, SEARCH reopens the search with its saved text, STEAL
                        // opens real-time tracing, and READ_COLUMN opens the column detail. Any
                        // other type does nothing.
                        if (allCustomerHabbit.get(index).getType().equals("OPTIONAL")
                                || allCustomerHabbit.get(index).getType().equals("READ_EXCHANGE")) {
                            Intent intentEx = new Intent(getActivity(), ExchangeActivity.class);
                            intentEx.putExtra("name", allCustomerHabbit.get(index).getName());
                            intentEx.putExtra("_id", allCustomerHabbit.get(index).getExchange_id());
                            startActivity(intentEx);
                        } else if (allCustomerHabbit.get(index).getType().equals("SEARCH")) {
                            Intent intentSearch = new Intent(getActivity(), SearchYouXunActivity.class);
                            intentSearch.putExtra("data", allCustomerHabbit.get(index).getName());
                            startActivity(intentSearch);
                        } else if (allCustomerHabbit.get(index).getType().equals("STEAL")) {
                            Intent intent_steal = new Intent(getActivity(), RealTimeTracingActivity.class);
                            startActivity(intent_steal);
                        } else if (allCustomerHabbit.get(index).getType().equals("READ_COLUMN")) {
                            Intent intent_column = new Intent(getActivity(), DAppDetailActivity.class);
                            intent_column.putExtra("_id", allCustomerHabbit.get(index).getColumn_id());
                            startActivity(intent_column);
                        }
                    }
                });
                fl_recentAttention.addView(viewById);
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Storing "clear" keeps initTopData from showing the section on later resumes; the strip
        // is then reloaded and the pager rebuilt.
        if (view.getId() == R.id.image_clear_recent) {
            SharedPreferences.getInstance().putString("recent_state", "clear");
            rela_recentAttention.setVisibility(RelativeLayout.GONE);
            initSubscriptionNoticeData();
            initNoticeColumn();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Every pause uploads the full list of locally subscribed exchange ids. A null result
        // skips the upload, while an empty list sends an empty array.
        if (BlockccExchangeDao.getInstance().getInfoBySubscription("subscription") == null) {
            return;
        }
        List<BlockccExchange> subscriptions = BlockccExchangeDao.getInstance().getInfoBySubscription("subscription");
        int length = subscriptions.size();
        _id = new String[length];
        for (int i = 0; i < length; i++) {
            _id[i] = subscriptions.get(i).get_id();
        }
        getNoticeList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume refreshes the recent section and the strip. The pager is rebuilt only when
        // the application flag asks for it, and the flag is reset first, so one request causes one
        // rebuild.
        initOnNext();
        initSubscriptionNoticeData();
        if (MainApplication.isUpdateSubscriptionExchange()) {
            MainApplication.setIsUpdateSubscriptionExchange(false);
            initNoticeColumn();
        }
    }

    /**
     * Filled by onPause and read by getNoticeList; it stays null until the first pause.
     */
    String[] _id;

    public void getNoticeList() {
        // Sends the subscribed ids in _id with the user's token, without a progress dialog; the
        // reply goes to the listener built in responseOnNext.
        ProgressSubscriber<HttpResponse> httpSubscriber = new ProgressSubscriber<>(savaSubscriptionExchangeOnNext, getActivity());
        httpSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().savaSubscriptionExchange(httpSubscriber, UserLoginData.getInstance().getToken(), _id);
    }

    public void initData() {
    }


    /**
     * Wired through the view binder. Logged-out users go to the login screen; logged-in users go
     * to the exchange sorting screen.
     */
    @OnClick(R.id.iv_subscribe)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_subscribe:
                if (!UserLoginData.getInstance().isLogin()) {
                    Intent intent = new Intent(getActivity(), MineLoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), SortExchangeActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    public void showIvSubscribe() {
        ivSubscribe.setVisibility(View.VISIBLE);
    }

    public void hideIvSubscribe() {
        ivSubscribe.setVisibility(View.GONE);
    }

    /**
     * Passes the refresh to the page now shown. Every page in listFragments must implement
     * ViewRefreshInterface, or the cast fails.
     */
    @Override
    public void refresh() {
        ((ViewRefreshInterface) listFragments.get(viewPagerAnnoucement.getCurrentItem())).refresh();
    }
}
