/*
 * Builds the "mine" screen as one RecyclerView of setting rows and keeps it in step with login
 * state, network replies and taps. initView fills the adapter's list in a fixed order, which puts
 * the profile head, asset portfolio and exchange-rate rows at positions 0, 1 and 2; later updates
 * reach these rows by index. Network requests go through HttpMethodsBlockCC with listeners built
 * in initOnNext, and their onNext callbacks patch a row's data and then notify that one position.
 * onResume refreshes the portfolio, rate and profile rows each time the screen comes back. A
 * screenshot listener runs between onResume and onPause.
 */
package cc.block.one.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.UserDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.ExitLoginActivity;
import cc.block.one.activity.FeedbackActivity;
import cc.block.one.activity.HelpActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.activity.ShareActivity;
import cc.block.one.activity.SortExchangeActivity;
import cc.block.one.activity.WebActivity;
import cc.block.one.activity.me.AssetManagementActivity;
import cc.block.one.activity.me.FavoriteAuthorActivity;
import cc.block.one.activity.me.FavoriteProjectActivity;
import cc.block.one.activity.me.MeFriendActivity;
import cc.block.one.activity.me.MineAboutMfcActivity;
import cc.block.one.activity.me.MineLoginActivity;
import cc.block.one.activity.me.MineQuestionActivity;
import cc.block.one.activity.me.MineWarningActivity;
import cc.block.one.activity.me.RateSettingActivity;
import cc.block.one.adapter.RateAdapter;
import cc.block.one.adapter.mine.MineFragmentAdapter;
import cc.block.one.common.APKVersionCodeUtils;
import cc.block.one.common.ScreenShotListenManager;
import cc.block.one.data.MineFragmentAdapterData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.BannerList;
import cc.block.one.entity.PortifolioDefault;
import cc.block.one.entity.PortifolioInfo;
import cc.block.one.entity.PortifolioList;
import cc.block.one.entity.UpdateApp;
import cc.block.one.entity.UserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.service.DownloadApkService;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.CommomDialog;

import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MineFragment extends BaseFragment {


    /**
     * Filled in by ButterKnife.bind in onCreateView and set back to null by ButterKnife.unbind in
     * onDestroyView, which is why the network callbacks check it for null.
     */
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.view_line)
    View viewLine;

    /**
     * images, titlesList and bannerList are parallel lists filled by the banner listener, so entry
     * i of each one comes from the same banner.
     */
    private List<String> images = new ArrayList<>();
    private List<String> titlesList = new ArrayList<>();
    private List<BannerList.ListBean> bannerList = new ArrayList<>();
    /**
     * Created in onCreateView. onResume starts it and onPause stops it, so screenshots are only
     * caught while the fragment is resumed.
     */
    ScreenShotListenManager manager;
    /**
     * Local app version code, set at the end of initView. The update listener compares it with the
     * server's new_version.
     */
    int version = 0;
    UserInfo userInfo = new UserInfo();
    /**
     * portfolio_type and hasAsset are passed unchanged as the last two arguments of every
     * getPortifolioInfo request.
     */
    String portfolio_type = "net";
    String hasAsset = "0";
    RateAdapter rateAdapter;


    List<String> rate = new ArrayList<>();

    /**
     * Static, so every instance of this fragment shares it. onResume reloads it from the global
     * rate and falls back to USD when Utils.checkRate rejects the value.
     */
    private static String NUMBER_RATE = "USD";

    private Drawable volumLeft;


    String selectModleAssert = "all";

    /**
     * These indexes must match the order in which initView adds rows: the head is 0, the asset row
     * is 1 and the rate row is 2. Adding or reordering rows ahead of them breaks every update made
     * by index.
     */
    private final int assetItemIndex = 1;
    private final int rateItemIndex = 2;
    /**
     * Position in MainApplication's global portfolio list of the portfolio whose info the asset
     * row shows. The chooser dialog sets it, and each fresh list fetch resets it to 0.
     */
    private int portifolioInfoIndex = 0;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, which uses recyclerView at once. initOnNext
        // must run before initInternet, because getPortifolioInfo hands getPortifolioInfoOnNext to
        // its subscriber and would otherwise pass null.
        View view = inflater.inflate(R.layout.app_fragment_mine, container, false);
        ButterKnife.bind(this, view);
        initView();
        initOnNext();

        manager = ScreenShotListenManager.newInstance(getActivity());

        // For each screenshot, the image path is saved under the share_iamge_path preference key
        // and ShareActivity is opened to use it.
        manager.setListener(new ScreenShotListenManager.OnScreenShotListener() {
            @Override
            public void onShot(String imagePath) {
                Log.e("from", "MeFragment");
                SharedPreferences.getInstance().putString("share_iamge_path", imagePath);
                Intent intent = new Intent(getActivity(), ShareActivity.class);
                startActivity(intent);

            }
        });
        initInternet();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        manager.stopListen();

    }

    /**
     * Used both at creation and in every onResume, so portfolio data is refetched each time the
     * screen becomes visible.
     */
    private void initInternet() {
        getPortifolioInfo();
    }

    private SubscriberOnNextListener<HttpResponse<UpdateApp>> getUpdateOnNext;
    private SubscriberOnNextListener<HttpResponse<BannerList>> getHomeBannerOnNext;

    private SubscriberOnNextListener<HttpResponse<PortifolioDefault>> getportifoliosDefaultOnNext;


    private SubscriberOnNextListener getPortifolioInfoOnNext;//获取资产组合信息
    private SubscriberOnNextListener getPortifolioListOnNext;

    public void initOnNext() {
        // The update check only runs when the version-upgrade row is tapped. A dialog appears only
        // when the server version is strictly greater than the local code; otherwise a "latest
        // version" toast is shown.
        getUpdateOnNext = new SubscriberOnNextListener<HttpResponse<UpdateApp>>() {
            @Override
            public void onNext(final HttpResponse<UpdateApp> updateAppHttpResponse) {
                String log = updateAppHttpResponse.getData().getUpdate_log();
                // The download URL is passed through Utils.delHeadSpace before it is handed to the
                // download service.
                final String url = Utils.delHeadSpace(updateAppHttpResponse.getData().getApk_file_url());

                if (version < updateAppHttpResponse.getData().getNew_version()) {

                    new CommomDialog(getActivity(), R.style.dialog, log, new CommomDialog.OnCloseListener() {
                        @Override
                        public void onClick(Dialog dialog, boolean confirm) {
                            if (confirm) {
                                dialog.dismiss();
                                // The APK name is a fixed prefix, an underscore, the new version
                                // number and ".apk", so new_version 120 gives a name ending in
                                // _120.apk. A file left by an earlier download of the same version
                                // is installed directly instead of being downloaded again.
                                String versionNmae ="mifengcha_"+ updateAppHttpResponse.getData().getNew_version()+".apk";
                                File file = new File(getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), versionNmae);
                                if (SystemUtils.fileIsExists(file)) {
                                    SystemUtils.installAPK(file, getContext());
                                } else {
                                    // When the file is missing, DownloadApkService gets the URL
                                    // and the target file name as extras, and a toast says the
                                    // download runs in the background.
                                    Intent intent = new Intent(getActivity(), DownloadApkService.class);
                                    intent.putExtra("versionUrl", url);
                                    intent.putExtra("versionName", versionNmae);
                                    Toast.makeText(getContext(), "后台下载中", Toast.LENGTH_SHORT).show();
                                    getActivity().startService(intent);
                                }
                            }
                        }
                    }).setTitle(getResources().getString(R.string.version)).show();
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.the_latest_version), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        getHomeBannerOnNext = new SubscriberOnNextListener<HttpResponse<BannerList>>() {
            @Override
            public void onNext(HttpResponse<BannerList> bannerListHttpResponse) {
                // All three lists are cleared before the code check, so any non-zero response code
                // leaves them empty instead of holding old banners.
                images.clear();
                bannerList.clear();
                titlesList.clear();
                if (bannerListHttpResponse.getCode() == 0) {
                    int lengh = bannerListHttpResponse.getData().getList().size();
                    for (int i = 0; i < lengh; i++) {
                        images.add(bannerListHttpResponse.getData().getList().get(i).getUrl());
                        bannerList.add(bannerListHttpResponse.getData().getList().get(i));
                        titlesList.add(bannerListHttpResponse.getData().getList().get(i).getTitle());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        getportifoliosDefaultOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioDefault>>() {

            @Override
            public void onNext(HttpResponse<PortifolioDefault> portifolioPublicHttpResponse) {

            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }
        };

        getPortifolioInfoOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioInfo>>() {

            @Override
            public void onNext(HttpResponse<PortifolioInfo> portifolioInfoHttpResponse) {

                // The code must be 0 and the view still bound. The portfolio info is then stored
                // on the asset row (index 1) and only that row is redrawn.
                if (portifolioInfoHttpResponse.getCode() == 0 && recyclerView != null) {
                    PortifolioInfo info = portifolioInfoHttpResponse.getData();
                    ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(assetItemIndex).setInfo(info);
                    recyclerView.getAdapter().notifyItemChanged(assetItemIndex);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        getPortifolioListOnNext = new SubscriberOnNextListener<HttpResponse<PortifolioList>>() {

            @Override
            public void onNext(HttpResponse<PortifolioList> portifolioListHttpResponse) {
                // A successful list replaces MainApplication's global portfolio list with a copy
                // and resets the selection to the first portfolio. The asset row then takes that
                // portfolio's name, and getPortifolioInfo is called again, now with a list
                // present, to fetch that portfolio's figures.
                if (portifolioListHttpResponse.getCode() == 0) {
                    List<PortifolioList.ListBean> temp = new ArrayList<>();
                    temp.addAll(portifolioListHttpResponse.getData().getList());
                    MainApplication.setGlobalPortifolio(temp);
                    portifolioInfoIndex = 0;

                    // The title is only set when the view is still bound and Utils.isNull does not
                    // reject the new global list. get(0) relies on that second check.
                    if (recyclerView != null && !Utils.isNull(MainApplication.getGlobalPortifolio())) {
                        ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(assetItemIndex).setTitle(MainApplication.getGlobalPortifolio().get(0).getName());
                    }
                    getPortifolioInfo();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }


    private void initView() {


        // Every row is a MineFragmentAdapterData object. Its type selects how the adapter draws
        // it, and its id is the value the click switch below matches on.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);

        MineFragmentAdapter adapter = new MineFragmentAdapter(getContext());


        // The head row (type 0, id 0) holds a nested list of shortcut entries: warnings, tracking,
        // subscriptions, followed authors and questions.
        List<MineFragmentAdapterData> list = new ArrayList<>();
        //head
        MineFragmentAdapterData headItem = new MineFragmentAdapterData();
        // These defaults show the logged-out state. onResume replaces them when is_token reports a
        // logged-in user.
        headItem.setIvTitle(R.mipmap.defaulthead);
        headItem.setTitle(getResources().getString(R.string.login));
        headItem.setSubHead(getResources().getString(R.string.Information_Creates_Value));
        headItem.setId(0);
        headItem.setType(0);
        List<MineFragmentAdapterData> beanList = new ArrayList<>();

        new MineFragmentAdapterData();
        MineFragmentAdapterData warningItem = new MineFragmentAdapterData();
        warningItem.setIvTitle(R.mipmap.mywarning);
        warningItem.setTitle(getResources().getString(R.string.MyWarning));
        warningItem.setSubHead("");
        warningItem.setId(2);
        warningItem.setType(1);
        beanList.add(warningItem);

        MineFragmentAdapterData trackingItem = new MineFragmentAdapterData();
        trackingItem.setIvTitle(R.mipmap.mytrack);
        trackingItem.setTitle(getResources().getString(R.string.My_tracking));
        trackingItem.setSubHead("");
        trackingItem.setId(13);
        trackingItem.setType(1);
        beanList.add(trackingItem);

        MineFragmentAdapterData subscriptionItem = new MineFragmentAdapterData();
        subscriptionItem.setIvTitle(R.mipmap.subscriptionmanagement);
        subscriptionItem.setTitle(getResources().getString(R.string.SubscriptionManagement));
        subscriptionItem.setSubHead("");
        subscriptionItem.setId(5);
        subscriptionItem.setType(1);
        beanList.add(subscriptionItem);

        MineFragmentAdapterData concernItem = new MineFragmentAdapterData();
        concernItem.setIvTitle(R.mipmap.myconcern);
        concernItem.setTitle(getResources().getString(R.string.MyConcern));
        concernItem.setSubHead("");
        concernItem.setId(3);
        concernItem.setType(1);
        beanList.add(concernItem);

        MineFragmentAdapterData questionItem = new MineFragmentAdapterData();
        questionItem.setIvTitle(R.mipmap.ic_mineask);
        questionItem.setTitle("我的问答");
        questionItem.setSubHead("");
        questionItem.setId(21);
        questionItem.setType(1);
        beanList.add(questionItem);

        headItem.setBeanList(beanList);
        list.add(headItem);



//asset
        MineFragmentAdapterData assetMFA = new MineFragmentAdapterData();
        // The asset row (type 3, id 15) takes the first global portfolio's name when a list is
        // already present. Otherwise it shows a fixed default-portfolio label until the portfolio
        // list arrives.
        assetMFA.setIvTitle(R.mipmap.ic_assets);
        if (!Utils.isNull(MainApplication.getGlobalPortifolio())) {
            assetMFA.setTitle(MainApplication.getGlobalPortifolio().get(0).getName());
        } else {
            assetMFA.setTitle("默认组合");
        }
        assetMFA.setSubHead(MainApplication.getGlobalRate());
        assetMFA.setId(15);
        assetMFA.setType(3);
        // The open-eye state is read from the MineAssetIsOpenEye preference and defaults to true
        // when no value is stored.
        assetMFA.setOpenEye(SharedPreferences.getInstance().getBoolean("MineAssetIsOpenEye", true));
        assetMFA.setSpannableSunHead(new SpannableString(""));
        list.add(assetMFA);



        //rate
        MineFragmentAdapterData rateItem = new MineFragmentAdapterData();
        // The rate row shows the global rate as its subhead, and onResume resets that subhead from
        // the same source.
        rateItem.setIvTitle(R.mipmap.exchangeratesetting);
        rateItem.setTitle(getResources().getString(R.string.ExchangeRateSetting));
        rateItem.setSubHead(MainApplication.getGlobalRate());
        rateItem.setId(1);
        rateItem.setType(1);
        list.add(rateItem);

        //rising and falling colors
        MineFragmentAdapterData colorItem = new MineFragmentAdapterData();
        colorItem.setIvTitle(R.mipmap.ic_colour);
        colorItem.setTitle(getResources().getString(R.string.Rising_and_falling_colors));

        // The subhead names whichever color scheme ThemeUtils.isGreenUp reports. The color dialog
        // under case 16 is what changes it.
        if (ThemeUtils.isGreenUp()) {
            colorItem.setSubHead(getResources().getString(R.string.Green_rises_and_falls));
        } else {
            colorItem.setSubHead(getResources().getString(R.string.Red_rises_and_falls));
        }
        colorItem.setId(16);
        colorItem.setType(1);
        list.add(colorItem);

        //night mode
        MineFragmentAdapterData nightModeItem = new MineFragmentAdapterData();
        // The night-mode row is the only one with type 2.
        nightModeItem.setIvTitle(R.mipmap.ic_night);
        nightModeItem.setTitle(getResources().getString(R.string.Night_mode));
        nightModeItem.setSubHead(String.valueOf(APKVersionCodeUtils.getVerName(getActivity())));
        nightModeItem.setId(14);
        nightModeItem.setType(2);
        list.add(nightModeItem);

        // The collection, push, navigation, friend and contact rows are built here but never added
        // to list, so they do not appear on screen.
        MineFragmentAdapterData collectionItem = new MineFragmentAdapterData();
        collectionItem.setIvTitle(R.mipmap.mycollection);
        collectionItem.setTitle(getResources().getString(R.string.MyCollection));
        collectionItem.setSubHead("");
        collectionItem.setId(4);
        collectionItem.setType(1);

        MineFragmentAdapterData pushItem = new MineFragmentAdapterData();
        pushItem.setIvTitle(R.mipmap.pushmanagement);
        pushItem.setTitle(getResources().getString(R.string.PushManagement));
        pushItem.setSubHead("");
        pushItem.setType(1);

        MineFragmentAdapterData navigationItem = new MineFragmentAdapterData();
        navigationItem.setIvTitle(R.mipmap.honeybeenavigation);
        navigationItem.setTitle(getResources().getString(R.string.HoneybeeNavigation));
        navigationItem.setSubHead("");
        navigationItem.setId(7);
        navigationItem.setType(1);

        MineFragmentAdapterData friendItem = new MineFragmentAdapterData();
        friendItem.setIvTitle(R.mipmap.myhoneyfriend);
        friendItem.setTitle(getResources().getString(R.string.MyHoneyFriend));
        friendItem.setSubHead(getResources().getString(R.string.find));
        friendItem.setId(8);
        friendItem.setType(1);

        MineFragmentAdapterData helpItem = new MineFragmentAdapterData();
        helpItem.setIvTitle(R.mipmap.needhelp);
        helpItem.setTitle(getResources().getString(R.string.NeedHelp));
        helpItem.setSubHead("");
        helpItem.setId(9);
        helpItem.setType(1);
        list.add(helpItem);

        MineFragmentAdapterData contactItem = new MineFragmentAdapterData();
        contactItem.setIvTitle(R.mipmap.contactus);
        contactItem.setTitle(getResources().getString(R.string.ContactUs));
        contactItem.setSubHead("");
        contactItem.setId(10);
        contactItem.setType(1);

        MineFragmentAdapterData feedbackItem = new MineFragmentAdapterData();
        feedbackItem.setIvTitle(R.mipmap.iwantfeedback);
        feedbackItem.setTitle(getResources().getString(R.string.feedback));
        feedbackItem.setSubHead("");
        feedbackItem.setId(11);
        feedbackItem.setType(1);
        list.add(feedbackItem);

        MineFragmentAdapterData versionItem = new MineFragmentAdapterData();
        versionItem.setIvTitle(R.mipmap.versionupgrade);
        versionItem.setTitle(getResources().getString(R.string.update_version));
        versionItem.setSubHead(String.valueOf(APKVersionCodeUtils.getVerName(getActivity())));
        versionItem.setId(12);
        versionItem.setType(1);
        list.add(versionItem);


        MineFragmentAdapterData aboutItem = new MineFragmentAdapterData();
        aboutItem.setIvTitle(R.mipmap.ic_aboutmifengcha);
        aboutItem.setTitle("关于蜜蜂查");
        aboutItem.setId(20);
        aboutItem.setType(1);
        list.add(aboutItem);

        // The adapter keeps this list. Later code reaches rows through getListData(), so the
        // indexes 0, 1 and 2 stay valid only while this order holds.
        adapter.setListData(list);

        version = APKVersionCodeUtils.getVersionCode(MainApplication.context);

        // The case labels line up with the ids set on the rows above, such as 15 for assets and 12
        // for the version row.
        adapter.setItemOnClickListener(new MineFragmentAdapter.ItemOnClickListener() {
            @Override
            public void onClick(int postion) {
                switch (postion) {
                    case 0:
                        // The head row uses is_token on the cached userInfo, while several other
                        // cases check UserLoginData.isLogin instead. Logged-in users open the
                        // profile screen and everyone else opens login.
                        if (is_token(userInfo)) {
                            Intent intent = new Intent(getActivity(), ExitLoginActivity.class);
                            startActivity(intent);
                            MobclickAgentUtils.onEvent(getContext(), "mine_personalInformation");
                        } else {
                            //点击头像登录
                            Intent intent = new Intent(getActivity(), MineLoginActivity.class);
                            startActivity(intent);
                            UserDataUtils.track(UserDataUtils.Event.MYCLICKLOGIN, new HashMap<>());
                        }

                        break;
                    case 1:
                        Intent rateIntent = new Intent(getContext(), RateSettingActivity.class);
                        startActivity(rateIntent);
                        MobclickAgentUtils.onEvent(getContext(), "mine_settingRate");
                        break;
                    case 2:
                        if (is_token(userInfo)) {
                            Intent intent = new Intent(getActivity(), MineWarningActivity.class);
                            startActivity(intent);
                            MobclickAgentUtils.onEvent(getContext(), "mine_myWarning");
                        } else {
                            // A tag is stored before the login screen opens, which records that
                            // the login started from the warning entry. Case 8 stores a different
                            // tag for the friend entry.
                            MainApplication.setRemmendBeforeLogin("click_warning");
                            Intent intent = new Intent(getActivity(), MineLoginActivity.class);
                            startActivity(intent);
                        }

                        break;
                    case 5:
                        // Subscription management requires a login. A logged-out tap opens the
                        // login screen and records no analytics event.
                        if (!UserLoginData.getInstance().isLogin()) {
                            Intent intent = new Intent(getActivity(), MineLoginActivity.class);
                            startActivity(intent);
                        } else {
                            Intent sortIntent = new Intent(getActivity(), SortExchangeActivity.class);
                            startActivity(sortIntent);
                            MobclickAgentUtils.onEvent(getContext(), "mine_subscriptionManagement");
                        }
                        break;

                    case 12:
                        // The reply goes to getUpdateOnNext, which shows either the upgrade dialog
                        // or the up-to-date toast.
                        getUpdateVersion();
                        MobclickAgentUtils.onEvent(getContext(), "mine_versionUpgrade");
                        break;
                    case 8:
                        if (is_token(userInfo)) {
                            Intent intent = new Intent(getActivity(), MeFriendActivity.class);
                            startActivity(intent);
                        } else {
                            MainApplication.setRemmendBeforeLogin("click_friend");

                            Intent intent = new Intent(getActivity(), MineLoginActivity.class);
                            startActivity(intent);
                        }

                        break;
                    case 3:
                        if (!UserLoginData.getInstance().isLogin()) {
                            Intent intent = new Intent(getActivity(), MineLoginActivity.class);
                            startActivity(intent);
                            // The early return here, and in cases 13 and 15, leaves the switch
                            // without recording the analytics event.
                            return;
                        } else {
                            Intent intent = new Intent(getActivity(), FavoriteAuthorActivity.class);
                            startActivity(intent);
                            MobclickAgentUtils.onEvent(getContext(), "mine_myFocus");
                        }
                        break;
                    case 16:
                        // Item 0 of the dialog is green-up and item 1 is red-up, and the GreenUp
                        // preference is written to match the chosen index.
                        String[] sss = new String[]{getResources().getString(R.string.Green_rises_and_falls), getResources().getString(R.string.Red_rises_and_falls)};

                        AlertDialog.Builder builder;
                        // The light theme passes one dialog theme constant and any other theme
                        // passes another. Case 17 makes the same choice.
                        if (ThemeUtils.isThemeLight()) {
                            builder = new AlertDialog.Builder(getActivity(), 5);
                        } else {
                            builder = new AlertDialog.Builder(getActivity(), 4);
                        }
                        builder.setTitle(getResources().getString(R.string.Rising_and_falling_colors));
                        builder.setItems(sss, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (which == 0) {
                                    SharedPreferences.getInstance().putBoolean("GreenUp", true);
                                } else {
                                    SharedPreferences.getInstance().putBoolean("GreenUp", false);
                                }

                                // After the choice is saved, the player is released and
                                // MainActivity is started again with currIndex 4, and the current
                                // activity is finished so the screen is rebuilt under the new
                                // setting.
                                Intent intent = new Intent(getContext(), MainActivity.class);
                                intent.putExtra("currIndex", 4);
                                XmPlayerManager.release();
                                startActivity(intent);
                                getActivity().finish();
                            }
                        });
                        builder.show();
                        break;
                    case 17:

                        // The portfolio names fill the dialog in list order, so the tapped index
                        // which is also the index into the global list.
                        if (!Utils.isNull(MainApplication.getGlobalPortifolio())) {
                            if (UserLoginData.getInstance().isLogin()) {
                                List<PortifolioList.ListBean> temp = MainApplication.getGlobalPortifolio();
                                String[] sssa = new String[MainApplication.getGlobalPortifolio().size()];
                                for (int i = 0; i < temp.size(); i++) {
                                    sssa[i] = temp.get(i).getName();
                                }
                                AlertDialog.Builder builderr;
                                if (ThemeUtils.isThemeLight()) {
                                    builderr = new AlertDialog.Builder(getActivity(), 5);
                                } else {
                                    builderr = new AlertDialog.Builder(getActivity(), 4);
                                }
                                builderr.setTitle("资产组合");
                                builderr.setItems(sssa, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The chosen index and title are stored at once, but the
                                        // row is only redrawn when getPortifolioInfoOnNext
                                        // receives the new info.
                                        portifolioInfoIndex = which;
                                        ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(assetItemIndex).setTitle(MainApplication.getGlobalPortifolio().get(which).getName());
                                        getPortifolioInfo();
                                    }
                                });
                                builderr.show();
                            }
                        }
                        // A logged-out user always gets the login screen here, whether or not a
                        // portfolio list exists.
                        if (!UserLoginData.getInstance().isLogin()) {
                            Intent intentlogin = new Intent(getActivity(), MineLoginActivity.class);
                            startActivity(intentlogin);
                        }
                        break;
                    case 20: {
                        Intent aboutIntent = new Intent(getActivity(), MineAboutMfcActivity.class);
                        startActivity(aboutIntent);
                    }
                    break;
                    case 7:

                        Bundle bundle = new Bundle();
                        bundle.putString("title", getResources().getString(R.string.Honeybeenavigation));
                        // WebActivity receives its title, URL and type string "1" through a
                        // bundle.
                        bundle.putString("url", "https://m.appsite.example/navigator");
                        bundle.putString("type", "1");
                        Intent adIntent = new Intent(getActivity(), WebActivity.class);
                        adIntent.putExtras(bundle);
                        startActivity(adIntent);

                        break;
                    case 9:
                        Intent helpIntent = new Intent(getActivity(), HelpActivity.class);
                        startActivity(helpIntent);
                        MobclickAgentUtils.onEvent(getContext(), "mine_help");
                        break;

                    case 11:
                        Intent feedbackIntent = new Intent(getActivity(), FeedbackActivity.class);
                        startActivity(feedbackIntent);
                        MobclickAgentUtils.onEvent(getContext(), "mine_feedback");
                        break;
                    case 13:
                        if (!UserLoginData.getInstance().isLogin()) {
                            Intent intentlogin = new Intent(getActivity(), MineLoginActivity.class);
                            startActivity(intentlogin);
                            return;
                        }
                        Intent trackingIntent = new Intent(getActivity(), FavoriteProjectActivity.class);
                        // Tracking is started with request code 13, so any result would come back
                        // through onActivityResult with that code.
                        startActivityForResult(trackingIntent, 13);
                        MobclickAgentUtils.onEvent(getContext(), "mine_myTracking");
                        break;
                    case 15:   //我的资产
                        if (!UserLoginData.getInstance().isLogin()) {
                            Intent intentlogin = new Intent(getActivity(), MineLoginActivity.class);
                            startActivity(intentlogin);
                            return;
                        }
                        Intent assetIntent = new Intent(getActivity(), AssetManagementActivity.class);
                        startActivity(assetIntent);
                        MobclickAgentUtils.onEvent(getContext(), "mine_myAssets");
                        break;
                    case 21:
                        // The question list opens only when UserLoginData.loginCheck returns true
                        // for this context.
                        if(UserLoginData.loginCheck(getContext())) {
                            Intent questionIntent = new Intent(getActivity(), MineQuestionActivity.class);
                            startActivity(questionIntent);
                        }
                        break;

                }
            }
        });

        recyclerView.setAdapter(adapter);


    }

    @Override
    public void onResume() {
        super.onResume();

        // Refetches portfolio info and then starts listening for screenshots. manager was created
        // in onCreateView, which always runs before onResume.
        initInternet();

        manager.startListen();

        NUMBER_RATE = MainApplication.getGlobalRate();
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        getTargetRate(NUMBER_RATE);
        // The cached userInfo is overwritten with UserDao's current user on each resume, so
        // is_token below sees any login or logout made on another screen.
        userInfo.copy(UserDao.getInstance().getUserInfo());
        //头像部分
        if (is_token(userInfo)) {
            // A null show-number or an empty user name becomes an empty string, so no value from a
            // previous account stays on the row.
            if (userInfo.getShowPnumber() != null) {
                ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(0).setSubHead(userInfo.getShowPnumber());
            } else {
                ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(0).setSubHead("");
            }
            // Only non-null, non-empty user names are shown. Anything else clears the title.
            if (userInfo.getUserName() != null && !userInfo.getUserName().equals("")) {
                ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(0).setTitle(userInfo.getUserName());
            } else {
                ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(0).setTitle("");
            }
            ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(0).setIvTitleUrl(userInfo.getPhoto());
            // When logged out, the head row goes back to the same defaults initView set: the
            // default avatar, the login title and the tagline, with the avatar URL cleared so the
            // default image is drawn.
            recyclerView.getAdapter().notifyItemChanged(0);
        } else {
            ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(0).setIvTitle(R.mipmap.defaulthead);
            ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(0).setTitle(getResources().getString(R.string.login));
            ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(0).setSubHead(getResources().getString(R.string.Information_Creates_Value));
            ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(0).setIvTitleUrl("");
            recyclerView.getAdapter().notifyItemChanged(0);
        }
        ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(rateItemIndex).setSubHead(MainApplication.getGlobalRate());
        // Whatever the login state, the rate row's subhead is refreshed from the global rate and
        // only that row is redrawn.
        recyclerView.getAdapter().notifyItemChanged(rateItemIndex);
    }

    //获取最新版本的信息
    public void getUpdateVersion() {

        // BlockccSubscriber forwards the response to getUpdateOnNext.
        BlockccSubscriber subscriber = new BlockccSubscriber(getUpdateOnNext);

        HttpMethodsBlockCC.getInstance().getUpdateVersion(subscriber);
    }


    public void getPortifolioList() {
        // Progress display is turned off, so this background fetch shows no loading indicator.
        ProgressSubscriber subscriber = new ProgressSubscriber(getPortifolioListOnNext, getContext());
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getPortifolioList(subscriber, UserLoginData.getInstance().getToken());
    }


    public void getPortifolioInfo() {
        BlockccSubscriber subscriber = new BlockccSubscriber(getPortifolioInfoOnNext);
        // A request is sent only when a global portfolio list exists and the user is logged in,
        // using the selected index, for example index 0 after a fresh list. In every other case
        // the asset row is reset at once to the default label with no info.
        if (!Utils.isNull(MainApplication.getGlobalPortifolio()) && UserLoginData.getInstance().isLogin()) {
            HttpMethodsBlockCC.getInstance().getPortifolioInfo(subscriber, UserLoginData.getInstance().getToken(), MainApplication.getGlobalPortifolio().get(portifolioInfoIndex).get_id(), portfolio_type, hasAsset);

        } else {
            ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(assetItemIndex).setTitle("默认组合");
            ((MineFragmentAdapter) recyclerView.getAdapter()).getListData().get(assetItemIndex).setInfo(null);
            // When logged in but no list exists yet, the list is fetched. Its onNext stores the
            // list and calls this method again, and the request branch above then fires.
            recyclerView.getAdapter().notifyItemChanged(assetItemIndex);
        }
        if (Utils.isNull(MainApplication.getGlobalPortifolio()) && UserLoginData.getInstance().isLogin()) {
            getPortifolioList();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears recyclerView and viewLine to null, so callbacks that arrive later must check for
        // null before touching rows.
        ButterKnife.unbind(this);
    }


}
