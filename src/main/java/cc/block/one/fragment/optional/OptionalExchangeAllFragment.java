/*
 * Shows five exchange pages in a view pager with a matching tab strip, and passes refresh requests
 * to the page being shown. The title and fragment lists are fields, so they are filled once and
 * reused when the view is recreated. Each new view only builds a new adapter over them, using the
 * child fragment manager.
 */
package cc.block.one.fragment.optional;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.fragment.BaseFragment;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OptionalExchangeAllFragment extends BaseFragment implements ViewRefreshInterface {

    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    List<String> titleList = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_optional_viewpage_item, container, false);

        ButterKnife.bind(this, view);
        initView();
        return view;
    }


    private void initView() {
        // titleList and fragmentList are filled in step, so the title at index i names the page at
        // index i. The empty check keeps a recreated view from adding the five pages a second
        // time.
        if (fragmentList.isEmpty()) {
            titleList.add(getContext().getResources().getString(R.string.market_exchange_name));
            fragmentList.add(new OptionalExchangeFragment());
            titleList.add(getContext().getResources().getString(R.string.coin_funds));
            fragmentList.add(new OptionalExchangeFlowFragment());
            titleList.add("日历");
            fragmentList.add(new OptionalExchangeCalendarFragment());
            titleList.add(getContext().getResources().getString(R.string.Notice));
            fragmentList.add(new OptionalExchangeAnnouncementFragment());
            titleList.add(getContext().getResources().getString(R.string.twitter));
            fragmentList.add(new OptionalExchangeTwitterFragment());
        }
        NewsAdapter newsAdapter = new NewsAdapter(getChildFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(newsAdapter);
        tabLayout.setupWithViewPager(viewPager);//将TabLayout和ViewPager关联起来
        // A limit of 6 is more than the four neighbours any of the five pages can have, so no
        // loaded page is dropped while switching tabs.
        viewPager.setOffscreenPageLimit(6);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Forwards the call to the page now shown. Every fragment in fragmentList must implement
     * ViewRefreshInterface, or this cast throws ClassCastException.
     */
    @Override
    public void refresh() {
        ((ViewRefreshInterface)fragmentList.get(viewPager.getCurrentItem())).refresh();
    }
}
