/*
 * Hosts five child fragments in a swipeable pager with a tab strip. The titles and pages are built
 * in parallel lists, so index i of one list labels index i of the other. The lists are handed to
 * the adapter together. A refresh request from outside is forwarded to whichever page is currently
 * showing.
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

public class OptionalAssetAllFragment extends BaseFragment implements ViewRefreshInterface {

    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;


    /**
     * titleList and fragmentList must stay the same length and in the same order, since the tab at
     * position i shows titleList[i] over fragmentList[i].
     */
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
        // The lists belong to the fragment instance and outlive its view, so onCreateView running
        // again would otherwise double the pages to ten.
        titleList.clear();
        fragmentList.clear();

        titleList.add(getContext().getResources().getString(R.string.main_navigation_market));
        fragmentList.add(new OptionalAssetFragment());

        titleList.add(getContext().getResources().getString(R.string.coin_funds));
        fragmentList.add(new OptionalAssetFlowFragment());

        // This title is a literal rather than a string resource, so it does not change with the
        // app's language setting.
        titleList.add("异动");
        fragmentList.add(new OptionalAssetChangesFragment());

        titleList.add(getContext().getResources().getString(R.string.Notice));
        fragmentList.add(new OptionalAssetAnnouncementFragment());

        titleList.add(getContext().getResources().getString(R.string.alerts));
        fragmentList.add(new OptionalAssetNewsFlashFragment());

        // The child fragment manager scopes the pages to this fragment's lifecycle rather than the
        // activity's.
        NewsAdapter newsAdapter = new NewsAdapter(getChildFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(newsAdapter);

        //设置TabLayout和ViewPager绑定
        tabLayout.setupWithViewPager(viewPager);
        // ViewPager counts this limit on each side of the current page, so with five pages every
        // page stays alive and keeps its loaded data while swiping.
        viewPager.setOffscreenPageLimit(5);

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void refresh() {

        ((ViewRefreshInterface) fragmentList.get(viewPager.getCurrentItem())).refresh();


    }
}
