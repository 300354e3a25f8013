/*
 * Shows one day's news items in a list that can be refreshed by pulling down and extended page by
 * page by pulling up. onCreateView binds the views, builds the request state for the current day's
 * window from midnight to 23:59:59, sets up the refresh layout and scroll listener, and creates
 * the response handler. It then calls autoRefresh, which leads to getNativeYouXunList. All steps
 * share the requestData object: refreshes reset its page, responses store the returned data bean
 * and last time, and load-more sends the stored page. Each response item becomes a display record
 * before the adapter is notified. Tapping the date or the classify icon opens a selection screen,
 * and its result moves the window to the chosen day and refreshes.
 */
package cc.block.one.fragment.youxun;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.FavoriteColumnDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.activity.youxun.NativeYouXunSelectActivity;
import cc.block.one.adapter.NativeYouXunListAdapter;
import cc.block.one.blockcc_interface.OnRefreshYouXunListListener;
import cc.block.one.data.NativeYouXunListAdapterData;
import cc.block.one.data.NativeYouXunListData;
import cc.block.one.data.NativeYouXunListRequestData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.FavoriteColumn;
import cc.block.one.entity.FavoriteColumnListBean;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.RateUtils;
import cc.block.one.tool.TimeUtils;
import cc.block.one.tool.UserDataUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;
import cc.block.one.view.StatusViewManager;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class NativeYouXunListFragment extends BaseFragment implements View.OnClickListener{


    @Bind(R.id.tv_newstime)
    TextView tvNewstime;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.iv_newsclassify)
    ImageView ivNewsclassify;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;


    /**
     * Set in initView from getContext(). The response handler uses it for category string lookups,
     * and it is also the context for the toasts.
     */
    Context mContext;
    NativeYouXunListAdapter adapter;
    /**
     * Request code for the selection screen. onActivityResult acts only when this code comes back
     * together with resultCode 1.
     */
    public static final int REQUESTCODE = 0;
    StatusViewManager statusViewManager;
    /**
     * The time shown in the header. The scroll listener compares it with the first visible item's
     * push time, down to the hour, and moves it when they differ.
     */
    Calendar calendarShow;
    /**
     * Built by responseOnNext. It has to exist before getNativeYouXunList wraps it in a
     * subscriber.
     */
    private SubscriberOnNextListener getYouXunListOnNext;
    /**
     * Shared request state: the day's calendar, the begin and end times as millisecond strings,
     * the paging bean from the last response, the selected columns, and the end-of-day time passed
     * to the selection screen.
     */
    NativeYouXunListRequestData requestData;
    //0,下拉 1，上拉
    int refreshType;

    /**
     * Lets code that holds ViewDataUtils reload this list. It does the same reset as a pull-down
     * (type 0, page 0, no-data count 0) and then requests.
     */
    OnRefreshYouXunListListener onRefreshYouXunListListener = new OnRefreshYouXunListListener() {
        @Override
        public void onRefresh() {
            refreshType = 0;
            requestData.getDataBean().setPage(0);
            requestData.setNoDataCount(0);
            getNativeYouXunList();
        }
    };
    @Override
    public @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        ViewDataUtils.getInstance().setOnRefreshYouXunListListener(onRefreshYouXunListListener);
        View view = inflater.inflate(R.layout.app_fragment_nativeyouxunlist, container, false);
        ButterKnife.bind(this, view);
        // initColumnAndCalendar must run before initView, because initView reads requestData's
        // calendar for the header text. responseOnNext must run before the refresh starts, so the
        // request has a handler.
        initColumnAndCalendar();
        initView();
        responseOnNext();
        // autoRefresh starts a pull-down refresh, which reaches the OnRefreshListener set in
        // initView and from there getNativeYouXunList.
        smartRefreshLayout.autoRefresh();
        // The response handler uses this manager to show and hide the no-data and no-network views
        // inside rlContent.
        statusViewManager = new StatusViewManager(inflater, rlContent);
        return view;
    }

    /**
     * Builds the first request for the current day. The hour, minute and second are set to 0 but
     * the milliseconds are not, so the begin string carries them. They are removed again when
     * getNativeYouXunList drops the last three characters before sending.
     */
    void initColumnAndCalendar() {
        Calendar calendarNow = Calendar.getInstance();
        calendarNow.set(Calendar.HOUR_OF_DAY, 0);
        calendarNow.set(Calendar.MINUTE, 0);
        calendarNow.set(Calendar.SECOND, 0);
        //时间显示，星期显示，
        calendarShow = Calendar.getInstance();
        // A separate Calendar that starts at the same midnight. The scroll listener can move it
        // without changing calendarNow.
        calendarShow.setTimeInMillis(calendarNow.getTimeInMillis());


        requestData = new NativeYouXunListRequestData(calendarNow);
        // Page 0 with a page count of 1 keeps the load-more check (page >= pageCount) false until
        // a response supplies real paging values.
        requestData.getDataBean().setPage(0);
        requestData.setNoDataCount(0);
        requestData.getDataBean().setPageCount(1);
        FavoriteColumn favoriteColumnSelect = new FavoriteColumn();
        // Sets the initial column selection. getNativeYouXunList reloads it from the DAO before
        // every request, so this value matters only until the first request.
        favoriteColumnSelect.clone(FavoriteColumnDao.getInstance().getIfonFirst());
        requestData.setFavoriteColumn(favoriteColumnSelect);
        requestData.setBeginTime(String.valueOf(calendarNow.getTimeInMillis()));
        // The end is midnight plus 86,400,000 - 1,000 = 86,399,000 ms, which is 23:59:59 of the
        // same day.
        requestData.setEndTime(String.valueOf(calendarNow.getTimeInMillis() + 24 * 3600 * 1000 -
                1000));
        // Stores the same end-of-day time as a long. onViewClicked sends it to the selection
        // screen, and onActivityResult falls back to it when no time comes back.
        requestData.setTime(calendarNow.getTimeInMillis() + 24 * 3600 * 1000 - 1000);
    }

    void initView() {
        tvNewstime.setText(getTimeString(requestData.getCalendar()));
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        List<NativeYouXunListAdapterData> listDate = new ArrayList<>();
        // The adapter starts with an empty list. The response handler fills that same list in
        // place through getListData.
        adapter = new NativeYouXunListAdapter(listDate, getActivity());
        adapter.setRecyclerView(recyclerView);
        // These event constants are given to the adapter for the tracking events of its per-item
        // actions.
        adapter.setEventAttitude(UserDataUtils.Event.YOUXINANEWSPUBLISHATTITUDES);
        adapter.setEventShare(UserDataUtils.Event.YOUXUNNEWSSHARING);
        adapter.setEventLongText(UserDataUtils.Event.YOUXUNNEWSCLICKONLONGTEXT);
        adapter.setEventOriginal(UserDataUtils.Event.YOUXUNNEWSCHECKTHEORIGINAL);
        recyclerView.setAdapter(adapter);
        mContext = this.getContext();

        smartRefreshLayout.setDragRate(0.5f);//显示下拉高度/手指真实下拉高度=阻尼效果
        smartRefreshLayout.setReboundDuration(300);//回弹动画时长（毫秒）
        smartRefreshLayout.setHeaderHeight(60);
        smartRefreshLayout.setFooterHeight(60);
        smartRefreshLayout.setEnableRefresh(true);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableLoadMore(true);//是否启用上拉加载功能
        smartRefreshLayout.setEnablePureScrollMode(false);//是否开启纯滚动模式
        smartRefreshLayout.setEnableNestedScroll(false);//是否启用嵌套滚动

        smartRefreshLayout.setEnableOverScrollBounce(true);//是否开启越界回弹
        smartRefreshLayout.setEnableScrollContentWhenLoaded(true);//是否在加载完成第一个全屏的Item
        smartRefreshLayout.setEnableHeaderTranslationContent(true);//下拉时，是否应该在Header的背后平移（探出来）
        smartRefreshLayout.setEnableFooterTranslationContent(true);//上拉时，是否应该在Footer的背后平移，设置setEnableNestedScroll/FooterFollowWhenLoadFinished=true才有效
        smartRefreshLayout.setEnableLoadMoreWhenContentNotFull(true);// 是否在列表不满一页时候开启上拉加载功能
        smartRefreshLayout.setEnableFooterFollowWhenLoadFinished(false);// 是否启用加载更多完成后Footer跟随Content滚动
        smartRefreshLayout.setEnableOverScrollDrag(false);//是否启用越界拖动
        smartRefreshLayout.setEnableScrollContentWhenRefreshed(true);//数据刷新后，是否应该平滑的改变Content的位置
        smartRefreshLayout.setDisableContentWhenRefresh(false);//是否在刷新的时候禁止内容的一切手势操作
        smartRefreshLayout.setDisableContentWhenLoading(false);//是否在加载的时候禁止内容的一切手势操作
        smartRefreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        // Pull-up sets type 1 without resetting the page, so the request uses the page stored from
        // the last response's data bean.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                refreshType = 1;
                getNativeYouXunList();
            }
        });
        // Pull-down resets the page and the no-data count, so the server is asked for the first
        // page again.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshType = 0;
                requestData.getDataBean().setPage(0);
                requestData.setNoDataCount(0);
                getNativeYouXunList();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any non-idle state (dragging or settling) closes an open emotion panel and
                // updates the header to the first visible item's time.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    NativeYouXunListAdapter adapter = (NativeYouXunListAdapter) recyclerView
                            .getAdapter();
                    // The panel is closed in its data record and on the live view, and the adapter
                    // flag is cleared, so a rebind does not reopen it.
                    if (adapter.isRlEmotionShow()) {
                        adapter.getListData().get(adapter.getPositionRlEmotion())
                                .setRlEmotionVisibility(View.GONE);
                        adapter.setRlEmotionShow(false);
                        adapter.getLastRLEmotion().setVisibility(View.GONE);

                    }
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        int position = linearLayoutManager.findFirstVisibleItemPosition();
                        // findFirstVisibleItemPosition returns -1 when nothing is visible, and
                        // returning here avoids indexing the list with it.
                        if (position < 0) return;
                        Calendar calendarThis = Calendar.getInstance();
                        try {
                            // Any failure here (missing item, null or non-numeric push_time) falls
                            // back to the shown time, so the comparison below finds no change and
                            // the header stays.
                            calendarThis.setTimeInMillis(Long.valueOf(adapter.getListData().get
                                    (position).getData().getPush_time()));
                        } catch (Exception e) {
                            calendarThis.setTimeInMillis(calendarShow.getTimeInMillis());
                        }
                        // The header is rewritten only when year, month, day or hour of day
                        // differs from what is shown.
                        if (calendarShow.get(Calendar.YEAR) != calendarThis.get(Calendar.YEAR) ||
                                calendarShow.get(Calendar.MONTH) != calendarThis.get(Calendar.MONTH)
                                        || calendarShow.get(Calendar.DAY_OF_MONTH) != calendarThis
                                .get(Calendar.DAY_OF_MONTH)
                                        || calendarShow.get(Calendar.HOUR_OF_DAY) != calendarThis
                                .get(Calendar.HOUR_OF_DAY)) {
                            // Copying the item's time means that later scrolls within the same
                            // hour leave the header alone.
                            calendarShow.setTimeInMillis(calendarThis.getTimeInMillis());
                            tvNewstime.setText(getTimeString(calendarShow));
                        }
                    }

                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });


    }

    void responseOnNext() {
        // Handles each list response. It updates the shared request state, turns each item into a
        // display record, and then replaces the list (type 0) or appends to it (type 1).
        getYouXunListOnNext = new SubscriberOnNextListener<NativeYouXunListData>() {
            @Override
            public void onNext(NativeYouXunListData nativeYouXunListData) {
                // Any status view from an earlier failure or empty result is hidden before this
                // response is applied.
                statusViewManager.hideView();
                // Code 0 counts as success. Any other code goes to the else branch, which disables
                // load-more and reuses onError.
                if (nativeYouXunListData.getCode() == 0) {
                    // The stored data bean carries the server's page and page count, which drive
                    // the next load-more request and its stop check.
                    requestData.setDataBean(nativeYouXunListData.getData());
                    // getNativeYouXunList drops three characters before sending, so a later
                    // load-more sends last_time itself as its end time. For example, 1234 becomes
                    // "1234000" and is sent as "1234". A pull-down overwrites this value.
                    requestData.setEndTime(nativeYouXunListData.getData().getLast_time() + "000");

                    List<NativeYouXunListAdapterData> list = new ArrayList<>();
                    List<NativeYouXunListData.DataBean.ListBean> beanList =
                            nativeYouXunListData.getData().getList();
                    // An empty result on a pull-down clears the list, shows the no-data view and
                    // disables load-more. An empty result on a load-more keeps the existing items
                    // and changes nothing here.
                    if (nativeYouXunListData.getData().getLength() == 0) {
                        if (refreshType == 0) {
                            ((NativeYouXunListAdapter) recyclerView.getAdapter()).getListData()
                                    .clear();
                            statusViewManager.showNoDataView(getActivity());
                            smartRefreshLayout.setEnableLoadMore(false);
                        }
                    } else {
                        // A non-empty result turns both gestures back on, undoing an earlier
                        // disable caused by an empty page or a reached last page.
                        statusViewManager.hideNoDataView();
                        smartRefreshLayout.setEnableRefresh(true);
                        smartRefreshLayout.setEnableLoadMore(true);
                    }

                    for (int j = 0; j < beanList.size(); j++) {
                        NativeYouXunListData.DataBean.ListBean bean = beanList.get(j);
                        NativeYouXunListAdapterData adapterData = new NativeYouXunListAdapterData();
                        adapterData.setData(bean);
                        adapterData.setDetailVisibility(View.GONE);
                        // If the push time cannot be parsed, the time text stays unset and the
                        // item is still added.
                        try {
                            adapterData.setTimeString(TimeUtils.dateFormatHowLongBefore(bean
                                    .getPush_time()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // Type 3 or 4 shows the detail area, and type 2 or 4 shows the link, so
                        // type 4 shows both.
                        if (bean.getType() == 3 || bean.getType() == 4) {
                            adapterData.setDetailVisibility(View.VISIBLE);
                        } else {
                            adapterData.setDetailVisibility(View.GONE);
                        }
                        if (bean.getType() == 2 || bean.getType() == 4) {
                            adapterData.setLinkVisibility(View.VISIBLE);
                        } else {
                            adapterData.setLinkVisibility(View.GONE);
                        }
                        if (bean.getDetails_img() == null || bean.getDetails_img().length() == 0) {
                            adapterData.setIvLinkVisibility(View.GONE);
                        } else {
                            adapterData.setIvLinkVisibility(View.VISIBLE);
                        }
                        // Null or empty content is hidden and stored as an empty string.
                        if (bean.getContent() == null || bean.getContent().length() == 0) {
                            adapterData.setTvContentVisibiliby(View.GONE);
                            bean.setContent("");
                        } else {
                            adapterData.setTvContentVisibiliby(View.VISIBLE);
                        }
                        // One image uses the single-image view. Two or more use the multi-image
                        // row instead. No images hides both.
                        if (bean.getImage_url().size() > 0) {
                            if (bean.getImage_url().size() > 1) {
                                adapterData.setIvContentVisibility(View.GONE);
                                adapterData.setLlContentNumVisibility(View.VISIBLE);
                            } else {
                                adapterData.setIvContentVisibility(View.VISIBLE);
                                adapterData.setLlContentNumVisibility(View.GONE);
                            }

                        } else {
                            adapterData.setIvContentVisibility(View.GONE);
                            adapterData.setLlContentNumVisibility(View.GONE);
                        }


                        adapterData.setIvContentNumSize(bean.getImage_url().size());
                        // The first min(size, 3) slots are VISIBLE. For example, 2 images give
                        // {VISIBLE, VISIBLE, GONE}.
                        int[] visibilityNum = new int[3];
                        for (int i = 0; i < 3; i++) {
                            if (bean.getImage_url().size() > i) {
                                visibilityNum[i] = View.VISIBLE;
                            } else {
                                visibilityNum[i] = View.GONE;
                            }
                        }
                        adapterData.setIvContentNumVisibility(visibilityNum);
                        // The padding comes after the count and visibilities are recorded, so they
                        // reflect the real number of images while indexes 0 to 2 always exist. One
                        // image gives a list of 4 entries with a count of 1.
                        for (int i = 0; i < 3; i++) {
                            bean.getImage_url().add("");
                        }

                        adapterData.setType(0);

                        boolean haveTag = false, haveColumn = false;
                        String titleName = new String("");

                        if (bean.getTag() != null && bean.getTag().size() > 0) {
                            haveTag = true;

                        }
                        if (bean.getColumn() != null && bean.getColumn().size() > 0) {
                            haveColumn = true;

                        }
                        // The title comes from the first column's col if there is one, otherwise
                        // from the first tag. It is matched against the category strings to choose
                        // an icon, and with no match the viewpoint icon stays.
                        if (!haveTag && !haveColumn) {
                            adapterData.setDrawableTitleType(0);
                            adapterData.setDrawableIdTitle(R.mipmap.viewpoint_small);
                        } else {
                            adapterData.setDrawableTitleType(0);
                            if (haveColumn) {
                                titleName = bean.getColumn().get(0).getCol();
                            } else if (haveTag) {
                                titleName = bean.getTag().get(0);
                            }
                            adapterData.setTvClassifyString(titleName);
                            adapterData.setDrawableIdTitle(R.mipmap.viewpoint_small);
                            if (titleName.equals(mContext.getString(R.string.icon_bigshot)))
                                adapterData.setDrawableIdTitle(R.mipmap.bigshot_small);
                            if (titleName.equals(mContext.getString(R.string.icon_local)))
                                adapterData.setDrawableIdTitle(R.mipmap.local_small);
                            if (titleName.equals(mContext.getString(R.string.icon_exclusive)))
                                adapterData.setDrawableIdTitle(R.mipmap.exchange_small);
                            if (titleName.equals(mContext.getString(R.string.icon_viewpoint)))
                                adapterData.setDrawableIdTitle(R.mipmap.viewpoint_small);
                            if (titleName.equals(mContext.getString(R.string.icon_international)))
                                adapterData.setDrawableIdTitle(R.mipmap.international_small);
                            if (titleName.equals(mContext.getString(R.string.icon_exchange)))
                                adapterData.setDrawableIdTitle(R.mipmap.exchange_small);
                            if (titleName.equals(mContext.getString(R.string.icon_sociality)))
                                adapterData.setDrawableIdTitle(R.mipmap.sociality_small);
                            if (titleName.equals(mContext.getString(R.string.icon_market)))
                                adapterData.setDrawableIdTitle(R.mipmap.market_small);
                            if (titleName.equals(mContext.getString(R.string.icon_project)))
                                adapterData.setDrawableIdTitle(R.mipmap.project_small);
                            if (titleName.equals(mContext.getString(R.string.icon_policies)))
                                adapterData.setDrawableIdTitle(R.mipmap.policies_small);
                        }

                        String s = adapterData.getTvClassifyString();
                        // Labels longer than three characters are split after the second character
                        // onto two lines. For example, "ABCD" becomes "AB\nCD", while a
                        // three-character label stays on one line.
                        if (s.length() > 3) {
                            s = s.substring(0, 2) + "\n" + s.substring(2, s.length());
                            adapterData.setTvClassifyString(s);
                        }

                        adapterData.setEnableSpread(true);
                        adapterData.setSpread(true);
                        //币种显示
                        if (bean.getCurrencies().size() > 0) {
                            NativeYouXunListData.DataBean.ListBean.CurrenciesBean currenciesBean
                                    = bean.getCurrencies().get(0);
                            String symbol = currenciesBean.getSymbol() == null ? "" :
                                    currenciesBean.getSymbol(), zhName = currenciesBean
                                    .getZhName() == null ? "" : currenciesBean.getZhName();
                            String coinStringOne = symbol + " " + zhName + " ";
                            String coinStringTwo = Utils.formatDoubleAutoForTarget(String.valueOf
                                    (currenciesBean.getPrice()), "" +
                                    "USDT", MainApplication.getGlobalRate()) + " " + String
                                    .valueOf(currenciesBean.getChange1d()) + "%";
                            adapterData.setCoinStringOne(coinStringOne);
                            adapterData.setCoinStringTwo(coinStringTwo);
                            adapterData.setCoinVisibility(View.VISIBLE);
                            // A positive change uses the green image and color. A change of zero
                            // or less uses red.
                            if (currenciesBean.getChange1d() > 0) {
                                adapterData.setCoinImage(RateUtils.greenRate(MainApplication
                                        .getGlobalRate
                                                ()));
                                adapterData.setCoinColor(R.color.tv_coin_green);
                            } else {
                                adapterData.setCoinImage(RateUtils.redRate(MainApplication
                                        .getGlobalRate
                                                ()));
                                adapterData.setCoinColor(R.color.tv_coin_red);
                            }
                        } else {
                            adapterData.setCoinVisibility(View.GONE);
                            adapterData.setCoinImage(RateUtils.greenRate(MainApplication
                                    .getGlobalRate
                                            ()));
                            adapterData.setCoinColor(R.color.tv_coin_red);
                        }

                        NativeYouXunListData.DataBean.ListBean.AttributeBean attributeBean = bean
                                .getAttribute();
                        // Index order is cry, angry, surprised, laugh, agree (0 to 4). The
                        // my_attitude mapping below uses the same order.
                        int attitudesCount[] = {attributeBean.getCry(), attributeBean.getAngry(),
                                attributeBean
                                .getSurprised(), attributeBean.getLaugh(), attributeBean
                                .getAgree()};
                        int attitudesCountSum = 0, maxIndex = attitudesCount.length -
                                1;
                        // The loop scans from the last index down, and maxIndex starts at 4 and
                        // moves only on a strictly larger count, so ties go to the higher index.
                        // For {2,5,5,0,1}: the sum is 13 and maxIndex is 2, because index 1 does
                        // not beat 5.
                        for (int i = attitudesCount.length - 1; i >= 0; i--) {
                            attitudesCountSum += attitudesCount[i];
                            if (attitudesCount[i] > attitudesCount[maxIndex]) {
                                maxIndex = i;
                            }
                        }
                        adapterData.setAttitudeCount(attitudesCountSum);
                        adapterData.setAttitudes(attitudesCount);
                        adapterData.setMaxAttitudeIndex(maxIndex);
                        if (attitudesCountSum > 0) {
                            adapterData.setAttitudeVisibility(View.VISIBLE);
                            // The label is the top count followed by the expressed_attitude
                            // string, for example "5" plus that text.
                            adapterData.setAttitudeString(String.valueOf(attitudesCount[maxIndex]) +
                                    getContext()
                                            .getResources().getString(R.string.expressed_attitude));
                            switch (maxIndex) {
                                case 0:
                                    adapterData.setDrawableIdAttitude(R.mipmap.youxun_small_cry);
                                    break;
                                case 1:
                                    adapterData.setDrawableIdAttitude(R.mipmap.youxun_small_angry);
                                    break;
                                case 2:
                                    adapterData.setDrawableIdAttitude(R.mipmap.youxun_small_eat);
                                    break;
                                case 3:
                                    adapterData.setDrawableIdAttitude(R.mipmap
                                            .youxun_small_surprised);
                                    break;
                                case 4:
                                    adapterData.setDrawableIdAttitude(R.mipmap.youxun_small_laugh);
                                    break;
                                default:
                                    adapterData.setDrawableIdAttitude(R.mipmap.youxun_small_eat);
                                    break;

                            }

                        } else {
                            // INVISIBLE keeps the row's space in the layout, while GONE would
                            // remove it.
                            adapterData.setAttitudeVisibility(View.INVISIBLE);
                            adapterData.setAttitudeString("");

                            adapterData.setDrawableIdAttitude(R.mipmap.youxun_small_eat);
                        }


                        //点赞表情显示
                        if (bean.getMy_attitude() != null && bean.getMy_attitude().length() != 0) {
                            //已经点过表情
                            adapterData.setClickAttitude(true);
                            //设置原始表情
                            int maxAttitudeIndex = 0;
                            // Each known my_attitude name picks its index in attitudesCount and
                            // records it as the last selection. An unrecognised name leaves the
                            // index at 0 and the last selection unset.
                            if(bean.getMy_attitude().equals("cry")){
                                maxAttitudeIndex = 0;
                                adapterData.setLastSelectEmotion(0);
                            }
                            if(bean.getMy_attitude().equals("angry")){
                                maxAttitudeIndex = 1;
                                adapterData.setLastSelectEmotion(1);
                            }
                            if(bean.getMy_attitude().equals("surprised")){
                                maxAttitudeIndex = 2;
                                adapterData.setLastSelectEmotion(2);
                            }
                            if(bean.getMy_attitude().equals("laugh")){
                                maxAttitudeIndex = 3;
                                adapterData.setLastSelectEmotion(3);
                            }
                            if(bean.getMy_attitude().equals("agree")){
                                maxAttitudeIndex = 4;
                                adapterData.setLastSelectEmotion(4);
                            }
                            switch (maxAttitudeIndex) {
                                case 0:
                                    adapterData.setDrawableIdEmotion(R.mipmap.youxun_small_cry);
                                    break;
                                case 1:
                                    adapterData.setDrawableIdEmotion(R.mipmap.youxun_small_angry);
                                    break;
                                case 2:
                                    adapterData.setDrawableIdEmotion(R.mipmap.youxun_small_eat);
                                    break;
                                case 3:
                                    adapterData.setDrawableIdEmotion(R.mipmap.youxun_small_surprised);
                                    break;
                                case 4:
                                    adapterData.setDrawableIdEmotion(R.mipmap.youxun_small_laugh);
                                    break;
                                default:
                                    adapterData.setDrawableIdEmotion(R.mipmap.youxun_small_eat);
                                    break;

                            }
                            // The count shown is the one for the user's own attitude. For example,
                            // "agree" with {2,5,5,0,1} gives 1.
                            adapterData.setEmotionCount(attitudesCount[maxAttitudeIndex]);
                        } else {
                            //没有点过表情
                            adapterData.setClickAttitude(false);
                            adapterData.setDrawableIdEmotion(R.mipmap.youxun_white_laugh);
                            // Without a recorded attitude the count is the total, and -1 marks
                            // that nothing has been selected.
                            adapterData.setEmotionCount(attitudesCountSum);
                            adapterData.setLastSelectEmotion(-1);

                        }

                        // With more than one tag, the first is skipped and up to three more
                        // (indexes 1 to 3) follow a "#", each with a trailing space. For example,
                        // tags [a,b,c,d,e] give "#b c d ".
                        if (bean.getTag().size() > 1) {
                            adapterData.setTagsVisibility(View.VISIBLE);
                            int max = 4;
                            String tags = "#";
                            for (int i = 1; i < max && i < bean.getTag().size(); i++) {
                                tags += bean.getTag().get(i) + " ";
                            }
                            adapterData.setTags(tags);
                        } else {
                            adapterData.setTagsVisibility(View.GONE);
                            adapterData.setTags("");
                        }


                        // An empty tag list gets one empty entry, so index 0 exists for later
                        // readers.
                        if(bean.getTag().size() == 0){
                            bean.getTag().add("");
                        }

                        // Every new record starts with its emotion panel closed.
                        adapterData.setRlEmotionVisibility(View.GONE);
                        list.add(adapterData);

                    }
                    Log.d("getYouXunListOnNext", "onSuccess: get data");
                    // A pull-down replaces the list with this page. A load-more appends it.
                    if (refreshType == 0) {
                        ((NativeYouXunListAdapter) recyclerView.getAdapter()).getListData().clear();
                    }
                    adapter.getListData().addAll(list);
                    adapter.notifyDataSetChanged();

                    // Both finish calls run whichever gesture started the request, so neither
                    // header nor footer stays in its loading state.
                    smartRefreshLayout.finishLoadMore();
                    smartRefreshLayout.finishRefresh();


                } else {
                    statusViewManager.hideNoDataView();
                    smartRefreshLayout.setEnableLoadMore(false);
                    // A bare Throwable routes a non-zero code through the same path as a network
                    // failure: the no-network view with a retry, plus finishing both animations.
                    onError(new Throwable());
                }

            }

            @Override
            public void onError(Throwable e) {
                Log.e("getYouXunListOnNext", "onError: can't get data");
                statusViewManager.showNoNetView(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry repeats the request with the current refreshType and request
                        // state, then hides the status view.
                        getNativeYouXunList();
                        statusViewManager.hideView();
                    }
                });
                smartRefreshLayout.finishLoadMore();
                smartRefreshLayout.finishRefresh();

            }
        };

    }

    void getNativeYouXunList() {
        ProgressSubscriber<NativeYouXunListData> subscriber = new ProgressSubscriber<>(
                getYouXunListOnNext,
                getActivity()
        );
        // The progress indicator is turned off because the refresh header and footer already show
        // loading.
        subscriber.setIs_progress_show(false);

        String favoriteParameter = new String("");

        // A pull-down resets the end to the day's 23:59:59. A load-more keeps the last_time-based
        // end stored by the previous response.
        if (refreshType == 0) {
            requestData.setEndTime(String.valueOf(requestData.getCalendar().getTimeInMillis() +
                    24 * 3600 * 1000 - 1000));
        }

        FavoriteColumn favoriteColumnSelect = new FavoriteColumn();
        // The column selection is reloaded from the DAO on every request, so a selection changed
        // elsewhere applies to the next load.
        favoriteColumnSelect.clone(FavoriteColumnDao.getInstance().getIfonFirst());
        requestData.setFavoriteColumn(favoriteColumnSelect);

        // Column ids are joined with commas: ids a, b, c give "a,b,c". An empty selection gives an
        // empty string.
        for (FavoriteColumnListBean bean : requestData.getFavoriteColumn()
                .getListFavoriteColumn()) {
            if (favoriteParameter.length() != 0) {
                favoriteParameter += ",";
            }
            favoriteParameter += bean.get_id();
        }
        //没有更多数据时取消上拉加载
        if (requestData.getDataBean().getPage() >= requestData.getDataBean().getPageCount() && refreshType == 1) {
            smartRefreshLayout.setEnableLoadMore(false);
            smartRefreshLayout.finishLoadMore();
            Toast.makeText(mContext, getString(R.string.no_more_data), Toast.LENGTH_SHORT).show();

            return;
        }
        // The begin and end strings each lose their last three characters before sending. For
        // example, "1700000000123" becomes "1700000000".
        HttpMethodsBlockCC.getInstance().getNativeYouXunList(
                subscriber, UserLoginData.getInstance().getToken(), requestData.getBeginTime()
                        .substring(0, requestData.getBeginTime()
                                .length() - 3), requestData.getEndTime().substring(0,
                        requestData.getEndTime().length() - 3), requestData.getDataBean().getPage()
                , favoriteParameter
        );

    }

    /**
     * Builds symbol + zhName + value + gain + "%   " with no separators. The color covers
     * everything up to and including "%", and an image replaces the first two characters of
     * coinValue. For "BTC", "", "10" and 1.5 the text is "BTC101.5%   ": it is colored up to index
     * 9 and the image covers indexes 3 to 5.
     */
    private SpannableString getCoinSpannableString(String symbol, String zhName, String coinValue,
                                                   double gain) {

        symbol = symbol == null ? "" : symbol;
        zhName = zhName == null ? "" : zhName;
        int imageIndex = symbol.length() + zhName.length(), colorIndex =
                symbol.length() +
                        zhName.length() + coinValue.length() + String.valueOf(gain).length() + 1;
        String content = symbol + zhName + coinValue + String.valueOf(gain) + "%   ";
        SpannableString spannableString = new SpannableString(content);
        Drawable drawable = null;
        ForegroundColorSpan span = null;
        // A positive gain uses the green drawable and color. Zero or negative uses red.
        if (gain > 0) {
            drawable = mContext.getResources().getDrawable(RateUtils.greenRate(MainApplication
                    .getGlobalRate()));
            span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.green));

        } else {
            drawable = mContext.getResources().getDrawable(RateUtils.redRate(MainApplication
                    .getGlobalRate()));
            span = new ForegroundColorSpan(mContext.getResources().getColor(R.color.red));

        }
        spannableString.setSpan(span, 0, colorIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ImageSpan(drawable), imageIndex, imageIndex + 2, Spannable
                .SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.d("NativeYouXunList", "onResume: ");
    }

    /**
     * Returns true when the list sizes differ or when any position holds a different id. Two empty
     * lists return false, and any exception (for example a null list) returns true. The same ids
     * in a different order count as different.
     */
    private boolean checkdiffent(FavoriteColumn favoriteColumnSelect, FavoriteColumn favoriteColumnLastSelect) {
        try{
            if (favoriteColumnSelect.getListFavoriteColumn().size() != favoriteColumnLastSelect.getListFavoriteColumn().size()) {
                return true;
            }
            if(favoriteColumnSelect.getListFavoriteColumn().size() == 0) return false;
            for (int i = 0; i < favoriteColumnSelect.getListFavoriteColumn().size(); i++) {
                if (!favoriteColumnSelect.getListFavoriteColumn().get(i).get_id().equals
                        (favoriteColumnLastSelect.getListFavoriteColumn().get(i).get_id())) {
                    return true;
                }
            }
            return false;
        }catch (Exception e){
            return true;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Scroll listeners are removed and the bound fields are set to null once the view is gone.
        // The favorite column DAO is then closed.
        recyclerView.clearOnScrollListeners();
        ButterKnife.unbind(this);
        FavoriteColumnDao.getInstance().close();
    }

    @OnClick({R.id.iv_newsclassify, R.id.tv_newstime})
    public void onViewClicked(View view) {
        // Both views open the selection screen with the current end-of-day time. clickType is "1"
        // for the classify icon and "0" for the date.
        Intent intent = new Intent(getActivity(), NativeYouXunSelectActivity.class);
        intent.putExtra("time", requestData.getTime());
        switch (view.getId()) {
            case R.id.iv_newsclassify:
                intent.putExtra("clickType", "1");
                startActivityForResult(intent, REQUESTCODE);
                UserDataUtils.track(UserDataUtils.Event.EXPRESSCLICKTHESWITCHCOLUMN, new HashMap
                        ());

                break;
            case R.id.tv_newstime:
                intent.putExtra("clickType", "0");
                startActivityForResult(intent, REQUESTCODE);
                UserDataUtils.track(UserDataUtils.Event.EXPRESSCLICKTHESWITCHTIME, new HashMap
                        ());
                break;
        }
    }

    @Override
    public void onClick(View view) {

    }
    /**
     * MONTH is zero-based, hence the +1. A calendar on 5 March that falls on a Thursday gives
     * "3月5日 星期四".
     */
    public String getTimeString(Calendar calendarShow) {
        String timeString = new String("");
        timeString += String.valueOf(calendarShow.get(Calendar.MONTH) + 1) + "月";
        timeString += String.valueOf(calendarShow.get(Calendar.DAY_OF_MONTH)) + "日";
        switch (calendarShow.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                timeString += " 星期日";
                break;
            case Calendar.MONDAY:
                timeString += " 星期一";
                break;
            case Calendar.TUESDAY:
                timeString += " 星期二";
                break;
            case Calendar.WEDNESDAY:
                timeString += " 星期三";
                break;
            case Calendar.THURSDAY:
                timeString += " 星期四";
                break;
            case Calendar.FRIDAY:
                timeString += " 星期五";
                break;
            case Calendar.SATURDAY:
                timeString += " 星期六";
                break;

        }
        return timeString;

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 changes anything. Any other result leaves the list and request state
        // as they are.
        if (requestCode == REQUESTCODE && resultCode == 1) {
            Calendar calendarRefresh = Calendar.getInstance();
            // Without a time extra, the day of the current request time is kept. The time is
            // moved to that day's midnight.
            calendarRefresh.setTimeInMillis(data.getLongExtra("time", requestData.getTime()));
            // The hour, minute and second are reset but not the milliseconds, as in
            // initColumnAndCalendar. The three dropped characters remove them before sending.
            calendarRefresh.set(Calendar.HOUR_OF_DAY, 0);
            calendarRefresh.set(Calendar.MINUTE, 0);
            calendarRefresh.set(Calendar.SECOND, 0);
            ((NativeYouXunListAdapter) recyclerView.getAdapter()).getListData().clear();
            // The old day's items are cleared and redrawn before the new request, so they do not
            // stay visible while loading.
            recyclerView.getAdapter().notifyDataSetChanged();
            // The header is written directly here. calendarShow keeps its previous value until the
            // scroll listener next replaces it.
            tvNewstime.setText(getTimeString(calendarRefresh));

            requestData.setCalendar(calendarRefresh);
            requestData.getDataBean().setPage(0);
            requestData.setNoDataCount(0);
            // The page count goes back to 1, so the load-more check stays false until the new
            // day's first response arrives.
            requestData.getDataBean().setPageCount(1);
            requestData.setBeginTime(String.valueOf(calendarRefresh.getTimeInMillis()));
            // The window is rebuilt exactly as at startup: begin at the chosen midnight, end
            // 86,399,000 ms later.
            requestData.setEndTime(String.valueOf(calendarRefresh.getTimeInMillis() + 24 * 3600 *
                    1000 -
                    1000));
            requestData.setTime(calendarRefresh.getTimeInMillis() + 24 * 3600 * 1000 - 1000);
            // autoRefresh takes the pull-down path, which resets the page and sends the new
            // window.
            smartRefreshLayout.autoRefresh();
            Toast.makeText(mContext, getString(R.string.settingsuccess), Toast.LENGTH_SHORT)
                    .show();
            statusViewManager.hideView();


        }
    }
}
