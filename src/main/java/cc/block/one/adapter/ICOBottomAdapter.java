/*
 * Supplies the pages of a fragment pager from a fixed list. It also builds a custom tab view for
 * each page from two parallel lists of labels and icon resources. getPageTitle returns null, so
 * tab text comes only from the views that getTabView builds.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;

import java.util.ArrayList;
import java.util.List;

public class ICOBottomAdapter extends FragmentPagerAdapter {
    List<String> mDatas = new ArrayList<>();
    List<Integer> IconImg = new ArrayList<>();
    private List<Fragment> list;
    TextView tv;
    ImageView img;

    public ICOBottomAdapter(FragmentManager fm, List<Fragment> list, List<String> mDatas, List<Integer> iconImg) {
        super(fm);
        this.list = list;
        this.mDatas = mDatas;
        this.IconImg = iconImg;
    }

    /**
     * The label and the icon are taken from the same index, so mDatas and IconImg need at least as
     * many entries as the fragment list. The tv and img fields are overwritten on each call and
     * refer only to the tab built last.
     */
    public View getTabView(Context context, int position) {

        // Because no parent is given, the root layout parameters from the layout file are not
        // applied to the returned view.
        View v = LayoutInflater.from(context).inflate(R.layout.item_ico_bottom_tab, null);
        tv = (TextView) v.findViewById(R.id.tv_name);
        img = (ImageView) v.findViewById(R.id.im_icon);
        tv.setText(mDatas.get(position));
        img.setImageResource(IconImg.get(position));
        // Position 0 gets a different text color from every other tab.
        if (position == 0) {
            tv.setTextColor(Color.parseColor("#2e90ed"));
        } else {
            tv.setTextColor(Color.parseColor("#545c64"));
        }

        return v;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return null;
    }
}
