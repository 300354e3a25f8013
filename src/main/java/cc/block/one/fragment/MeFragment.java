/*
 * Shows the user's profile page: login state and avatar, portfolio totals with a daily change, a
 * promotional banner, links to other screens, and an END-side drawer for picking the display
 * currency and a switch preference. onCreateView binds the views and sets up the screenshot
 * watcher. It then builds the three response listeners in initData and requests the banner.
 * onResume reloads the user from UserDao and requests portfolio totals when is_token(userInfo)
 * holds. It also reopens a screen the user asked for before logging in, using a marker kept in
 * MainApplication. Click handling, the response listeners and the drawer share selectModleAssert,
 * NUMBER_RATE and the three banner lists.
 */
package cc.block.one.fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.UserDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.ExitLoginActivity;
import cc.block.one.activity.FeedbackActivity;
import cc.block.one.activity.HelpActivity;
import cc.block.one.activity.ShareActivity;
import cc.block.one.activity.WebActivity;
import cc.block.one.activity.bookkeeping.CurrencyAssetsActivity;
import cc.block.one.activity.me.FavoriteAuthorActivity;
import cc.block.one.activity.me.MeFriendActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.activity.me.RealTimeTracingActivity;
import cc.block.one.adapter.RateAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.blockcc_interface.UpdateLanguageListener;
import cc.block.one.common.APKVersionCodeUtils;
import cc.block.one.common.GlideImageLoader;
import cc.block.one.common.ScreenShotListenManager;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.BannerList;
import cc.block.one.entity.PortifolioDefault;
import cc.block.one.entity.UpdateApp;
import cc.block.one.entity.UserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.CircleTransform;
import cc.block.one.view.CommomDialog;

import com.gyf.immersionbar.ImmersionBar;
import com.squareup.picasso.Picasso;
import com.suke.widget.SwitchButton;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the single OnClickListener for its clickable views, and onClick dispatches on the view
 * id. The host activity must implement UpdateMarketRate, which onAttach enforces.
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {


    /**
     * Header container that ImmersionBar shifts below the status bar in onCreateView.
     */
    @Bind(R.id.layout_header)
    RelativeLayout layout_header;


    @Bind(R.id.btn_head)
    ImageView btn_head;
    @Bind(R.id.tv_login)
    TextView tv_login;
    @Bind(R.id.tv_login_hint)
    TextView tv_login_hint;

    @Bind(R.id.tv_setting)
    ImageView tv_setting;

    @Bind(R.id.tv_assert)
    TextView tv_assert;

    @Bind(R.id.tv_assert_manger)
    TextView tv_assert_manger;

    /**
     * Bound to id tv_change_1d. It shows the portfolio's rate of change and is hidden in the
     * "half" and "none" asset modes.
     */
    @Bind(R.id.tv_change_1d)
    TextView tv_rate;

    @Bind(R.id.tv_money)
    TextView tv_money;

    @Bind(R.id.ll_coin)
    LinearLayout ll_coin;

    @Bind(R.id.ll_mifen)
    LinearLayout ll_mifen;

    @Bind(R.id.ll_exchange)
    LinearLayout ll_exchange;

    @Bind(R.id.ll_wallet)
    LinearLayout ll_wallet;

    /**
     * Rebuilt by setBannerData from images and titlesList after each banner response.
     */
    @Bind(R.id.banner)
    Banner banner;

    @Bind(R.id.rela_navigation)
    RelativeLayout rela_navigation;

    @Bind(R.id.rela_friend)
    RelativeLayout rela_friend;

    @Bind(R.id.rela_update)
    RelativeLayout rela_update;

    @Bind(R.id.rela_help)
    RelativeLayout rela_help;

    @Bind(R.id.rela_waring)
    RelativeLayout rela_waring;

    /**
     * Holds the END drawer, which showSetting toggles on a tv_setting click and after a currency
     * pick.
     */
    @Bind(R.id.drawer_layout)
    DrawerLayout drawer_layout;

    @Bind(R.id.tv_count_coin)
    TextView tv_count_coin;

    @Bind(R.id.tv_count_exchange)
    TextView tv_count_exchange;

    @Bind(R.id.tv_count_wallet)
    TextView tv_count_wallet;

    /**
     * Also serves as the liveness check in the portfolio response handler, because it is null once
     * onDestroyView has unbound the views.
     */
    @Bind(R.id.image_rate_updown)
    ImageView image_rate_updown;

    @Bind(R.id.image_head_bg)
    ImageView image_head_bg;

    /**
     * Four-column grid of currency codes, built in initData.
     */
    @Bind(R.id.recy_rate)
    RecyclerView recy_rate;

    @Bind(R.id.image_zh)
    ImageView image_zh;

    @Bind(R.id.image_en)
    ImageView image_en;

    @Bind(R.id.image_ko)
    ImageView image_ko;


    @Bind(R.id.ll_login)
    LinearLayout ll_login;

    @Bind(R.id.tv_current)
    TextView tv_current;

    @Bind(R.id.tv_coin)
    TextView tv_coin;

    @Bind(R.id.tv_mifen)
    TextView tv_mifen;

    @Bind(R.id.tv_coming_soon)
    TextView tv_coming_soon;
    @Bind(R.id.tv_exchange)
    TextView tv_exchange;

    @Bind(R.id.tv_myfriend)
    TextView tv_myfriend;
    @Bind(R.id.tv_wallert)
    TextView tv_wallert;
    @Bind(R.id.tv_tradeling_ontime)
    TextView tv_tradeling_ontime;
    @Bind(R.id.tv_website)
    TextView tv_website;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.tv_update)
    TextView tv_update;
    @Bind(R.id.tv_help)
    TextView tv_help;
    @Bind(R.id.tv_lan)
    TextView tv_lan;
    @Bind(R.id.tv_rate_seletc)
    TextView tv_rate_seletc;
    @Bind(R.id.tv_add_first_option)
    TextView tv_add_first_option;
    /**
     * Mirrors the "first_optional" preference, which is stored as "yes" or "no".
     */
    @Bind(R.id.switch_optional)
    SwitchButton switch_optional;

    @Bind(R.id.tv_update_number)
    TextView tv_update_number;


    @Bind(R.id.rela_feedback)
    RelativeLayout rela_feedback;

    @Bind(R.id.rl_favorite_author)
    RelativeLayout rlFavoriteAuthor;

    /**
     * Screenshot watcher created for each new view in onCreateView. It listens only between
     * onResume and onPause.
     */
    ScreenShotListenManager manager;
    UpdateLanguageListener updateLanguageListener;
    /**
     * The host activity, assigned in onAttach and notified through updateRate() after a currency
     * is picked.
     */
    UpdateMarketRate updateMarketRateListner;


    /**
     * Currency icon drawn to the left of tv_money. It is rebuilt from NUMBER_RATE on each
     * portfolio response.
     */
    private Drawable volumLeft;

    private SubscriberOnNextListener getHomeBannerOnNext;
    /**
     * images, titlesList and bannerList are parallel lists: index i of each comes from the same
     * entry of the last banner response. A banner position can therefore index bannerList
     * directly.
     */
    private List<String> images = new ArrayList<String>();
    private List<String> titlesList = new ArrayList<String>();
    private List<BannerList.ListBean> bannerList = new ArrayList<BannerList.ListBean>();

    /**
     * Installed version code, read in initData and compared with the server's new_version.
     */
    int version = 0;
    /**
     * Refilled from UserDao on every onResume. Click handlers pass it to is_token to choose
     * between the target screen and MineLoginActivity.
     */
    UserInfo userInfo = new UserInfo();
    RateAdapter rateAdapter;
    List<String> rate = new ArrayList<String>();

    /**
     * Static, so it is shared by all MeFragment instances. onResume overwrites it with the global
     * rate and falls back to "USD" when Utils.checkRate rejects the value.
     */
    private static String NUMBER_RATE = "USD";

    private SubscriberOnNextListener getUpdateOnNext;
    private SubscriberOnNextListener getportifoliosDefaultOnNext;
    /**
     * Asset display mode cycled by tv_assert clicks. "all" shows both amount and change, "half"
     * shows the amount only, and "none" hides both.
     */
    String selectModleAssert = "all";


    public MeFragment() {
        // Required empty public constructor
    }

    /**
     * Order matters here. ButterKnife.bind must run before any field is used. initData must run
     * before homeBanner, because homeBanner hands getHomeBannerOnNext to its subscriber and that
     * listener is null until initData assigns it.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        ButterKnife.bind(this, view);

        ImmersionBar.setTitleBarMarginTop(getActivity(),layout_header);

        // onShot stores the screenshot path under the "share_iamge_path" key first, so the value
        // is saved before ShareActivity is started.
        manager = ScreenShotListenManager.newInstance(getActivity());
        manager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                Log.e("from", "MeFragment");
                SharedPreferences.getInstance().putString("share_iamge_path", imagePath);
                Intent intent = new Intent(getActivity(), ShareActivity.class);
                startActivity(intent);
            }
        });

        initData();
        homeBanner();
        return view;
    }

    /**
     * Creates the three response listeners, routes clicks to this fragment, reads the installed
     * version code, fills the currency grid and restores the switch. It is called after binding
     * because every step touches bound views.
     */
    public void initData() {
        getUpdateOnNext = new SubscriberOnNextListener<HttpResponse<UpdateApp>>() {

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(HttpResponse<UpdateApp> updateAppHttpResponse) {
                // The dialog shows the server's update log. The URL passes through
                // Utils.delHeadSpace and is final so that the dialog callback can capture it.
                String log = updateAppHttpResponse.getData().getUpdate_log();
                final String url = Utils.delHeadSpace(updateAppHttpResponse.getData().getApk_file_url());
                // Only a strictly greater server version offers the update; an equal or lower one
                // shows the latest-version toast. Example: installed 12 with server 13 shows the
                // dialog, while server 12 shows the toast.
                if (version < updateAppHttpResponse.getData().getNew_version()) {
                    new CommomDialog(getActivity(), R.style.dialog, log, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                Uri appStore = Uri.parse(url);
                                Intent appStoreIntent = new Intent(Intent.ACTION_VIEW, appStore);
                                // startActivity throws when no installed app can handle the URL.
                                // The exception is dropped, so the dialog just closes.
                                try {
                                    startActivity(appStoreIntent);
                                } catch (Exception e) {
                                }
                            }
                        }
                    }).setTitle(getResources().getString(R.string.version)).show();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.the_latest_version), Toast.LENGTH_SHORT).show();
                }
            }

        };

        getHomeBannerOnNext = new SubscriberOnNextListener<HttpResponse<BannerList>>() {
            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(HttpResponse<BannerList> homeInfoHttpResponse) {
                // Clearing first stops a repeated response from appending to the old entries. A
                // non-zero code leaves all three lists empty, and the banner is still rebuilt with
                // nothing in it.
                images.clear();
                bannerList.clear();
                titlesList.clear();
                if (homeInfoHttpResponse.getCode() == 0) {
                    int size = homeInfoHttpResponse.getData().getList().size();
                    for (int i = 0; i < size; i++) {
                        images.add(homeInfoHttpResponse.getData().getList().get(i).getUrl());
                        bannerList.add(homeInfoHttpResponse.getData().getList().get(i));
                        titlesList.add(homeInfoHttpResponse.getData().getList().get(i).getTitle());
                    }
                }
                // Runs inside try so that a failure while configuring the banner, such as banner
                // being null after unbind, is only logged.
                try {
                    setBannerData();
                } catch (Exception e) {
                    Log.i("banner", "banner_error");
                }
            }
        };


        getportifoliosDefaultOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioDefault>>() {

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }

            @Override
            public void onNext(HttpResponse<PortifolioDefault> portifolioInfoHttpResponse) {
                // The response can arrive after the fragment has left its activity, or after
                // onDestroyView has nulled the views. In either case the handler returns before
                // touching any view.
                if (getActivity() == null || image_rate_updown == null) {
                    return;
                }
                // These four views are made visible first, undoing the logged-out branch of
                // onResume. The mode branch below then hides tv_rate and image_rate_updown again
                // unless selectModleAssert is "all".
                image_rate_updown.setVisibility(View.VISIBLE);
                tv_count_coin.setVisibility(View.VISIBLE);
                tv_count_exchange.setVisibility(View.VISIBLE);
                tv_count_wallet.setVisibility(View.VISIBLE);

                // setCompoundDrawables draws only within bounds already set on the drawable, so
                // the icon gets a fixed box from 1 to 40, which is 39 by 39 pixels.
                volumLeft = getActivity().getResources().getDrawable(RateUtils.greyRate(NUMBER_RATE));
                volumLeft.setBounds(1, 1, 40, 40);

                tv_count_coin.setText(portifolioInfoHttpResponse.getData().getCoin_num());
                tv_count_exchange.setText(portifolioInfoHttpResponse.getData().getExchange_num());
                tv_count_wallet.setText(portifolioInfoHttpResponse.getData().getWallet_num());
                // A null or empty net shows "--". Otherwise Utils.marketAutoForTarget formats it
                // with BaseFragment.selectNumberRate.
                if (portifolioInfoHttpResponse.getData().getNet() != null && !portifolioInfoHttpResponse.getData().getNet().equals("")) {
                    tv_money.setText(Utils.marketAutoForTarget("1", BaseFragment.selectNumberRate, portifolioInfoHttpResponse.getData().getNet()));
                } else {
                    tv_money.setText("--");
                }
                tv_money.setCompoundDrawables(volumLeft, null, null, null);


                // Reapplies the current asset mode to the freshly filled views. The outcomes are
                // the same as the tv_assert click, but the mode does not advance, and any value
                // other than "half" or "all" is shown as "none".
                if (selectModleAssert.equals("half")) {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.half_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_assert.setCompoundDrawables(null, null, drawable, null);
                    tv_money.setVisibility(View.VISIBLE);
                    tv_rate.setVisibility(View.GONE);
                    image_rate_updown.setVisibility(View.GONE);
                } else if (!selectModleAssert.equals("all")) {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.close_eye);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_assert.setCompoundDrawables(null, null, drawable, null);
                    tv_money.setVisibility(View.GONE);
                    tv_rate.setVisibility(View.GONE);
                    image_rate_updown.setVisibility(View.GONE);
                } else {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.open_eye);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_money.setVisibility(View.VISIBLE);
                    tv_rate.setVisibility(View.VISIBLE);
                    image_rate_updown.setVisibility(View.VISIBLE);
                    tv_assert.setCompoundDrawables(null, null, drawable, null);
                }

                //涨幅
                if (portifolioInfoHttpResponse.getData().getRate() != null && !portifolioInfoHttpResponse.getData().getRate().equals("")) {
                    // Strictly positive values get a "+" prefix, the green_up icon and its color.
                    // Zero or negative values get no sign and the red_down icon with its color.
                    // Example: "2.5" becomes "+" plus formatDouble2(2.5) plus "%", while "0"
                    // becomes formatDouble2(0) plus "%" in red.
                    Double percentDouble = Double.valueOf(portifolioInfoHttpResponse.getData().getRate());
                    if (percentDouble > 0) {
                        tv_rate.setText("+" + Utils.formatDouble2(percentDouble) + "%");
                        tv_rate.setTextColor(Color.parseColor("#749F83"));
                        image_rate_updown.setImageResource(R.mipmap.green_up);
                    } else {
                        tv_rate.setText(Utils.formatDouble2(percentDouble) + "%");
                        tv_rate.setTextColor(Color.parseColor("#C23531"));
                        image_rate_updown.setImageResource(R.mipmap.red_down);
                    }
                } else {
                    // With no rate, only the text changes to "--". The color and icon keep
                    // whatever the previous response set.
                    tv_rate.setText("--");
                }

            }
        };


        // All clicks on these views arrive in onClick, which picks the action by view id.
        btn_head.setOnClickListener(this);
        ll_coin.setOnClickListener(this);
        ll_mifen.setOnClickListener(this);
        ll_exchange.setOnClickListener(this);
        ll_wallet.setOnClickListener(this);
        tv_assert.setOnClickListener(this);
        tv_assert_manger.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        rela_navigation.setOnClickListener(this);
        rela_friend.setOnClickListener(this);
        rela_update.setOnClickListener(this);
        rela_help.setOnClickListener(this);
        rela_waring.setOnClickListener(this);
        ll_login.setOnClickListener(this);

        image_zh.setOnClickListener(this);
        image_en.setOnClickListener(this);
        image_ko.setOnClickListener(this);
        rela_feedback.setOnClickListener(this);

        rlFavoriteAuthor.setOnClickListener(this);

        version = APKVersionCodeUtils.getVersionCode(MainApplication.context);

        rateAdapter = new RateAdapter(getActivity());
        // Four columns: the eleven codes below fill rows of 4, 4 and 3.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 4, GridLayoutManager.VERTICAL, false);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        recy_rate.setLayoutManager(manager);
        recy_rate.setAdapter(rateAdapter);
        // rate is a field that outlives the view, so it is cleared before filling. Otherwise a
        // second onCreateView would list every code twice. onItemClick looks up the chosen code by
        // list position.
        rate.clear();
        rate.add("USD");
        rate.add("CNY");
        rate.add("BTC");
        rate.add("ETH");
        rate.add("GBP");
        rate.add("HKD");
        rate.add("JPY");
        rate.add("RUB");
        rate.add("USDT");
        rate.add("EUR");
        rate.add("KRW");

        rateAdapter.setDataList(rate);
        rateAdapter.notifyDataSetChanged();
        rateAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The chosen code is saved under "rate_setting", made global through
                // MainApplication.setGlobalRate and pushed to the host via updateRate. showSetting
                // then toggles the drawer. NUMBER_RATE itself is refreshed only on the next
                // onResume.
                SharedPreferences.getInstance().putString("rate_setting", rateAdapter.getDataList().get(postion));
                rateAdapter.notifyDataSetChanged();
                MainApplication.setGlobalRate(rateAdapter.getDataList().get(postion));
                updateMarketRateListner.updateRate();
                Toast.makeText(getActivity(), getResources().getString(R.string.main_rate_open), Toast.LENGTH_SHORT).show();
                showSetting();
            }

            @Override
            public void onItemSpecialClick(View view, int postion, int subPostion) {

            }
        });

        // The saved state is applied before the listener is attached, so restoring it does not
        // write the preference back. Any stored value other than "yes", including none at all,
        // leaves the switch unchecked.
        if (SharedPreferences.getInstance().getString("first_optional", "").equals("yes")) {
            switch_optional.setChecked(true);
        } else {
            switch_optional.setChecked(false);
        }

        switch_optional.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                if (isChecked) {
                    SharedPreferences.getInstance().putString("first_optional", "yes");
                } else {
                    SharedPreferences.getInstance().putString("first_optional", "no");
                }
            }
        });

        // Shows the version name, whereas the update check compares the version code held in
        // version.
        tv_update_number.setText(String.valueOf(APKVersionCodeUtils.getVerName(getActivity())));
    }


    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.rl_favorite_author:
                // This entry checks UserLoginData.isLogin, while the other guarded entries check
                // is_token(userInfo). When not logged in it opens MineLoginActivity without
                // setting a marker, so this screen is not reopened after login.
                if (!UserLoginData.getInstance().isLogin()){
                    startActivity(new Intent(getActivity(), MineLoginActivity.class));
                    return;
                }
                Intent intent = new Intent(getActivity(), FavoriteAuthorActivity.class);
                startActivity(intent);

                break;
            case R.id.btn_head:
                // btn_head and ll_login behave the same way. They open the account screen when
                // is_token holds and the login screen otherwise, each with its own tracking event.
                if (is_token(userInfo)) {
                    startActivity(new Intent(getActivity(), ExitLoginActivity.class));
                    UserDataUtils.track(UserDataUtils.Event.MYCLICKUSERAVATAR, new HashMap<String, String>());
                } else {
                    startActivity(new Intent(getActivity(), MineLoginActivity.class));
                    UserDataUtils.track(UserDataUtils.Event.MYCLICKLOGIN, new HashMap<String, String>());
                }

                break;
            case R.id.rela_feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                UserDataUtils.track(UserDataUtils.Event.CLICKIWANTFEEDBACK, new HashMap<String, String>());
                break;
            case R.id.ll_login:
                if (is_token(userInfo)) {
                    startActivity(new Intent(getActivity(), ExitLoginActivity.class));
                    UserDataUtils.track(UserDataUtils.Event.MYCLICKUSERAVATAR, new HashMap<String, String>());
                } else {
                    startActivity(new Intent(getActivity(), MineLoginActivity.class));
                    UserDataUtils.track(UserDataUtils.Event.MYCLICKLOGIN, new HashMap<String, String>());
                }
                break;
            case R.id.tv_setting:
                //打开抽屉
                showSetting();
                UserDataUtils.track(UserDataUtils.Event.MYCLICKSETTINGS, new HashMap<String, String>());
                break;
            case R.id.rela_update:
                getUpdateVersion();
                UserDataUtils.track(UserDataUtils.Event.CLICKEXPERIENCEUPGRADE, new HashMap<String, String>());
                break;
            case R.id.rela_friend:
                if (is_token(userInfo)) {
                    startActivity(new Intent(getActivity(), MeFriendActivity.class));
                } else {
                    // The marker tells onResume which screen to open once the user comes back
                    // logged in. rela_waring and tv_assert_manger set their own markers in the
                    // same way.
                    MainApplication.setRemmendBeforeLogin("click_friend");
                    startActivity(new Intent(getActivity(), MineLoginActivity.class));
                }
                UserDataUtils.track(UserDataUtils.Event.MYCLICKMYCLOSEFRIEND, new HashMap<String, String>());
                break;
            case R.id.rela_waring:
                if (is_token(userInfo)) {
                    startActivity(new Intent(getActivity(), RealTimeTracingActivity.class));
                } else {
                    MainApplication.setRemmendBeforeLogin("click_warning");
                    startActivity(new Intent(getActivity(), MineLoginActivity.class));
                }
                UserDataUtils.track(UserDataUtils.Event.MYCLICKREALTIMEMARKER, new HashMap<String, String>());
                break;
            // Opens WebActivity with title, url and type in a Bundle, the same extras the banner
            // click uses.
            case R.id.rela_navigation:
                Bundle bundle = new Bundle();
                bundle.putString("title", getResources().getString(R.string.Honeybeenavigation));
                bundle.putString("url", "https://m.app-portal.example/navigator");
                bundle.putString("type", "1");

                Intent intent_navigation = new Intent(getActivity(), WebActivity.class);
                intent_navigation.putExtras(bundle);
                startActivity(intent_navigation);
                break;
            case R.id.rela_help:
                startActivity(new Intent(getActivity(), HelpActivity.class));
                UserDataUtils.track(UserDataUtils.Event.MYCLICKNEEDHELP, new HashMap<String, String>());
                break;
            // Advances the mode from all to half to none and back to all, updating the eye icon
            // and visibility at once. The value stays in selectModleAssert, so later portfolio
            // responses keep it. Example: starting from "all", two clicks reach "none" and hide
            // both tv_money and tv_rate.
            case R.id.tv_assert:
                if (selectModleAssert.equals("all")) {
                    selectModleAssert = "half";
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.half_close);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_assert.setCompoundDrawables(null, null, drawable, null);
                    tv_money.setVisibility(View.VISIBLE);
                    tv_rate.setVisibility(View.GONE);
                    image_rate_updown.setVisibility(View.GONE);
                } else if (selectModleAssert.equals("half")) {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.close_eye);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_assert.setCompoundDrawables(null, null, drawable, null);
                    tv_money.setVisibility(View.GONE);
                    tv_rate.setVisibility(View.GONE);
                    image_rate_updown.setVisibility(View.GONE);
                    selectModleAssert = "none";
                } else {
                    Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.open_eye);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_money.setVisibility(View.VISIBLE);
                    tv_rate.setVisibility(View.VISIBLE);
                    image_rate_updown.setVisibility(View.VISIBLE);
                    tv_assert.setCompoundDrawables(null, null, drawable, null);
                    selectModleAssert = "all";
                }
                break;
            case R.id.tv_assert_manger:
                if (is_token(userInfo)) {
                    startActivity(new Intent(getActivity(), CurrencyAssetsActivity.class));
                } else {
                    MainApplication.setRemmendBeforeLogin("click_assert_manger");
                    startActivity(new Intent(getActivity(), MineLoginActivity.class));
                }
                UserDataUtils.track(UserDataUtils.Event.MYCLICKMANAGE, new HashMap<String, String>());
                break;
        }
    }


    /**
     * Each request gets a new ProgressSubscriber with its progress indicator turned off. The
     * result is handled by getUpdateOnNext.
     */
    public void getUpdateVersion() {
        ProgressSubscriber<HttpResponse<UpdateApp>> subscriber = new ProgressSubscriber<>(getUpdateOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getUpdateVersion(subscriber);
    }

    /**
     * Same pattern as getUpdateVersion, with the result handled by getHomeBannerOnNext.
     */
    public void homeBanner() {
        ProgressSubscriber<HttpResponse<BannerList>> subscriber = new ProgressSubscriber<>(getHomeBannerOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getHomeBanner(subscriber);
    }

    /**
     * Sends the stored token from UserLoginData. onResume calls this only when is_token(userInfo)
     * holds.
     */
    public void getportifoliosDefault() {
        ProgressSubscriber<HttpResponse<PortifolioDefault>> subscriber = new ProgressSubscriber<>(getportifoliosDefaultOnNext, getActivity());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getportifoliosDefault(subscriber, UserLoginData.getInstance().getToken());
    }

    /**
     * Reconfigures the whole banner each time it is called and restarts it with start(). Titles
     * match images by index.
     */
    public void setBannerData() {
        //设置banner样式
        banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);

        //设置banner标题集合（与图片对应）
        banner.setBannerTitles(titlesList);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(5000);

        // position indexes bannerList, which was filled in the same order as images. An entry with
        // an empty src opens nothing.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerList.size() > 0 && !bannerList.get(position).getSrc().equals("")) {
                    Bundle bundle = new Bundle();
                    bundle.putString("title", bannerList.get(position).getTitle());
                    bundle.putString("url", bannerList.get(position).getSrc());
                    bundle.putString("type", "1");

                    Intent intent_banner = new Intent(getActivity(), WebActivity.class);
                    intent_banner.putExtras(bundle);
                    startActivity(intent_banner);
                    UserDataUtils.track(UserDataUtils.Event.CLICKBANNER, new HashMap<String, String>());
                }

            }
        });
        banner.start();
    }


    /**
     * Stops the screenshot watcher, so shots taken while this fragment is paused do not open
     * ShareActivity from here.
     */
    @Override
    public void onPause() {
        super.onPause();
        manager.stopListen();
    }


    @Override
    public void onResume() {
        super.onResume();
        manager.startListen();
        // NUMBER_RATE follows the global rate, which a currency pick changes. An invalid value
        // falls back to "USD" before it is passed to getTargetRate.
        NUMBER_RATE = MainApplication.getGlobalRate();
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        getTargetRate(NUMBER_RATE);
        // userInfo is refilled in place from UserDao, so a login or logout done on another screen
        // shows up here on return.
        userInfo.copy(UserDao.getInstance().getUserInfo());
        if (is_token(userInfo)) {
            getportifoliosDefault();

            if (userInfo.getUserName() != null && !userInfo.getUserName().equals("")) {
                tv_login.setText(userInfo.getUserName());
                tv_login.setVisibility(View.VISIBLE);
            } else {
                tv_login.setVisibility(View.GONE);
            }

            // Only null hides the hint; an empty number still shows a visible empty line.
            if (userInfo.getShowPnumber() != null) {
                tv_login_hint.setText(userInfo.getShowPnumber());
                tv_login_hint.setVisibility(View.VISIBLE);
            } else {
                tv_login_hint.setVisibility(View.GONE);
            }

            // Picasso loads the photo as a circle, with login_yes as both placeholder and error
            // image. If building the request throws, the head background is hidden and login_yes
            // is set directly.
            try {
                Picasso.with(getActivity()).load(userInfo.getPhoto())
                        .transform(new CircleTransform(getActivity())).placeholder(R.mipmap.login_yes).error(R.mipmap.login_yes)
                        .into(btn_head);
                image_head_bg.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                image_head_bg.setVisibility(View.GONE);
                btn_head.setImageResource(R.mipmap.login_yes);
            }
            // At most one marker is acted on per resume. It is cleared before the activity starts,
            // so coming back from that screen does not open it again. Example: "click_friend" set
            // while logged out means the next resume after login opens MeFriendActivity and resets
            // the marker to "".
            if (MainApplication.getRemmendBeforeLogin().equals("click_assert_manger")) {
                MainApplication.setRemmendBeforeLogin("");
                startActivity(new Intent(getActivity(), CurrencyAssetsActivity.class));
            } else if (MainApplication.getRemmendBeforeLogin().equals("click_warning")) {
                MainApplication.setRemmendBeforeLogin("");
                startActivity(new Intent(getActivity(), RealTimeTracingActivity.class));
            } else if (MainApplication.getRemmendBeforeLogin().equals("click_friend")) {
                MainApplication.setRemmendBeforeLogin("");
                startActivity(new Intent(getActivity(), MeFriendActivity.class));
            }

        } else {
            // Logged-out state: placeholder texts, the login_no avatar, no icons on tv_money or
            // tv_assert, and the counts and change icon hidden. The portfolio request is not sent.
            image_head_bg.setVisibility(View.GONE);
            tv_login.setVisibility(View.VISIBLE);
            tv_login.setText(getResources().getString(R.string.me_login));
            tv_login_hint.setText(getResources().getString(R.string.me_login_after));
            tv_login_hint.setVisibility(View.VISIBLE);

            btn_head.setImageResource(R.mipmap.login_no);

            tv_money.setCompoundDrawables(null, null, null, null);
            tv_money.setText(getResources().getString(R.string.me_login_assert));
            tv_rate.setText("");

            tv_assert.setCompoundDrawables(null, null, null, null);
            image_rate_updown.setVisibility(View.GONE);
            tv_count_coin.setVisibility(View.GONE);
            tv_count_exchange.setVisibility(View.GONE);
            tv_count_wallet.setVisibility(View.GONE);
        }
    }

    /**
     * Rebinds the currency grid, then toggles the END drawer: closes it if open, opens it
     * otherwise.
     */
    public void showSetting() {
        rateAdapter.notifyDataSetChanged();
        if (drawer_layout.isDrawerOpen(Gravity.END)) {
            drawer_layout.closeDrawer(Gravity.END);
        } else {
            drawer_layout.openDrawer(Gravity.END);
        }
    }


    /**
     * ButterKnife.unbind sets every bound field to null. Callbacks that can outlive the view must
     * check for that, as the portfolio listener does.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }


    /**
     * The host must implement UpdateMarketRate. Any other context fails immediately with a
     * RuntimeException, before onCreateView runs.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof UpdateMarketRate) {
            updateMarketRateListner = (UpdateMarketRate) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * Re-reads these texts from resources so they follow the current locale. It changes no fields
     * and does not re-run the login or portfolio logic, so each view gets a fixed string.
     */
    public void refreshLanguage() {
        tv_login.setText(getResources().getString(R.string.login_please));
        tv_login_hint.setText(getResources().getString(R.string.login_after));

        tv_assert.setText(getResources().getString(R.string.assert_number));
        tv_assert_manger.setText(getResources().getString(R.string.assert_manger));

        tv_money.setText(getResources().getString(R.string.assert_today));
        tv_current.setText(getResources().getString(R.string.assert_now));
        tv_coin.setText(getResources().getString(R.string.market_coin));
        tv_mifen.setText(getResources().getString(R.string.mifen));

        tv_coming_soon.setText(getResources().getString(R.string.stay_tuned));
        tv_exchange.setText(getResources().getString(R.string.market_exchange_name));
        tv_wallert.setText(getResources().getString(R.string.currency_combination_wallet));
        tv_tradeling_ontime.setText(getResources().getString(R.string.tradel_tradeling_ontime));
        tv_website.setText(getResources().getString(R.string.mifen_navigation));
        tv_myfriend.setText(getResources().getString(R.string.my_friend));

        tv_search.setText(getResources().getString(R.string.find));
        tv_update.setText(getResources().getString(R.string.update_version));
        tv_help.setText(getResources().getString(R.string.need_help));

        tv_lan.setText(getResources().getString(R.string.change_lan));
        tv_rate_seletc.setText(getResources().getString(R.string.change_rate));
        tv_add_first_option.setText(getResources().getString(R.string.first_optional));

    }

    /**
     * Implemented by the host activity. updateRate is called after the user picks a currency in
     * the grid.
     */
    public interface UpdateMarketRate {
        void updateRate();
    }
}
