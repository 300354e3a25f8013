/*
 * Shows two tabbed pages about new coin listings: coins coming online soon and revenue after
 * listing. onCreate inflates the layout, binds the views, offsets the top spacer by the status bar
 * and builds the pager. No intent extras are read, so the screen opens on the first tab unless the
 * pager restores a saved position.
 */
package cc.block.one.activity.homepage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.fragment.homepage.HomePageCoinComingOnlineSoonFragment;
import cc.block.one.fragment.homepage.HomePageCoinOnlineRevenueFragment;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class HomePageNewCoinOnlineActivity extends BaseActivity {


    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_newcoin);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
        initView();

    }

    /**
     * init view
     */
    private void initView() {
       List<Fragment> fragments =new ArrayList<>();
        List<String> titles =new ArrayList<>();
        // 即将上线
        titles.add("即将上线");
        HomePageCoinComingOnlineSoonFragment onlineSoonFragment =new HomePageCoinComingOnlineSoonFragment();
        fragments.add(onlineSoonFragment);
        // 上线收益
        titles.add("上线收益");
        HomePageCoinOnlineRevenueFragment onlineRevenueFragment =new HomePageCoinOnlineRevenueFragment();
        fragments.add(onlineRevenueFragment);
        // The adapter takes fragments and titles as parallel lists. Adding a page means appending
        // to both lists at the same point.
        NewsAdapter adapter =new NewsAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(adapter);
        // This is called after setAdapter so the strip is built from the two pages just set.
        tabLayout.setupWithViewPager(viewPager);
    }


    /**
     * Only the back id is bound, so the switch has one case, and that case closes the screen.
     */
    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
