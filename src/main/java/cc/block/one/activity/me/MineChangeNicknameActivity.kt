/*
 * Lets the user change their nickname. Tapping done sends the non-empty text to postUpdatePerson
 * under the field "nickName". The getUser listener then rebuilds a UserInfo from the returned
 * profile, saves it through UserDao and UserLoginData, and closes the screen. If the code is
 * missing or not 0, the listener shows msg in a toast and saves nothing. A null data is ignored
 * silently, and the screen stays open in both cases.
 */
package cc.block.one.activity.me

import android.os.Bundle
import android.widget.Toast

import cc.block.one.Dao.UserDao
import cc.block.one.R
import cc.block.one.activity.BaseActivity
import cc.block.one.data.UserLoginData
import cc.block.one.entity.BlockCcUserInfo
import cc.block.one.entity.UserInfo
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.LogUtils
import cc.block.one.tool.Utils

import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.app_activity_minechangenickname.*

class MineChangeNicknameActivity : BaseActivity() {
    // Created with the activity, so postNickName can wrap it in a new BlockccSubscriber on every
    // tap.
    var getUser: SubscriberOnNextListener<HttpResponse<BlockCcUserInfo>> = object : SubscriberOnNextListener<HttpResponse<BlockCcUserInfo>>() {
        override fun onError(e: Throwable) {
            LogUtils.e("MineChangeNicknameActivity: getUser", e)
        }

        override fun onNext(blockCcUserInfoHttpResponse: HttpResponse<BlockCcUserInfo>) {
            val code = blockCcUserInfoHttpResponse.code
            // Only a code that converts to 0 counts as success.
            if (code == null || code.toInt() != 0) {
                Toast.makeText(this@MineChangeNicknameActivity, blockCcUserInfoHttpResponse.msg.toString(), Toast.LENGTH_SHORT).show()
                return
            }
            if (blockCcUserInfoHttpResponse.data == null)
                return
            val user = UserInfo()
            // The token is not in the response; it is carried over from the current UserLoginData
            // session.
            user.token = UserLoginData.getInstance().token
            user.is_online = "1"
            user.userName = blockCcUserInfoHttpResponse.data.userName
            user.photo = blockCcUserInfoHttpResponse.data.photo
            // The phone fields are filled only when a value is present. showPnumber gets the
            // formatted form and pnumber the raw one.
            if (blockCcUserInfoHttpResponse.data.phone.value != null) {
                user.showPnumber = Utils.phoneFormat(blockCcUserInfoHttpResponse.data.phone.value)
                user.pnumber = blockCcUserInfoHttpResponse.data.phone.value
            }

            // The boolean is stored as the strings "yes" or "no".
            if (blockCcUserInfoHttpResponse.data.isHasPassword) {
                user.isSetPwd = "yes"
            } else {
                user.isSetPwd = "no"
            }
            user.invitation_code = blockCcUserInfoHttpResponse.data.invitation_code
            // The email is kept only when check is "1", and is otherwise set to "". With no email
            // object, user.email is left unset.
            if(blockCcUserInfoHttpResponse.data.email!=null){
                if(blockCcUserInfoHttpResponse.data.email.check=="1")
                    user.email = blockCcUserInfoHttpResponse.data.email.value
                else
                    user.email = ""
            }

            // isWechatUser is only ever set to true here. The WeChat nickname falls back to ""
            // when either the object or its nickname is missing.
            if(blockCcUserInfoHttpResponse.data.wechat!=null)
                user.isWechatUser = true
            if(blockCcUserInfoHttpResponse.data.wechat!=null&&blockCcUserInfoHttpResponse.data.wechat.nickname!=null)
                user.wechatNickname = blockCcUserInfoHttpResponse.data.wechat.nickname
            else
                user.wechatNickname = ""
            if(blockCcUserInfoHttpResponse.data.nickName!=null)
                user.nickname = blockCcUserInfoHttpResponse.data.nickName
            else
                user.nickname = ""
            // The user is saved through UserDao before UserLoginData is updated, and only then
            // does the screen close.
            UserDao.getInstance().login(user)
            UserLoginData.getInstance().userLogin(user)
            finish()
        }
    }




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_minechangenickname)
        ImmersionBar.setTitleBarMarginTop(this, findViewById(R.id.rlTop))
        tvTitle.text = "修改昵称"
        tvDone.setOnClickListener {
            // Nothing is sent when Utils.isNull rejects the text, and the screen stays open.
            if(!Utils.isNull(editText.text.toString())){
                postNickName(editText.text.toString())
            }
        }
        ivBack.setOnClickListener {
            finish()
        }

    }
    private fun postNickName(text:String){
        HttpMethodsBlockCC.getInstance().postUpdatePerson(BlockccSubscriber(getUser),"nickName",text)
    }
}
