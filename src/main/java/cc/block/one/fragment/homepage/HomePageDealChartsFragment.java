/*
 * Shows a list fetched from the server page by page, sorted on one of three columns in either
 * direction, with pull to refresh, load more and an optional timed reload. onCreateView binds the
 * views, resets state, builds the list adapter and the response handler, applies the caller's
 * arguments and asks for the first page. Every request reads the shared page, size, sortType and
 * orderby fields. The handler reads isFresh when the answer arrives and uses it to either replace
 * the list or append to it, so each trigger sets page and isFresh before it calls
 * getHomePageDealCharts. The global rate event, the refresh interface, and resume and pause also
 * start or stop loading.
 */
package cc.block.one.fragment.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.homepage.HomePageDealChartsAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.HomePageDealChartsData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePageDealChartsFragment extends BaseFragment implements ViewRefreshInterface {
    @Bind(R.id.im_volumeSize_rate)
    ImageView imVolumeSizeRate;
    @Bind(R.id.ll_volumeSize)
    LinearLayout llVolumeSize;
    @Bind(R.id.iv_volume_ex_rate)
    ImageView ivVolumeExRate;
    @Bind(R.id.ll_volume_ex)
    LinearLayout llVolumeEx;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.iv_price_rate)
    ImageView ivPriceRate;
    @Bind(R.id.ll_price)
    LinearLayout llPrice;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.view_getmore)
    View viewGetmore;
    @Bind(R.id.iv_volumeSize)
    ImageView ivVolumeSize;
    @Bind(R.id.iv_volume_ex)
    ImageView ivVolumeEx;
    @Bind(R.id.iv_price)
    ImageView ivPrice;
    @Bind(R.id.group_getmore)
    Group groupGetmore;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Number of rows asked for per page: 5 unless the "size" argument gives another value.
     */
    int size = 5;
    SubscriberOnNextListener getDealChartsOnNext;
    View.OnClickListener getMoreOnClickListener;
    /**
     * Encodes the active column and direction: 1/2 is volumeSize ascending/descending, 3/4 is
     * price, and 5/6 is volume_ex. The default 6 matches the default sortType "volume_ex" and
     * orderby "-1".
     */
    int sortCode = 6;
    /**
     * Page index sent with each request. It is 0 for the first page and goes up by one with each
     * load more.
     */
    int page = 0;
    /**
     * When true, the next answer replaces the list; when false, it is appended.
     */
    Boolean isFresh = true;
    String sortType = "volume_ex";
    String orderby = "-1";
    /**
     * Created on each resume and cancelled on pause, but only when isAutoFreshData is set.
     */
    Timer autoRefreshTimer;
    BlockccSubscriber dealChartsSubscriber;

    /**
     * Set only from the arguments and not reset by initData, so it keeps its value when the view
     * is recreated.
     */
    private boolean isAutoFreshData = false;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_homepage_dealcharts, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // The order matters. Views are bound first because every later step uses them. initView
        // installs the adapter that the response handler casts. initOnNext sets the handler before
        // the first request wraps it. analysisIntent applies the page size before that request
        // reads it.
        initData();
        initView();
        initOnNext();
        analysisIntent();
        getHomePageDealCharts();
        return view;
    }

    /**
     * Restores the same defaults as the field initializers. A view recreated on a kept fragment
     * instance therefore starts at page 0, sorted by volume_ex descending, instead of keeping the
     * old sort and page.
     */
    private void initData(){
        size = 5;
        sortCode = 6;
        page = 0;
        isFresh = true;
        sortType = "volume_ex";
        orderby = "-1";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * With no bundle nothing here changes: size stays 5, and the sort icons, the get more group
     * and the refresh layout keep their current state. Each key has its own default: "canSort"
     * false hides the sort icons, "getmore" true shows the get more group, and "PureScrollMode"
     * true turns pure scroll mode on.
     */
    private void analysisIntent() {
        Bundle bundle = getArguments();
        if (!Utils.isNull(bundle)) {
            // size is replaced only when the key is present with a value other than -1. For
            // example, size 10 makes every page ask for 10 rows.
            if (!Utils.isNull(bundle.getInt("size", -1)) && bundle.getInt("size", -1) != -1) {
                size = bundle.getInt("size");
            }
            if (bundle.getBoolean("canSort", false)) {
                ivVolumeEx.setVisibility(View.VISIBLE);
                ivVolumeSize.setVisibility(View.VISIBLE);
                ivPrice.setVisibility(View.VISIBLE);
            } else {
                ivVolumeEx.setVisibility(View.GONE);
                ivVolumeSize.setVisibility(View.GONE);
                ivPrice.setVisibility(View.GONE);
            }
            if (bundle.getBoolean("getmore", true)) {
                groupGetmore.setVisibility(View.VISIBLE);
            } else {
                groupGetmore.setVisibility(View.GONE);
            }
            if(bundle.getBoolean("PureScrollMode",true)){
                smartRefreshLayout.setEnablePureScrollMode(true);
            }else{
                smartRefreshLayout.setEnablePureScrollMode(false);
            }
            isAutoFreshData = bundle.getBoolean("isAutoFreshData",false);
        }
    }

    private void initOnNext() {
        getDealChartsOnNext = new SubscriberOnNextListener<HttpResponse<HomePageDealChartsData>>() {
            @Override
            public void onNext(HttpResponse<HomePageDealChartsData> baseResponse) {
                // An answer with no data or no list changes nothing, and leaves the open indicator
                // to its 7000 ms fallback.
                if (!Utils.isNull(baseResponse.getData()) && !Utils.isNull(baseResponse.getData().getList())) {
                    if (isFresh) {
                        ((HomePageDealChartsAdapter) recycleview.getAdapter()).getDataList().clear();
                        ((HomePageDealChartsAdapter) recycleview.getAdapter()).getDataList().addAll(baseResponse.getData().getList());
                        recycleview.getAdapter().notifyDataSetChanged();
                        smartRefreshLayout.finishRefresh();
                    } else {
                        ((HomePageDealChartsAdapter) recycleview.getAdapter()).getDataList().addAll(baseResponse.getData().getList());
                        // The start position is the count after appending minus the number
                        // appended. For example, 10 rows plus 5 new gives 15, so 5 rows are
                        // inserted from position 10.
                        recycleview.getAdapter().notifyItemRangeInserted(recycleview.getAdapter().getItemCount() - baseResponse.getData().getList().size(), baseResponse.getData().getList().size());
                        smartRefreshLayout.finishLoadMore();
                    }
                }
            }

            // An error only steps a load more's page back, so the pending refresh or load more
            // closes only through the 7000 ms fallback.
            @Override
            public void onError(Throwable e) {
                // For example, a failed request for page 2 sets page back to 1, so the next load
                // more asks for page 2 again.
                if (!isFresh) page--;
            }
        };
    }

    private void initView() {
        // Each rate icon shows the grey image for the current global rate, and onRateChange
        // repeats this when the rate changes.
        ivPriceRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        ivVolumeExRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        imVolumeSizeRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleview.setLayoutManager(layoutManager);
        HomePageDealChartsAdapter adapter = new HomePageDealChartsAdapter(getContext());
        recycleview.setAdapter(adapter);
        // The get more listener is attached only here, so setMoreOnClickListener must be called
        // before onCreateView. A later call stores the listener but does not reach the current
        // view.
        if(!Utils.isNull(getMoreOnClickListener)){
            viewGetmore.setOnClickListener(getMoreOnClickListener);
        }
        //配置刷新组件
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        smartRefreshLayout.setEnableNestedScroll(true);
        recycleview.setNestedScrollingEnabled(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 0;
                isFresh = true;
                getHomePageDealCharts();
                // onNext normally closes the refresh when the answer comes. This call schedules a
                // close after 7000 ms in case that never happens.
                smartRefreshLayout.finishRefresh(7000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page is raised before the request so that it asks for the next page, for example
                // going from 0 to 1 after the first page.
                page++;
                isFresh = false;
                getHomePageDealCharts();
                smartRefreshLayout.finishLoadMore(7000);
            }
        });
    }

    private void getHomePageDealCharts(){
        // Each request gets a new subscriber that wraps the shared handler. The field keeps only
        // the latest one, which onDestroyView unsubscribes.
        dealChartsSubscriber = new BlockccSubscriber<>(getDealChartsOnNext);
        // page and size go out as strings, for example "0" and "5" for the first default request.
        HttpMethodsBlockCC.getInstance().getHomePageDealCharts(dealChartsSubscriber,""+page,""+size,sortType,orderby);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(isAutoFreshData) {
            // A new Timer is created on each resume because a cancelled Timer cannot be
            // rescheduled. The task fires on the Timer's own thread and hands its work to the
            // main thread, where load more and the answers also change page and isFresh.
            autoRefreshTimer = new Timer();
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            page = 0;
                            isFresh = true;
                            getHomePageDealCharts();
                        }
                    });
                }
            };
            // The first reload runs 1000 ms after resume, then every 10000 ms until onPause
            // cancels the timer.
            autoRefreshTimer.schedule(timerTask, 1000, 10000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(isAutoFreshData){
            // Guarded by the same flag that guards creating the timer in onResume.
            autoRefreshTimer.cancel();
        }
    }

    public void setMoreOnClickListener(View.OnClickListener onClickListener){
        // A null listener is ignored, and any earlier listener is kept.
        if(!Utils.isNull(onClickListener)){
            this.getMoreOnClickListener = onClickListener;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with register in onCreateView, so no event reaches the unbound views.
        EventBus.getDefault().unregister(this);
        // A pending answer would reach the unbound views.
        if (dealChartsSubscriber != null) dealChartsSubscriber.unsubscribe();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.ll_volumeSize, R.id.ll_volume_ex, R.id.ll_price})
    public void onViewClicked(View view) {
        // Tapping the column that is currently descending switches it to ascending. Any other
        // state, including another column being active, sets the tapped column to descending. From
        // the default 6, tapping volume_ex gives 5 (orderby "1"), tapping it again gives 6, and
        // tapping price gives 4 (orderby "-1"). Only the tapped column's icon changes.
        switch (view.getId()) {
            case R.id.ll_volumeSize:
                if(sortCode == 2) {
                    ivVolumeSize.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                    sortCode = 1;
                    sortType = "volumeSize";
                    orderby = "1";
                }else{
                    ivVolumeSize.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                    sortCode = 2;
                    sortType = "volumeSize";
                    orderby = "-1";
                }
                // Any sort change restarts from the first page and replaces the list.
                page = 0;
                isFresh = true;
                getHomePageDealCharts();
                break;
            case R.id.ll_volume_ex:
                if(sortCode == 6){
                    ivVolumeEx.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                    sortCode = 5;
                    sortType = "volume_ex";
                    orderby = "1";
                }else{
                    ivVolumeEx.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                    sortCode = 6;
                    sortType = "volume_ex";
                    orderby = "-1";
                }
                page = 0;
                isFresh = true;
                getHomePageDealCharts();
                break;
            case R.id.ll_price:
                if(sortCode == 4){
                    ivPrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                    sortCode = 3;
                    sortType = "price";
                    orderby = "1";
                }else{
                    ivPrice.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                    sortCode = 4;
                    sortType = "price";
                    orderby = "-1";
                }
                page = 0;
                isFresh = true;
                getHomePageDealCharts();
                break;
        }
    }

    /**
     * EventBus runs this on the main thread because it touches views. It updates the rate icons
     * and fetches the first page again, replacing the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {
        ivPriceRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        ivVolumeExRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        imVolumeSizeRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        page = 0;
        isFresh = true;
        getHomePageDealCharts();
    }

    @Override
    public void refresh() {
        // Scrolls to the top, then lets the refresh layout start its refresh, which runs the
        // onRefresh listener set in initView.
        recycleview.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
