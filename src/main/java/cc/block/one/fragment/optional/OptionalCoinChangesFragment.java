/*
 * Shows a paged, day-grouped list of a logged-in user's coin change events, filtered by condition
 * types that the user picks in a popup. onCreateView binds the views, builds the two response
 * listeners and then starts two requests: one for the condition list and one for the first page of
 * events. Pull-to-refresh, load-more, the condition popup's dismissal and refresh() all set the
 * shared fields isRefresh, page and lastTime, then call getOptionalChanges. The response handler
 * reads those fields again when building rows, either replacing the adapter's list or appending to
 * it. conditionAdapter is shared between the popup grid, the request filter and the hint text.
 */
package cc.block.one.fragment.optional;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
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

import static android.graphics.Typeface.BOLD;

//自选页面的币种变动tab
public class OptionalCoinChangesFragment extends BaseFragment implements ViewRefreshInterface {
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
    @Bind(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @Bind(R.id.rl_nodata)
    RelativeLayout rlNodata;
    /**
     * Both listeners are created in initOnNext, and every request wraps one of them in a
     * BlockccSubscriber, so initOnNext must run before the first request.
     */
    private SubscriberOnNextListener getOptionalChangesConditionOnNext,getOptionalChangesOnNext;
    /**
     * Null until the condition response arrives, and reset to null by resetRefreshData. While it
     * is null, requests carry no type filter and the condition popup does not open.
     */
    OptionalChangesConditionAdapter conditionAdapter;
    /**
     * Attached to rlNodata; it shows the no-data view only when a refresh returns no data or list.
     */
    StatusViewManager noDataViewManager;
    /**
     * Attached to the whole constraintLayout; it shows or hides the need-login view.
     * getOptionalChanges also uses its nullness to detect that onCreateView has not run yet.
     */
    StatusViewManager needLoginViewManager;
    /**
     * True means the next response replaces the list; false means it appends. onError uses it to
     * decide whether to roll page back.
     */
    boolean isRefresh=true;
    /**
     * Zero-based page index, sent as a string. Load-more increments it before requesting, and
     * onError on a load-more decrements it so a retry asks for the same page.
     */
    int page=0;
    String size="20";
    /**
     * Timestamp of the most recent row whose day was recorded, or 0 when none yet. Because it
     * carries over between pages, a page that starts on the same day as the previous one gets no
     * duplicate date header.
     */
    long lastTime=0l;
    int Request_UUID=0;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding comes first because both StatusViewManagers take bound views. initOnNext must
        // come before initInternet, which issues requests using the listeners it creates.
        View root = inflater.inflate(R.layout.app_fragment_optionalchanges, container, false);
        ButterKnife.bind(OptionalCoinChangesFragment.this, root);
        noDataViewManager = new StatusViewManager(getContext(), rlNodata);
        needLoginViewManager =new StatusViewManager(getContext(), constraintLayout);
        initOnNext();
        initView();
        initInternet();
        return root;
    }

    private void initView() {
        // 配置SmartRefreshLayout
        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);//Header标准高度（显示下拉高度>=标准高度 触发刷新）
        smartRefreshLayout.setFooterHeight(60);//Footer标准高度（显示上拉高度>=标准高度 触发加载）
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnableAutoLoadMore(true);//是否在列表滚动到底部时自动加载更多
        smartRefreshLayout.setEnablePureScrollMode(false);//是否开启纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动
        smartRefreshLayout.setEnableOverScrollBounce(true);//是否启用越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成时滚动列表显示新的内容
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//是否下拉Header的时候向下平移列表或者Content
        smartRefreshLayout.setEnableFooterTranslationContent(true);//是否上拉Footer的时候向上平移列表或者Content
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);//是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);//是否在全部加载结束之后Footer跟随内容
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动（仿苹果效果）
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//是否在刷新完成时滚动列表显示新的内容
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止列表的操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止列表的操作
        //下拉刷新回调接口
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        // A pull restarts from page 0 and clears lastTime, so the first row's day goes to tvTime
        // instead of becoming a header row.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh=true;
                page=0;
                lastTime=0l;
                getOptionalChanges();
                // The header closes after 7000 ms unless onNext ends it first. onError does not
                // end a refresh, so this timer is the only close on failure.
                smartRefreshLayout.finishRefresh(7000);
            }
        });
        //上拉加载的接口回调
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            // isRefresh must be false before the request so the response appends rather than
            // replaces.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh=false;
                page++;
                getOptionalChanges();
                // Same 7000 ms limit for the footer, since the response and error handlers are the
                // only other places that end loading.
                smartRefreshLayout.finishLoadMore(7000);
            }
        });
        // The scroll listener below only updates tvTime when the layout manager is a
        // LinearLayoutManager.
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(manager);
        // The adapter starts empty; the response handler casts getAdapter() to
        // OptionalChangesAdapter and edits its data list directly.
        recyclerView.setAdapter(new OptionalChangesAdapter(getContext()));
        // When scrolling changes state, tvTime shows the date of the first visible row, whether
        // that row is a header or an event, so the top date tracks the scroll position.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if(layoutManager instanceof LinearLayoutManager){
                    int position = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns a negative value when the list is
                    // empty, so nothing is read then.
                    if(position>=0){
                        OptionalChangesAdapter adapter=(OptionalChangesAdapter)recyclerView.getAdapter();
                        tvTime.setText(TimeUtils.formatDateZh((long)adapter.getDataList().get(position).getTimestamp()));
                    }
                }
            }
        });
    }

    /**
     * resetRefreshData nulls conditionAdapter before both requests start. The first events request
     * therefore goes out with an empty type filter, whatever the condition response later returns.
     */
    public void initInternet() {
        resetRefreshData();
        getOptionalChangesCondition();
        getOptionalChanges();
    }

    //获取自选页面的条件
    public void getOptionalChangesCondition() {
        BlockccSubscriber lineChartSubscriber = new BlockccSubscriber(getOptionalChangesConditionOnNext);
        HttpMethodsBlockCC.getInstance().getOptionalChangesCondition(lineChartSubscriber);
    }

    //获取自选页面动态信息
    public void getOptionalChanges() {
        // Nothing is requested while logged out. onResume shows the need-login view in that case.
        if(!UserLoginData.getInstance().isLogin()){
            return;
        }
        if(Utils.isNull(needLoginViewManager)){
            return;
        }
        needLoginViewManager.hideView();
        String type = "";
        // Joins the selected types, each followed by a comma. For example, selected A and B give
        // "A,B,", and no selection gives "".
        if(!Utils.isNull(conditionAdapter)) {
            for (OptionalChangesConditionAdapterData data : conditionAdapter.getDataList()) {
                if (data.isSelect()) {
                    type = type + data.getType() + ",";
                }
            }
        }
        BlockccSubscriber lineChartSubscriber = new BlockccSubscriber(getOptionalChangesOnNext);
        HttpMethodsBlockCC.getInstance().getOptionalChanges(lineChartSubscriber,type,page+"",size, UserLoginData.getInstance().getToken());
    }

    private void initOnNext() {
        getOptionalChangesConditionOnNext=new SubscriberOnNextListener<HttpResponse<OptionalChangesConditionData>>() {
            @Override
            public void onNext(HttpResponse<OptionalChangesConditionData> optionalChangesConditionDataHttpResponse) {
                // tvHint is nulled by unbind, so a response that arrives after the view is
                // destroyed is ignored.
                if(tvHint==null){
                    return;
                }
                if(!Utils.isNull( optionalChangesConditionDataHttpResponse.getData())&&!Utils.isNull( optionalChangesConditionDataHttpResponse.getData().getList())){
                  // Each condition becomes adapter data with only name and type set; its selected
                  // flag keeps the data class's default.
                  List<OptionalChangesConditionAdapterData> list=new ArrayList<OptionalChangesConditionAdapterData>();
                  for(OptionalChangesConditionData.ListBean bean:optionalChangesConditionDataHttpResponse.getData().getList()){
                      OptionalChangesConditionAdapterData data=new OptionalChangesConditionAdapterData();
                      data.setName(bean.getName());
                      data.setType(bean.getType());
                      list.add(data);
                  }
                    // A new adapter replaces any earlier one, so selections made in an earlier
                    // popup are not carried over.
                    conditionAdapter=new OptionalChangesConditionAdapter(getContext());
                    conditionAdapter.getDataList().addAll(list);
                    int count=0;
                    // The hint is "只看" followed by each selected name in curly quotes, separated
                    // by a full-width comma. Two selected names X and Y give 只看“X”，“Y”, and no
                    // selection gives an empty hint.
                    String hint="只看";
                    for(OptionalChangesConditionAdapterData data:conditionAdapter.getDataList()){
                        if(data.isSelect()){
                            String c="";
                            if(count>0){
                                c="，";
                            }
                            c=c+"“"+data.getName()+"”";
                            count++;
                            hint=hint+c;
                        }
                    }
                    if(count==0){
                        hint="";
                    }
                    tvHint.setText(hint);
                }
            }

            // On failure the hint stays as it was and conditionAdapter stays null, so the
            // condition popup will not open.
            @Override
            public void onError(Throwable e) {

            }
        };
        getOptionalChangesOnNext=new SubscriberOnNextListener<HttpResponse<OptionalChangesData>>() {
            @Override
            public void onNext(HttpResponse<OptionalChangesData> optionalChangesDataHttpResponse) {
                // recyclerView is nulled by unbind, so a late response after the view is destroyed
                // is dropped.
                if(recyclerView==null){
                    return;
                }
                if(!Utils.isNull( optionalChangesDataHttpResponse.getData())&&!Utils.isNull( optionalChangesDataHttpResponse.getData().getList())){
                    List<OptionalChangesAdapterData> list=new ArrayList<OptionalChangesAdapterData>();
                    // A refresh starts the day tracking over, so the first kept row sets tvTime
                    // rather than adding a header.
                    if (isRefresh){
                        lastTime=0l;
                    }
                    for(OptionalChangesData.ListBean bean:optionalChangesDataHttpResponse.getData().getList()){
                        // These skips happen before the date step, so a dropped event never moves
                        // lastTime or adds a header row.
                        if(Utils.isNull(bean.getCoin_id())){
                            continue;
                        }
                        if(bean.getType().equals("ADDRESS_ALERT")&&(Utils.isNull( bean.getAmount())||Utils.isNull( bean.getPrice()))){
                            continue;
                        }
                        if((bean.getType().equals("COIN_PRICE_DECLINE")||bean.getType().equals("COIN_PRICE_RISE"))&&(Utils.isNull( bean.getPrice())||Utils.isNull(bean.getPrice_unit()))){
                            continue;
                        }
                        // The first kept row of a refresh only updates tvTime; no header row is
                        // added for its day.
                        if (lastTime==0l){
                            tvTime.setText(TimeUtils.formatDateZh(bean.getTimestamp()));
                            lastTime=bean.getTimestamp();
                            Log.e("lasttime",String.valueOf(bean.getTimestamp()));
                        }else if(!TimeUtils.isSameDay(bean.getTimestamp(),lastTime)){
                            Log.e("lasttime 1",String.valueOf(lastTime)+TimeUtils.formatDateZh(lastTime));
                            Log.e("lasttime 2",String.valueOf(bean.getTimestamp())+TimeUtils.formatDateZh(bean.getTimestamp()));
                            OptionalChangesAdapterData textData=new OptionalChangesAdapterData();
                            textData.setViewHoldertype(0);
                            textData.setTime(TimeUtils.formatDateZh(bean.getTimestamp()));
                            textData.setTimestamp(bean.getTimestamp());
                            lastTime=bean.getTimestamp();
                            list.add(textData);
                        }
                        // Event rows use view type 1 and carry their own formatted time alongside
                        // the raw timestamp that the scroll listener reads.
                        OptionalChangesAdapterData data=new OptionalChangesAdapterData();
                        data.setViewHoldertype(1);
                        data.setTimestamp(bean.getTimestamp());
                        data.setTime(TimeUtils.timestampHMDate(bean.getTimestamp()));
                        data.setName(bean.getCoin_id().getSymbol());
                        data.setType(bean.getName());
                        SpannableString content=null;
                        SpannableString subContent=null;
                        if(bean.getType().equals("ADDRESS_ALERT")){
                            if(Utils.isNull( bean.getAmount())||Utils.isNull( bean.getPrice())){
                                continue;
                            }
                            // Amount is rounded to 6 places. The sub-line is "≈ " followed by the
                            // USD value of amount × price, split into number and unit by
                            // formatUintAutoForTarget.
                            content = new SpannableString(Utils.toPrecision(bean.getAmount(),6) + " " + bean.getCoin_id().getSymbol());
                            content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextMainColor)), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            content.setSpan(new StyleSpan(BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            subContent=new SpannableString("≈ "+Utils.formatUintAutoForTarget(String.valueOf(bean.getAmount()*bean.getPrice()),"USD","USD")[0]+Utils.formatUintAutoForTarget(String.valueOf(bean.getAmount()*bean.getPrice()),"USD","USD")[1]);
                            subContent.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextSecondaryColor)), 0, subContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            Bitmap b = BitmapFactory.decodeResource(getContext().getResources(), RateUtils.greyRate("USD"));
                            Bitmap bitmap = BitmapUtils.changeBitmapDpSize(getContext(), b, 15, 15);
                            // The span over index 1 to 2 covers the space after "≈", drawing a 15
                            // dp USD icon there.
                            subContent.setSpan(new CenterImageSpan(getContext(), bitmap, 2), 1, 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        else if(bean.getType().equals("EXCHANGE_ADDRESS_CHARGE")||bean.getType().equals("EXCHANGE_ADDRESS_WITHDRAW")){
                            content = new SpannableString(Utils.toPrecision(bean.getAmount(),6) + " " + bean.getCoin_id().getSymbol());
                            content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextMainColor)), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            content.setSpan(new StyleSpan(BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            if(bean.getType().equals("EXCHANGE_ADDRESS_CHARGE")){
                                // The sub-line is the deposit or withdraw label followed by the
                                // alias; the branch is chosen by type.
                                subContent=new SpannableString(getResources().getString(R.string.Deposit_in)+bean.getAlias());
                            }else {
                                subContent=new SpannableString(getResources().getString(R.string.Turn_out)+bean.getAlias());
                            }
                            subContent.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(), R.attr.ItemTextSecondaryColor)), 0, subContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        else if(bean.getType().equals("COIN_PRICE_DECLINE")||bean.getType().equals("COIN_PRICE_RISE")){
                            if(Utils.isNull( bean.getPrice())||Utils.isNull(bean.getPrice_unit())){
                                continue;
                            }
                            data.setFrom(getResources().getString(R.string.all_internet));
                            // The leading space is a placeholder: the span over index 0 to 1 below
                            // draws a 15 dp icon for price_unit there.
                            content=new SpannableString(" "+Utils.toPrecision(bean.getPrice(),6));
                            content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextMainColor)), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                            content.setSpan(new StyleSpan(BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            Bitmap b = BitmapFactory.decodeResource(getContext().getResources(), RateUtils.blackRate(bean.getPrice_unit()));
                            Bitmap bitmap = BitmapUtils.changeBitmapDpSize(getContext(), b, 15, 15);
                            content.setSpan(new CenterImageSpan(getContext(), bitmap, 2), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }else if((bean.getType().equals("DRASTIC_CHANGE_RISE")||bean.getType().equals("DRASTIC_CHANGE_DECLINE")||bean.getType().equals("REBOUND")||bean.getType().equals("PLUNGE")||bean.getType().equals("RAPID_CHANGE_RISE")||bean.getType().equals("RAPID_CHANGE_DECLINE"))&&!Utils.isNull(bean.getChange_percent())){
                            // Only a strictly positive percent gets a "+" sign and the up color. A
                            // zero or negative percent takes the decline branch with the down
                            // color.
                            if(Double.valueOf(bean.getChange_percent())>0){
                                content=new SpannableString("+"+Utils.toPrecision(Double.valueOf(bean.getChange_percent()),4)+"%");
                                content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemRateUpColor)), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                subContent=new SpannableString(bean.getChange_unit()+getResources().getString(R.string.amountofincrease));
                            }else {
                                content=new SpannableString(Utils.toPrecision(Double.valueOf(bean.getChange_percent()),4)+"%");
                                content.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemRateDownColor)), 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                subContent=new SpannableString(bean.getChange_unit()+getResources().getString(R.string.Decline));
                            }
                            content.setSpan(new StyleSpan(BOLD), 0, content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                            subContent.setSpan(new ForegroundColorSpan(AttrUtils.getValue(getContext(),R.attr.ItemTextSecondaryColor)), 0, subContent.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                        // Types matching no branch, or change types with a null change_percent,
                        // still add a row, with empty content and a null sub-line.
                        if(Utils.isNull(content)){
                            content=new SpannableString("");
                        }
                        data.setContent(content);
                        data.setSubContent(subContent);
                        list.add(data);
                    }
                    // finishRefresh ends the 7000 ms header timer early. The adapter list is
                    // replaced and the whole list redrawn. If every event was filtered out, the
                    // list ends up empty while the no-data view stays hidden.
                    if(isRefresh){
                        smartRefreshLayout.finishRefresh();
                        ((OptionalChangesAdapter) recyclerView.getAdapter()).getDataList().clear();
                        ((OptionalChangesAdapter) recyclerView.getAdapter()).getDataList().addAll(list);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    }else {
                        smartRefreshLayout.finishLoadMore();
                        ((OptionalChangesAdapter) recyclerView.getAdapter()).getDataList().addAll(list);
                        // The insert starts at the old size. For example, with 25 rows and 20
                        // added, the range is 25 to 44.
                        recyclerView.getAdapter().notifyItemRangeInserted(((OptionalChangesAdapter) recyclerView.getAdapter()).getDataList().size() - list.size(), list.size());
                    }
                    noDataViewManager.hideView();
                }else {
                    // With no data on a load-more, nothing changes, and the footer closes only
                    // when the 7000 ms timer runs out.
                    if(isRefresh) {
                        smartRefreshLayout.finishRefresh();
                        ((OptionalChangesAdapter) recyclerView.getAdapter()).getDataList().clear();
                        recyclerView.getAdapter().notifyDataSetChanged();
                        noDataViewManager.showNoDataWithoutButtonView(getContext());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed load-more rolls back the page increment and closes the footer as
                // failed. smartRefreshLayout is null-checked because the error can arrive after
                // unbind.
                if(!isRefresh){
                    page--;
                    if(smartRefreshLayout!=null){
                        smartRefreshLayout.finishLoadMore(false);
                    }
                }
            }
        };
    }

    /**
     * Runs when the condition popup closes. It rebuilds the hint from the selected flags that the
     * popup's grid edited in the shared conditionAdapter, then refetches page 0 as a refresh with
     * the new filter. conditionAdapter is non-null here because the popup only opens when it
     * exists.
     */
    public void upDateHint(){
        int count=0;
        String hint="只看";
        for(OptionalChangesConditionAdapterData data:conditionAdapter.getDataList()){
            if(data.isSelect()){
                String c="";
                if(count>0){
                    c="，";
                }
                c=c+"“"+data.getName()+"”";
                count++;
                hint=hint+c;
            }
        }
        if(count==0){
            hint="";
        }
        tvHint.setText(hint);
        lastTime=0l;
        isRefresh=true;
        page=0;
        getOptionalChanges();
    }

    //重置刷新参数
    public void resetRefreshData() {
        // Besides resetting paging, dropping conditionAdapter disables the popup and the type
        // filter until new conditions arrive.
        isRefresh = true;
        page = 0;
        lastTime = 0l;
        conditionAdapter=null;
    }
    @Override
    public void onResume() {
        super.onResume();
        // needLoginViewManager is created in onCreateView, which runs before onResume.
        if (!UserLoginData.getInstance().isLogin()) {
            needLoginViewManager.showNeedLoginView(getContext());
        } else {
            needLoginViewManager.hideNeedLoginView();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The scroll listener reads tvTime, so it is removed before unbind nulls the view fields.
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.iv_condition, R.id.tv_condition, R.id.tv_hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clicks on the hint are bound but do nothing.
            case R.id.tv_hint:
                break;
            case R.id.iv_condition:
            case R.id.tv_condition:
                // The popup needs the loaded conditions; until they arrive a click does nothing.
                if(Utils.isNull(conditionAdapter)){
                    return;
                }
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                int screenWidth = dm.widthPixels;
                int screenHeight = dm.heightPixels;
                // 创建并显示popWindow
                final CommonPopupWindow popupWindow=new CommonPopupWindow(getContext(), R.layout.app_popupwindow_optionalchangescondition,ViewGroup.LayoutParams.MATCH_PARENT, constraintLayout.getHeight() - tvCondition.getHeight() + SystemUtils.dip2px(getContext(),51),1.0f) {
                    @Override
                    protected void initView() {
                        View view = getContentView();
                        RecyclerView recyclerView=view.findViewById(R.id.rv_condition);
                        // The grid shows the fragment's own conditionAdapter in 4 columns, so taps
                        // in the popup change the same selections that getOptionalChanges and
                        // upDateHint read.
                        recyclerView.setLayoutManager(new GridLayoutManager(OptionalCoinChangesFragment.this.getContext(),4));
                        recyclerView.setAdapter(conditionAdapter);
                        // Tapping the popup's content view outside the grid closes it, which
                        // triggers the dismiss listener below.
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
                CommonPopupWindow.LayoutGravity layoutGravity = new CommonPopupWindow.LayoutGravity(129);
                layoutGravity.setHoriGravity(Gravity.CENTER_VERTICAL);
                layoutGravity.setVertGravity(128);
                popupWindow.showBashOfAnchor(tvCondition, layoutGravity, 0, 0);
                // Every dismissal, whether or not the selection changed, updates the hint and
                // refetches from page 0.
                popupWindow.getPopupWindow().setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        upDateHint();
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Scrolling to the top first keeps the header in view; autoRefresh then runs the same
     * onRefresh path as a manual pull.
     */
    @Override
    public void refresh() {
        recyclerView.scrollToPosition(0);
        smartRefreshLayout.autoRefresh();
    }
}
