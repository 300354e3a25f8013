/*
 * Hosts a three-page tab screen: watchlist, holdings and exchanges. onCreateView inflates and
 * binds the layout, then initView builds the pager and links it to the tab layout. The search icon
 * opens SearchActivity and passes a tab index only from the exchange page. refresh forwards to
 * whichever page fragment is showing, so it needs initView to have run and the view to still be
 * bound.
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
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.fragment.optional.OptionalAssetAllFragment;
import cc.block.one.fragment.optional.OptionalCoinAllFragment;
import cc.block.one.fragment.optional.OptionalExchangeAllFragment;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OptionalFragment extends BaseFragment implements ViewRefreshInterface {
    @Bind(R.id.view_top)
    View viewTop;

    @Bind(R.id.iv_search)
    ImageView ivSearch;

    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;

    @Bind(R.id.view_pager)
    ViewPager viewPager;

    List<Fragment> fragmentList;

    public OptionalFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_optional, container, false);
        // Views must be bound before initView uses viewPager and tabLayout.
        ButterKnife.bind(this, view);

        initView();

        return view;
    }


    /**
     * Titles and fragments are added in pairs, so each title index matches its fragment's index in
     * fragmentList and in the pager.
     */
    private void initView() {

        List<String> list = new ArrayList<>();

        fragmentList = new ArrayList<>();

        list.add("自选");
        fragmentList.add(new OptionalCoinAllFragment());

        list.add("持仓");
        fragmentList.add(new OptionalAssetAllFragment());

        list.add("交易所");
        fragmentList.add(new OptionalExchangeAllFragment());

        NewsAdapter adapter = new NewsAdapter(getChildFragmentManager(), fragmentList, list);
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 5 is more than the three pages, so all of them stay in memory once created.
        viewPager.setOffscreenPageLimit(5);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                Intent intent = new Intent(getContext(), SearchActivity.class);
                // Only the third page (index 2, exchanges) adds tabIndex 1. From the other pages
                // the intent has no tabIndex extra at all.
                if (viewPager.getCurrentItem() == 2) {
                    intent.putExtra("tabIndex", 1);
                }
                startActivity(intent);
                break;
        }
    }

    /**
     * The fragment at the current index must implement ViewRefreshInterface or the cast throws.
     */
    @Override
    public void refresh() {
        ((ViewRefreshInterface) fragmentList.get(viewPager.getCurrentItem())).refresh();
    }


}
