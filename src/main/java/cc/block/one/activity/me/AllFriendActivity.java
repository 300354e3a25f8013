package cc.block.one.activity.me;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.UserDao;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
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
import cc.block.one.view.LinearLayoutManagerWrapper;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.gyf.immersionbar.ImmersionBar;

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
 * Lets AllFriendActivityPermissionsDispatcher route the READ_CONTACTS flow to the annotated
 * methods below. Those methods must stay non-private so the dispatcher can call them.
 */
@RuntimePermissions
public class AllFriendActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.tv_all_friend)
    TextView tv_all_friend;


    private SubscriberOnNextListener<HttpResponse<MineInvite>> getfriendOnNext;
    private SubscriberOnNextListener<HttpResponse<List<PersonList>>> getfriendHasRigterOnNext;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;

    /**
     * Device contacts from the last read. The list is cleared and refilled on each read, never
     * appended to.
     */
    List<MineInvite.ListBean> phoneDtos = new ArrayList<>();

    MeFriendAdapter meFriendAdapter;
    /**
     * Invited friends from the last invite response. It is kept so the contact-match response can
     * redraw them ahead of the matched contacts.
     */
    List<MineInvite.ListBean> inviteList = new ArrayList<>();
    @Bind(R.id.ll_top)
    LinearLayout llTop;

    /**
     * One phone number per contact, in the same order as phoneDtos.
     */
    String[] phoneList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_friend);
        // Views must be bound before initData, which sets listeners on them and attaches the
        // adapter.
        ButterKnife.bind(this);
        ImmersionBar mImmersionBar = this.mImmersionBar;
        // Moves llTop down by the status bar height so the header is not drawn under it.
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        initData();
    }

    /**
     * Reads the user name and invitation code used in the share text. Both stay "" when no user
     * info is stored.
     */
    public void initData() {

        UserInfo userInfo = UserDao.getInstance().getUserInfo();
        if (userInfo!=null){
            name = userInfo.getUserName();
            invitation_code = userInfo.getInvitation_code();
        }
        btn_head_back.setOnClickListener(this);
        tv_all_friend.setOnClickListener(this);
        // Handles the invite list response. It rebuilds inviteList and shows it. When the
        // "friend_need" preference is "yes", it also reads contacts and asks the server which of
        // them are registered.
        getfriendOnNext = new SubscriberOnNextListener<HttpResponse<MineInvite>>() {
            @Override
            public void onNext(HttpResponse<MineInvite> httpResponse) {
                int size = httpResponse.getData().getList().size();
                List<MineInvite.ListBean> listBeens = new ArrayList<>();

                // Cleared before refilling, because this runs on every onResume and entries would
                // otherwise repeat.
                inviteList.clear();
                if (size > 0) {
                    for (int i = 0; i < size; i++) {
                        MineInvite.ListBean s = new MineInvite.ListBean();
                        s.setName(httpResponse.getData().getList().get(i).getName());
                        s.setCreatedAt(TimeUtils.timestampNation(httpResponse.getData().getList().get(i).getCreatedAt()));
                        s.setAppUser(httpResponse.getData().getList().get(i).isAppUser());
                        s.setWechatUser(httpResponse.getData().getList().get(i).isWechatUser());
                        s.setPhoto(httpResponse.getData().getList().get(i).getPhoto());
                        listBeens.add(s);
                    }
                }

                inviteList.addAll(listBeens);
                meFriendAdapter.clearData();
                meFriendAdapter.addAllData(inviteList);
                // Only the exact string "yes" starts the contact lookup. A missing preference
                // reads as "" and skips it.
                String friend_need = SharedPreferences.getInstance().getString("friend_need", "");

                if (friend_need.equals("yes")) {
                    phoneDtos.clear();
                    PhoneUtil phoneUtil = new PhoneUtil(AllFriendActivity.this);
                    phoneDtos.addAll(phoneUtil.getPhone());
                    phoneList = new String[phoneUtil.getPhone().size()];
                    for (int i = 0; i < phoneUtil.getPhone().size(); i++) {
                        phoneList[i] = phoneUtil.getPhone().get(i).getPhone();
                    }

                    testPhone(phoneList);
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }
        };
        // Handles the contact match response. Each entry becomes a row named by its phone number,
        // labelled not registered when it is neither an app user nor a WeChat user.
        getfriendHasRigterOnNext = new SubscriberOnNextListener<HttpResponse<List<PersonList>>>() {

            @Override
            public void onNext(HttpResponse<List<PersonList>> listHttpResponse) {

                List<MineInvite.ListBean> listBeens = new ArrayList<>();
                for (int i = 0; i < listHttpResponse.getData().size(); i++) {
                    MineInvite.ListBean s = new MineInvite.ListBean();
                    s.setAppUser(listHttpResponse.getData().get(i).isIsAppUser()) ;
                    s.setWechatUser(listHttpResponse.getData().get(i).isIsWechatUser()) ;
                    s.setPhoto(listHttpResponse.getData().get(i).getPhoto()) ;
                    s.setName(listHttpResponse.getData().get(i).getPhone());
                    if(!listHttpResponse.getData().get(i).isIsAppUser()&&!listHttpResponse.getData().get(i).isIsWechatUser()){
                        s.setCreatedAt(getResources().getString(R.string.me_no_regiter));
                    }else {
                        s.setCreatedAt(getResources().getString(R.string.me_regiter));
                    }
                    listBeens.add(s);
                }


                // Resets the list to the invites first, then appends the matched contacts.
                // Repeated lookups therefore do not stack rows.
                meFriendAdapter.clearData();
                meFriendAdapter.addAllData(inviteList);
                meFriendAdapter.loadMore(listBeens);
            }

            @Override
            public void onError(Throwable e) {
                Log.e("", "");
            }
        };

        // Created before any request is sent from onResume, so both onNext handlers find the
        // adapter set.
        meFriendAdapter = new MeFriendAdapter(this);
        LinearLayoutManagerWrapper layoutManager = new LinearLayoutManagerWrapper(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycleview.setLayoutManager(layoutManager);
        recycleview.setAdapter(meFriendAdapter);

        // Any invite row click opens the share board; the position is not used.
        meFriendAdapter.setmInvertItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                showBroadView(AllFriendActivity.this);

            }

            @Override
            public void onItemSpecialClick(View view, int position, int postion2) {

            }
        });
    }

    /**
     * Fetches the invite list again each time the screen returns to the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        internet();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mShareBoard exists only after a row has been clicked.
        if (mShareBoard!=null){
            mShareBoard.close();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.tv_all_friend:

                // The dispatcher reads contacts at once if READ_CONTACTS is granted. Otherwise it
                // shows the rationale dialog or asks the system.
                AllFriendActivityPermissionsDispatcher.showPermissionDialogWithPermissionCheck(this);
                break;
        }
    }

    /**
     * Progress display is off, so the request runs without a dialog.
     */
    public void internet() {
        ProgressSubscriber<HttpResponse<MineInvite>> subscriber = new ProgressSubscriber<>(getfriendOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getMineInvite(subscriber,UserLoginData.getInstance().getToken());
    }
    /**
     * Sends all numbers in one request, together with the user's token.
     */
    public void testPhone(String[] phone){
        ProgressSubscriber<HttpResponse<List<PersonList>>> subscriber = new ProgressSubscriber<>(getfriendHasRigterOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().findByPhone(subscriber,UserLoginData.getInstance().getToken(),phone);
    }
    /**
     * Runs only when READ_CONTACTS is granted. It reads the contacts and sends their numbers for
     * matching.
     */
    @NeedsPermission(Manifest.permission.READ_CONTACTS)
    void showPermissionDialog() {

        phoneDtos.clear();
        PhoneUtil phoneUtil = new PhoneUtil(AllFriendActivity.this);
        phoneDtos.addAll(phoneUtil.getPhone());
        phoneList = new String[phoneUtil.getPhone().size()];
        for (int i = 0; i<phoneUtil.getPhone().size();i++){
            phoneList[i] = phoneUtil.getPhone().get(i).getPhone();
        }

        testPhone(phoneList);

    }

    /**
     * 权限拒绝
     */
    @OnPermissionDenied(Manifest.permission.READ_CONTACTS)
    public void StorageDenied(){
    }
    /**
     * 权限拒绝且不在提示
     */
    @OnNeverAskAgain(Manifest.permission.READ_CONTACTS)
    public void StorageNeverAsk(){
    }

    /**
     * 二次询问
     */
    @OnShowRationale(Manifest.permission.READ_CONTACTS)
    void showRationaleForCamera(final PermissionRequest request) {
        // The positive button asks for the permission again. The negative button cancels, which
        // ends in StorageDenied.
        new android.support.v7.app.AlertDialog.Builder(this)
                .setMessage(getResources().getString(R.string.me_phone1))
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
    @SuppressLint("NeedOnRequestPermissionsResult")
    @Override
    public void onRequestPermissionsResult( int requestCode,@NonNull String[] permissions,@NonNull  int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result on so the dispatcher can call showPermissionDialog, StorageNeverAsk or
        // StorageDenied.
        AllFriendActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }


    String name = "";
    /**
     * Only ever 9 in this class, so the share callback always builds the invite share.
     */
    private int mAction =9;

    /**
     * Builds the board once, with every platform JShareInterface lists, and reuses it on later
     * clicks. A null platform list leaves the board without platforms.
     */
    public void showBroadView(Activity activity) {
        if (mShareBoard == null) {
            mShareBoard = new ShareBoard(activity);
            List<String> platformList = JShareInterface.getPlatformList();
            if (platformList != null) {
                for (String platform:platformList){
                    SnsPlatform snsPlatform = createSnsPlatform(platform);
                    mShareBoard.addPlatform(snsPlatform);
                }
            }
            mShareBoard.setShareboardclickCallback(mShareBoardlistener);
        }
        mShareBoard.show();
    }
    public ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform,String platform) {
            if (mAction == 9) {
                ShareParams shareParams = new ShareParams();
                shareParams.setShareType(3);
                // The title is the user name followed by the invite text; the name is "" when no
                // user info was found.
                shareParams.setTitle(name + getResources().getString(R.string.share_invite));
                shareParams.setText(getResources().getString(R.string.share_invite1));
                String inviteUrl = SystemConfig.getInviteUrl(invitation_code) ;
                shareParams.setUrl(inviteUrl);
                JShareInterface.share(platform, shareParams, mPlatActionListener);

            }
        }
    };
    String invitation_code = "";
    /**
     * Whatever the share result (done, failed or cancelled), the activity is closed through
     * AppManager.
     */
    public PlatActionListener mPlatActionListener = new PlatActionListener() {
        @Override
        public void onComplete(Platform platform, int action, HashMap<String, Object> data) {
            Log.d("jshare","onComplete");
            AppManager.getAppManager().finishActivity(AllFriendActivity.class);
        }

        @Override
        public void onError(Platform platform, int action, int errorCode, Throwable error) {
            Log.d("jshare","onError");
            AppManager.getAppManager().finishActivity(AllFriendActivity.class);

        }

        @Override
        public void onCancel(Platform platform, int action) {
            Log.d("jshare","onCancel");
            AppManager.getAppManager().finishActivity(AllFriendActivity.class);

        }
    };
    public ShareBoard mShareBoard;
}
