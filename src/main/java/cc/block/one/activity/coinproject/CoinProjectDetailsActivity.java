/*
 * Shows the detail page of one coin project, fetched by the id in the launching intent, and lets a
 * logged-in user track or untrack it. onCreate binds the views, sets up four vertical lists and
 * then requests the project. The response listener fills the header, chooses a status fragment,
 * builds the rows of each section through the builder methods, feeds a local chart page and adds
 * one tab for each section that has content. Every builder reads the shared field data, so they
 * run only after a response has stored it. The bitmask itemCount and the array tabIndex record
 * which sections exist and where their tabs sit; the tab listener and the scroll listener read
 * them, with two flags, so scrolling and tab selection follow each other without looping.
 */
package cc.block.one.activity.coinproject;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.CoinProjectStareDao;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.adapter.coinproject.CoinProjectDetailsAdapter;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.customwebview.x5webview.X5WebViewClient;
import cc.block.one.data.CoinProjectDetailsAdapterData;
import cc.block.one.data.CoinProjectDetailsData;
import cc.block.one.data.CoinProjectDetailsTokenDistributionWebViewData;
import cc.block.one.data.CoinProjectStareData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.coinproject.CoinProjectDetailsStatusOneFragment;
import cc.block.one.fragment.coinproject.CoinProjectDetailsStatusTwoFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.StringUtils;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;
import cc.block.one.view.RecycleViewDivider;
import cc.block.one.view.StickHeadScrollView;

import com.androidkun.xtablayout.XTabLayout;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class CoinProjectDetailsActivity extends BaseActivity {
    /**
     * Project id from the intent's "id" extra. Both the first details request and the one made in
     * onResume send it, so it must be set before either runs.
     */
    String id;
    /**
     * Read from the intent's "isStare" extra in initData. The follow button is driven by
     * data.isStare() from the server response, not by this field.
     */
    Boolean isStare = false;
    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Bind(R.id.stickHead_scrollview)
    StickHeadScrollView stickHeadScrollview;
    @Bind(R.id.iv_add)
    ImageView ivAdd;
    @Bind(R.id.tv_follow)
    TextView tvFollow;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.recycler_view_two)
    RecyclerView recyclerViewTwo;
    @Bind(R.id.recycler_view_three)
    RecyclerView recyclerViewThree;
    @Bind(R.id.recycler_view_four)
    RecyclerView recyclerViewFour;
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.fragment_publicinformation)
    FrameLayout fragmentPublicinformation;
    @Bind(R.id.xtablayout)
    XTabLayout xTabLayout;
    @Bind(R.id.nestedscrollview)
    StickHeadScrollView nestedscrollview;

    /**
     * Glide placeholder and error options plus a fit-centre and rounded-corner transformation,
     * both built in initData. The header image in the response listener takes its options from
     * GlideUtils instead.
     */
    RequestOptions options;
    MultiTransformation multi;

    @Bind(R.id.cardView)
    CardView cardView;
    @Bind(R.id.costraintlayout)
    ConstraintLayout costraintlayout;
    /**
     * Latest project details from the server. The builder methods, the tab and scroll listeners
     * and the click handlers all read it. Both response listeners replace it, so after the first
     * request and the onResume request have both answered, it holds whichever arrived last.
     */
    CoinProjectDetailsData data;
    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.tv_x5WebViewtitle)
    TextView tvX5WebViewtitle;
    @Bind(R.id.x5WebView)
    X5WebView x5WebView;
    @Bind(R.id.view_nameline)
    View viewNameline;
    @Bind(R.id.view_tabline)
    View viewTabline;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.view_webview_top)
    View viewWebviewTop;
    @Bind(R.id.view_recycler_view_two_top)
    View viewRecyclerViewTwoTop;
    @Bind(R.id.view_recythree_top)
    View viewRecythreeTop;
    @Bind(R.id.tv_top_name)
    TextView tvTopName;
    @Bind(R.id.view_topline)
    View viewTopline;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    /**
     * Callbacks wrapped in a new BlockccSubscriber for each request. They are created in
     * initOnNext, which must run before any request is sent or the subscriber would wrap null.
     */
    private SubscriberOnNextListener getCoinProjectDetailsOnNext;
    private SubscriberOnNextListener getCoinProjectStareChangeOnNext;

    /**
     * Set just before the scroll listener selects a tab in code. onTabSelected sees it, clears it
     * and returns, so a selection that came from scrolling does not start a second smooth scroll.
     */
    Boolean nestedscrollviewSelectXtablayout = false;// 判断是不是nestedscrollview操作的xtablayout
    /**
     * Set after a tab click starts a smooth scroll. While it is true, the scroll listener does not
     * reselect tabs for the sections passed on the way. It is cleared once the scroll position
     * lies in the region whose tab is already selected.
     */
    Boolean xtablayoutSelect = false;// 判断是不是xtablayout点击的 滚动nestedscrollview
    /**
     * Bit 0x01 is overview, 0x02 token economy, 0x04 team and 0x08 road map. Each bit is OR'd in
     * while the response is processed, and onRefresh resets it to 0.
     */
    int itemCount = 0;// 判断xtablayout显示哪几个
    /**
     * Tab position of each section, in the order overview, token economy, team, road map. For
     * example, with itemCount 0x0B (no team) the tabs are overview 0, token economy 1, road map 2,
     * so tabIndex becomes {0, 1, 0, 2}, and the unused team slot stays 0.
     */
    int[] tabIndex = new int[]{0, 0, 0, 0};// xtablayout显示
    /**
     * Used only by onResume's request. It refreshes data and the follow button and leaves the
     * lists, fragment and tabs alone.
     */
    private SubscriberOnNextListener getCoinProjectStareOnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_coinproject_details);
        ButterKnife.bind(this);
        //给标题栏留出高度，不同屏幕高度不同
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
        stickHeadScrollview.resetHeight(xTabLayout, nestedscrollview);

        // The order matters. initData supplies the id, initOnNext creates the listener the request
        // subscriber wraps, and initView installs the CoinProjectDetailsAdapter instances that the
        // response listener casts getAdapter() to. Only then can getGetCoinProjectDetails start
        // the request.
        initData();
        initOnNext();
        initView();
        getGetCoinProjectDetails();
    }

    private void initData() {
        // The id is passed unchanged to the details request. If the extra is absent it is null,
        // and the request is sent with null.
        id = getIntent().getStringExtra("id");
        isStare = getIntent().getBooleanExtra("isStare", false);

        // The rounded-corner radius is 10 with a margin of 0 on every corner, applied after
        // FitCenter scales the image inside its bounds.
        multi = new MultiTransformation<>(
                new FitCenter(),
                new RoundedCornersTransformation(10, 0, RoundedCornersTransformation.CornerType.ALL));
        // The default coin image stands in while an image loads and again if the load fails.
        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .error(R.mipmap.default_coin);

    }

    private void initOnNext() {

        // Handles the main details response and fills the whole page from it. It also runs again
        // after every pull-to-refresh, because onRefresh calls getGetCoinProjectDetails.
        getCoinProjectDetailsOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectDetailsData>>() {
            @Override
            public void onNext(HttpResponse<CoinProjectDetailsData> coinProjectHttpResponse) {
                // The refresh header is closed before anything else, so it also closes when the
                // response carries no data.
                smartRefreshLayout.finishRefresh();
                // With no data in the response nothing else changes. After a pull-to-refresh this
                // leaves the tab strip empty, because onRefresh has already removed the tabs.
                if (!Utils.isNull(coinProjectHttpResponse.getData())) {
                    data = coinProjectHttpResponse.getData();
                    //布局数据
                    if (!Utils.isNull(data.getSymbol())) {
                        // The symbol fills both the top bar name and the page title. If it is
                        // null, both keep their previous text.
                        tvTopName.setText(data.getSymbol());
                        tvTitle.setText(data.getSymbol());

                    }
                    //图片
                    if (!Utils.isNull(data.getImgUrl())) {
                        // The header image loads through Glide. The placeholder and error image
                        // come from the theme attribute Img_Coin_Default, resolved by AttrUtils,
                        // so it follows the current theme.
                        new GlideUtils().with(CoinProjectDetailsActivity.this).load(data.getImgUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(AttrUtils.getResourceId(CoinProjectDetailsActivity.this, R.attr.Img_Coin_Default))).into(ivTitle);
                    }
                    //币名
                    if (!Utils.isNull(data.getName())) {
                        tvSubhead.setText(data.getName());
                    }
                    // In every branch below, the fragment receives the whole project as Gson JSON
                    // under the key "data" and is added into fragment_publicinformation with the
                    // tag "f1".
                    Bundle bundle = new Bundle();

                    // Statuses 1, 2, 3, 5 and 7 show CoinProjectDetailsStatusOneFragment, and 6
                    // shows CoinProjectDetailsStatusTwoFragment. Status 4 picks between the two by
                    // market time. Any other value adds no fragment and leaves the status text as
                    // it was.
                    switch (data.getStatus_admin()) {
                        case 1://Preheating
                            tvStatus.setText(getResources().getString(R.string.Preheating));
                            //获取内容
                            bundle.putString("data", new Gson().toJson(data));
                            CoinProjectDetailsStatusOneFragment coinProjectDetailsStatusOneFragment = new CoinProjectDetailsStatusOneFragment();
                            coinProjectDetailsStatusOneFragment.setArguments(bundle);
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fragment_publicinformation, coinProjectDetailsStatusOneFragment, "f1")
                                    .commit();
                            break;
                        case 2://Purchase
                            tvStatus.setText(getResources().getString(R.string.Purchase));
                            //获取内容
                            bundle.putString("data", new Gson().toJson(data));
                            coinProjectDetailsStatusOneFragment = new CoinProjectDetailsStatusOneFragment();
                            coinProjectDetailsStatusOneFragment.setArguments(bundle);
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fragment_publicinformation, coinProjectDetailsStatusOneFragment, "f1")
                                    .commit();

                            break;
                        case 3://Fundraising
                            tvStatus.setText(getResources().getString(R.string.Fundraising));
                            //获取内容
                            bundle.putString("data", new Gson().toJson(data));
                            coinProjectDetailsStatusOneFragment = new CoinProjectDetailsStatusOneFragment();
                            coinProjectDetailsStatusOneFragment.setArguments(bundle);
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fragment_publicinformation, coinProjectDetailsStatusOneFragment, "f1")
                                    .commit();
                            break;
                        case 4://End of fundraising
                            tvStatus.setText(getResources().getString(R.string.EndOfFundraising));
                            // The listing time is compared with the device clock in epoch
                            // milliseconds. A project whose fundraising has ended and whose market
                            // time is now or earlier gets the second fragment. One with no market
                            // time, or a later one, still gets the first.
                            if ((!Utils.isNull(data.getMarket_time()) && data.getMarket_time() <= Calendar.getInstance().getTimeInMillis())) {
                                //获取内容
                                bundle.putString("data", new Gson().toJson(data));
                                CoinProjectDetailsStatusTwoFragment coinProjectDetailsStatusTwoFragment = new CoinProjectDetailsStatusTwoFragment();
                                coinProjectDetailsStatusTwoFragment.setArguments(bundle);
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .add(R.id.fragment_publicinformation, coinProjectDetailsStatusTwoFragment, "f1")
                                        .commit();
                            } else {
                                //获取内容
                                bundle.putString("data", new Gson().toJson(data));
                                coinProjectDetailsStatusOneFragment = new CoinProjectDetailsStatusOneFragment();
                                coinProjectDetailsStatusOneFragment.setArguments(bundle);
                                getSupportFragmentManager()
                                        .beginTransaction()
                                        .add(R.id.fragment_publicinformation, coinProjectDetailsStatusOneFragment, "f1")
                                        .commit();
                            }
                            break;
                        case 5://To be listed
                            tvStatus.setText(getResources().getString(R.string.ToBeListed));
                            //获取内容
                            bundle.putString("data", new Gson().toJson(data));
                            coinProjectDetailsStatusOneFragment = new CoinProjectDetailsStatusOneFragment();
                            coinProjectDetailsStatusOneFragment.setArguments(bundle);
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fragment_publicinformation, coinProjectDetailsStatusOneFragment, "f1")
                                    .commit();
                            break;
                        case 6://Public listed
                            tvStatus.setText(getResources().getString(R.string.PublicListed));

                            //获取内容
                            bundle.putString("data", new Gson().toJson(data));
                            CoinProjectDetailsStatusTwoFragment coinProjectDetailsStatusTwoFragment = new CoinProjectDetailsStatusTwoFragment();
                            coinProjectDetailsStatusTwoFragment.setArguments(bundle);
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fragment_publicinformation, coinProjectDetailsStatusTwoFragment, "f1")
                                    .commit();
                            break;
                        case 7://Financing failed
                            tvStatus.setText(getResources().getString(R.string.FinancingFailed));
                            //获取内容
                            bundle.putString("data", new Gson().toJson(data));
                            coinProjectDetailsStatusOneFragment = new CoinProjectDetailsStatusOneFragment();
                            coinProjectDetailsStatusOneFragment.setArguments(bundle);
                            getSupportFragmentManager()
                                    .beginTransaction()
                                    .add(R.id.fragment_publicinformation, coinProjectDetailsStatusOneFragment, "f1")
                                    .commit();
                            break;

                    }

                    // The button appears only once data exists. A tracked project shows grey
                    // "Tracked" styling with the add icon hidden. An untracked one shows orange
                    // "Track" styling with the icon shown. The same two styles are repeated in the
                    // onResume listener and the click handler.
                    tvFollow.setVisibility(View.VISIBLE);
                    if (data.isStare()) {
                        tvFollow.setBackground(getResources().getDrawable(R.drawable.app_background_frame_gray_five));
                        ivAdd.setVisibility(View.GONE);
                        tvFollow.setText(getResources().getString(R.string.Tracked));
                        tvFollow.setTextColor(getResources().getColor(R.color.gray_2));
                    } else {
                        tvFollow.setBackground(getResources().getDrawable(R.drawable.app_background_frame_orange_three));
                        ivAdd.setVisibility(View.VISIBLE);
                        tvFollow.setText(getResources().getString(R.string.Track));
                        tvFollow.setTextColor(getResources().getColor(R.color.orange_1));
                    }

                    // List for the first RecyclerView. getOverview, getProjectConcept and
                    // getLinkIcon always return an object, so it gets at least three entries and
                    // bit 0x01 is always set. Only the rating block can be missing.
                    List<CoinProjectDetailsAdapterData> coinProjectDetailsAdapterOneData = new ArrayList<>();
                    CoinProjectDetailsAdapterData overview = getOverview();//overview
                    if (!Utils.isNull(overview)) {
                        coinProjectDetailsAdapterOneData.add(overview);
                    }
                    CoinProjectDetailsAdapterData projectConcept = getProjectConcept();//Project concept
                    if (!Utils.isNull(projectConcept)) {
                        coinProjectDetailsAdapterOneData.add(projectConcept);
                    }
                    CoinProjectDetailsAdapterData linkIcon = getLinkIcon();//LinkIcon
                    if (!Utils.isNull(linkIcon)) {
                        coinProjectDetailsAdapterOneData.add(linkIcon);
                    }
                    CoinProjectDetailsAdapterData ratingAgencies = getRatingAgencies();//RatingAgencies
                    if (!Utils.isNull(ratingAgencies)) {
                        coinProjectDetailsAdapterOneData.add(ratingAgencies);
                    }

                    if (coinProjectDetailsAdapterOneData.size() > 0) {
                        itemCount = itemCount | 0x01;
                    }

                    ((CoinProjectDetailsAdapter) recyclerView.getAdapter()).setListData(coinProjectDetailsAdapterOneData);
                    recyclerView.getAdapter().notifyDataSetChanged();

                    // Builds the JSON handed to the pie-chart page: locale "zh", the total token
                    // count, one crowd/value pair for each ratio entry and the theme name. The
                    // chart and its title appear only when coin_ratio is present.
                    CoinProjectDetailsTokenDistributionWebViewData coinProjectDetailsTokenDistributionWebViewData = new CoinProjectDetailsTokenDistributionWebViewData();
                    coinProjectDetailsTokenDistributionWebViewData.setLocale("zh");
                    coinProjectDetailsTokenDistributionWebViewData.setCoin_total(data.getCoin_total());
                    if (!Utils.isNull(data.getCoin_ratio())) {
                        for (CoinProjectDetailsData.CoinRatioBean coinRatio : data.getCoin_ratio()) {
                            CoinProjectDetailsTokenDistributionWebViewData.CoinRatioBean coinRatioBean = new CoinProjectDetailsTokenDistributionWebViewData.CoinRatioBean();
                            coinRatioBean.setCrowd(coinRatio.getCrowd());
                            coinRatioBean.setValue(coinRatio.getValue());
                            coinProjectDetailsTokenDistributionWebViewData.getCoin_ratio().add(coinRatioBean);
                        }
                        // The page gets "light" or "dark" to match the app theme, and the WebView
                        // background is set from the theme's activity background colour so the two
                        // match while loading.
                        coinProjectDetailsTokenDistributionWebViewData.setTheme(ThemeUtils.isThemeLight() ? "light" : "dark");
                        Gson gson = new Gson();
                        String s = gson.toJson(coinProjectDetailsTokenDistributionWebViewData);

                        // Subclass of the project's X5WebViewClient, built for this response so
                        // that its onPageFinished can read the JSON string s.
                        X5WebViewClient webViewClient = new X5WebViewClient(CoinProjectDetailsActivity.this, x5WebView) {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                super.onPageFinished(view, url);
                                // create is called only after the page has finished loading, so
                                // the local page's script is present when it runs. The JSON object
                                // literal is spliced directly into the javascript: URL as the
                                // argument.
                                x5WebView.loadUrl("javascript:create(" + s + ")");
                            }

                            @Override
                            public void showProgressDialog() {

                            }
                        };
                        // At this point this is the anonymous response listener, not the activity.
                        // That listener object is what page script can reach under the name
                        // JsToAndroid.
                        x5WebView.addJavascriptInterface(this, "JsToAndroid");
                        x5WebView.setWebViewClient(webViewClient);
                        x5WebView.setBackgroundColor(AttrUtils.getValue(CoinProjectDetailsActivity.this,R.attr.activityBackgroundColor));
                        x5WebView.loadUrl("file:///android_asset/projectPie.html");//file部分是固定的，Android要加载本地H5文件的格式，/android_asset/是放入本地H5文件的目录，projectPie.html是本地H5文件。
                    } else {
                        // Without ratio data the chart title and WebView are hidden. The tab
                        // listener and scroll listener then use recyclerViewTwo as the start of
                        // the token economy section.
                        tvX5WebViewtitle.setVisibility(View.GONE);
                        x5WebView.setVisibility(View.GONE);
                    }
                    // List for the second RecyclerView: one card for each public offering entry,
                    // then the private placement and seed round cards when those builders return
                    // non-null.
                    List<CoinProjectDetailsAdapterData> coinProjectDetailsAdapterTwoData = new ArrayList<>();
                    //Public offering
                    coinProjectDetailsAdapterTwoData.addAll(getPublicOffering());
                    // Unlike the other sections, this bit is set whether or not any public,
                    // private or seed data exists, so the token economy tab is always added.
                    itemCount = itemCount | 0x02;
                    //Private placement
                    CoinProjectDetailsAdapterData privatePlacement = getPrivatePlacement();
                    if (!Utils.isNull(privatePlacement)) {
                        coinProjectDetailsAdapterTwoData.add(privatePlacement);
                    }
                    //Seed wheel
                    CoinProjectDetailsAdapterData seedWheel = getSeedWheel();
                    if (!Utils.isNull(seedWheel)) {
                        coinProjectDetailsAdapterTwoData.add(seedWheel);
                    }

                    ((CoinProjectDetailsAdapter) recyclerViewTwo.getAdapter()).setListData(coinProjectDetailsAdapterTwoData);
                    recyclerViewTwo.getAdapter().notifyDataSetChanged();

                    // List for the third RecyclerView. Each team-related builder returns null when
                    // its source field is null, and bit 0x04 is set only if at least one of them
                    // returned data.
                    List<CoinProjectDetailsAdapterData> coinProjectDetailsAdapterThreeData = new ArrayList<>();

                    //Team introduction
                    CoinProjectDetailsAdapterData teamIntroduction = getTeamIntroduction();
                    if (!Utils.isNull(teamIntroduction)) {
                        coinProjectDetailsAdapterThreeData.add(teamIntroduction);
                    }
                    //Team member
                    CoinProjectDetailsAdapterData teamMember = getTeamMember();
                    if (!Utils.isNull(teamMember)) {
                        coinProjectDetailsAdapterThreeData.add(teamMember);
                    }
                    //Consultant
                    CoinProjectDetailsAdapterData counselor = getCounselor();
                    if (!Utils.isNull(counselor)) {
                        coinProjectDetailsAdapterThreeData.add(counselor);
                    }
                    //Investment agency
                    CoinProjectDetailsAdapterData investmentAgency = getInvestmentAgency();
                    if (!Utils.isNull(investmentAgency)) {
                        coinProjectDetailsAdapterThreeData.add(investmentAgency);
                    }
                    //Cooperation
                    CoinProjectDetailsAdapterData cooperation = getCooperation();
                    if (!Utils.isNull(cooperation)) {
                        coinProjectDetailsAdapterThreeData.add(cooperation);
                    }

                    if (coinProjectDetailsAdapterThreeData.size() > 0) {
                        itemCount = itemCount | 0x04;
                    }

                    ((CoinProjectDetailsAdapter) recyclerViewThree.getAdapter()).setListData(coinProjectDetailsAdapterThreeData);
                    recyclerViewThree.getAdapter().notifyDataSetChanged();

                    // List for the fourth RecyclerView. It holds at most the single road map item,
                    // and bit 0x08 is set only when getRoadMap returns one.
                    List<CoinProjectDetailsAdapterData> coinProjectDetailsAdapterFourData = new ArrayList<>();
                    //Road Map
                    CoinProjectDetailsAdapterData roadMap = getRoadMap();
                    if (!Utils.isNull(roadMap)) {
                        coinProjectDetailsAdapterFourData.add(roadMap);
                    }

                    if (coinProjectDetailsAdapterFourData.size() > 0) {
                        itemCount = itemCount | 0x08;
                    }

                    ((CoinProjectDetailsAdapter) recyclerViewFour.getAdapter()).setListData(coinProjectDetailsAdapterFourData);
                    recyclerViewFour.getAdapter().notifyDataSetChanged();

                    // Tabs are added in the fixed section order, and each present section records
                    // its position in tabIndex. For example, itemCount 0x0D (no token economy)
                    // gives Overview at 0, Team at 1 and Road Map at 2. Since bit 0x02 is always
                    // set here, the token economy tab always follows the overview tab.
                    int curindex = 0;
                    if ((itemCount & 0x01) > 0) {
                        xTabLayout.addTab(xTabLayout.newTab().setText(R.string.Project_Overview));
                        tabIndex[0] = curindex;
                        curindex = curindex + 1;
                    }

                    if ((itemCount & 0x02) > 0) {
                        xTabLayout.addTab(xTabLayout.newTab().setText(R.string.Token_economy));
                        tabIndex[1] = curindex;
                        curindex = curindex + 1;
                    }

                    if ((itemCount & 0x04) > 0) {
                        xTabLayout.addTab(xTabLayout.newTab().setText(R.string.team));
                        tabIndex[2] = curindex;
                        curindex = curindex + 1;
                    }

                    if ((itemCount & 0x08) > 0) {
                        xTabLayout.addTab(xTabLayout.newTab().setText(R.string.Road_Map));
                        // Road Map is the last tab, so curindex does not need to advance after it.
                        tabIndex[3] = curindex;
                    }


                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Runs when onResume fetches the same details endpoint again, for example after returning
        // from the login screen. It replaces data and redraws only the follow button, leaving the
        // lists, fragment and tabs as built by the main listener.
        getCoinProjectStareOnNext = new SubscriberOnNextListener<HttpResponse<CoinProjectDetailsData>>() {
            @Override
            public void onNext(HttpResponse<CoinProjectDetailsData> coinProjectHttpResponse) {
                if (!Utils.isNull(coinProjectHttpResponse.getData())) {
                    data = coinProjectHttpResponse.getData();

                    tvFollow.setVisibility(View.VISIBLE);
                    if (data.isStare()) {
                        tvFollow.setBackground(getResources().getDrawable(R.drawable.app_background_frame_gray_five));
                        ivAdd.setVisibility(View.GONE);
                        tvFollow.setText(getResources().getString(R.string.Tracked));
                        tvFollow.setTextColor(getResources().getColor(R.color.gray_2));
                    } else {
                        tvFollow.setBackground(getResources().getDrawable(R.drawable.app_background_frame_orange_three));
                        ivAdd.setVisibility(View.VISIBLE);
                        tvFollow.setText(getResources().getString(R.string.Track));
                        tvFollow.setTextColor(getResources().getColor(R.color.orange_1));
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // Called when the server confirms a track or untrack. Any listeners registered in
        // ViewDataUtils for the to-be-listed and tracked project views are asked to refresh, so
        // those lists show the new follow state. Each is checked for null first, since either may
        // not be registered.
        getCoinProjectStareChangeOnNext = new SubscriberOnNextListener() {
            @Override
            public void onNext(Object o) {

                if (!Utils.isNull(ViewDataUtils.getInstance().getCoinProjectToBeListedListener())) {
                    ViewDataUtils.getInstance().getCoinProjectToBeListedListener().onRefreshView();
                }
                if (!Utils.isNull(ViewDataUtils.getInstance().getCoinProjectTrackListener())) {
                    ViewDataUtils.getInstance().getCoinProjectTrackListener().onRefreshView();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

    /**
     * Creates a fresh LinearLayoutManager and CoinProjectDetailsAdapter for each of the four lists
     * and registers the tab, scroll and refresh listeners. onRefresh runs it again, so the
     * adapters are replaced before the next response fills them.
     */
    private void initView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        recyclerView.setAdapter(new CoinProjectDetailsAdapter(this));
        // The first three lists get an 8dp divider in the theme's line colour between items.
        // recyclerViewFour gets none.
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, SystemUtils.dip2px(this, 8), AttrUtils.getValue(this,R.attr.activityLineColor)));

        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerViewTwo.setLayoutManager(mLinearLayoutManager);
        recyclerViewTwo.setAdapter(new CoinProjectDetailsAdapter(this));
        recyclerViewTwo.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, SystemUtils.dip2px(this, 8), AttrUtils.getValue(this,R.attr.activityLineColor)));

        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerViewThree.setLayoutManager(mLinearLayoutManager);
        recyclerViewThree.setAdapter(new CoinProjectDetailsAdapter(this));
        recyclerViewThree.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, SystemUtils.dip2px(this, 8), AttrUtils.getValue(this,R.attr.activityLineColor)));

        mLinearLayoutManager = new LinearLayoutManager(this);
        recyclerViewFour.setLayoutManager(mLinearLayoutManager);
        recyclerViewFour.setAdapter(new CoinProjectDetailsAdapter(this));

        // Turns a tab tap into a smooth scroll to the top of the matching section inside
        // nestedscrollview.
        xTabLayout.setOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // A selection made by the scroll listener sets this flag. It is consumed here so
                // that selection does not scroll the page back.
                if (nestedscrollviewSelectXtablayout) {
                    nestedscrollviewSelectXtablayout = false;
                    return;
                }
                nestedscrollview.fling(0);
                // The tab position picks the target: 0 goes to the top, 1 to the chart title or
                // the second list, 2 to the third list and 3 to the fourth. Positions come from
                // tab.getPosition() directly, not from tabIndex.
                switch (tab.getPosition()) {
                    case 0:
                        nestedscrollview.smoothScrollTo(0, 0);
                        break;
                    case 1:
                        // The token economy section starts at the chart title when ratio data
                        // exists, because the chart sits above recyclerViewTwo. Otherwise the
                        // chart is hidden and the list is the first visible part.
                        if (!Utils.isNull(data.getCoin_ratio())) {
                            nestedscrollview.smoothScrollTo(0, tvX5WebViewtitle.getTop());
                        } else {
                            nestedscrollview.smoothScrollTo(0, recyclerViewTwo.getTop());
                        }
                        break;
                    case 2:
                        nestedscrollview.smoothScrollTo(0, recyclerViewThree.getTop());
                        break;
                    case 3:
                        nestedscrollview.smoothScrollTo(0, recyclerViewFour.getTop());
                        break;
                }
                // Marks that a tab click started this scroll. The scroll listener then leaves the
                // tabs alone until the position reaches the region of the selected tab.
                xtablayoutSelect = true;
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });

        // Maps the current scroll offset y to a section and selects its tab. The checks run from
        // the bottom section upward through explicit ranges: road map when y is at or below its
        // list, overview above the token economy start, token economy above the third list, and
        // team above the fourth. The first match returns.
        nestedscrollview.setListener(new StickHeadScrollView.OnScrolledListener() {
            @Override
            public void scroll(int y) {
                // Road map is tested first because its range is open-ended below. For example, if
                // the fourth list sits at 2400 and y is 2500, no other range needs testing.
                if (((itemCount & 0x08) > 0) && y >= recyclerViewFour.getY()) {

                    // During a tab-click scroll (xtablayoutSelect true), crossing another section
                    // returns without changing the tab. Reaching the region whose tab is already
                    // selected clears the flag, and normal tracking resumes.
                    if (xTabLayout.getSelectedTabPosition() != 3) {
                        if (xtablayoutSelect) {
                            return;
                        }
                        // Set before select() so onTabSelected ignores this programmatic selection
                        // instead of scrolling again.
                        nestedscrollviewSelectXtablayout = true;
                        xTabLayout.getTabAt(tabIndex[3]).select();
                    } else {
                        xtablayoutSelect = false;
                    }
                    return;
                }
                // The overview ends where token economy begins. That is the chart title when ratio
                // data exists, or recyclerViewTwo when it does not, the same choice onTabSelected
                // makes.
                if (((itemCount & 0x01) > 0) && y < (Utils.isNull(data.getCoin_ratio()) ? recyclerViewTwo.getTop() : tvX5WebViewtitle.getY())) {
                    if (xTabLayout.getSelectedTabPosition() != 0) {
                        if (xtablayoutSelect) {
                            return;
                        }
                        nestedscrollviewSelectXtablayout = true;
                        xTabLayout.getTabAt(tabIndex[0]).select();
                    } else {
                        xtablayoutSelect = false;
                    }
                    return;
                }
                // Token economy runs from its start down to the top of the third list. y below the
                // overview limit reaches this test only when the overview check did not return.
                if (((itemCount & 0x02) > 0) && y < recyclerViewThree.getY()) {
                    if (xTabLayout.getSelectedTabPosition() != 1) {
                        if (xtablayoutSelect) {
                            return;
                        }
                        nestedscrollviewSelectXtablayout = true;
                        xTabLayout.getTabAt(tabIndex[1]).select();
                    } else {
                        xtablayoutSelect = false;
                    }
                    return;
                }
                // Team runs down to the top of the fourth list. A y at or past that point was
                // already handled by the road map check, when a road map exists.
                if (((itemCount & 0x04) > 0) && y < recyclerViewFour.getY()) {
                    if (xTabLayout.getSelectedTabPosition() != 2) {
                        if (xtablayoutSelect) {
                            return;
                        }
                        nestedscrollviewSelectXtablayout = true;
                        xTabLayout.getTabAt(tabIndex[2]).select();
                    } else {
                        xtablayoutSelect = false;
                    }
                    return;
                }
            }
        });

        // The WebView background is set from the theme before any page loads, so the area keeps
        // the theme's background colour until the chart page draws.
        x5WebView.setBackgroundColor(AttrUtils.getValue(CoinProjectDetailsActivity.this,R.attr.activityBackgroundColor));

        // 设置刷新控制器
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setEnableRefresh(true);//启用/禁用头部刷新
        smartRefreshLayout.setEnableLoadMore(false);//启用/禁用尾部加载
        smartRefreshLayout.setEnableAutoLoadMore(true);//启用自动加载（默认为true）
        smartRefreshLayout.setEnablePureScrollMode(false);//开启纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);// 是否在快速滑动惯性结束时候允许越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//刷新完成的时候是否开启本地列表滚动到顶部
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        // Pull-to-refresh clears the tabs and resets itemCount and tabIndex, so the next response
        // rebuilds them from scratch. Without the reset, bits OR'd in by the previous response
        // would stay set. initView then installs fresh adapters before the new request is sent.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // removeAllTabs runs only when a previous response produced sections. itemCount is
                // 0 when no response has been processed yet.
                if (itemCount > 0) {
                    xTabLayout.removeAllTabs();
                }
                itemCount = 0;
                tabIndex = new int[]{0, 0, 0, 0};
                initView();
                getGetCoinProjectDetails();
            }
        });
    }

    /**
     * The current login token goes with the id. Tokens and the follow state in the response come
     * from UserLoginData at the moment of the call, and the result goes to
     * getCoinProjectDetailsOnNext.
     */
    private void getGetCoinProjectDetails() {
        BlockccSubscriber getCoinProjectDetailsSubscriber = new BlockccSubscriber(getCoinProjectDetailsOnNext);
        HttpMethodsBlockCC.getInstance().getGetCoinProjectDetails(getCoinProjectDetailsSubscriber, id, UserLoginData.getInstance().getToken());
    }

    /**
     * Item type 0 holds the project description as plain content. It always returns an object,
     * even when the description is null.
     */
    public CoinProjectDetailsAdapterData getOverview() {
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(0);
        coinProjectDetailsAdapterData.setContent(data.getDescription());
        return coinProjectDetailsAdapterData;
    }

    /**
     * Item type 1 is a key/value card. Each present field adds a row: concept labels, total
     * tokens, additional issuance, initial liquidity, chain, token type and country. An
     * official-website row (type 3) is always added last, so the card is never empty.
     */
    public CoinProjectDetailsAdapterData getProjectConcept() {
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(1);

        List<CoinProjectDetailsAdapterData.DetailsBean> detailsBeans = new ArrayList<>();
        if (!Utils.isNull(data.getLabel())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(0);
            detailsBean.setTitle(getResources().getString(R.string.Project_concept));
            // Labels are joined with commas and no spaces. For example, ["DeFi", "Payments",
            // "NFT"] gives "DeFi,Payments,NFT".
            String str = "";
            for (int i = 0; i < data.getLabel().size(); i++) {
                if (i != 0) {
                    str = str + "," + data.getLabel().get(i);
                } else {
                    str = str + data.getLabel().get(i);
                }
            }
            detailsBean.setContent(str);
            detailsBeans.add(detailsBean);
        }
        // A zero total is treated like a missing one. The value is formatted by
        // Utils.formatUintAutoForTarget, which returns two strings (number and unit) that are
        // concatenated.
        if (!Utils.isNull(data.getCoin_total()) && data.getCoin_total() != 0) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(1);
            detailsBean.setTitle(getResources().getString(R.string.Total_number_of_tokens_issued));
            String[] s = Utils.formatUintAutoForTarget(String.valueOf(data.getCoin_total()), "USD", "USD");
            detailsBean.setContent(s[0] + s[1]);
            detailsBeans.add(detailsBean);
        }
        // Any more_issue greater than 0 shows "Yes". Zero or a negative value shows "No". A null
        // value adds no row.
        if (!Utils.isNull(data.getMore_issue())) {
            if (data.getMore_issue() > 0) {
                CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                detailsBean.setType(1);
                detailsBean.setTitle(getResources().getString(R.string.Whether_to_issue_additional_tokens));
                detailsBean.setContent(getResources().getString(R.string.Yes));
                detailsBeans.add(detailsBean);
            } else {
                CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                detailsBean.setType(1);
                detailsBean.setTitle(getResources().getString(R.string.Whether_to_issue_additional_tokens));
                detailsBean.setContent(getResources().getString(R.string.No));
                detailsBeans.add(detailsBean);
            }
        }
        if (!Utils.isNull(data.getInit_currency()) && data.getInit_currency() != 0) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(1);
            detailsBean.setTitle(getResources().getString(R.string.Initial_liquidity));
            String[] s = Utils.formatUintAutoForTarget(String.valueOf(data.getInit_currency()), "USD", "USD");
            if (!Utils.isNull(data.getCoin_total()) && data.getCoin_total() != 0) {
                // The share of the total supply is the initial amount times 100 divided by the
                // total. For example, 200,000,000 of 1,000,000,000 gives 20 before
                // Utils.formatDouble2 formats it, followed by "%" and the total-tokens label. The
                // earlier zero check keeps the division from running with a zero total.
                detailsBean.setContent(s[0] + s[1] + "(" + Utils.formatDouble2(data.getInit_currency() * 100 / data.getCoin_total()) + "%" + getResources().getString(R.string.Total_tokens) + ")");
            } else {
                detailsBean.setContent(s[0] + s[1]);
            }
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getChain_type())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(1);
            detailsBean.setTitle(getResources().getString(R.string.Main_chain_platform));
            detailsBean.setContent(data.getChain_type());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getCoin_type())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(1);
            detailsBean.setTitle(getResources().getString(R.string.Token_type));
            detailsBean.setContent(data.getCoin_type());
            detailsBeans.add(detailsBean);
        }
        // The country row is added whenever the country object exists. Its content is set only if
        // the name is non-null.
        if (!Utils.isNull(data.getCountry())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(1);
            detailsBean.setTitle(getResources().getString(R.string.country));
            if (!Utils.isNull(data.getCountry().getName())) {
                detailsBean.setContent(data.getCountry().getName());
            }
            detailsBeans.add(detailsBean);
        }
        // This row carries the website as its content and the white paper address as its url, in
        // one row of type 3.
        CoinProjectDetailsAdapterData.DetailsBean detailsBean;
        detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
        detailsBean.setType(3);
        detailsBean.setTitle(getResources().getString(R.string.Official_website));
        detailsBean.setContent(data.getWebsite());
        detailsBean.setUrl(data.getWhitePaper());
        detailsBeans.add(detailsBean);
        coinProjectDetailsAdapterData.setBeanList(detailsBeans);
        return coinProjectDetailsAdapterData;
    }

    /**
     * Item type 2 is the link strip. Each non-null social or contact field becomes a type 4 row
     * with a fixed title, a local icon and the address as its url, in the fixed order below. With
     * no links the item is still returned, with an empty row list.
     */
    public CoinProjectDetailsAdapterData getLinkIcon() {
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(2);

        List<CoinProjectDetailsAdapterData.DetailsBean> detailsBeans = new ArrayList<>();
        if (!Utils.isNull(data.getEmail())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("email");
            detailsBean.setLocalImg(R.mipmap.email);
            detailsBean.setUrl(data.getEmail());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getGithub())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("github");
            detailsBean.setLocalImg(R.mipmap.github);
            detailsBean.setUrl(data.getGithub());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getMedium())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("medium");
            detailsBean.setLocalImg(R.mipmap.medium);
            detailsBean.setUrl(data.getMedium());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getFacebook())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("Facebook");
            detailsBean.setLocalImg(R.mipmap.facebook);
            detailsBean.setUrl(data.getFacebook());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getReddit())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("Reddit");
            detailsBean.setLocalImg(R.mipmap.reddit);
            detailsBean.setUrl(data.getReddit());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getSlack())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("slack");
            detailsBean.setLocalImg(R.mipmap.stack);
            detailsBean.setUrl(data.getSlack());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getLinkedin())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("linkedin");
            detailsBean.setLocalImg(R.mipmap.linkedin);
            detailsBean.setUrl(data.getLinkedin());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getYoutube())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("youtube");
            detailsBean.setLocalImg(R.mipmap.youtube);
            detailsBean.setUrl(data.getYoutube());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getTwitter())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("Twitter");
            detailsBean.setLocalImg(R.mipmap.twitter);
            detailsBean.setUrl(data.getTwitter());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getBitcointalk())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("bitcointalk");
            detailsBean.setLocalImg(R.mipmap.bitcointalk);
            detailsBean.setUrl(data.getBitcointalk());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getForum())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle(getResources().getString(R.string.forum));
            detailsBean.setLocalImg(R.mipmap.forum);
            detailsBean.setUrl(data.getForum());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getWeibo())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("Weibo");
            detailsBean.setLocalImg(R.mipmap.weibo);
            detailsBean.setUrl(data.getWeibo());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getTelegram())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("Telegram");
            detailsBean.setLocalImg(R.mipmap.telegram);
            detailsBean.setUrl(data.getTelegram());
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getInstagram())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(4);
            detailsBean.setTitle("Instagram");
            detailsBean.setLocalImg(R.mipmap.instagram);
            detailsBean.setUrl(data.getInstagram());
            detailsBeans.add(detailsBean);
        }
        coinProjectDetailsAdapterData.setBeanList(detailsBeans);
        return coinProjectDetailsAdapterData;
    }

    /**
     * Item type 3 lists rating agencies. Each assessment becomes a type 5 row carrying name, image
     * url, source text and link. The method returns null when assess is null, so the caller skips
     * the card.
     */
    public CoinProjectDetailsAdapterData getRatingAgencies() {
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(3);

        List<CoinProjectDetailsAdapterData.DetailsBean> detailsBeans = new ArrayList<>();
        if (!Utils.isNull(data.getAssess())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean;
            for (CoinProjectDetailsData.AssessBean assess : data.getAssess()) {
                detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                detailsBean.setType(5);
                detailsBean.setTitle(assess.getName());
                detailsBean.setImageUrl(assess.getImgUrl());
                detailsBean.setContent(assess.getSource());
                detailsBean.setUrl(assess.getUrl());
                detailsBeans.add(detailsBean);
            }
            coinProjectDetailsAdapterData.setBeanList(detailsBeans);
            return coinProjectDetailsAdapterData;
        } else {
            return null;
        }
    }

    /**
     * Packs the ratio data into a type 6 item: the chart JSON in its content and the number of
     * ratio entries in num. It iterates coin_ratio without a null check, so it needs data with
     * ratio entries present.
     */
    public CoinProjectDetailsAdapterData getTokenDistribution() {
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(6);
        coinProjectDetailsAdapterData.setTitle(getResources().getString(R.string.Token_distribution));
        CoinProjectDetailsTokenDistributionWebViewData webViewData = new CoinProjectDetailsTokenDistributionWebViewData();
        webViewData.setLocale("zh");
        webViewData.setCoin_total(data.getCoin_total());
        for (CoinProjectDetailsData.CoinRatioBean coinRatio : data.getCoin_ratio()) {
            CoinProjectDetailsTokenDistributionWebViewData.CoinRatioBean coinRatioBean = new CoinProjectDetailsTokenDistributionWebViewData.CoinRatioBean();
            coinRatioBean.setCrowd(coinRatio.getCrowd());
            coinRatioBean.setValue(coinRatio.getValue());
            webViewData.getCoin_ratio().add(coinRatioBean);
        }
        coinProjectDetailsAdapterData.setContent(new Gson().toJson(webViewData));
        coinProjectDetailsAdapterData.setNum(data.getCoin_ratio().size());
        return coinProjectDetailsAdapterData;
    }

    /**
     * Builds one card for each public offering entry and returns an empty list when pub_info is
     * null. Rows appear in a fixed order: platform, KYC, fundraising form, draw time, average
     * price, personal limits, then the rows of every phase in pub, then distribution time.
     */
    public List<CoinProjectDetailsAdapterData> getPublicOffering() {
        List<CoinProjectDetailsAdapterData> coinProjectDetailsAdapterDataList = new ArrayList<>();
        if (!Utils.isNull(data.getPub_info())) {
            for (int i = 0; i < data.getPub_info().size(); i++) {
                CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
                // Only the first card is a titled type 4 block. Later entries use type 1 without a
                // title, so they read as a continuation of the first card.
                if (i == 0) {
                    coinProjectDetailsAdapterData.setType(4);
                    coinProjectDetailsAdapterData.setTitle(getResources().getString(R.string.publicoffering));
                } else {
                    coinProjectDetailsAdapterData.setType(1);
                }

                List<CoinProjectDetailsAdapterData.DetailsBean> detailsBeans = new ArrayList<>();

                CoinProjectDetailsData.PubInfoBean piBean = data.getPub_info().get(i);

                if (!Utils.isNull(piBean.getExchange())) {
                    CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                    detailsBean.setType(1);
                    detailsBean.setTitle(getResources().getString(R.string.Distribution_platform));
                    detailsBean.setContent(piBean.getExchange());
                    detailsBeans.add(detailsBean);
                }
                // A KYC requirement gives a type 6 row whose subcontent carries the KYC
                // description text. Without one, a plain type 1 "No" row is added, so this row is
                // present for every entry.
                if (piBean.isIsKYC()) {
                    CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                    detailsBean.setType(6);
                    detailsBean.setTitle(getResources().getString(R.string.Whether_KYC));
                    detailsBean.setContent(getResources().getString(R.string.Yes));
                    detailsBean.setSubcontent(piBean.getKyc_string());
                    detailsBeans.add(detailsBean);
                } else {
                    CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                    detailsBean.setType(1);
                    detailsBean.setTitle(getResources().getString(R.string.Whether_KYC));
                    detailsBean.setContent(getResources().getString(R.string.No));
                    detailsBeans.add(detailsBean);
                }
                if (!Utils.isNull(piBean.getSale_method_string())) {
                    String saleMethod = piBean.getSale_method_string();
                    CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                    detailsBean.setType(1);
                    detailsBean.setTitle(getResources().getString(R.string.Fundraising_form));
                    if (!Utils.isNull(piBean.getSale_method())) {
                        // For sale method 1, with both applicant and winner counts present and
                        // non-zero, the fundraising form gets a winning rate appended in brackets.
                        // The rate is the winner count divided by the applicant count, times 100,
                        // then formatted by Utils.formatDouble2.
                        if (piBean.getSale_method()==1){
                            if (!Utils.isNull(piBean.getApply_num())&&!Utils.isNull(piBean.getWinner_num())) {
                                if (piBean.getApply_num() != 0 && piBean.getWinner_num() != 0) {
                                    saleMethod = saleMethod + "(" + getResources().getString(R.string.WinningRate) + Utils.formatDouble2(piBean.getWinner_num() / piBean.getApply_num() * 100) + "%" + ")";
                                }
                            }
                        }
                    }
                    detailsBean.setContent(saleMethod);
                    detailsBeans.add(detailsBean);
                }
                if (!Utils.isNull(piBean.getDraw_time())) {
                    CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                    detailsBean.setType(1);
                    detailsBean.setTitle(getResources().getString(R.string.Winning_time));
                    // Timestamps are formatted by TimeUtils.timestampYMDHMDate and labelled with
                    // the Beijing-time string. The same label is used for every time in this card.
                    detailsBean.setContent(TimeUtils.timestampYMDHMDate(piBean.getDraw_time()) + "(" + getResources().getString(R.string.Beijing_time) + ")");
                    detailsBeans.add(detailsBean);
                }
                if (!Utils.isNull(piBean.getUsd_price())) {
                    CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                    detailsBean.setType(1);
                    detailsBean.setTitle(getResources().getString(R.string.Average_dollar_price));
                    // Prices and personal limits pass through Utils.toPrecision with 6. The
                    // personal limits also need their unit, otherwise their row is skipped.
                    detailsBean.setContent(Utils.toPrecision(piBean.getUsd_price(), 6) + getResources().getString(R.string.Dollar));
                    detailsBeans.add(detailsBean);
                }
                if (!Utils.isNull(piBean.getPersonal_max()) && !Utils.isNull(piBean.getPersonal_max_unit())) {
                    CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                    detailsBean.setType(1);
                    detailsBean.setTitle(getResources().getString(R.string.Personal_hard_top));
                    detailsBean.setContent(Utils.toPrecision(piBean.getPersonal_max(), 6) + piBean.getPersonal_max_unit());
                    detailsBeans.add(detailsBean);
                }
                if (!Utils.isNull(piBean.getPersonal_min()) && !Utils.isNull(piBean.getPersonal_min_unit())) {
                    CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                    detailsBean.setType(1);
                    detailsBean.setTitle(getResources().getString(R.string.Minimum_personal_investment));
                    detailsBean.setContent(Utils.toPrecision(piBean.getPersonal_min(), 6) + piBean.getPersonal_min_unit());
                    detailsBeans.add(detailsBean);
                }
                // Each phase appends its own start, end, price, supply and lock rows to the same
                // card. Two phases therefore produce two runs of these rows one after the other.
                if (!Utils.isNull(piBean.getPub())) {
                    for (CoinProjectDetailsData.PubInfoBean.PubBean pBean : piBean.getPub()) {
                        if (!Utils.isNull(pBean.getStart_time())) {
                            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                            detailsBean.setType(1);
                            detailsBean.setTitle(getResources().getString(R.string.Starting_time));
                            detailsBean.setContent(TimeUtils.timestampYMDHMDate(pBean.getStart_time()) + "(" + getResources().getString(R.string.Beijing_time) + ")");
                            detailsBeans.add(detailsBean);
                        }
                        if (!Utils.isNull(pBean.getEnd_time())) {
                            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                            detailsBean.setType(1);
                            detailsBean.setTitle(getResources().getString(R.string.End_Time));
                            detailsBean.setContent(TimeUtils.timestampYMDHMDate(pBean.getEnd_time()) + "(" + getResources().getString(R.string.Beijing_time) + ")");
                            detailsBeans.add(detailsBean);
                        }
                        // The symbol is required because every price line reads "1 SYMBOL = ratio
                        // OTHER". For example, ratios 0.0005 ETH and 0.1 USDT for symbol ABC give
                        // two lines separated by a blank line.
                        if (!Utils.isNull(pBean.getPrice())&&!Utils.isNull(data.getSymbol())) {
                            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                            detailsBean.setType(1);
                            detailsBean.setTitle(getResources().getString(R.string.price));
                            String price = "";
                            for (int j = 0;j<pBean.getPrice().size();j++) {
                                CoinProjectDetailsData.PubInfoBean.PubBean.PriceBean priceBean = pBean.getPrice().get(j);
                                if (!Utils.isNull(priceBean.getConvert_ratio()) && !Utils.isNull(priceBean.getSymbol())) {
                                    price += "1 " + data.getSymbol() + " = " + Utils.toPrecision(priceBean.getConvert_ratio(), 6) + " " + priceBean.getSymbol();
                                    // The blank-line separator goes after every price except the
                                    // last by index. Entries missing a ratio or symbol are skipped
                                    // and add no line.
                                    if (j!=pBean.getPrice().size()-1){
                                        price+="\n\n";
                                    }
                                }
                            }
                            detailsBean.setContent(price);
                            if (!Utils.isNull(detailsBean.getContent())){
                                detailsBeans.add(detailsBean);
                            }
                        }
                        if (!Utils.isNull(pBean.getCoin_supply()) && pBean.getCoin_supply() != 0) {
                            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                            detailsBean.setType(1);
                            detailsBean.setTitle(getResources().getString(R.string.issue_number));
                            String[] s = Utils.formatUintAutoForTarget(String.valueOf(pBean.getCoin_supply()), "USD", "USD");
                            if (!Utils.isNull(data.getCoin_total()) && data.getCoin_total() != 0) {
                                // The phase supply is shown as a share of the project total,
                                // supply times 100 divided by total. The total-is-zero check comes
                                // first.
                                detailsBean.setContent(s[0] + s[1] + "(" + Utils.formatDouble2(pBean.getCoin_supply() * 100 / data.getCoin_total()) + "%" + getResources().getString(R.string.Total_tokens) + ")");
                            } else {
                                detailsBean.setContent(s[0] + s[1]);
                            }
                            detailsBeans.add(detailsBean);
                        }
                        if (!Utils.isNull(pBean.getLock_value())) {
                            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                            detailsBean.setType(1);
                            detailsBean.setTitle(getResources().getString(R.string.Number_of_locks));
                            String[] s = Utils.formatUintAutoForTarget(String.valueOf(pBean.getLock_value()), "USD", "USD");
                            detailsBean.setContent(s[0] + s[1]);
                            detailsBeans.add(detailsBean);
                        }
                        if (!Utils.isNull(pBean.getLock_ratio())) {
                            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                            detailsBean.setType(1);
                            detailsBean.setTitle(getResources().getString(R.string.Lock_ratio));
                            // The lock ratio is a fraction turned into a percentage. For example,
                            // 0.25 gives 25 before formatting.
                            detailsBean.setContent(Utils.formatDouble2(pBean.getLock_ratio() * 100) + "%");
                            detailsBeans.add(detailsBean);
                        }
                        if (!Utils.isNull(pBean.getLock_address())) {
                            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                            detailsBean.setType(6);
                            detailsBean.setTitle(getResources().getString(R.string.Lock_position));
                            // The content shows the first lock address, and the subcontent lists
                            // every address (the first again included), each followed by a
                            // newline. Reading index 0 needs a non-empty list.
                            detailsBean.setContent(pBean.getLock_address().get(0));
                            String star = "";
                            for (String lockAddress : pBean.getLock_address()) {
                                star += lockAddress + "\n";
                            }
                            detailsBean.setSubcontent(star);
                            detailsBeans.add(detailsBean);
                        }
                        if (!Utils.isNull(pBean.getUnlock_date())) {
                            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                            detailsBean.setType(6);
                            detailsBean.setTitle(getResources().getString(R.string.First_unlock_time));
                            // As with lock addresses, the first unlock date is the visible content
                            // and the subcontent lists every date with the Beijing-time label, one
                            // per line.
                            detailsBean.setContent(TimeUtils.timestampYMDHMDate(pBean.getUnlock_date().get(0)) + "(" + getResources().getString(R.string.Beijing_time) + ")");
                            String star = "";
                            for (Long unlockDate : pBean.getUnlock_date()) {
                                star += TimeUtils.timestampYMDHMDate(unlockDate) + "(" + getResources().getString(R.string.Beijing_time) + ")" + "\n";
                            }
                            detailsBean.setSubcontent(star);
                            detailsBeans.add(detailsBean);
                        }
                        if (!Utils.isNull(pBean.getUnlock())) {
                            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                            detailsBean.setType(1);
                            detailsBean.setTitle(getResources().getString(R.string.Unlock_period));
                            detailsBean.setContent(pBean.getUnlock());
                            detailsBeans.add(detailsBean);
                        }

                    }
                }
                if (!Utils.isNull(piBean.getIssue_info())) {
                    CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                    detailsBean.setType(1);
                    detailsBean.setTitle(getResources().getString(R.string.Token_distribution_time));
                    detailsBean.setContent(piBean.getIssue_info());
                    detailsBeans.add(detailsBean);
                }
                // Each entry's rows, even an empty list, are attached and the card is added, so
                // the list holds one card for each pub_info element.
                coinProjectDetailsAdapterData.setBeanList(detailsBeans);
                coinProjectDetailsAdapterDataList.add(coinProjectDetailsAdapterData);
            }
        }
        return coinProjectDetailsAdapterDataList;
    }

    /**
     * Titled type 4 card for the private placement. The issue amount decides whether the card
     * exists: a null or zero amount returns null and discards the price row already built. A lock
     * row is always added, and the unlock period only when present.
     */
    public CoinProjectDetailsAdapterData getPrivatePlacement() {
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(4);
        coinProjectDetailsAdapterData.setTitle(getResources().getString(R.string.Private_placement));

        List<CoinProjectDetailsAdapterData.DetailsBean> detailsBeans = new ArrayList<>();
        if (!Utils.isNull(data.getPte_usd_price())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(1);
            detailsBean.setTitle(getResources().getString(R.string.Issue_price));
            detailsBean.setContent(Utils.toPrecision(data.getPte_usd_price(), 6) + getResources().getString(R.string.Dollar));
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getPte_amount()) && data.getPte_amount() != 0) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(1);
            detailsBean.setTitle(getResources().getString(R.string.issue_number));
            String[] s = Utils.formatUintAutoForTarget(String.valueOf(data.getPte_amount()), "USD", "USD");
            if (!Utils.isNull(data.getCoin_total()) && data.getCoin_total() != 0) {
                // The private amount's share of the total is computed like the initial-liquidity
                // share, amount times 100 divided by the total, shown only when the total is
                // non-zero.
                detailsBean.setContent(s[0] + s[1] + "(" + Utils.formatDouble2(data.getPte_amount() * 100 / data.getCoin_total()) + "%" + getResources().getString(R.string.Total_tokens) + ")");
            } else {
                detailsBean.setContent(s[0] + s[1]);
            }
            detailsBeans.add(detailsBean);
        } else {
            return null;
        }
        CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
        detailsBean.setType(1);
        detailsBean.setTitle(getResources().getString(R.string.Number_of_locks));
        // If isPte_isLock() is false the row reads "No lock". Otherwise a lock value of at least
        // 1e-11 is formatted as an amount, and a null or smaller value shows the generic lock
        // text. The threshold treats near-zero doubles as no amount.
        if (!data.isPte_isLock()) {
            detailsBean.setContent(getResources().getString(R.string.No_lock));
        } else {
            if (!Utils.isNull(data.getPte_lock_value()) && !(data.getPte_lock_value() < 1e-11)) {
                String[] s = Utils.formatUintAutoForTarget(String.valueOf(data.getPte_lock_value()), "USD", "USD");
                detailsBean.setContent(s[0] + s[1]);
            } else {
                detailsBean.setContent(getResources().getString(R.string.lock));
            }
        }
        detailsBeans.add(detailsBean);
        if (!Utils.isNull(data.getPte_unlock())) {
            detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(1);
            detailsBean.setTitle(getResources().getString(R.string.Unlock_period));
            detailsBean.setContent(data.getPte_unlock());
            detailsBeans.add(detailsBean);
        }

        coinProjectDetailsAdapterData.setBeanList(detailsBeans);
        return coinProjectDetailsAdapterData;
    }

    /**
     * Same layout as the private placement card but for the seed round. A null or zero seed amount
     * returns null and drops the card, and the seed amount is shown without a share of the total.
     */
    public CoinProjectDetailsAdapterData getSeedWheel() {
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(4);
        coinProjectDetailsAdapterData.setTitle(getResources().getString(R.string.Seed_wheel));

        List<CoinProjectDetailsAdapterData.DetailsBean> detailsBeans = new ArrayList<>();
        if (!Utils.isNull(data.getSeed_usd_price())) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(1);
            detailsBean.setTitle(getResources().getString(R.string.Issue_price));
            detailsBean.setContent(Utils.toPrecision(data.getSeed_usd_price(), 6) + getResources().getString(R.string.Dollar));
            detailsBeans.add(detailsBean);
        }
        if (!Utils.isNull(data.getSeed_amount()) && data.getSeed_amount() != 0) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(1);
            detailsBean.setTitle(getResources().getString(R.string.issue_number));
            String[] s = Utils.formatUintAutoForTarget(String.valueOf(data.getSeed_amount()), "USD", "USD");
            detailsBean.setContent(s[0] + s[1]);
            detailsBeans.add(detailsBean);
        } else {
            return null;
        }
        CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
        detailsBean.setType(1);
        detailsBean.setTitle(getResources().getString(R.string.Number_of_locks));
        if (!data.isSeed_isLock()) {
            detailsBean.setContent(getResources().getString(R.string.No_lock));
        } else {
            // A seed lock value below 1e-11, or a null one, shows the generic lock text instead of
            // a number, the same rule as the private placement card.
            if (!Utils.isNull(data.getSeed_lock_value()) && !(data.getSeed_lock_value() < 1e-11)) {
                String[] s = Utils.formatUintAutoForTarget(String.valueOf(data.getSeed_lock_value()), "USD", "USD");
                detailsBean.setContent(s[0] + s[1]);
            } else {
                detailsBean.setContent(getResources().getString(R.string.lock));
            }
        }
        detailsBeans.add(detailsBean);
        if (!Utils.isNull(data.getSeed_unlock())) {
            detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(1);
            detailsBean.setTitle(getResources().getString(R.string.Unlock_period));
            detailsBean.setContent(data.getSeed_unlock());
            detailsBeans.add(detailsBean);
        }

        coinProjectDetailsAdapterData.setBeanList(detailsBeans);
        return coinProjectDetailsAdapterData;
    }

    /**
     * Returns null unless both the team object and its description exist. Otherwise it returns a
     * titled type 5 item whose content is the description.
     */
    public CoinProjectDetailsAdapterData getTeamIntroduction() {
        if (Utils.isNull(data.getTeam()) || Utils.isNull(data.getTeam().getDescription())) {
            return null;
        }
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(5);
        coinProjectDetailsAdapterData.setTitle(getResources().getString(R.string.team_introduction));
        coinProjectDetailsAdapterData.setContent(data.getTeam().getDescription());
        return coinProjectDetailsAdapterData;
    }

    /**
     * One type 7 row per team member, with photo, name, job and description. Returns null when the
     * team or its people list is null.
     */
    public CoinProjectDetailsAdapterData getTeamMember() {
        if (Utils.isNull(data.getTeam()) || Utils.isNull(data.getTeam().getPeople())) {
            return null;
        }
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(4);
        coinProjectDetailsAdapterData.setTitle(getResources().getString(R.string.team_member));

        List<CoinProjectDetailsAdapterData.DetailsBean> detailsBeans = new ArrayList<>();
        for (CoinProjectDetailsData.TeamBean.PeopleBean person : data.getTeam().getPeople()) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(7);
            detailsBean.setImageUrl(person.getImgUrl());
            detailsBean.setTitle(person.getName());
            detailsBean.setSubhead(person.getJob());

            // The link list always holds three entries in the order LinkedIn, Twitter, Facebook,
            // null ones included, so the adapter can tell them apart by position.
            List<String> stringList = new ArrayList<>();
            stringList.add(person.getLinkedin());
            stringList.add(person.getTwitter());
            stringList.add(person.getFacebook());
            detailsBean.setLinkUrlList(stringList);

            detailsBean.setContent(person.getDescription());
            detailsBeans.add(detailsBean);
        }
        coinProjectDetailsAdapterData.setBeanList(detailsBeans);
        return coinProjectDetailsAdapterData;
    }

    /**
     * Consultants become type 8 rows with image, name and description inside a titled type 4 card.
     * Returns null when the list is null.
     */
    public CoinProjectDetailsAdapterData getCounselor() {
        if (Utils.isNull(data.getCounselor())) {
            return null;
        }
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(4);
        coinProjectDetailsAdapterData.setTitle(getResources().getString(R.string.consultant));

        List<CoinProjectDetailsAdapterData.DetailsBean> detailsBeans = new ArrayList<>();
        for (CoinProjectDetailsData.CounselorBean counselor : data.getCounselor()) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(8);
            detailsBean.setImageUrl(counselor.getImgUrl());
            detailsBean.setTitle(counselor.getName());
            detailsBean.setContent(counselor.getDescription());
            detailsBeans.add(detailsBean);
        }
        coinProjectDetailsAdapterData.setBeanList(detailsBeans);
        return coinProjectDetailsAdapterData;
    }

    /**
     * Investors and partners share the type 7 card with type 9 rows (image, name, link). Both
     * lists use the InvestmentBean shape, so getCooperation follows the same steps.
     */
    public CoinProjectDetailsAdapterData getInvestmentAgency() {
        if (Utils.isNull(data.getInvestment())) {
            return null;
        }
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(7);
        coinProjectDetailsAdapterData.setTitle(getResources().getString(R.string.Investment_agency));

        List<CoinProjectDetailsAdapterData.DetailsBean> detailsBeans = new ArrayList<>();
        for (CoinProjectDetailsData.InvestmentBean investment : data.getInvestment()) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(9);
            detailsBean.setImageUrl(investment.getImgUrl());
            detailsBean.setTitle(investment.getName());
            detailsBean.setUrl(investment.getUrl());
            detailsBeans.add(detailsBean);
        }
        coinProjectDetailsAdapterData.setBeanList(detailsBeans);
        return coinProjectDetailsAdapterData;
    }

    public CoinProjectDetailsAdapterData getCooperation() {
        if (Utils.isNull(data.getCooperation())) {
            return null;
        }
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(7);
        coinProjectDetailsAdapterData.setTitle(getResources().getString(R.string.Partner));

        List<CoinProjectDetailsAdapterData.DetailsBean> detailsBeans = new ArrayList<>();
        for (CoinProjectDetailsData.InvestmentBean partner : data.getCooperation()) {
            CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
            detailsBean.setType(9);
            detailsBean.setImageUrl(partner.getImgUrl());
            detailsBean.setTitle(partner.getName());
            detailsBean.setUrl(partner.getUrl());
            detailsBeans.add(detailsBean);
        }
        coinProjectDetailsAdapterData.setBeanList(detailsBeans);
        return coinProjectDetailsAdapterData;
    }

    /**
     * Flattens the road map into typed rows. Each stage title is type 10 for the first stage and
     * 11 for the rest, and each description line is type 12. The last description line of a stage
     * is then retagged 14 when it is the only line, or 13 otherwise.
     */
    public CoinProjectDetailsAdapterData getRoadMap() {
        if (Utils.isNull(data.getProgress())) {
            return null;
        }
        CoinProjectDetailsAdapterData coinProjectDetailsAdapterData = new CoinProjectDetailsAdapterData();
        coinProjectDetailsAdapterData.setType(8);
        coinProjectDetailsAdapterData.setTitle(getResources().getString(R.string.Road_Map));

        List<CoinProjectDetailsAdapterData.DetailsBean> detailsBeans = new ArrayList<>();
        boolean isFirst = true;
        for (CoinProjectDetailsData.ProgressBean roadMapBean : data.getProgress()) {

            if (isFirst) {
                isFirst = false;
                CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                detailsBean.setType(10);
                detailsBean.setContent(roadMapBean.getTitle());
                detailsBeans.add(detailsBean);
            } else {
                CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                detailsBean.setType(11);
                detailsBean.setContent(roadMapBean.getTitle());
                detailsBeans.add(detailsBean);
            }

            if (!Utils.isNull(roadMapBean.getDescription())) {
                for (String s : roadMapBean.getDescription()) {
                    CoinProjectDetailsAdapterData.DetailsBean detailsBean = new CoinProjectDetailsAdapterData.DetailsBean();
                    detailsBean.setType(12);
                    // StringUtils.deleteTailN is applied to each description line before it is
                    // stored.
                    detailsBean.setContent(StringUtils.deleteTailN(s));
                    detailsBeans.add(detailsBean);
                }
                // For example, stages A with two lines and B with one line give the types 10, 12,
                // 13, 11, 14.
                if (roadMapBean.getDescription().size() == 1) {
                    detailsBeans.get(detailsBeans.size() - 1).setType(14);
                } else {
                    detailsBeans.get(detailsBeans.size() - 1).setType(13);
                }
            }
        }
        coinProjectDetailsAdapterData.setBeanList(detailsBeans);
        // Returns null when Utils.isNull reports the built row list as null, and the section item
        // otherwise.
        if (Utils.isNull(detailsBeans)) {
            return null;
        }
        return coinProjectDetailsAdapterData;
    }


    /**
     * The back arrow returns the follow state to the caller, and the follow button toggles
     * tracking. iv_top_back is bound to this handler but has no case in the switch.
     */
    @OnClick({R.id.iv_back, R.id.tv_follow, R.id.iv_top_back})
    public void onViewClicked(View view) {
        Intent intent2;
        switch (view.getId()) {
            case R.id.iv_back:
                // With data loaded, the caller gets result code 1 and an "isStare" extra holding
                // the current follow state. Before any response arrives the page just finishes
                // without a result.
                if (!Utils.isNull(data)) {
                    intent2 = new Intent();
                    intent2.putExtra("isStare", data.isStare());
                    setResult(1, intent2);
                }
                finish();
                break;
            case R.id.tv_follow://关注
                // Logged in: the follow state is flipped at once and the matching delete or save
                // request is sent. The button and the CoinProjectStareDao record are updated right
                // away, before the server answers, and other project lists refresh only when the
                // server confirms. Not logged in: the login screen opens, and onResume re-fetches
                // the state on return.
                if (UserLoginData.getInstance().isLogin()) {

                    BlockccSubscriber coinProjectStareChangeSubscriber = new BlockccSubscriber(getCoinProjectStareChangeOnNext);
                    // The flag is flipped before the request so that the styling step and the
                    // stored record below both see the new state.
                    if (data.isStare()) {
                        data.setStare(false);
                        HttpMethodsBlockCC.getInstance().getCoinProjectFundraisingDeleteOne(coinProjectStareChangeSubscriber, UserLoginData.getInstance().getToken(), data.get_id());
                    } else {
                        data.setStare(true);
                        HttpMethodsBlockCC.getInstance().getCoinProjectFundraisingSaveOne(coinProjectStareChangeSubscriber, UserLoginData.getInstance().getToken(), data.get_id());
                    }
                    if (data.isStare()) {
                        tvFollow.setBackground(getResources().getDrawable(R.drawable.app_background_frame_gray_five));
                        ivAdd.setVisibility(View.GONE);
                        tvFollow.setText(getResources().getString(R.string.Tracked));
                        tvFollow.setTextColor(getResources().getColor(R.color.gray_2));
                    } else {
                        tvFollow.setBackground(getResources().getDrawable(R.drawable.app_background_frame_orange_three));
                        ivAdd.setVisibility(View.VISIBLE);
                        tvFollow.setText(getResources().getString(R.string.Track));
                        tvFollow.setTextColor(getResources().getColor(R.color.orange_1));
                    }
                    // The local stare record holds the project _id and the new state, and the
                    // DAO's update call stores it.
                    CoinProjectStareData coinProjectStareData = new CoinProjectStareData();
                    coinProjectStareData.setStare(data.isStare());
                    coinProjectStareData.set_id(data.get_id());
                    CoinProjectStareDao.getInstance().update(coinProjectStareData);
                } else {
                    Intent intent = new Intent(CoinProjectDetailsActivity.this, MineLoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * System back returns the follow state with result code 1 exactly as the back arrow does, then
     * lets the normal back handling finish the activity.
     */
    @Override
    public void onBackPressed() {
        if (!Utils.isNull(data)) {
            Intent intent = new Intent();
            intent.putExtra("isStare", data.isStare());
            setResult(1, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume, the first one included, sends another details request through
        // getCoinProjectStareOnNext. On first launch this runs alongside the request from
        // onCreate, and after login it brings in the follow state for the new token.
        BlockccSubscriber getCoinProjectStareSubscriber = new BlockccSubscriber(getCoinProjectStareOnNext);
        HttpMethodsBlockCC
                .getInstance()
                .getGetCoinProjectDetails(
                        getCoinProjectStareSubscriber,
                        id,
                        UserLoginData.getInstance().getToken());
    }
}
