/*
 * Shows a paged, day-grouped feed of asset change events for a logged-in user, filtered by
 * condition types the user picks in a popup grid. On creation the fragment builds its two response
 * handlers, sets up pull-to-refresh and load-more, then fetches the condition list and the first
 * page. Shared fields page, isRefresh and lastTime decide whether a response replaces or extends
 * the list and where day-header rows go. Each changes request gets an id, so only the newest
 * response reaches the handler. Closing the condition popup rebuilds the hint text and restarts
 * from page 0. An event-bus message or refresh() reloads everything.
 */
package cc.block.one.fragment.optional;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.MessageEvent.OptionalAssetMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.optional.OptionalChangesAdapter;
import cc.block.one.adapter.optional.OptionalChangesConditionAdapter;
import cc.block.one.blockcc_interface.ViewRefreshInterface;
import cc.block.one.data.OptionalChangesAdapterData;
import cc.block.one.data.OptionalChangesConditionAdapterData;
import cc.block.one.data.OptionalChangesConditionData;
import cc.block.one.data.OptionalChangesData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.BitmapUtils;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.SystemUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.CenterImageSpan;
import cc.block.one.view.CommonPopupWindow;
import cc.block.one.view.StatusViewManager;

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

/**
 * Every list operation casts the RecyclerView adapter to OptionalChangesAdapter, so the adapter
 * set in initView must stay of that type.
 */
public class OptionalAssetChangesFragment extends BaseFragment implements ViewRefreshInterface{
    @Bind(R.id.tv_hint)
    TextView tvHint;
    @Bind(R.id.tv_condition)
    TextView tvCondition;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.iv_condition)
    ImageView ivCondition;
    @Bind(R.id.tv_time)
    TextView tvTime;
    /**
     * The three managers drive overlays: need-login over constraintLayout from initInternet,
     * no-data inside rlNodata, and need-login again over constraintLayout from onResume.
     */
    StatusViewManager statusViewManager;
    StatusViewManager noDataViewManager;
    StatusViewManager needLoginViewManager;

    @Bind(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @Bind(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * Null until the condition response arrives, and set back to null by resetRefreshData. While
     * null, changes requests carry no filter and the condition popup will not open.
     */
    OptionalChangesConditionAdapter conditionAdapter;
    /**
     * True means the next changes response replaces the list; false means it is appended as a
     * further page.
     */
    boolean isRefresh=true;
    /**
     * Zero-based page index sent with each changes request. Load-more increments it and a failed
     * load-more decrements it again.
     */
    int page=0;
    /**
     * Page size, sent as a string alongside the page number.
     */
    String size="20";
    /**
     * Timestamp of the day most recently given a header, carried across pages so that day headers
     * continue correctly. Zero means no day has been seen yet in the current list.
     */
    long lastTime =0;
    /**
     * Identifies the latest changes request; responses from earlier requests are ignored.
     */
    int changesRequestId=0;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup group, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_optionalchanges, group, false);
        ButterKnife.bind(this, view);
        statusViewManager=new StatusViewManager(getContext(),constraintLayout);
        // Registered here and unregistered in onDestroyView, so upDateOptionalAsset only runs
        // while the view exists.
        EventBus.getDefault().register(this);
        noDataViewManager=new StatusViewManager(getContext(),rlNodata);
        needLoginViewManager=new StatusViewManager(getContext(),constraintLayout);

        initOnNext();
        initView();
        initInternet();
        return view;
    }

    /**
     * Configures the refresh layout and the list. The adapter created here is the only one the
     * changes handler ever reads or writes.
     */
    private void initView(){
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60f);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60f);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(true);//是否启用列表惯性滑动到底部时自动加载更多
        smartRefreshLayout.setEnablePureScrollMode(false);//是否启用纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者内容
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者内容
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）

        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        // A no-op multi-purpose listener; the refresh and load-more callbacks are set separately
        // below.
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        //设置刷新监听
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A pull-down restarts from page 0 and clears lastTime so that day grouping begins
                // afresh.
                isRefresh=true;
                page=0;
                lastTime=0;
                getOptionalChanges();
                // The delay of 7000 caps how long the header animation may run; a response or
                // error ends it sooner through finishRefresh() in the handler.
                smartRefreshLayout.finishRefresh(7000);
            }
        });

        //设置加载更多监听
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh=false;
                // The page is advanced before the request; onError steps it back so the same page
                // is asked for again next time.
                page++;
                getOptionalChanges();
                // A response that carries no list does not finish load-more, so in that case this
                // delayed call is what ends the footer animation.
                smartRefreshLayout.finishLoadMore(7000);
            }
        });
        LinearLayoutManager  linearLayoutManager=new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        OptionalChangesAdapter adapter=new OptionalChangesAdapter(getContext());

        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager manager =  recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    // Despite its name, the variable holds the first visible position. The header
                    // time follows the row at the top of the screen, and day-header rows carry a
                    // timestamp too.
                    int lastVisibleItem = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                    if(lastVisibleItem>=0){
                        tvTime.setText(TimeUtils.formatDateZh(((OptionalChangesAdapter)recyclerView.getAdapter()).getDataList().get(lastVisibleItem).getTimestamp()));
                    }

                }

            }

        });

    }
    /**
     * When logged out, this shows the login overlay and sends no requests. Otherwise it resets
     * paging, drops the condition adapter and fetches both lists. Because conditionAdapter is null
     * at that point, the first changes request is unfiltered.
     */
    public  void initInternet(){
        if(!UserLoginData.getInstance().isLogin()){
            statusViewManager.showNeedLoginView(getContext());
            return;
        }else{
            statusViewManager.hideNeedLoginView();
        }
        resetRefreshData();
        getOptionalChangesCondition();
        getOptionalChanges();
    }

    /**
     * Its response builds a fresh conditionAdapter and hint text through
     * getOptionalChangesConditionOnNext.
     */
    public void getOptionalChangesCondition(){
        BlockccSubscriber subscriber=new BlockccSubscriber(getOptionalChangesConditionOnNext);
        HttpMethodsBlockCC.getInstance().getOptionalChangesCondition(subscriber);
    }


    public void getOptionalChanges(){
        // Builds a comma-terminated list of the selected condition types; selecting types A and B
        // gives "A,B,". The list is empty when no adapter exists or nothing is selected.
        String conditions="";
        if(!Utils.isNull(conditionAdapter)){
            for(OptionalChangesConditionAdapterData data:conditionAdapter.getDataList()){
                if(data.isSelect()){
                    conditions=conditions+data.getType()+",";
                }
            }
        }

        // Besides the request-id check, recyclerView is checked for null because unbind clears it
        // when the view is destroyed while a request is still running.
        final int requestId=++changesRequestId;
        final SubscriberOnNextListener target=getOptionalChangesOnNext;
        BlockccSubscriber subscriber=new BlockccSubscriber(new SubscriberOnNextListener<HttpResponse<OptionalChangesData>>() {
            @Override
            public void onNext(HttpResponse<OptionalChangesData> response) {
                if(requestId==changesRequestId&&recyclerView!=null){
                    target.onNext(response);
                }
            }

            @Override
            public void onError(Throwable e) {
                if(requestId==changesRequestId&&recyclerView!=null){
                    target.onError(e);
                }
            }
        });
        // page and size go out as strings, and the login token is read at send time.
        HttpMethodsBlockCC.getInstance().getOptionalAssetChanges(subscriber,conditions,page+"",size,UserLoginData.getInstance().getToken());
    }
    private SubscriberOnNextListener getOptionalChangesOnNext;
    private SubscriberOnNextListener getOptionalChangesConditionOnNext;
    /**
     * Builds the two response handlers once; getOptionalChanges wraps the changes handler for each
     * request.
     */
    private void initOnNext(){
        getOptionalChangesConditionOnNext=new SubscriberOnNextListener<HttpResponse<OptionalChangesConditionData>>() {
            @Override
            public void onNext(HttpResponse<OptionalChangesConditionData> response) {
                // A null tvHint means the view was unbound before the response arrived, so the
                // result is dropped.
                if(tvHint==null){
                    return;
                }
                if(Utils.isNull(response.getData())||Utils.isNull(response.getData().getList())){
                    return;
                }
                List<OptionalChangesConditionAdapterData>list=new ArrayList<>();
                for(OptionalChangesConditionData.ListBean bean:response.getData().getList()){
                    OptionalChangesConditionAdapterData data=new OptionalChangesConditionAdapterData();
                    data.setName(bean.getName());
                    data.setType(bean.getType());
                    list.add(data);
                }
                // A new adapter replaces any earlier one on each condition response, so selections
                // made before a reload are not carried over; each entry starts with whatever
                // isSelect its data object defaults to.
                conditionAdapter=new OptionalChangesConditionAdapter(getContext());
                conditionAdapter.getDataList().addAll(list);
                int count=0;
                String hint="只看";
                // The hint is the prefix literal followed by each selected name in curly quotes,
                // separated by the full-width comma; for selected names X and Y it reads
                // prefix“X”，“Y”.
                for(OptionalChangesConditionAdapterData data:conditionAdapter.getDataList()){
                    if(data.isSelect()){
                        if(count>0){
                            hint=hint+"，";
                        }
                        hint=hint+"“"+data.getName()+"”";
                        count++;
                    }
                }

                // With nothing selected the hint is empty rather than showing the bare prefix.
                if(count==0){
                    hint="";
                }
                tvHint.setText(hint);
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        getOptionalChangesOnNext=new SubscriberOnNextListener<HttpResponse<OptionalChangesData>>() {
            @Override
            public void onNext( HttpResponse<OptionalChangesData> response) {
                // No list in the response: a refresh empties the rows and shows the no-data view,
                // while a load-more changes nothing and leaves page advanced.
                if(Utils.isNull(response.getData())||Utils.isNull(response.getData().getList())){
                    if(isRefresh){
                        smartRefreshLayout.finishRefresh();
                        ((OptionalChangesAdapter)recyclerView.getAdapter()).getDataList().clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        noDataViewManager.showNoDataWithoutButtonView(getContext());
                    }


                }else{
                    List<OptionalChangesAdapterData>list=new ArrayList<>();
                    if(isRefresh){
                        // Only a refresh resets lastTime. On load-more it keeps the last day of
                        // the previous page, so a new header is added only if the new page starts
                        // on a different day.
                        lastTime =0;
                    }
                    for(OptionalChangesData.ListBean bean:response.getData().getList()){
                        // Events are skipped when they lack a coin, or when their type's required
                        // fields are missing: amount and price for ADDRESS_ALERT, price and price
                        // unit for the two price types.
                        if(Utils.isNull(bean.getCoin_id())){
                            continue;
                        }
                        if(bean.getType().equals("ADDRESS_ALERT")&&(Utils.isNull( bean.getAmount())||Utils.isNull( bean.getPrice()))){
                            continue;
                        }
                        if((bean.getType().equals("COIN_PRICE_DECLINE")||bean.getType().equals("COIN_PRICE_RISE"))&&(Utils.isNull( bean.getPrice())||Utils.isNull(bean.getPrice_unit()))){
                            continue;
                        }
                        // The first kept event gets no header row; its day goes into tvTime
                        // instead. Each later event whose day differs from lastTime is preceded by
                        // a view-type-0 header row, and lastTime moves to that event. For example,
                        // events on days D, D and D-1 yield row, row, header D-1, row.
                        if(lastTime ==0){
                            tvTime.setText(TimeUtils.formatDateZh(bean.getTimestamp()));
                            lastTime =bean.getTimestamp();
                            Log.e("lasttime",String.valueOf(bean.getTimestamp()));
                        }else {
                            if(!TimeUtils.isSameDay(bean.getTimestamp(), lastTime)){

                                Log.e("lasttime 1",String.valueOf(lastTime)+TimeUtils.formatDateZh(lastTime));
                                Log.e("lasttime 2",String.valueOf(bean.getTimestamp())+TimeUtils.formatDateZh(bean.getTimestamp()));
                                OptionalChangesAdapterData data=new OptionalChangesAdapterData();
                                data.setViewHoldertype(0);
                                data.setTime(TimeUtils.formatDateZh(bean.getTimestamp()));
                                data.setTimestamp(bean.getTimestamp());
                                lastTime =bean.getTimestamp();
                                list.add(data);
                            }
                        }

                        // View type 1 is the event row itself, timed by hour and minute, with the
                        // coin symbol as its name and the event's name as its type.
                        OptionalChangesAdapterData data=new OptionalChangesAdapterData();
                        data.setViewHoldertype(1);
                        data.setTimestamp(bean.getTimestamp());
                        data.setTime(TimeUtils.timestampHMDate(bean.getTimestamp()));
                        data.setName(bean.getCoin_id().getSymbol());
                        data.setType(bean.getName());
                        SpannableString content=null;
                        SpannableString subContent=null;
                        if(bean.getType().equals("ADDRESS_ALERT")){

                            if(Utils.isNull(bean.getAmount())||Utils.isNull(bean.getPrice())){
                                continue;
                            }
                            // The amount is shown to precision 6 followed by the coin symbol, in
                            // bold main text color.
                            content=new SpannableString(Utils.toPrecision(bean.getAmount(),6)+" "+ bean.getCoin_id().getSymbol());
                            content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextMainColor)),0,content.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            content.setSpan(new StyleSpan(Typeface.BOLD),0,content.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            // The sub-line is the approximate USD value of amount times price,
                            // formatted through formatUintAutoForTarget into a value part and a
                            // unit part.
                            String[]value= Utils.formatUintAutoForTarget(String.valueOf(bean.getAmount()*bean.getPrice()),"USD","USD");
                            subContent=new SpannableString("≈ "+value[0]+value[1]);
                            subContent.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextSecondaryColor)),0,subContent.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            Bitmap b = BitmapFactory.decodeResource(getContext().getResources(), RateUtils.greyRate("USD"));
                            b= BitmapUtils.changeBitmapDpSize(getContext(),b,15,15);
                            // The span covers index 1 to 2, the space after the approximate sign,
                            // so a 15 by 15 dp USD icon replaces that space.
                            subContent.setSpan(new CenterImageSpan(getContext(),b, 2),1,2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);



                        }else if(bean.getType().equals("EXCHANGE_ADDRESS_CHARGE")||bean.getType().equals("EXCHANGE_ADDRESS_WITHDRAW")){
                            content=new SpannableString(Utils.toPrecision(bean.getAmount(),6)+" "+ bean.getCoin_id().getSymbol());
                            content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextMainColor)),0,content.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            content.setSpan(new StyleSpan(Typeface.BOLD),0,content.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            // The sub-line is the deposit or the transfer-out string, depending on
                            // the type, followed by the alias from the event.
                            if(bean.getType().equals("EXCHANGE_ADDRESS_CHARGE")){
                                subContent=new SpannableString(getResources().getString(R.string.Deposit_in)+bean.getAlias());
                            }else{
                                subContent=new SpannableString(getResources().getString(R.string.Turn_out)+bean.getAlias());
                            }

                            subContent.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextSecondaryColor)),0,subContent.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }else if(bean.getType().equals("COIN_PRICE_DECLINE")||bean.getType().equals("COIN_PRICE_RISE")){
                            if(Utils.isNull(bean.getPrice())||Utils.isNull(bean.getPrice_unit())){
                                continue;
                            }
                            // Price events are marked as coming from the all_internet source
                            // string.
                            data.setFrom(getResources().getString(R.string.all_internet));
                            // The leading space is a placeholder that the icon span over index 0
                            // to 1 below replaces with the price unit's icon.
                            content=new SpannableString(" "+ Utils.toPrecision(bean.getPrice(),6));
                            content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextMainColor)),0,content.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            content.setSpan(new StyleSpan(Typeface.BOLD),0,content.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            Bitmap b = BitmapFactory.decodeResource(getContext().getResources(), RateUtils.blackRate(bean.getPrice_unit()));
                            b= BitmapUtils.changeBitmapDpSize(getContext(),b,15,15);
                            content.setSpan(new CenterImageSpan(getContext(),b, 2),0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);



                        }else if((bean.getType().equals("DRASTIC_CHANGE_RISE")||bean.getType().equals("DRASTIC_CHANGE_DECLINE")||bean.getType().equals("REBOUND")||bean.getType().equals("PLUNGE")||bean.getType().equals("RAPID_CHANGE_RISE")||bean.getType().equals("RAPID_CHANGE_DECLINE"))&&!Utils.isNull(bean.getChange_percent())){
                            // Only a strictly positive percent gets a "+" sign, the rate-up color
                            // and the increase suffix. Zero and negative values take the rate-down
                            // color and the decline suffix; the sub-line is change_unit followed
                            // by that suffix.
                            if(Double.valueOf(bean.getChange_percent())>0){
                                content=new SpannableString("+"+Utils.toPrecision(Double.valueOf(bean.getChange_percent()),4)+"%");
                                content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemRateUpColor)),0,content.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                subContent=new SpannableString(bean.getChange_unit()+getResources().getString(R.string.amountofincrease)) ;
                            }else{
                                content=new SpannableString(Utils.toPrecision(Double.valueOf(bean.getChange_percent()),4)+"%");
                                content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemRateDownColor)),0,content.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                                subContent=new SpannableString(bean.getChange_unit()+getResources().getString(R.string.Decline)) ;
                            }
                            content.setSpan(new StyleSpan(Typeface.BOLD),0,content.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            subContent.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextSecondaryColor)),0,subContent.length(),Spannable.SPAN_INCLUSIVE_EXCLUSIVE);



                        }
                        // Types matched by no branch, or change types with no percent, get empty
                        // content and a null sub-line, but are still added as rows.
                        if(Utils.isNull(content)){
                            content=new SpannableString("");
                        }

                        data.setContent(content);
                        data.setSubContent(subContent);

                        list.add(data);
                    }

                    if(isRefresh) {
                        smartRefreshLayout.finishRefresh();
                        ((OptionalChangesAdapter)recyclerView.getAdapter()).getDataList().clear();
                        ((OptionalChangesAdapter)recyclerView.getAdapter()).getDataList().addAll(list);
                        // A refresh replaces all rows and redraws the whole list.
                        recyclerView.getAdapter().notifyDataSetChanged();


                    }else {

                        smartRefreshLayout.finishLoadMore();
                        ((OptionalChangesAdapter)recyclerView.getAdapter()).getDataList().addAll(list);
                        // Load-more appends and announces only the new range, starting at the old
                        // size. With 40 rows and 25 new ones, 25 rows are inserted from position
                        // 40.
                        recyclerView.getAdapter().notifyItemRangeInserted(((OptionalChangesAdapter)recyclerView.getAdapter()).getDataList().size()-list.size(),list.size());

                    }
                    // Any response with a list hides the no-data view, even when filtering leaves
                    // no rows.
                    noDataViewManager.hideView();
                }
            }

            @Override
            public void onError(Throwable e) {
                if(isRefresh){
                    smartRefreshLayout.finishRefresh();
                }else{
                    // Undoes the page++ from the load-more listener, so the failed page is
                    // requested again on the next load-more.
                    page--;
                    smartRefreshLayout.finishLoadMore();
                }
            }
        };
    }
    /**
     * Called when the condition popup closes, so conditionAdapter is non-null here. It rebuilds
     * the hint the same way the condition handler does, then reloads from page 0 with the new
     * selection.
     */
    public void upDateHint(){
        String hint="只看";
        int count=0;
        for(OptionalChangesConditionAdapterData data:conditionAdapter.getDataList()){
            if(data.isSelect()){
                if(count>0){
                    hint=hint+"，";
                }
                hint=hint+"“"+data.getName()+"”";
                count++;
            }
        }
        if(count==0){
            hint="";
        }
        tvHint.setText(hint);
        lastTime =0;
        isRefresh=true;
        page=0;
        getOptionalChanges();
    }
    /**
     * Nulling conditionAdapter makes the next changes request unfiltered until the condition
     * response builds a new adapter.
     */
    public void resetRefreshData(){
        isRefresh=true;
        page=0;
        lastTime =0;
        conditionAdapter=null;
    }
    @Override
    public void onResume() {
        super.onResume();
        if(!UserLoginData.getInstance().isLogin()){
            needLoginViewManager.showNeedLoginView(getContext());
           return;
        }else{
            needLoginViewManager.hideNeedLoginView();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The scroll listener is cleared before unbinding, because it reads the recyclerView and
        // tvTime fields.
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.iv_condition, R.id.tv_condition, R.id.tv_hint})
    public void onViewClicked(View view) {
        // tv_hint is routed here by its click binding but matches no case, so clicking it does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_condition:
            case R.id.tv_condition:
                //初始化弹窗

                if(Utils.isNull(conditionAdapter)){
                    return;
                }
                DisplayMetrics metric = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
                 int width = metric.widthPixels;     // 屏幕宽度（像素）
                 int height = metric.heightPixels;
                  // Width -1 equals ViewGroup.LayoutParams.MATCH_PARENT. The height is the
                  // container height minus the condition label height plus 51 dp.
                  CommonPopupWindow commonPopupWindow=new CommonPopupWindow(getContext(),R.layout.app_popupwindow_optionalchangescondition,-1, constraintLayout.getHeight()-tvCondition.getHeight()+SystemUtils.dip2px(getContext(),51), 1.0f) {
                      @Override
                      protected void initView() {
                          View view=getContentView();
                          RecyclerView recyclerView=(RecyclerView) view.findViewById(R.id.rv_condition);
                          // The grid shares conditionAdapter with the fragment, so a selection
                          // made in the popup changes the data getOptionalChanges reads.
                          recyclerView.setLayoutManager(new GridLayoutManager(OptionalAssetChangesFragment.this.getContext(),4));
                          recyclerView.setAdapter(conditionAdapter);
                          //点击内容区域，取消弹窗
                          view.setOnClickListener(new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                  getPopupWindow().dismiss();
                              }
                          });
                      }
                       @Override
                       protected void initEvent() {

                       }
                };

                CommonPopupWindow.LayoutGravity layoutGravity=new CommonPopupWindow.LayoutGravity(129);
                layoutGravity.setHoriGravity(Gravity.CENTER_VERTICAL);
                layoutGravity.setVertGravity(128);
                commonPopupWindow.showBashOfAnchor(tvCondition, layoutGravity,0,0);
                // Closing the popup by any route refreshes the hint and refetches page 0 with the
                // current selection.
                commonPopupWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        upDateHint();
                    }
                });

                break;

        }
    }
    /**
     * Runs on the main thread and redoes the full load, including a fresh condition list, which
     * drops the current selections.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void upDateOptionalAsset(OptionalAssetMessageEvent event){
        page=0;
        isRefresh=true;
        initInternet();
    }

    @Override
    public void refresh() {
        // Scrolls to the top first so the pull-down header can show; autoRefresh then triggers the
        // onRefresh listener set in initView.
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
