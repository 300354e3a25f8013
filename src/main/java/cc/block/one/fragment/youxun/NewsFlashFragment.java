/*
 * Hosts the news-flash tab pager. initView builds an optional all-items flash page from the
 * columns saved in NewsFlashColumnDao. It follows that with two SocialMediaFragment pages, one for
 * Weibo and one for Twitter, and adds tab titles in the same order. Each page selection sends an
 * analytics event through MobclickAgentUtils, labelled by position only, and refresh forwards to
 * the current page.
 */
package cc.block.one.fragment.youxun;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.NewsFlashColumnDao;
import cc.block.one.R;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.NewsFlashColumnData;
import cc.block.one.data.NewsFlashColumnListBeanData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsFlashFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {

    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    /**
     * Pages in tab order. refresh looks up the current page here by the pager position.
     */
    List<Fragment> fragmentList;
    StatusViewManager statusViewManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_newsflash, container, false);
        // Binding must come before initView, which uses viewPager and tabLayout.
        ButterKnife.bind(this, view);
        initView();
        responseOnNext();
        statusViewManager = new StatusViewManager(inflater, rlContent);
        return view;
    }

    void initView() {
        fragmentList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        // The flash page is built only when the saved column data is present and its count is
        // non-zero, so the pager ends up with three pages or two.
        NewsFlashColumnData newFrashColumn = NewsFlashColumnDao.getInstance().getNewFrashColumn();
        //快讯
        if (!Utils.isNull(newFrashColumn) && newFrashColumn.getCount() != 0) {
            NewsFlashListFragment kuaixunFragment = new NewsFlashListFragment();
            Bundle kuaixunBundle = new Bundle();
            String _id = "";
            // Each id is followed by a comma, the last one included. For example, ids a and b give
            // "a,b,".
            for (NewsFlashColumnListBeanData list1 : newFrashColumn.getList()) {
                _id += list1.get_id() + ",";
            }

            kuaixunBundle.putString("_id", _id);
            kuaixunBundle.putString("importance", "false");
            // Both flags go into the bundle as the strings "false" and "true", not as booleans.
            kuaixunBundle.putString("all", "true");
            kuaixunFragment.setArguments(kuaixunBundle);
            fragmentList.add(kuaixunFragment);
            list.add("7*24H");
        }

        //微博
        SocialMediaFragment weiboMediaFragment = new SocialMediaFragment();
        Bundle weiboBundle = new Bundle();
        // Both social pages set format and canShowDetail. Only the Twitter page also sets famous
        // to "true".
        weiboBundle.putString("type", "weibo");
        weiboBundle.putString("format", "true");
        weiboBundle.putBoolean("canShowDetail", true);
        weiboMediaFragment.setArguments(weiboBundle);
        fragmentList.add(weiboMediaFragment);

        //大V推特
        SocialMediaFragment v2MediaFragment = new SocialMediaFragment();
        Bundle v2Bundle = new Bundle();
        v2Bundle.putString("type", "twitter");
        v2Bundle.putString("format", "true");
        v2Bundle.putString("famous","true");
        v2Bundle.putBoolean("canShowDetail", true);
        v2MediaFragment.setArguments(v2Bundle);
        fragmentList.add(v2MediaFragment);

        // These titles are appended after the optional 7*24H title, so they line up by index with
        // the two social pages.
        list.add("微博");
        list.add("大V推特");
        NewsAdapter newsAdapter = new NewsAdapter(getChildFragmentManager(), fragmentList, list);
        viewPager.setAdapter(newsAdapter);
        // The tabs that setupWithViewPager created are removed and rebuilt from list, each with a
        // trailing space after the title.
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(0);
        tabLayout.removeAllTabs();
        for (String channel : list) {
            tabLayout.addTab(tabLayout.newTab().setText(channel + " "));
        }

        // This listener is added once, since initView runs only from onCreateView here.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The label depends only on the position. With the flash page present, 0 sends
                // all, 1 sends importantNews and 2 sends quotes. Without it, the Weibo page at 0
                // sends all. A position without a case sends nothing.
                switch (position){
                    case 0:
                        MobclickAgentUtils.onEvent(getContext(), "news_newsletter_newsletterClassification", "classification", "all");
                        break;
                    case 1:
                        MobclickAgentUtils.onEvent(getContext(), "news_newsletter_newsletterClassification", "classification", "importantNews");
                        break;
                    case 2:
                        MobclickAgentUtils.onEvent(getContext(), "news_newsletter_newsletterClassification", "classification", "quotes");
                        break;
                    case 3:
                        MobclickAgentUtils.onEvent(getContext(), "news_newsletter_newsletterClassification", "classification", "policy");
                        break;
                    case 4:
                        MobclickAgentUtils.onEvent(getContext(), "news_newsletter_newsletterClassification", "classification", "exchange");
                        break;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the view binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

    }

    void responseOnNext() {

    }

    void getNativeYouXunList() {

    }

    /**
     * Every page must implement ViewRefreshInterface, or the cast fails for the current page.
     */
    @Override
    public void refresh() {
        ((ViewRefreshInterface) fragmentList.get(viewPager.getCurrentItem())).refresh();
    }
}
