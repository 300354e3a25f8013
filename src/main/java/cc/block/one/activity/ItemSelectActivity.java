/*
 * Lets the user choose and order quotation columns in two four-wide grids, selected and
 * unselected, filled from lists passed in by the launching intent along with a fixed position and
 * a group key. Tapping an unselected column appends it to the selected list and saves at once; in
 * setting mode the select adapter can start drags through the attached ItemTouchHelper, and
 * leaving setting mode saves the new order. Saving writes both lists, with display flags and
 * indexes, to the login or local DAO for the group, and for signed-in users also sends the
 * selected list to the server on a pool thread. The back icon, the back key and a tap on a
 * selected column each return both lists to the caller with result code 1.
 */
package cc.block.one.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.LocalQuotationColumnDao;
import cc.block.one.Dao.LoginQuotationColumnDao;
import cc.block.one.R;
import cc.block.one.activity.search.SearchColumnActivity;
import cc.block.one.adapter.ItemSelectAdapter;
import cc.block.one.adapter.ItemUnSelectAdapter;
import cc.block.one.adapter.itemselect.viewholder.ItemSelectViewHolder;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.data.LocalQuotationColumnData;
import cc.block.one.data.LoginQuotationColumnData;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.data.UserLoginData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.tool.ThreadPoolExecutorUtils;
import cc.block.one.tool.Utils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ItemSelectActivity extends BaseActivity {

    @Bind(R.id.tv_setting)
    TextView tvSetting;
    @Bind(R.id.recycler_view_select)
    RecyclerView recyclerViewSelect;
    @Bind(R.id.recycler_view_unselect)
    RecyclerView recyclerViewUnselect;

    /**
     * Both lists are replaced in initData and again in onActivityResult; savaColumn and
     * saveQuotationColumn read these fields.
     */
    ArrayList<QuotationColumnData> selectedColumnsList = new ArrayList<>();
    ArrayList<QuotationColumnData> unSelectedColumnsList = new ArrayList<>();
    /**
     * Id and name of the column most recently added from the unselected grid, empty until one is
     * added; both go back to the caller on the back icon.
     */
    String lastAddColumnId = "";
    String lastAddTitle = "";
    /**
     * Fixed position from the intent, -1 when absent; onMove refuses any drop target at or before
     * it, and the select adapter receives it too.
     */
    int position;
    /**
     * Group key used for both DAOs, the server save and the search screen.
     */
    String group;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_top)
    RelativeLayout rlTop;
    @Bind(R.id.ll_top)
    LinearLayout llTop;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_itemselect);
        // Views must be bound before the margin call and initView touch them.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, rlTop);
        initData();
        initView();
    }

    public void initData() {
        Intent intent = getIntent();
        // A missing extra yields null here, replacing the empty list the field starts with.
        selectedColumnsList = intent.getParcelableArrayListExtra("selectedColumnsList");
        unSelectedColumnsList = intent.getParcelableArrayListExtra("unSelectedColumnsList");
        position = intent.getIntExtra("position", -1);
        group = intent.getStringExtra("group");
    }

    public void initView() {
        ItemTouchHelper helper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                Log.e("hsjkkk", "getMovementFlags()");

                // Grid layouts allow dragging in all four directions, other layouts only up and
                // down; both branches pass zero swipe flags, so swiping never happens.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                Log.e("hsjkkk", "onMove()");


                int fromPosition = viewHolder.getAdapterPosition();

                // Items up to the fixed position cannot be a drop target
                if (target.getAdapterPosition() <= position) {
                    return true;
                }

                // Targets at or past the end of the data list are also ignored: returning true
                // there leaves the list unchanged.
                if(target.getAdapterPosition()>= ((ItemSelectAdapter)recyclerView.getAdapter()).getDataList().size()){
                    return true;
                }

                int toPosition = target.getAdapterPosition();
                // Swaps neighbours one step at a time so the items in between shift by one; moving
                // from 2 to 5 swaps (2,3), (3,4), (4,5), so the old items 3 to 5 end at 2 to 4.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(((ItemSelectAdapter) recyclerViewSelect.getAdapter()).getDataList(), i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(((ItemSelectAdapter) recyclerViewSelect.getAdapter()).getDataList(), i, i - 1);
                    }
                }
                // Only the adapter is told about the move; the new order is stored when savaColumn
                // next runs, for example on leaving setting mode.
                recyclerViewSelect.getAdapter().notifyItemMoved(fromPosition, toPosition);

                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                Log.e("hsjkkk", "拖拽完成 方向" + direction);
            }

            @Override
            public boolean isLongPressDragEnabled() {
                Log.e("hsjkkk", "isLongPressDragEnabled()");
                // A long press never starts a drag here; the adapter receives the helper through
                // setmItemHelper and must start drags itself.
                return false;
            }

            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                // Restores the select view holder's scale once the drag ends.
                if (viewHolder instanceof ItemSelectViewHolder) {
                    ((ItemSelectViewHolder) viewHolder).resetScale();
                }
            }
        });
        helper.attachToRecyclerView(recyclerViewSelect);

        final GridLayoutManager layoutManagerSelect = new GridLayoutManager(this, 4);
        recyclerViewSelect.setLayoutManager(layoutManagerSelect);
        ItemSelectAdapter itemSelectAdapter = new ItemSelectAdapter(this);
        // Adding is allowed unless the caller passes canAdd as false.
        itemSelectAdapter.setCanAdd(getIntent().getBooleanExtra("canAdd", true));
        itemSelectAdapter.setmItemHelper(helper);
        itemSelectAdapter.setClickListener(new itemSelectClick() {
            @Override
            public void clickClose(QuotationColumnData bean) {

                // For signed-out users the closed column is deleted from local storage right away;
                // signed-in users are only saved through savaColumn.
                if (!UserLoginData.getInstance().isLogin()) {
                    LocalQuotationColumnDao.getInstance().deleteOne(bean.getColumnId());
                }

                // Only default columns are put back, at the front of the unselected grid.
                if (bean.getDefault()) {
                    ((ItemUnSelectAdapter) recyclerViewUnselect.getAdapter()).getDataList().add(0, bean);
                    recyclerViewUnselect.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void longClick() {
                ((ItemSelectAdapter) recyclerViewSelect.getAdapter()).setSetting(true);
                tvSetting.setText(getResources().getString(R.string.finish));
            }

            @Override
            public void onClick(int position) {
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("selectedColumnsList", selectedColumnsList);
                intent.putParcelableArrayListExtra("unSelectedColumnsList", unSelectedColumnsList);
                // The id comes from selectedColumnsList while the title comes from the adapter's
                // list, both at the tapped position.
                intent.putExtra("lastAddColumnId",selectedColumnsList.get(position).getColumnId());
                intent.putExtra("title",((ItemSelectAdapter) recyclerViewSelect.getAdapter()).getDataList().get(position).getColumnName());
                setResult(1, intent);
                finish();
            }
        });
        itemSelectAdapter.setPosition(position);

        itemSelectAdapter.setDataList(selectedColumnsList);
        // Opens the search screen with request code 1; its answer comes back through
        // onActivityResult.
        itemSelectAdapter.setOnAddClickListener(new OnRecycleItemClickListener() {
                                                    @Override
                                                    public void onClick(int position) {
                                                        Intent intent = new Intent(ItemSelectActivity.this, SearchColumnActivity.class);
                                                        intent.putParcelableArrayListExtra("selectedColumnsList", selectedColumnsList);
                                                        intent.putParcelableArrayListExtra("unSelectedColumnsList", unSelectedColumnsList);
                                                        intent.putExtra("group", group);
                                                        startActivityForResult(intent, 1);
                                                    }
                                                }

        );

        recyclerViewSelect.

                setAdapter(itemSelectAdapter);

        GridLayoutManager layoutManagerCheck = new GridLayoutManager(this, 4);
        recyclerViewUnselect.setLayoutManager(layoutManagerCheck);
        ItemUnSelectAdapter itemUnSelectAdapter = new ItemUnSelectAdapter(this);
        itemUnSelectAdapter.setClickListener(new itemUnSelectClick() {
            @Override
            public void click(QuotationColumnData bean) {
                // Remembers the added column for the back result, appends it to the end of the
                // selected grid and saves immediately.
                lastAddColumnId = bean.getColumnId();
                lastAddTitle = bean.getColumnName();
                ((ItemSelectAdapter) recyclerViewSelect.getAdapter()).getDataList().add(bean);
                recyclerViewSelect.getAdapter().notifyDataSetChanged();
                savaColumn();
            }
        });
        itemUnSelectAdapter.setDataList(unSelectedColumnsList);

        recyclerViewUnselect.setAdapter(itemUnSelectAdapter);
    }

    /**
     * Rewrites the stored order for group: selected columns get display true and indexes from 0,
     * unselected ones display false and their own indexes from 0. With selected [A, B] and
     * unselected [C], A is stored at 0 shown, B at 1 shown and C at 0 hidden. Signed-in users go
     * to LoginQuotationColumnDao and then the server, others only to LocalQuotationColumnDao.
     */
    public void savaColumn() {
        if (UserLoginData.getInstance().isLogin()) {
            int selectIndex = 0;
            List<LoginQuotationColumnData> dataList = new ArrayList<>();
            for (QuotationColumnData bean : selectedColumnsList) {
                bean.setDisplay(true);
                bean.setIndex(selectIndex);
                dataList.add(bean.getLoginQuotationColumnData());
                selectIndex++;
            }

            selectIndex = 0;
            for (QuotationColumnData bean : unSelectedColumnsList) {
                bean.setDisplay(false);
                bean.setIndex(selectIndex);
                dataList.add(bean.getLoginQuotationColumnData());
                selectIndex++;
            }

            // Both lists go in one call so the group's selected and unselected entries are written
            // together.
            LoginQuotationColumnDao.getInstance().initData(dataList, group);

            saveQuotationColumn();
        } else {
            int selectIndex = 0;
            List<LocalQuotationColumnData> dataList = new ArrayList<>();
            for (QuotationColumnData bean : selectedColumnsList) {
                bean.setDisplay(true);
                bean.setIndex(selectIndex);
                dataList.add(bean.getLocalQuotationColumnData());
                selectIndex++;
            }

            selectIndex = 0;
            for (QuotationColumnData bean : unSelectedColumnsList) {
                bean.setDisplay(false);
                bean.setIndex(selectIndex);
                dataList.add(bean.getLocalQuotationColumnData());
                selectIndex++;
            }
            LocalQuotationColumnDao.getInstance().initData(dataList, group);
        }
    }

    public void saveQuotationColumn() {
        // The request runs on a pooled thread and reads selectedColumnsList there; the subscriber
        // is built with a listener that takes no action on the reply.
        ThreadPoolExecutorUtils.getInstance().getFixedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                BlockccSubscriber subscriber = new BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener());
                HttpMethodsBlockCC.getInstance().saveQuotationColumn(subscriber, selectedColumnsList, group);
            }
        });
    }

    /**
     * tv_setting toggles setting mode, saving when it is switched off; iv_back returns the current
     * lists to the caller and finishes.
     */
    @OnClick({R.id.tv_setting, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_setting:
                // Leaving setting mode refreshes the grid, restores the edit label and saves the
                // order made by dragging or closing.
                if (((ItemSelectAdapter) recyclerViewSelect.getAdapter()).isSetting()) {
                    ((ItemSelectAdapter) recyclerViewSelect.getAdapter()).setSetting(false);
                    recyclerViewSelect.getAdapter().notifyDataSetChanged();
                    tvSetting.setText(getResources().getString(R.string.edit));
                    savaColumn();
                } else {
                    ((ItemSelectAdapter) recyclerViewSelect.getAdapter()).setSetting(true);
                    recyclerViewSelect.getAdapter().notifyDataSetChanged();
                    tvSetting.setText(getResources().getString(R.string.finish));
                }
                break;
            case R.id.iv_back:
                // Returns lastAddColumnId and lastAddTitle as they stand, which are empty when
                // nothing was added.
                Intent intent = new Intent();
                intent.putParcelableArrayListExtra("selectedColumnsList", selectedColumnsList);
                intent.putParcelableArrayListExtra("unSelectedColumnsList", unSelectedColumnsList);
                intent.putExtra("lastAddColumnId",lastAddColumnId);
                intent.putExtra("title",lastAddTitle);
                setResult(1, intent);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Sets the same result as the back icon but without the title extra, then lets the default
        // key handling go back.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putParcelableArrayListExtra("selectedColumnsList", selectedColumnsList);
            intent.putParcelableArrayListExtra("unSelectedColumnsList", unSelectedColumnsList);
            intent.putExtra("lastAddColumnId",lastAddColumnId);
            setResult(1, intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Runs for request code 1 from the search screen or for any result code 1, then replaces
        // both lists from data and hands them to the adapters.
        if (requestCode == 1 || resultCode == 1) {
            selectedColumnsList = data.getParcelableArrayListExtra("selectedColumnsList");
            unSelectedColumnsList = data.getParcelableArrayListExtra("unSelectedColumnsList");
            // lastAddColumnId is overwritten only when Utils.isNull is false for the returned id;
            // lastAddTitle is left as it was.
            if (!Utils.isNull(data.getStringExtra("lastAddColumnId"))) {
                this.lastAddColumnId = data.getStringExtra("lastAddColumnId");
            }
            ((ItemSelectAdapter) recyclerViewSelect.getAdapter()).setDataList(selectedColumnsList);
            ((ItemSelectAdapter) recyclerViewSelect.getAdapter()).notifyDataSetChanged();
            ((ItemUnSelectAdapter) recyclerViewUnselect.getAdapter()).setDataList(unSelectedColumnsList);
            ((ItemUnSelectAdapter) recyclerViewUnselect.getAdapter()).notifyDataSetChanged();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Callbacks the select adapter calls: closing a column, a long click that enters setting mode,
     * and a tap on the column at pos.
     */
    public interface itemSelectClick {
        public void clickClose(QuotationColumnData data);

        public void longClick();

        public void onClick(int pos);
    }

    /**
     * Callback the unselected adapter calls with the column tapped for adding.
     */
    public interface itemUnSelectClick {
        public void click(QuotationColumnData data);
    }
}
