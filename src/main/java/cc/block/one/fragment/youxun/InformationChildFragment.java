/*
 * Hosts the news section's tab pager. initView reads the saved selected columns from
 * BlockCCAllColumnSelectedColumnsBeanDao and builds one child page and one tab title for each
 * entry, plus fixed Newest and Recommend pages. The settings icon opens ItemSelectActivity with
 * the current selected list and the remaining columns. When that activity returns result code 1,
 * onActivityResult stores the new selection and calls initView again to rebuild the pages. English
 * page titles kept beside the tab titles label the analytics events sent on page changes, and
 * refresh forwards to whichever page is current.
 */
package cc.block.one.fragment.youxun;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.BlockCCAllColumnColumnsBeanDao;
import cc.block.one.Dao.BlockCCAllColumnSelectedColumnsBeanDao;
import cc.block.one.R;
import cc.block.one.activity.ItemSelectActivity;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.BlockCCAllColumnColumnsBeanData;
import cc.block.one.data.BlockCCAllColumnSelectedColumnsBeanData;
import cc.block.one.data.ItemSelectAdapterData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.androidkun.xtablayout.XTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class InformationChildFragment extends BaseFragment implements View.OnClickListener, ViewRefreshInterface {

    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    @Bind(R.id.iv_setting)
    ImageView ivSetting;
    @Bind(R.id.view_line)
    View viewLine;
    /**
     * Pages in tab order. refresh indexes into this list by the pager's current position, so it
     * must stay aligned with the adapter's titles.
     */
    List<Fragment> fragmentList;
    StatusViewManager statusViewManager;

    /**
     * Matched in onActivityResult to recognise the return from ItemSelectActivity.
     */
    public static final int REQUESTCODE = 0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_informationchild, container, false);
        // Binding has to happen before initView, which dereferences viewPager and tabLayout.
        ButterKnife.bind(this, view);
        initView();
        responseOnNext();
        // Created after binding because it needs the bound rlContent.
        statusViewManager = new StatusViewManager(inflater, rlContent);
        return view;
    }

    /**
     * Runs from onCreateView and again after a selection change. Each run replaces fragmentList
     * and titleEnList with new lists and sets a new adapter, so old pages are not reused.
     */
    void initView() {
        fragmentList = new ArrayList<>();
        List<String> list = new ArrayList<>();
        titleEnList = new ArrayList<>();
        ArrayList<BlockCCAllColumnSelectedColumnsBeanData> blockCCAllColumnSelectedColumnsBeanData = BlockCCAllColumnSelectedColumnsBeanDao.getInstance().getBlockCCAllColumnSelectedColumnsBeanData();
        // With saved columns, the page order is: the first column as the follow page, then Newest,
        // then Recommend, then the remaining columns from index 1 on. For example, columns [F, A,
        // B] give the pages F, Newest, Recommend, A, B.
        if (!Utils.isNull(blockCCAllColumnSelectedColumnsBeanData)) {
            //关注
            InformationChildFollowFragment followFragment = new InformationChildFollowFragment();
            Bundle followBundle = new Bundle();
            // Only entry 0 feeds the follow page, and the loop below starts at 1, so this column
            // is not added twice.
            followBundle.putString("_id", blockCCAllColumnSelectedColumnsBeanData.get(0).getId());
            followFragment.setArguments(followBundle);
            fragmentList.add(followFragment);
            list.add(blockCCAllColumnSelectedColumnsBeanData.get(0).getName());
            titleEnList.add(blockCCAllColumnSelectedColumnsBeanData.get(0).getName_en());
//最新
            InformationChildCommonFragment commonFragment = new InformationChildCommonFragment();
            Bundle commonBundle = new Bundle();
            // The empty _id marks the page that is not tied to any column.
            commonBundle.putString("_id", "");
            commonFragment.setArguments(commonBundle);
            fragmentList.add(commonFragment);
            list.add(getResources().getString(R.string.dapp_last));
            titleEnList.add("Newest");

            //推荐
            YouXunRecommendFragment youXunRecommendFragment = new YouXunRecommendFragment();
            fragmentList.add(youXunRecommendFragment);
            list.add(getResources().getString(R.string.Recommend));
            titleEnList.add("Recommend");

            for (int i = 1; i < blockCCAllColumnSelectedColumnsBeanData.size(); i++) {
                BlockCCAllColumnSelectedColumnsBeanData blockCCAllColumnSelectedColumnsBean = blockCCAllColumnSelectedColumnsBeanData.get(i);
                InformationChildCommonFragment commonFragment2 = new InformationChildCommonFragment();
                Bundle commonBundle2 = new Bundle();
                commonBundle2.putString("_id", blockCCAllColumnSelectedColumnsBean.getId());
                commonFragment2.setArguments(commonBundle2);
                fragmentList.add(commonFragment2);
                list.add(blockCCAllColumnSelectedColumnsBean.getName());
                titleEnList.add(blockCCAllColumnSelectedColumnsBean.getName_en());
            }

        }else{
            // Without saved columns the pager holds only the Recommend page, at position 0.
            YouXunRecommendFragment youXunRecommendFragment = new YouXunRecommendFragment();
            fragmentList.add(youXunRecommendFragment);
            list.add(getResources().getString(R.string.Recommend));
            titleEnList.add("Recommend");

        }

        // NewsAdapter pairs fragmentList and list by index, so both lists must be the same length
        // and in the same order.
        NewsAdapter newsAdapter = new NewsAdapter(getChildFragmentManager(), fragmentList, list);
        viewPager.setAdapter(newsAdapter);
        // Whatever tabs setupWithViewPager made are then removed and rebuilt from list, with a
        // trailing space added to each title.
        tabLayout.setupWithViewPager(viewPager);
        // Position 1 is the Newest page when columns exist. With the single Recommend page,
        // ViewPager clamps the position to the last page, 0.
        viewPager.setCurrentItem(1);
        tabLayout.removeAllTabs();
        for (String channel : list) {
            tabLayout.addTab(tabLayout.newTab().setText(channel + " "));
        }
        viewPager.setCurrentItem(1);
        // A new listener is added on every initView run. onActivityResult clears the old ones
        // first, so each page change sends one event.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // No event is sent while the pager has at most one child view.
                    if (viewPager.getChildCount() > 1) {
                        // Position 0 reports the follow page and position 2 reports Recommend.
                        // Every other position sends its English title from titleEnList; for
                        // example, position 1 sends "Newest".
                        switch (position) {
                            case 0:
                                MobclickAgentUtils.onEvent(getContext(), "news_news_attention");
                                break;
                            case 2:
                                MobclickAgentUtils.onEvent(getContext(), "news_news_recommend");
                                break;
                            default:
                                MobclickAgentUtils.onEvent(getContext(), "news_news_newsClassification", "classification", titleEnList.get(position));
                                break;
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields through the view binder's unbind.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClick(View view) {

    }

    void responseOnNext() {

    }

    void getNativeYouXunList() {

    }

    /**
     * English titles in page order, index-aligned with fragmentList and read by the page-change
     * listener.
     */
    List<String> titleEnList;

    /**
     * Builds the two lists that ItemSelectActivity edits. The selected list is the saved selection
     * plus Recommend and Newest entries. The unselected list holds every column from
     * BlockCCAllColumnColumnsBeanDao whose _id matches no selected entry.
     */
    @OnClick(R.id.iv_setting)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_setting:
                Intent intent = new Intent(getContext(), ItemSelectActivity.class);

                ArrayList<ItemSelectAdapterData> selectedColumnsList/*选中栏目*/;
                ArrayList<ItemSelectAdapterData> unSelectedColumnsList;

                unSelectedColumnsList = new ArrayList<>();
                selectedColumnsList = new ArrayList<>();


                List<BlockCCAllColumnColumnsBeanData> blockCCAllColumnColumnsBeanDatas = BlockCCAllColumnColumnsBeanDao.getInstance().getBlockCCAllColumnColumnsBeanData();
                ArrayList<BlockCCAllColumnSelectedColumnsBeanData> blockCCAllColumnSelectedColumnsBeanData = BlockCCAllColumnSelectedColumnsBeanDao.getInstance().getBlockCCAllColumnSelectedColumnsBeanData();

                // Serialising to JSON and parsing back converts each DAO bean into
                // ItemSelectAdapterData by matching JSON field names. The selected beans below are
                // converted the same way.
                ArrayList<ItemSelectAdapterData> itemSelectAdapterData = new Gson().fromJson(new Gson().toJson(blockCCAllColumnColumnsBeanDatas), new TypeToken<ArrayList<ItemSelectAdapterData>>() {
                }.getType());

                selectedColumnsList = new ArrayList<>();
                ArrayList<ItemSelectAdapterData> selectAdapterData = new Gson().fromJson(new Gson().toJson(blockCCAllColumnSelectedColumnsBeanData), new TypeToken<ArrayList<ItemSelectAdapterData>>() {
                }.getType());
                // Gson yields null for a null source list, so in that case the inserts below start
                // from an empty list.
                if (selectAdapterData == null) {
                    selectAdapterData = new ArrayList<>();
                }
                // Recommend goes to index 1 and Newest to index 2, both with an empty _id. With no
                // selected column they go to the front of the list instead.
                ItemSelectAdapterData referrnce = new ItemSelectAdapterData();
                referrnce.setName(getResources().getString(R.string.Recommend));
                referrnce.set_id("");
                // With one saved column [A], Recommend goes to min(1,1)=1, giving [A, Recommend].
                // Newest then goes to min(2,2)=2, giving [A, Recommend, Newest].
                selectAdapterData.add(Math.min(1, selectAdapterData.size()),referrnce);

                ItemSelectAdapterData lastItem = new ItemSelectAdapterData();
                lastItem.setName(getResources().getString(R.string.dapp_last));
                lastItem.set_id("");
                selectAdapterData.add(Math.min(2, selectAdapterData.size()),lastItem);
                // For each column, the selected list is scanned for an equal _id. Because the two
                // inserted entries have an empty _id, a column whose _id is empty would also count
                // as selected.
                for (ItemSelectAdapterData item : itemSelectAdapterData) {
                    Boolean isSelected = true;
                    for (ItemSelectAdapterData se : selectAdapterData) {
                        if (se.get_id().equals(item.get_id())) {
                            isSelected = false;
                            break;
                        }
                    }
                    if (isSelected) {
                        unSelectedColumnsList.add(item);
                    }
                }


                intent.putParcelableArrayListExtra("selectedColumnsList", selectAdapterData);
                intent.putParcelableArrayListExtra("unSelectedColumnsList", unSelectedColumnsList);
                intent.putExtra("position",2);
                // The edited lists come back in onActivityResult under REQUESTCODE.
                startActivityForResult(intent, REQUESTCODE);
                break;
        }
    }


    /**
     * Only REQUESTCODE with result code 1 changes anything; any other result leaves the current
     * pages untouched.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<ItemSelectAdapterData> selectedColumnsList/*选中栏目*/;
        ArrayList<ItemSelectAdapterData> unSelectedColumnsList;

        unSelectedColumnsList = new ArrayList<>();
        selectedColumnsList = new ArrayList<>();
        switch (requestCode) {
            case REQUESTCODE:
                if (resultCode == 1) {
                    selectedColumnsList = data.getParcelableArrayListExtra("selectedColumnsList");
                    unSelectedColumnsList = data.getParcelableArrayListExtra("unSelectedColumnsList");
                    // The chosen columns, in their order, become the selected ones the pages are
                    // built from; Recommend and Latest (empty _id) are pages of their own.
                    ArrayList<BlockCCAllColumnSelectedColumnsBeanData> columns = new Gson().fromJson(new Gson().toJson(selectedColumnsList), new TypeToken<ArrayList<BlockCCAllColumnSelectedColumnsBeanData>>() {
                    }.getType());
                    // Walks backwards so that removing an entry does not shift the indices still
                    // to be visited. It drops every entry whose _id Utils.isNull flags.
                    for (int i = columns.size() - 1; i >= 0; i--) {
                        if (Utils.isNull(columns.get(i).get_id())) {
                            columns.remove(i);
                        }
                    }
                    // initView reads the selection back from this DAO, so the selection must be
                    // stored before the rebuild.
                    BlockCCAllColumnSelectedColumnsBeanDao.getInstance().add(columns);
                    // initView adds its page listener again.
                    viewPager.clearOnPageChangeListeners();
                    initView();
                }
                break;
        }
    }

    /**
     * The pager's current position picks the page. Every page fragment must implement
     * ViewRefreshInterface, or this cast throws.
     */
    @Override
    public void refresh() {
        ((ViewRefreshInterface) fragmentList.get(viewPager.getCurrentItem())).refresh();
    }
}
