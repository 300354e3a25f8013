/*
 * Hosts a project-list fragment with the shared title bar hidden, and can pass the caller's
 * "Current" value on to that fragment. initView creates and adds the fragment, then analyseIntent
 * attaches arguments to that same instance. The two calls must therefore keep this order. Back
 * finishes the activity.
 */
package cc.block.one.activity.homepage;

import android.content.Intent;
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
import cc.block.one.fragment.CoinProjectFragment;

import com.gyf.immersionbar.ImmersionBar;

public class HomePageIEOActivity extends BaseActivity {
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
    /**
     * Holds the instance built in initView so that analyseIntent can give it arguments afterwards.
     */
    CoinProjectFragment coinProjectFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_simpleitem);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
        initView();
        // This runs after initView; before that, coinProjectFragment is null.
        analyseIntent();
    }

    private void analyseIntent() {
        Intent intent = getIntent();
        // -1 marks the extra as absent, and in that case no arguments are set. With Current=2 the
        // fragment receives a bundle holding Current=2.
        if (intent.getIntExtra("Current",-1)!=-1){
                Bundle bundle =new Bundle();
                bundle.putInt("Current",intent.getIntExtra("Current",0));
                coinProjectFragment.setArguments(bundle);
        }
    }

    private void initView() {
        // The title bar is hidden, so tvTitle and tvHistory are never filled on this screen.
        rlTop.setVisibility(View.GONE);
        coinProjectFragment =new CoinProjectFragment();
        // commit is asynchronous, so the fragment is not yet attached when analyseIntent sets its
        // arguments just after this.
        if (getSupportFragmentManager().findFragmentById(R.id.framelayout) == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.framelayout,coinProjectFragment).commit();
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
