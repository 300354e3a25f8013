/*
 * Shows one coin's market tickers in a RecyclerView, one page of PAGE_SIZE rows per server
 * request, sorted by volume, price or change with an ascending or descending order. Clicks,
 * pull-to-refresh, load-more and EventBus events for rate or volume-type changes all update the
 * shared paging and sort fields and then call getTickerList. getTickerList captures isRefrush and
 * a serial number for each request, drops stale replies, and hands the rest to
 * getMarketTickerOnNext. That handler formats every ticker with format and then either replaces
 * the adapter's rows or appends to them. The currency rate is read from MainApplication into a
 * static field, and the volume type lives in MainApplication.globalVolumeTpye, which all instances
 * share.
 */
package cc.block.one.fragment.newCoins;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.MessageEvent.GlobalRateMessageEvent;
import cc.block.one.MessageEvent.GlobalVolumeTypeMessageEvent;
import cc.block.one.R;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.adapter.market.CoinAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.common.LinearLayoutManagerWrapper;
import cc.block.one.entity.BlockccTicker;
import cc.block.one.entity.UpDownColor;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SharedPreferences;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;
import cc.block.one.view.CommonPopupWindow;
import cc.block.one.view.HelpHintDialogView;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ViewRefreshInterface through refresh(), which scrolls to the top and starts the
 * layout's refresh. It implements OnClickListener for the hint, turnover and two sort headers
 * registered in initData.
 */
public class CoinMarketFragment extends Fragment implements View.OnClickListener, ViewRefreshInterface {
    private static final int FILE_CHOOSER_RESULT_CODE = 10000;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.recycleview)
    RecyclerView recycleview;
    @Bind(R.id.rela_ticker)
    RelativeLayout rela_ticker;

    //排序按钮
    @Bind(R.id.llayout_rate)
    LinearLayout llayout_rate;
    @Bind(R.id.llayout_price)
    LinearLayout llayout_price;
    @Bind(R.id.iam_rate)
    ImageView ima_rate;
    @Bind(R.id.iam_price)
    ImageView ima_price;
    @Bind(R.id.im_price_currency)
    ImageView im_price_currency;
    //预估成交额的帮助图标
    @Bind(R.id.iv_hint)
    ImageView ivHint;
    @Bind(R.id.tvVolume)
    TextView tvVolume;
    @Bind(R.id.iv_turnover_currency)
    ImageView ivTurnoverCurrency;
    @Bind(R.id.ll_turnover)
    LinearLayout llTurnover;
    @Bind(R.id.rate)
    TextView rate;
    @Bind(R.id.tv_changerate)
    TextView tvChangerate;

    /**
     * Holds every row shown. It is replaced with a new adapter each time initData runs, so rows do
     * not survive a rebuilt view.
     */
    CoinAdapter coinAdapter;
    /**
     * Shared reply handler that is built in initData. It is only reached through the per-request
     * wrappers in getTickerList, which restore isRefrush before calling it.
     */
    private SubscriberOnNextListener getMarketTickerOnNext;
    /**
     * Coin id sent with every request, taken from the "CoinId" argument. It stays empty when the
     * fragment has no arguments.
     */
    private String getId = "";


    String lan = MainApplication.getLanguage();
    //成交额排序值
    String sortType = "expected_volume";
    /**
     * Zero-based page index, sent as a string. It is reset to 0 by every replacing action and only
     * incremented by load-more.
     */
    private int currentPage = 0;
    //每页大小
    private int PAGE_SIZE = 20;

    /**
     * Static, so the rate is shared by every instance of this fragment. It is read again in
     * initData and onRateChange, and each reply passes it to format as the target currency.
     */
    private static String NUMBER_RATE = MainApplication.getGlobalRate();
    private static Double selectNumberRate = 1.0;
    //1代表升序，　-1代表降序
    String orderby = "-1";
    @Bind(R.id.ll_all)
    LinearLayout llAll;
    UpDownColor upDownColor = new UpDownColor();
    /**
     * True means the next response replaces the adapter's rows. False means it is appended as a
     * further page. Each response first restores the value its own request was sent with.
     */
    private boolean isRefrush = true;
    // Counts replacing requests. A reply sent before the latest replacing request is dropped.
    private int replaceSerial = 0;
    StatusViewManager statusViewManager;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;
    private String url = "https://m.marketdata.example/chart/pieChart?Client=blockcc";
    //用来区分排序按钮的状态
    private int sortCode = 0;


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Layout inflation and the ButterKnife binding must come first, because initData and
        // analyseArguments write to the bound views right away.
        View v = inflater.inflate(R.layout.fragment_coin_market, container, false);
        ButterKnife.bind(this, v);
        //注册eventbus
        EventBus.getDefault().register(this);
        // The manager must exist before any reply arrives, because the reply handler shows or
        // hides the no-data view through it.
        statusViewManager = new StatusViewManager(getContext(), rlContent);
        // initData must run before analyseArguments. initData turns pull-to-refresh off, and
        // analyseArguments may turn it back on, so swapping the two calls would always leave
        // refresh disabled.
        initData();
        analyseArguments();
        // The first request runs with isRefrush still true, so it counts as a replacing request
        // and raises replaceSerial from 0 to 1.
        getTickerList();
        return v;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //注销eventbus
        EventBus.getDefault().unregister(this);
        // After this the view fields are null, which is why the reply handler returns early when
        // refreshLayout is null.
        ButterKnife.unbind(this);
    }


    private void analyseArguments() {
        // Without arguments, getId stays empty and pull-to-refresh stays disabled.
        if (Utils.isNull(getArguments())) {
            return;
        }
        getId = getArguments().getString("CoinId");
        // Pull-to-refresh is only offered when the caller passes enableRefresh=true. Otherwise the
        // disabled state set in initData remains.
        if (getArguments().getBoolean("enableRefresh", false) == true) {
            refreshLayout.setEnableRefresh(true);//启用刷新
            refreshLayout.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                    // Ends the refresh animation after 4000 ms at the latest. A successful
                    // replacing reply ends it earlier through finishRefresh().
                    refreshlayout.finishRefresh(4000);
                    isRefrush = true;
                    currentPage = 0;
                    getTickerList();
                }
            });
        }
    }


    /**
     * Resets the paging and sort fields to the default volume sort each time the view is built.
     * sortCode is reset to 0 as well.
     */
    public void initData() {
        // Also builds the adapter, the click listeners, the load-more listener and the shared
        // reply handler. It must run after binding, since it writes to the bound views.
        sortCode = 0;

        //设置默认成交额
        sortType = "expected_volume";
        //当前页
        currentPage = 0;
        //每页大小
        PAGE_SIZE = 20;
        //1代表升序，　-1代表降序
        orderby = "-1";

        // Reads the rate again, because the static value may be older than the current global
        // rate. Both currency icons follow it.
        NUMBER_RATE = MainApplication.getGlobalRate();
        ivTurnoverCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        //成交额切换
        if (MainApplication.globalVolumeTpye == 0) {

            // The volume type chosen here decides both the column title and the default sortType,
            // and format fills the volume column from the same flag.
            tvVolume.setText(getResources().getString(R.string.Estimated_turnover_24));
            sortType = "expected_volume";
        } else {

            tvVolume.setText(getResources().getString(R.string.Report_turnover_24));
            sortType = "volume";
        }
        // The only listeners set here are for the hint icon, the turnover header and the two sort
        // headers. All other clicks reach the default case of onClick.
        ivHint.setOnClickListener(this);
        llTurnover.setOnClickListener(this);
        llayout_rate.setOnClickListener(this);
        llayout_price.setOnClickListener(this);

        coinAdapter = new CoinAdapter(getActivity());
        coinAdapter.setShowWarning(true);
        //定义竖直排列的layoutmanager
        LinearLayoutManagerWrapper mLayoutManager = new LinearLayoutManagerWrapper(getActivity(), LinearLayoutManager.VERTICAL, false);
        recycleview.setLayoutManager(mLayoutManager);
        recycleview.setAdapter(coinAdapter);

        coinAdapter.setmItemClickListener(new CoinAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Rows whose isEnableKline is false ignore the tap. The others open
                // TransactionPairsActivity with the row's _id and log an analytics event with the
                // pair's display name.
                if (coinAdapter.getDataList().get(position).isEnableKline()) {
                    Intent intent = new Intent(getContext(), TransactionPairsActivity.class);
                    intent.putExtra("_id", coinAdapter.getDataList().get(position).get_id());
                    startActivity(intent);
                    MobclickAgentUtils.onEvent(getContext(), "coinDetail_market_listclick", "transactionPairName", coinAdapter.getDataList().get(position).getDisplay_pair_name());
                }
            }
        });

        // Refresh is disabled after the default settings are applied, so only analyseArguments can
        // enable it. Load-more stays available.
        ViewUtils.setSMRLDefaultSetting(refreshLayout);
        refreshLayout.setEnableRefresh(false);//是否启用刷新
        //上拉加载
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Caps the load-more spinner at 4000 ms. Setting isRefrush to false and moving to
                // the next page makes getTickerList append the reply without raising
                // replaceSerial, so the page belongs to the latest replacing request.
                refreshlayout.finishLoadMore(4000);
                currentPage = currentPage + 1;
                isRefrush = false;
                getTickerList();
            }
        });
        // When this runs, isRefrush has already been set back to the value its own request was
        // sent with, so it decides between replacing and appending for that request and not for
        // whatever the user did since.
        getMarketTickerOnNext = new SubscriberOnNextListener<HttpResponse<BlockccTicker>>() {

            @Override
            public void onNext(HttpResponse<BlockccTicker> httpResponse) {
                // The views are gone once the view has been unbound.
                if (refreshLayout == null) {
                    return;
                }
                // Replies whose code is not 0 leave the rows and the status view unchanged. The
                // spinners then stop on their 4000 ms timeout.
                if (httpResponse.getCode() == 0) {
                    // Formats each ticker in place using the current static NUMBER_RATE, so the
                    // rate at reply time is used, not the rate at request time.
                    List<BlockccTicker.TickersBean> data = new ArrayList();
                    for (BlockccTicker.TickersBean tickersBean : httpResponse.getData().getTickers()) {
                        data.add(format(tickersBean, NUMBER_RATE));
                    }
                    // A replacing reply clears the list and redraws it completely. A page reply
                    // only notifies the inserted range, so rows already shown keep their
                    // positions.
                    if (isRefrush) {
                        coinAdapter.clearData();
                        coinAdapter.addAllData(data);
                        coinAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    } else {
                        coinAdapter.addAllData(data);
                        // The start of the range is the count after adding minus the page size.
                        // For example, 20 rows plus a page of 20 gives getItemCount() 40, so 20
                        // rows are inserted starting at position 20.
                        coinAdapter.notifyItemRangeInserted(coinAdapter.getItemCount() - data.size(), data.size());
                        refreshLayout.finishLoadMore();
                    }

                    // The no-data view is only shown for a replacing reply whose list Utils.isNull
                    // treats as empty. An empty extra page just hides the status view.
                    if (isRefrush && Utils.isNull(data)) {
                        statusViewManager.showNoDataView(getContext());
                    } else {
                        statusViewManager.hideView();
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // The failed extra page is requested again by the next load-more.
                if (!isRefrush && currentPage > 0) {
                    // Undoes the increment from onLoadMore. For example, page 2 fails, currentPage
                    // goes back to 1, and the next load-more asks for page 2 again. Failed
                    // replacing requests leave currentPage at 0.
                    currentPage = currentPage - 1;
                }
            }
        };
    }

    // 打开文件管理
    private void openImageChooserActivity() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onClick(View v) {
        // The two sort headers share one state machine in sortCode. Each click resets both icons
        // to the neutral icon, moves to the next state, sets the icon for that state only, and
        // reloads from page 0 as a replacing request.
        switch (v.getId()) {
            //帮助图标
            case R.id.iv_hint:
                // 显示弹框
                new HelpHintDialogView(getContext(), getResources().getString(R.string.Estimated_turnover_24),
                        HelpHintDialogView.Estimated_turnover_24_Hint_Content).show();
                break;

            case R.id.ll_turnover:
                // The popup below the turnover header lets the user switch the global volume type
                // between estimated and reported.
                showSelectVolumePopupWindow();
                break;
            //根据涨跌幅
            case R.id.llayout_rate:
                // The change header cycles through three states. From 0, 1 or 2 it moves to 4
                // (change1d, descending). From 4 it moves to 3 (ascending). From 3 it returns to
                // 0, the volume sort that matches the current global volume type.
                ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (sortCode == 3) {
                    sortCode = 0;
                    if (MainApplication.globalVolumeTpye == 0) {
                        sortType = "expected_volume";
                    } else {
                        sortType = "volume";
                    }
                    orderby = "-1";
                } else if (sortCode == 4) {
                    sortCode = 3;
                    orderby = "1";
                    sortType = "change1d";
                    ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 4;
                    sortType = "change1d";
                    orderby = "-1";
                    ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));
                }
                // Every sort change restarts at page 0 and replaces the list. This also raises
                // replaceSerial, so pages still in flight for the old sort are dropped.
                isRefrush = true;
                currentPage = 0;
                getTickerList();
                break;
            //根据价格
            case R.id.llayout_price:
                // The price header uses the same cycle with its own codes: from 0, 3 or 4 it moves
                // to 2 (price, descending), from 2 to 1 (ascending), and from 1 back to 0.
                ima_rate.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconCommon));
                if (sortCode == 1) {
                    sortCode = 0;
                    if (MainApplication.globalVolumeTpye == 0) {
                        sortType = "expected_volume";
                    } else {
                        sortType = "volume";
                    }
                    orderby = "-1";
                } else if (sortCode == 2) {
                    sortCode = 1;
                    sortType = "price";
                    orderby = "1";
                    ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconUp));
                } else {
                    sortCode = 2;
                    sortType = "price";
                    orderby = "-1";
                    ima_price.setImageResource(AttrUtils.getResourceId(getContext(), R.attr.SortIconDown));

                }
                isRefrush = true;
                currentPage = 0;
                getTickerList();
                break;
            default:
                break;
        }
    }


    public void getTickerList() {
        // Only replacing requests raise the serial. A load-more request reuses the current serial,
        // so its reply is kept unless a replacing request starts after it.
        if (isRefrush) {
            replaceSerial++;
        }
        // Both values are captured for this request. Example: a load-more is sent with serial 3
        // and the user then sorts, which sends serial 4. When the page reply arrives, 3 is not 4,
        // so it is dropped and is never appended to the new sort's rows.
        final int serial = replaceSerial;
        final boolean replace = isRefrush;
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(new SubscriberOnNextListener<HttpResponse<BlockccTicker>>() {
            @Override
            public void onNext(HttpResponse<BlockccTicker> httpResponse) {
                // A reply that is kept first restores isRefrush, because isRefrush may have
                // changed since this request was sent.
                if (serial == replaceSerial) {
                    isRefrush = replace;
                    getMarketTickerOnNext.onNext(httpResponse);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Errors are filtered the same way, so a stale failure cannot undo the page
                // counter of a newer request.
                if (serial == replaceSerial) {
                    isRefrush = replace;
                    getMarketTickerOnNext.onError(e);
                }
            }
        });
        // Paging and sort values are sent as strings. currentPage is taken as it is now, so it
        // must be set before this call.
        HttpMethodsBlockCC.getInstance().getCoinMarketFragmentBlockccTicker(blockccSubscriber, getId, currentPage + "", PAGE_SIZE + "", sortType, orderby);
    }


    /**
     * Changes the bean in place and returns it. A price that is exactly "" is left as it is. Any
     * other price is converted from USD to the given rate by Utils.formatDoubleAutoForTarget.
     */
    private BlockccTicker.TickersBean format(BlockccTicker.TickersBean tickersBean, String NUMBER_RATE) {

        if (!tickersBean.getPrice().equals("")) {
            tickersBean.setPrice(Utils.formatDoubleAutoForTarget(tickersBean.getPrice(), "USD", NUMBER_RATE));
        }

        // With volume type 0, the volume field is overwritten with the formatted expected volume,
        // so the adapter shows one field whatever the type. The value is "--" when no expected
        // volume is present.
        if (MainApplication.globalVolumeTpye == 0) {
            tickersBean.setVolume("--");
            if (!Utils.isNull(tickersBean.getExpected_volume())) {
                // The two returned parts are joined into one text, which becomes the displayed
                // volume.
                String[] volumeFormat = Utils.formatUintAutoForTarget(tickersBean.getExpected_volume(), "USD", NUMBER_RATE);
                tickersBean.setVolume(volumeFormat[0] + volumeFormat[1]);
            }
        } else {
            if (!Utils.isNull(tickersBean.getVolume())) {
                String[] volumeFormat = Utils.formatUintAutoForTarget(tickersBean.getVolume(), "USD", NUMBER_RATE);
                tickersBean.setVolume(volumeFormat[0] + volumeFormat[1]);
            } else {
                tickersBean.setVolume("--");
            }
        }
        return tickersBean;
    }

    @Override
    public void refresh() {
        // Scrolls first so the list is at the top when the new page 0 arrives. The reload itself
        // comes from the OnRefreshListener set in analyseArguments.
        recycleview.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }


    /**
     * 选择成交额类型
     */
    private void showSelectVolumePopupWindow() {
        // The popup is full width and as tall as the space from llTurnover down to the bottom of
        // the window. A tap on its background only dismisses it.
        CommonPopupWindow popupWindow = new CommonPopupWindow(getContext(), R.layout.app_popupwindow_quotesexchangeall_volume, ViewGroup.LayoutParams.MATCH_PARENT, ViewUtils.getHeightToWindowBotton(llTurnover, getActivity()), 1.0f) {
            @Override
            protected void initView() {
                View view = getContentView();
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPopupWindow().dismiss();
                    }
                });
                TextView expectedVolumeTv = (TextView) view.findViewById(R.id.tv_estimate_volume_24);
                TextView volumeTv = (TextView) view.findViewById(R.id.tv_volume_24);
                // The option for the current global volume type gets the activityThirdColor
                // attribute colour and the other option gets activitySecondaryColor.
                if (MainApplication.globalVolumeTpye == 0) {
                    expectedVolumeTv.setTextColor(AttrUtils.getValue(CoinMarketFragment.this.getContext(), R.attr.activityThirdColor));
                    volumeTv.setTextColor(AttrUtils.getValue(CoinMarketFragment.this.getContext(), R.attr.activitySecondaryColor));
                } else {
                    expectedVolumeTv.setTextColor(AttrUtils.getValue(CoinMarketFragment.this.getContext(), R.attr.activitySecondaryColor));
                    volumeTv.setTextColor(AttrUtils.getValue(CoinMarketFragment.this.getContext(), R.attr.activityThirdColor));
                }
                //预估成交额
                expectedVolumeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The choice is stored in MainApplication and in the shared preferences,
                        // and is then broadcast so other screens follow it.
                        MainApplication.globalVolumeTpye = 0;
                        SharedPreferences.getInstance().putInt("globalVolumeTpye", MainApplication.globalVolumeTpye);
                        // This fragment is registered too, so onVolumeTypeChange also sends a
                        // replacing request. The getTickerList call below raises replaceSerial
                        // again, so only the reply to the last request is used.
                        EventBus.getDefault().post(new GlobalVolumeTypeMessageEvent(""));
                        getPopupWindow().dismiss();
                        tvVolume.setText(CoinMarketFragment.this.getResources().getString(R.string.Estimated_turnover_24));
                        //默认情况下切换排序类型
                        if (sortCode == 0) {
                            // globalVolumeTpye was just set to 0, so this branch always picks
                            // expected_volume. An active price or change sort (sortCode other than
                            // 0) is kept.
                            if (MainApplication.globalVolumeTpye == 0) {
                                sortType = "expected_volume";
                            } else {
                                sortType = "volume";
                            }
                            orderby = "-1";
                        }
                        // Reloads from page 0 because format fills the volume column from the
                        // global type, so rows already shown were formatted for the other type.
                        isRefrush = true;
                        currentPage = 0;
                        getTickerList();
                    }
                });
                //当日成交额
                volumeTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This is the reported-volume counterpart of the option above. It stores
                        // type 1 and broadcasts it, so the default sort becomes volume.
                        MainApplication.globalVolumeTpye = 1;
                        SharedPreferences.getInstance().putInt("globalVolumeTpye", MainApplication.globalVolumeTpye);
                        EventBus.getDefault().post(new GlobalVolumeTypeMessageEvent(""));
                        getPopupWindow().dismiss();
                        tvVolume.setText(CoinMarketFragment.this.getResources().getString(R.string.Report_turnover_24));
                        //默认情况下切换排序类型
                        if (sortCode == 0) {
                            if (MainApplication.globalVolumeTpye == 0) {
                                sortType = "expected_volume";
                            } else {
                                sortType = "volume";
                            }
                            orderby = "-1";
                        }
                        isRefrush = true;
                        currentPage = 0;
                        getTickerList();
                    }
                });
            }

            @Override
            protected void initEvent() {

            }
        };
        CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(384);
        popupWindow.showBashOfAnchor(llTurnover, layoutGravity, 0, 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRateChange(GlobalRateMessageEvent messageEvent) {
        // Every row already shown was converted with the old rate, so this reloads from page 0
        // instead of reformatting the rows it has.
        NUMBER_RATE = MainApplication.getGlobalRate();
        ivTurnoverCurrency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        im_price_currency.setImageResource(RateUtils.greyRate(NUMBER_RATE));
        isRefrush = true;
        currentPage = 0;
        getTickerList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVolumeTypeChange(GlobalVolumeTypeMessageEvent messageEvent) {
        // Both branches update the title, change the default sort only while sortCode is 0, and
        // reload page 0 as a replacing request. This keeps the sort and the volume column in step
        // with a type change made on another screen.
        if (MainApplication.globalVolumeTpye == 0) {
            tvVolume.setText(getResources().getString(R.string.Estimated_turnover_24));
            //默认情况下切换排序类型
            if (sortCode == 0) {
                if (MainApplication.globalVolumeTpye == 0) {
                    sortType = "expected_volume";
                } else {
                    sortType = "volume";
                }
                orderby = "-1";
            }
            isRefrush = true;
            currentPage = 0;
            getTickerList();

        } else {
            tvVolume.setText(getResources().getString(R.string.Report_turnover_24));
            //默认情况下切换排序类型
            if (sortCode == 0) {
                if (MainApplication.globalVolumeTpye == 0) {
                    sortType = "expected_volume";
                } else {
                    sortType = "volume";
                }
                orderby = "-1";
            }
            isRefrush = true;
            currentPage = 0;
            getTickerList();
        }
    }

}
