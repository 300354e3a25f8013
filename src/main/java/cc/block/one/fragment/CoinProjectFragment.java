/*
 * Builds a tabbed pager of six coin-project pages and wires its back button to close the host
 * activity. Page fragments and their titles are collected in two parallel lists and handed to
 * NewsAdapter on the child fragment manager. The tab strip is bound to the pager, and an optional
 * "Current" argument picks the opening page.
 */
package cc.block.one.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.fragment.coinproject.CoinProjectFundraisingFragment;
import cc.block.one.fragment.coinproject.CoinProjectListingPerformanceFragment;
import cc.block.one.fragment.coinproject.CoinProjectNewCurrencyCalendarFragment;
import cc.block.one.fragment.coinproject.CoinProjectToBeListedFragment;
import cc.block.one.fragment.coinproject.CoinProjectTrackSummaryFragment;
import cc.block.one.fragment.coinproject.IEOProfitFragment;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The coin-project section: tracking feed, fundraising, to be listed, listing performance, IEO
 * returns and the new-coin calendar as tabs. Page 1 (fundraising) is where projects are tracked;
 * the "Current" argument picks the page to open.
 */
public class CoinProjectFragment extends Fragment {
    /**
     * Kept as a field so setViewPagerCurrentItem can switch pages later; it is null until
     * onCreateView runs, so an earlier call throws NullPointerException.
     */
    ViewPager viewPager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_coinproject, container, false);
        viewPager = view.findViewById(R.id.viewpager);
        XTabLayout xTabLayout = view.findViewById(R.id.xTabLayout);
        // Finishes the whole host activity, not just this fragment.
        view.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
        // The two lists must grow in step: entry i of each forms tab i, giving indices 0 tracked,
        // 1 fundraising, 2 to be listed, 3 listing performance, 4 IEO returns and 5 calendar.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        fragments.add(new CoinProjectTrackSummaryFragment());
        titles.add(getString(R.string.Tracked));
        fragments.add(new CoinProjectFundraisingFragment());
        titles.add(getString(R.string.Fundraising));
        fragments.add(new CoinProjectToBeListedFragment());
        titles.add(getString(R.string.ToBeListed));
        fragments.add(new CoinProjectListingPerformanceFragment());
        titles.add(getString(R.string.home_listing_performance));
        fragments.add(new IEOProfitFragment());
        titles.add(getString(R.string.home_ieo_returns));
        fragments.add(new CoinProjectNewCurrencyCalendarFragment());
        titles.add(getString(R.string.home_new_coin_calendar));
        // The pages are nested inside this fragment, so they belong to the child fragment manager
        // rather than the activity's.
        viewPager.setAdapter(new NewsAdapter(getChildFragmentManager(), fragments, titles));
        // Bound after setAdapter, so the tab strip is built from a pager that already has its
        // pages.
        xTabLayout.setupWithViewPager(viewPager);
        if (getArguments() != null) {
            // "Current" defaults to 0; for example 4 opens IEO returns, and ViewPager clamps an
            // out-of-range index to the first or last page.
            setViewPagerCurrentItem(getArguments().getInt("Current", 0));
        }
        return view;
    }

    /**
     * Switches pages without a smooth scroll animation; the index follows the order in which the
     * pages are added above.
     */
    public void setViewPagerCurrentItem(int index) {
        viewPager.setCurrentItem(index);
    }
}
