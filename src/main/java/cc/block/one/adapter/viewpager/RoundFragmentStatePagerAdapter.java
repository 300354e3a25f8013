/*
 * Supplies a fixed list of fragments to a ViewPager and makes paging wrap around. After every
 * pager update, landing on the first entry jumps without animation to the second-to-last entry,
 * and landing on the last entry jumps to index 1. The end entries therefore only act as
 * turn-around points. The ViewPager passed in must be the one this adapter is attached to, because
 * finishUpdate reads and moves its current item.
 */
package cc.block.one.adapter.viewpager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import java.util.List;

public class RoundFragmentStatePagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;
    ViewPager viewPager;

    public RoundFragmentStatePagerAdapter(FragmentManager fm, List<Fragment> fragments, ViewPager viewPager) {
        super(fm);
        mFragments = fragments;
        this.viewPager = viewPager;
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
        // With zero or one fragment there is nothing to wrap to. With one page, size - 2 would
        // also give the invalid index -1.
        if(mFragments.size()<2){
            return;
        }
        int position = viewPager.getCurrentItem();
        // Example with 5 fragments: reaching index 0 jumps to 3, and reaching index 4 jumps to 1.
        // The smooth-scroll flag is false so the jump is not visible.
        if (position == 0) {
            int destPosition = mFragments.size() - 2;
            viewPager.setCurrentItem(destPosition, false);
        } else if (position == mFragments.size() - 1) {  //末尾+1
            int destPosition = 1;
            viewPager.setCurrentItem(destPosition, false);
        }
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes every notifyDataSetChanged drop and recreate all fragments
        // instead of keeping the current ones.
        return POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return "";
    }

    @Override
    public Fragment getItem(int arg0) {
        return mFragments.get(arg0);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }


    public List<Fragment> getFragments() {
        return mFragments;
    }
}
