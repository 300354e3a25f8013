/*
 * Pages a fixed list of fragments and builds a custom tab view for each page from parallel title
 * and icon lists. getPageTitle returns null, so the visible tab labels come only from getTabView.
 * The first tab starts in the highlight colour and the rest in the plain one; nothing here changes
 * those colours when the page changes.
 */
package cc.block.one.adapter.market;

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

    List<String> mDatas=new ArrayList<>();
    private List<Fragment> list;
    List<Integer> IconImg=new ArrayList<>();


    public ICOBottomAdapter(FragmentManager fm, List<Fragment> list,List<String> mDatas,List<Integer> IconImg) {
        super(fm);
        this.list = list;
        this.mDatas=mDatas;
        this.IconImg=IconImg;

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



    /**
     * Overwritten on every getTabView call, so these point at the widgets of the last tab built.
     */
    TextView tv;
    ImageView img;
    /**
     * mDatas and IconImg must each have an entry at position, or the lookup throws.
     */
    public View getTabView(Context context,int position) {
        View v =  LayoutInflater.from(context).inflate(R.layout.item_ico_bottom_tab, null);
        tv = (TextView) v.findViewById(R.id.tv_name);
        img = (ImageView) v.findViewById(R.id.im_icon);
        tv.setText(mDatas.get(position));
        img.setImageResource(IconImg.get(position));


        // Only the tab built for position 0 gets the highlight colour, whichever page is shown.
        if(position==0){
            tv.setTextColor(Color.parseColor("#2e90ed"));
        }
        else {
            tv.setTextColor(Color.parseColor("#545c64"));
        }
        return v;
    }

}
