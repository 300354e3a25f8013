/*
 * Shows the signed-in user's account details and lets the user change the avatar and nickname, set
 * a missing username or phone, set or change the password, bind WeChat, or log out. onResume
 * reloads UserInfo from UserDao each time the screen comes back, fills the views, and stores
 * userInfo and isBindWeixin for the click handlers. Those handlers open the username, phone and
 * WeChat editors only when the matching value is still empty. Logging out first sends push
 * settings with the current token, and only then clears login data and cached views. An EventBus
 * subscription, registered in onCreate and dropped in onDestroy, refreshes the WeChat row when a
 * BindWechatMessageEvent arrives.
 */
package cc.block.one.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.UserDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.BindWechatMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.me.MineChangeNicknameActivity;
import cc.block.one.activity.me.ResetPwdActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.UserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.ViewDataUtils;
import cc.block.one.view.CircleTransform;

import com.gyf.immersionbar.ImmersionBar;
import com.squareup.picasso.Picasso;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class ExitLoginActivity extends BaseActivity implements View.OnClickListener {
    //用户头像
    @Bind(R.id.image_head)
    ImageView image_head;
    //返回
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    //点击前往编辑
    @Bind(R.id.rela_head)
    RelativeLayout rela_head;
    @Bind(R.id.rela_username)
    RelativeLayout rela_username;
    @Bind(R.id.rela_phone)
    RelativeLayout rela_phone;
    @Bind(R.id.rela_email)
    RelativeLayout rela_email;
    @Bind(R.id.rela_weixin)
    RelativeLayout rela_weixin;
    @Bind(R.id.rela_password)
    RelativeLayout rela_password;
    @Bind(R.id.tv_username)
    TextView tv_username;
    @Bind(R.id.tv_phone)
    TextView tv_phone;
    @Bind(R.id.tv_email)
    TextView tv_email;
    @Bind(R.id.tv_weixin)
    TextView tv_weixin;
    @Bind(R.id.tv_password)
    TextView tv_password;
    @Bind(R.id.tv_exit)
    TextView tv_exit;
    @Bind(R.id.image_user_go)
    ImageView image_user_go;
    @Bind(R.id.image_phone_go)
    ImageView image_phone_go;
    @Bind(R.id.image_weixin_go)
    ImageView image_weixin_go;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.tvNickname)
    TextView tvNickname;
    @Bind(R.id.rlNickname)
    RelativeLayout rlNickname;

    /**
     * Null until the first onResume, and again whenever UserDao returns nothing; while it is null,
     * the username, phone and password rows do nothing.
     */
    UserInfo userInfo = null;
    private Subscriber getJPushOnNext;
    /**
     * Set by onResume and bindWechat from whether the WeChat nickname is empty. While it is true,
     * tapping the WeChat row does nothing.
     */
    boolean isBindWeixin = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_login);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        // The registration lasts until onDestroy, so bindWechat can update the row even while
        // another activity covers this one.
        EventBus.getDefault().register(this);
        initData();
        // getJPushOnNext has to exist before a logout click calls getJPUSH, which passes it to
        // getPush.
        initOnNext();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initData() {
        tv_exit.setOnClickListener(this);
        btn_head_back.setOnClickListener(this);
        rela_head.setOnClickListener(this);
        rela_username.setOnClickListener(this);
        rela_phone.setOnClickListener(this);
        rela_email.setOnClickListener(this);
        rela_password.setOnClickListener(this);
        rela_weixin.setOnClickListener(this);
        rlNickname.setOnClickListener(this);
    }

    public void initOnNext() {
        // The subscriber only logs and does not act on the response, and the logout steps in
        // onClick do not read its result.
        getJPushOnNext = new Subscriber<HttpResponse>() {

            @Override
            public void onCompleted() {
                Log.d("", "");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("", "");
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getCode() == 0) {
                    Log.d("", "");
                }
            }
        };
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_back:
                finish();
                break;
            //退出登录
            case R.id.tv_exit:
                // getJPUSH reads the token while the user is still logged in; userExit runs only
                // afterwards.
                getJPUSH(UserLoginData.getInstance().getToken());
                MainApplication.setIsUpdateLogin(true);
                // finish only schedules the close, so the lines after it still run in this call.
                finish();
                UserLoginData.getInstance().userExit();
                ViewDataUtils.getInstance().onRefreshViewWhenExitLogin();
                ViewDataUtils.getInstance().deleteDataWhenExit();
                break;
            case R.id.rela_head:
                //修改头像
                Intent intent = new Intent(ExitLoginActivity.this, ChangeHeadActivity.class);
                intent.putExtra("type", "head");
                startActivity(intent);
                break;
            case R.id.rela_username:
                //设置用户名
                if (userInfo != null && (userInfo.getUserName() == null || userInfo.getUserName().equals(""))) {
                    Intent intent_name = new Intent(ExitLoginActivity.this, ChangeHeadActivity.class);
                    intent_name.putExtra("type", "userName");
                    startActivity(intent_name);
                }
                break;
            case R.id.rela_phone:
                //绑定手机号
                if (userInfo != null && (userInfo.getPnumber() == null || userInfo.getPnumber().equals(""))) {
                    Intent intent_phone = new Intent(ExitLoginActivity.this, ChangeHeadActivity.class);
                    intent_phone.putExtra("type", "phone");
                    startActivity(intent_phone);
                }
                break;
            case R.id.rela_weixin:
                //绑定微信
                if (!isBindWeixin) {
                    Toast mT = null;
                    if (!MainApplication.getInstance().mWxApi.isWXAppInstalled()) {
                        mT = Toast.makeText(ExitLoginActivity.this, getResources().getString(R.string.login_weixin), Toast.LENGTH_SHORT);
                        mT.show();
                        return;
                    } else {
                        SendAuth.Req req = new SendAuth.Req();
                        req.scope = "snsapi_userinfo";
                        req.state = "diandi_wx_login";
                        MainApplication.getInstance().mWxApi.sendReq(req);
                    }
                }
                break;
            case R.id.rela_password:
                //修改密码
                if (userInfo == null) {
                    break;
                }
                Intent intentpassword = new Intent(this, ResetPwdActivity.class);
                // A null isSetPwd counts the same as "no", so ResetPwdActivity opens with
                // "setword"; any other value, "yes" for example, gives "changeword". This screen
                // then closes.
                if (userInfo.getIsSetPwd() != null && !userInfo.getIsSetPwd().equals("no")) {
                    intentpassword.putExtra("type", "changeword");
                } else {
                    intentpassword.putExtra("type", "setword");
                }
                startActivity(intentpassword);
                finish();
                break;
            case R.id.rlNickname:
                //修改昵称
                startActivity(new Intent(ExitLoginActivity.this, MineChangeNicknameActivity.class));
                break;
            default:
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        // Reloading on every resume lets changes made in the child editors appear when the user
        // comes back. If UserDao has no user, the views keep what they showed before.
        userInfo = UserDao.getInstance().getIfon();
        if (userInfo == null) {
            return;
        }

        if (userInfo.getUserName() != null && !userInfo.getUserName().equals("")) {
            image_user_go.setVisibility(View.GONE);
            tv_username.setText(userInfo.getUserName());
        } else {
            image_user_go.setVisibility(View.VISIBLE);
        }
        // The shown number comes from getShowPnumber, while the phone arrow below depends on
        // getPnumber.
        if (userInfo.getShowPnumber() != null) {
            tv_phone.setText(userInfo.getShowPnumber());
        }
        // If building or starting the Picasso request throws, the default image is set directly;
        // placeholder and error cover the loading and failed-load cases.
        try {
            Picasso.with(this).load(userInfo.getPhoto())
                    .transform(new CircleTransform(this))
                    .placeholder(R.mipmap.login_yes)
                    .resize(64, 64)
                    .error(R.mipmap.login_yes)
                    .into(image_head);
        } catch (Exception e) {
            image_head.setImageResource(R.mipmap.login_yes);
        }
        if (userInfo.getEmail() != null && !userInfo.getEmail().equals("")) {
            rela_email.setVisibility(View.VISIBLE);
            tv_email.setText(userInfo.getEmail());
        } else {
            rela_email.setVisibility(View.GONE);
        }
        if (userInfo.getPnumber() != null && !userInfo.getPnumber().equals("")) {
            image_phone_go.setVisibility(View.GONE);
        } else {
            image_phone_go.setVisibility(View.VISIBLE);
        }
        // getWechatNickname and getNickname are compared with equals directly, so both must be
        // non-null here. An empty WeChat nickname means the account is not bound.
        if (userInfo.getWechatNickname().equals("")) {
            isBindWeixin = false;
            tv_weixin.setText("绑定微信");
            image_weixin_go.setVisibility(View.VISIBLE);
        } else {
            isBindWeixin = true;
            tv_weixin.setText(userInfo.getWechatNickname());
            image_weixin_go.setVisibility(View.GONE);
        }
        if (userInfo.getNickname().equals("")) {
            tvNickname.setText("");
        } else {
            tvNickname.setText(userInfo.getNickname());
        }

    }

    /**
     * 退出登录时提交推送设置
     */
    private void getJPUSH(String token) {
        // Builds the five-item list " ", "0", the id stored under "set_jpush" (default "0"), "0"
        // and the language, plus a one-element array holding the language. These go to getPush
        // together with the token and getJPushOnNext.
        String lange = MainApplication.getLanguage();
        String user_id = SharedPreferences.getInstance().getString("set_jpush", "0");
        List<String> mlist = new ArrayList<>();
        mlist.add(" ");
        mlist.add("0");
        mlist.add(user_id);
        mlist.add("0");
        mlist.add(lange);
        String[] set_currency_string = new String[1];
        set_currency_string[0] = lange;
        HttpMethodsBlockCC.getInstance().getPush(getJPushOnNext, mlist, set_currency_string, token);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindWechat(BindWechatMessageEvent messageEvent) {
        // Reads the nickname from UserLoginData rather than from userInfo, so userInfo stays
        // unchanged until the next onResume. isBindWeixin, the label and the arrow follow the same
        // rule as in onResume.
        if (UserLoginData.getInstance().getWechatNickname().equals("")) {
            isBindWeixin = false;
            tv_weixin.setText("绑定微信");
            image_weixin_go.setVisibility(View.VISIBLE);
        } else {
            isBindWeixin = true;
            tv_weixin.setText(UserLoginData.getInstance().getWechatNickname());
            image_weixin_go.setVisibility(View.GONE);
        }
    }

}
