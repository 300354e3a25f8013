/*
 * Screen for changing, setting or resetting the account password, chosen by the "type" intent
 * extra and by whether the stored user already has a password. onCreate binds the views and calls
 * initView, which copies the logged-in user from UserDao, picks the title and the old-password
 * row, and builds the two response listeners. A tap on btn_register reads the three password
 * fields and validates them in onClick, then sends one of three requests: changePwd, SetPwd, or a
 * reset using a token kept in SharedPreferences. The listeners show the server's message, and on
 * success they close the screen; a change or set also saves the new token.
 */
package cc.block.one.activity.me;

import android.content.Context;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.entity.ChangePasswordWord;
import cc.block.one.entity.UserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.SharedPreferences;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class ResetPwdActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.ed_mobile)
    EditText ed_mobile;
    @Bind(R.id.ed_code)
    EditText ed_code;
    @Bind(R.id.ed_password)
    EditText ed_password;
    @Bind(R.id.btn_register)
    TextView btn_register;
    @Bind(R.id.ll_old)
    LinearLayout ll_old;
    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.image_old_see)
    ImageView image_old_see;
    @Bind(R.id.image_see)
    ImageView image_see;
    @Bind(R.id.image_reword_see)
    ImageView image_reword_see;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.ll_new)
    LinearLayout llNew;
    @Bind(R.id.ll_renew)
    LinearLayout llRenew;


    /**
     * Request parameters shared by changePwd and SetPwd. Each of them clears the list first, so
     * values from an earlier tap never stay in a request.
     */
    List<String> list = new ArrayList<>();
    /**
     * Trimmed texts of ed_mobile, ed_code and ed_password, in that order, captured on each
     * btn_register tap.
     */
    String oldpwd;
    String newpwd;
    String renewpwd;
    /**
     * Stays empty unless is_token accepts the copied user's token. The forget flow reads its own
     * token instead.
     */
    String token = "";
    String name = "";
    private UserInfo userInfo = new UserInfo();

    /**
     * Whether each field's text is shown. All three start false to match the password masking set
     * in initView.
     */
    boolean oldSee = false;
    boolean newSee = false;
    boolean reSee = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tintManager.setStatusBarTintEnabled(false);
        setContentView(R.layout.activity_reset_pwd);
        // Binding must come after setContentView so the lookups find the layout's views, and
        // before initView, which uses those fields.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, rlTop);
        initView();
    }

    String type = "";

    private void initView() {

        image_old_see.setOnClickListener(this);
        image_see.setOnClickListener(this);
        image_reword_see.setOnClickListener(this);
        // ed_mobile is read as the old password in onClick and changePwd, so all three inputs
        // start masked.
        ed_mobile.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ed_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ed_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // type decides the flow: "forget" leads to the reset request, and any other value leads to
        // change or set.
        type = getIntent().getStringExtra("type");
        try {
            // Copies the stored user field by field into this activity's own UserInfo, so later
            // edits in changePwdOnNext touch only this copy until UserDao.login saves it. If a
            // getter throws, the catch keeps the fields that were set before the failure.
            if (UserDao.getInstance().getIfon() != null) {
                userInfo.setUserName(UserDao.getInstance().getIfon().getUserName());
                userInfo.setIs_online(UserDao.getInstance().getIfon().getIs_online());
                userInfo.setUserId(UserDao.getInstance().getIfon().getUserId());
                userInfo.setToken(UserDao.getInstance().getIfon().getToken());
                userInfo.setIsSetPwd(UserDao.getInstance().getIfon().getIsSetPwd());
                userInfo.setPnumber(UserDao.getInstance().getIfon().getPnumber());
                userInfo.setShowPnumber(UserDao.getInstance().getIfon().getShowPnumber());
                userInfo.setPhoto(UserDao.getInstance().getIfon().getPhoto());
                userInfo.setAppUser(UserDao.getInstance().getIfon().isAppUser());
                userInfo.setWechatUser(UserDao.getInstance().getIfon().isWechatUser());
                userInfo.setWechatNickname(UserDao.getInstance().getIfon().getWechatNickname());
                userInfo.setNickname(UserDao.getInstance().getIfon().getNickname());
                userInfo.setInvitation_code(UserDao.getInstance().getIfon().getInvitation_code());
                userInfo.setUnionid(UserDao.getInstance().getIfon().getUnionid());
                userInfo.setOpenid(UserDao.getInstance().getIfon().getOpenid());
                userInfo.setAppid(UserDao.getInstance().getIfon().getAppid());
            }
        } catch (Exception e) {
            // keep whatever user info could be copied
        }
        if (is_token(userInfo)) {
            token = userInfo.getToken();
        }
        // Example: type "changeword" with isSetPwd "yes" shows the old-password row under the
        // change title. With any other isSetPwd the row is hidden and the set-password title is
        // used. Any other type hides the row under the change title.
        if (type.equals("changeword")) {
            if (userInfo.getIsSetPwd().equals("yes")) {
                ll_old.setVisibility(View.VISIBLE);
                tv_title.setText(getResources().getString(R.string.me_change_password));
            } else {
                ll_old.setVisibility(View.GONE);
                tv_title.setText(getResources().getString(R.string.login_setpwd));
            }
        } else {
            ll_old.setVisibility(View.GONE);
            tv_title.setText(getResources().getString(R.string.me_change_password));
        }

        btn_head_back.setOnClickListener(this);
        btn_register.setOnClickListener(this);

        // Shared by changePwd and SetPwd. On code 0 the user is marked online with a password set,
        // the token from the response replaces the old one, and UserDao.login stores the copy
        // before the screen closes. Any other code only shows the server's message.
        changePwdOnNext = new SubscriberOnNextListener<HttpResponse<ChangePasswordWord>>() {

            @Override
            public void onNext(HttpResponse<ChangePasswordWord> changePasswordWordHttpResponse) {
                if (changePasswordWordHttpResponse.getCode() == 0) {
                    userInfo.setIs_online("1");
                    userInfo.setIsSetPwd("yes");
                    userInfo.setToken(changePasswordWordHttpResponse.getData().getToken());
                    UserDao.getInstance().login(userInfo);
                    Toast.makeText(ResetPwdActivity.this, changePasswordWordHttpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ResetPwdActivity.this, changePasswordWordHttpResponse.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            // onError adds no handling of its own here.
            @Override
            public void onError(Throwable e) {
            }

        };
        // Used only by the forget flow. Code 0 shows the local success string and closes the
        // screen; other codes show the server's message.
        getForgetWordOnNext = new SubscriberOnNextListener<HttpResponse>() {

            @Override
            public void onNext(HttpResponse changePasswordWordHttpResponse) {
                if (changePasswordWordHttpResponse.getCode() == 0) {
                    Toast.makeText(ResetPwdActivity.this, getResources().getString(R.string.me_password_change_su), Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    Toast.makeText(ResetPwdActivity.this, changePasswordWordHttpResponse.getMsg().toString(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

        };
    }


    /**
     * True only for a non-null user whose token is non-null, is not the text "null" and is not
     * empty. For example, a token of "null" leaves the token field as "". A null user gives false
     * without any call on it.
     */
    public boolean is_token(UserInfo userInfo) {

        if (userInfo != null && userInfo.getToken() != null && !userInfo.getToken().equals("null") && !userInfo.getToken().equals("")) {
            return true;
        } else {
            return false;
        }
    }

    private SubscriberOnNextListener changePwdOnNext;

    /**
     * Sends index 0 as the old password from ed_mobile and index 1 as the new one from ed_code,
     * together with the stored token. The repeat field is used only in onClick's check.
     */
    private void changePwd() {
        list.clear();
        list.add(ed_mobile.getText().toString().trim());
        list.add(ed_code.getText().toString().trim());
        HttpMethodsBlockCC.getInstance().getchangePwd(new ProgressSubscriber(changePwdOnNext, this), token, list);
    }

    /**
     * Setting a first password needs no old one, so the list holds only the new password from
     * ed_code.
     */
    private void SetPwd() {
        list.clear();
        list.add(ed_code.getText().toString().trim());
        HttpMethodsBlockCC.getInstance().getSetPwd(new ProgressSubscriber(changePwdOnNext, this), token, list);
    }

    private SubscriberOnNextListener getForgetWordOnNext;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.btn_register:
                // Trimming means " abc123 " counts as "abc123" for both the checks and the
                // request.
                oldpwd = ed_mobile.getText().toString().trim();
                newpwd = ed_code.getText().toString().trim();
                renewpwd = ed_password.getText().toString().trim();
                // Checks run in order and stop at the first failure: an empty new password, fewer
                // than six characters, then a mismatch with the repeat. For example, "abc12" fails
                // on length, while "abc123" with a repeat of "abc123" passes.
                if (type.equals("forget")) {
                    if (newpwd.equals("")) {
                        Toast.makeText(this, (getResources().getString(R.string.me_oldpassword_hint)), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (newpwd.length() < 6
                    ) {
                        Toast.makeText(this, (getResources().getString(R.string.user_mmzslws)), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (!newpwd.equals(renewpwd)) {
                        Toast.makeText(this, (getResources().getString(R.string.me_password_same)), Toast.LENGTH_SHORT).show();
                        return;
                    } else {
                        // This local token shadows the field and comes from the value saved under
                        // "ForgetPwd_code". renewpwd is sent, and the mismatch check has already
                        // made it equal to newpwd.
                        String token = SharedPreferences.getInstance().getString("ForgetPwd_code", "");
                        HttpMethodsBlockCC.getInstance().getResetPwd(
                                new ProgressSubscriber<HttpResponse>(getForgetWordOnNext, this), token, renewpwd
                        );

                    }
                } else {
                    // isSetPwd "yes" adds the old-password check before the same three checks and
                    // then calls changePwd. Otherwise the old field is hidden and SetPwd is used.
                    if (userInfo.getIsSetPwd().equals("yes")) {
                        if (oldpwd.equals("")) {
                            Toast.makeText(this, (getResources().getString(R.string.me_oldpassword_hint)), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (newpwd.equals("")) {
                            Toast.makeText(this, (getResources().getString(R.string.me_oldpassword_hint)), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (newpwd.length() < 6
                        ) {
                            Toast.makeText(this, (getResources().getString(R.string.user_mmzslws)), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (!newpwd.equals(renewpwd)) {
                            Toast.makeText(this, (getResources().getString(R.string.me_password_same)), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            changePwd();
                        }
                    } else {
                        if (newpwd.equals("")) {
                            Toast.makeText(this, (getResources().getString(R.string.me_oldpassword_hint)), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (newpwd.length() < 6
                        ) {
                            Toast.makeText(this, (getResources().getString(R.string.user_mmzslws)), Toast.LENGTH_SHORT).show();
                            return;
                        } else if (!newpwd.equals(renewpwd)) {
                            Toast.makeText(this, (getResources().getString(R.string.me_password_same)), Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            SetPwd();
                        }
                    }
                }
                break;
            case R.id.image_old_see:
                // Each eye toggle flips its flag, swaps the icon, and switches the field between
                // the masking method and HideReturnsTransformationMethod, which shows the text as
                // typed.
                if (oldSee) {
                    image_old_see.setImageResource(R.mipmap.close_eye);
                    ed_mobile.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    oldSee = false;
                } else {
                    image_old_see.setImageResource(R.mipmap.open_eye);
                    ed_mobile.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    oldSee = true;
                }
                break;
            case R.id.image_see:
                if (newSee) {
                    image_see.setImageResource(R.mipmap.close_eye);
                    ed_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    newSee = false;
                } else {
                    image_see.setImageResource(R.mipmap.open_eye);
                    ed_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    newSee = true;
                }
                break;
            case R.id.image_reword_see:
                if (reSee) {
                    image_reword_see.setImageResource(R.mipmap.close_eye);
                    ed_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    reSee = false;
                } else {
                    image_reword_see.setImageResource(R.mipmap.open_eye);
                    ed_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    reSee = true;
                }
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when leaving the screen. Both the focused view and its window token
        // are checked because there may be no focused view or no attached window.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        boolean isOpen = imm.isActive();
        if (isOpen) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
