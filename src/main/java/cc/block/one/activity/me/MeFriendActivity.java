/*
 * Shows the signed-in user's invite code, up to two invited people and, once contact access is
 * granted, up to two matched phone contacts, and offers copy and share actions for the invite
 * link. onResume requests the invite data; its callback fills inviteList and the list, and when
 * the stored friend_need flag is yes it reads the contacts and sends their numbers in a second
 * request whose callback pads the list. Tapping find asks for the contacts permission through the
 * generated dispatcher, then sets that flag, starts the radar and runs the same contact lookup.
 * The share rows and the share board build the same invite share from name and invitation_code.
 */
package cc.block.one.activity.me;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.UserDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.MainActivity;
import cc.block.one.adapter.MeFriendAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.common.AppManager;
import cc.block.one.common.PhoneUtil;
import cc.block.one.common.ShareBoard;
import cc.block.one.common.ShareBoardlistener;
import cc.block.one.common.SnsPlatform;
import cc.block.one.common.SystemConfig;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.MineInvite;
import cc.block.one.entity.PersonList;
import cc.block.one.entity.UserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.TimeUtils;
import cc.block.one.view.CircleTransform;
import cc.block.one.view.LinearLayoutManagerWrapper;
import cc.block.one.view.RadarView;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;
import cn.jiguang.share.weibo.SinaWeibo;

import com.gyf.immersionbar.ImmersionBar;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * This annotation makes PermissionsDispatcher generate MeFriendActivityPermissionsDispatcher,
 * which routes the READ_CONTACTS request to the annotated methods below.
 */
@RuntimePermissions
public class MeFriendActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.tv_all_friend)
    TextView tv_all_friend;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.tv_find)
    TextView tv_find;
    @Bind(R.id.tv_intive_code)
    TextView tv_intive_code;
    @Bind(R.id.radaview)
    RadarView radaview;
    @Bind(R.id.image_friend)
    ImageView image_friend;
    @Bind(R.id.ll_friend)
    LinearLayout ll_friend;
    @Bind(R.id.image_head)
    ImageView image_head;
    @Bind(R.id.image_copy)
    ImageView image_copy;
    @Bind(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @Bind(R.id.ll_weixinfriend)
    LinearLayout ll_weixinfriend;
    @Bind(R.id.ll_qq)
    LinearLayout ll_qq;
    @Bind(R.id.ll_weibo)
    LinearLayout ll_weibo;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;

    /**
     * Handles the invite response by filling the code label, invitation_code and inviteList.
     */
    private SubscriberOnNextListener getfriendOnNext;
    /**
     * Handles the contact match response and reads inviteList as last filled by getfriendOnNext,
     * so its padding depends on that callback having run first.
     */
    private SubscriberOnNextListener getfriendHasRigterOnNext;
    private SubscriberOnNextListener getMineInviteOnNext;
    /**
     * Starts at 9, the value the share board callback checks before it shares.
     */
    private int mAction = 9;
    /**
     * Created on the first showBroadView call and reused after that.
     */
    public ShareBoard mShareBoard;

    boolean isFirst = true;
    MeFriendAdapter meFriendAdapter;
    String[] phoneList;
    /**
     * Contact entries read by PhoneUtil, cleared and refilled on each lookup.
     */
    List<MineInvite.ListBean> phoneDtos = new ArrayList<MineInvite.ListBean>();
    /**
     * Holds at most two invited people shown at the top of the list, and is shared by both
     * response callbacks.
     */
    List<MineInvite.ListBean> inviteList = new ArrayList<>();
    /**
     * Stays empty when no user info is stored, and is the prefix of every share title.
     */
    String name = "";
    /**
     * Keeps its initial value until the first invite response arrives, and every share URL is
     * built from it.
     */
    String invitation_code = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myfriend);
        ButterKnife.bind(this);
        // mImmersionBar comes from BaseActivity; this adds a top margin to the header so that it
        // sits below the status bar.
        ImmersionBar instance = mImmersionBar;
        instance.setTitleBarMarginTop(this,layoutHeader);
        // initData runs after binding because it sets listeners on the bound views; the first
        // network request waits for onResume.
        initData();
    }

    public void initData() {
        UserInfo userInfo = UserDao.getInstance().getUserInfo();
        if(userInfo != null) {
            name = userInfo.getUserName();
        }
        btn_head_back.setOnClickListener(this);
        tv_all_friend.setOnClickListener(this);
        tv_find.setOnClickListener(this);
        image_copy.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);
        ll_weixinfriend.setOnClickListener(this);
        ll_qq.setOnClickListener(this);
        ll_weibo.setOnClickListener(this);

        // Only the first two invite entries are copied, so a list of five yields an inviteList of
        // two and the other three are not shown.
        getfriendOnNext = new SubscriberOnNextListener<HttpResponse<MineInvite>>() {
            @Override
            public void onError(Throwable e) {
                Log.e("","");
            }
            @Override
            public void onNext(HttpResponse<MineInvite> data) {
                tv_intive_code.setText(data.getData().getInvitation_code());
                invitation_code = data.getData().getInvitation_code();
                // inviteList is cleared even when the new list is empty, but in that case the
                // adapter and the section visibility are left as they were.
                inviteList.clear();
                int mSize = data.getData().getList().size();
                if(mSize > 0) {
                    meFriendAdapter.clearData();
                    for (int i = 0; i < mSize; i++) {
                        if (i < 2) {
                            MineInvite.ListBean mMineInvite = new MineInvite.ListBean();
                            mMineInvite.setAppUser(data.getData().getList().get(i).isAppUser());
                            mMineInvite.setWechatUser(data.getData().getList().get(i).isWechatUser());
                            mMineInvite.setPhoto(data.getData().getList().get(i).getPhoto());
                            mMineInvite.setName(data.getData().getList().get(i).getName());
                            // The creation time is stored already converted by TimeUtils, so the
                            // adapter can show it as text.
                            mMineInvite.setCreatedAt(TimeUtils.timestampNation(data.getData().getList().get(i).getCreatedAt()));
                            inviteList.add(mMineInvite);
                        }
                    }
                    meFriendAdapter.addAllData(inviteList);
                    ll_friend.setVisibility(View.VISIBLE);
                }
                // showPermissionDialog writes this flag, so once the user has granted access,
                // every later invite refresh also re-matches the contacts.
                if (SharedPreferences.getInstance().getString("friend_need", "").equals("yes")) {
                    phoneDtos.clear();
                    PhoneUtil phoneUtil = new PhoneUtil(MeFriendActivity.this);
                    phoneDtos.addAll(phoneUtil.getPhone());
                    // phoneList gets one number string per contact entry and is the array that
                    // findByPhone receives.
                    phoneList = new String[phoneUtil.getPhone().size()];
                    for (int i = 0; i < phoneUtil.getPhone().size(); i++) {
                        phoneList[i] = phoneUtil.getPhone().get(i).getPhone();
                    }
                    testPhone(phoneList);
                }
            }
        };
        getfriendHasRigterOnNext = new SubscriberOnNextListener<HttpResponse<List<PersonList>>>() {
            @Override
            public void onError(Throwable e) {
                Log.e("","");
            }
            @Override
            public void onNext(HttpResponse<List<PersonList>> data) {
                // Extra rows are built from matched contacts only while fewer than two invites are
                // shown.
                List<MineInvite.ListBean> listBeen = new ArrayList<MineInvite.ListBean>();
                if (inviteList.size() < 2) {
                    // fill the list up to two entries with contacts
                    int mSize = inviteList.size() == 0 ? 2 : (inviteList.size() == 1 ? 1 : 0);
                    // mSize is the number of free slots: 0 invites gives 2 and 1 invite gives 1.
                    // The loop also stops at the response size, so a single matched contact with
                    // no invites gives one row.
                    for (int i = 0; i < mSize && i < data.getData().size(); i++) {
                        MineInvite.ListBean mMineInvite = new MineInvite.ListBean();
                        mMineInvite.setPhoto(data.getData().get(i).getPhoto());
                        mMineInvite.setAppUser(data.getData().get(i).isIsAppUser());
                        mMineInvite.setWechatUser(data.getData().get(i).isIsWechatUser());
                        // Contacts carry no display name here, so the phone number fills the name
                        // slot.
                        mMineInvite.setName(data.getData().get(i).getPhone());
                        // The created-at slot holds a status label instead: the registered text
                        // when either user flag is set, and the not-registered text otherwise.
                        if (data.getData().get(i).isIsAppUser() || data.getData().get(i).isIsWechatUser()) {
                            mMineInvite.setCreatedAt(getResources().getString(R.string.me_regiter));
                        } else {
                            mMineInvite.setCreatedAt(getResources().getString(R.string.me_no_regiter));
                        }
                        listBeen.add(mMineInvite);
                    }
                }
                // The adapter is rebuilt from inviteList and then extended with the contact rows,
                // so invite rows come first.
                meFriendAdapter.clearData();
                meFriendAdapter.addAllData(inviteList);
                meFriendAdapter.loadMore(listBeen);
                // The section is hidden only when neither invites nor contacts produced a row.
                if (meFriendAdapter.getItemCount() == 0) {
                    ll_friend.setVisibility(View.GONE);
                }
            }
        };
        // The adapter must exist before any response arrives, because both callbacks use it; the
        // request from onResume is only issued after onCreate returns.
        meFriendAdapter = new MeFriendAdapter(this);
        LinearLayoutManagerWrapper linearLayout = new LinearLayoutManagerWrapper(this);
        linearLayout.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(linearLayout);
        recycleview.setAdapter(meFriendAdapter);
        radaview.setScanningListener(new RadarView.IScanningListener() {
            @Override
            public void onScanning(int maxCircle, float alphaController) {

            }

            @Override
            public void onScanSuccess() {
                // Runs when the radar finishes. It sets the result image, ends and hides the radar
                // and shows the avatar again, undoing showPermissionDialog's view changes, then
                // opens the full friend list.
                isFirst = true;
                image_friend.setImageResource(cc.block.one.R.mipmap.find_friend_result);
                radaview.endScan();
                radaview.setVisibility(View.GONE);
                image_head.setVisibility(View.VISIBLE);
                if(isFirst){
                    isFirst = false;
                    Intent intent = new Intent(MeFriendActivity.this, AllFriendActivity.class);
                    startActivity(intent);
                }
            }
        });
        UserInfo info = UserDao.getInstance().getUserInfo();
        // The catch covers failures thrown before Picasso starts loading, such as a null user
        // info; errors during the load show the error image instead.
        try {
            Picasso.with(this).load(info.getPhoto()).transform(new CircleTransform(this)).placeholder(R.mipmap.login_yes).error(R.mipmap.login_yes).into(image_head);
        } catch (Exception e) {
            image_head.setImageResource(R.mipmap.login_yes);
        }
        // Tapping a list row opens the share board; the position is not used.
        meFriendAdapter.setmInvertItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showBroadView(MeFriendActivity.this);
            }

            @Override
            public void onItemSpecialClick(View view, int position, int Specialposition) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case matches an id whose view received this listener in initData.
        switch (v.getId()) {
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.tv_find:
                // The dispatcher calls showPermissionDialog at once if READ_CONTACTS is already
                // granted; otherwise it asks, showing the rationale dialog first when the platform
                // says one is due.
                MeFriendActivityPermissionsDispatcher.showPermissionDialogWithPermissionCheck(MeFriendActivity.this);
                break;
            case R.id.tv_all_friend://所有的好友
                Intent intent = new Intent(MeFriendActivity.this, AllFriendActivity.class);
                startActivity(intent);
                break;
            case R.id.image_copy:
                // Copies the label's text, which holds the invite code once the first response has
                // set it.
                MainApplication.getInstance().copy(tv_intive_code.getText().toString(), this);
                break;
            case R.id.ll_weixin:
                // The four share rows build identical params and differ only in the target
                // platform name. They report to MainActivity's listener, unlike the share board
                // path, which uses this class's own listener.
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(3);
                shareParams.setTitle(name + getResources().getString(R.string.share_invite));
                shareParams.setText(getResources().getString(R.string.share_invite1));
                shareParams.setUrl(SystemConfig.getInviteUrl(invitation_code));
                JShareInterface.share(Wechat.Name, shareParams, MainActivity.getInstance().mPlatActionListener);

                break;
            case R.id.ll_weixinfriend:
                ShareParams shareParams2 = new ShareParams();
                shareParams2.setShareType(3);
                shareParams2.setTitle(name+getResources().getString(R.string.share_invite));
                shareParams2.setText(getResources().getString(R.string.share_invite1));
                shareParams2.setUrl(SystemConfig.getInviteUrl(invitation_code));
                JShareInterface.share(WechatMoments.Name, shareParams2,MainActivity.getInstance().mPlatActionListener);
                break;
            case R.id.ll_qq:
                ShareParams shareParams3 = new ShareParams();
                shareParams3.setShareType(3);
                shareParams3.setTitle(name+getResources().getString(R.string.share_invite));
                shareParams3.setText(getResources().getString(R.string.share_invite1));
                shareParams3.setUrl(SystemConfig.getInviteUrl(invitation_code));
                JShareInterface.share(QQ.Name, shareParams3, MainActivity.getInstance().mPlatActionListener);
                break;
            case R.id.ll_weibo:
                ShareParams shareParams4 = new ShareParams();
                shareParams4.setShareType(3);
                shareParams4.setTitle(name+getResources().getString(R.string.share_invite));
                shareParams4.setText(getResources().getString(R.string.share_invite1));
                shareParams4.setUrl(SystemConfig.getInviteUrl(invitation_code));
                JShareInterface.share(SinaWeibo.Name, shareParams4, MainActivity.getInstance().mPlatActionListener);
                break;
        }
    }

    public void internet() {
        // The progress indicator is hidden, so the refresh runs silently; the response goes to
        // getfriendOnNext.
        ProgressSubscriber subscriber = new ProgressSubscriber(getfriendOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getMineInvite(subscriber, UserLoginData.getInstance().getToken());
    }

    @NeedsPermission(android.Manifest.permission.READ_CONTACTS)
    void showPermissionDialog() {
        // Persisting the flag makes later invite refreshes repeat the contact match without asking
        // again.
        SharedPreferences.getInstance().putString("friend_need", "yes");
        image_friend.setImageResource(R.mipmap.sousuo);
        radaview.setVisibility(View.VISIBLE);
        image_head.setVisibility(View.GONE);
        // The radar keeps scanning until its listener reports success.
        radaview.startScan();
        phoneDtos.clear();
        PhoneUtil phoneUtil = new PhoneUtil(MeFriendActivity.this);
        phoneDtos.addAll(phoneUtil.getPhone());
        phoneList = new String[phoneUtil.getPhone().size()];
        for (int i = 0; i < phoneUtil.getPhone().size(); i++) {
            phoneList[i] = phoneUtil.getPhone().get(i).getPhone();
        }
        // The response goes to getfriendHasRigterOnNext, which pads the list with contacts.
        testPhone(phoneList);
    }

    /**
     * Shown before the request when a rationale is due. The positive button lets the dispatcher
     * issue the request, and the negative one drops it.
     */
    @OnShowRationale(android.Manifest.permission.READ_CONTACTS)
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.me_phone1))
                .setPositiveButton(getResources().getString(R.string.me_phone_set), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.proceed();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.me_phone_later), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request.cancel();
                    }
                })
                .show();
    }

    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which calls showPermissionDialog on a grant and one
        // of the two empty handlers below otherwise.
        MeFriendActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * A denial leaves the screen unchanged, and the user can tap find again.
     */
    @OnPermissionDenied(android.Manifest.permission.READ_CONTACTS)
    public void StorageDenied() {
    }

    /**
     * A permanent refusal is ignored in the same way.
     */
    @OnNeverAskAgain(android.Manifest.permission.READ_CONTACTS)
    public void StorageNeverAsk() {

    }

    private static final int REQUEST_READ_CONTACTS = 1010;

    /**
     * Sends the numbers with the login token. The request is still made with an empty array when
     * no contacts were read.
     */
    public void testPhone(String[] phoneList) {
        ProgressSubscriber subscriber = new ProgressSubscriber(getfriendHasRigterOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().findByPhone(subscriber, UserLoginData.getInstance().getToken(), phoneList);
    }

    /**
     * Refreshes the invite data each time the screen returns to the front, including when the user
     * comes back from AllFriendActivity or from a share.
     */
    @Override
    protected void onResume() {
        super.onResume();
        internet();
    }
    /**
     * The board is built once, and the activity argument is only used on that first call. If the
     * library returns no platform list, the board is shown without platforms.
     */
    public void showBroadView(Activity activity) {
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(activity);
            // 设置面板的分享平台列表
            List<String> list = JShareInterface.getPlatformList();
            if (list != null) {
                for (String item : list) {
                    SnsPlatform snsPlatform = createSnsPlatform(item);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            // 设置回调
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }
    /**
     * The share board callback builds the same invite params as the share rows and sends them to
     * the tapped platform.
     */
    public ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            if (mAction == 9) {
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(3);
                shareParams.setTitle(name + getResources().getString(R.string.share_invite));
                shareParams.setText(getResources().getString(R.string.share_invite1));
                shareParams.setUrl(SystemConfig.getInviteUrl(invitation_code));
                // Reports to this class's own listener below rather than to MainActivity's.
                JShareInterface.share(platform, shareParams, mPlatActionListener);
            }
        }
    };
    /**
     * On every outcome, whether complete, error or cancel, this listener logs it and then finishes
     * this activity through AppManager.
     */
    public PlatActionListener mPlatActionListener = new PlatActionListener() {

        @Override
        public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
            Log.d("jshare", "onComplete");
            AppManager.getAppManager().finishActivity(MeFriendActivity.class);
        }

        @Override
        public void onError(Platform arg0, int arg1, int arg2, Throwable arg3) {
            Log.d("jshare", "onError");
            AppManager.getAppManager().finishActivity(MeFriendActivity.class);
        }

        @Override
        public void onCancel(Platform arg0, int arg1) {
            Log.d("jshare", "onCancel");
            AppManager.getAppManager().finishActivity(MeFriendActivity.class);
        }
    };
}
