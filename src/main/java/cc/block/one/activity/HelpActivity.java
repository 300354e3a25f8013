/*
 * Shows a help screen of contact tiles. Most tiles hand a fixed or resource string to
 * MainApplication.copy, one opens the store page for this package, and the header button closes
 * the screen. onCreate binds views, adds a top margin to the header via ImmersionBar, and then
 * calls initData. initData makes this activity the click listener for ten views, and onClick
 * dispatches by view id.
 */
package cc.block.one.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;

import com.gyf.immersionbar.ImmersionBar;

public class HelpActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.weixin_sever)
    ImageView weixin_sever;
    @Bind(R.id.weibo)
    ImageView weibo;
    @Bind(R.id.zhihu)
    ImageView zhihu;
    @Bind(R.id.weixin_host)
    ImageView weixin_host;
    @Bind(R.id.telegram)
    ImageView telegram;
    @Bind(R.id.email)
    ImageView email;
    @Bind(R.id.webit)
    ImageView webit;
    @Bind(R.id.github)
    ImageView github;
    @Bind(R.id.rela_good)
    RelativeLayout rela_good;
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.layout_header)
    RelativeLayout layoutHeader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this,layoutHeader);
        initData();
    }

    public void initData() {
        // llTop and layoutHeader are bound but get no listener and have no case in onClick.
        weixin_sever.setOnClickListener(this);
        weibo.setOnClickListener(this);
        zhihu.setOnClickListener(this);
        weixin_host.setOnClickListener(this);
        telegram.setOnClickListener(this);
        email.setOnClickListener(this);
        webit.setOnClickListener(this);
        github.setOnClickListener(this);
        rela_good.setOnClickListener(this);
        btn_head_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Switching on R.id values requires them to be compile-time constants, as they are in an
        // application module. Ids with no case fall through without effect.
        switch (view.getId()) {
            case R.id.weixin_sever:
                MainApplication.getInstance().copy(getResources().getString(R.string.app_name), HelpActivity.this);
                break;
            case R.id.weibo:
                MainApplication.getInstance().copy(getResources().getString(R.string.help_weixn), HelpActivity.this);
                break;
            case R.id.zhihu:
                MainApplication.getInstance().copy(getResources().getString(R.string.app_name), HelpActivity.this);
                break;
            case R.id.weixin_host:
                MainApplication.getInstance().copy("contact_account", HelpActivity.this);
                break;
            case R.id.telegram:
                MainApplication.getInstance().copy("sample_channel", HelpActivity.this);
                break;
            case R.id.email:
                MainApplication.getInstance().copy("hi@contact.example", HelpActivity.this);
                break;
            case R.id.webit:
                MainApplication.getInstance().copy("contact.example", HelpActivity.this);
                break;
            case R.id.github:
                MainApplication.getInstance().copy("sample.example", HelpActivity.this);
                break;
            case R.id.rela_good:
                try {
                    // The market: scheme targets an installed store app. With none to handle it,
                    // startActivity throws, and the catch below shows the help_prace toast
                    // instead.
                    String str = "market://details?id=" + getPackageName();
                    Intent ie = new Intent("android.intent.action.VIEW", Uri.parse(str));
                    startActivity(ie);
                } catch (Exception e) {
                    Toast.makeText(this, getResources().getString(R.string.help_prace), Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
                break;
            case R.id.btn_head_back:
                // Only finishes this activity; no other screen is started.
                finish();
                break;
        }
    }
}
