/*
 * Hosts the market quotes screen, where three top labels switch between the coin, exchange and
 * future groups, and each group's displayed columns become a horizontal tab strip plus a ViewPager
 * of child fragments. Column lists come from LoginQuotationColumnDao or LocalQuotationColumnDao,
 * depending on login state. They are cached in coinList, exchangeList and futureList and refreshed
 * from the server by getOnlineQuotationColumn, whose response is written to the store and, for the
 * selected group, rebuilds the pages. topTextSelect sets topTextSelectType and group, which later
 * steps read to pick the list, the pager offset and the events. The column editor's result
 * rewrites the store, rebuilds the pages and reselects one, while the rate popup broadcasts
 * GlobalRateMessageEvent.
 */
package cc.block.one.fragment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CurrencyRateDao;
import cc.block.one.Dao.LocalQuotationColumnDao;
import cc.block.one.Dao.LoginQuotationColumnDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.MessageEvent.QuotationColumnMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.ItemSelectActivity;
import cc.block.one.activity.SearchActivity;
import cc.block.one.adapter.RateAdapter;
import cc.block.one.adapter.TabConditionAdapter;
import cc.block.one.adapter.viewpager.BlockccFragmentStatePagerAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.LocalQuotationColumnData;
import cc.block.one.data.LoginQuotationColumnData;
import cc.block.one.data.OnlineQuotationColumnData;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.Appmenu;
import cc.block.one.entity.BaseTotalInfo;
import cc.block.one.entity.CurrencyRate;
import cc.block.one.entity.MarketOptional;
import cc.block.one.entity.UpDownColor;
import cc.block.one.fragment.coin.ATHFragment;
import cc.block.one.fragment.coin.ConceptualPlateFragment;
import cc.block.one.fragment.coin.MarketCapFragment;
import cc.block.one.fragment.coin.MarketCoinContractFragment;
import cc.block.one.fragment.coin.MarketContractFragment;
import cc.block.one.fragment.coin.MarketExchangeContractFragment;
import cc.block.one.fragment.coin.MarketFlowFragment;
import cc.block.one.fragment.coin.MarketHotSearchFragment;
import cc.block.one.fragment.coin.MarketIEOFragment;
import cc.block.one.fragment.coin.MarketPlatformFragment;
import cc.block.one.fragment.coin.TurnOverFragment;
import cc.block.one.fragment.exchange.ExchangeFunsFragment;
import cc.block.one.fragment.exchange.ExchangeMarketFragment;
import cc.block.one.fragment.exchange.QuotesExchangeAllFragment;
import cc.block.one.fragment.homepage.HomePageDealChartsFragment;
import cc.block.one.fragment.homepage.HomePageUpDownChartsFragment;
import cc.block.one.fragment.newCoins.CoinMarketFragment;
import cc.block.one.fragment.optional.OptionalCoinFragment;
import cc.block.one.fragment.optional.OptionalExchangeFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.LogUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.ThreadPoolExecutorUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;
import cc.block.one.view.CommonPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 行情底部页面
 * 行情
 */

public class QuotesFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {

    /**
     * Every bound field is filled by QuotesFragment$$ViewBinder in onCreateView and set back to
     * null in onDestroyView; asynchronous callbacks check tv_rateup for null to tell whether the
     * views still exist.
     */
    @Bind(R.id.hd_vp)
    ViewPager mViewPager;
    @Bind(R.id.ll_coin)
    LinearLayout ll_coin;
    @Bind(R.id.ll_exchange)
    LinearLayout ll_exchange;
    @Bind(R.id.tv_rateup)
    TextView tv_rateup;
    @Bind(R.id.tv_exchange)
    TextView tv_exchange;
    @Bind(R.id.image_search)
    ImageView image_search;
    @Bind(R.id.ll_all)
    ConstraintLayout ll_all;
    @Bind(R.id.view_coin)
    View viewCoin;
    @Bind(R.id.view_exchange)
    View viewExchange;
    @Bind(R.id.view_contract)
    View viewContract;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.tv_contract)
    TextView tvContract;
    @Bind(R.id.ll_contract)
    LinearLayout llContract;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.rv_tab)
    RecyclerView rvTab;

    List<String> rateList = new ArrayList<>();
    List<String> title = new ArrayList<String>();
    List<Fragment> listFragment = new ArrayList<Fragment>();
    /**
     * Name of the selected display currency, static and therefore shared by every instance; read
     * from MainApplication when the class loads, again on each onResume, and overwritten when a
     * rate is picked in the popup.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    /**
     * Cached displayed columns per group, loaded lazily from the store by the set*Column methods
     * and replaced by updateDataIfDifferent, updateColumn and onActivityResult.
     */
    private List<QuotationColumnData> exchangeList;
    private List<QuotationColumnData> coinList;
    private List<QuotationColumnData> futureList;
    /**
     * Conversion factor for NUMBER_RATE computed by getTargetRate; starts at 1.0 and keeps its
     * previous value when no rate can be found.
     */
    private static Double selectNumberRate = 1.0;
    private ArrayList<String> contractTypeImgUrl;
    private ArrayList<String> contractTypeName;
    private ArrayList<String> contractTypeKey;
    /**
     * Rebuilt by each set*Column call over the shared title and listFragment lists; refresh asks
     * it for the page currently shown.
     */
    private BlockccFragmentStatePagerAdapter newsAdapter;
    /**
     * Response handlers created once in responseOnNext and wrapped in a fresh BlockccSubscriber
     * per request, so they must exist before any request is sent.
     */
    private SubscriberOnNextListener getOnlineQuotationColumnOnNext;
    private SubscriberOnNextListener saveQuotationColumnOnNext;
    private RateAdapter rateAdapter;
    List<Appmenu.ListBean> appMenu = new ArrayList<>();
    private List<MarketOptional.ListBean> dataList = new ArrayList<>();
    private int size = 18;
    private int page = 0;
    private boolean isCoinRefresh = true;
    private Subscriber getMarketTopOnNext;

    /**
     * Kept in step with topTextSelectType by topTextSelect: "coin" for 0, "exchange" for 1,
     * "future" for 2. Server column lists are applied to the pages only when their group equals
     * this value, and it also decides the pager offset and the extras passed to the editor and
     * search screens.
     */
    String group = "coin";
    /**
     * True once setColumn has built pages. While false, a matching server delivery calls
     * setColumn; while true, a logged-in delivery only rebuilds through updateDataIfDifferent and
     * a logged-out one changes nothing on screen.
     */
    Boolean isSetColumn = false;
    /**
     * -1 until setColumn runs for the first time, then 0 for coin, 1 for exchange, 2 for future;
     * onClick ignores every tap while it is -1.
     */
    private int topTextSelectType = -1;
    private SubscriberOnNextListener getCoinExchangeOnNext;
    private SubscriberOnNextListener getATHOnNext;
    private SubscriberOnNextListener getContractTypeOnNext;
    /**
     * Totals from getBaseTotalInfo shown in parentheses after the top labels; they stay empty
     * until that response succeeds, and topTextSelect then shows plain labels.
     */
    String coinCount = "";
    String exchangeCount = "";
    String contractCount = "";
    UpDownColor upDownColor = new UpDownColor();
    List<Appmenu.ListBean> marketTopList = new ArrayList<>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: views are bound before listeners are attached, EventBus registration and
        // the response handlers exist before the two requests start, and initView may already
        // build pages from stored columns before the server answers.
        View v = inflater.inflate(R.layout.fragment_newcoin_market, container, false);
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        responseOnNext();
        initData();
        initView();
        getOnlineQuotationColumn();
        coinExchangeInternet();
        return v;
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls every bound field and unregistering stops updateColumn and onRateChange
        // from reaching this fragment; requests still in flight can return later, which is why
        // their handlers check tv_rateup first.
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 动画效果
     */
    private void startAnimator() {
        // Produces values from 800 down to 0 over 3000 ms and passes each one to rvTab.scrollTo as
        // the horizontal offset; it is started only from the first-run branch of initViewPager.
        ValueAnimator mAnimator = ValueAnimator.ofInt(800, 0);
        mAnimator.setDuration(3000);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                rvTab.scrollTo((int) animation.getAnimatedValue(), 0);
            }
        });
        mAnimator.start();
    }

    private void initView() {
        // The rate button shows the name of the current global rate; onRateChange keeps it updated
        // afterwards.
        tvSetting.setText(MainApplication.getGlobalRate());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        rvTab.setLayoutManager(layoutManager);
        final TabConditionAdapter tabConditionAdapter = new TabConditionAdapter(getContext());
        tabConditionAdapter.setItemType(1);
        tabConditionAdapter.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int index) {
                // Tab positions map one to one onto pager positions, so indices outside the
                // adapter's count are ignored and tapping the tab already shown does nothing.
                if (index >= 0 && index < mViewPager.getAdapter().getCount()) {
                    if (mViewPager.getCurrentItem() != index) {
                        mViewPager.setCurrentItem(index);
                    }
                }
            }
        });
        rvTab.setAdapter(tabConditionAdapter);
        // Pages are built at once only if the store for the current login state already holds
        // columns; otherwise the first matching server delivery triggers setColumn.
        if (!UserLoginData.getInstance().isLogin() && !LocalQuotationColumnDao.getInstance().isNull()) {
            setColumn();
        } else if (UserLoginData.getInstance().isLogin() && !LoginQuotationColumnDao.getInstance().isNull()) {
            setColumn();
        }

    }

    private void setColumn() {
        isSetColumn = true;
        // With -1 no group has been chosen yet, and the case falls through into 0, so the first
        // build always uses the coin group.
        switch (topTextSelectType) {
            case -1:
                //设置默认选中币圈
            case 0:
                setCoinColumn();
                // Records the type and group and restyles the three labels after the pages for
                // that group are built.
                topTextSelect(0);
                break;
            case 1:
                setExchangeColumn();
                topTextSelect(1);
                break;
            case 2:
                setContractColumn();
                topTextSelect(2);
                break;
        }
    }

    public void initData() {
        // All six clickable header views share onClick, which dispatches on the view id; this runs
        // after ButterKnife.bind so the fields are already set.
        ll_coin.setOnClickListener(this);
        ll_exchange.setOnClickListener(this);
        llContract.setOnClickListener(this);
        image_search.setOnClickListener(this);
        ivSetting.setOnClickListener(this);
        tvSetting.setOnClickListener(this);
    }

    public void responseOnNext() {

        //获取栏目配置列表
        getOnlineQuotationColumnOnNext = new SubscriberOnNextListener<HttpResponse<OnlineQuotationColumnData>>() {
            // Converts the server response into the stored row type for the current login state on
            // a computation thread, then applies each group's list on the main thread.
            @Override
            public void onNext(final HttpResponse<OnlineQuotationColumnData> response) {
                //每项需做toXXXXData映射转换
                if (UserLoginData.getInstance().isLogin()) {
                    // The stored rows of all three groups are deleted before the new lists are
                    // written back one group at a time below.
                    LoginQuotationColumnDao.getInstance().deleteAll("future", "exchange", "coin");
                    // Emits three separate lists in a fixed order, coin, exchange, future, each
                    // delivered to the subscriber below on the main thread; a group the response
                    // does not carry is emitted as an empty list.
                    Observable.create(new Observable.OnSubscribe<List<LoginQuotationColumnData>>() {
                        @Override
                        public void call(Subscriber<? super List<LoginQuotationColumnData>> subscriber) {
                            List<LoginQuotationColumnData> dataList = new ArrayList<>();
                            if (!Utils.isNull(response.getData().getCoin())) {
                                for (OnlineQuotationColumnData.CoinBean data : response.getData().getCoin()) {
                                    dataList.add(data.toLoginQuotationColumnData());
                                }
                            }
                            subscriber.onNext(dataList);
                            dataList = new ArrayList<>();
                            if (!Utils.isNull(response.getData().getExchange())) {
                                //增加'全部'固定项目
                                LoginQuotationColumnData supplement = new LoginQuotationColumnData();
                                // The exchange group gets an extra first column, id
                                // FixedExchangeAll, shown by default at index 0; server exchange
                                // columns are then numbered from 1. Example: two server columns
                                // become indices 1 and 2 after it.
                                supplement.setColumnId("FixedExchangeAll");
                                supplement.setColumnName("全部");
                                supplement.setGroup("exchange");
                                supplement.setDefault(true);
                                supplement.setDisplay(true);
                                supplement.setIndex(0);
                                dataList.add(supplement);
                                int index = 1;
                                for (OnlineQuotationColumnData.ExchangeBean data : response.getData().getExchange()) {
                                    supplement = data.toLoginQuotationColumnData();
                                    supplement.setIndex(index++);
                                    dataList.add(supplement);
                                }
                            }
                            subscriber.onNext(dataList);
                            dataList = new ArrayList<>();
                            if (!Utils.isNull(response.getData().getFuture())) {
                                for (OnlineQuotationColumnData.FutureBean data : response.getData().getFuture()) {
                                    dataList.add(data.toLoginQuotationColumnData());
                                }
                            }
                            subscriber.onNext(dataList);
                        }
                    }).subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<List<LoginQuotationColumnData>>() {
                                @Override
                                public void call(List<LoginQuotationColumnData> loginQuotationColumnData) {
                                    // Lists that Utils.isNull rejects stop here, before get(0) is
                                    // read below.
                                    if (Utils.isNull(loginQuotationColumnData))
                                        return;
                                    // Each group is written separately; the group of the first
                                    // element tells which of the three lists this delivery is.
                                    LoginQuotationColumnDao.getInstance().updateData(loginQuotationColumnData);
                                    //仅当群组与当前选中的一致时才更新栏目
                                    if (loginQuotationColumnData.get(0).getGroup().equals(group) && tv_rateup != null) {
                                        // The first matching delivery builds the pages; later ones
                                        // rebuild only if the displayed column ids changed.
                                        if (!isSetColumn) {
                                            setColumn();
                                        } else {
                                            updateDataIfDifferent();
                                        }
                                    }
                                }
                            });

                } else {
                    // Logged out: the same three-list conversion into local rows, without deleting
                    // the stored rows first.
                    Observable.create(new Observable.OnSubscribe<List<LocalQuotationColumnData>>() {
                        @Override
                        public void call(Subscriber<? super List<LocalQuotationColumnData>> subscriber) {
                            List<LocalQuotationColumnData> dataList = new ArrayList<>();
                            if (!Utils.isNull(response.getData().getCoin())) {
                                for (OnlineQuotationColumnData.CoinBean data : response.getData().getCoin()) {
                                    dataList.add(data.toLocalQuotationColumnData());
                                }
                            }
                            subscriber.onNext(dataList);
                            dataList = new ArrayList<>();
                            if (!Utils.isNull(response.getData().getExchange())) {
                                //增加'全部'固定项目
                                LocalQuotationColumnData supplement = new LocalQuotationColumnData();
                                supplement.setColumnId("FixedExchangeAll");
                                supplement.setColumnName("全部");
                                supplement.setGroup("exchange");
                                supplement.setDefault(true);
                                supplement.setDisplay(true);
                                supplement.setIndex(0);
                                dataList.add(supplement);
                                int index = 1;
                                for (OnlineQuotationColumnData.ExchangeBean data : response.getData().getExchange()) {
                                    supplement = data.toLocalQuotationColumnData();
                                    supplement.setIndex(index++);
                                    dataList.add(supplement);
                                }
                            }
                            subscriber.onNext(dataList);
                            dataList = new ArrayList<>();
                            if (!Utils.isNull(response.getData().getFuture())) {
                                for (OnlineQuotationColumnData.FutureBean data : response.getData().getFuture()) {
                                    dataList.add(data.toLocalQuotationColumnData());
                                }
                            }
                            subscriber.onNext(dataList);
                        }
                    }).subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<List<LocalQuotationColumnData>>() {
                                @Override
                                public void call(List<LocalQuotationColumnData> localQuotationColumnData) {
                                    if (Utils.isNull(localQuotationColumnData))
                                        return;
                                    // The store receives each list together with its group; unlike
                                    // the logged-in path, pages already built are left as they
                                    // are.
                                    LocalQuotationColumnDao.getInstance().onlineUpdateLocal(localQuotationColumnData,
                                            localQuotationColumnData.get(0).getGroup());
                                    // Pages are built only when none have been built yet, the
                                    // views still exist, and the delivered group is the selected
                                    // one.
                                    if (!isSetColumn && tv_rateup != null) {
                                        //仅当群组与点击的一致时才进行更新
                                        if (localQuotationColumnData.get(0).getGroup().equals(group)) {
                                            setColumn();
                                        }
                                    }

                                }
                            });
                }
            }

            @Override
            public void onError(Throwable e) {

            }

        };
        //获取交易总量
        getCoinExchangeOnNext = new SubscriberOnNextListener<HttpResponse<BaseTotalInfo>>() {
            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }

            @Override
            public void onNext(HttpResponse<BaseTotalInfo> data) {
                // Code 0 is treated as success; the coin and exchange totals are also written to
                // preferences as total_coin and total_exchange, while the future total is only
                // kept in memory.
                if (data.getCode() == 0) {
                    coinCount = data.getData().getActive_cryptocurrencies();
                    exchangeCount = data.getData().getActive_exchange();
                    contractCount = data.getData().getActive_future();
                    SharedPreferences.getInstance().putString("total_coin", coinCount);
                    SharedPreferences.getInstance().putString("total_exchange", exchangeCount);
                    // Re-renders the labels with the new counts for the current type;
                    // topTextSelect returns at once while the type is still -1.
                    if (tv_rateup != null) {
                        topTextSelect(topTextSelectType);
                    }
                }
            }
        };
        //保存用户栏目配置
        saveQuotationColumnOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse data) {
                data.getCode().intValue();
            }

            @Override
            public void onError(Throwable e) {
                LogUtils.e(QuotesFragment.class.getName() + ":saveQuotationColumnOnNext");
            }
        };
    }

    //设置币圈栏目
    private void setCoinColumn() {
        // The store is read only when nothing is cached, so a cached list is used until another
        // method replaces it.
        if (Utils.isNull(coinList)) {
            if (UserLoginData.getInstance().isLogin()) {
                coinList = LoginQuotationColumnDao.getInstance().getCoinColumnByDisplay(true);
            } else {
                coinList = LocalQuotationColumnDao.getInstance().getCoinColumnByDisplay(true);
            }
        }
        // With no columns the method returns before clearing anything, leaving the current pages
        // and tabs in place.
        if (Utils.isNull(coinList))
            return;
        title.clear();
        listFragment.clear();
        // Page 0 is always the optional-coin page, so configured columns start at pager position
        // 1; the tab list below mirrors this with its own leading entry.
        title.add("自选");
        listFragment.add(new OptionalCoinFragment());
        // Each known column id selects a dedicated fragment; any other column becomes a
        // CoinMarketFragment only if it has an _id, and otherwise adds no page.
        for (QuotationColumnData data : coinList) {
            //市值
            if (data.getColumnId().equals("|coin:market-cap")) {
                title.add(data.getColumnName());
                listFragment.add(new MarketCapFragment());
                //代币分类
            } else if (data.getColumnId().equals("|coin:platform-coin")) {
                title.add(data.getColumnName());
                listFragment.add(new MarketPlatformFragment());
                //IEO
            } else if (data.getColumnId().equals("|coin:ieo")) {
                title.add(data.getColumnName());
                listFragment.add(new MarketIEOFragment());
                //资金流
            } else if (data.getColumnId().equals("|coin:memory-flow")) {
                title.add(data.getColumnName());
                listFragment.add(new MarketFlowFragment());
                //换手率
            } else if (data.getColumnId().equals("|coin:turnover-rate")) {
                title.add(data.getColumnName());
                listFragment.add(new TurnOverFragment());
                //历史最高
            } else if (data.getColumnId().equals("|coin:history-highest")) {
                title.add(data.getColumnName());
                listFragment.add(new ATHFragment());
                //概念板块
            } else if (data.getColumnId().equals("|coin:concept")) {
                title.add(data.getColumnName());
                listFragment.add(new ConceptualPlateFragment());
                //热点搜索
            } else if (data.getColumnId().equals("|coin:hot-search")) {
                title.add(data.getColumnName());
                listFragment.add(new MarketHotSearchFragment());
                //24H涨幅榜
            } else if (data.getColumnId().equals("|coin:increase-rate")) {
                title.add(data.getColumnName());
                // The increase and decrease columns share HomePageUpDownChartsFragment with the
                // same arguments except orderby, which is -1 here and 1 for the decrease column.
                Bundle bundle = new Bundle();
                HomePageUpDownChartsFragment homePageUpDownChartsFragment = new HomePageUpDownChartsFragment();
                bundle.putString("select", "change1d");
                bundle.putString("orderby", "-1");
                bundle.putInt("size", 20);
                bundle.putBoolean("ll_rate", false);
                bundle.putBoolean("ll_price", false);
                bundle.putBoolean("ll_name", false);
                bundle.putString("limitMarket", "200");
                homePageUpDownChartsFragment.setArguments(bundle);
                listFragment.add(homePageUpDownChartsFragment);
                //24H跌幅榜
            } else if (data.getColumnId().equals("|coin:decrease-rate")) {
                title.add(data.getColumnName());
                Bundle bundle = new Bundle();
                HomePageUpDownChartsFragment homePageUpDownChartsFragment = new HomePageUpDownChartsFragment();
                bundle.putString("select", "change1d");
                bundle.putString("orderby", "1");
                bundle.putInt("size", 20);
                bundle.putBoolean("ll_rate", false);
                bundle.putBoolean("ll_price", false);
                bundle.putBoolean("ll_name", false);
                bundle.putString("limitMarket", "200");
                homePageUpDownChartsFragment.setArguments(bundle);
                listFragment.add(homePageUpDownChartsFragment);
                //24H成交额榜
            } else if (data.getColumnId().equals("|coin:deal")) {
                title.add(data.getColumnName());
                Bundle bundle = new Bundle();
                HomePageDealChartsFragment homePageDealChartsFragment = new HomePageDealChartsFragment();
                bundle.putInt("size", 20);
                bundle.putBoolean("canSort", false);
                bundle.putBoolean("getmore", false);
                bundle.putBoolean("PureScrollMode", false);
                homePageDealChartsFragment.setArguments(bundle);
                listFragment.add(homePageDealChartsFragment);
            } else {

                // Columns without an _id get no page and no title.
                if (!Utils.isNull(data.get_id())) {
                    title.add(data.getColumnName());
                    CoinMarketFragment coinMarketFragment = new CoinMarketFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("CoinId", data.getId());
                    bundle.putBoolean("enableRefresh", true);
                    coinMarketFragment.setArguments(bundle);
                    listFragment.add(coinMarketFragment);
                }
            }

        }
        ((TabConditionAdapter) rvTab.getAdapter()).getDataList().clear();
        //列表中需要显示自选
        QuotationColumnData data = new QuotationColumnData();
        // The placeholder carries only the name, giving the tab list the same leading slot as the
        // pager's optional page so tab index and pager index line up.
        data.setColumnName("自选");
        ((TabConditionAdapter) rvTab.getAdapter()).getDataList().add(data);
        ((TabConditionAdapter) rvTab.getAdapter()).getDataList().addAll(coinList);
        rvTab.getAdapter().notifyDataSetChanged();

        // A new adapter is created on every rebuild over the shared title and listFragment lists,
        // which were cleared and refilled above.
        newsAdapter = new BlockccFragmentStatePagerAdapter(getChildFragmentManager(), listFragment, title);
        initViewPager();
    }

    //设置交易所栏目
    public void setExchangeColumn() {
        // Same lazy load as setCoinColumn, reading the exchange columns instead.
        if (Utils.isNull(exchangeList)) {
            if (UserLoginData.getInstance().isLogin()) {
                exchangeList = LoginQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true);
            } else {
                exchangeList = LocalQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true);
            }
        }
        if (Utils.isNull(exchangeList))
            return;
        title.clear();
        listFragment.clear();
        title.add("自选");
        // Page 0 is OptionalExchangeFragment, so exchange columns also start at pager position 1.
        listFragment.add(new OptionalExchangeFragment());
        for (QuotationColumnData data : exchangeList) {
            //全部
            if (data.getColumnId().equals("FixedExchangeAll")) {
                title.add(data.getColumnName());
                listFragment.add(new QuotesExchangeAllFragment());
            } else if (data.getColumnId().equals("|exchange:memory-flow")) {
                title.add(data.getColumnName());
                listFragment.add(new ExchangeFunsFragment());
            } else if (!Utils.isNull(data.getName())) {
                Bundle bundle = new Bundle();
                bundle.putString("name", data.getName());
                bundle.putBoolean("enableRefresh", true);
                ExchangeMarketFragment exchangeMarketFragment = new ExchangeMarketFragment();
                exchangeMarketFragment.setArguments(bundle);
                title.add(data.getColumnName());
                listFragment.add(exchangeMarketFragment);
            }
        }
        ((TabConditionAdapter) rvTab.getAdapter()).getDataList().clear();
        //列表中需要显示自选
        QuotationColumnData data = new QuotationColumnData();
        data.setColumnName("自选");
        ((TabConditionAdapter) rvTab.getAdapter()).getDataList().add(data);
        ((TabConditionAdapter) rvTab.getAdapter()).getDataList().addAll(exchangeList);
        rvTab.getAdapter().notifyDataSetChanged();

        newsAdapter = new BlockccFragmentStatePagerAdapter(getChildFragmentManager(), listFragment, title);
        initViewPager();
    }

    private void setContractColumn() {
        if (Utils.isNull(futureList)) {
            if (UserLoginData.getInstance().isLogin()) {
                futureList = LoginQuotationColumnDao.getInstance().getContractColumnByDisplay(true);
            } else {
                futureList = LocalQuotationColumnDao.getInstance().getContractColumnByDisplay(true);
            }
        }
        if (Utils.isNull(futureList))
            return;
        // The future group has no leading optional page, so its columns start at pager position 0
        // and the tab list gets no placeholder.
        title.clear();
        listFragment.clear();
        for (QuotationColumnData data : futureList) {
            if (data.getColumnId().equals("|future:all")) {
                title.add(data.getColumnName());
                listFragment.add(new MarketContractFragment());
            } else if (!Utils.isNull(data.get_id())) {
                Bundle bundle = new Bundle();
                bundle.putString("_id", data.get_id());
                Fragment fragment;
                // A column whose model is Coin uses MarketCoinContractFragment and every other
                // model uses MarketExchangeContractFragment; both receive the column _id.
                if (data.getModel().equals("Coin")){
                    fragment = new MarketCoinContractFragment();
                } else {
                    fragment = new MarketExchangeContractFragment();
                }
                fragment.setArguments(bundle);
                title.add(data.getColumnName());
                listFragment.add(fragment);
            }
        }
        ((TabConditionAdapter) rvTab.getAdapter()).getDataList().clear();
        ((TabConditionAdapter) rvTab.getAdapter()).getDataList().addAll(futureList);
        rvTab.getAdapter().notifyDataSetChanged();

        newsAdapter = new BlockccFragmentStatePagerAdapter(getChildFragmentManager(), listFragment, title);
        initViewPager();
    }

    //初始化界面
    public void initViewPager() {
        try {
            // Keeps one page on each side alive; listeners are cleared first because every rebuild
            // adds another page listener, which would otherwise pile up.
            mViewPager.setOffscreenPageLimit(1);
            mViewPager.clearOnPageChangeListeners();
            mViewPager.setAdapter(newsAdapter);
            /*动画效果*/
            if (SharedPreferences.getInstance().getBoolean("FirstTimeOnResumeQuotesFragment", true)) {
                SharedPreferences.getInstance().putBoolean("FirstTimeOnResumeQuotesFragment", false);
                rvTab.setVisibility(View.INVISIBLE);
                // post waits until the tab strip has been laid out, then a further 100 ms passes
                // before the strip is shown and animated.
                rvTab.post(new Runnable() {
                    @Override
                    public void run() {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                rvTab.setVisibility(View.VISIBLE);
                                startAnimator();
                            }
                        }, 100);
                    }
                });
            }
            // For groups with a leading optional page, the first configured column at position 1
            // is selected instead of the optional page; the future group stays on position 0.
            if (group.equals("exchange") || group.equals("coin")) {
                ((TabConditionAdapter) rvTab.getAdapter()).selectPosition(1);
                rvTab.scrollToPosition(0);
                mViewPager.setCurrentItem(1);
            }
            //界面改变时候也改变栏目
            mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                    // Shifts the strip 20 px toward the start, then scrolls position i into view
                    // and highlights it in the adapter, keeping the tabs in step with swipes.
                    rvTab.scrollBy(-20, 0);
                    rvTab.scrollToPosition(i);
                    ((TabConditionAdapter) rvTab.getAdapter()).selectPosition(i);

                    // Events are keyed by raw page position: type 1 sends one event name with a
                    // type parameter for positions 0 to 3, any other type sends one event name per
                    // position 0 to 7; other positions send nothing.
                    if (topTextSelectType == 1) {
                        switch (i) {
                            case 0:
                                MobclickAgentUtils.onEvent(getContext(), "quote_exchange_exchangeType", "type", "spot");
                                break;
                            case 1:
                                MobclickAgentUtils.onEvent(getContext(), "quote_exchange_exchangeType", "type", "futures");
                                break;
                            case 2:
                                MobclickAgentUtils.onEvent(getContext(), "quote_exchange_exchangeType", "type", "mining");
                                break;
                            case 3:
                                MobclickAgentUtils.onEvent(getContext(), "quote_exchange_exchangeType", "type", "quote_exchange_capitalFlows");
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (i) {
                            case 0:
                                MobclickAgentUtils.onEvent(getContext(), "quote_coin_marketValue");
                                break;
                            case 1:
                                MobclickAgentUtils.onEvent(getContext(), "quote_coin_contract");
                                break;
                            case 2:
                                MobclickAgentUtils.onEvent(getContext(), "quote_coin_exchangeCoin");
                                break;
                            case 3:
                                MobclickAgentUtils.onEvent(getContext(), "quote_coin_IEO");
                                break;
                            case 4:
                                MobclickAgentUtils.onEvent(getContext(), "quote_coin_capitalFlows");
                                break;
                            case 5:
                                MobclickAgentUtils.onEvent(getContext(), "quote_coin_turnoveRate");
                                break;
                            case 6:
                                MobclickAgentUtils.onEvent(getContext(), "quote_coin_highest");
                                break;
                            case 7:
                                MobclickAgentUtils.onEvent(getContext(), "quote_coin_concept");
                                break;
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
        } catch (Exception e) {

        }
    }


    /**
     * Each call wraps the shared handler in a new subscriber, so a repeated call, as from
     * updateColumn, delivers its own full response.
     */
    private void getOnlineQuotationColumn() {
        //获取栏目列表，据此决定ViewPager的页面
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getOnlineQuotationColumnOnNext);
        HttpMethodsBlockCC.getInstance().getOnlineQuotationColumn(blockccSubscriber);
    }


    @Override
    public void onClick(View v) {
        // Every header tap is ignored until setColumn has chosen a type.
        if (topTextSelectType == -1)
            return;
        switch (v.getId()) {
            case R.id.ll_coin:
                // Switching group resets the pager to position 0, restyles the labels and sets
                // group, then rebuilds the pages for the new group.
                mViewPager.setCurrentItem(0);
                topTextSelect(0);
                MobclickAgentUtils.onEvent(getContext(), "quote_coin");
                setCoinColumn();
                break;
            case R.id.tv_setting:
                showPopupWindow(v);
                break;
            case R.id.iv_setting:
                // Collects the displayed and hidden columns of the current group from the store
                // for the login state, to hand both lists to the editor.
                ArrayList<QuotationColumnData> selectedList = new ArrayList<>();
                ArrayList<QuotationColumnData> unSelectedList = new ArrayList<>();
                if (UserLoginData.getInstance().isLogin()) {
                    switch (topTextSelectType) {
                        case 0:
                            selectedList.addAll(LoginQuotationColumnDao.getInstance().getCoinColumnByDisplay(true));
                            unSelectedList.addAll(LoginQuotationColumnDao.getInstance().getCoinColumnByDisplay(false));
                            break;
                        case 1:
                            selectedList.addAll(LoginQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true));
                            unSelectedList.addAll(LoginQuotationColumnDao.getInstance().getExchangeColumnByDisplay(false));
                            break;
                        case 2:
                            selectedList.addAll(LoginQuotationColumnDao.getInstance().getContractColumnByDisplay(true));
                            unSelectedList.addAll(LoginQuotationColumnDao.getInstance().getContractColumnByDisplay(false));
                            break;
                    }
                } else {
                    switch (topTextSelectType) {
                        case 0:
                            selectedList.addAll(LocalQuotationColumnDao.getInstance().getCoinColumnByDisplay(true));
                            unSelectedList.addAll(LocalQuotationColumnDao.getInstance().getCoinColumnByDisplay(false));
                            break;
                        case 1:
                            selectedList.addAll(LocalQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true));
                            unSelectedList.addAll(LocalQuotationColumnDao.getInstance().getExchangeColumnByDisplay(false));
                            break;
                        case 2:
                            selectedList.addAll(LocalQuotationColumnDao.getInstance().getContractColumnByDisplay(true));
                            unSelectedList.addAll(LocalQuotationColumnDao.getInstance().getContractColumnByDisplay(false));
                            break;
                    }
                }
                // Remembers the selected tab and its column id; onActivityResult uses them to
                // reselect a page after the editor closes.
                indexBeforeSetting = ((TabConditionAdapter) rvTab.getAdapter()).getSelectIndex();
                columnIdBeforeSetting = ((TabConditionAdapter) rvTab.getAdapter()).getDataList().get(indexBeforeSetting).getColumnId();

                Intent intent = new Intent(getContext(), ItemSelectActivity.class);
                intent.putParcelableArrayListExtra("selectedColumnsList", selectedList);
                intent.putParcelableArrayListExtra("unSelectedColumnsList", unSelectedList);
                // The exchange group passes position 0 and the future group passes canAdd false;
                // the group name itself is passed in every case.
                if (group.equals("exchange")) {
                    intent.putExtra("position", 0);
                }
                if (group.equals("future")) {
                    intent.putExtra("canAdd", false);
                }
                intent.putExtra("group", group);
                // Request code 1 is the only one onActivityResult handles.
                startActivityForResult(intent, 1);
                break;
            case R.id.ll_exchange:
                mViewPager.setCurrentItem(0);
                topTextSelect(1);
                MobclickAgentUtils.onEvent(getContext(), "quote_exchange");
                setExchangeColumn();
                break;
            case R.id.ll_contract:
                mViewPager.setCurrentItem(0);
                topTextSelect(2);
                setContractColumn();
                break;
            case R.id.image_search:
                Intent intent1 = new Intent(getContext(), SearchActivity.class);
                // From the exchange group the search screen is opened with tabIndex 1; other
                // groups pass no tab index.
                if (group.equals("exchange")) {
                    intent1.putExtra("tabIndex", 1);
                }
                startActivity(intent1);
                MobclickAgentUtils.onEvent(getContext(), "quote_search");
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateColumn(QuotationColumnMessageEvent event) {
        // Drops the built state and replaces all cached lists with empty ones, then re-requests
        // columns, so the next matching delivery goes through setColumn again.
        isSetColumn = false;
        coinList = new ArrayList<>();
        exchangeList = new ArrayList<>();
        futureList = new ArrayList<>();
        getOnlineQuotationColumn();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {
        // Receives events posted anywhere, including by this fragment's own rate popup, and only
        // updates the rate button label.
        tvSetting.setText(MainApplication.getGlobalRate());
    }


    @Override
    public void onResume() {
        super.onResume();
        //对于globalRate
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);

        resetTab();
    }


    @Override
    public void getTargetRate(String targetRateName) {
        // The stored rate is tried first; if the lookup returns null, getRate throws and the catch
        // falls back to the application's rate map, and with that map absent or empty the previous
        // value is kept.
        CurrencyRate currencyRate = CurrencyRateDao.getInstance().getCurrencyRate(targetRateName);
        try {
            selectNumberRate = currencyRate.getRate();
        } catch (Exception e) {
            if (MainApplication.getMapRateList() != null && MainApplication.getMapRateList().size() > 0) {
                selectNumberRate = (Double) MainApplication.getMapRateList().get(targetRateName);
            }
        }
    }

    public List<Appmenu.ListBean> getMarketTopList() {
        return marketTopList;
    }

    public void setMarketTopList(List<Appmenu.ListBean> marketTopList) {
        this.marketTopList = marketTopList;
    }

    public void topTextSelect(int type) {
        // -1 means no group is chosen yet, so neither the type, the group nor the labels change.
        if (type == -1)
            return;
        topTextSelectType = type;
        SpannableString ss_coin;
        SpannableString ss_exchange;
        SpannableString ss_contract;
        // Without a coin count all three labels are plain; with one, each label gets its count in
        // parentheses at 0.7 of the text size. Example: a four-character label with count 1234
        // becomes ten characters, and the span covers characters 4 to 10, the parenthesised count.
        if (coinCount.length() == 0) {
            ss_coin = new SpannableString(getResources().getString(R.string.coin));
            ss_exchange = new SpannableString(getResources().getString(R.string.marketexchange));
            ss_contract = new SpannableString(getResources().getString(R.string.contract));
        } else {
            ss_coin = new SpannableString(getResources().getString(R.string.coin) + "(" + coinCount + ")");
            ss_coin.setSpan(new RelativeSizeSpan((float) 0.7), getResources().getString(R.string.coin).length(), ss_coin.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss_exchange = new SpannableString(getResources().getString(R.string.marketexchange) + "(" + exchangeCount + ")");
            ss_exchange.setSpan(new RelativeSizeSpan((float) 0.7), getResources().getString(R.string.marketexchange).length(), ss_exchange.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ss_contract = new SpannableString(getResources().getString(R.string.contract) + "(" + contractCount + ")");
            ss_contract.setSpan(new RelativeSizeSpan((float) 0.7), getResources().getString(R.string.contract).length(), ss_contract.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The chosen label is 16 dip in TabSelectColor with its indicator view visible, and the
        // other two are 14 dip in TabUnSelectColor with their indicators gone; group is set in the
        // same step.
        switch (type) {
            case 0:
                group = "coin";
                tv_rateup.setText(ss_coin);
                tv_rateup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_rateup.setTextColor(AttrUtils.getValue(getContext(), R.attr.TabSelectColor));
                viewCoin.setVisibility(View.VISIBLE);
                tv_exchange.setText(ss_exchange);
                tv_exchange.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_exchange.setTextColor(AttrUtils.getValue(getContext(), R.attr.TabUnSelectColor));
                viewExchange.setVisibility(View.GONE);
                tvContract.setText(ss_contract);
                tvContract.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvContract.setTextColor(AttrUtils.getValue(getContext(), R.attr.TabUnSelectColor));
                viewContract.setVisibility(View.GONE);
                break;
            case 1:
                group = "exchange";
                tv_rateup.setText(ss_coin);
                tv_rateup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_rateup.setTextColor(AttrUtils.getValue(getContext(), R.attr.TabUnSelectColor));
                viewCoin.setVisibility(View.GONE);
                tv_exchange.setText(ss_exchange);
                tv_exchange.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tv_exchange.setTextColor(AttrUtils.getValue(getContext(), R.attr.TabSelectColor));
                viewExchange.setVisibility(View.VISIBLE);
                tvContract.setText(ss_contract);
                tvContract.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tvContract.setTextColor(AttrUtils.getValue(getContext(), R.attr.TabUnSelectColor));
                viewContract.setVisibility(View.GONE);
                break;
            case 2:
                group = "future";
                tv_rateup.setText(ss_coin);
                tv_rateup.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_rateup.setTextColor(AttrUtils.getValue(getContext(), R.attr.TabUnSelectColor));
                viewCoin.setVisibility(View.GONE);
                tv_exchange.setText(ss_exchange);
                tv_exchange.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                tv_exchange.setTextColor(AttrUtils.getValue(getContext(), R.attr.TabUnSelectColor));
                viewExchange.setVisibility(View.GONE);
                tvContract.setText(ss_contract);
                tvContract.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
                tvContract.setTextColor(AttrUtils.getValue(getContext(), R.attr.TabSelectColor));
                viewContract.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Uploads the selected group's column list on a pool thread. The list and group are read when
     * the task is queued, not when it runs. Only the logged-in path of onActivityResult calls this
     * method.
     */
    public void saveQuotationColumn() {
        final int saveType = topTextSelectType;
        final String saveGroup = group;
        final List<QuotationColumnData> saveList = saveType == 0 ? coinList : (saveType == 1 ? exchangeList : futureList);
        //非本线程
        ThreadPoolExecutorUtils.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                BlockccSubscriber blockccSubscriber = new BlockccSubscriber(saveQuotationColumnOnNext);
                // All three cases send the same request with the captured list and group; a type
                // outside 0 to 2 sends nothing.
                switch (saveType) {
                    case 0:
                        HttpMethodsBlockCC.getInstance().saveQuotationColumn(blockccSubscriber, saveList, saveGroup);
                        break;
                    case 1:
                        HttpMethodsBlockCC.getInstance().saveQuotationColumn(blockccSubscriber, saveList, saveGroup);
                        break;
                    case 2:
                        HttpMethodsBlockCC.getInstance().saveQuotationColumn(blockccSubscriber, saveList, saveGroup);
                        break;
                }
            }
        });
    }

    public void coinExchangeInternet() {
        // Requests the coin, exchange and future totals; getCoinExchangeOnNext stores them and
        // refreshes the label counts.
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getCoinExchangeOnNext);
        HttpMethodsBlockCC.getInstance().getBaseTotalInfo(blockccSubscriber);
    }

    @Override
    public void refresh() {
        if (Utils.listCanGetPosition(listFragment, mViewPager.getCurrentItem())) {
            // The pager's own page: after a rebuild it is the restored one, not listFragment's.
            Object page = newsAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
            // Only pages implementing ViewRefreshInterface are refreshed; any other page is left
            // alone.
            if (page instanceof ViewRefreshInterface)
                ((ViewRefreshInterface) page).refresh();
        }
    }

    //记录打开ItemSelectActivity之前所在的tab，返回时依此进行tab的重定位
    private int indexBeforeSetting = 0;
    //因为indexBeforeSetting可能超过返回后的列表的size，故也记录columnId进行确认
    private String columnIdBeforeSetting = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the editor's request code 1 with result code 1 is handled; any other result leaves
        // stores, caches and pages unchanged.
        if (1 != requestCode)
            return;
        if (1 == resultCode) {
            ArrayList<QuotationColumnData> selectedColumnsList = intent.getParcelableArrayListExtra("selectedColumnsList");
            ArrayList<QuotationColumnData> unSelectedColumnsList = intent.getParcelableArrayListExtra("unSelectedColumnsList");
            if (UserLoginData.getInstance().isLogin()) {
                List<LoginQuotationColumnData> loginQuotationColumnList = new ArrayList<>();
                int index = 0;
                // Indices restart at 0 for each list, so display order follows the editor's order:
                // shown columns get display true and indices 0 to n-1, hidden ones display false
                // and 0 to m-1.
                for (QuotationColumnData data : selectedColumnsList) {
                    data.setDisplay(true);
                    data.setIndex(index++);
                    loginQuotationColumnList.add(data.getLoginQuotationColumnData());
                }
                index = 0;
                for (QuotationColumnData data : unSelectedColumnsList) {
                    data.setDisplay(false);
                    data.setIndex(index++);
                    loginQuotationColumnList.add(data.getLoginQuotationColumnData());
                }
                // The combined list goes to the store for the current group; the cached list of
                // the selected type is then reloaded from the store and the pages rebuilt.
                LoginQuotationColumnDao.getInstance().initData(loginQuotationColumnList, group);
                switch (topTextSelectType) {
                    case 0:
                        coinList = LoginQuotationColumnDao.getInstance().getCoinColumnByDisplay(true);
                        setCoinColumn();
                        break;
                    case 1:
                        exchangeList = LoginQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true);
                        setExchangeColumn();
                        break;
                    case 2:
                        futureList = LoginQuotationColumnDao.getInstance().getContractColumnByDisplay(true);
                        setContractColumn();
                        break;
                }
                // Only logged-in changes are uploaded; the logged-out path keeps them in the local
                // store.
                saveQuotationColumn();
            } else {
                List<LocalQuotationColumnData> localQuotationColumnList = new ArrayList<>();
                int index = 0;
                for (QuotationColumnData data : selectedColumnsList) {
                    data.setDisplay(true);
                    data.setIndex(index++);
                    localQuotationColumnList.add(data.getLocalQuotationColumnData());
                }
                index = 0;
                for (QuotationColumnData data : unSelectedColumnsList) {
                    data.setDisplay(false);
                    data.setIndex(index++);
                    localQuotationColumnList.add(data.getLocalQuotationColumnData());
                }
                LocalQuotationColumnDao.getInstance().initData(localQuotationColumnList, group);
                switch (topTextSelectType) {
                    case 0:
                        coinList = LocalQuotationColumnDao.getInstance().getCoinColumnByDisplay(true);
                        setCoinColumn();
                        break;
                    case 1:
                        exchangeList = LocalQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true);
                        setExchangeColumn();
                        break;
                    case 2:
                        futureList = LocalQuotationColumnDao.getInstance().getContractColumnByDisplay(true);
                        setContractColumn();
                        break;
                }
            }

            // columnList is the freshly reloaded list of the selected type, walked below with the
            // same pager offset the set*Column methods use.
            List<QuotationColumnData> columnList = null;
            switch (topTextSelectType) {
                case 0:
                    columnList = coinList;
                    break;
                case 1:
                    columnList = exchangeList;
                    break;
                case 2:
                    columnList = futureList;
                    break;
            }


            int index;
            //关闭ItemSelectActivity后，根据排布情况进行重定位
            //依次判断lastAddColumnId/columnIdBeforeSetting/indexBeforeSetting是否合理
            String lastAddColumnId = intent.getStringExtra("lastAddColumnId");
            // Reselection tries, in order, the column last added in the editor, then the column
            // selected before opening it, then the old index.
            if (!Utils.isNull(lastAddColumnId)) {
                // Starts at 1 for coin and exchange to skip the optional page, at 0 for future.
                // Example: in the coin group a match at list position 2 selects pager position 3.
                index = group.equals("exchange") || group.equals("coin") ? 1 : 0;
                for (QuotationColumnData data : columnList) {
                    if (data.getColumnId().equals(lastAddColumnId)) {
                        mViewPager.setCurrentItem(index);
                        return;
                    }
                    index++;
                }
            }
            //按打开设置前所在栏目的columnId重定位
            index = group.equals("exchange") || group.equals("coin") ? 1 : 0;
            for (QuotationColumnData data : columnList) {
                if (data.getColumnId().equals(columnIdBeforeSetting)) {
                    mViewPager.setCurrentItem(index);
                    return;
                }
                index++;
            }
            //以上情况均未发现
            if (indexBeforeSetting > columnList.size()) {
                mViewPager.setCurrentItem(columnList.size() - 1);
            } else {
                mViewPager.setCurrentItem(indexBeforeSetting);
            }
        }
    }

    /**
     * Reloads the displayed columns of the selected group from the logged-in or local store and
     * rebuilds the pages only when their ids or order differ from the cached list.
     */
    private void updateDataIfDifferent() {
        if (UserLoginData.getInstance().isLogin()) {
            switch (topTextSelectType) {
                case 0:
                    List<QuotationColumnData> dataList = LoginQuotationColumnDao.getInstance().getCoinColumnByDisplay(true);
                    if (checkDifferentById(coinList, dataList)) {
                        coinList = dataList;
                        setCoinColumn();
                    }
                    break;
                case 1:
                    dataList = LoginQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true);
                    if (checkDifferentById(exchangeList, dataList)) {
                        exchangeList = dataList;
                        setExchangeColumn();
                    }
                    break;
                case 2:
                    dataList = LoginQuotationColumnDao.getInstance().getContractColumnByDisplay(true);
                    if (checkDifferentById(futureList, dataList)) {
                        futureList = dataList;
                        setContractColumn();
                    }
                    break;
            }
        } else {
            switch (topTextSelectType) {
                case 0:
                    List<QuotationColumnData> dataList = LocalQuotationColumnDao.getInstance().getCoinColumnByDisplay(true);
                    if (checkDifferentById(coinList, dataList)) {
                        coinList = dataList;
                        setCoinColumn();
                    }
                    break;
                case 1:
                    dataList = LocalQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true);
                    if (checkDifferentById(exchangeList, dataList)) {
                        exchangeList = dataList;
                        setExchangeColumn();
                    }
                    break;
                case 2:
                    dataList = LocalQuotationColumnDao.getInstance().getContractColumnByDisplay(true);
                    if (checkDifferentById(futureList, dataList)) {
                        futureList = dataList;
                        setContractColumn();
                    }
                    break;
            }
        }
    }

    /**
     * Compares by columnId only, position by position. Example: [a, b] and [a, c] differ at index
     * 1, lists of different length differ at once, and the same ids in the same order count as
     * equal even if names changed.
     */
    private Boolean checkDifferentById(List<QuotationColumnData> dataList1, List<QuotationColumnData> dataList2) {
        if (dataList1.size() != dataList2.size()) {
            return true;
        }
        for (int i = 0; i < dataList1.size(); i++) {
            if (!dataList1.get(i).getColumnId().equals(dataList2.get(i).getColumnId())) {
                return true;
            }
        }
        return false;
    }

    private void showPopupWindow(View anchor) {
        CommonPopupWindow window = new CommonPopupWindow(getContext(), R.layout.pop_window_exchange_rate, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, 0.5f) {
            @Override
            protected void initView() {
                // A tap on the popup's root view dismisses it; the grid inside lists the available
                // currencies.
                final View view = getContentView();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
                final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.bottom_RecycleListView);
                final GridLayoutManager layoutManager = new GridLayoutManager(QuotesFragment.this.getContext(), 4);
                recyclerView.setLayoutManager(layoutManager);
                RateAdapter rateAdapter = new RateAdapter(QuotesFragment.this.getContext());
                List<String> rateList = new ArrayList<>();
                // Items are shown in the order of Utils.getRateArray, four per row.
                String[] l = Utils.getRateArray();
                for (String aL : l) {
                    rateList.add(aL);
                }
                rateAdapter.setLayoutType(1);
                rateAdapter.setDataList(rateList);
                rateAdapter.notifyDataSetChanged();
                rateAdapter.setmItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(View view, int postion) {
                        Toast.makeText(QuotesFragment.this.getContext(), QuotesFragment.this.getResources().getString(R.string.main_rate_open), Toast.LENGTH_SHORT).show();
                        // Picking a rate updates the static NUMBER_RATE and the application-wide
                        // rate, then recomputes selectNumberRate and notifies ViewDataUtils. It
                        // posts GlobalRateMessageEvent, which onRateChange here also receives, and
                        // finally closes the popup.
                        NUMBER_RATE = ((RateAdapter) recyclerView.getAdapter()).getDataList().get(postion);
                        MainApplication.setGlobalRate(((RateAdapter) recyclerView.getAdapter()).getDataList().get(postion));
                        getTargetRate(NUMBER_RATE);
                        ViewDataUtils.getInstance().onRateChange();
                        EventBus.getDefault().post(new GlobalRateMessageEvent(""));
                        getPopupWindow().dismiss();
                    }

                    @Override
                    public void onItemSpecialClick(View view, int postion, int TYPE) {

                    }
                });
                recyclerView.setAdapter(rateAdapter);
            }

            @Override
            protected void initEvent() {
            }
        };
        CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow
                .LayoutGravity(129);
        layoutGravity.setHoriGravity(256);
        layoutGravity.setVertGravity(128);
        window.showBashOfAnchor(anchor, layoutGravity, 0, 0);
    }

    private void resetTab() {
    }

}
