/*
 * Shows the user's favourite exchanges in a pull-to-refresh list, with a panel of recommended
 * exchanges that appears when that list is empty. onCreateView binds the views, registers with
 * EventBus, builds three network callbacks, sets up both lists and then fetches recommendations
 * and favourites. Logged-in users get their favourites from the server by token; other users get
 * them through a market query built from exchange ids stored locally. Both paths end in
 * getOptionalOnNext, which refills the adapter in the order chosen by sortCode. Clicks cycle the
 * volume sort, page through recommendations, save the selected recommendations as favourites, or
 * open search, and EventBus events trigger reloads.
 */
package cc.block.one.fragment.optional;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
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

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.SearchActivity;
import cc.block.one.adapter.optional.OptionalExchangeAdapter;
import cc.block.one.adapter.optional.OptionalRecommendAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.OptionalRecommendAdapterData;
import cc.block.one.data.OptionalRecommendExchangeData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.MarketOptional;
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
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OptionalExchangeFragment extends BaseFragment implements ViewRefreshInterface {
    @Bind(R.id.ll_tradingvolume24)
    LinearLayout llTradingvolume24;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.tv_popular_recommendations)
    TextView tvPopularRecommendations;
    @Bind(R.id.tv_change)
    TextView tvChange;
    @Bind(R.id.recycler_view_recommendations)
    RecyclerView recyclerViewRecommendations;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.iv_hint)
    ImageView ivHint;
    @Bind(R.id.cl_recommend)
    ConstraintLayout clRecommend;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.iv_rate)
    ImageView ivRate;
    @Bind(R.id.iv_volume_sort)
    ImageView ivVolumeSort;

    //获取首界面交易所推荐信息结果
    SubscriberOnNextListener getExchangeRecommendOnNext;
    /**
     * Receives the favourites list from either the token request or the local-id request and
     * rebuilds the main list from it.
     */
    SubscriberOnNextListener getOptionalOnNext;
    //增加收藏结果
    SubscriberOnNextListener getaddLoginOptionalOnNext;

    /**
     * Recommendation page sent to the server. The change button cycles it through 0..9, and a rate
     * change resets it to 0.
     */
    private int page = 0;
    /**
     * 0 keeps the server order, 1 sorts by expected volume ascending, 2 descending. dataList keeps
     * the unsorted rows so that any code can be applied to them again.
     */
    private int sortCode = 0;
    /**
     * Posts the delayed reload that follows saving favourites while logged in. Its pending
     * callbacks are removed in onDestroyView.
     */
    private final Handler handler = new Handler();
    //收藏列表数据
    List<MarketOptional.ListBean> dataList = new ArrayList<>();
    /**
     * The last converted recommendations. The adapter's list holds the same item objects, and
     * click handling reads the adapter's list.
     */
    List<OptionalRecommendAdapterData> recommendDataList = new ArrayList<>();


    /**
     * The binding must come before initView, because initView uses the bound fields. Registering
     * with EventBus here pairs with unregistering in onDestroyView.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_optional_exchange, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        // Callbacks and adapters must both exist before getInternetData runs. Each request wraps
        // one of these listeners, and the callbacks cast the adapters that initView installs.
        initOnNext();
        initView();
        getInternetData();
        return view;
    }


    private void initOnNext() {
        getaddLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {

            @Override
            public void onNext(HttpResponse s) {
                s.getCode().intValue();
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        //获取推荐信息
        getExchangeRecommendOnNext = new SubscriberOnNextListener<HttpResponse<List<OptionalRecommendExchangeData>>>() {
            @Override
            public void onNext(HttpResponse<List<OptionalRecommendExchangeData>> optionalRecommendExchangeData) {
                // New rows replace the shown recommendations only when data is present. When
                // Utils.isNull reports the data missing, the previous recommendations stay as they
                // are.
                if (!Utils.isNull(optionalRecommendExchangeData.getData())) {
                    List<OptionalRecommendAdapterData> list = new ArrayList<>();
                    for (OptionalRecommendExchangeData data : optionalRecommendExchangeData.getData()) {
                        list.add(new OptionalRecommendAdapterData(data));
                    }
                    // The adapter's list is cleared and refilled in place rather than replaced, so
                    // the adapter keeps the same list instance.
                    recommendDataList = list;
                    ((OptionalRecommendAdapter) recyclerViewRecommendations.getAdapter()).getDataList().clear();
                    ((OptionalRecommendAdapter) recyclerViewRecommendations.getAdapter()).getDataList().addAll(list);
                    recyclerViewRecommendations.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
        getOptionalOnNext = new SubscriberOnNextListener<HttpResponse<MarketOptional>>() {

            @Override
            public void onNext(HttpResponse<MarketOptional> optionalListData) {
                // A missing list clears the previous rows, shows the recommendation panel and
                // leaves the refresh indicator as it is; the pull-to-refresh then ends at its
                // 7000 ms limit.
                if (Utils.isNull(optionalListData.getData()) || Utils.isNull(optionalListData.getData().getList())) {
                    ((OptionalExchangeAdapter) recycleview.getAdapter()).getDataList().clear();
                    // Resetting dataList means a later sort click works on an empty list instead
                    // of rows from an earlier response.
                    dataList = new ArrayList<>();
                    recycleview.getAdapter().notifyDataSetChanged();
                    showRecommend();
                } else {
                    ((OptionalExchangeAdapter) recycleview.getAdapter()).getDataList().clear();
                    // dataList keeps the server order, and the adapter gets the sorted copy. For
                    // example, with sortCode 2 and volumes 5, 20, 1 the list shows 20, 5, 1 while
                    // dataList stays 5, 20, 1.
                    dataList = optionalListData.getData().getList();
                    ((OptionalExchangeAdapter) recycleview.getAdapter()).getDataList().addAll(sortListData(dataList, sortCode));
                    recycleview.getAdapter().notifyDataSetChanged();
                    // Closes the refresh indicator as soon as the rows are shown, ahead of the
                    // 7000 ms limit set in onRefresh.
                    refreshLayout.finishRefresh();
                    hideRecommend();
                }
            }

            @Override
            public void onError(Throwable e) {

            }
        };
    }


    /**
     * Recommendations go into a three-column grid and favourites into a vertical list. Both
     * adapters are created here and cast back to their types everywhere else.
     */
    private void initView() {
        //推荐
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        OptionalRecommendAdapter recommendAdapter = new OptionalRecommendAdapter(getContext());
        recyclerViewRecommendations.setLayoutManager(gridLayoutManager);
        recyclerViewRecommendations.setAdapter(recommendAdapter);


        //自选
        ViewUtils.setSMRLDefaultSetting(refreshLayout);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recycleview.setLayoutManager(layoutManager);
        OptionalExchangeAdapter adapter = new OptionalExchangeAdapter(getContext());
        recycleview.setAdapter(adapter);
        ViewUtils.setSMRLDefaultSetting(refreshLayout);
        //关闭上拉加载
        refreshLayout.setEnableLoadMore(false);
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getInternetData();
                // Schedules the indicator to close after 7000 ms whatever the responses do. A
                // successful favourites load closes it sooner.
                refreshLayout.finishRefresh(7000);
            }
        });

    }

    /**
     * The two requests are independent, and their responses may arrive in either order.
     */
    private void getInternetData() {
        getExchangeRecommend();
        getOptionalExchange();
    }

    //获取自选区的交易所列表
    private void getOptionalExchange() {
        // When logged in, the favourites come from the server using the stored token.
        if (UserLoginData.getInstance().isLogin()) {
            BlockccSubscriber<HttpResponse<MarketOptional>> subscriber = new BlockccSubscriber<>(getOptionalOnNext);
            HttpMethodsBlockCC.getInstance().getOptionalExchange(subscriber, UserLoginData.getInstance().getToken());
        } else {
            // When not logged in, the exchanges stored locally and marked "yes" are mapped from
            // _id to type. The LinkedHashMap keeps the stored order, and a repeated _id keeps its
            // first position with the last type.
            List<CoinOptionalData> exchangeList = LocalOptionalDao.getInstance().getExchangeByPostion("yes");
            if (!Utils.isNull(exchangeList)) {
                Map<String, Object> map = new LinkedHashMap<>();
                for (int k = 0; k < exchangeList.size(); k++) {
                    map.put(exchangeList.get(k).get_id(), exchangeList.get(k).getType());
                }
                BlockccSubscriber<HttpResponse<MarketOptional>> subscriber = new BlockccSubscriber<>(getOptionalOnNext);
                HttpMethodsBlockCC.getInstance().getMarketOptional(subscriber, map);
                // The panel is hidden before the response arrives. getOptionalOnNext shows it
                // again if the response carries no list.
                hideRecommend();
            } else {
                ((OptionalExchangeAdapter) recycleview.getAdapter()).getDataList().clear();
                dataList = new ArrayList<>();
                recycleview.getAdapter().notifyDataSetChanged();
                showRecommend();
            }
        }


    }

    //显示推荐栏
    public void showRecommend() {
        clRecommend.setVisibility(View.VISIBLE);
        for (OptionalRecommendAdapterData data : ((OptionalRecommendAdapter) recyclerViewRecommendations.getAdapter()).getDataList()) {
            data.setSelete(true);
        }
        recyclerViewRecommendations.getAdapter().notifyDataSetChanged();
    }

    //隐藏推荐栏
    private void hideRecommend() {
        // INVISIBLE keeps the panel's layout space while hiding it.
        clRecommend.setVisibility(View.INVISIBLE);
    }

    //获取推荐交易所
    private void getExchangeRecommend() {
        BlockccSubscriber<HttpResponse<List<OptionalRecommendExchangeData>>> subscriber = new BlockccSubscriber<>(getExchangeRecommendOnNext);
        // The page goes to the server as a string; for example, page 3 is sent as "3".
        HttpMethodsBlockCC.getInstance().getExchangeRecommend(subscriber, page + "");

    }

    /**
     * Sends a save request for one exchange id with the user's token. Its callback does not update
     * the list; the add handler reloads after a delay instead.
     */
    public void initAddExchangeLoginOptional(String id) {
        BlockccSubscriber<HttpResponse> subscriber = new BlockccSubscriber<>(getaddLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginExchangeSaveOne(subscriber, UserLoginData.getInstance()
                .getToken(), id);

    }

    //列表排序
    private List<MarketOptional.ListBean> sortListData(List<MarketOptional.ListBean> list, int sortCode) {
        // Sorting works on a copy so that dataList keeps the server order.
        List<MarketOptional.ListBean> data = new ArrayList<>();
        data.addAll(list);
        switch (sortCode) {
            // Code 0 returns the field dataList rather than the argument. Every caller passes
            // dataList, so the result is the same.
            case 0:
                return dataList;
            case 1:

                // Each comparison parses both volumes with Double.valueOf. Collections.sort is
                // stable, so rows with equal volumes keep their server order.
                Collections.sort(data, new Comparator<MarketOptional.ListBean>() {
                    @Override
                    public int compare(MarketOptional.ListBean o1, MarketOptional.ListBean o2) {
                        if (Double.valueOf(o1.getExpected_volume()) < Double.valueOf(o2.getExpected_volume())) {
                            return -1;
                        } else if (Double.valueOf(o1.getExpected_volume()) > Double.valueOf(o2.getExpected_volume())) {
                            return 1;
                        } else {
                            return 0;
                        }

                    }
                });
                return data;

            case 2:
                // This is the same comparison as ascending with the signs swapped, giving a
                // descending order.
                Collections.sort(data, new Comparator<MarketOptional.ListBean>() {
                    @Override
                    public int compare(MarketOptional.ListBean o1, MarketOptional.ListBean o2) {
                        if (Double.valueOf(o1.getExpected_volume()) < Double.valueOf(o2.getExpected_volume())) {
                            return 1;
                        } else if (Double.valueOf(o1.getExpected_volume()) > Double.valueOf(o2.getExpected_volume())) {
                            return -1;
                        } else {
                            return 0;
                        }
                    }
                });
                return data;

        }
        // Any code outside 0..2 falls back to the unsorted rows.
        return dataList;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The global rate is read again on every resume so that the icon matches the current
        // setting.
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing pending callbacks stops a delayed reload from touching views after unbind sets
        // them to null. Unregistering likewise keeps events from reaching those null fields.
        handler.removeCallbacksAndMessages(null);
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.ll_tradingvolume24, R.id.tv_change, R.id.tv_add, R.id.tv_hint, R.id.iv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_tradingvolume24:
                // Each tap moves the sort through 0 → 2 → 1 → 0, which is none, then descending,
                // then ascending, then none again. The icon is switched to match, and the list is
                // rebuilt from dataList.
                if (sortCode == 1) {
                    sortCode = 0;
                    ivVolumeSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                } else if (sortCode == 2) {
                    sortCode = 1;
                    ivVolumeSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 2;
                    ivVolumeSort.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }

                //自选
                ((OptionalExchangeAdapter) recycleview.getAdapter()).getDataList().clear();
                ((OptionalExchangeAdapter) recycleview.getAdapter()).getDataList().addAll(sortListData(dataList, sortCode));
                recycleview.getAdapter().notifyDataSetChanged();
                break;
            case R.id.tv_change:
                // The page wraps around after 9, so 9 becomes 0, and the next recommendation page
                // is then fetched.
                page = (page + 1) % 10;
                getExchangeRecommend();
                break;
            case R.id.tv_add:
                // Each selected recommendation of exchange type is saved. When logged out it goes
                // only to the local store; when logged in it is sent to the server and also stored
                // through LoginOptionalDao.
                for (OptionalRecommendAdapterData data : ((OptionalRecommendAdapter) recyclerViewRecommendations.getAdapter()).getDataList()) {
                    if (data.isSelete()) {
                        if (data.getType() == OptionalRecommendAdapterData.Type.exchange) {
                            if (!UserLoginData.getInstance().isLogin()) {
                                CoinOptionalData coin = new CoinOptionalData();
                                coin.setId(data.getId());
                                coin.setName(data.getZhName());
                                coin.setType("EXCHANGE");
                                coin.setSymbol(data.getExchange_display_name());
                                coin.set_id(data.get_id());
                                LocalOptionalDao.getInstance().update(coin, "yes");
                            } else {
                                initAddExchangeLoginOptional(data.get_id());
                                CoinOptionalData coin = new CoinOptionalData();
                                coin.setId(data.getId());
                                coin.setName(data.getZhName());
                                coin.setType("EXCHANGE");
                                coin.setSymbol(data.getExchange_display_name());
                                coin.set_id(data.get_id());
                                LoginOptionalDao.getInstance().update(coin, "yes");
                            }
                        }
                    }
                }
                // When logged in, the reload waits 300 ms after the save requests are sent. The
                // posted event also reaches this fragment's own upDateOptionalExchange, because
                // the fragment is registered, so the favourites are fetched a second time.
                if (UserLoginData.getInstance().isLogin()) {
                    //延时后重新获取列表
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getOptionalExchange();
                            EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
                        }
                    }, 300);

                } else {
                    getOptionalExchange();
                    EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
                }
                break;
            case R.id.tv_hint:
            // Both hint views open the search screen.
            case R.id.iv_hint:
                startActivity(new Intent(getContext(),SearchActivity.class));
                break;
        }
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOptionalExchange(OptionalExchangeMessageEvent event) {
        getOptionalExchange();
    }

    //订阅方法，当接收到事件的时候，会调用该方法
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent event) {
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()));
        page = 0;
        getOptionalExchange();
    }

    @Override
    public void refresh() {
        recyclerViewRecommendations.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }
}
