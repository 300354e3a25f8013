/*
 * Opens a screen titled 投资机会 whose body is a single HomePageOpportunityFragment placed in the
 * framelayout container; the back button closes it.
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
import cc.block.one.fragment.homepage.HomePageOpportunityFragment;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 首页--投资机会
 */

public class HomePageOpportunityActivity extends BaseActivity {

    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_history)
    TextView tvHistory;
    @Bind(R.id.framelayout)
    FrameLayout framelayout;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_simpleitem);
        ButterKnife.bind(this);
        // ImmersionBar gives viewTop a top margin equal to the status bar height so the title row
        // sits below it; viewTop must already be bound, so this follows ButterKnife.bind.
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
        initView();
    }

    private void initView() {
        tvTitle.setText("投资机会");
        // The fragment goes into R.id.framelayout, which must exist in
        // app_activity_homepage_simpleitem; commit schedules the transaction rather than running
        // it at once.
        getSupportFragmentManager().beginTransaction().
                add(R.id.framelayout, new HomePageOpportunityFragment()).
                commit();
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Only iv_back is wired to this method, so any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

        }
    }
}
