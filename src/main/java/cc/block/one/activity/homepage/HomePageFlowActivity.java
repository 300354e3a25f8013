/*
 * Hosts a single market-flow fragment under a title bar. onCreate inflates the shared single-item
 * layout, binds the views and offsets the top spacer by the status bar height. It then sets the
 * title and fills the container. The back button finishes the activity.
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
import cc.block.one.fragment.coin.MarketFlowFragment;

import com.gyf.immersionbar.ImmersionBar;

public class HomePageFlowActivity extends BaseActivity {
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
    @Bind(R.id.view_top)
    View viewTop;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_simpleitem);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, viewTop);

        initView();
    }

    private void initView() {
        // 资金流向
        tvTitle.setText(getResources().getString(R.string.first_funds));
        // After a configuration change the fragment manager restores the fragment it previously
        // held in this container. The null check stops a second copy from being stacked on top of
        // it.
        if (getSupportFragmentManager().findFragmentById(R.id.framelayout) == null) {
            MarketFlowFragment flowFragment = new MarketFlowFragment();
            // commit() is asynchronous, so the fragment is attached on a later pass of the main
            // thread, not before initView returns.
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout, flowFragment).commit();
        }
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
