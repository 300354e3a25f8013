package cc.block.one.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragments and titles are copied, so the caller's lists can change afterwards. Titles must
 * have at least as many entries as there are fragments.
 */
public class NewsAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments = new ArrayList<>();
    private List<String> mTitles = new ArrayList<>();
    public NewsAdapter(FragmentManager fragmentManager,List<Fragment> mFragments,List<String> mTitles) {
        super(fragmentManager);
        this.mFragments.clear();
        this.mTitles.clear();
        this.mFragments.addAll(mFragments);
        this.mTitles.addAll(mTitles);
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return null==mFragments?0:mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);

    }

    @Override
    public int getItemPosition(Object object) {
        // Every page counts as changed, so notifyDataSetChanged rebuilds all pages.
        return POSITION_NONE;
    }

    /**
     * A page kept past the offscreen limit is left out of the pager's layout until it comes back; the
     * pager then lays it out again, with whatever changed in it meanwhile.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.requestLayout();
        return super.instantiateItem(container, position);
    }

    /**
     * Pages that leave the offscreen limit stay in the FragmentManager instead of being removed.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //此处不调用父类的方法
    }
}
