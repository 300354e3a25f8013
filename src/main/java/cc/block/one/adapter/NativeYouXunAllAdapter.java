/*
 * Backs a ViewPager with the caller's fragment list, one page per fragment. The list is kept by
 * reference, so later changes need notifyDataSetChanged. A null list gives zero pages.
 */
package cc.block.one.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pager over a fixed list of fragments, one page each, without titles.
 */
public class NativeYouXunAllAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> fragments;

    public NativeYouXunAllAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }
}
