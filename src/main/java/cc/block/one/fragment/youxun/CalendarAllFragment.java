/*
 * Builds a tabbed calendar screen whose categories come from the server. Creating the view binds
 * the widgets, prepares the response listener and requests the category list; on success initView
 * adds an all page plus one list page per category, wires them to the tab strip and selects the
 * second tab, while failures retry every 10 seconds until the view is destroyed. Time filters and
 * refresh calls from outside are forwarded to the child pages once they exist.
 */
package cc.block.one.fragment.youxun;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.CalendarAllTabData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CalendarAllFragment extends BaseFragment implements View.OnClickListener,ViewRefreshInterface {
    
    
    
    
    
    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;

    List<CalendarAllTabData> calendarAllTabDataList;
    List<Fragment> fragmentList;
    
    private SubscriberOnNextListener getCalendarAllTabOnNext;

    /**
     * Holds the delayed retry posts; onDestroyView clears them so no request is started for a
     * destroyed view.
     */
    private final Handler retryHandler = new Handler();


    StatusViewManager statusViewManager;

    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.app_fragment_newsflash, container, false);
        ButterKnife.bind(this, inflate);
        // The listener must exist before getCalendarAllTab hands it to the subscriber.
        initOnNext();
        statusViewManager = new StatusViewManager(inflater, rlContent);
        getCalendarAllTab();

        return inflate;
    }



    private void initOnNext() {
        getCalendarAllTabOnNext=new SubscriberOnNextListener<HttpResponse<List<CalendarAllTabData>>>() {
            @Override
            public void onNext(HttpResponse<List<CalendarAllTabData>> listHttpResponse) {
                // viewPager is null after unbind, so a response arriving after the view is
                // destroyed is dropped.
                if(viewPager==null) return;
                // A null list leaves the screen without pages and starts no retry.
                if(!Utils.isNull(listHttpResponse.getData())){
                    calendarAllTabDataList=listHttpResponse.getData();
                    initView();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(viewPager==null) return;
                // retry after 10 seconds
                retryHandler.postDelayed(new Runnable() {
                    public void run() {
                        getCalendarAllTab();
                    }
                }, 10000);
            }
        };
    }

    void getNativeYouXunList(){
    }


    void initView(){

        fragmentList=new ArrayList<>();

        List<String> typeStyleList=new ArrayList<>();

        // The first page gets no arguments, so it is not limited to a category.
        CalendarListFragment allCalendarFragment=new CalendarListFragment();
        fragmentList.add(allCalendarFragment);
        typeStyleList.add(getResources().getString(R.string.all));

        for(CalendarAllTabData calendarAllTabData:calendarAllTabDataList){

            Bundle bundle=new Bundle();
            // Each category page receives the server value of its category, as a string, under the
            // category key.
            bundle.putString("category",calendarAllTabData.getValue()+"");

            CalendarListFragment listFragment=new CalendarListFragment();
            listFragment.setArguments(bundle);

            fragmentList.add(listFragment);
            typeStyleList.add(calendarAllTabData.getName());

        }

        NewsAdapter newsAdapter = new NewsAdapter(getChildFragmentManager(),fragmentList,typeStyleList);
        viewPager.setAdapter(newsAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // Selects the second page, the first server category, when there is one.
        viewPager.setCurrentItem(1);

        // Keeps up to three pages on each side alive, so moving between nearby tabs does not
        // recreate them.
        viewPager.setOffscreenPageLimit(3);

        // Replaces the tabs made by setupWithViewPager with ones using the same titles plus a
        // trailing space, then selects index 1 again.
        tabLayout.removeAllTabs();
        for (String tabData : typeStyleList) {
            tabLayout.addTab(tabLayout.newTab().setText(tabData + " "));
        }
        viewPager.setCurrentItem(1);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int postion) {

                // Analytics labels are fixed by position, not by the server category shown there;
                // positions above 6 send no event.
                switch (postion){
                    case 0:
                        MobclickAgentUtils.onEvent(getContext(),
                                "news_calendar_calendarClassification",
                                "classification","all");

                        break;
                    case 1:
                        MobclickAgentUtils.onEvent(getContext(),
                                "news_calendar_calendarClassification",
                                "classification","newCoins");

                        break;
                    case 2:
                        MobclickAgentUtils.onEvent(getContext(),
                                "news_calendar_calendarClassification",
                                "classification","trade");

                        break;
                    case 3:
                        MobclickAgentUtils.onEvent(getContext(),
                                "news_calendar_calendarClassification",
                                "classification","reward");

                        break;
                    case 4:
                        MobclickAgentUtils.onEvent(getContext(),
                                "news_calendar_calendarClassification",
                                "classification","bifurcationUpgrade");

                        break;
                    case 5:
                        MobclickAgentUtils.onEvent(getContext(),
                                "news_calendar_calendarClassification",
                                "classification","meeting");

                        break;
                    case 6:
                        MobclickAgentUtils.onEvent(getContext(),
                                "news_calendar_calendarClassification",
                                "classification","other");

                        break;
                }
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
        retryHandler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
    }

    public void setTimeRange(Long start,Long end){
        // Does nothing until the categories have loaded; every page, including the all page, gets
        // the same range.
        if(fragmentList==null) return;
        for(Fragment fragment:fragmentList){
            ((CalendarListFragment)fragment).setTimeRange(start,end);
        }
    }

    public void setTimeAfter(Long timeBefore){
        // Same forwarding, here for a single time bound.
        if(fragmentList==null) return;
        for(Fragment fragment:fragmentList){
            ((CalendarListFragment)fragment).setTimeAfter(timeBefore);
        }
    }


    public void getCalendarAllTab(){
        BlockccSubscriber blockccSubscriber=new BlockccSubscriber(getCalendarAllTabOnNext);
        HttpMethodsBlockCC.getInstance().getCalendarAllTab(blockccSubscriber);
    }

    @Override
    public void refresh(){
        // Refreshes only the visible page; every page must implement ViewRefreshInterface for the
        // cast to hold.
        if(fragmentList==null) return;
        (((ViewRefreshInterface)fragmentList.get(viewPager.getCurrentItem()))).refresh();
    }

    @Override
    public void onClick(View v) {

    }
}
