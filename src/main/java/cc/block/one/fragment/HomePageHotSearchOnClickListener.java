/*
 * Click listener that opens HomePageHotSearchActivity, using the held HomePageFragment's activity
 * as the Intent context and starting it through that fragment.
 */
package cc.block.one.fragment;

import android.content.Intent;
import android.view.View;

import cc.block.one.activity.homepage.HomePageHotSearchActivity;

class HomePageHotSearchOnClickListener implements View.OnClickListener {
    final HomePageFragment homePageFragment;

    HomePageHotSearchOnClickListener(HomePageFragment homePageFragment) {
        this.homePageFragment = homePageFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(homePageFragment.getActivity(),HomePageHotSearchActivity.class);
        homePageFragment.startActivity(intent);
    }
}
