/*
 * Hosts a four-page tab screen. onCreateView inflates the layout, binds the views and builds the
 * pager in initView. Selecting a page logs an analytics event. The search icon opens
 * SearchActivity with a sub-tab index chosen from the current page, and refresh forwards to the
 * current page's fragment. The order of listFragment matches listTitle and the case numbers in
 * both switches, so these must change together. listFragment and announcementFragment are only set
 * in initView, so getRecentAttention and refresh need onCreateView to have run first.
 */
package cc.block.one.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.activity.SearchActivity;
import cc.block.one.adapter.viewpager.BlockccFragmentStatePagerAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.fragment.youxun.AnnouncementFragment;
import cc.block.one.fragment.youxun.CalendarAllFragment;
import cc.block.one.fragment.youxun.InformationChildFragment;
import cc.block.one.fragment.youxun.NewsFlashFragment;
import cc.block.one.tool.MobclickAgentUtils;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class NativeYouXunAllFragment extends BaseFragment implements ViewRefreshInterface {

    @Bind(R.id.iv_search)
    ImageView ivSearch;

    @Bind(R.id.tab_layout_nativeyouxunall)
    XTabLayout tabLayoutNativeYouXunAll;

    @Bind(R.id.view_pager_nativeyouxunall)
    ViewPager viewPagerNativeYouXunAll;

    @Bind(R.id.view_top)
    View viewTop;

    BlockccFragmentStatePagerAdapter nativeYouXunAllAdapter;

    AnnouncementFragment announcementFragment;

    List<Fragment> listFragment;

    public NativeYouXunAllFragment(){
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.app_fragment_nativeyouxunall, container, false);
        // Binding must come before initView, which uses the bound pager and tab layout.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }

    /**
     * Builds the page fragments and titles in the same order, so index i of listTitle names the
     * fragment at index i. The adapter gets the child fragment manager, so the pages are nested
     * inside this fragment.
     */
    private void initView() {

        //清除ViewPager中残留的子View
        viewPagerNativeYouXunAll.removeAllViews();
        viewPagerNativeYouXunAll.removeAllViewsInLayout();

        listFragment = new ArrayList<>();
        List<String> listTitle = new ArrayList<>();
        // Kept in a field so getRecentAttention can reach it. It is also the fourth page, index 3.
        announcementFragment = new AnnouncementFragment();

        listFragment.add(new NewsFlashFragment());
        listFragment.add(new InformationChildFragment());
        listFragment.add(new CalendarAllFragment());
        listFragment.add(announcementFragment);

        listTitle.add("快讯");
        // Only the second title comes from resources; the other three are literal strings.
        listTitle.add(getResources().getString(R.string.News));
        listTitle.add("日历");
        listTitle.add("公告");

        nativeYouXunAllAdapter = new BlockccFragmentStatePagerAdapter(
                getChildFragmentManager(), listFragment,listTitle);

        viewPagerNativeYouXunAll.setAdapter(nativeYouXunAllAdapter);
        tabLayoutNativeYouXunAll.setupWithViewPager(viewPagerNativeYouXunAll);

        // With four pages, a limit of 4 keeps every page alive once built, so switching tabs does
        // not recreate them.
        viewPagerNativeYouXunAll.setOffscreenPageLimit(4);

        tabLayoutNativeYouXunAll.getTabAt(0).select();


        // The listener is added after the first tab is selected, so that selection goes through
        // before this listener exists.
        viewPagerNativeYouXunAll.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each page index logs one event name, and any index outside 0 to 3 logs nothing.
                switch (i) {
                    case 0:
                        MobclickAgentUtils.onEvent(getContext(), "quote_coin_marketValue");
                        break;
                    case 1:
                        MobclickAgentUtils.onEvent(getContext(), "news_news");
                        break;
                    case 2:
                        MobclickAgentUtils.onEvent(getContext(), "news_calendar");
                        break;
                    case 3:
                        MobclickAgentUtils.onEvent(getContext(), "news_announcement");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Always sets tabIndex to 3, then adds a sub-tab index worked out from the page being viewed.
     */
    @OnClick({R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                intent.putExtra("tabIndex",3);
                int currentItem = viewPagerNativeYouXunAll.getCurrentItem();

                // Pager indexes map to a different sub-tab order: 0 gives 1, 1 gives 0, 2 gives 3,
                // 3 gives 2. For example, searching from the announcement page (index 3) sends 2.
                switch (currentItem){

                    //快讯
                    case 0:
                        intent.putExtra("informationFragmentTabIndex",1);
                        break;
                        //新闻
                    case 1:
                        intent.putExtra("informationFragmentTabIndex",0);
                        break;
                        //日历
                    case 2:
                        intent.putExtra("informationFragmentTabIndex",3);
                        break;
                        //公告
                    case 3:
                        intent.putExtra("informationFragmentTabIndex",2);
                        break;
                    case 4:
                        intent.putExtra("informationFragmentTabIndex",0);
                        break;
                    case 5:
                        intent.putExtra("informationFragmentTabIndex",0);
                        break;

                }
                startActivity(intent);
                // The search event is logged after startActivity has been called for the intent.
                MobclickAgentUtils.onEvent(getContext(), "news_search");
                break;
                default:
                    break;
        }
    }

    /**
     * 刷新关注列表
     */
    public void getRecentAttention() {
        // Delegates to the announcement page. initView must have run, or the field is still null.
        announcementFragment.initTopData();
    }

    /**
     * Casts the fragment at the current pager index to ViewRefreshInterface. Every page fragment
     * must implement it or the cast throws, and the pager must still be bound, not cleared by
     * onDestroyView.
     */
    @Override
    public void refresh() {
        ((ViewRefreshInterface)listFragment.get(viewPagerNativeYouXunAll.getCurrentItem())).refresh();
    }
}
