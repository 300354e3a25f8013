/*
 * Shows a paged, sortable list of concept sectors fetched from the server, with pull-to-refresh
 * and load-more. onCreateView binds the views, registers for rate-change events, builds the
 * response listener, resets paging and sort state, configures the refresh layout and adapter, and
 * then requests page 0. Each request sends the shared sortType, orderBy, size and page fields, and
 * the response listener reads isRefresh to decide whether to replace or append rows. Refresh,
 * load-more, header taps and rate events each adjust these fields and then call initInternet,
 * while onResume reformats the kept raw rows without a request.
 */
package cc.block.one.fragment.coin;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import cc.block.one.adapter.market.ConceptualPlateAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.ConceptualPlateAdapterData;
import cc.block.one.data.ConceptualPlateData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 *
 * 概念版块页面
 *
 */

public class ConceptualPlateFragment extends BaseFragment implements ViewRefreshInterface {

    // 分页大小
    private int size = 20;
    // 页码
    private int page = 0;
    // 1:顺序 -1:逆序
    private String orderBy = "-1";
    // 类型(代币数量：coin_num,涨幅：change1d,换手率：coin_volume)
    private String sortType = "change1d";
    // 默认加载第一页(包括刷新)
    private boolean isRefresh = true;
    // sort 默认选中涨幅
    private int sortCode = 5;
    // 当前全局汇率单位
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    @Bind(R.id.iv_count)
    ImageView ivCount;
    @Bind(R.id.ll_count)
    LinearLayout llCount;
    @Bind(R.id.tv_turnover)
    TextView tvTurnover;
    @Bind(R.id.iv_turnover)
    ImageView ivTurnover;
    @Bind(R.id.ll_turnover)
    LinearLayout llTurnover;
    @Bind(R.id.tvrate)
    TextView tvrate;
    @Bind(R.id.iv_rate)
    ImageView ivRate;
    @Bind(R.id.ll_rate)
    LinearLayout llRate;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.im_currency)
    ImageView imCurrency;
    /**
     * Built once in initOnNext and wrapped in a new subscriber for every request, so it must be
     * set before initInternet first runs.
     */
    private SubscriberOnNextListener conceptualPlateOnNext;
    /**
     * Raw server rows in display order, kept alongside the adapter's formatted rows so onResume
     * can reformat them; cleared on replace responses and appended to on load-more responses.
     */
    List<ConceptualPlateData.DataBean.ListBean> ConceptualPlateDataList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_conceptualplate, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so each view lifetime registers exactly
        // once.
        EventBus.getDefault().register(this);
        // initOnNext and initView must both run before initInternet: the request wraps the
        // listener, and the response handler casts the RecyclerView's adapter.
        initOnNext();
        initData();
        initView();
        initInternet();
        return view;
    }

    /**
     * Restores the values the field initializers set, because a fragment instance can receive a
     * new view after onDestroyView and would otherwise keep the previous page and sort. The
     * defaults are 20 rows, page 0, descending by change1d, with sortCode 5.
     */
    private void initData() {
        size = 20;
        page = 0;
        orderBy = "-1";
        sortType = "change1d";
        isRefresh = true;
        sortCode = 5;
        NUMBER_RATE = MainApplication.getGlobalRate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initInternet() {
        BlockccSubscriber<ConceptualPlateData> blockccSubscriber =
                new BlockccSubscriber<>(conceptualPlateOnNext);
        // Paging values are sent as strings. page starts at 0 and each load-more adds 1, so the
        // second load-more sends page "2" with size "20".
        HttpMethodsBlockCC.getInstance().getConceptualPlate(blockccSubscriber, sortType, orderBy, size + "", page + "");
    }

    private void initView() {
        refreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        refreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        refreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        refreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        refreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        refreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        refreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        refreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        refreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        refreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        refreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        refreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        refreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        refreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        refreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh(800) only closes the header after 800 ms and does not wait for the
                // request, so the header can close before or after the data arrives.
                refreshLayout.finishRefresh(800);
                // With isRefresh true, the response handler clears both lists before adding rows,
                // so ranks restart at 01.
                isRefresh = true;
                page = 0;
                initInternet();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(800);
                // With isRefresh false, the response is appended. page is advanced before the
                // request, and onError steps it back if the request fails.
                isRefresh = false;
                page++;
                initInternet();
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recycleview.setLayoutManager(linearLayoutManager);
        // Only the RecyclerView holds the adapter; the other methods reach it through getAdapter
        // and a cast.
        ConceptualPlateAdapter conceptualPlateAdapter = new ConceptualPlateAdapter(getContext());
        recycleview.setAdapter(conceptualPlateAdapter);

    }

    private void initOnNext() {
        conceptualPlateOnNext = new SubscriberOnNextListener<ConceptualPlateData>() {
            @Override
            public void onNext(ConceptualPlateData conceptualPlateData) {
                // Only code 0 is handled; any other code leaves both lists and page as they are.
                if (conceptualPlateData.getCode() == 0) {
                    List<ConceptualPlateData.DataBean.ListBean> list = conceptualPlateData.getData().getList();
                    List<ConceptualPlateAdapterData> temp = new ArrayList<>();
                    // An empty page changes nothing, so a load-more past the last page keeps the
                    // current rows and leaves page advanced.
                    if (list.size() > 0) {
                        if (isRefresh) {
                            ((ConceptualPlateAdapter) recycleview.getAdapter()).clearListData();
                            ConceptualPlateDataList.clear();
                        }
                        // Rank continues after the rows already shown. For example, after page 0
                        // has added 20 rows, the first row of page 1 gets rank 21; after a replace
                        // clear the adapter is empty, so ranking starts at 1.
                        int rank = ((ConceptualPlateAdapter) recycleview.getAdapter()).getListData().size() + 1;
                        for (ConceptualPlateData.DataBean.ListBean listBean : list) {
                            ConceptualPlateAdapterData conceptualPlateAdapterData = analysisConceptualPlateData(listBean,rank);
                            temp.add(conceptualPlateAdapterData);
                            rank++;
                        }
                        ((ConceptualPlateAdapter) recycleview.getAdapter()).addListData(temp);
                        // The raw list is appended in the same order as the formatted rows, so the
                        // ranks onResume assigns from 1 match the ones shown.
                        ConceptualPlateDataList.addAll(list);
                        recycleview.getAdapter().notifyDataSetChanged();
                    }

                }
            }

            // On an error the list keeps its current rows and a load-more's page is stepped back.
            @Override
            public void onError(Throwable e) {
                if (!isRefresh) page--;
            }
        };
    }

    @Override
    public void onResume() {
        // 设置默认单位
        super.onResume();
        // The global rate is read again on every resume. A code that Utils.checkRate rejects is
        // replaced with USD.
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        if (!Utils.checkRate(NUMBER_RATE)) {
            NUMBER_RATE = "USD";
        }
        // Rows are rebuilt from the kept raw list without any request, numbering from 1, so the
        // formatted text reflects the current rate settings.
        List<ConceptualPlateAdapterData> temp = new ArrayList<>();
        int rank = 1;
        for (ConceptualPlateData.DataBean.ListBean listBean : ConceptualPlateDataList) {
            ConceptualPlateAdapterData conceptualPlateAdapterData = analysisConceptualPlateData(listBean,rank);
            temp.add(conceptualPlateAdapterData);
            rank++;
        }
        ((ConceptualPlateAdapter) recycleview.getAdapter()).clearListData();
        ((ConceptualPlateAdapter) recycleview.getAdapter()).addListData(temp);
        recycleview.getAdapter().notifyDataSetChanged();
        imCurrency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
    }

    /**
     * Turns one server row into display strings. Any value that Utils.isNull flags is left unset,
     * except the benefit and loss texts, which become empty strings.
     */
    private ConceptualPlateAdapterData analysisConceptualPlateData(ConceptualPlateData.DataBean.ListBean entity, int rank) {
        ConceptualPlateAdapterData conceptualPlateAdapterData = new ConceptualPlateAdapterData();
        conceptualPlateAdapterData.setId(entity.getId());
        if (!Utils.isNull(entity.getName_zh())&&!Utils.isNull(entity.getCoin_num())) {
            conceptualPlateAdapterData.setName(entity.getName_zh() + "("+String.valueOf(entity.getCoin_num())+")");
        }
        // Ranks below 10 are zero-padded to two digits: rank 7 gives "07" and rank 12 gives "12".
        conceptualPlateAdapterData.setRank(rank>9?rank+"":"0"+rank);
        if (!Utils.isNull(entity.getCoin_volume())) {
            // The first two entries of the returned array are joined directly after the localized
            // prefix and a space.
            String[] coin_volumes = Utils.marketUintAutoForTarget("1", selectNumberRate, entity.getCoin_volume());
            conceptualPlateAdapterData.setValue(getString(R.string.forehead) + " " + coin_volumes[0] + coin_volumes[1]);
        }
        // The benefit text needs both the leading coin and the rising count. The loss text checks
        // the loss coin and its symbol but not the falling count.
        if (!Utils.isNull(entity.getBenefit_coin_1d())&&!Utils.isNull(entity.getCoin_benefit_num_1d())) {
            conceptualPlateAdapterData.setBenefit_coin(getString(R.string.rise)+" "+entity.getCoin_benefit_num_1d()+" "+ getString(R.string.takethelead)+" "+entity.getBenefit_coin_1d().getSymbol());
        }else {
            conceptualPlateAdapterData.setBenefit_coin("");
        }
        if (!Utils.isNull(entity.getLoss_coin_1d())&&!Utils.isNull(entity.getLoss_coin_1d().getSymbol())) {
            conceptualPlateAdapterData.setLoss_coin(getString(R.string.fall)+" "+entity.getCoin_loss_num_1d()+" "+ getString(R.string.leadafall)+" "+entity.getLoss_coin_1d().getSymbol());
        }else {
            conceptualPlateAdapterData.setLoss_coin("");
        }
        if (!Utils.isNull(entity.getChange1d())) {
            // Only changes above zero get an explicit plus sign. A change of exactly 0 gets no
            // sign and uses the down background below.
            if (Double.valueOf(entity.getChange1d())>0) {
                conceptualPlateAdapterData.setChange1d("+"+Utils.formatDouble2(Double.valueOf(entity.getChange1d()))+"%");
            }else {
                conceptualPlateAdapterData.setChange1d(Utils.formatDouble2(Double.valueOf(entity.getChange1d()))+"%");
            }
        }
        if (!Utils.isNull(entity.getChange1d())) {
            if (Double.valueOf(entity.getChange1d())>0) {
                conceptualPlateAdapterData.setChange1dBackground(R.drawable.optional_coin_up_label);
            }else {
                conceptualPlateAdapterData.setChange1dBackground(R.drawable.optional_coin_down_label);
            }
        }
        return conceptualPlateAdapterData;
    }

    @Override
    public void refresh() {
        // Scrolls to the top first, then autoRefresh triggers the same onRefresh listener as a
        // manual pull, which resets to page 0 in replace mode.
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onCreateView. ButterKnife.unbind then nulls the view
        // fields, so no handler that touches views may run after this point.
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }

    /**
     * Each header toggles between descending and ascending, with sortCode pairs 2/1 for coin
     * count, 4/3 for turnover and 6/5 for change. All three icons are reset to neutral before the
     * active one is set.
     */
    @OnClick({R.id.ll_count, R.id.ll_turnover, R.id.ll_rate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_count:
                ivCount.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivTurnover.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivRate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                // Starting from the default sortCode 5, a tap on count sets 2 and descending. A
                // second tap sees 2 and sets 1, ascending, and a third tap sets 2 again.
                if (sortCode == 2) {
                    ivCount.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                    sortCode = 1;
                    orderBy = "1";
                } else {
                    ivCount.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                    sortCode = 2;
                    orderBy = "-1";
                }
                sortType = "coin_num";
                //重置页码为0
                isRefresh = true;
                // A sort change restarts at page 0 in replace mode, so the response clears the
                // list instead of appending to it.
                page = 0;
                initInternet();
                break;
            case R.id.ll_turnover:
                ivCount.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivTurnover.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivRate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (sortCode == 4) {
                    ivTurnover.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                    sortCode = 3;
                    orderBy = "1";
                } else {
                    ivTurnover.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                    sortCode = 4;
                    orderBy = "-1";
                }
                sortType = "coin_volume";
                //重置页码为0
                isRefresh = true;
                page = 0;
                initInternet();
                break;
            case R.id.ll_rate:
                ivCount.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivTurnover.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ivRate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                // Because the default sortCode is 5, the first tap on the change header gives 6
                // and descending, which is the same order the fragment already loads by default.
                if (sortCode == 6) {
                    ivRate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                    sortCode = 5;
                    orderBy = "1";
                } else {
                    ivRate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                    sortCode = 6;
                    orderBy = "-1";
                }
                sortType = "change1d";
                //重置页码为0
                isRefresh = true;
                page = 0;
                initInternet();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {
        NUMBER_RATE = MainApplication.getGlobalRate();
        getTargetRate(NUMBER_RATE);
        imCurrency.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        isRefresh = true;
        page = 0;
        initInternet();
    }
}
