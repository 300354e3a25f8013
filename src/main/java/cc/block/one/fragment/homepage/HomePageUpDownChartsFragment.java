/*
 * Shows one page of coins ranked by a chosen field, loaded from getMarketPrice into a
 * MarketCapAdapter list. onCreateView registers for rate events, builds the reply listener, sets
 * up the list and refresh layout, then reads arguments before the first page-0 request. Each reply
 * is converted row by row into display beans, then either replaces the list or is appended below
 * it, depending on whether the request was for page 0. Pull-to-refresh, load-more, rate changes,
 * refresh() and an optional 10-second timer all feed the same load method, which shares the page
 * and isFresh fields with the listener.
 */
package cc.block.one.fragment.homepage;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.market.MarketCapAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.entity.Quotechange;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Gainers or losers: coins sorted by the "select" field in the "orderby" direction ("-1" largest
 * first), among the top "limitMarket" by market cap, "size" a page. Arguments as HomePageFragment
 * and HomePageChartsActivity pass them; the "more" row shows only with a more listener.
 */
public class HomePageUpDownChartsFragment extends BaseFragment implements ViewRefreshInterface {
    RecyclerView recycleview;
    SmartRefreshLayout smartRefreshLayout;
    View viewGetmore;

    /**
     * Rows per request; with no arguments the defaults ask for 20 coins sorted by change1d,
     * largest first, with limitMarket "0".
     */
    int size = 20;
    int page = 0;
    String select = "change1d";
    String orderby = "-1";
    String limitMarket = "0";
    /**
     * Set by load and read when the reply arrives: true means the reply replaces the rows, false
     * means it is appended.
     */
    Boolean isFresh = true;
    boolean isAutoFreshData = false;
    Timer autoRefreshTimer;
    /**
     * Must be set before onCreateView runs, because initView reads it only once.
     */
    View.OnClickListener getMoreOnClickListener;
    SubscriberOnNextListener getQuotechangeOnNext;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_homepage_updowncharts, container, false);
        recycleview = view.findViewById(R.id.recycleview);
        smartRefreshLayout = view.findViewById(R.id.smart_refresh_layout);
        viewGetmore = view.findViewById(R.id.view_getmore);
        // Registered here and unregistered in onDestroyView, so rate events only reach a fragment
        // that has a view.
        EventBus.getDefault().register(this);
        // The listener must exist before load(0) creates a subscriber with it.
        initOnNext();
        initView();
        // Arguments are read before load(0), so the first request already uses them.
        analysisIntent();
        load(0);
        return view;
    }

    private void analysisIntent() {
        Bundle bundle = getArguments();
        // Without arguments every field keeps its default and auto refresh stays off.
        if (Utils.isNull(bundle)) {
            return;
        }
        size = bundle.getInt("size", size);
        select = bundle.getString("select", select);
        orderby = bundle.getString("orderby", orderby);
        limitMarket = bundle.getString("limitMarket", limitMarket);
        // Pure scroll mode stays off unless the caller asks for it.
        smartRefreshLayout.setEnablePureScrollMode(bundle.getBoolean("EnablePureScrollMode", false));
        // Read once here; onResume and onPause both check it to start and stop the timer.
        isAutoFreshData = bundle.getBoolean("isAutoFreshData", false);
    }

    private void initOnNext() {
        getQuotechangeOnNext = new SubscriberOnNextListener<HttpResponse<Quotechange>>() {
            @Override
            public void onNext(HttpResponse<Quotechange> response) {
                // A non-zero code or a missing list drops the reply silently: the rows stay as
                // they are, and the spinner closes only through the 7-second timeout.
                if (response.getCode() != 0 || Utils.isNull(response.getData()) || Utils.isNull(response.getData().getList())) {
                    return;
                }
                // Rows are converted first, so the adapter list changes in one step.
                List<Quotechange.ListBean> rows = new ArrayList<>();
                for (Quotechange.ListBean bean : response.getData().getList()) {
                    rows.add(toRow(bean));
                }
                MarketCapAdapter adapter = (MarketCapAdapter) recycleview.getAdapter();
                if (isFresh) {
                    adapter.getDataList().clear();
                    adapter.getDataList().addAll(rows);
                    adapter.notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                } else {
                    adapter.getDataList().addAll(rows);
                    // The inserted range starts at the count after adding minus the new rows. If
                    // the adapter counts one item per row, 20 shown plus 20 new gives 40, so the
                    // range starts at 20 and spans 20 items.
                    adapter.notifyItemRangeInserted(adapter.getItemCount() - rows.size(), rows.size());
                    smartRefreshLayout.finishLoadMore();
                }
            }

            // A failed load-more steps its page back, so the next one asks for it again.
            @Override
            public void onError(Throwable e) {
                if (!isFresh) page--;
            }
        };
    }

    /**
     * A display row as MarketCapAdapter shows it: prices and market cap in the global currency.
     */
    private Quotechange.ListBean toRow(Quotechange.ListBean data) {
        String rate = MainApplication.getGlobalRate();
        Quotechange.ListBean row = new Quotechange.ListBean();
        // The Chinese name is used only when the app language is exactly "zh" and zhName passes
        // Utils.isNull; otherwise the default name is used.
        if (MainApplication.getLanguage().equals("zh") && !Utils.isNull(data.getZhName())) {
            row.setName(data.getZhName());
        } else {
            row.setName(data.getName());
        }
        row.setSymbol(data.getSymbol());
        row.setId(data.getId());
        row.set_id(data.get_id());
        row.setImgUrl(data.getImgUrl());
        // A missing price shows "--" in both price fields.
        if (Utils.isNull(data.getPrice())) {
            row.setPrice("--");
            row.setRatePrice("--");
        } else {
            // The raw price is taken as USD and formatted for the current global rate; ratePrice
            // keeps the unformatted value.
            row.setPrice(Utils.formatDoubleAutoForTarget(data.getPrice(), "USD", rate));
            row.setRatePrice(data.getPrice());
        }
        row.setChange1d(data.getChange1d());
        // With "2.5" the row shows "+2.5%" with the up label, "-1.2" shows "-1.2%" with the down
        // label, and "0" also takes the down label, since only a value above 0 counts as up.
        // Non-numeric text makes Double.valueOf throw NumberFormatException out of onNext.
        if (Utils.isNull(data.getChange1d())) {
            row.setChange1dDisplay("--%");
            row.setChangeRateImage(R.drawable.optional_coin_down_label);
        } else if (Double.valueOf(data.getChange1d()) > 0) {
            row.setChange1dDisplay("+" + data.getChange1d() + "%");
            row.setChangeRateImage(R.drawable.optional_coin_up_label);
        } else {
            row.setChange1dDisplay(data.getChange1d() + "%");
            row.setChangeRateImage(R.drawable.optional_coin_down_label);
        }
        if (Utils.isNull(data.getMarketCap())) {
            row.setMarketCap("--");
        } else {
            // The formatter returns a number part and a unit part, which are joined with nothing
            // between them.
            String[] s = Utils.formatUintAutoForTarget(data.getMarketCap(), "USD", rate);
            row.setMarketCap(s[0] + s[1]);
        }
        // Every row gets the same value, derived from the global rate alone.
        row.setVolumDoll(RateUtils.greyRate(rate));
        return row;
    }

    private void initView() {
        recycleview.setLayoutManager(new LinearLayoutManager(getContext()));
        recycleview.setAdapter(new MarketCapAdapter(getContext()));
        recycleview.setNestedScrollingEnabled(false);
        // Without a listener the "more" row is hidden for the fragment's whole life, because a
        // listener set afterwards is never attached.
        if (Utils.isNull(getMoreOnClickListener)) {
            viewGetmore.setVisibility(View.GONE);
        } else {
            viewGetmore.setOnClickListener(getMoreOnClickListener);
        }
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                load(0);
                // A reply closes the spinner earlier; the 7-second delay closes it when none
                // comes, for example after an error, since onError does not.
                smartRefreshLayout.finishRefresh(7000);
            }
        });
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                load(page + 1);
                // The load-more spinner likewise times out after 7 seconds if onNext never runs.
                smartRefreshLayout.finishLoadMore(7000);
            }
        });
    }

    /**
     * Page 0 replaces the rows, a later page is added below them.
     */
    private void load(int page) {
        // page is stored before the request. If, say, page 2 fails, onError steps back to 1, so
        // the next load-more asks for 2 again.
        this.page = page;
        isFresh = page == 0;
        BlockccSubscriber subscriber = new BlockccSubscriber<>(getQuotechangeOnNext);
        // size and page are sent as text, for example "20" and "0".
        HttpMethodsBlockCC.getInstance().getMarketPrice(subscriber, "" + size, "" + page, select, orderby, limitMarket);
    }

    /**
     * Must be called before the view is created, as HomePageDealChartsFragment's.
     */
    public void setMoreOnClickListener(View.OnClickListener onClickListener) {
        // A null listener is ignored, so an earlier one stays in place.
        if (!Utils.isNull(onClickListener)) {
            this.getMoreOnClickListener = onClickListener;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isAutoFreshData) {
            // A new Timer is made on each resume because a cancelled Timer cannot schedule again.
            // The first reload comes 10 seconds in, then every 10 seconds, each on the timer's own
            // thread.
            autoRefreshTimer = new Timer();
            autoRefreshTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    load(0);
                }
            }, 10000, 10000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isAutoFreshData) {
            // Cancels the timer made in the last onResume, so no reload runs while the fragment is
            // paused.
            autoRefreshTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {
        load(0);
    }

    @Override
    public void refresh() {
        // Scrolls to the top first, then autoRefresh triggers onRefresh, which calls load(0).
        recycleview.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
