/*
 * Shows four ranking pages in a swipeable pager under a tab strip: two instances of one chart
 * fragment (risers and fallers), a flow fragment and a deal fragment. onCreate inflates the
 * layout, binds the views and pushes the tabs below the status bar. It then builds the pages and
 * only afterwards selects the tab named by the intent's "index" extra. The back button finishes
 * the activity.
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
import cc.block.one.adapter.viewpager.BlockccFragmentStatePagerAdapter;
import cc.block.one.fragment.coin.MarketFlowFragment;
import cc.block.one.fragment.homepage.HomePageDealChartsFragment;
import cc.block.one.fragment.homepage.HomePageUpDownChartsFragment;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class HomePageChartsActivity extends BaseActivity {


    @Bind(R.id.xTabLayout_charts)
    XTabLayout xTabLayoutCharts;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.vp_charts)
    ViewPager vpCharts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
       super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_homepage_charts);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, xTabLayoutCharts);
        // initView must run before analyticsIntent, because ViewPager ignores setCurrentItem while
        // it has no adapter.
        initView();
        analyticsIntent();
    }

    /**
     * 获取传过来的 index
     * <p>
     * 根据 index 显示指定选项卡
     */
    private void analyticsIntent() {
        // A missing extra gives 0, the first tab. ViewPager clamps out-of-range values, so an
        // index of 7 lands on the last of the four pages, position 3.
        int index = getIntent().getIntExtra("index", 0);
        vpCharts.setCurrentItem(index);

    }

    /**
     * init view
     */
    private void initView() {
        initCharts();
    }


    private void initCharts() {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        // 涨幅榜
        Bundle args1 = new Bundle();
        HomePageUpDownChartsFragment upChartsFragment = new HomePageUpDownChartsFragment();
        // The riser and faller bundles are identical except for "orderby", "-1" here and "1"
        // below, so any shared setting has to be edited in both.
        args1.putString("select", "change1d");
        args1.putString("orderby", "-1");
        args1.putInt("size", 20);
        args1.putBoolean("ll_rate", false);
        args1.putBoolean("ll_price",false);
        args1.putBoolean("ll_name",false);
        args1.putString("limitMarket", "200");
        upChartsFragment.setArguments(args1);
        // 跌幅榜
        Bundle args2 = new Bundle();
        HomePageUpDownChartsFragment downChartsFragment = new HomePageUpDownChartsFragment();
        args2.putString("select", "change1d");
        args2.putString("orderby", "1");
        args2.putInt("size", 20);
        args2.putBoolean("ll_rate", false);
        args2.putBoolean("ll_price",false);
        args2.putBoolean("ll_name",false);
        args2.putString("limitMarket", "200");
        downChartsFragment.setArguments(args2);
        // 资金流向
        Bundle args3 = new Bundle();
        MarketFlowFragment flowFragment = new MarketFlowFragment();
        // Only these three flags are passed to the flow page; it receives no size or ordering
        // keys.
        args3.putBoolean("ll_netflow",false);
        args3.putBoolean("ll_in_flow",false);
        args3.putBoolean("ll_out_flow",false);
        flowFragment.setArguments(args3);
        // 成交榜
        Bundle args4 = new Bundle();
        HomePageDealChartsFragment dealFragment = new HomePageDealChartsFragment();
        args4.putInt("size", 20);
        args4.putBoolean("canSort", false);
        args4.putBoolean("getmore",false);
        args4.putBoolean("PureScrollMode",false);
        dealFragment.setArguments(args4);
        // Fragments and titles are appended in the same order, so position n in each list
        // describes the same page. That order also fixes what the "index" extra selects: 0 risers,
        // 1 fallers, 2 flow, 3 deals.
        fragments.add(upChartsFragment);
        fragments.add(downChartsFragment);
        fragments.add(flowFragment);
        fragments.add(dealFragment);

        titles.add("涨幅榜");
        titles.add("跌幅榜");
        titles.add("资金流向");
        titles.add("成交榜");
        // The adapter is given the support fragment manager, so the four pages are managed as
        // children of this activity.
        BlockccFragmentStatePagerAdapter pagerAdapter = new BlockccFragmentStatePagerAdapter(getSupportFragmentManager(), fragments, titles);
        vpCharts.setAdapter(pagerAdapter);
        // This is called after setAdapter so the tabs are built from the four pages just set.
        xTabLayoutCharts.setupWithViewPager(vpCharts);
    }


    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // The switch allows more ids to be added to the annotation array later; at present only
        // the back button is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
