/*
 * Lists coin price warnings fetched with the login token and links to editing each one and to the
 * warning history. onCreate binds views, builds the response handler, sets up the list and
 * pull-to-refresh, then requests the list. The handler keeps the raw StareList in stareList and
 * turns each COIN_PRICE_REACH entry into a MineWarningAdapterData row with price, thresholds,
 * frequency, on/off text and daily change colour. Tapping a row's settings opens
 * WarningTwoActivity with request code 1, and a result code of 1 triggers a reload; the history
 * link passes stareList as JSON to MineWarningHistoryActivity.
 */
package cc.block.one.activity.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.WarningTwoActivity;
import cc.block.one.adapter.mine.MineWarningAdapter;
import cc.block.one.data.MineWarningAdapterData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.StareList;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StatusViewManager;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的预警
 */
public class MineWarningActivity extends BaseActivity {

    @Bind(R.id.ll_top)
    LinearLayout llTop;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.tv_history)
    TextView tvHistory;
    @Bind(R.id.cl_content)
    ConstraintLayout clContent;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Built once in initOnNext and reused by every getStareList call, so it must exist before the
     * first request.
     */
    private SubscriberOnNextListener getStareListOnNext;

    /**
     * Data of the last successful response, including entries that produced no row; sent to the
     * history screen as JSON.
     */
    StareList stareList;

    StatusViewManager statusViewManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_mine_warning);
        ButterKnife.bind(this);
        // ImmersionBar adds the status bar height as a top margin to llTop so the title row is not
        // drawn under the status bar.
        ImmersionBar.setTitleBarMarginTop(this,llTop);
        statusViewManager = new StatusViewManager(this, rlContent);

        // Order matters: getStareList passes getStareListOnNext to its subscriber, and the handler
        // reaches into the adapter that initView installs, so both must run before the first
        // request.
        initOnNext();
        initView();
        getStareList();
    }

    public void initOnNext(){
        getStareListOnNext = new SubscriberOnNextListener<HttpResponse<StareList>>() {
            @Override
            public void onNext(HttpResponse<StareList> httpResponse) {
                // Any code other than 0, or null data, leaves the list, status view and header
                // unchanged; a header opened by a pull then closes only through the 8000 ms limit
                // set in onRefresh.
                if(httpResponse.getCode() == 0){
                    if(!Utils.isNull(httpResponse.getData())){
                        List<MineWarningAdapterData> list = new ArrayList<>();
                        stareList = httpResponse.getData();
                        for (StareList.ListBean listBean : httpResponse.getData().getList()) {
                            // Each entry is handled inside its own try block: any exception while
                            // building it, for example a price string Double.valueOf cannot parse
                            // or a null status, drops only that entry and the loop goes on.
                            try {
                                if (listBean.getPush_object_type().equals("COIN_PRICE_REACH")) {//判断是否属于币种价格预警
                                    MineWarningAdapterData mineWarningAdapterData = new MineWarningAdapterData(MineWarningActivity.this);
                                    // Entries of this type without push_objectId or without its
                                    // coin produce no row.
                                    if (!Utils.isNull(listBean.getPush_objectId()) && !Utils.isNull(listBean.getPush_objectId().getCoin())) {
                                        StareList.ListBean.PushObjectIdBean pushObjectId = listBean.getPush_objectId();
                                        StareList.ListBean.PushObjectIdBean.CoinBean coinBean = listBean.getPush_objectId().getCoin();
                                        mineWarningAdapterData.setTitle(coinBean.getSymbol());
                                        mineWarningAdapterData.setSubhead("");
                                        //中文环境且zh_name不为空的时候使用zh_name
                                        if(MainApplication.getLanguage().equals("zh") && !Utils.isNull(coinBean.getZhName())){
                                            mineWarningAdapterData.setSynopsis(coinBean.getZhName());
                                        }//不为空的时候使用name
                                        else if(!Utils.isNull(coinBean.getName())){
                                            mineWarningAdapterData.setSynopsis(coinBean.getName());
                                        }
                                        //都为空的时候为空
                                        else {
                                            mineWarningAdapterData.setSynopsis("");
                                        }

                                        //为空则默认为usd
                                        if(Utils.isNull(pushObjectId.getParameter_str())){
                                            // This writes into the response object itself, which
                                            // stareList also points to, so the history screen
                                            // receives "USD" for entries that had no currency.
                                            pushObjectId.setParameter_str("USD");
                                        }
                                        mineWarningAdapterData.setNUMBER_RATE(pushObjectId.getParameter_str());

                                        //根据币种显示相应的符号,如果之前币种没有选过默认usd
                                        mineWarningAdapterData.setWarningRate(RateUtils.greyRate(pushObjectId.getParameter_str()));
                                        if (!Utils.isNull(coinBean.getPrice())) {
                                            // The coin price is passed with "USD" as source and
                                            // the chosen currency code as target; a missing price
                                            // shows "--".
                                            mineWarningAdapterData.setPrice(
                                                    Utils.formatDoubleAutoForTarget(Double.valueOf(coinBean.getPrice()),"USD",pushObjectId.getParameter_str())
                                            );
                                        }else {
                                            mineWarningAdapterData.setPrice("--");
                                        }
                                        // For a currency other than USD, the unconverted price is
                                        // also kept, rounded by toPrecision to 6, as the rate
                                        // price; for USD it stays unset.
                                        if(!pushObjectId.getParameter_str().equals("USD") && !Utils.isNull(coinBean.getPrice())){
                                            mineWarningAdapterData.setRatePrice(Utils.toPrecision(Double.valueOf(coinBean.getPrice()),6));
                                        }

                                        //24小时涨幅
                                        mineWarningAdapterData.setRise("");

                                        //设置上涨、下跌预警价格
                                        if (!Utils.isNull(pushObjectId.getParameter_number())) {
                                            // Thresholds are the formatted number with the
                                            // currency code appended directly, e.g.
                                            // parameter_number "100" and parameter_str "CNY" give
                                            // the formatDouble2 text of 100.0 followed by "CNY";
                                            // parameter_number1 fills the lower threshold the same
                                            // way.
                                            mineWarningAdapterData.setPriceUp(Utils.formatDouble2(Double.valueOf(pushObjectId.getParameter_number()))+ pushObjectId.getParameter_str());
                                        } else {
                                            mineWarningAdapterData.setPriceUp("");

                                        }
                                        if (!Utils.isNull(pushObjectId.getParameter_number1())) {
                                            mineWarningAdapterData.setPriceDown(Utils.formatDouble2(Double.valueOf(pushObjectId.getParameter_number1()))  + pushObjectId.getParameter_str());
                                        } else {
                                            mineWarningAdapterData.setPriceDown( "");

                                        }

                                        // -1 means continuous reminders; every other value, such
                                        // as 1 or 3, is shown as once.
                                        if (pushObjectId.getMax_push_times() == -1) {
                                            mineWarningAdapterData.setFrequency(getResources().getString(R.string.Continuous_reminder));
                                        } else {
                                            mineWarningAdapterData.setFrequency(getResources().getString(R.string.Once));
                                        }
                                        // Only the exact status "subscribe" shows as open; any
                                        // other value shows as closed.
                                        if (listBean.getStatus().equals("subscribe")) {
                                            mineWarningAdapterData.setTvswitch(getResources().getString(R.string.open));
                                        } else {
                                            mineWarningAdapterData.setTvswitch(getResources().getString(R.string.Close));
                                        }
                                        if (!Utils.isNull(coinBean.getChange1d())) {
                                            // Zero or negative change is green and keeps its own
                                            // sign, e.g. "-1.2" gives "-1.2%" and "0" gives "0%";
                                            // positive change is red with a plus added, "2.5"
                                            // giving "+2.5%". Without a change value the row is
                                            // grey and rise stays the empty string set above.
                                            if (Double.valueOf(coinBean.getChange1d()) <= 0) {
                                                mineWarningAdapterData.setColor(R.color.green_1);
                                                mineWarningAdapterData.setRise(coinBean.getChange1d() + "%");
                                            } else {
                                                mineWarningAdapterData.setColor(R.color.red_1);
                                                mineWarningAdapterData.setRise("+" + coinBean.getChange1d() + "%");
                                            }
                                        } else {
                                            mineWarningAdapterData.setColor(R.color.gray_1);
                                        }

                                        // _id is what the settings click later passes to
                                        // WarningTwoActivity.
                                        mineWarningAdapterData.set_id(listBean.get_id());
                                        mineWarningAdapterData.setCoinId(coinBean.getId());
                                        list.add(mineWarningAdapterData);
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }


                        // Closes the refresh header early, then replaces the adapter's list in
                        // place and redraws all rows.
                        smartRefreshLayout.finishRefresh();
                        ((MineWarningAdapter) recyclerView.getAdapter()).getListData().clear();
                        ((MineWarningAdapter) recyclerView.getAdapter()).getListData().addAll(list);
                        recyclerView.getAdapter().notifyDataSetChanged();

                        // Utils.isNull on the built list picks between hiding the status view and
                        // showing the no-data view.
                        if (!Utils.isNull(list)) {
                            statusViewManager.hideView();
                        } else {
                            statusViewManager.showNoDataWithoutButtonView(MineWarningActivity.this);
                        }
                        // The history link is made visible here, after stareList has been assigned
                        // above.
                        tvHistory.setVisibility(View.VISIBLE);

                    }
                }
            }

            // Errors change nothing on screen; a pull's header still closes after 8000 ms.
            @Override
            public void onError(Throwable e) {

            }
        };
    }

    public void initView(){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        MineWarningAdapter mineWarningAdapter = new MineWarningAdapter(this);
        mineWarningAdapter.setToken(UserLoginData.getInstance().getToken());
        mineWarningAdapter.setViewHolderSettingClickListener(new MineWarningAdapter.ViewHolderSettingClickListener() {
            @Override
            public void click(int position,String _id) {
                Intent intent = new Intent(MineWarningActivity.this,WarningTwoActivity.class);
                intent.putExtra("_id",_id);
                // position indexes the adapter's own list, the rows built in onNext, to read the
                // currency code of the tapped row; request code 1 is matched in onActivityResult.
                intent.putExtra("NUMBER_RATE",((MineWarningAdapter)recyclerView.getAdapter()).getListData().get(position).getNUMBER_RATE());
                startActivityForResult(intent,1);
            }
        });
        recyclerView.setAdapter(mineWarningAdapter);
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60); //刷新控件的高度
        smartRefreshLayout.setFooterHeight(60);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否在上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);
        smartRefreshLayout.setDisableContentWhenRefresh(false);
        smartRefreshLayout.setDisableContentWhenLoading(false);
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        // A pull schedules the header to close after at most 8000 ms, then reloads; a successful
        // response closes it sooner through finishRefresh in onNext.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                smartRefreshLayout.finishRefresh(8000);
                getStareList();
            }
        });
    }

    public void getStareList(){
        ProgressSubscriber progressSubscriber = new ProgressSubscriber(getStareListOnNext,this);
        // The subscriber's progress indicator is switched off for this request, both on first load
        // and on pull.
        progressSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getStareList(progressSubscriber,UserLoginData.getInstance().getToken());
    }

    @OnClick({R.id.iv_back, R.id.tv_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_history:
                Intent intent = new Intent(this,MineWarningHistoryActivity.class);
                // stareList is null until a successful load, and Gson then writes the text "null"
                // into the extra.
                intent.putExtra("data",new Gson().toJson(stareList));
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the row settings screen (request 1) with result code 1 reloads the
        // list; any other result leaves it as is.
        if(requestCode == 1 && resultCode == 1){
            getStareList();
        }
    }
}
