/*
 * Hosts HomePageChangesFragment in framelayout beneath a title bar with a back button. onCreate
 * binds the views, offsets viewTop for the status bar and then runs initView, which sets the title
 * and attaches the fragment.
 */
package cc.block.one.activity.homepage;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.fragment.homepage.HomePageChangesFragment;

public class HomePageChangeActivity extends BaseActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_history)
    TextView tvHistory;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_simpleitem);
        ButterKnife.bind(this);
        // Gives viewTop a top margin for the status bar, so the title bar sits below it.
        mImmersionBar.setTitleBarMarginTop(this, viewTop);
        initView();
    }

    private void initView() {
        tvTitle.setText(getResources().getString(R.string.Quotient_fluctuation));
        // Uses add(), not replace(), so it only adds when framelayout holds no fragment yet.
        if (getSupportFragmentManager().findFragmentById(R.id.framelayout) == null) {
            // After a configuration change, the fragment manager restores the previous fragment
            // itself, and the check keeps a second copy from being stacked on top of it.
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout, new HomePageChangesFragment()).commit();
        }
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is handled. Clicks from other ids fall through and do nothing.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
