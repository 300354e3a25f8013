/*
 * Builds the home tab: a search entry, an audio card played through XmPlayerManager, a grid of
 * shortcut entries, a horizontal coin strip, four chart tabs and a rotating opportunity carousel.
 * onCreateView binds views, registers with EventBus, creates the response callbacks and widgets,
 * then fires three requests. The opportunity response chains an advertisement request, and only
 * that callback builds the carousel adapter. Failed coin, audio and opportunity requests retry
 * after ten seconds while their views are still bound. A main-thread Handler advances the carousel
 * between onResume and onPause, and pull-to-refresh or refresh() reloads charts and data.
 */
package cc.block.one.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.CurrencyRateAllMessageEvent;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.FeedbackActivity;
import cc.block.one.activity.SearchActivity;
import cc.block.one.activity.homepage.HomePageAnnouncementActivity;
import cc.block.one.activity.homepage.HomePageAudioActivity;
import cc.block.one.activity.homepage.HomePageCalendarActivity;
import cc.block.one.activity.homepage.HomePageChangeActivity;
import cc.block.one.activity.homepage.HomePageChartsActivity;
import cc.block.one.activity.homepage.HomePageFlowActivity;
import cc.block.one.activity.homepage.HomePageIEOActivity;
import cc.block.one.activity.homepage.HomePageNewCoinOnlineActivity;
import cc.block.one.activity.homepage.HomePageNoviceCourseActivity;
import cc.block.one.activity.me.AssetManagementActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.adapter.homepage.HomePageCoinAdapter;
import cc.block.one.adapter.viewpager.BlockccFragmentStatePagerAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.HomePageAdvertisementData;
import cc.block.one.data.HomePageChanceData;
import cc.block.one.data.HomePageFmData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.Quotechange;
import cc.block.one.fragment.homepage.HomePageChanceFragment;
import cc.block.one.fragment.homepage.HomePageChanceMoreFragment;
import cc.block.one.fragment.homepage.HomePageColumnFragment;
import cc.block.one.fragment.homepage.HomePageDealChartsFragment;
import cc.block.one.fragment.homepage.HomePageFlowFragment;
import cc.block.one.fragment.homepage.HomePageUpDownChartsFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.LogUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.view.VerticalNestedScrollView;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.advertis.Advertis;
import com.ximalaya.ting.android.opensdk.model.advertis.AdvertisList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.advertis.IXmAdsStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayListControl;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页碎片
 */
public class HomePageFragment extends BaseFragment implements ViewRefreshInterface {

    /**
     * Filled by HomePageFragment$$ViewBinder during ButterKnife.bind and set back to null on
     * unbind, so these fields are usable only between onCreateView and onDestroyView.
     */
    @Bind(R.id.view_searchbackground)
    View viewSearchbackground;
    @Bind(R.id.iv_search_hint)
    TextView ivSearchHint;
    @Bind(R.id.iv_fm)
    ImageView ivFm;
    @Bind(R.id.tv_fm_title)
    TextView tvFmTitle;
    @Bind(R.id.tv_fm_name)
    TextView tvFmName;
    @Bind(R.id.cv_fm)
    CardView cvFm;
    @Bind(R.id.rv_coin)
    RecyclerView rvCoin;
    @Bind(R.id.xTabLayout_charts)
    XTabLayout xTabLayoutCharts;
    @Bind(R.id.vp_charts)
    ViewPager vpCharts;
    @Bind(R.id.view_charts_divide)
    View viewChartsDivide;
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.srl_opportunity)
    SmartRefreshLayout srlOpportunity;
    @Bind(R.id.stickHead_scrollview)
    VerticalNestedScrollView stickHeadScrollview;
    @Bind(R.id.cl_charts)
    ConstraintLayout clCharts;
    @Bind(R.id.vp_Chance)
    ViewPager vpChance;
    @Bind(R.id.fl_column)
    FrameLayout flColumn;

    /**
     * Current carousel page. The page listener and the auto-advance runnable write it, and
     * pull-to-refresh resets it to 0.
     */
    int homePageChanceIndex = 0;
    /**
     * First item of the latest audio response. A card click needs it and its from-id before
     * anything can play.
     */
    HomePageFmData.ListBean fmData = null;
    XmPlayerManager mPlayerManager;
    IXmPlayerStatusListener playerStatusListener;
    IXmAdsStatusListener adsStatusListener;
    /**
     * Mirrors the player state. The player and ad listeners write it, the card click reads it to
     * choose play or pause, and onResume calls play when it is true.
     */
    Boolean fmIsPlay = false;
    private Boolean updateCurrencyRate = false; // 第一次修改货币时需要更新rvCoin

    Runnable autoChanceRunnable;
    /**
     * Cleared in onPause so the runnable stops reposting itself, and set again in onResume.
     */
    boolean autoChance = true;
    /**
     * When true, the next runnable tick skips one advance and clears the flag. This gives a swipe
     * or refresh a full interval before rotation resumes.
     */
    boolean stopOneTimeChance = false;
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between carousel advances. The first post after onResume waits this plus 3000,
     * which is 8000 ms.
     */
    int autoChanceTime = 5000;

    /**
     * Carousel pages shared by the opportunity callback, the advertisement callback and the
     * runnable. initCharts uses locals of the same names, not these fields.
     */
    List<Fragment> fragmentList = new ArrayList<>();
    List<String> titleList = new ArrayList<>();

    /**
     * Each callback is built once in initOnNext and wrapped in a new BlockccSubscriber for every
     * request.
     */
    private SubscriberOnNextListener getQuotechangeOnNext;
    private SubscriberOnNextListener getHomePageFmOnNext;
    private SubscriberOnNextListener getHomePageChanceOnNext;
    private SubscriberOnNextListener getAdvertisementOnNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtils.d(Calendar.getInstance().getTimeInMillis() + getClass().getName() + "onCreateView");
        View view = inflater.inflate(R.layout.app_fragment_homepage, container, false);
        // Views must be bound before initView, which reads the bound fields.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // initOnNext has to run before initInternet, because each request method wraps one of
        // these callbacks.
        initOnNext();
        initView();
        initInternet();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes audio that the listeners last saw playing.
        if (fmIsPlay) mPlayerManager.play();
        LogUtils.d(Calendar.getInstance().getTimeInMillis() + getClass().getName() + "onResume");
        autoChance = true;
        // Removing the runnable first leaves only one pending run, even after repeated resumes.
        handler.removeCallbacks(autoChanceRunnable);
        handler.postDelayed(autoChanceRunnable, autoChanceTime + 3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // This only stops rescheduling. A run that is already posted still fires once and then
        // does not repost.
        autoChance = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The player listeners touch ivFm, so they are detached before unbind nulls the fields.
        // The ten-second retries check those nulled fields and stop.
        mPlayerManager.removePlayerStatusListener(playerStatusListener);
        mPlayerManager.removeAdsStatusListener(adsStatusListener);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    private void initView() {

        // Advances the carousel one page and reposts itself. With six pages (five cards plus the
        // more page), index 3 becomes 4 and 4 % 5 is 4. Index 4 becomes 5, which is below 6, and 5
        // % 5 gives 0, so rotation returns to the first page. An index of 5, reached by swiping,
        // becomes 6, which is not below 6, so it resets to 0.
        autoChanceRunnable = new Runnable() {
            @Override
            public void run() {
                if (!Utils.isNull(fragmentList)) {
                    if (!stopOneTimeChance) {
                        homePageChanceIndex++;
                        homePageChanceIndex = homePageChanceIndex < fragmentList.size() ?
                                homePageChanceIndex % (fragmentList.size() - 1) : 0;
                        // The pager moves only when it has more child views than the target index;
                        // otherwise only the index changes.
                        if (!Utils.isNull(vpChance) && vpChance.getChildCount() > homePageChanceIndex) {
                            vpChance.setCurrentItem(homePageChanceIndex);
                        }
                    } else {
                        // Skips exactly one tick after a manual page change or refresh.
                        stopOneTimeChance = false;
                    }
                    // The runnable reschedules only here. If the list check fails or autoChance is
                    // false, the loop ends until onResume posts it again.
                    if (autoChance)
                        handler.postDelayed(autoChanceRunnable, autoChanceTime);
                }
            }
        };

        ViewUtils.setSMRLDefaultSetting(srlOpportunity);
        // This layout is used only for pull-to-refresh: nested scrolling and load-more are
        // switched off.
        srlOpportunity.setNestedScrollingEnabled(false);
        srlOpportunity.setEnableLoadMore(false);
        // Rebuilds the chart tabs and repeats the three requests. The carousel itself is rebuilt
        // later, when the chained advertisement response arrives.
        srlOpportunity.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //charts
                initCharts();

                //cointype
                initInternet();

                //opportunities
                homePageChanceIndex = 0;
                // Resets the carousel index and makes the next automatic tick skip its advance.
                stopOneTimeChance = true;

                // Ends the refresh indicator after a 1500 ms delay, whether or not the requests
                // have finished.
                srlOpportunity.finishRefresh(1500);
            }
        });

        initXMLY();
        initColumn();
        initCoin();
        initCharts();
        // Stores every page change and suppresses the next automatic advance. setCurrentItem in
        // the runnable also lands here when the page changes, so each automatic move is followed
        // by one skipped tick.
        vpChance.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                homePageChanceIndex = position;
                stopOneTimeChance = true;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initXMLY() {
        mPlayerManager = XmPlayerManager.getInstance(getContext());
        mPlayerManager.setVolume(1f, 1f);
        mPlayerManager.init();
        // The player may already be playing from earlier use, so the flag and icon start from its
        // current state.
        fmIsPlay = mPlayerManager.isPlaying();
        if (fmIsPlay) {
            ivFm.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.ImgFmPlay));
        } else {
            ivFm.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.ImgFmStop));
        }
        // Single-play mode fits the card, which queues only a one-track list.
        mPlayerManager.setPlayMode(XmPlayListControl.PlayMode.PLAY_MODEL_SINGLE);
        adsStatusListener = new IXmAdsStatusListener() {
            @Override
            public void onStartGetAdsInfo() {

            }

            @Override
            public void onGetAdsInfo(AdvertisList advertisList) {
                //获取广告后
            }

            // Ad buffering counts as playback, both for the icon and for the resume call in
            // onResume.
            @Override
            public void onAdsStartBuffering() {
                //广告能播放了
                fmIsPlay = true;
                ivFm.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.ImgFmPlay));
            }

            @Override
            public void onAdsStopBuffering() {

            }

            @Override
            public void onStartPlayAds(Advertis advertis, int i) {
                //广告开始播放时调用
            }

            @Override
            public void onCompletePlayAds() {

            }

            @Override
            public void onError(int i, int i1) {

            }
        };
        mPlayerManager.addAdsStatusListener(adsStatusListener);
        // Start, pause and completion keep fmIsPlay and the card icon in step; the other callbacks
        // do nothing.
        playerStatusListener = new IXmPlayerStatusListener() {

            @Override
            public void onPlayStart() {
                fmIsPlay = true;
                ivFm.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.ImgFmPlay));
            }

            @Override
            public void onPlayPause() {
                fmIsPlay = false;
                ivFm.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.ImgFmStop));
            }

            @Override
            public void onSoundPlayComplete() {
                fmIsPlay = false;
                ivFm.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.ImgFmStop));
            }

            @Override
            public void onSoundPrepared() {
            }

            @Override
            public void onSoundSwitch(PlayableModel oldSound, PlayableModel newSound) {
                //声音切换，例如第一个声音播放完成，准备播放第二个声音时调用
            }

            @Override
            public void onBufferingStart() {
                //缓存开始，收不到数据
            }

            @Override
            public void onBufferingStop() {

            }

            @Override
            public void onBufferProgress(int progress) {
            }

            @Override
            public void onPlayProgress(int currPos, int duration) {
            }

            @Override
            public boolean onError(XmPlayerException exception) {
                return false;
            }

            @Override
            public void onPlayStop() {
            }
        };
        mPlayerManager.addPlayerStatusListener(playerStatusListener);
    }

    /**
     * Creates the four response callbacks. Three of them schedule a delayed retry on error.
     */
    private void initOnNext() {
        getQuotechangeOnNext = new SubscriberOnNextListener<HttpResponse<Quotechange>>() {
            @Override
            public void onNext(HttpResponse<Quotechange> quotechangeHttpResponse) {
                // The strip's data is replaced only when the code is 0 and the list is present.
                // The cast holds because initCoin installed a HomePageCoinAdapter.
                if (quotechangeHttpResponse.getCode() == 0) {
                    if (!Utils.isNull(quotechangeHttpResponse.getData()) && !Utils.isNull(quotechangeHttpResponse.getData().getList())) {
                        ((HomePageCoinAdapter) rvCoin.getAdapter()).getDataList().clear();
                        ((HomePageCoinAdapter) rvCoin.getAdapter()).getDataList().addAll(quotechangeHttpResponse.getData().getList());
                        rvCoin.getAdapter().notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // Retries after 10000 ms. rvCoin is null once ButterKnife.unbind has run, which
                // ends the retry chain after the view is destroyed.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rvCoin != null) getCoinData();
                    }
                }, 10000);
            }
        };

        getHomePageFmOnNext = new SubscriberOnNextListener<HttpResponse<HomePageFmData>>() {
            @Override
            public void onNext(HttpResponse<HomePageFmData> Response) {
                if (!Utils.isNull(Response.getData()) && !Utils.isNull(Response.getData().getList())) {
                    // Only the first list item is shown and kept for the card click.
                    fmData = Response.getData().getList().get(0);
                    if (!Utils.isNull(fmData.getColumn())) {
                        // Uses the Chinese column name when the app language is "zh" and that name
                        // exists, and the English name otherwise. Nothing is set when the column
                        // is missing.
                        if (MainApplication.getLanguage().equals("zh") && !Utils.isNull(fmData.getColumn().getZh())) {
                            tvFmTitle.setText(fmData.getColumn().getZh());
                        } else {
                            tvFmTitle.setText(fmData.getColumn().getEn());
                        }
                        tvFmName.setText(fmData.getTitle());
                    }
                }
            }

            @Override
            public void onError(Throwable t) {
                // Same ten-second retry as the coin strip, ending once tvFmTitle has been unbound.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (tvFmTitle != null) getHomePageFmData();
                    }
                }, 10000);
            }
        };

        getHomePageChanceOnNext = new SubscriberOnNextListener<HttpResponse<HomePageChanceData>>() {
            @Override
            public void onNext(HttpResponse<HomePageChanceData> data) {
                // Builds one opportunity page per item. When the data or list is missing,
                // fragmentList keeps whatever pages it already had.
                if (!Utils.isNull(data.getData()) && !Utils.isNull(data.getData().getList())) {
                    fragmentList = new ArrayList<>();
                    titleList = new ArrayList<>();
                    for (HomePageChanceData.ListBean item : data.getData().getList()) {
                        Fragment fragment = new HomePageChanceFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("viewType", 0);
                        //時間戳
                        bundle.putString("time", TimeUtils.timestampYMDHMDateTypeTwo(item.getStart_at()));
                        //內容
                        bundle.putString("content", item.getContent());
                        //背景圖
                        bundle.putString("backgroundUrl", item.getBackground_url());
                        //幣種
                        ArrayList<String> symbolList = new ArrayList<>();
                        ArrayList<String> idList = new ArrayList<>();
                        // Without coins the rate array still holds a single 0. With coins it has
                        // one rate per coin, in the same order as the symbol and id lists; two
                        // coins give rates at indexes 0 and 1.
                        double[] rateArray1 = {0d};
                        if (!Utils.isNull(item.getCoins())) {
                            rateArray1 = new double[item.getCoins().size()];
                            for (int x = 0; x < item.getCoins().size(); x++) {
                                HomePageChanceData.ListBean.CoinsBean coinsBean = item.getCoins().get(x);
                                symbolList.add(coinsBean.getSymbol());
                                idList.add(coinsBean.getId());
                                rateArray1[x] = coinsBean.getOne_day_change_percent();
                            }
                        }
                        bundle.putStringArrayList("coinSymbolList", symbolList);
                        bundle.putStringArrayList("coinIdList", idList);
                        bundle.putDoubleArray("rateArray", rateArray1);
                        bundle.putString("url", item.getNotice_url());
                        fragment.setArguments(bundle);
                        fragmentList.add(fragment);
                        // Empty titles keep titleList the same length as the pages for the pager
                        // adapter.
                        titleList.add("");
                    }
                }
                // Runs on every successful response, even an empty one, so the advertisement
                // request follows and rebuilds the carousel.
                getAdvertisement();
            }
            @Override
            public void onError(Throwable t) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Retries the opportunity request while vpChance is still bound.
                        if (vpChance != null) getHomePageChance();
                    }
                }, 10000);
            }
        };

        getAdvertisementOnNext = new SubscriberOnNextListener<HttpResponse<HomePageAdvertisementData>>() {
            @Override
            public void onNext(HttpResponse<HomePageAdvertisementData> data) {

                if (!Utils.isNull(data.getData()) && !Utils.isNull(data.getData().getList())) {
                    // Each ad is inserted at its weight while that weight is below the current
                    // page count. The first ad whose weight is too large ends the loop, so it and
                    // every later ad are skipped. With three cards and ads of weight 1 then 4, the
                    // first goes to index 1 (size 4); the second, 4 not below 4, ends the loop.
                    int index = 0;
                    for(HomePageAdvertisementData.ListBean advertisementData:data.getData().getList())
                    {
                        if(advertisementData.getWeight()<fragmentList.size())
                        {
                            index = advertisementData.getWeight();
                        }
                        else break;
                        Fragment fragment = new HomePageChanceFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isAdvert",true);
                        bundle.putString("backgroundUrl", advertisementData.getUrl());
                        bundle.putString("url", advertisementData.getSrc());
                        fragment.setArguments(bundle);
                        fragmentList.add(index,fragment);
                        titleList.add("");
                    }
                }
                // At most five pages are shown, and anything past the fifth is dropped. With zero
                // pages the pager is hidden and keeps its old adapter.
                int showCount = fragmentList.size()>5?5:fragmentList.size();
                if(showCount==0)
                {
                    vpChance.setVisibility(View.GONE);
                    return;
                }
                else
                    vpChance.setVisibility(View.VISIBLE);
                // The list is trimmed to the first showCount pages, and a
                // HomePageChanceMoreFragment is then appended as the final page.
                fragmentList = fragmentList.subList(0,showCount);
                Fragment fragment = new HomePageChanceMoreFragment();
                fragmentList.add(fragment);
                titleList.add("");

                FragmentManager fm = getChildFragmentManager();
                // A new adapter on the child fragment manager is created every time this response
                // arrives.
                BlockccFragmentStatePagerAdapter adapter = new BlockccFragmentStatePagerAdapter(fm, fragmentList, titleList);
                vpChance.setAdapter(adapter);
                // A negative margin makes neighbouring pages overlap the current one. For example,
                // a 1080 px window with 300 dp converting to 900 px gives (1080 - 900) / 4 = 45 by
                // integer division, times -3 = -135 px.
                int offset = (ViewUtils.getWindowWidth(getActivity()) - SystemUtils.dip2px(getActivity(), 300)) / 4 * (-3);
                vpChance.setPageMargin(offset);
                // Keeps up to three pages on each side of the current page attached.
                vpChance.setOffscreenPageLimit(3);
                vpChance.getAdapter().notifyDataSetChanged();
            }

            // Advertisement failures are not retried, so the carousel waits for the next refresh
            // to rebuild.
            @Override
            public void onError(Throwable t) {
            }
        };
    }

    /**
     * Sends three independent requests whose callbacks may arrive in any order.
     */
    private void initInternet() {
        getCoinData();
        getHomePageFmData();
        getHomePageChance();
    }

    /**
     * Registers ten shortcut entries. Each has an icon attribute, a label and a click handler that
     * starts an activity, and every entry except the fluctuation one also logs an analytics event.
     */
    private void initColumn() {
        HomePageColumnFragment homePageColumnFragment = new HomePageColumnFragment();
        homePageColumnFragment.addItem(AttrUtils.getResourceId(getContext(), R.attr.Img_New_coin_on_line), getContext().getString(R.string.New_coin_on_line),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), HomePageNewCoinOnlineActivity.class);
                        startActivity(intent);
                        MobclickAgentUtils.onEvent(getContext(), "home_newCoin");
                    }
                });
        homePageColumnFragment.addItem(AttrUtils.getResourceId(getContext(), R.attr.Img_Block_calendar), getContext().getString(R.string.Block_calendar),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), HomePageCalendarActivity.class);
                        startActivity(intent);
                        MobclickAgentUtils.onEvent(getContext(), "home_calendar");
                    }
                });
        homePageColumnFragment.addItem(AttrUtils.getResourceId(getContext(), R.attr.Img_Bulletin_Subscription), getContext().getString(R.string.Bulletin_Subscription),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), HomePageAnnouncementActivity.class);
                        startActivity(intent);
                        MobclickAgentUtils.onEvent(getContext(), "home_announcementSubscription");
                    }
                });
        homePageColumnFragment.addItem(AttrUtils.getResourceId(getContext(), R.attr.Img_IEO), getContext().getString(R.string.IEO),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), HomePageIEOActivity.class);
                        startActivity(intent);
                        MobclickAgentUtils.onEvent(getContext(), "home_IEO");
                    }
                });
        homePageColumnFragment.addItem(AttrUtils.getResourceId(getContext(), R.attr.Img_Novice_course), getContext().getString(R.string.Novice_course),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), HomePageNoviceCourseActivity.class);
                        startActivity(intent);
                        MobclickAgentUtils.onEvent(getContext(), "home_beginnerTutorial");
                    }
                });
        homePageColumnFragment.addItem(AttrUtils.getResourceId(getContext(), R.attr.Img_first_funds), getContext().getString(R.string.first_funds),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), HomePageFlowActivity.class);
                        startActivity(intent);
                        MobclickAgentUtils.onEvent(getContext(), "home_capitalFlows");
                    }
                });
        homePageColumnFragment.addItem(AttrUtils.getResourceId(getContext(), R.attr.Img_Quotient_fluctuation), getContext().getString(R.string.Quotient_fluctuation),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), HomePageChangeActivity.class);
                        startActivity(intent);
                    }
                });
        homePageColumnFragment.addItem(AttrUtils.getResourceId(getContext(), R.attr.Img_opsition_gain_and_loss), getContext().getString(R.string.opsition_gain_and_loss),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Signed-out users go to login; signed-in users go to asset management.
                        if (!UserLoginData.getInstance().isLogin()) {
                            Intent intent = new Intent(getActivity(), MineLoginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getActivity(), AssetManagementActivity.class);
                            startActivity(intent);
                        }
                        MobclickAgentUtils.onEvent(getContext(), "home_assetManage");
                    }
                });
        homePageColumnFragment.addItem(AttrUtils.getResourceId(getContext(), R.attr.Img_Audio_Morning_Post), getContext().getString(R.string.Audio_Morning_Post),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), HomePageAudioActivity.class);
                        startActivity(intent);
                        MobclickAgentUtils.onEvent(getContext(), "home_audioIcon");
                    }
                });
        homePageColumnFragment.addItem(AttrUtils.getResourceId(getContext(), R.attr.Img_Feedback), getContext().getString(R.string.Feedback),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), FeedbackActivity.class);
                        startActivity(intent);
                        MobclickAgentUtils.onEvent(getContext(), "home_feedback");
                    }
                });

        // Adds the column fragment into fl_column. commit runs asynchronously, so the grid appears
        // after the transaction executes.
        this.getChildFragmentManager().beginTransaction().add(R.id.fl_column, homePageColumnFragment).commit();
    }

    /**
     * Sets up a horizontal strip. The adapter set here is the one the coin callback casts and
     * fills.
     */
    private void initCoin() {
        LinearLayoutManager ms = new LinearLayoutManager(getContext());
        ms.setOrientation(LinearLayoutManager.HORIZONTAL);
        HomePageCoinAdapter homePageCoinAdapter = new HomePageCoinAdapter(getContext());
        rvCoin.setLayoutManager(ms);
        rvCoin.setAdapter(homePageCoinAdapter);
    }

    /**
     * Builds the four chart tabs with a fresh adapter. This runs from initView and again on every
     * pull-to-refresh.
     */
    private void initCharts() {
        List<Fragment> fragmentList = new ArrayList();
        List<String> titleList = new ArrayList<>();

        Bundle risingArgs = new Bundle();
        final HomePageUpDownChartsFragment risingFragment = new HomePageUpDownChartsFragment();
        risingArgs.putBoolean("ll_rate", false);
        risingArgs.putBoolean("ll_price", false);
        risingArgs.putBoolean("ll_name", false);
        risingArgs.putString("select", "change1d");
        // The rising and falling tabs share every argument except orderby, which is "-1" here and
        // "1" for the falling tab.
        risingArgs.putString("orderby", "-1");
        risingArgs.putInt("size", 10);
        risingArgs.putBoolean("EnablePureScrollMode", true);
        risingArgs.putString("limitMarket", "200");
        risingArgs.putBoolean("isAutoFreshData", true);
        risingFragment.setArguments(risingArgs);
        risingFragment.setMoreOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomePageChartsActivity.class);
                // The index passed to HomePageChartsActivity matches this tab's position (0 to 3),
                // as do the other three More handlers.
                intent.putExtra("index", 0);
                startActivity(intent);
                MobclickAgentUtils.onEvent(getContext(), "home_risingList_more");
            }
        });

        Bundle fallingArgs = new Bundle();
        final HomePageUpDownChartsFragment fallingFragment = new HomePageUpDownChartsFragment();
        fallingArgs.putBoolean("ll_rate", false);
        fallingArgs.putBoolean("ll_price", false);
        fallingArgs.putBoolean("ll_name", false);
        fallingArgs.putString("select", "change1d");
        fallingArgs.putString("orderby", "1");
        fallingArgs.putInt("size", 10);
        fallingArgs.putBoolean("EnablePureScrollMode", true);
        fallingArgs.putString("limitMarket", "200");
        fallingArgs.putBoolean("isAutoFreshData", true);
        fallingFragment.setArguments(fallingArgs);
        fallingFragment.setMoreOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomePageChartsActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
                MobclickAgentUtils.onEvent(getContext(), "home_declineList_more");
            }
        });

        Bundle flowArgs = new Bundle();
        final HomePageFlowFragment flowFragment = new HomePageFlowFragment();
        flowArgs.putBoolean("EnablePureScrollMode", true);
        flowArgs.putInt("size", 10);
        flowArgs.putBoolean("ll_netflow", false);
        flowArgs.putBoolean("ll_in_flow", false);
        flowArgs.putBoolean("ll_out_flow", false);
        flowArgs.putBoolean("isAutoFreshData", true);
        flowFragment.setArguments(flowArgs);
        flowFragment.setMoreOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomePageChartsActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                MobclickAgentUtils.onEvent(getContext(), "home_capitalFlowsList_more");
            }
        });

        Bundle dealArgs = new Bundle();
        final HomePageDealChartsFragment dealFragment = new HomePageDealChartsFragment();
        dealArgs.putInt("size", 10);
        dealArgs.putBoolean("canSort", false);
        dealArgs.putBoolean("getmore", true);
        dealArgs.putBoolean("PureScrollMode", true);
        dealArgs.putBoolean("isAutoFreshData", true);
        dealFragment.setArguments(dealArgs);
        dealFragment.setMoreOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), HomePageChartsActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
                MobclickAgentUtils.onEvent(getContext(), "home_transactionList_more");
            }
        });

        fragmentList.add(risingFragment);
        fragmentList.add(fallingFragment);
        fragmentList.add(flowFragment);
        fragmentList.add(dealFragment);

        titleList.add("涨幅榜");
        titleList.add("跌幅榜");
        titleList.add("资金流向");
        titleList.add("成交榜");

        NewsAdapter adapter = new NewsAdapter(getChildFragmentManager(), fragmentList, titleList);
        vpCharts.setAdapter(adapter);
        // Clearing the listeners before setupWithViewPager drops those left by an earlier call.
        // Without it, repeated refreshes would stack tab and analytics listeners.
        vpCharts.clearOnPageChangeListeners();
        xTabLayoutCharts.setupWithViewPager(vpCharts);
        vpCharts.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Logs one analytics event per selected tab; positions follow the order in which
                // the fragments were added above.
                switch (position) {
                    case 0:
                        MobclickAgentUtils.onEvent(getContext(), "home_risingList");
                        break;
                    case 1:
                        MobclickAgentUtils.onEvent(getContext(), "home_declineList");
                        break;
                    case 2:
                        MobclickAgentUtils.onEvent(getContext(), "home_capitalFlowsList");
                        break;
                    case 3:
                        MobclickAgentUtils.onEvent(getContext(), "home_transactionList");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests the coin strip data; the result goes to getQuotechangeOnNext.
     */
    private void getCoinData() {
        BlockccSubscriber subscriber = new BlockccSubscriber(getQuotechangeOnNext);
        HttpMethodsBlockCC.getInstance().getMarketPrice(subscriber, "10", "0", "marketCap", "-1", "0");
    }

    private void getHomePageFmData() {
        BlockccSubscriber subscriber = new BlockccSubscriber(getHomePageFmOnNext);
        HttpMethodsBlockCC.getInstance().getHomePageFmData(subscriber);
    }

    private void getHomePageChance() {
        BlockccSubscriber subscriber = new BlockccSubscriber(getHomePageChanceOnNext);
        // The response to this request chains getAdvertisement from its callback.
        HttpMethodsBlockCC.getInstance().getHomePageChance(subscriber,"0","5");
    }

    public void getAdvertisement() {
        BlockccSubscriber subscriber = new BlockccSubscriber(getAdvertisementOnNext);
        HttpMethodsBlockCC.getInstance().getHomePageAdvertisement(subscriber);
    }

    /**
     * Reached through HomePageFragment$$ViewBinder's debounced listeners for these two ids.
     */
    @OnClick({R.id.view_searchbackground, R.id.cv_fm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_searchbackground:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("InputNeedFocus",true);
                startActivity(intent);
                break;
            case R.id.cv_fm:
                MobclickAgentUtils.onEvent(getContext(), "home_morningNews");
                // The card plays or pauses only once an audio item with a from-id has loaded;
                // otherwise the click just logs the event.
                if (!Utils.isNull(fmData) && !Utils.isNull(fmData.getFromId())) {
                    if (!fmIsPlay) {
                        Track track = new Track();
                        if (!Utils.isNull(fmData.getFromId())) {
                            try {
                                // A from-id that fails to parse leaves the track without a data
                                // id, because the exception is swallowed.
                                track.setDataId(Long.valueOf(fmData.getFromId()));
                            } catch (Exception e) {
                            }
                        }
                        track.setTrackTitle(fmData.getTitle());
                        track.setKind("track");
                        List<Track> listTrack = new ArrayList<Track>();
                        listTrack.add(track);
                        // Plays a one-track list from index 0. The player listener then updates
                        // fmIsPlay and the icon.
                        mPlayerManager.playList(listTrack, 0);
                    } else mPlayerManager.pause();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getExRate(CurrencyRateAllMessageEvent messageEvent) {
        // Only the first CurrencyRateAllMessageEvent redraws the strip.
        if (!updateCurrencyRate) {
            rvCoin.getAdapter().notifyDataSetChanged();
            updateCurrencyRate = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent messageEvent) {
        // Every GlobalRateMessageEvent redraws the strip.
        rvCoin.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refresh() {
        // Scrolls to the top; autoRefresh then runs the OnRefreshListener set in initView.
        stickHeadScrollview.scrollTo(0, 0);
        srlOpportunity.autoRefresh();
    }
}
