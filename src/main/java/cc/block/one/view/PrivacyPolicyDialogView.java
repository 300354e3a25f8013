/*
 * Shows a centered privacy-notice dialog whose body text carries two tappable titles that open web
 * pages, and whose acknowledge button records consent before starting push and share setup. The
 * constructor builds the AlertDialog up front, but its views exist only after show() sets the
 * content layout and binds them, so the bound fields stay null until then. Accepting writes false
 * to the FirstTimeShowPrivacyPolicy flag, calls MobclickAgentUtils.initUMConfigure and initJPush,
 * dismisses, then calls the optional know listener. Cancelling dismisses and calls the optional
 * cancel listener. initJPush reads the same flag and does nothing until it is false.
 */
package cc.block.one.view;

import android.app.AlertDialog;
import android.app.Notification;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.WebActivity;
import cc.block.one.tool.LogUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import java.util.HashSet;
import java.util.Set;

public class PrivacyPolicyDialogView {

    /**
     * Used to start WebActivity, resolve colors and initialize the push and share SDKs; it is
     * assigned after the dialog is created but before any dialog callback can run.
     */
    final Context mContext;
    /**
     * Each bracketed title below appears twice in this text, and the spans in show() mark only the
     * last occurrence of each.
     */
    final String contentText = "在您使用时，需要连接数据网络或WLAN网络，产生的流量费用请咨询当地运营商。" +
            "云帆非常重视您的隐私保护和个人信息保护。在您使用云帆客户端服务前，请您认真阅读《用户协议》和《隐私政策》的全部条款，您同意并接受全部条款后，云帆" +
            "将为您提供浏览、搜索等系统性服务，可能会收集和使用您的相关敏感信息。\n更多详情信息，请您点击查看《用户协议》和《隐私政策》。点击“我知道了”，将视为您接受完成内容。";
    final String userText = "《用户协议》";
    final String PolicyText = "《隐私政策》";

    private AlertDialog dlg;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.tv_know)
    TextView tvKnow;

    /**
     * Both are optional and checked with Utils.isNull before use; both receive tvKnow as the
     * clicked view, even on cancel.
     */
    View.OnClickListener onKnowClickListener;
    View.OnClickListener onCancleClickListener;

    public PrivacyPolicyDialogView(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The listener reads dlg only when the dialog is cancelled, and by then the assignment
        // below has run.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                dlg.dismiss();
                if(!Utils.isNull(onCancleClickListener)){
                    onCancleClickListener.onClick(tvKnow);
                }
            }
        });
        dlg=builder.create();
        mContext = context;
    }

    public void show(){
        dlg.show();
        Window window = dlg.getWindow();
        window.setGravity(Gravity.CENTER);
        // The layout must be set before binding, since ButterKnife finds the ids in the dialog's
        // window; each further call to show() repeats the layout, binding and span setup.
        window.setContentView(R.layout.app_dialogview_privacypolicy);
        ButterKnife.bind(this,dlg);
        SpannableString spannableString = new SpannableString(contentText);
        // For example, the user-agreement title is six characters, so the span covers its last
        // index up to that index plus six; SPAN_INCLUSIVE_EXCLUSIVE lets text inserted at the
        // start join the span but not text at the end.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", "https://m.app.example/user-agreement?");
                intent.putExtra("withoutTheme",true);
                mContext.startActivity(intent);
            }
            // Keeps the default link styling but swaps its color for blue_4 and removes the
            // underline.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.blue_4));
                ds.setUnderlineText(false);
            }
        }, contentText.lastIndexOf(userText), contentText.lastIndexOf(userText)+userText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        // Same pattern for the privacy-policy title, which opens the privacy page instead.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url", "https://m.app.example/privacy?");
                intent.putExtra("withoutTheme",true);
                mContext.startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(mContext.getResources().getColor(R.color.blue_4));
                ds.setUnderlineText(false);
            }
        }, contentText.lastIndexOf(PolicyText), contentText.lastIndexOf(PolicyText)+PolicyText.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());//不设置 没有点击事件
        tvContent.setHighlightColor(Color.parseColor("#36969696"));
        tvContent.setText(spannableString);
        tvKnow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag must be cleared first, because initJPush returns early while it still
                // reads true.
                SharedPreferences.getInstance().putBoolean("FirstTimeShowPrivacyPolicy",false);
                MobclickAgentUtils.initUMConfigure(mContext);
                initJPush();
                // dismiss() does not trigger the cancel listener, so on this path only the know
                // listener fires.
                dlg.dismiss();
                if(!Utils.isNull(onKnowClickListener)){
                    onKnowClickListener.onClick(tvKnow);
                }
            }
        });
    }

    public void initJPush() {
        // A missing key defaults to true, so until acceptance is stored this returns without
        // touching the SDKs.
        if(SharedPreferences.getInstance().getBoolean("FirstTimeShowPrivacyPolicy", true))
            return;
        // An exception skips every later step and is logged with a fixed message and swallowed. A
        // failure can therefore leave the registration id, builder, alias, tags or share setup
        // unset.
        try {
            JPushInterface.setDebugMode(true);
            JPushInterface.init(mContext);
            MainApplication.registrationId = JPushInterface.getRegistrationID(mContext);
            SharedPreferences.getInstance().putString("registrationId", MainApplication.registrationId);
            BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(mContext);
            builder.statusBarDrawable = R.drawable.app_logo_radius;
            builder.notificationFlags = Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
            builder.notificationDefaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;
            // Registers the builder under id 1 with auto-cancel on tap, lights, and default sound,
            // vibration and lights.
            JPushInterface.setPushNotificationBuilder(1, builder);
            JPushInterface.setAlias(mContext, "blockcc", new TagAliasCallback() {
                @Override
                public void gotResult(int code, String alias, Set<String> tags) {
                    Log.d("alias", "set alias result is" + code);
                }
            });
            // The tag set holds only the current language and is sent with sequence number 0.
            String language = MainApplication.getLanguage();
            Set<String> set = new HashSet<>();
            set.add(language);
            JPushInterface.setTags(mContext, 0, set);
            JShareInterface.init(mContext);
        }catch (Exception e){
            LogUtils.e("PrivacyPolicyDialogView: initJPush()");
        }
    }

    public View.OnClickListener getOnKnowClickListener() {
        return onKnowClickListener;
    }

    /**
     * Can be set before or after show(), because the listener field is read only when the button
     * is tapped.
     */
    public void setOnKnowClickListener(View.OnClickListener onKnowClickListener) {
        this.onKnowClickListener = onKnowClickListener;
    }

    public View.OnClickListener getOnCancleClickListener() {
        return onCancleClickListener;
    }

    public void setOnCancleClickListener(View.OnClickListener onCancleClickListener) {
        this.onCancleClickListener = onCancleClickListener;
    }
}
