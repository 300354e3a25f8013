/*
 * Runs a phone-number login screen: the user enters a number, asks for a verification code, types
 * it in and logs in, with an optional invite code checked for length. Taps come into onClick,
 * which copies input into the public String fields and starts requests through HttpMethodsBlockCC.
 * The replies go to listeners built once in initView, so initView must run (from onCreate, after
 * ButterKnife.bind) before any tap. Asking for a code also asks whether the number is already
 * registered, and that reply shows or hides the agreement and invite rows. A successful login
 * stores the user, sends push registration and an account-binding request, and closes the screen
 * when the token is non-empty. A 60-second TimeCount locks the code button between requests.
 */
package cc.block.one.activity;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.UserDao;
import cc.block.one.Dao.WeixinAccessTokenDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.HasRegister;
import cc.block.one.entity.LoginUserInfo;
import cc.block.one.entity.UserInfo;
import cc.block.one.entity.WeixinUserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

/**
 * One listener handles every clickable view, and onClick tells them apart by view id.
 */
public class PhoneLoginActivty extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;//返回按钮
    @Bind(R.id.tv_word_hint)
    TextView tv_word_hint;//手机号码
    @Bind(R.id.tv_code)
    TextView tv_code;//国家代码
    @Bind(R.id.edit_phone)
    EditText edit_phone;//手机号
    @Bind(R.id.imgae_phone)
    ImageView imgae_phone;//手机输入告警
    @Bind(R.id.edit_code)
    EditText edit_code;//验证码
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;//获取验证码按钮
    @Bind(R.id.psaaword_eye)
    ImageView psaaword_eye;//是否可见密码的标志
    @Bind(R.id.ll_invert)
    LinearLayout ll_invert;//邀请码的布局
    @Bind(R.id.edit_invert)
    EditText edit_invert;//邀请码
    @Bind(R.id.tv_login)
    TextView tv_login;//登录按钮
    @Bind(R.id.ll_agree)
    LinearLayout ll_agree;//协议勾选的布局
    @Bind(R.id.image_agree)
    ImageView image_agree;//是否同意协议的标志
    @Bind(R.id.tv_head_title)
    TextView tvHeadTitle;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;
    /**
     * Created in initView and cancelled in onDestroy.
     */
    private TimeCount time;
    boolean isOverseas = false;
    /**
     * Picks the path in the tv_login branch: "fast" calls getFastLogin, and any other value calls
     * login().
     */
    String status = "fast";
    /**
     * Built in initView, and each is wrapped in a new ProgressSubscriber per request.
     */
    private SubscriberOnNextListener getbindWeChatOnNext, getLoginOnNext, getCoderOnNext, getHasRegisterOnNext;// 请求回调
    /**
     * Passed to getPush as is, without a ProgressSubscriber wrapper.
     */
    private Subscriber getJPushOnNext;// jpush回调
    //用户名
    public String userName = "";
    //手机号
    public String mobileCode = "";
    //密码
    public String password = "";
    //手机国家代码
    public String phoneCode = "";
    //邀請碼
    public String invitedCode = "";
    //密碼是否可見的標志
    public boolean isSeePassWord = false;
    //是否同意隱私協議
    public boolean isAgree = true;
    //判断手机号是否注册过
    public boolean isNewRegister = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tinting is turned off before the layout is set, and the header is then given a top
        // margin below the status bar.
        tintManager.setStatusBarTintEnabled(false);
        setContentView(R.layout.activity_phone_login);
        // Must follow setContentView, because binding searches the inflated layout for the ids.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, layoutHeader);
        // Runs after binding, since it sets listeners on the bound fields.
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        image_agree.setOnClickListener(this);
        btn_head_back.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        psaaword_eye.setOnClickListener(this);
        // 60 000 ms in total with a tick every 1 000 ms, so the code button stays locked for about
        // one minute.
        time = new TimeCount(60000, 1000);
        /**
         * 綁定微信
         */
        getbindWeChatOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                // Code 0 is treated as success; any other code shows the server's message instead.
                if (httpResponse.getCode() == 0) {
                    Toast.makeText(PhoneLoginActivty.this, getResources().getString(R.string.binding_success), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PhoneLoginActivty.this, httpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable mThrowable) {

            }
        };

        /**
         * 登录 回调
         */
        getLoginOnNext = new SubscriberOnNextListener<HttpResponse<LoginUserInfo>>() {
            @Override
            public void onNext(HttpResponse<LoginUserInfo> getLoginInfo) {
                // Copies the login reply into a fresh UserInfo. Optional values are set only when
                // present, so missing ones keep whatever UserInfo holds by default.
                if (getLoginInfo.getCode() == 0) {
                    final UserInfo userInfo = new UserInfo();
                    userInfo.setUserId(getLoginInfo.getData().getUser().get_id());
                    userInfo.setIs_online("1");
                    userInfo.setToken(getLoginInfo.getData().getToken());
                    // Both the phone object and its value must be non-null. The formatted copy is
                    // for display and the raw value is the stored number.
                    if (getLoginInfo.getData().getUser().getPhone() != null && getLoginInfo.getData().getUser().getPhone().getValue() != null) {
                        userInfo.setShowPnumber(Utils.phoneFormat(getLoginInfo.getData().getUser().getPhone().getValue()));
                        userInfo.setPnumber(getLoginInfo.getData().getUser().getPhone().getValue());
                    }
                    // The boolean is stored as the strings "yes" and "no".
                    if (getLoginInfo.getData().getUser().isHasPassword() == true) {
                        userInfo.setIsSetPwd("yes");
                    } else {
                        userInfo.setIsSetPwd("no");
                    }
                    if (getLoginInfo.getData().getUser().getUserName() != null) {
                        userInfo.setUserName(getLoginInfo.getData().getUser().getUserName());
                    }
                    // An empty photo string is treated the same as no photo.
                    if (getLoginInfo.getData().getUser().getPhoto() != null && !getLoginInfo.getData().getUser().getPhoto().equals("")) {
                        userInfo.setPhoto(getLoginInfo.getData().getUser().getPhoto());
                    }
                    if (getLoginInfo.getData().getUser().getInvitation_code() != null) {
                        userInfo.setInvitation_code(getLoginInfo.getData().getUser().getInvitation_code());
                    }
                    //获取用户的token
                    String userToken = userInfo.getToken();
                    //JPUSH注册
                    getJPUSH(userToken);
                    //绑定微信
                    bindWeChat(getLoginInfo.getData().getToken());
                    //判断token是否为空
                    if (userToken != null && !userToken.equals("null") && !userToken.equals("")) {
                        userInfo.setToken(userToken);
                        //用户登录信息保存
                        UserDao.getInstance().login(userInfo);
                        UserLoginData.getInstance().userLogin(userInfo);
                    } else {
                        UserDao.getInstance().login(userInfo);
                        return;
                    }
                    Toast.makeText(PhoneLoginActivty.this, getResources().getString(R.string.login_succes), Toast.LENGTH_SHORT).show();
                    closekeywordboard();
                    finish();
                } else {
                    Toast.makeText(PhoneLoginActivty.this, getLoginInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable mThrowable) {
            }
        };

        /**
         * 获取验证码回调
         */
        getCoderOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse getCoderInfo) {
                // Code 0 shows the sent-code toast; otherwise the server message is shown. The
                // countdown has already started either way.
                if (getCoderInfo.getCode() == 0) {
                    Toast.makeText(PhoneLoginActivty.this, getResources().getString(R.string.login_code_succes), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PhoneLoginActivty.this, getCoderInfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable mThrowable) {
            }
        };
        /**
         * JPUSH回调
         */
        getJPushOnNext = new Subscriber<HttpResponse>() {
            @Override
            public void onCompleted() {
                Log.d("", "");
            }

            @Override
            public void onError(Throwable mThrowable) {
                Log.d("", "");
            }

            @Override
            public void onNext(HttpResponse homeBannerInfo) {
                if (homeBannerInfo.getCode() == 0) {
                    Log.d("", "");
                }
            }
        };
        /**
         * 判断手机号码是否已经注册过
         */
        getHasRegisterOnNext = new SubscriberOnNextListener<HasRegister>() {
            @Override
            public void onNext(HasRegister hasRegister) {
                // Only a code 0 reply changes the layout; any other code leaves both rows as they
                // were.
                if (hasRegister.getCode() == 0) {
                    // The number is registered, so the rows are hidden. isAgree is forced to true
                    // so that a checkbox the user can no longer see cannot block login.
                    if (hasRegister.isData()) {
                        isAgree = true;
                        //手机号注册过，不显示协议勾选和邀请码
                        ll_agree.setVisibility(View.GONE);
                        ll_invert.setVisibility(View.GONE);
                    } else {
                        // The number is unregistered, so the agreement checkbox and invite field
                        // are shown.
                        isNewRegister = true;
                        ll_agree.setVisibility(View.VISIBLE);
                        ll_invert.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable mThrowable) {
            }
        };

        // Gives live feedback on the number's length as the user types.
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the raw, untrimmed text. For example, 11 characters show friend_phone,
                // while 10 or 12 show login_waring.
                if (s.length() == 11) {
                    imgae_phone.setImageResource(R.mipmap.friend_phone);
                } else {
                    imgae_phone.setImageResource(R.mipmap.login_waring);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * 密码登录请求接口
     */
    private void login() {
        // Reads the fields filled in by the tv_login branch, so it must only be called after that
        // branch has set them.
        HttpMethodsBlockCC.getInstance().getLogin(new ProgressSubscriber(getLoginOnNext, this), userName, password, phoneCode, invitedCode);
    }

    /**
     * 判断手机号码是否已经注册过
     */
    private void hasRegister() {
        // Uses mobileCode, which the tv_get_code branch sets just before calling this.
        HttpMethodsBlockCC.getInstance().getHasRegister(new ProgressSubscriber(getHasRegisterOnNext, this), mobileCode);
    }


    /**
     * Registers the device for push using the login token. The registration id falls back to
     * MainApplication.registrationId, and the notification switch falls back to "0", when the
     * preferences hold no value. The five-entry list is positional, and types carries only the
     * language.
     */
    private void getJPUSH(String token) {
        //语言
        String language = MainApplication.getLanguage();
        //极光推送唯一标识
        String registrationId = SharedPreferences.getInstance().getString("registrationId", MainApplication.registrationId);
        //是否开启极光消息通知
        String set_jpush = SharedPreferences.getInstance().getString("set_jpush", "0");
        List<String> channelIdArray = new ArrayList<>();
        channelIdArray.add(registrationId);//极光推送唯一标识
        channelIdArray.add("0");//推送平台唯一标识
        channelIdArray.add(set_jpush);//是否开启极光推送消息通知
        channelIdArray.add("0");//邮箱通知
        channelIdArray.add(language);//语言
        String[] types = {language};
        HttpMethodsBlockCC.getInstance().getPush(getJPushOnNext, channelIdArray, types, token);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_head_back:
                // Hides the keyboard before finishing, so it does not stay up over the previous
                // screen.
                closekeywordboard();
                finish();
                break;
            case R.id.image_agree://同意协议选择
                // The flag and the checkbox image are always changed together, so the icon matches
                // isAgree.
                if (isAgree) {
                    image_agree.setImageResource(R.mipmap.rect_no);
                    isAgree = false;
                } else {
                    isAgree = true;
                    image_agree.setImageResource(R.mipmap.rect_yes);
                }
                break;
            case R.id.psaaword_eye://密码是否可见选择
                // Switches edit_code between masked and plain text. psaaword_eye's own image is
                // not changed here.
                if (isSeePassWord) {
                    isSeePassWord = false;
                    edit_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isSeePassWord = true;
                    edit_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_code://国家代码
                // The picked country code is shown when onResume runs again on return.
                startActivity(new Intent(this, CountryCodeActivity.class));
                break;
            case R.id.tv_get_code://获取验证码
                // Reads the stored country code on every tap, defaulting to "+86".
                phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
                mobileCode = edit_phone.getText().toString().trim();
                // Only an empty, trimmed number is rejected. Its length is not checked here.
                if (mobileCode.equals("")) {
                    Toast.makeText(this, getResources().getString(R.string.login_phone_no), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown starts before either request, so the button stays locked even if a
                // request fails.
                time.start();
                //判断手机号是否注册过
                hasRegister();
                //发送验证码请求
                HttpMethodsBlockCC.getInstance().getFastPhoneCode(new ProgressSubscriber(getCoderOnNext, this), phoneCode, mobileCode);
                break;
            case R.id.tv_login://登录
                phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
                userName = edit_phone.getText().toString().trim();
                password = edit_code.getText().toString().trim();
                invitedCode = edit_invert.getText().toString().trim();
                // Checks run in order (number, code, agreement), and the first one that fails
                // shows its toast and returns.
                if (userName.equals("")) {
                    Toast.makeText(this, getResources().getString(R.string.login_phone_no), Toast.LENGTH_SHORT).show();
                    return;
                } else if (password.equals("")) {
                    Toast.makeText(this, getResources().getString(R.string.login_code_no), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!isAgree) {
                    Toast.makeText(this, getResources().getString(R.string.login_succes_before), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty invite code is allowed; otherwise it must be exactly 6 characters, so
                // "AB12C" (5) is rejected.
                if (!invitedCode.equals("")) {
                    if (invitedCode.length() != 6) {
                        Toast.makeText(this, getResources().getString(R.string.login_code_length_hint), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                //快捷登录,新用户注册
                if (status.equals("fast")) {
                    // Here password carries the text from edit_code, passed together with the
                    // number and country code.
                    HttpMethodsBlockCC.getInstance().getFastLogin(new ProgressSubscriber(getLoginOnNext, this), password, userName, phoneCode);
                } else {
                    //老用户,用户名登录
                    login();
                }
                break;
        }
    }

    /**
     * 计时器
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the button label and makes it tappable again once the minute is up.
            tv_get_code.setText(getResources().getString(R.string.login_get_code));
            tv_get_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_get_code.setClickable(false);
            // Whole seconds by integer division: for example, 42 700 ms left shows "42s".
            tv_get_code.setText(millisUntilFinished / 1000 + "s");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 软键盘
     */
    public void closekeywordboard() {
        // Hides the keyboard only when an input method is active and a focused view with a window
        // token exists. HIDE_NOT_ALWAYS leaves a keyboard that was forced open in place.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating tv_get_code after the screen is gone, and the null
        // check makes a repeat call harmless.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so a code chosen in CountryCodeActivity appears on return,
        // with "+86" when none is stored.
        phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
        tv_code.setText(phoneCode);
    }

    /**
     * 綁定微信
     *
     * @param token
     */
    private void bindWeChat(String token) {
        // Sends a binding request only when WeixinAccessTokenDao returns stored info. It sends the
        // login token along with that info's ids and profile fields.
        WeixinUserInfo weixiInfo = WeixinAccessTokenDao.getInstance().getIfon();
        if (weixiInfo != null) {
            HttpMethodsBlockCC.getInstance().bindWeChat(new ProgressSubscriber(getbindWeChatOnNext, this)
                    , token, weixiInfo.getUnionid(), weixiInfo.getOpenid(),
                    weixiInfo.getAppid(), weixiInfo.getHeadimgurl(),
                    weixiInfo.getNickname(), weixiInfo.getSex(), weixiInfo.getLanguage(),
                    weixiInfo.getProvince(), weixiInfo.getCity(), weixiInfo.getCountry());
        }
    }
}
