/*
 * Shows one exchange's detail screen: header figures, a local favourite button, an optional star
 * that is synced with the server when logged in, sharing, and a tab pager of exchange fragments.
 * onCreate reads the exchange name from the intent and calls initOnNext before initView, because
 * initView starts the getExchange request with the listener that initOnNext builds. Each
 * successful response stores exchange and passes it to initData, which fills the header, sets the
 * star from the login or local store and rebuilds the tabs. Pull-to-refresh repeats the request
 * through initView. The share, favourite, star and website clicks do nothing while exchange is
 * still null. A screenshot listener, started in onResume and stopped in onStop, records the last
 * screenshot path in preferences.
 */
package cc.block.one.activity.market;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.WebActivity;
import cc.block.one.adapter.viewpager.BlockccFragmentStatePagerAdapter;
import cc.block.one.common.ScreenShotListenManager;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShareBoardlistener;
import cc.block.one.common.SnsPlatform;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.Exchange;
import cc.block.one.fragment.exchange.ExchangeAnnouncementFragment;
import cc.block.one.fragment.exchange.ExchangeCoinHistoryFragment;
import cc.block.one.fragment.exchange.ExchangeMarketFragment;
import cc.block.one.fragment.exchange.ExchangeRankHistoryFragment;
import cc.block.one.fragment.exchange.ExchangeSynopsisFragment;
import cc.block.one.fragment.exchange.ExchangeTwitterFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.view.HelpHintDialogView;
import cc.block.one.view.VerticalNestedScrollView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The activity is itself the click listener: initView registers this on every clickable view, and
 * onClick dispatches on the view id.
 */
public class ExchangeActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.btn_head_back)
    ImageView btnHeadBack;
    @Bind(R.id.btn_head_front)
    ImageView btnHeadFront;
    @Bind(R.id.btn_share)
    ImageView btnShare;
    @Bind(R.id.btn_love)
    ImageView btnLove;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    @Bind(R.id.tablayout)
    XTabLayout tablayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.head_nested_scroll_view)
    VerticalNestedScrollView headNestedScrollView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.image_optional)
    ImageView imageOptional;
    @Bind(R.id.ll_optional)
    LinearLayout llOptional;
    @Bind(R.id.image_share)
    ImageView imageShare;
    @Bind(R.id.ll_share)
    LinearLayout llShare;
    @Bind(R.id.iv_exchange)
    ImageView ivExchange;
    @Bind(R.id.tvEstimatedTurnoverLable)
    TextView tvEstimatedTurnoverLable;
    @Bind(R.id.iv_hint)
    ImageView ivHint;
    @Bind(R.id.ivRateEstimatedTurnover)
    ImageView ivRateEstimatedTurnover;
    @Bind(R.id.tvEstimatedTurnover)
    TextView tvEstimatedTurnover;
    @Bind(R.id.tv_rank)
    TextView tvRank;
    @Bind(R.id.tvReportTurnoverLable)
    TextView tvReportTurnoverLable;
    @Bind(R.id.ivRateReportTurnover)
    ImageView ivRateReportTurnover;
    @Bind(R.id.tvReportTurnover)
    TextView tvReportTurnover;
    /**
     * Static, so every instance shares it; it is read at class load and refreshed in onResume.
     * initView in onCreate runs before that onResume refresh, so the icon set there uses the
     * earlier value, while a later pull-to-refresh picks up the new one.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();//汇率符号
    private String exchangeDataCenter_name = "";
    /**
     * Comes from the intent extra "name". It is the request key for getExchange, the "name" or
     * "exchange_id" argument for most tabs, and the end of the shared page address.
     */
    private String exchangeName = "";
    private BlockccFragmentStatePagerAdapter newsAdapter;
    private ExchangeSynopsisFragment exchangeSynopsisFragment;
    private ExchangeMarketFragment exchangeMarketFragment;
    /**
     * initData builds the tab list only while this is false.
     */
    private boolean initTable = false;
    private int mAction = 9;
    /**
     * Tab to reselect after a rebuild. It is set from the pager in onRefresh and applied in
     * initData only if it is still in range.
     */
    int viewPageIndex = 0;
    String language = "";
    /**
     * Tracks the btn_love state; it and the icon's first state come from LocalOptionalDao in
     * getExchangeOnNext.
     */
    boolean isAdd = false;
    long TimeDifference = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // Must run right after setContentView and before any bound field is used; the next lines
        // already use layoutHeader, tablayout and viewPager.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, layoutHeader);
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, replacing the empty-string defaults
        // above.
        exchangeDataCenter_name = intent.getStringExtra("dataCenter_name");
        exchangeName = intent.getStringExtra("name");
        headNestedScrollView.resetHeight(tablayout,viewPager);
        // Must come before initView, which passes getExchangeOnNext to a new ProgressSubscriber;
        // called the other way round, the request would get a null listener.
        initOnNext();
        initSmartRefreshLayout();
        initView();
        // Created here so that onResume, which always follows onCreate, can start it without a
        // null check.
        manager = ScreenShotListenManager.newInstance(getApplicationContext());
        manager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                //记录截图路径，供分享使用
                SharedPreferences.getInstance().putString("share_iamge_path", imagePath);
            }
        });
    }
    private void initSmartRefreshLayout() {
        // Shared defaults are applied first, then load-more is switched off so that only pull-down
        // refresh is active.
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        smartRefreshLayout.setEnableLoadMore(false);//为关闭加载更多，默认为true
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // Remember the open tab before the lists are rebuilt, so initData can reselect
                // it after rebuilding.
                viewPageIndex = viewPager.getCurrentItem();
                initView();
                // Called right after initView starts the request, so the refresh indicator closes
                // before the response arrives.
                smartRefreshLayout.finishRefresh();
            }
        });
    }
    SubscriberOnNextListener getaddLoginOptionalOnNext;
    private SubscriberOnNextListener getExchangeOnNext;
    /**
     * Builds the two response listeners. It must run before initView, initAddExchangeLoginOptional
     * or initDelExchangeLoginOptional, which hand these fields to new subscribers.
     */
    public void initOnNext(){
        // Shared by the add and delete requests. On code 0 the star and isOptionalAdd follow
        // LoginOptionalDao; otherwise the store is set back to isOptionalAdd.
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse addLoginOptionalData) {
                if (addLoginOptionalData.getCode() == 0) {
                    EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
                    // Rereads the store, which onClick has already written before sending the
                    // request, so on success isOptionalAdd catches up with the click.
                    if (LoginOptionalDao.getInstance().getIsByAdd(exchange.get_id())){
                        isOptionalAdd = true;
                        imageOptional.setImageResource(R.mipmap.star_select);
                    }else {
                        isOptionalAdd = false;
                        imageOptional.setImageResource(R.mipmap.star_unselect);
                    }
                } else {
                    restoreLoginOptional();
                }
            }

            @Override
            public void onError(Throwable e) {
                restoreLoginOptional();
            }
        };
        // A non-zero code or an error leaves the previous exchange and views in place. If the
        // first load fails, exchange stays null and the clicks that check it do nothing.
        this.getExchangeOnNext = new SubscriberOnNextListener<HttpResponse<Exchange>>() {
            @Override
            public void onNext(HttpResponse<Exchange> exchangeHttpResponse) {
                if (exchangeHttpResponse.getCode() == 0){
                    // Set before initData because initData reads this field as well as its
                    // parameter.
                    exchange = exchangeHttpResponse.getData();
                    initData(exchange);
                    if (LocalOptionalDao.getInstance().getIsByAdd(exchange.get_id())){
                        btnLove.setImageResource(R.mipmap.icolove2);
                        isAdd = true;
                    }else {
                        btnLove.setImageResource(R.mipmap.icoloveicon1);
                        isAdd = false;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
    }
    /**
     * Runs on create and on every refresh. On the first run it shows an empty adapter until the
     * response arrives; initData then empties and refills modules and listFragment.
     */
    public void initView() {
        btnHeadFront.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        // setOnClickListener replaces any earlier listener, so repeating these calls on every
        // refresh does not stack listeners.
        btnHeadBack.setOnClickListener(this);
        btnHeadFront.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnLove.setOnClickListener(this);
        llOptional.setOnClickListener(this);
        llShare.setOnClickListener(this);
        ivHint.setOnClickListener(this);
        // This view is not a bound field, so it is looked up here; it must exist in
        // activity_exchange, or this call throws a NullPointerException.
        findViewById(R.id.tv_number_webite).setOnClickListener(this);
        // Sends a fresh request on every call, including each pull-to-refresh.
        HttpMethodsBlockCC.getInstance().getExchange(new ProgressSubscriber(getExchangeOnNext, this), exchangeName, UserLoginData.getInstance().getToken());
        // newsAdapter is null only before the first initData, which always assigns a new adapter
        // when it rebuilds the tabs.
        if (newsAdapter == null) {
            listFragment.clear();
            modules.clear();
            newsAdapter = new BlockccFragmentStatePagerAdapter(getSupportFragmentManager(), listFragment, modules);
            newsAdapter.notifyDataSetChanged();
            viewPager.setAdapter(newsAdapter);
        }
        tablayout.setFocusable(true);
        tablayout.setFocusableInTouchMode(true);
        tablayout.requestFocus();
        tablayout.setupWithViewPager(viewPager);
        // Forces tab 0 each time. After a refresh, initData moves back to viewPageIndex once the
        // response arrives.
        viewPager.setCurrentItem(0); //跳转到的下标
        // Keeps one page on each side of the current page created; pages farther away may be
        // destroyed and created again.
        viewPager.setOffscreenPageLimit(1);   //设置缓存大小
    }

    /**
     * Called from getExchangeOnNext with the exchange just stored in the field, so mExchange and
     * exchange are the same object there.
     */
    public void initData(Exchange mExchange) {
        new GlideUtils().with(this)
                .load(mExchange.getImgUrl())
                .apply(GlideUtils.getInstance().getCircleCropOptionsWithResourceId(R.mipmap.default_exchange))
                .into(ivExchange);
        // These icons use MainApplication.getGlobalRate() directly, not NUMBER_RATE.
        ivRateEstimatedTurnover.setImageResource(RateUtils.blackRate(MainApplication.getGlobalRate()));
        ivRateReportTurnover.setImageResource(RateUtils.blackRate(MainApplication.getGlobalRate()));
        // Shows "--" when the value is absent; otherwise it joins the first two strings returned
        // by formatUintAutoForTarget.
        if (!Utils.isNull(mExchange.getExpected_volume())){
            String[] expected_volume = Utils.formatUintAutoForTarget(mExchange.getExpected_volume());
            tvEstimatedTurnover.setText(expected_volume[0] + expected_volume[1]);
        }else {
            tvEstimatedTurnover.setText("--");
        }if (!Utils.isNull(mExchange.getDisplay_volume())){
            String[] display_volume = Utils.formatUintAutoForTarget(mExchange.getDisplay_volume());
            tvReportTurnover.setText(display_volume[0] + display_volume[1]);
        }else {
            tvReportTurnover.setText("--");
        }
        // A missing level hides the rank. Otherwise it shows "No." followed by the level, so level
        // 3 shows No.3.
        if (Utils.isNull(mExchange.getLevel())){
            tvRank.setVisibility(View.GONE);
        }else {
            tvRank.setText("No." + mExchange.getLevel());
            tvRank.setVisibility(View.VISIBLE);
        }
        //判断自选是否存在
        if (UserLoginData.getInstance().isLogin()) {
            isOptionalAdd = LoginOptionalDao.getInstance().getIsByAdd(mExchange.get_id());
        } else {
            isOptionalAdd = LocalOptionalDao.getInstance().getIsByAdd(mExchange.get_id());
        }
        if (isOptionalAdd) {
            imageOptional.setImageResource(R.mipmap.star_select);
        } else {
            imageOptional.setImageResource(R.mipmap.star_unselect);
        }
        // Tabs are added in a fixed order: ExchangeMarketFragment, ExchangeCoinHistoryFragment and
        // ExchangeSynopsisFragment always come first, then notices, twitter and rank when their
        // conditions hold. For example, an exchange with no notices, a twitter url and no futures
        // gets five tabs: market, coin history, synopsis, twitter, rank.
        if (!initTable) {
            listFragment.clear();
            modules.clear();
            modules.add(getResources().getString(R.string.coin_coinmarket));
            exchangeMarketFragment = new ExchangeMarketFragment();
            Bundle bundle = new Bundle();
            // The market tab gets the exchange's own name, while the other tabs get exchangeName
            // from the intent.
            bundle.putString("name", exchange.getName());
            exchangeMarketFragment.setArguments(bundle);
            listFragment.add(exchangeMarketFragment);
            Bundle bundle0 = new Bundle();
            bundle0.putString("name", exchangeName);
            bundle0.putString("dataCenter_name", mExchange.getDataCenter_name());

            ExchangeCoinHistoryFragment exchangeCoinHistoryFragment = new ExchangeCoinHistoryFragment();
            exchangeCoinHistoryFragment.setArguments(bundle0);
            modules.add("币种");
            listFragment.add(exchangeCoinHistoryFragment);

            modules.add(getResources().getString(R.string.briefintroduction));
            exchangeSynopsisFragment = new ExchangeSynopsisFragment();
            exchangeSynopsisFragment.setExchange(mExchange);
            listFragment.add(exchangeSynopsisFragment);
            if (mExchange.isHasNotices()){
                modules.add(getResources().getString(R.string.Notice));
                ExchangeAnnouncementFragment exchangeCoinHistoryFragment1 = new ExchangeAnnouncementFragment();
                Bundle bundle1 = new Bundle();
                bundle1.putString("exchange_id", exchangeName);
                exchangeCoinHistoryFragment1.setArguments(bundle1);
                listFragment.add(exchangeCoinHistoryFragment1);
            }

            // The twitter and rank fragments both receive this same Bundle instance as their
            // arguments.
            Bundle bundle2 = new Bundle();
            bundle2.putString("name", exchangeName);
            bundle2.putString("dataCenter_name", mExchange.getDataCenter_name());
            if (!Utils.isNull(mExchange.getTwitter()) && !Utils.isNull(mExchange.getTwitter().getUrl())){
                ExchangeTwitterFragment exchangeTwitterFragment = new ExchangeTwitterFragment();
                exchangeTwitterFragment.setArguments(bundle2);
                modules.add("推特");
                listFragment.add(exchangeTwitterFragment);
            }
            // Futures exchanges get no rank tab.
            if (!exchange.isFutures()){
                ExchangeRankHistoryFragment exchangeRankHistoryFragment = new ExchangeRankHistoryFragment();
                exchangeRankHistoryFragment.setArguments(bundle2);
                modules.add("排名");
                listFragment.add(exchangeRankHistoryFragment);
            }

            // The new adapter replaces the placeholder set up by initView.
            newsAdapter = new BlockccFragmentStatePagerAdapter(getSupportFragmentManager(), listFragment, modules);
            newsAdapter.notifyDataSetChanged();
            viewPager.removeAllViews();
            // Clearing listeners before setupWithViewPager and the addOnPageChangeListener below
            // leaves one analytics listener per rebuild rather than one more per response.
            // setupWithViewPager then links the tab layout to the pager again.
            viewPager.clearOnPageChangeListeners();
            viewPager.setAdapter(newsAdapter);
            tablayout.setupWithViewPager(viewPager);
            // Worked case: a refresh on tab index 4 where the new response gives 4 tabs fails 4 <
            // 4, so the pager stays on tab 0 as set by initView.
            if (viewPageIndex < listFragment.size()){
                viewPager.setCurrentItem(viewPageIndex);
            }
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    try {
                        if (modules.get(position).equals(getResources().getString(R.string.coin_coinmarket))) {
                            MobclickAgentUtils.onEvent(ExchangeActivity.this, "exchangeDetail_market");
                        }
                        if (modules.get(position).equals(getResources().getString(R.string.Notice))) {
                            MobclickAgentUtils.onEvent(ExchangeActivity.this, "exchangeDetail_announcement");
                        }
                        if (modules.get(position).equals(getResources().getString(R.string.briefintroduction))) {
                            MobclickAgentUtils.onEvent(ExchangeActivity.this, "exchangeDetail_Introduction");
                        }
                    } catch (Exception e) {
                        // Any exception from these lookups scrolls the head area back to the top
                        // instead of propagating.
                        headNestedScrollView.smoothScrollTo(0,0);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
        }
        // zhName is used only when the app language is "zh" and zhName is present. Otherwise
        // display_name is used, and if that is absent too, the title keeps its previous text.
        if (!Utils.isNull(mExchange.getZhName()) && MainApplication.getLanguage().equals("zh")){
            tvHeadTitle.setText(mExchange.getZhName());
        }else if (!Utils.isNull(mExchange.getDisplay_name())){
            tvHeadTitle.setText(mExchange.getDisplay_name());
        }
    }
    /**
     * Sends the add request for a logged-in user. getaddLoginOptionalOnNext then confirms or
     * undoes the store change that onClick already made.
     */
    public void initAddExchangeLoginOptional(String id) {
        BlockccSubscriber addExchangeLoginOptionalBlockccSubscriber = new BlockccSubscriber(getaddLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginExchangeSaveOne(addExchangeLoginOptionalBlockccSubscriber, UserLoginData.getInstance().getToken(), id);
    }
    /**
     * isOptionalAdd changes only on success, so it still holds the state from before the click.
     * For example, with the star off, a click writes "yes" and sends the add request; if the
     * request fails, this writes "no" back and keeps the star unselected.
     */
    private void restoreLoginOptional() {
        LoginOptionalDao.getInstance().update(getCoinOptionalData(), isOptionalAdd ? "yes" : "no");
        imageOptional.setImageResource(isOptionalAdd ? R.mipmap.star_select : R.mipmap.star_unselect);
    }
    //取消登录用户点亮自选
    public void initDelExchangeLoginOptional(String id) {
        // Uses the same listener as the add request, so success and failure are handled the same
        // way.
        BlockccSubscriber addExchangeLoginOptionalBlockccSubscriber = new BlockccSubscriber(getaddLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginExchangeDelete(addExchangeLoginOptionalBlockccSubscriber, UserLoginData.getInstance().getToken(), id);
    }
    /**
     * State of the optional star. On the logged-in path it is updated only after the server
     * answers, in the response listener.
     */
    Boolean isOptionalAdd = false;

    /**
     * Tab titles and fragments are kept index-aligned: modules.get(i) is the title of
     * listFragment.get(i), and the adapter is built from both lists.
     */
    List<String> modules = new ArrayList<>();
    List<Fragment> listFragment = new ArrayList<>();
    /**
     * Null until the first successful getExchange response.
     */
    Exchange exchange;

    @Override
    protected void onResume() {
        super.onResume();
        language = MainApplication.getLanguage();
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        // Screenshots are watched only between onResume and onStop.
        manager.startListen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        manager.stopListen();
        TimeDifference = endTime - startTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.btn_head_back:
                ExchangeActivity.this.finish();
                break;
            //分享
            case R.id.btn_share:
            case R.id.ll_share:
                // Sharing waits until exchange is loaded. Any exception while building or showing
                // the share board is swallowed, and the share event is still logged.
                if (Utils.isNull(exchange)){
                    return;
                }
                try {
                    showBroadView(this);
                }catch (Exception e){

                }
                MobclickAgentUtils.onEvent(ExchangeActivity.this, "exchangeDetail_share");
                break;
            case R.id.btn_love:
                if (exchange == null) return;
                // btn_love uses only the local store, whether or not the user is logged in. Its
                // record takes getName as the name and sets no symbol, unlike getCoinOptionalData.
                if (isAdd == false) {
                    btnLove.setImageResource(R.mipmap.icolove2);
                    CoinOptionalData mOptionalData = new CoinOptionalData();
                    mOptionalData.setName(exchange.getName());
                    mOptionalData.setType("EXCHANGE");
                    mOptionalData.set_id(exchange.get_id());
                    LocalOptionalDao.getInstance().update(mOptionalData,"yes");
                    isAdd = true;
                } else {
                    btnLove.setImageResource(R.mipmap.icoloveicon1);
                    CoinOptionalData mOptionalData = new CoinOptionalData();
                    mOptionalData.setName(exchange.getName());
                    mOptionalData.setType("EXCHANGE");
                    mOptionalData.set_id(exchange.get_id());
                    LocalOptionalDao.getInstance().update(mOptionalData,"no");
                    isAdd = false;
                }
                break;
            //相关网址
            case R.id.tv_number_webite:
                // Opens the link in WebActivity only when exchange, its display name and its link
                // are all non-null; otherwise the click is ignored.
                if (exchange != null && exchange.getDisplay_name() != null && exchange.getLink() != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", exchange.getDisplay_name());
                    bundle.putString("url",exchange.getLink());
                    bundle.putString("type", "1");
                    Intent mIntent = new Intent(this, WebActivity.class);
                    mIntent.putExtras(bundle);
                    startActivity(mIntent);
                    break;
                }
                return;
            //自选
            case R.id.ll_optional:
                if (Utils.isNull(exchange)){
                    return;
                }
                // Logged out: the local store and the star change at once, and the change is
                // posted on EventBus.
                if (!UserLoginData.getInstance().isLogin()) {
                    //EventBus 传值
                    if (isOptionalAdd) {//判断是否添加
                        CoinOptionalData mOptionalData = getCoinOptionalData();
                        LocalOptionalDao.getInstance().update(mOptionalData,"no");
                        isOptionalAdd = false;
                        imageOptional.setImageResource(R.mipmap.star_unselect);
                    } else {
                        CoinOptionalData mOptionalData = getCoinOptionalData();
                        LocalOptionalDao.getInstance().update(mOptionalData,"yes");
                        isOptionalAdd = true;
                        imageOptional.setImageResource(R.mipmap.star_select);
                    }
                    EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
                    break;
                }
                // Logged in: the new state is written to the login store first, then the delete or
                // add request is sent. isOptionalAdd and the star are set in the response
                // listener.
                if (isOptionalAdd) {//判断是否添加
                    CoinOptionalData mOptionalData = getCoinOptionalData();
                    LoginOptionalDao.getInstance().update(mOptionalData,"no");
                    initDelExchangeLoginOptional(mOptionalData.get_id());
                } else {
                    CoinOptionalData mOptionalData = getCoinOptionalData();
                    LoginOptionalDao.getInstance().update(mOptionalData,"yes");
                    initAddExchangeLoginOptional(mOptionalData.get_id());
                }
                break;
            //预计流通量的hint
            case R.id.iv_hint:
                // Opens a HelpHintDialogView titled with the Estimated_turnover_24 string, with
                // its matching hint content.
                HelpHintDialogView mHelpHintView = new HelpHintDialogView(this,getResources().getString(R.string.Estimated_turnover_24), HelpHintDialogView.Estimated_turnover_24_Hint_Content);
                mHelpHintView.show();
                break;
        }
    }

    /**
     * Builds the record used by the optional star: an empty id, zhName as the name, display_name
     * as the symbol, and the exchange _id, which is the same id initData passes to getIsByAdd.
     */
    private CoinOptionalData getCoinOptionalData() {
        CoinOptionalData data = new CoinOptionalData();
        if (!Utils.isNull(exchange)) {
            data.setId("");
            data.setName(exchange.getZhName());
            data.setType("EXCHANGE");
            data.setSymbol(exchange.getDisplay_name());
            data.set_id(exchange.get_id());
        } else {
            data.setId("");
            data.setName(exchange.getZhName());
            data.setType("EXCHANGE");
            data.setSymbol(exchange.getDisplay_name());
            data.set_id(exchange.get_id());
        }
        return data;
    }

    /**
     * Created on the first share and reused afterwards.
     */
    public ShareBoard mShareBoard;
    /**
     * When a platform is chosen, builds the share parameters from the loaded exchange: its display
     * name plus the share hint string as the title, its image url, and a page address ending in
     * exchangeName.
     */
    public ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform_name) {
            if (mAction == 9) {
                ShareParams sp = new ShareParams();
                sp.setShareType(3);
                sp.setTitle(exchange.getDisplay_name() + getResources().getString(R.string.coin_share_exchange_hint));
                sp.setImageUrl(exchange.getImgUrl());
                sp.setUrl("https://m.coinsite.example/exchange/" + exchangeName);
                // Results go to the listener held by MainActivity.getInstance().
                JShareInterface.share(platform_name, sp, MainActivity.getInstance().mPlatActionListener);
            }
        }
    };

    /**
     * The platform list is read only when the board is first created, so the platforms stay the
     * same after the first share. A null list gives a board with no platforms.
     */
    public void showBroadView(Activity activity) {
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(activity);
            List<String> platformList = JShareInterface.getPlatformList();
            if (platformList != null) {
                for (String name : platformList) {
                    SnsPlatform snsPlatform = createSnsPlatform(name);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }

    /**
     * Created in onCreate; onResume and onStop use it without a null check.
     */
    ScreenShotListenManager manager;
}
