/*
 * Handles WeChat SDK callbacks for login authorization and share results. A successful login
 * response stores the authorization code and exchanges it for an access token. The app then
 * requests the WeChat profile and, if nobody is logged in, asks the backend for the account tied
 * to the openid. The saved profile lets a logged-in user without a WeChat nickname bind WeChat,
 * after which the account is reloaded and BindWechatMessageEvent is posted. The callbacks are
 * built in initData before handleIntent runs, and code, openid and unionid are fields shared
 * between the steps.
 */
package cc.block.one.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import cc.block.one.Dao.UserDao;
import cc.block.one.Dao.WeixinAccessTokenDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.BindWechatMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.me.MineBindPhoneActivity;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.BlockCcUserInfo;
import cc.block.one.entity.LoginUserInfo;
import cc.block.one.entity.UserInfo;
import cc.block.one.entity.WeixinAccessToken;
import cc.block.one.entity.WeixinUserInfo;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpMethodsWeiXin;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import cn.jpush.android.api.JPushInterface;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

/**
 * WeChat launches this activity and delivers results to onReq and onResp through
 * IWXAPIEventHandler; each flow ends by calling finish.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	/**
	 * Matched against BaseResp.getType() in onResp to tell an authorization response from a share
	 * response.
	 */
	private static final int RETURN_MSG_TYPE_LOGIN = 1; //登录
	private static final int RETURN_MSG_TYPE_SHARE = 2; //分享
	
    @Override  
    protected void onCreate(@Nullable Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState);  
        // requestWindowFeature must come before any content is added; this activity never sets a
        // content view, so the call is valid here.
        getWindow().setBackgroundDrawable(null);
        //隐藏标题栏  
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        //隐藏状态栏 (即设置全屏)  
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // handleIntent dispatches the response to onResp, whose requests pass the subscribers
        // built by initData, so initData has to run first.
        initData();
        MainApplication.mWxApi.handleIntent(getIntent(), this);
    	
    }

    //获取token
	String appid = "YOUR_WECHAT_APP_ID";
	/**
	 * appid and secret go with code and grant_type to the token exchange; appid is also stored on
	 * the saved profile and sent to getLoginByOpenid.
	 */
	String secret = "YOUR_WECHAT_APP_SECRET";
	/**
	 * Filled from the SendAuth response in onResp before WeixinAccessToken reads it.
	 */
	String code = "";
	String grant_type= "authorization_code";
	//全局唯一
	String openid = "";
	/**
	 * Both ids are set from the token response in getLoginOnNext.
	 */
	String unionid = "";

	/**
	 * Builds the six callbacks stored in the fields at the end of the class; each one decides when
	 * the activity finishes.
	 */
	public void initData(){

		getWeixinUserInfoOnNext = new Subscriber<WeixinUserInfo>() {
			@Override
			public void onNext(WeixinUserInfo weixinUserInfo) {
				// A non-null errcode means WeChat returned an error body. The activity is finished
				// only when a user is logged in; otherwise the login-by-openid result finishes it.
				if (weixinUserInfo.getErrcode() != null) {
					Toast.makeText(WXEntryActivity.this, weixinUserInfo.getErrmsg(), Toast.LENGTH_SHORT).show();
					if (UserLoginData.getInstance().isLogin()) {
						WXEntryActivity.this.finish();
					}
				} else {
					// Copies the profile fields and adds the current language and appid, so
					// bindWeChat can later read the whole set back through getIfon.
					WeixinUserInfo savedUserInfo = new WeixinUserInfo();
					savedUserInfo.setCity(weixinUserInfo.getCity());
					savedUserInfo.setCountry(weixinUserInfo.getCountry());
					savedUserInfo.setHeadimgurl(weixinUserInfo.getHeadimgurl());
					savedUserInfo.setNickname(weixinUserInfo.getNickname());
					savedUserInfo.setOpenid(weixinUserInfo.getOpenid());
					savedUserInfo.setProvince(weixinUserInfo.getProvince());
					savedUserInfo.setSex(weixinUserInfo.getSex());
					savedUserInfo.setUnionid(weixinUserInfo.getUnionid());
					savedUserInfo.setLanguage(MainApplication.getLanguage());
					savedUserInfo.setAppid(appid);
					WeixinAccessTokenDao.getInstance().add(savedUserInfo);
					// Logged in with an empty WeChat nickname leads to binding; logged in with a
					// nickname just closes; not logged in leaves closing to
					// getLoginByOpenidOnNext.
					if (UserLoginData.getInstance().isLogin() && Utils.isNull(UserLoginData.getInstance().getWechatNickname())) {
						bindWeChat(UserLoginData.getInstance().getToken());
					} else if (UserLoginData.getInstance().isLogin()) {
						WXEntryActivity.this.finish();
					}
				}
			}
			@Override
			public void onError(Throwable e) {
				Toast.makeText(WXEntryActivity.this, "错误信息" + e.toString(), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCompleted() {


			}
		};
		//获取token
		getLoginOnNext = new Subscriber<WeixinAccessToken>() {
			@Override
			public void onNext(WeixinAccessToken weixinAccessToken) {
				// An errcode in the token body shows errmsg and closes the activity, so neither
				// follow-up request is made.
				if (weixinAccessToken.getErrcode() != null) {
					Toast.makeText(WXEntryActivity.this, weixinAccessToken.getErrmsg(), Toast.LENGTH_SHORT).show();
					WXEntryActivity.this.finish();
				} else {
					openid = weixinAccessToken.getOpenid();
					unionid = weixinAccessToken.getUnionid();
					//获取个人信息
					getWeixinUserInfo(weixinAccessToken.getAccess_token(),weixinAccessToken.getOpenid());
					if (!UserLoginData.getInstance().isLogin()) {
						getLoginByOpenid(weixinAccessToken.getOpenid(), appid, weixinAccessToken.getUnionid());
					}

				}
			}

			@Override
			public void onError(Throwable e) {

				Toast.makeText(WXEntryActivity.this, "错误信息" + e.toString(), Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCompleted() {

			}
		};

		getLoginByOpenidOnNext = new SubscriberOnNextListener<HttpResponse<LoginUserInfo>>() {

			@Override
			public void onNext(HttpResponse<LoginUserInfo> response) {

				// Code 0 means a backend account matched the openid; any other code opens
				// MineBindPhoneActivity instead.
				if(response.getCode()==0){
					UserInfo userInfo = new UserInfo();
					userInfo.setUserId(response.getData().getUser().get_id());
					userInfo.setIs_online("1");
					userInfo.setToken(response.getData().getToken());
					if(response.getData().getUser().getPhone()!=null){
						if(response.getData().getUser().getPhone().getValue()!=null){
							// Keeps the last two digits behind eight stars, e.g. value
							// "5551234567" has length 10, so substring(8,10) gives "67" and the
							// shown number is "********67".
							String showPnumber = "********";
							String phoneNumber= response.getData().getUser().getPhone().getValue();
							int length=response.getData().getUser().getPhone().getValue().length();
							showPnumber=showPnumber+""+phoneNumber.substring(length-2,length);
							userInfo.setPnumber(response.getData().getUser().getPhone().getValue());
							userInfo.setShowPnumber(showPnumber);
						}
					}
					// The password flag is stored as the strings "yes" or "no".
					if(response.getData().getUser().isHasPassword()){
						userInfo.setIsSetPwd("yes");
					}else {
						userInfo.setIsSetPwd("no");
					}
					if(response.getData().getUser().getUserName()!=null){
						userInfo.setUserName(response.getData().getUser().getUserName());
					}
					// An empty photo string is treated like a missing photo and is not stored.
					if(response.getData().getUser().getPhoto()!=null && !response.getData().getUser().getPhoto().equals("")){
						userInfo.setPhoto(response.getData().getUser().getPhoto());
					}
					if(response.getData().getUser().getInvitation_code()!=null){
						userInfo.setInvitation_code(response.getData().getUser().getInvitation_code());
					}
					// Any wechat object marks the user as a WeChat user; the nickname falls back
					// to "" when absent.
					if (response.getData().getUser().getWechat() != null) {
						userInfo.setWechatUser(true);
					}
					if (response.getData().getUser().getWechat() != null && response.getData().getUser().getWechat().getNickname() != null) {
						userInfo.setWechatNickname(response.getData().getUser().getWechat().getNickname());
					} else {
						userInfo.setWechatNickname("");
					}
					if (response.getData().getUser().getNickName() != null) {
						userInfo.setNickname(response.getData().getUser().getNickName());
					} else {
						userInfo.setNickname("");
					}
					String token=userInfo.getToken();
					// Push registration uses the token from this response before the login is
					// saved.
					getJPUSH(token);
					if(token==null || token.equals("null") || token.equals("")){
						UserDao.getInstance().login(userInfo);
						UserLoginData.getInstance().userLogin(userInfo);
					}else {
						userInfo.setToken(token);
						UserDao.getInstance().login(userInfo);
						UserLoginData.getInstance().userLogin(userInfo);
					}
						Toast.makeText(WXEntryActivity.this,getResources().getString(R.string.login_succes), Toast.LENGTH_SHORT).show();

					// Reloads data with the new token, then refreshes the views.
					ViewDataUtils.getInstance().getDataWhenLogin(userInfo.getToken());
					ViewDataUtils.getInstance().onRefreshViewWhenLogin();
				}else{
					Intent intent= new Intent(WXEntryActivity.this,MineBindPhoneActivity.class);
					startActivity(intent);
				}
				// Reached in both branches, so this activity closes whether login succeeded or the
				// phone binding screen was opened.
				WXEntryActivity.this.finish();


			}
			@Override
			public void onError(Throwable e) {
			}
		};

		//注册极光推送
		getJPushOnNext = new Subscriber<HttpResponse>() {
			@Override
			public void onCompleted() {

				Log.d("","");
			}

			@Override
			public void onError(Throwable e) {
				Log.d("","");

			}

			@Override
			public void onNext(HttpResponse registerByPhoneResponse) {
				if (registerByPhoneResponse.getCode() == 0) {
					Log.d("","");
				}
			}
		};

		//获取用户信息
		getUser=new SubscriberOnNextListener<HttpResponse<BlockCcUserInfo>>() {
			@Override
			public void onError(Throwable e) {
				Log.i("","");
			}

			@Override
			public void onNext(HttpResponse<BlockCcUserInfo> blockCcUserInfo) {
				// Only code 0 with non-null data rebuilds the stored user, keeping the token
				// already held by UserLoginData.
				if (blockCcUserInfo.getCode() == 0) {
					if (blockCcUserInfo.getData() == null) {
						return;
					}
					UserInfo userInfo = new UserInfo();
					userInfo.setToken(UserLoginData.getInstance().getToken());
					userInfo.setIs_online("1");
					userInfo.setUserName(blockCcUserInfo.getData().getUserName());
					userInfo.setPhoto(blockCcUserInfo.getData().getPhoto());
					if (blockCcUserInfo.getData().getPhone() != null && blockCcUserInfo.getData().getPhone().getValue() != null) {
						userInfo.setShowPnumber(Utils.phoneFormat(blockCcUserInfo.getData().getPhone().getValue()));
						userInfo.setPnumber(blockCcUserInfo.getData().getPhone().getValue());
					}
					if(blockCcUserInfo.getData().isHasPassword()){
						userInfo.setIsSetPwd("yes");
					}else {
						userInfo.setIsSetPwd("no");
					}
					userInfo.setInvitation_code(blockCcUserInfo.getData().getInvitation_code());
					//判断是否绑定邮箱
					if (blockCcUserInfo.getData().getEmail() != null) {
						// The email is stored only when its check value is "1"; otherwise it is
						// set to "", and it stays unset when the email object is null.
						if (blockCcUserInfo.getData().getEmail().getCheck().equals("1")) {
							userInfo.setEmail(blockCcUserInfo.getData().getEmail().getValue());
						} else {
							userInfo.setEmail("");
						}
					}
					if(blockCcUserInfo.getData().getWechat()!=null){
						userInfo.setWechatUser(true);
					}
					if(blockCcUserInfo.getData().getWechat()!=null && blockCcUserInfo.getData().getWechat().getNickname()!=null) {
						userInfo.setWechatNickname(blockCcUserInfo.getData().getWechat().getNickname());
					}else{
						userInfo.setWechatNickname("");
					}
					if(blockCcUserInfo.getData().getNickName()!=null) {
						userInfo.setNickname(blockCcUserInfo.getData().getNickName());
					}else{
						userInfo.setNickname("");
					}


					UserDao.getInstance().login(userInfo);
					UserLoginData.getInstance().userLogin(userInfo);
					// Posted after saving so listeners read the updated user.
					EventBus.getDefault().post(new BindWechatMessageEvent(""));
				}
			}
		};
		//绑定微信
		getbindWeChatOnNext=new SubscriberOnNextListener<HttpResponse>() {
			@Override
			public void onNext(HttpResponse response) {
				// Success reloads the account through getUser_2; both outcomes finish the
				// activity, while a failed request only shows a toast.
				if (response.getCode()==0){
					getUser_2();
				}else{
					Toast.makeText(MainApplication.context,"微信绑定失败:                                                                                                       "+response.getMsg(),Toast.LENGTH_SHORT).show();
				}
				WXEntryActivity.this.finish();
			}
			@Override
			public void onError(Throwable e) {
				Toast.makeText(MainApplication.context,"微信绑定失败",Toast.LENGTH_SHORT).show();
			}
		};
	}

    @Override  
    public void onReq(BaseReq baseReq) {  
    }  
  
    @Override  
    public void onResp(BaseResp baseResp) {  
        // Denied or cancelled: a share response shows the sharing failure text, any other type the
        // login failure text. Other error codes match no case and the activity stays open.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                //分享拒绝 、 分享失败  
                if(RETURN_MSG_TYPE_SHARE == baseResp.getType()){
                    Toast.makeText(this, getResources().getString(R.string.sharing_failure), Toast.LENGTH_SHORT).show();
                    this.finish();
                } else {
					Toast.makeText(this, getResources().getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
					this.finish();
				}
                break;  
            case BaseResp.ErrCode.ERR_OK:
                switch (baseResp.getType()){  
                    case RETURN_MSG_TYPE_LOGIN:
                        //用户同意  
                        String code = ((SendAuth.Resp) baseResp).code;
						this.code=code;
						// The code is kept in the field because WeixinAccessToken reads it from
						// there rather than taking a parameter.
						WeixinAccessToken();
                        
                        break;  
                    case RETURN_MSG_TYPE_SHARE:
                        Toast.makeText(this, getResources().getString(R.string.sharing_success), Toast.LENGTH_SHORT).show();
                        this.finish();  
                        break;  
                }  
        }
    }  
  
    @Override  
    protected void onResume() {  
        super.onResume();
    }  
  
    @Override  
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);  
    }

	//获取token
	private void WeixinAccessToken(){
		// The token response goes to getLoginOnNext, which continues the chain.
		HttpMethodsWeiXin.getInstance().getWeixinAccessToken(getLoginOnNext, appid, secret,code,grant_type);
	}

	//通过openid获取登录状态
	private void getLoginByOpenid(String openid, String appid, String unionid) {
		// ProgressSubscriber wraps the listener with this activity as its context.
		HttpMethodsBlockCC.getInstance().getLoginByOpenid(new ProgressSubscriber(getLoginByOpenidOnNext, this), openid, appid, unionid);

	}


	//获取个人信息
	private void getWeixinUserInfo(String access_token,String openid) {
		HttpMethodsWeiXin.getInstance().getWeixinUserInfo(getWeixinUserInfoOnNext,access_token,openid);

	}

	//注册极光推送
	private void getJPUSH(String token) {
		// Stores the current registration id, then reads it back with
		// MainApplication.registrationId as the default. The request carries five entries in
		// order: registration id, "0", the set_jpush flag (default "0"), "0" and the language,
		// plus a one-entry channel array holding the language.
		String language = MainApplication.getLanguage();
		//获取设备号
		String registrationId = JPushInterface.getRegistrationID(this);
		SharedPreferences.getInstance().putString("registrationId", registrationId);
		String savedRegistrationId = SharedPreferences.getInstance().getString("registrationId", MainApplication.registrationId);
		String set_jpush = SharedPreferences.getInstance().getString("set_jpush", "0");
		List<String> deviceArray = new ArrayList<>();
		deviceArray.add(savedRegistrationId);
		deviceArray.add("0");
		deviceArray.add(set_jpush);
		deviceArray.add("0");
		deviceArray.add(language);
		String[] channel = new String[]{language};
		HttpMethodsBlockCC.getInstance().getPush(getJPushOnNext, deviceArray, channel,token);

	}

	/**
	 * Reads the token from UserLoginData, so it relies on a user being logged in, as the bind flow
	 * ensures.
	 */
	private void getUser_2() {
		String token = UserLoginData.getInstance().getToken();
		HttpMethodsBlockCC.getInstance().getUser(new BlockccSubscriber(getUser), token);
	}

	//绑定微信
	private void bindWeChat(String token) {
		// The profile comes from what getWeixinUserInfoOnNext saved; when none is stored, no
		// request is made and nothing closes the activity.
		WeixinUserInfo ifon=WeixinAccessTokenDao.getInstance().getIfon();
		if (ifon != null) {
			HttpMethodsBlockCC.getInstance().bindWeChat(new BlockccSubscriber(getbindWeChatOnNext),
					token,
					ifon.getUnionid(),
					ifon.getOpenid(),
					ifon.getAppid(),
					ifon.getHeadimgurl(),
					ifon.getNickname(),
					ifon.getSex(),
					ifon.getLanguage(),
					ifon.getProvince(),
					ifon.getCity(),
					ifon.getCountry());
		}
	}

	//获取token
	private Subscriber getLoginOnNext;
	//获取个人信息
	private Subscriber getWeixinUserInfoOnNext;
	//通过openid获取登录状态
	private SubscriberOnNextListener getLoginByOpenidOnNext;
	//注册极光推送
	private Subscriber getJPushOnNext;
	/**
	 * Rebuilds the stored user after a successful bind, invoked through getUser_2.
	 */
	private SubscriberOnNextListener getUser;
	/**
	 * Handles the bind result from bindWeChat.
	 */
	private SubscriberOnNextListener getbindWeChatOnNext;
}
