/*
 * Hosts a hot-search ranking fragment in a titled page that uses the same layout as the flow
 * screen. onCreate binds the views, shifts the spacer below the status bar and adds the fragment
 * once. Back closes the activity.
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
import cc.block.one.fragment.coin.MarketHotSearchFragment;

import com.gyf.immersionbar.ImmersionBar;

public class HomePageHotSearchActivity extends BaseActivity {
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
        // 热搜榜
        tvTitle.setText("热搜榜");
        // The check skips adding a fragment when one is already in the container, for example one
        // restored after rotation. Without it the old and new fragments would overlap.
        if (getSupportFragmentManager().findFragmentById(R.id.framelayout) == null) {
            MarketHotSearchFragment searchFragment =new MarketHotSearchFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout,searchFragment).commit();
        }
    }


    /**
     * Only the back id is listed, so this switch has one live case.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
