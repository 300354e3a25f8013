/*
 * Screen where the user enters a phone number with a dial code plus an SMS code to log in, after
 * which any stored WeChat profile is bound to that account. onResume reads the dial code from
 * preferences, builds every response listener and adds the text watchers. onViewClicked validates
 * input and starts the code, registration-check and login requests. A successful login builds a
 * UserInfo, stores it through UserDao and UserLoginData, registers the push ID, starts WeChat
 * binding, refreshes dependent views and finishes. A successful bind reloads the profile and
 * stores it again. The handlers share the typed values in fields and one countdown timer.
 */
package cc.block.one.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.UserDao;
import cc.block.one.Dao.WeixinAccessTokenDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.CountryCodeActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.BlockCcUserInfo;
import cc.block.one.entity.HasRegister;
import cc.block.one.entity.LoginUserInfo;
import cc.block.one.entity.UserInfo;
import cc.block.one.entity.WeixinUserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

/**
 * 绑定手机页面
 */

public class MineBindPhoneActivity extends BaseActivity {
    /**
     * Status-bar spacer view, given a top margin in onCreate so the title bar clears the status
     * bar.
     */
    @Bind(R.id.view_top)
    View viewTop;
    //返回按钮
    @Bind(R.id.iv_back)
    ImageView ivBack;
    //历史查询
    @Bind(R.id.tv_history)
    TextView tvHistory;
    //搜索
    @Bind(R.id.image_search)
    ImageView imageSearch;
    //帐号密码Tab栏
    @Bind(R.id.tv_lable)
    TextView tvLable;
    //国家电话区号
    @Bind(R.id.tv_account_head)
    TextView tvAccountHead;
    //输入手机号
    @Bind(R.id.et_account)
    EditText etAccount;
    //关闭输入的文字
    @Bind(R.id.iv_close)
    ImageView ivClose;
    //获取验证码
    @Bind(R.id.tv_logincode)
    TextView tvLogincode;
    //帐号分割线
    @Bind(R.id.view_account_line)
    View viewAccountLine;
    /**
     * Caption above the second input, which holds the SMS code while status is "fast".
     */
    @Bind(R.id.tv_password_lable)
    TextView tvPasswordLable;
    //输入密码
    @Bind(R.id.et_passwork)
    EditText etPasswork;
    //输入密码分割线
    @Bind(R.id.view_passwork_line)
    View viewPassworkLine;
    //登录按钮
    @Bind(R.id.tv_login)
    TextView tvLogin;
    /**
     * Toggles whether the second input shows its characters. Its state is kept in isSeePassWord.
     */
    @Bind(R.id.iv_eye)
    ImageView ivEye;
    //用户名
    public String userName = "";
    //手机号
    public String mobileCode = "";
    //密码
    public String password = "";
    //地区代码
    public String phoneCode = "";
    /**
     * Sent unchanged with the password login. Nothing on this screen fills it in.
     */
    public String invitedCode = "";
    //登录数据返回
    private SubscriberOnNextListener getLoginOnNext;
    //判断是否眼睛显示
    public boolean isSeePassWord = true;
    // 判断是否同意新的协议
    public boolean isAgree = true;
    //验证码倒计时
    private TimeCount time;
    /**
     * Set to true when the registration check reports the number as not yet registered.
     */
    public boolean isNewRegister = false;
    //是否海外
    boolean isOverseas = false;
    //获取验证码
    private SubscriberOnNextListener getCoderOnNext;
    //极光ID查询
    private Subscriber getJPushOnNext;
    //查看是否注册过
    private SubscriberOnNextListener getHasRegisterOnNext;
    //判断验证码或密码登录
    String status = "fast";
    //组合列表数据请求
    private Subscriber getPortifolioListOnNext;
    //第三方
    private SubscriberOnNextListener getbindWeChatOnNext;
    //个人信息
    private SubscriberOnNextListener getUser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks up every
        // field's view in that layout.
        setContentView(R.layout.app_activity_bingphone);
        ButterKnife.bind(this);
        //沉浸式状态栏 可适配刘海屏
        ImmersionBar mImmersionBar = this.mImmersionBar;
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
    }

    /**
     * 关闭软键盘
     */
    public void closekeywordboard() {
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists. Without a focused view there is no token to pass.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rereading the dial code on every resume keeps the header current after returning from
        // the country picker. "+86" is the default when nothing is stored.
        phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
        tvAccountHead.setText(phoneCode);
        // The listeners must exist before any click can start a request that uses them, and
        // onResume always runs before the first click.
        initOnNext();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick and onFinish from touching tvLogincode after the screen is gone.
        // Setting time to null lets the next initView build a fresh timer.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }


    /**
     * Countdown that locks the get-code button while it runs. The button label shows the whole
     * seconds left, and the button becomes clickable again when the countdown ends.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            tvLogincode.setText(getResources().getString(R.string.login_get_code));
            tvLogincode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tvLogincode.setClickable(false);
            // Integer division truncates, so 42,300 ms left shows "42s".
            tvLogincode.setText(millisUntilFinished / 1000 + "s");
        }
    }

    /**
     * 初始化界面
     */
    public void initView() {
        // Creates the timer once and reuses it across resumes: 60 seconds in total, ticking each
        // second.
        if (time == null) time = new TimeCount(60000, 1000);
        //监听账户输入框
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The login button turns yellow only when both the account and code fields are
                // non-empty. Each watcher reads the other field, so clearing either one turns it
                // gray.
                if (!Utils.isNull(charSequence.toString()) && !Utils.isNull(etPasswork.getText().toString())) {
                    tvLogin.setBackgroundResource(R.drawable.app_background_yellow);

                } else {
                    tvLogin.setBackgroundResource(R.drawable.app_background_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //监听密码输入
        etPasswork.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Mirrors the account watcher with the two fields' roles swapped.
                if (!Utils.isNull(charSequence.toString()) && !Utils.isNull(etAccount.getText().toString())) {
                    tvLogin.setBackgroundResource(R.drawable.app_background_yellow);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.app_background_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * 返回的数据信息
     */
    public void initOnNext() {
        //登录按钮
        getLoginOnNext = new SubscriberOnNextListener<HttpResponse<LoginUserInfo>>() {
            @Override
            public void onNext(HttpResponse<LoginUserInfo> loginTokenHttpResponce) {
                // A code of 0 means success. Any other code shows the server's message and leaves
                // the screen open.
                if (loginTokenHttpResponce.getCode() == 0) {
                    MainApplication.setIsUpdateLogin(true);
                    UserInfo userInfo = new UserInfo();
                    userInfo.setUserId(loginTokenHttpResponce.getData().getUser().get_id());
                    userInfo.setIs_online("1");
                    userInfo.setToken(loginTokenHttpResponce.getData().getToken());
                    // The phone is stored, both formatted and raw, only when the phone object and
                    // its value are present and not empty.
                    if (loginTokenHttpResponce.getData().getUser().getPhone() != null && loginTokenHttpResponce.getData().getUser().getPhone().getValue() != null && !loginTokenHttpResponce.getData().getUser().getPhone().getValue().equals("")) {
                        userInfo.setShowPnumber(Utils.phoneFormat(loginTokenHttpResponce.getData().getUser().getPhone().getValue()));
                        userInfo.setPnumber(loginTokenHttpResponce.getData().getUser().getPhone().getValue());
                    }
                    //密码
                    if (loginTokenHttpResponce.getData().getUser().isHasPassword()) {
                        // Stored as the strings "yes" or "no", not a boolean.
                        userInfo.setIsSetPwd("yes");
                    } else {
                        userInfo.setIsSetPwd("no");
                    }
                    if (loginTokenHttpResponce.getData().getUser().getUserName() != null) {
                        userInfo.setUserName(loginTokenHttpResponce.getData().getUser().getUserName());
                    }
                    if (loginTokenHttpResponce.getData().getUser().getPhoto() != null && !loginTokenHttpResponce.getData().getUser().getPhoto().equals("")) {
                        userInfo.setPhoto(loginTokenHttpResponce.getData().getUser().getPhoto());
                    }
                    if (loginTokenHttpResponce.getData().getUser().getInvitation_code() != null) {
                        userInfo.setInvitation_code(loginTokenHttpResponce.getData().getUser().getInvitation_code());
                    }
                    if (loginTokenHttpResponce.getData().getUser().getWechat() != null) {
                        // Any WeChat object marks the user as a WeChat user, even when it carries
                        // no nickname.
                        userInfo.setWechatUser(true);
                    }
                    if (loginTokenHttpResponce.getData().getUser().getWechat() != null && loginTokenHttpResponce.getData().getUser().getWechat().getNickname() != null) {
                        userInfo.setWechatNickname(loginTokenHttpResponce.getData().getUser().getWechat().getNickname());
                    } else {
                        userInfo.setWechatNickname("");
                    }
                    if (loginTokenHttpResponce.getData().getUser().getNickName() != null) {
                        userInfo.setNickname(loginTokenHttpResponce.getData().getUser().getNickName());
                    } else {
                        userInfo.setNickname("");
                    }
                    String token = userInfo.getToken();
                    //极光推送
                    getJPUSH(token);
                    // Binds the stored WeChat profile using the token straight from this response.
                    // The bind result arrives through getbindWeChatOnNext.
                    bindWeChat(loginTokenHttpResponce.getData().getToken());
                    // Both branches store the user. Only a token that is non-null, non-empty and
                    // not the text "null" is set again before storing.
                    if (token != null && !token.equals("null") && !token.equals("")) {
                        userInfo.setToken(token);
                        UserDao.getInstance().login(userInfo);
                        UserLoginData.getInstance().userLogin(userInfo);
                    } else {
                        UserDao.getInstance().login(userInfo);
                        UserLoginData.getInstance().userLogin(userInfo);
                    }
                    Toast.makeText(MineBindPhoneActivity.this, getResources().getString(R.string.login_succes), Toast.LENGTH_SHORT).show();
                    closekeywordboard();
                    //登录之后更新界面数据
                    ViewDataUtils.getInstance().getDataWhenLogin(userInfo.getToken());
                    ViewDataUtils.getInstance().onRefreshViewWhenLogin();
                    UserDataUtils.track(UserDataUtils.Event.LOGONSUCCESSFULLY, new HashMap<>());
                    SharedPreferences.getInstance().putString("_id", loginTokenHttpResponce.getData().getUser().get_id());
                    finish();


                } else {
                    Toast.makeText(MineBindPhoneActivity.this, loginTokenHttpResponce.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("", "");
            }
        };
        //获取验证码
        getCoderOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse loginHttpResponce) {

                // Reports only the code request's outcome. The countdown has already started when
                // the request was sent, whatever the response.
                if (loginHttpResponce.getCode() == 0) {
                    Toast.makeText(MineBindPhoneActivity.this, getResources().getString(R.string.login_code_succes), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MineBindPhoneActivity.this, loginHttpResponce.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };
        //向后台更新极光ID
        getJPushOnNext = new Subscriber<HttpResponse>() {
            // Subscribed directly, not through a progress wrapper, so sending the push ID shows no
            // loading UI.
            @Override
            public void onCompleted() {
                Log.d("", "");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("", "");
            }

            @Override
            public void onNext(HttpResponse ipoContentHttpResponse) {
                if (ipoContentHttpResponse.getCode() == 0) {
                    Log.d("", "");
                }
            }
        };
        //是否注册过
        getHasRegisterOnNext = new SubscriberOnNextListener<HasRegister>() {
            @Override
            public void onNext(HasRegister loginHttpResponce) {
                // Only a successful check changes state. true sets isAgree, false marks the number
                // as a new registration. A failed check changes neither flag.
                if (loginHttpResponce.getCode() == 0) {
                    if (loginHttpResponce.isData()) {
                        isAgree = true;
                    } else {
                        isNewRegister = true;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        getbindWeChatOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse loginTokenHttpResponce) {
                // On a successful bind the full profile is fetched again, so the stored user picks
                // up the WeChat fields.
                if (loginTokenHttpResponce.getCode() == 0) {

                    Toast.makeText(MineBindPhoneActivity.this, getResources().getString(R.string.binding_success), Toast.LENGTH_SHORT).show();
                    requestUser();


                } else {
                    Toast.makeText(MineBindPhoneActivity.this, loginTokenHttpResponce.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        getUser = new SubscriberOnNextListener<HttpResponse<BlockCcUserInfo>>() {
            @Override
            public void onNext(HttpResponse<BlockCcUserInfo> blockCcUserInfoHttpResponse) {
                // Ignores failures and empty data, keeping whatever user was stored before.
                if (blockCcUserInfoHttpResponse.getCode() == 0) {
                    if (blockCcUserInfoHttpResponse.getData() == null) {
                        return;
                    } else {
                        UserInfo userInfo = new UserInfo();
                        // Keeps the token already stored by the login handler, because the profile
                        // response carries none.
                        userInfo.setToken(UserLoginData.getInstance().getToken());
                        userInfo.setIs_online("1");
                        userInfo.setUserName(blockCcUserInfoHttpResponse.getData().getUserName());
                        userInfo.setPhoto(blockCcUserInfoHttpResponse.getData().getPhoto());
                        if (blockCcUserInfoHttpResponse.getData().getPhone().getValue() != null) {
                            userInfo.setShowPnumber(Utils.phoneFormat(blockCcUserInfoHttpResponse.getData().getPhone().getValue()));
                            userInfo.setPnumber(blockCcUserInfoHttpResponse.getData().getPhone().getValue());
                        }
                        if (blockCcUserInfoHttpResponse.getData().isHasPassword()) {
                            userInfo.setIsSetPwd("yes");
                        } else {
                            userInfo.setIsSetPwd("no");
                        }
                        userInfo.setInvitation_code(blockCcUserInfoHttpResponse.getData().getInvitation_code());
                        if (blockCcUserInfoHttpResponse.getData().getEmail() != null) {
                            // An email is stored only when its check flag is "1". Otherwise an
                            // empty string is stored, so an unconfirmed address never appears.
                            if (blockCcUserInfoHttpResponse.getData().getEmail().getCheck().equals("1")) {
                                userInfo.setEmail(blockCcUserInfoHttpResponse.getData().getEmail().getValue());
                            } else {
                                userInfo.setEmail("");
                            }

                        }

                        if (blockCcUserInfoHttpResponse.getData().getWechat() != null) {
                            userInfo.setWechatUser(true);
                        }
                        if (blockCcUserInfoHttpResponse.getData().getWechat() != null && blockCcUserInfoHttpResponse.getData().getWechat().getNickname() != null) {
                            userInfo.setWechatNickname(blockCcUserInfoHttpResponse.getData().getWechat().getNickname());
                        } else {
                            userInfo.setWechatNickname("");
                        }
                        if (blockCcUserInfoHttpResponse.getData().getNickName() != null) {
                            userInfo.setNickname(blockCcUserInfoHttpResponse.getData().getNickName());
                        } else {
                            userInfo.setNickname("");
                        }

                        UserDao.getInstance().login(userInfo);
                        UserLoginData.getInstance().userLogin(userInfo);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("", "");
            }
        };
    }


    /**
     * 推送设置
     */

    private void getJPUSH(String token) {
        //语言
        String language = MainApplication.getLanguage();
        // The fresh registration ID is saved first and then read back.
        // MainApplication.registrationId is the fallback default on that read.
        String registrationId = JPushInterface.getRegistrationID(this);
        SharedPreferences.getInstance().putString("registrationId", registrationId);
        registrationId = SharedPreferences.getInstance().getString("registrationId", MainApplication.registrationId);
        String open = SharedPreferences.getInstance().getString("set_jpush", "0");
        // The request takes a five-entry list in this order: registration ID, "0", the stored
        // set_jpush flag (default "0"), "0", and the language. The order must match what getPush
        // expects.
        List<String> weeks = new ArrayList<String>();
        //极光推送id
        weeks.add(registrationId);
        weeks.add("0");
        weeks.add(open);
        weeks.add("0");
        //语言
        weeks.add(language);

        // A single-element array that carries only the current language.
        String[] tops = new String[1];
        tops[0] = language;
        HttpMethodsBlockCC.getInstance().getPush(getJPushOnNext, weeks, tops, token);
    }


    private void login() {
        // Password login with the values that the click handler copied into the fields just
        // before.
        HttpMethodsBlockCC.getInstance().getLogin(new ProgressSubscriber<HttpResponse<LoginUserInfo>>(getLoginOnNext, MineBindPhoneActivity.this), userName, password, phoneCode, invitedCode);
    }

    private void hasRegister() {
        // Checks mobileCode, which only the get-code branch sets, so it must be called after that
        // branch assigns it.
        HttpMethodsBlockCC.getInstance().getHasRegister(new ProgressSubscriber<HasRegister>(getHasRegisterOnNext, MineBindPhoneActivity.this), mobileCode);
    }


    /**
     * Handles every clickable view on the screen. The switch on the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.iv_close, R.id.tv_logincode, R.id.tv_account_head, R.id.tv_login, R.id.iv_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回按钮
            case R.id.iv_back:
                finish();
                break;
            //清除文字
            case R.id.iv_close:
                etAccount.setText("");
                break;
            //眼睛
            case R.id.iv_eye:
                // isSeePassWord starts true, so the first tap masks the text and shows the
                // closed-eye icon. The next tap shows the text again.
                if (isSeePassWord == true) {
                    isSeePassWord = false;
                    ivEye.setImageResource(R.mipmap.ic_eye_close_while);
                    etPasswork.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isSeePassWord = true;
                    ivEye.setImageResource(R.mipmap.ic_eye_while);
                    etPasswork.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            //国家区号
            case R.id.tv_account_head:
                startActivity(new Intent(MineBindPhoneActivity.this, CountryCodeActivity.class));
                break;
            //登录按钮
            case R.id.tv_login:
                // Without a network connection the login stops here, before any input is read.
                if (!SystemUtils.isNetWorkConnected(MineBindPhoneActivity.this)) {
                    Toast.makeText(this, this.getResources().getString(R.string.LoginToast), Toast.LENGTH_LONG).show();
                    return;
                }
                //国家区号
                phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
                userName = etAccount.getText().toString().trim();
                password = etPasswork.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty phone, then empty
                // code, then the isAgree flag.
                if (userName.equals("")) {
                    Toast.makeText(MineBindPhoneActivity.this, getResources().getString(R.string.login_phone_no), Toast.LENGTH_SHORT).show();
                } else if (password.equals("")) {
                    Toast.makeText(MineBindPhoneActivity.this, getResources().getString(R.string.login_code_no), Toast.LENGTH_SHORT).show();
                } else if (isAgree == false) {
                    Toast.makeText(MineBindPhoneActivity.this, getResources().getString(R.string.login_succes_before), Toast.LENGTH_SHORT).show();
                } else {
                    // With status "fast", the second field's text is sent as the SMS code together
                    // with the phone and dial code. Any other status uses the password login.
                    if (status.equals("fast")) {
                        HttpMethodsBlockCC.getInstance().getFastLogin(new ProgressSubscriber<HttpResponse<LoginUserInfo>>(getLoginOnNext, MineBindPhoneActivity.this), password, userName, phoneCode);
                    } else {
                        login();
                    }
                }
                break;
            //获取验证码
            case R.id.tv_logincode:
                phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
                mobileCode = etAccount.getText().toString().trim();
                if (mobileCode.equals("")) {
                    Toast.makeText(MineBindPhoneActivity.this, getResources().getString(R.string.login_phone_no), Toast.LENGTH_SHORT).show();

                } else {
                    // Only the "+86" dial code enforces length: "1380013800" has 10 characters and
                    // shows the hint without starting the timer. Other dial codes accept any
                    // non-empty number.
                    if (phoneCode.equals("+86") && mobileCode.length() != 11) {
                        Toast.makeText(MineBindPhoneActivity.this, getResources().getString(R.string.phone_11_hint), Toast.LENGTH_SHORT).show();
                    } else {
                        // Relies on initView having created time. The registration check and the
                        // code request then go out one after the other, and their responses may
                        // arrive in either order.
                        time.start();
                        hasRegister();
                        HttpMethodsBlockCC.getInstance().getFastPhoneCode(new ProgressSubscriber<HttpResponse>(getCoderOnNext, MineBindPhoneActivity.this), phoneCode, mobileCode);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void bindWeChat(String token) {
        // Binding is attempted only when a WeChat profile has been stored. Otherwise login
        // completes without a bind request.
        WeixinUserInfo info = WeixinAccessTokenDao.getInstance().getIfon();
        if (info != null) {
            HttpMethodsBlockCC.getInstance().bindWeChat(new ProgressSubscriber<HttpResponse>(getbindWeChatOnNext, MineBindPhoneActivity.this),
                    token, info.getUnionid(), info.getOpenid(), info.getAppid(), info.getHeadimgurl(), info.getNickname(),
                    info.getSex(), info.getLanguage(), info.getProvince(), info.getCity(), info.getCountry());
        }
    }

    private void requestUser() {
        // Uses the token from UserLoginData, which the login handler stored before starting the
        // bind that leads here.
        HttpMethodsBlockCC.getInstance().getUser(new BlockccSubscriber<HttpResponse<BlockCcUserInfo>>(getUser),
                UserLoginData.getInstance().getToken());
    }
}
