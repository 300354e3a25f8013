/*
 * Runs a login screen that offers SMS-code login and password login on one form, plus a WeChat
 * authorization hand-off. onCreate binds the views and calls initView, which registers the click
 * and text listeners and builds the response handlers that later network calls are wrapped in. The
 * ll_other button flips the shared status and isOverseas pair, which decides how the fields are
 * labelled and whether the tv_login handler calls getFastLogin or login(). tv_get_code validates
 * the number, starts a 60-second TimeCount, and asks the server both whether the number is
 * registered and for a code. Both login paths end in getLoginOnNext, which stores the user,
 * registers the push ID and finishes the activity when the server returns a usable token.
 */
package cc.block.one.activity;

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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.BlockccAuthorDao;
import cc.block.one.Dao.FavoriteColumnDao;
import cc.block.one.Dao.UserDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.data.InformationChildFollowData;
import cc.block.one.data.UserFavoriteColumnData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.FavoriteColumn;
import cc.block.one.entity.FavoriteColumnListBean;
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

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Subscriber;

public class LoginActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.tv_word_hint)
    TextView tv_word_hint;
    @Bind(R.id.tv_code)
    TextView tv_code;
    @Bind(R.id.edit_phone)
    EditText edit_phone;
    @Bind(R.id.imgae_phone)
    ImageView imgae_phone;
    @Bind(R.id.edit_code)
    EditText edit_code;
    @Bind(R.id.tv_get_code)
    TextView tv_get_code;
    @Bind(R.id.psaaword_eye)
    ImageView psaaword_eye;
    @Bind(R.id.ll_invert)
    LinearLayout ll_invert;
    @Bind(R.id.edit_invert)
    EditText edit_invert;
    @Bind(R.id.tv_login)
    TextView tv_login;
    @Bind(R.id.ll_weixin)
    LinearLayout ll_weixin;
    @Bind(R.id.ll_other)
    LinearLayout ll_other;
    @Bind(R.id.image_other)
    ImageView image_other;
    @Bind(R.id.tv_other)
    TextView tv_other;
    @Bind(R.id.ll_agree)
    LinearLayout ll_agree;
    @Bind(R.id.image_agree)
    ImageView image_agree;
    @Bind(R.id.tv_sms)
    TextView tv_sms;
    @Bind(R.id.tv_invert)
    TextView tv_invert;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.view_top)
    View viewTop;

    /**
     * These response handlers are created once in initView and reused for every request. Each
     * request wraps its handler in a new ProgressSubscriber.
     */
    private SubscriberOnNextListener getLoginOnNext, getCoderOnNext, getHasRegisterOnNext, getFavoriteBlockccAuthorOnNext, getUserFavoriteColumnOnNext, getOptionalOnNext;
    private Subscriber getPortifolioListOnNext, getJPushOnNext;
    /**
     * Filled from edit_phone only when tv_login is pressed.
     */
    public String userName = "";  //手机或者邮箱
    /**
     * Filled from edit_phone when a code is requested; the register check sends this value.
     */
    public String mobileCode = "";  //手机号码
    public String password = "";
    /**
     * The country calling code, read from the preference key Phone_code with +86 as the default.
     * It is re-read in onResume and before each request.
     */
    public String phoneCode = "";
    /**
     * Text of edit_invert. It is sent only with password login, through login().
     */
    public String invitedCode = "";
    /**
     * Countdown that locks tv_get_code for 60 seconds after a code request. It is created in
     * initView and cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Kept in step with edit_code's transformation method by the eye toggle, and reset to true
     * when switching back to code login.
     */
    public boolean isSeePassWord = true;//是否显示密码
    /**
     * Checked last among the login preconditions; pressing tv_login while this is false stops with
     * a toast.
     */
    public boolean isAgree = true;//是否同意协议
    /**
     * Set when the register check reports that the number is not registered.
     */
    public boolean isNewRegister = false; //是否是新注册
    /**
     * Toggled by ll_other together with status: it is true exactly while status is "word". The
     * text watchers use it to choose the hint labels.
     */
    boolean isOverseas = false; //是否是海外用户
    /**
     * The tv_login handler compares this with "fast"; any other value leads to password login
     * through login().
     */
    String status = "fast";         //word:密码登陆, fast：快速登陆


    /**
     * ButterKnife.bind must follow setContentView so the views exist, and initView must follow
     * bind because it dereferences the bound fields. viewTop is given a top margin through
     * ImmersionBar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintManager.setStatusBarTintEnabled(false);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
        initView();
        UserDataUtils.track(UserDataUtils.Event.ENTERTHELOGINPAGE, new HashMap());
    }

    /**
     * Wires the eight clickable views to onClick and builds all the response handlers. The
     * handlers only run later, once the click handlers start requests.
     */
    private void initView() {
        image_agree.setOnClickListener(this);
        btn_head_back.setOnClickListener(this);
        tv_code.setOnClickListener(this);
        tv_get_code.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        ll_other.setOnClickListener(this);
        psaaword_eye.setOnClickListener(this);
        ll_weixin.setOnClickListener(this);

        // A total of 60000 ms with 1000 ms ticks gives roughly sixty onTick calls, each showing
        // the remaining whole seconds.
        time = new TimeCount(60000, 1000);
        getLoginOnNext = new SubscriberOnNextListener<HttpResponse<LoginUserInfo>>() {

            @Override
            public void onNext(HttpResponse<LoginUserInfo> userInfoHttpResponse) {
                // Code 0 means success. Any other code shows the server message and leaves the
                // form as it is.
                if (userInfoHttpResponse.getCode() == 0) {
                    MainApplication.setIsUpdateLogin(true);
                    // Builds the local user record from the response. The phone, photo and
                    // invitation code are left unset when absent, while both nicknames fall back
                    // to an empty string.
                    cc.block.one.entity.UserInfo userInfo = new cc.block.one.entity.UserInfo();
                    userInfo.setUserId(userInfoHttpResponse.getData().getUser().get_id());
                    userInfo.setIs_online("1");
                    userInfo.setToken(userInfoHttpResponse.getData().getToken());
                    // The phone is copied only when the phone object and its value both exist and
                    // the value is non-empty. setShowPnumber gets the formatted form and
                    // setPnumber gets the raw one.
                    if (userInfoHttpResponse.getData().getUser().getPhone() != null && userInfoHttpResponse.getData().getUser().getPhone().getValue() != null && !userInfoHttpResponse.getData().getUser().getPhone().getValue().equals("")) {
                        userInfo.setShowPnumber(Utils.phoneFormat(userInfoHttpResponse.getData().getUser().getPhone().getValue()));
                        userInfo.setPnumber(userInfoHttpResponse.getData().getUser().getPhone().getValue());
                    }
                    // Stored as the strings "yes" or "no", not as a boolean.
                    if (userInfoHttpResponse.getData().getUser().isHasPassword()) {
                        userInfo.setIsSetPwd("yes");
                    } else {
                        userInfo.setIsSetPwd("no");
                    }
                    if (userInfoHttpResponse.getData().getUser().getUserName() != null) {
                        userInfo.setUserName(userInfoHttpResponse.getData().getUser().getUserName());
                    }
                    if (userInfoHttpResponse.getData().getUser().getPhoto() != null && !userInfoHttpResponse.getData().getUser().getPhoto().equals("")) {
                        userInfo.setPhoto(userInfoHttpResponse.getData().getUser().getPhoto());
                    }
                    if (userInfoHttpResponse.getData().getUser().getInvitation_code() != null) {
                        userInfo.setInvitation_code(userInfoHttpResponse.getData().getUser().getInvitation_code());
                    }
                    // Any wechat object marks the user as a WeChat user, even one without a
                    // nickname.
                    if (userInfoHttpResponse.getData().getUser().getWechat() != null) {
                        userInfo.setWechatUser(true);
                    }
                    if (userInfoHttpResponse.getData().getUser().getWechat() != null && userInfoHttpResponse.getData().getUser().getWechat().getNickname() != null) {
                        userInfo.setWechatNickname(userInfoHttpResponse.getData().getUser().getWechat().getNickname());
                    } else {
                        userInfo.setWechatNickname("");
                    }
                    if (userInfoHttpResponse.getData().getUser().getNickName() != null) {
                        userInfo.setNickname(userInfoHttpResponse.getData().getUser().getNickName());
                    } else {
                        userInfo.setNickname("");
                    }

                    String token = userInfo.getToken();
                    // Push registration is requested before the token check below, so it also runs
                    // when the token is null or empty.
                    getJPUSH(token);

                    // Both branches store the user through UserDao. Only a usable token (not null,
                    // "null" or empty) goes on to finish the screen.
                    if (token == null || token.equals("null") || token.equals("")) {
                        UserDao.getInstance().login(userInfo);
                        return;
                    } else {
                        userInfo.setToken(token);
                        UserDao.getInstance().login(userInfo);
                        UserLoginData.getInstance().userLogin(userInfo);
                    }

                    // Once the token is valid, the steps are: toast, hide the keyboard, load and
                    // refresh login-dependent data through ViewDataUtils with the new token, log
                    // the event, save the user id under _id, then close the screen.
                    Toast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.login_succes), Toast.LENGTH_SHORT).show();
                    closekeywordboard();
                    ViewDataUtils.getInstance().getDataWhenLogin(userInfo.getToken());
                    ViewDataUtils.getInstance().onRefreshViewWhenLogin();
                    UserDataUtils.track(UserDataUtils.Event.LOGONSUCCESSFULLY, new HashMap());
                    SharedPreferences.getInstance().putString("_id", userInfoHttpResponse.getData().getUser().get_id());
                    finish();
                } else {
                    Toast.makeText(LoginActivity.this, userInfoHttpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
                Log.i("", "");
            }
        };

        // Only reports the result of the code request. The countdown was already started in
        // onClick whatever this outcome is.
        getCoderOnNext = new SubscriberOnNextListener<HttpResponse>() {

            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getCode() == 0) {
                    Toast.makeText(LoginActivity.this, LoginActivity.this.getResources().getString(R.string.login_code_succes), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LoginActivity.this, httpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };


        // Passed directly to getPush rather than wrapped in a ProgressSubscriber like the other
        // handlers. Its callbacks only log.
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

        // Copies each column's col and _id into a RealmList and saves it through
        // FavoriteColumnDao. A null or empty list leads to no add call at all.
        getUserFavoriteColumnOnNext = new SubscriberOnNextListener<UserFavoriteColumnData>() {
            @Override
            public void onNext(UserFavoriteColumnData userFavoriteColumnData) {
                FavoriteColumn favoriteColumn = new FavoriteColumn();
                RealmList<FavoriteColumnListBean> listFavoriteColumn = new RealmList<>();
                if (userFavoriteColumnData.getData().getList() != null && userFavoriteColumnData.getData().getList().size() != 0) {
                    for (UserFavoriteColumnData.DataBean.ListBean listBean : userFavoriteColumnData.getData().getList()) {
                        FavoriteColumnListBean favoriteColumnListBean = new FavoriteColumnListBean();
                        favoriteColumnListBean.setCol(listBean.getCol());
                        favoriteColumnListBean.set_id(listBean.get_id());
                        listFavoriteColumn.add(favoriteColumnListBean);
                    }
                    favoriteColumn.setListFavoriteColumn(listFavoriteColumn);
                    FavoriteColumnDao.getInstance().add(favoriteColumn);
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        getFavoriteBlockccAuthorOnNext = new SubscriberOnNextListener<HttpResponse<InformationChildFollowData>>() {
            @Override
            public void onNext(HttpResponse<InformationChildFollowData> response) {
                // Stores the author list only when the response, its data and its list are all
                // non-null. The gain flag and the listener notification below happen even when
                // nothing was stored.
                if (!Utils.isNull(response) && !Utils.isNull((response.getData())) && !Utils.isNull(response.getData().getList())) {
                    BlockccAuthorDao.getInstance().add(response.getData().getList());
                }
                ViewDataUtils.getInstance().setGainFavoriteAuthor(true);
                if (!Utils.isNull(ViewDataUtils.getInstance().getInformationChildFollowListener())) {
                    ViewDataUtils.getInstance().getInformationChildFollowListener().onNext();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        // A data value of true means the number is registered, so ll_invert is hidden and isAgree
        // is set. A value of false marks a new registration and shows ll_invert. A non-zero code
        // changes nothing.
        getHasRegisterOnNext = new SubscriberOnNextListener<HasRegister>() {
            @Override
            public void onNext(HasRegister hasRegister) {
                if (hasRegister.getCode() == 0) {
                    if (hasRegister.isData()) {
                        isAgree = true;
                        ll_invert.setVisibility(View.GONE);
                    } else {
                        isNewRegister = true;
                        ll_invert.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        // The hint label follows isOverseas, so it matches the current login mode. The icon check
        // counts raw characters whatever the country code is: 11 characters show friend_phone,
        // while 10 or 12 show login_waring.
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isOverseas) {
                    if (s.length() > 0) {
                        tv_word_hint.setText(getResources().getString(R.string.user_yys));
                    } else {
                        tv_word_hint.setText("");
                    }
                } else {
                    if (s.length() > 0) {
                        tv_word_hint.setText(getResources().getString(R.string.login_input_phone));
                    } else {
                        tv_word_hint.setText("");
                    }
                }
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

        edit_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // In password mode (isOverseas true) the label reads login_password, otherwise
                // login_input_code. An empty field clears the label.
                if (isOverseas) {
                    if (s.length() > 0) {
                        tv_sms.setText(getResources().getString(R.string.login_password));
                    } else {
                        tv_sms.setText("");
                    }
                } else {
                    if (s.length() > 0) {
                        tv_sms.setText(getResources().getString(R.string.login_input_code));
                    } else {
                        tv_sms.setText("");
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_invert.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the login_input_invert label once anything is typed and clears it when the
                // field is empty.
                if (s.length() > 0) {
                    tv_invert.setText(getResources().getString(R.string.login_input_invert));
                } else {
                    tv_invert.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    //登录走的接口地址
    private void login() {
        // Password login sends the values captured by the tv_login handler, including invitedCode.
        // It is called only when status is not "fast".
        HttpMethodsBlockCC.getInstance().getLogin(new ProgressSubscriber(getLoginOnNext, this), userName, password, phoneCode, invitedCode);
    }

    //判断是否注册
    private void hasRegister() {
        // Sends mobileCode, so it must run after the tv_get_code handler has set that value. The
        // answer arrives in getHasRegisterOnNext.
        HttpMethodsBlockCC.getInstance().getHasRegister(new ProgressSubscriber(getHasRegisterOnNext, this), mobileCode);
    }

    //有登陆时调用获取JPUSH的接口
    private void getJPUSH(String token) {

        // The push registration ID is written to preferences and then read back with
        // MainApplication.registrationId as the default.
        String language = MainApplication.getLanguage();
        String registrationId = JPushInterface.getRegistrationID(LoginActivity.this);
        SharedPreferences.getInstance().putString("registrationId", registrationId);
        registrationId = SharedPreferences.getInstance().getString("registrationId", MainApplication.registrationId);
        String isOpen = SharedPreferences.getInstance().getString("set_jpush", "0");
        // scene is positional: registration ID, "0", the set_jpush preference (default "0"), "0",
        // then the language. channel holds only the language.
        List<String> scene = new ArrayList<>();
        scene.add(registrationId);
        scene.add("0");
        scene.add(isOpen);
        scene.add("0");
        scene.add(language);
        String channel[] = {language};
        // The token is sent as given, which may be null or empty, because the caller invokes this
        // before validating it.
        HttpMethodsBlockCC.getInstance().getPush(getJPushOnNext, scene, channel, token);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_back:
                closekeywordboard();
                this.finish();
                break;
            case R.id.ll_other:  //其他方式登陆，切换密码和快速登陆
                // isOverseas being true means password mode is active, so this branch switches
                // back to fast code login. It sets numeric input, shows the code button, hides the
                // eye, and resets edit_code to plain text with isSeePassWord set to true.
                if (isOverseas) {
                    edit_phone.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                    tv_word_hint.setText("");
                    tv_sms.setText("");
                    edit_code.setText("");
                    tv_invert.setText("");
                    edit_invert.setText("");
                    ll_invert.setVisibility(View.GONE);//邀请码隐藏
                    tv_get_code.setVisibility(View.VISIBLE);//快速登陆获取验证码显示
                    psaaword_eye.setVisibility(View.GONE);//隐藏查看密码的眼睛

                    status = "fast";
                    isOverseas = false;
                    edit_code.setHint(getResources().getString(R.string.login_input_code));
                    edit_code.setSingleLine(true);

                    image_other.setImageResource(R.mipmap.password);
                    tv_other.setText(getResources().getString(R.string.login_input_password));
                    isSeePassWord = true;
                    edit_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //显示密码
                } else { //此时是快速登陆方式切换成密码登陆
                    edit_phone.setInputType(InputType.TYPE_CLASS_TEXT);  //可以输入数字、邮箱
                    tv_word_hint.setText("");
                    tv_sms.setText("");
                    edit_code.setText("");
                    tv_invert.setText("");
                    edit_invert.setText("");
                    ll_invert.setVisibility(View.GONE);//邀请码隐藏
                    tv_get_code.setVisibility(View.GONE);//快速登陆获取验证码隐藏
                    psaaword_eye.setVisibility(View.VISIBLE);//显示查看密码的眼睛

                    status = "word";
                    edit_code.setSingleLine(false);
                    isOverseas = true;
                    edit_code.setHint(getResources().getString(R.string.login_password));
                    ll_invert.setVisibility(View.GONE);
                    image_other.setImageResource(R.mipmap.code);
                    tv_other.setText(getResources().getString(R.string.login_code));
                }

                break;
            case R.id.ll_weixin:
                // Without the app installed, only a toast is shown and the screen stays open.
                // Otherwise the auth request is sent and this activity finishes at once, so the
                // login result is not handled on this screen.
                if (!MainApplication.getInstance().mWxApi.isWXAppInstalled()) {
                    Toast.makeText(this, this.getResources().getString(R.string.login_weixin), Toast.LENGTH_SHORT).show();
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                MainApplication.getInstance().mWxApi.sendReq(req);
                this.finish();
                break;
            case R.id.psaaword_eye:  //设置查看密码小眼睛的点击事件
                // Toggles edit_code between masked and plain display. The icon shows close_eye
                // while masked and open_eye while plain.
                if (isSeePassWord) {
                    isSeePassWord = false;
                    psaaword_eye.setImageResource(R.mipmap.close_eye);
                    edit_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    isSeePassWord = true;
                    psaaword_eye.setImageResource(R.mipmap.open_eye);
                    edit_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance()); //显示密码
                }
                break;
            case R.id.tv_code:  //去选择国家地区码
                startActivity(new Intent(this, CountryCodeActivity.class));
                break;
            case R.id.tv_get_code:  //点击获取快速登陆的验证码
                // The phone code is read fresh from preferences. An empty number stops here. Only
                // +86 enforces a length of exactly 11, so other codes accept any non-empty input.
                phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
                mobileCode = edit_phone.getText().toString().trim();
                if (mobileCode.equals("")) {
                    Toast.makeText(this, this.getResources().getString(R.string.login_phone_no), Toast.LENGTH_SHORT).show();
                    return;
                }
                //手机号判断
                else if (phoneCode.equals("+86")) {
                    if (mobileCode.length() != 11) {
                        Toast.makeText(this, this.getResources().getString(R.string.phone_11_hint), Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // The countdown starts before either request returns. hasRegister and the code
                // request are sent together, and their results arrive independently.
                time.start();
                hasRegister();
                //获取快速登陆验证码
                HttpMethodsBlockCC.getInstance().getFastPhoneCode(new ProgressSubscriber(getCoderOnNext, this), phoneCode, mobileCode);
                break;
            case R.id.tv_login:  //登陆按钮
                // The checks run in order: network, empty account, empty code or password, then
                // agreement. The first failure shows a toast and returns without sending a
                // request.
                if (!SystemUtils.isNetWorkConnected(this)) {
                    Toast.makeText(this, this.getResources().getString(R.string.LoginToast), Toast.LENGTH_LONG).show();
                    return;
                }
                phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
                userName = edit_phone.getText().toString().trim();
                password = edit_code.getText().toString().trim();
                invitedCode = edit_invert.getText().toString().trim();

                if (userName.equals("")) {
                    Toast.makeText(this, this.getResources().getString(R.string.login_phone_no), Toast.LENGTH_SHORT).show();
                    return;
                } else if (password.equals("")) {
                    Toast.makeText(this, this.getResources().getString(R.string.login_code_no), Toast.LENGTH_SHORT).show();
                    return;
                }
                else if (!isAgree) {
                    Toast.makeText(this, this.getResources().getString(R.string.login_succes_before), Toast.LENGTH_SHORT).show();
                    return;
                }

                // In fast mode the edit_code text is the SMS code. It is passed first to
                // getFastLogin, along with the number and phoneCode; invitedCode is not sent on
                // this path.
                if (status.equals("fast")) {  //当前为快速登陆
                    HttpMethodsBlockCC.getInstance().getFastLogin(new ProgressSubscriber(getLoginOnNext, this), password, userName, phoneCode);
                } else {  //当前为密码登陆
                    login();      //网络请求
                }
                break;

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * 关闭输入板
     */
    public void closekeywordboard() {
        // Hides the soft keyboard only when the input method is active and there is a focused view
        // with a window token; otherwise it does nothing.
        InputMethodManager imManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imManager.isActive()) {
            if (LoginActivity.this.getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                imManager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick and onFinish callbacks from touching tv_get_code once
        // the activity is destroyed.
        if (time != null) {
            time.cancel();
            time = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so a Phone_code value written while another screen was on top
        // (such as CountryCodeActivity, opened by tv_code) shows here on return.
        phoneCode = SharedPreferences.getInstance().getString("Phone_code", "+86");
        tv_code.setText(phoneCode);
    }

    /*定义一个倒计时的内部类*/
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长, 和计时的时间间隔
        }

        /**
         * Restores the login_get_code label and makes the button clickable again.
         */
        @Override
        public void onFinish() {//计时完毕时触发
            tv_get_code.setText(LoginActivity.this.getResources().getString(R.string.login_get_code));
            tv_get_code.setClickable(true);
        }

        /**
         * Locks the button and shows the whole seconds left, using integer division: 42500 ms
         * becomes "42s".
         */
        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            tv_get_code.setClickable(false);
            tv_get_code.setText(millisUntilFinished / 1000 + "s");
        }
    }
}
