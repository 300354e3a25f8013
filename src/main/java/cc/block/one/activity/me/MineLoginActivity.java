/*
 * A login screen with three routes: a one-time code sent to a phone number ("fast" mode), an
 * account and password, or WeChat authorization. onResume rereads the saved country code, rebuilds
 * the response handlers and attaches the text watchers, and onViewClicked checks the input and
 * starts HTTP calls whose ProgressSubscriber wraps those handlers. When a login succeeds, the
 * login handler builds a UserInfo from the response, stores it, registers for push, refreshes the
 * app's data and closes the screen. The status and isOverseas fields change together and pick the
 * mode. TimeCount locks the get-code button for sixty seconds after each request.
 */
package cc.block.one.activity.me;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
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
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.CountryCodeActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.HasRegister;
import cc.block.one.entity.LoginUserInfo;
import cc.block.one.entity.UserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import cn.jpush.android.api.JPushInterface;

import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class MineLoginActivity extends BaseActivity {

    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_history)
    TextView tvHistory;
    @Bind(R.id.image_search)
    ImageView imageSearch;
    @Bind(R.id.tv_lable)
    TextView tvLable;
    @Bind(R.id.tv_account_head)
    TextView tvAccountHead;
    @Bind(R.id.et_account)
    EditText etAccount;
    @Bind(R.id.iv_close)
    ImageView ivClose;
    @Bind(R.id.tv_logincode)
    TextView tvLogincode;
    @Bind(R.id.view_account_line)
    View viewAccountLine;
    @Bind(R.id.tv_password_lable)
    TextView tvPasswordLable;
    @Bind(R.id.et_passwork)
    EditText etPasswork;
    @Bind(R.id.view_passwork_line)
    View viewPassworkLine;
    @Bind(R.id.tv_login)
    TextView tvLogin;
    @Bind(R.id.tv_changeway)
    TextView tvChangeway;
    @Bind(R.id.iv_wechat)
    ImageView ivWechat;
    @Bind(R.id.view_wechat_line_left)
    View viewWechatLineLeft;
    @Bind(R.id.view_wechat_line_right)
    View viewWechatLineRight;
    /**
     * Created lazily in initView, started by a code request and cancelled and cleared in
     * onDestroy.
     */
    private TimeCount time;
    /**
     * Filled from the account field only when login is tapped.
     */
    public String userName = "";
    /**
     * Filled from the account field when a code is requested, and sent to the registration check.
     */
    public String mobileCode = "";
    public String password = "";
    /**
     * Reread from preferences before each request, with "+86" as the default.
     */
    public String phoneCode = "";
    public String invitedCode = "";
    /**
     * True means the second field shows plain text. It starts true because fast mode shows the
     * code unmasked.
     */
    public boolean isSeePassWord = true;
    /**
     * Checked before any login is sent; the registration check response sets it to true.
     */
    public boolean isAgree = true;
    /**
     * Set by the registration check when the server does not report the number as registered.
     */
    public boolean isNewRegister = false;
    private SubscriberOnNextListener getLoginOnNext;
    private SubscriberOnNextListener getCoderOnNext;
    private SubscriberOnNextListener getHasRegisterOnNext;
    private Subscriber getJPushOnNext;
    private Subscriber getPortifolioListOnNext;
    /**
     * False in fast code mode and true in password mode; the tv_changeway branch flips it and
     * status together.
     */
    boolean isOverseas = false;
    @Bind(R.id.iv_eye)
    ImageView ivEye;
    /**
     * "fast" sends a code login; the other value, "word", sends a password login through login().
     */
    String status = "fast";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binder looks each view up in
        // the content view.
        setContentView(R.layout.app_activity_login);
        ButterKnife.bind(this);
        // Adds a top margin to viewTop so the screen's content sits below the status bar.
        ImmersionBar.setTitleBarMarginTop(this, viewTop);

    }

    /**
     * Hides the soft keyboard only when the input manager is active and a focused view with a
     * window token exists; otherwise it does nothing.
     */
    public void closekeywordboard() {
        InputMethodManager imm = (InputMethodManager)
                this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().
                        getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume so that a country code picked in CountryCodeActivity shows once the
        // user comes back.
        phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
        tvAccountHead.setText(phoneCode);
        // The response handlers are rebuilt on each resume. A request already in flight keeps the
        // handler instance it was given.
        initOnNext();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to the code button after the activity is gone.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    public void initView() {
        //短信验证码
        if (time == null) {
            // 60000 ms in total with a tick every 1000 ms. Each tick shows whole seconds, so 42700
            // ms left shows as "42s".
            time = new TimeCount(60000, 1000);
        }
        // Both watchers apply the same rule: the login button turns gray if either field is empty
        // by Utils.isNull and yellow otherwise. Only the background changes; the button stays
        // clickable and the login branch checks the fields itself.
        etAccount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String account = charSequence.toString();
                // The callback only carries this field's text, so the other field is read
                // directly.
                String passwork = etPasswork.getText().toString();
                if (Utils.isNull(account) || Utils.isNull(passwork)) {
                    tvLogin.setBackgroundResource(R.drawable.app_background_gray);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.app_background_yellow);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        etPasswork.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String passwork = charSequence.toString();
                String account = etAccount.getText().toString();
                if (Utils.isNull(account) || Utils.isNull(passwork)) {
                    tvLogin.setBackgroundResource(R.drawable.app_background_gray);
                } else {
                    tvLogin.setBackgroundResource(R.drawable.app_background_yellow);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    public void initOnNext() {
        getLoginOnNext = new SubscriberOnNextListener<HttpResponse<LoginUserInfo>>() {
            @Override
            public void onNext(final HttpResponse<LoginUserInfo> content) {
                // Code 0 marks success. Any other code shows the server message and leaves the
                // screen open.
                if (content.getCode() == 0) {
                    MainApplication.setIsUpdateLogin(true);
                    UserInfo userInfo = new UserInfo();
                    // The success path reads getData().getUser() without null checks, so a code 0
                    // response must carry both.
                    userInfo.setUserId(content.getData().getUser().get_id());
                    userInfo.setIs_online("1");
                    userInfo.setToken(content.getData().getToken());
                    // The phone number is stored only when it is present and non-empty, both raw
                    // and formatted for display.
                    if (content.getData().getUser().getPhone() != null) {
                        if (content.getData().getUser().getPhone().getValue() != null && !content.getData().getUser().getPhone().getValue().equals("")) {
                            userInfo.setShowPnumber(Utils.phoneFormat(content.getData().getUser().getPhone().getValue()));
                            userInfo.setPnumber(content.getData().getUser().getPhone().getValue());
                        }
                    }

                    // The password flag is stored as the string "yes" or "no", not as a boolean.
                    if (content.getData().getUser().isHasPassword()) {
                        userInfo.setIsSetPwd("yes");
                    } else {
                        userInfo.setIsSetPwd("no");
                    }
                    if (content.getData().getUser().getUserName() != null) {
                        userInfo.setUserName(content.getData().getUser().getUserName());
                    }
                    if (content.getData().getUser().getPhoto() != null && !content.getData().getUser().getPhoto().equals("")) {
                        userInfo.setPhoto(content.getData().getUser().getPhoto());
                    }
                    if (content.getData().getUser().getInvitation_code() != null) {
                        userInfo.setInvitation_code(content.getData().getUser().getInvitation_code());
                    }
                    // Any WeChat object marks a WeChat user. Missing nicknames are stored as ""
                    // rather than null, so later readers can skip null checks.
                    if (content.getData().getUser().getWechat() != null) {
                        userInfo.setWechatUser(true);
                    }
                    if (content.getData().getUser().getWechat() != null && content.getData().getUser().getWechat().getNickname() != null) {
                        userInfo.setWechatNickname(content.getData().getUser().getWechat().getNickname());
                    } else {
                        userInfo.setWechatNickname("");
                    }
                    if (content.getData().getUser().getNickName() != null) {
                        userInfo.setNickname(content.getData().getUser().getNickName());
                    } else {
                        userInfo.setNickname("");
                    }
                    // The push registration below uses this token and runs before the user is
                    // stored locally.
                    String token = userInfo.getToken();

                    //获取极光的
                    getJPUSH(token);
                    if (token != null && !token.equals("null") && !token.equals("")) {
                        userInfo.setToken(token);
                        UserDao.getInstance().login(userInfo);
                        UserLoginData.getInstance().userLogin(userInfo);
                    } else {
                        UserDao.getInstance().login(userInfo);
                        UserLoginData.getInstance().userLogin(userInfo);
                    }
                    // After storing the user: confirm, hide the keyboard, load data and refresh
                    // views with the new token, log the success event with no parameters, save the
                    // user id and close the screen.
                    Toast.makeText(MineLoginActivity.this, getResources().getString(R.string.login_succes), Toast.LENGTH_SHORT).show();
                    closekeywordboard();
                    ViewDataUtils.getInstance().getDataWhenLogin(userInfo.getToken());
                    ViewDataUtils.getInstance().onRefreshViewWhenLogin();
                    HashMap<String, String> param = new HashMap<>();
                    UserDataUtils.track(UserDataUtils.Event.LOGONSUCCESSFULLY, param);
                    SharedPreferences.getInstance().putString("_id", content.getData().getUser().get_id());
                    MineLoginActivity.this.finish();
                } else {
                    Toast.makeText(MineLoginActivity.this, content.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("", "");
            }
        };
        // Handles the reply to a code request. It only shows feedback; the countdown was started
        // before the request.
        getCoderOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse1) {
                if (httpResponse1.getCode() == 0) {
                    Toast.makeText(MineLoginActivity.this, getResources().getString(R.string.login_code_succes), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(MineLoginActivity.this, httpResponse1.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        // A plain RxJava Subscriber rather than a ProgressSubscriber, so push registration shows
        // no progress dialog and its result is only logged.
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
            public void onNext(HttpResponse response) {
                if (response.getCode() == 0) {
                    Log.d("", "");
                }
            }
        };
        // Code 0 with data true sets isAgree, and data false sets isNewRegister. A nonzero code
        // changes neither flag.
        getHasRegisterOnNext = new SubscriberOnNextListener<HasRegister>() {
            @Override
            public void onNext(HasRegister register) {

                if (register.getCode() == 0) {
                    if (register.isData()) {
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
    }

    /**
     * 获取极光
     *
     * @param token
     */
    private void getJPUSH(String token) {
        // The current JPush registration id is saved first and read back, with
        // MainApplication.registrationId as the fallback default. The request then gets a
        // five-item list (id, "0", the saved set_jpush flag defaulting to "0", "0", language) plus
        // a one-item language array.
        String language = MainApplication.getLanguage();
        //去获取极光推送
        SharedPreferences.getInstance().putString("registrationId", JPushInterface.getRegistrationID(MineLoginActivity.this));
        String registrationId = SharedPreferences.getInstance().getString("registrationId", MainApplication.registrationId);

        String jpush = SharedPreferences.getInstance().getString("set_jpush", "0");

        List<String> list = new ArrayList<String>();
        list.add(registrationId);
        list.add("0");
        list.add(jpush);
        list.add("0");
        list.add(language);
        String[] languageList = {language};
        HttpMethodsBlockCC.getInstance().getPush(getJPushOnNext, list, languageList, token);
    }

    private void login() {
        // Password login: the server gets userName, password, phoneCode and invitedCode, and the
        // reply goes through the same handler as a code login.
        HttpMethodsBlockCC.getInstance().getLogin(
                new ProgressSubscriber<HttpResponse<LoginUserInfo>>(getLoginOnNext, MineLoginActivity.this)
                , userName, password, phoneCode, invitedCode);
    }

    private void hasRegister() {
        // Asks whether mobileCode is registered. It runs alongside the code request, so the flags
        // it sets may change after the code is sent.
        HttpMethodsBlockCC.getInstance().getHasRegister(new ProgressSubscriber<HasRegister>(getHasRegisterOnNext, MineLoginActivity.this), mobileCode);
    }


    @OnClick({R.id.iv_back, R.id.iv_close, R.id.tv_logincode, R.id.tv_account_head, R.id.tv_changeway, R.id.iv_wechat, R.id.iv_eye, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_close:
                // Clearing the account field fires its watcher, which turns the login button gray.
                etAccount.setText("");
                break;
            case R.id.iv_eye:
                // Toggles between a masked field with the closed-eye icon and plain text with the
                // open-eye icon.
                if (isSeePassWord) {
                    isSeePassWord = false;
                    ivEye.setImageResource(R.mipmap.ic_eye_close_while);
                    etPasswork.setTransformationMethod(PasswordTransformationMethod.getInstance());//密码的是不可见的
                } else {
                    isSeePassWord = true;
                    ivEye.setImageResource(R.mipmap.ic_eye_while);
                    etPasswork.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//密码的是可见的的
                }
                break;
            case R.id.tv_logincode:
                // The number is trimmed first. Under +86 it must be exactly 11 characters, so a
                // 10-digit entry is rejected with a toast; other country codes get no length
                // check.
                phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
                mobileCode = etAccount.getText().toString().trim();
                if (mobileCode.equals("")) {
                    Toast.makeText(MineLoginActivity.this, getResources().getString(R.string.login_phone_no), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (phoneCode.equals("+86")) {
                    if (mobileCode.length() != 11) {
                        Toast.makeText(MineLoginActivity.this, getResources().getString(R.string.phone_11_hint), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The countdown starts before either request, so the button stays locked for sixty
                // seconds even if sending the code fails.
                time.start();
                hasRegister();
                HttpMethodsBlockCC.getInstance().getFastPhoneCode(new ProgressSubscriber<HttpResponse>(getCoderOnNext, MineLoginActivity.this), phoneCode, mobileCode);
                break;
            case R.id.tv_account_head:
                // The chosen code comes back through preferences, which onResume reads.
                startActivity(new Intent(this, CountryCodeActivity.class));
                break;
            case R.id.tv_changeway:
                // Leaving password mode restores code mode: numeric input, the code button shown,
                // the eye hidden and the field unmasked. The other branch sets text input, removes
                // the code button, shows the eye and masks the field.
                if (isOverseas) {
                    etAccount.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    // The second field is cleared on every switch, so a code never carries over as
                    // a password or the other way round.
                    etPasswork.setText("");
                    tvLogincode.setVisibility(View.VISIBLE);
                    ivEye.setVisibility(View.INVISIBLE);
                    status = "fast";
                    isOverseas = false;
                    tvLable.setText(getResources().getString(R.string.Login_Registration));
                    tvPasswordLable.setText(getResources().getString(R.string.login_code));
                    etPasswork.setHint(getResources().getString(R.string.login_input_code));
                    tvChangeway.setText(getResources().getString(R.string.Log_in_with_a_password));
                    isSeePassWord = true;
                    etPasswork.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//密码的是可见的的
                } else {
                    etAccount.setInputType(InputType.TYPE_CLASS_TEXT);
                    etPasswork.setText("");
                    tvLogincode.setVisibility(View.GONE);
                    ivEye.setVisibility(View.VISIBLE);
                    status = "word";
                    isOverseas = true;
                    tvLable.setText(getResources().getString(R.string.Password_login));
                    tvPasswordLable.setText(getResources().getString(R.string.login_input_password));
                    etPasswork.setHint(getResources().getString(R.string.Please_input_a_password));
                    tvChangeway.setText(getResources().getString(R.string.Log_in_with_authentication_code));
                    isSeePassWord = false;
                    ivEye.setImageResource(R.mipmap.ic_eye_close_while);
                    etPasswork.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_wechat:
                //判断微信是否安装，未安装则提示
                if (!MainApplication.getInstance().mWxApi.isWXAppInstalled()) {
                    Toast.makeText(this, getResources().getString(R.string.login_weixin), Toast.LENGTH_SHORT).show();
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                // The request asks for the snsapi_userinfo scope. The screen closes right away, so
                // the authorization result is not handled in this activity.
                MainApplication.getInstance().mWxApi.sendReq(req);
                finish();
                break;
            case R.id.tv_login:
                // Network state is checked first, before any field is read.
                if (!SystemUtils.isNetWorkConnected(MineLoginActivity.this)) {
                    Toast.makeText(MineLoginActivity.this, MineLoginActivity.this.getResources().getString(R.string.LoginToast), Toast.LENGTH_LONG).show();
                    return;
                }
                phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
                userName = etAccount.getText().toString().trim();
                password = etPasswork.getText().toString().trim();
                if (userName.equals("")) {
                    Toast.makeText(MineLoginActivity.this, getResources().getString(R.string.login_phone_no), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (password.equals("")) {
                    Toast.makeText(MineLoginActivity.this, getResources().getString(R.string.login_code_no), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A login is blocked while isAgree is false.
                if (!isAgree) {
                    Toast.makeText(MineLoginActivity.this, getResources().getString(R.string.login_succes_before), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (status.equals("fast")) {
                    // Code login passes the code first, then the number and country code, which is
                    // a different order from the password call in login().
                    HttpMethodsBlockCC.getInstance().getFastLogin(new ProgressSubscriber<HttpResponse<LoginUserInfo>>(getLoginOnNext, MineLoginActivity.this), password, userName, phoneCode);
                } else {
                    login();
                }
                break;
        }
    }

    /**
     * An inner class so the ticks can reach the outer activity's code button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the label is restored and the button accepts clicks again.
            tvLogincode.setText(getResources().getString(R.string.login_get_code));
            //设置按钮为可用
            tvLogincode.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            //设置按钮为不可用
            tvLogincode.setClickable(false);
            // Remaining milliseconds are divided down to whole seconds for the label.
            tvLogincode.setText(millisUntilFinished / 1000 + "s");
        }
    }

}
