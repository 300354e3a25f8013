/*
 * Lets the user pick columns and a calendar day, then saves and returns the choice. onCreate wires
 * the server-response handlers and builds a draggable three-per-row grid of columns, filled from
 * the server. It also builds a month-by-month calendar list, then opens one of the two panels
 * depending on the clickType extra. Both adapters share one text callback that, once a pick is
 * confirmed, rewrites the summary labels from the classify adapter's chosen index list. Confirming
 * stores the chosen columns locally, posts their ids to the server, and returns the selected day's
 * millis under "time" with result code 1.
 */
package cc.block.one.activity.youxun;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.FavoriteColumnDao;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.NativeYouXunClassifyAdapter;
import cc.block.one.adapter.NativeYouXunTimeAdapter;
import cc.block.one.blockcc_interface.OnTextViewClassify;
import cc.block.one.data.MonthCalendarData;
import cc.block.one.data.NativeYouXunClassifyAdapterData;
import cc.block.one.data.NativeYouXunClassifyData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.FavoriteColumn;
import cc.block.one.entity.FavoriteColumnListBean;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.UserDataUtils;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 功能：有讯筛选页面
 */
public class NativeYouXunSelectActivity extends BaseActivity {

    /**
     * Result code set together with the "time" extra when the user confirms; backing out finishes
     * without setting any result.
     */
    public static final int RESULTCODE = 1;
    @Bind(R.id.iv_cack)
    ImageView ivCack;
    @Bind(R.id.tv_activity)
    TextView tvActivity;
    @Bind(R.id.tv_classifytitle)
    TextView tvClassifyTitle;
    @Bind(R.id.tv_classifycontent)
    TextView tvClassifyContent;
    @Bind(R.id.iv_classifyselect)
    ImageView ivClassifySelect;
    @Bind(R.id.rl_classify)
    RelativeLayout rlClassify;
    @Bind(R.id.recycler_view_classify)
    RecyclerView recyclerViewClassify;
    @Bind(R.id.tv_timetitle)
    TextView tvTimeTitle;
    @Bind(R.id.tv_timetoday)
    TextView tvTimeToday;
    @Bind(R.id.iv_timeselect)
    ImageView ivTimeSelect;
    @Bind(R.id.rl_time)
    RelativeLayout rlTime;
    @Bind(R.id.ll_time)
    LinearLayout llTime;
    @Bind(R.id.recycler_view_time)
    RecyclerView recyclerViewTime;
    @Bind(R.id.tv_unselect)
    TextView tvUnselect;
    @Bind(R.id.tv_select)
    TextView tvSelect;
    @Bind(R.id.ll_select)
    LinearLayout llSelect;
    @Bind(R.id.rl_comfirm)
    RelativeLayout rlComfirm;

    /**
     * Rows from the last column response, kept so the summary callback can turn chosen indexes
     * into column names; null until that response arrives.
     */
    private List<NativeYouXunClassifyAdapterData> listDataClassify;
    /**
     * Response handlers; they must exist before getFirstChooseColumn or getSaveUserFavoriteColumn
     * builds a subscriber from them.
     */
    private SubscriberOnNextListener getFirstChooseColumnOnNext;
    private SubscriberOnNextListener getDoNotThingsOnNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_nativeyouxunselect);
        ButterKnife.bind(this);

        // Runs before initView because initView starts the column request, whose subscriber is
        // built from getFirstChooseColumnOnNext.
        responseOnNext();

        initView();

        // A clickType of "0" opens on the calendar panel, scrolled to the month holding the
        // selected day; any other value leaves the column grid showing. initView must already have
        // installed the time adapter, since the cast reads it.
        if (getIntent().getStringExtra("clickType").equals("0")) {
            recyclerViewClassify.setVisibility(View.GONE);
            llTime.setVisibility(View.VISIBLE);
            recyclerViewTime.scrollToPosition(((NativeYouXunTimeAdapter) recyclerViewTime.getAdapter()).getSelectPosition());
            tvActivity.setText(getString(R.string.changetime));
        }else{
            tvActivity.setText(getString(R.string.changeclassfy));
        }
    }

    private void responseOnNext() {
        // The favourite-save response is only logged; errors are ignored.
        getDoNotThingsOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                Log.e("getDoNotThingsOnNext", "onNext: getSaveUser ");
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        getFirstChooseColumnOnNext = new SubscriberOnNextListener<NativeYouXunClassifyData>() {
            @Override
            public void onNext(NativeYouXunClassifyData nativeYouXunClassifyData) {
                // Locally saved favourites decide which rows start out chosen; when none are
                // stored, a new FavoriteColumn is used instead.
                FavoriteColumn favoriteColumn = FavoriteColumnDao.getInstance().getIfonFirst();
                if (favoriteColumn == null) favoriteColumn = new FavoriteColumn();
                List<NativeYouXunClassifyAdapterData> listData = new ArrayList<>();
                NativeYouXunClassifyAdapterData data;
                List<NativeYouXunClassifyData.DataBean.ListBean> data1 = nativeYouXunClassifyData.getData().getList();
                // Each server row becomes an adapter row. A row is chosen when its col text equals
                // a saved favourite's col, and its position i is then appended to the adapter's
                // chosen index list, so that list comes out in ascending order. The list is
                // appended to, not cleared.
                for (int i = 0; i < data1.size(); i++) {
                    data = new NativeYouXunClassifyAdapterData();
                    data.setChoose(false);
                    for (FavoriteColumnListBean favoriteColumnListBean : favoriteColumn.getListFavoriteColumn()) {
                        if(favoriteColumnListBean.getCol().equals(data1.get(i).getCol())){
                            data.setChoose(true);
                            ((NativeYouXunClassifyAdapter) recyclerViewClassify.getAdapter()).getListChooseIndex().add(i);
                            // One match is enough; break keeps a repeated favourite from adding
                            // the same index twice.
                            break;
                        }
                    }
                    data.setData(data1.get(i));
                    data.setType(0);
                    listData.add(data);
                }
                ((NativeYouXunClassifyAdapter) recyclerViewClassify.getAdapter()).setListData(listData);
                recyclerViewClassify.getAdapter().notifyDataSetChanged();
                // Stored after the adapter gets the rows so the summary callback can resolve
                // chosen indexes against them. With the callback installed in initView,
                // updateTextView(false) then returns at once, so loading alone never changes the
                // summary labels.
                listDataClassify = listData;
                ((NativeYouXunClassifyAdapter) recyclerViewClassify.getAdapter()).getOnTextViewClassify().updateTextView(false);
            }

            @Override
            public void onError(Throwable e) {
                Log.d("11111", "onError: ");
            }
        };

    }

    /**
     * Asynchronous: the grid stays empty until getFirstChooseColumnOnNext runs.
     */
    public void getFirstChooseColumn() {
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getFirstChooseColumnOnNext);
        HttpMethodsBlockCC.getInstance().getFirstChooseColumn(blockccSubscriber);
    }

    private void initView() {
        ItemTouchHelper itemTouchHelper;
        ItemTouchHelper.Callback callback = new ItemTouchHelper.Callback() {

            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {

                Log.e("hsjkkk", "getMovementFlags()");

                // The column grid uses a GridLayoutManager, so its items may be dragged in all
                // four directions; under any other layout only up and down. Swipe flags are 0, so
                // items are never swiped away.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;

                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }

            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                Log.e("hsjkkk", "onMove()");

                // The first three grid positions are fixed: a drag over them reports success
                // without moving anything, so those slots keep their rows.
                int sourcePosition = viewHolder.getAdapterPosition();
                // the first three positions cannot be moved into
                if (target.getAdapterPosition() < 3) {
                    return true;
                }
                int targetPosition = target.getAdapterPosition();

                // Adjacent swaps walk the dragged row to its target while shifting the rows in
                // between by one. Example: source 5, target 3 swaps 5 with 4, then 4 with 3; the
                // rows that were at 3 and 4 end at 4 and 5.
                if (sourcePosition < targetPosition) {
                    for (int i = sourcePosition; i < targetPosition; i++) {
                        Collections.swap(((NativeYouXunClassifyAdapter) recyclerViewClassify.getAdapter()).getListData(), i, i + 1);
                    }
                } else {
                    for (int i = sourcePosition; i > targetPosition; i--) {
                        Collections.swap(((NativeYouXunClassifyAdapter) recyclerViewClassify.getAdapter()).getListData(), i, i - 1);
                    }
                }

                // Chosen indexes must follow their rows. Continuing source 5, target 3: a chosen 5
                // becomes 3, chosen 3 and 4 become 4 and 5, and all others stay. For source 3,
                // target 5: 3 becomes 5, while 4 and 5 become 3 and 4.
                List<Integer> listChooseIndex = ((NativeYouXunClassifyAdapter) recyclerViewClassify.getAdapter()).getListChooseIndex();
                for (int i = 0; i < listChooseIndex.size(); i++) {
                    int index = listChooseIndex.get(i);
                    if (index == sourcePosition) {
                        listChooseIndex.set(i, targetPosition);
                    } else if (sourcePosition < targetPosition && index > sourcePosition && index <= targetPosition) {
                        listChooseIndex.set(i, index - 1);
                    } else if (sourcePosition > targetPosition && index >= targetPosition && index < sourcePosition) {
                        listChooseIndex.set(i, index + 1);
                    }
                }

                // Notified only after both the row list and the chosen indexes are updated, so the
                // animation and the data stay in step.
                recyclerViewClassify.getAdapter().notifyItemMoved(sourcePosition, targetPosition);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Log.e("hsjkkk", "拖拽完成 方向" + direction);
            }


            @Override
            public boolean isLongPressDragEnabled() {
                Log.e("hsjkkk", "isLongPressDragEnabled()");
                return false;
            }

        };

        itemTouchHelper = new ItemTouchHelper(callback);

        itemTouchHelper.attachToRecyclerView(recyclerViewClassify);

        // Three cells per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);

        recyclerViewClassify.setLayoutManager(layoutManager);
        NativeYouXunClassifyAdapter adapter = new NativeYouXunClassifyAdapter(new ArrayList<>(), this);
        adapter.setmItemHelper(itemTouchHelper);
        // Shared by both adapters, so confirming either a column pick or a day pick refreshes the
        // same labels.
        OnTextViewClassify onTextViewClassify = new OnTextViewClassify() {
            @Override
            public void updateTextView(boolean isConfirm) {
                // Calls with false leave the labels unchanged; tvUnselect then stays visible,
                // which keeps confirm inert.
                if (!isConfirm) {
                    return;
                }
                List<Integer> listChooseIndex = adapter.getListChooseIndex();
                String tvClassify = "";
                // Builds the text from the first three chosen indexes in list order, separated by
                // spaces, and adds "..." past three. Example: chosen [4, 0, 7, 2] shows the col of
                // rows 4, 0 and 7 followed by "..."; an empty list gives an empty string.
                for (int i = 0; i < listChooseIndex.size(); i++) {
                    if (i >= 3) {
                        break;
                    }
                    if (i != 0) {
                        tvClassify = tvClassify + " ";
                    }
                    tvClassify = tvClassify + listDataClassify.get(listChooseIndex.get(i)).getData().getCol();
                }
                if (listChooseIndex.size() > 3) {
                    tvClassify = tvClassify + "...";
                }
                tvClassifyContent.setText(tvClassify);
                tvTimeToday.setText(getTimeString());

                // Hiding tvUnselect is what lets the confirm branch in onViewClicked proceed.
                tvUnselect.setVisibility(View.GONE);
                llSelect.setVisibility(View.VISIBLE);

                // The selection line reads "columns, date", or the date alone when no column is
                // chosen.
                String selectContent = tvClassify;
                if (selectContent.length() > 0) {
                    selectContent = selectContent + ", ";
                }
                tvSelect.setText(selectContent + ((NativeYouXunTimeAdapter) recyclerViewTime.getAdapter()).getDateString());
            }
        };
        adapter.setOnTextViewClassify(onTextViewClassify);
        recyclerViewClassify.setAdapter(adapter);

        // Requested only after setAdapter, since the response handler casts the grid's adapter.
        getFirstChooseColumn();

        LinearLayoutManager layoutManagerTime = new LinearLayoutManager(this);


        // Out parameter: receives the selected day's month position and cell index; both stay 0
        // when the chosen day falls outside the listed months.
        int date[] = new int[2];
        List<MonthCalendarData> listMonthCalendarData = getListMonthCalendarData(date);

        recyclerViewTime.setLayoutManager(layoutManagerTime);
        NativeYouXunTimeAdapter adapterTime = new NativeYouXunTimeAdapter(listMonthCalendarData, this);
        Calendar calendar = Calendar.getInstance();
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        // Cell and month position come from date, so the adapter opens on the day passed in the
        // "time" extra, or on today.
        adapterTime.setSelectIndex(date[1]);
        adapterTime.setSelectPosition(date[0]);
        adapterTime.setOnTextViewClassify(onTextViewClassify);
        recyclerViewTime.setAdapter(adapterTime);

        // Set after the time adapter is installed because getTimeString reads it.
        tvTimeToday.setText(getTimeString());

    }

    /**
     * Returns the adapter's date text, with the today label appended in parentheses when the
     * selected cell's display text is that label; only the current day's cell carries it.
     */
    private String getTimeString() {
        String string = ((NativeYouXunTimeAdapter) recyclerViewTime.getAdapter()).getDateString();
        int selectPosition = ((NativeYouXunTimeAdapter) recyclerViewTime.getAdapter()).getSelectPosition();
        int indexSelect = ((NativeYouXunTimeAdapter) recyclerViewTime.getAdapter()).getSelectIndex();
        if (((NativeYouXunTimeAdapter) recyclerViewTime.getAdapter()).getListdata().get(selectPosition).getDayShow()[indexSelect].equals(getResources().getString(R.string.today2))) {
            string = string + "(" + getResources().getString(R.string.today2) + ")";
        }
        return string;
    }

    /**
     * Builds one 42-cell grid (six weeks of seven days) per month, from the first of the month
     * twelve months back through next month, 14 months in all, and marks today and the chosen day.
     */
    private List<MonthCalendarData> getListMonthCalendarData(int[] date) {

        List<MonthCalendarData> list = new ArrayList<>();

        Date nowTime = new Date();
        Calendar beforeCalendar = Calendar.getInstance();

        Calendar nowCalendar = Calendar.getInstance();
        Calendar nextMonthCalendar = Calendar.getInstance();
        Calendar chooseCalendar = Calendar.getInstance();

        nextMonthCalendar.add(Calendar.MONTH, 1);

        beforeCalendar.setTime(nowTime);
        beforeCalendar.add(Calendar.MONTH, -12);
        // Day set to 1 so that DAY_OF_WEEK below gives the weekday the month starts on; adding
        // months later keeps the day at 1.
        beforeCalendar.set(beforeCalendar.get(Calendar.YEAR), beforeCalendar.get(Calendar.MONTH), 1);


        nowCalendar.setTime(nowTime);

        // The day to preselect comes from the "time" extra in millis, defaulting to now.
        chooseCalendar.setTimeInMillis(getIntent().getLongExtra("time", nowCalendar.getTimeInMillis()));

        // Compares months as year * 10^(digits of year) + zero-based month; for a four-digit year
        // Y that is Y * 10000 + month, so the year decides first and the month breaks ties. The
        // loop ends after next month's grid.
        while (beforeCalendar.get(Calendar.YEAR) * Math.pow(10, String.valueOf(beforeCalendar.get(Calendar.YEAR)).length()) + beforeCalendar.get(Calendar.MONTH) <=
                nextMonthCalendar.get(Calendar.YEAR) * Math.pow(10, String.valueOf(nextMonthCalendar.get(Calendar.YEAR)).length()) + nextMonthCalendar.get(Calendar.MONTH)) {
            int day = beforeCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // Cells before the first day stay blank: DAY_OF_WEEK is 1 for Sunday, so a month
            // starting on Sunday has no leading blanks and one starting on Saturday has six.
            int dayStart = beforeCalendar.get(Calendar.DAY_OF_WEEK) - 1;

            MonthCalendarData data = new MonthCalendarData();
            String dayShow[] = new String[42];
            boolean isClick[] = new boolean[42];
            boolean isSelect[] = new boolean[42];
            int dayInt[] = new int[42];

            for (int i = 0; i < dayStart; i++) {
                dayShow[i] = "";
                isClick[i] = false;
                isSelect[i] = false;
                dayInt[i] = 0;
            }

            // Day j goes to cell dayStart + j - 1; only these cells are clickable.
            for (int i = dayStart, j = 1; j <= day; i++, j++) {
                dayShow[i] = String.valueOf(j);
                isClick[i] = true;
                isSelect[i] = false;
                dayInt[i] = j;
            }
            for (int i = dayStart + day; i < 42; i++) {
                dayShow[i] = "";
                isClick[i] = false;
                isSelect[i] = false;
                dayInt[i] = 0;
            }

            if (beforeCalendar.get(Calendar.YEAR) == nowCalendar.get(Calendar.YEAR) && beforeCalendar.get(Calendar.MONTH) == nowCalendar.get(Calendar.MONTH)) {
                // The current day's number is replaced by the today label, which getTimeString
                // later detects.
                dayShow[nowCalendar.get(Calendar.DAY_OF_MONTH) + dayStart - 1] = getResources().getString(R.string.today2);
            }

            if (beforeCalendar.get(Calendar.YEAR) == chooseCalendar.get(Calendar.YEAR) && beforeCalendar.get(Calendar.MONTH) == chooseCalendar.get(Calendar.MONTH)) {
                isSelect[chooseCalendar.get(Calendar.DAY_OF_MONTH) + dayStart - 1] = true;
                // Records the month's position (the list size before this month is added) and the
                // chosen day's cell index.
                date[0] = list.size();
                date[1] = chooseCalendar.get(Calendar.DAY_OF_MONTH) + dayStart - 1;
            }

            // More than 35 filled cells need the sixth row. Example: a 31-day month starting on
            // Saturday fills cells 6 to 36, and 6 + 31 = 37 > 35, so the tail row is shown.
            if (day + dayStart > 35) {
                data.setShowTailLL(View.VISIBLE);
            } else {
                data.setShowTailLL(View.GONE);
            }

            data.setIsOnClick(isClick);
            data.setIsSelect(isSelect);
            data.setDayShow(dayShow);
            data.setDay(dayInt);
            data.setYear(beforeCalendar.get(Calendar.YEAR));
            // Calendar months are zero-based; the stored month runs from 1 to 12.
            data.setMonth(beforeCalendar.get(Calendar.MONTH) + 1);
            list.add(data);

            beforeCalendar.add(Calendar.MONTH, 1);
        }

        return list;
    }


    @OnClick({R.id.iv_cack, R.id.rl_classify, R.id.rl_comfirm, R.id.rl_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_cack:
                // Back leaves without setting a result.
                finish();
                UserDataUtils.track(UserDataUtils.Event.EXPRESSCANCELSWITCHINGCOLUMN,new HashMap<>());
                break;
            case R.id.rl_classify:
                recyclerViewClassify.setVisibility(View.VISIBLE);
                llTime.setVisibility(View.GONE);
                tvActivity.setText(getString(R.string.changeclassfy));
                break;
            case R.id.rl_comfirm:
                // Confirm does nothing until a pick has been confirmed through the callback, which
                // hides tvUnselect.
                if(tvUnselect.getVisibility() == View.VISIBLE){
                    return;
                }
                // Chosen rows are saved in the order of the chosen index list, each as id and col;
                // col[] carries the ids for the server in the same order.
                List<Integer> listChooseIndex = ((NativeYouXunClassifyAdapter) recyclerViewClassify.getAdapter()).getListChooseIndex();
                List<NativeYouXunClassifyAdapterData> listData = ((NativeYouXunClassifyAdapter) recyclerViewClassify.getAdapter()).getListData();
                FavoriteColumn favoriteColumn = new FavoriteColumn();
                String col[] = new String[listChooseIndex.size()];
                if (listChooseIndex.size() > 0) {
                    RealmList realmList = new RealmList();
                                for (int i = 0; i < listChooseIndex.size(); i++) {
                                        FavoriteColumnListBean favoriteColumnListBean = new FavoriteColumnListBean();
                            favoriteColumnListBean.set_id(listData.get(listChooseIndex.get(i)).getData().get_id());
                            favoriteColumnListBean.setCol(listData.get(listChooseIndex.get(i)).getData().getCol());
                            realmList.add(favoriteColumnListBean);
                            col[i] = listData.get(listChooseIndex.get(i)).getData().get_id();
                        }
                        favoriteColumn.setListFavoriteColumn(realmList);
                        FavoriteColumnDao.getInstance().add(favoriteColumn);
                } else {
                    favoriteColumn.setListFavoriteColumn(new RealmList<FavoriteColumnListBean>());
                    FavoriteColumnDao.getInstance().add(favoriteColumn);
                }
                // The server save runs without a progress dialog and its response is only logged,
                // so the activity returns its result without waiting.
                getSaveUserFavoriteColumn(col);
                Intent intent = new Intent();
                // The selected day's millis go back under "time", the same key
                // getListMonthCalendarData reads when the screen opens.
                intent.putExtra("time",((NativeYouXunTimeAdapter) recyclerViewTime.getAdapter()).getDateLong());
                setResult(RESULTCODE, intent);

                UserDataUtils.track(UserDataUtils.Event.EXPRESSCONFIRMATIONSWITCHCOLUMN,new HashMap<>());

                finish();
                break;
            case R.id.rl_time:
                recyclerViewClassify.setVisibility(View.GONE);
                llTime.setVisibility(View.VISIBLE);
                // The list ends with next month, so itemCount - 2 is the current month.
                recyclerViewTime.scrollToPosition(recyclerViewTime.getAdapter().getItemCount()-2);
                tvActivity.setText(getString(R.string.changetime));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the DAO that the column response handler and the confirm branch use.
        FavoriteColumnDao.getInstance().close();
    }

    public void getSaveUserFavoriteColumn(String[] col){
        ProgressSubscriber blockccSubscriber = new ProgressSubscriber(getDoNotThingsOnNext, this);
        blockccSubscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getSaveUserFavoriteColumn(blockccSubscriber, UserLoginData.getInstance().getToken(), col);
    }
}
