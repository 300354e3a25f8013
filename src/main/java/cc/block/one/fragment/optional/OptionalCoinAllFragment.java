/*
 * Hosts five optional-coin pages in a ViewPager under a tab strip and keeps them reloading
 * together when the login state or the optional list changes. onCreateView binds the views,
 * registers for EventBus, then initView builds fresh child fragments, wires the adapter and the
 * page-selection hooks, and adds two listeners to the shared ViewDataUtils lists. Login callbacks,
 * list-change callbacks and OptionalCoinMessageEvent all fan out to the children's initInternet,
 * and all but the login path reset paging first on four of them. onDestroyView removes those
 * listeners and unbinds, and refresh() forwards to the visible page.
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

import cc.block.one.MessageEvent.OptionalCoinMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.market.NewsAdapter;
import cc.block.one.blockcc_interface.OnOptionalCoinChangesListener;
import cc.block.one.blockcc_interface.OnUserLoginListener;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.ViewDataUtils;

import com.androidkun.xtablayout.XTabLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptionalCoinAllFragment extends BaseFragment implements ViewRefreshInterface{

    int page = 0;
    /**
     * These lists run in parallel: the tab at index i shows title i over fragment i, and the
     * onPageSelected switch assumes that order.
     */
    List<String> title = new ArrayList<>();
    List<Fragment> listFragment = new ArrayList<>();
    /**
     * Kept as fields so the login, list-change and event handlers can reach each child directly;
     * initView replaces all five each time the view is built.
     */
    OptionalCoinFragment OptionalCoinFragment;
    OptionalCoinFlowFragment OptionalCoinFlowFragment;
    OptionalCoinChangesFragment OptionalCoinChangesFragment;
    OptionalCoinAnnouncementFragment OptionalCoinAnnouncementFragment;
    OptionalCoinNewsFlashFragment OptionalCoinNewsFlashFragment;
    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Both listeners are held so onDestroyView can remove exactly the instances that initView
     * added to the shared lists.
     */
    private OnUserLoginListener userLoginListener;
    private OnOptionalCoinChangesListener optionalCoinChangesListener;

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        final View mView = inflater.inflate(R.layout.app_fragment_optional_viewpage_item, container, false);
        ButterKnife.bind(this, mView);
        // The guard skips a second register call when the view is recreated while the fragment is
        // still registered, because EventBus rejects a double registration with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initOnNext runs first because initAddCoinLoginOptional and initAddTickerLoginOptional
        // hand its listener to their subscribers.
        initOnNext();
        initView();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        // The lists live on the fragment and outlive its view, so clearing them first keeps a
        // recreated view from doubling the tabs.
        title.clear();
        listFragment.clear();
        OptionalCoinFragment = new OptionalCoinFragment();
        OptionalCoinFlowFragment = new OptionalCoinFlowFragment();
        OptionalCoinChangesFragment = new OptionalCoinChangesFragment();
        OptionalCoinAnnouncementFragment = new OptionalCoinAnnouncementFragment();
        OptionalCoinNewsFlashFragment = new OptionalCoinNewsFlashFragment();
        title.add(getContext().getResources().getString(R.string.main_navigation_market));
        listFragment.add(OptionalCoinFragment);
        title.add(getContext().getResources().getString(R.string.coin_funds));
        listFragment.add(OptionalCoinFlowFragment);
        title.add("异动");
        listFragment.add(OptionalCoinChangesFragment);
        title.add(getContext().getResources().getString(R.string.Notice));
        listFragment.add(OptionalCoinAnnouncementFragment);
        title.add(getContext().getResources().getString(R.string.alerts));
        listFragment.add(OptionalCoinNewsFlashFragment);
        //创建ViewPager适配器
        NewsAdapter adapter = new NewsAdapter(getChildFragmentManager(), listFragment, title);
        //给ViewPager设置适配器
        viewPager.setAdapter(adapter);
        //将TabLayout和ViewPager进行关联，让两者联动起来（TabLayout 设置setupWithViewPager() 必须在viewPager 设置setAdapter() 之后）
        tabLayout.setupWithViewPager(viewPager);
        // With five pages, a limit of five keeps every page alive, so switching tabs never
        // destroys a child's view.
        viewPager.setOffscreenPageLimit(5);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The index follows the order pages were added in initView, so reordering the tabs
                // means updating these event keys too.
                switch (i) {
                    case 0:
                        MobclickAgentUtils.onEvent(getContext(), "collection_quotes");
                        break;
                    case 1:
                        MobclickAgentUtils.onEvent(getContext(), "collection_funds");
                        break;
                    case 2:
                        MobclickAgentUtils.onEvent(getContext(), "collection_change");
                        break;
                    case 3:
                        MobclickAgentUtils.onEvent(getContext(), "collection_announcement");
                        break;
                    case 4:
                        MobclickAgentUtils.onEvent(getContext(), "collection_newsletter");
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // This listener is added on every view creation and removed in onDestroyView, and it calls
        // the current child instances, so it must be rebuilt along with them.
        ViewDataUtils.getInstance().getUserLoginListenerList().add(userLoginListener = new OnUserLoginListener() {
            @Override
            public void onLogin() {
                //用户登录了、修改界面
                OptionalCoinFragment.initInternet();
                OptionalCoinFlowFragment.initInternet();
                OptionalCoinChangesFragment.initInternet();
                OptionalCoinAnnouncementFragment.initInternet();
                OptionalCoinNewsFlashFragment.initInternet();
            }
        });

        // Unlike the login path, a list change resets paging to page 0 on four children before
        // reloading them, while OptionalCoinFragment only reloads.
        ViewDataUtils.getInstance().getOptionalCoinChangesListeners().add(optionalCoinChangesListener = new OnOptionalCoinChangesListener() {
            @Override
            public void onChange() {
                OptionalCoinFragment.initInternet();
                OptionalCoinFlowFragment.resetRefreshData();
                OptionalCoinFlowFragment.initInternet();
                OptionalCoinChangesFragment.resetRefreshData();
                OptionalCoinChangesFragment.initInternet();
                OptionalCoinAnnouncementFragment.resetRefreshData();
                OptionalCoinAnnouncementFragment.initInternet();
                OptionalCoinNewsFlashFragment.resetRefreshData();
                OptionalCoinNewsFlashFragment.initInternet();
            }
        });
    }

    private SubscriberOnNextListener getaddLoginOptionalOnNext;
    /**
     * Builds the shared listener for both save requests below, so it must exist before either of
     * them is called.
     */
    private void initOnNext() {
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse response) {
                response.getCode().intValue();
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }

    /**
     * Sends a save request for one coin name with the current login token, and the reply goes to
     * getaddLoginOptionalOnNext.
     */
    public void initAddCoinLoginOptional(String mCoinname){
        BlockccSubscriber mHttpSubscriber = new BlockccSubscriber<HttpResponse>(getaddLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(mHttpSubscriber, UserLoginData.getInstance().getToken(), mCoinname);
    }

    /**
     * This is the ticker counterpart of initAddCoinLoginOptional, using the same token and the
     * same reply listener.
     */
    public void initAddTickerLoginOptional(String mTickername){
        BlockccSubscriber mHttpSubscriber = new BlockccSubscriber<HttpResponse>(getaddLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginTickersSaveOne(mHttpSubscriber, UserLoginData.getInstance().getToken(), mTickername);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removal happens here rather than in onDestroy because initView adds a new pair of
        // listeners every time the view is built.
        ViewDataUtils.getInstance().getUserLoginListenerList().remove(userLoginListener);
        ViewDataUtils.getInstance().getOptionalCoinChangesListeners().remove(optionalCoinChangesListener);
        ButterKnife.unbind(this);
    }


    /**
     * Forwards to whichever page is showing, and every fragment in listFragment must implement
     * ViewRefreshInterface or the cast throws a ClassCastException.
     */
    @Override
    public void refresh() {
        ((ViewRefreshInterface) listFragment.get(viewPager.getCurrentItem())).refresh();
    }

    /**
     * Runs on the main thread so the children can touch their views, and it repeats the
     * list-change handler's reset-then-reload sequence.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void optionalCoinChange(OptionalCoinMessageEvent event) {
        OptionalCoinFragment.initInternet();
        OptionalCoinFlowFragment.resetRefreshData();
        OptionalCoinFlowFragment.initInternet();
        OptionalCoinChangesFragment.resetRefreshData();
        OptionalCoinChangesFragment.initInternet();
        OptionalCoinAnnouncementFragment.resetRefreshData();
        OptionalCoinAnnouncementFragment.initInternet();
        OptionalCoinNewsFlashFragment.resetRefreshData();
        OptionalCoinNewsFlashFragment.initInternet();
    }
}
