/*
 * Backs the list of selected quotation columns: one row per QuotationColumnData, plus one trailing
 * add row when adding is allowed and the list is not empty. Each holder receives a reference to
 * this adapter, so it can reach the shared state kept here: the click listeners, the
 * ItemTouchHelper, a position marker, the setting flag and a map of holders keyed by integer. The
 * adapter itself reads only canAdd and dataList. The rest is exposed through accessors for the
 * holders and the owner.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.activity.ItemSelectActivity;
import cc.block.one.adapter.itemselect.viewholder.ItemSelectAddViewHolder;
import cc.block.one.adapter.itemselect.viewholder.ItemSelectViewHolder;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.data.QuotationColumnData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;

    List<QuotationColumnData> dataList;

    /**
     * Starts at -1, a value that no row index takes.
     */
    int position = -1;

    ItemSelectActivity.itemSelectClick clickListener;

    private ItemTouchHelper mItemHelper;

    OnRecycleItemClickListener onAddClickListener;

    /**
     * getItemCount unboxes this value, so it must not be set to null.
     */
    private Boolean canAdd = true;

    public ItemSelectAdapter(Context context) {
        this.mContext = context;
        dataList = new ArrayList<>();
        holderMap = new HashMap<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 is a data row and any other type is the add row; getItemViewType supplies 0
        // or 1.
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_itemselect, parent, false);
            return new ItemSelectViewHolder(view, mContext, this);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_itemselect_add, parent, false);
            return new ItemSelectAddViewHolder(view, mContext, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row has no data to bind, so only data rows are filled.
        if (holder instanceof ItemSelectViewHolder) {
            ((ItemSelectViewHolder) holder).setData(dataList.get(position));
        }
    }

    @Override
    public int getItemCount() {
        // With adding allowed, three columns give four rows, with the add row at position 3. An
        // empty list shows nothing, not even the add row.
        if (canAdd)
            return dataList.size() == 0 ? 0 : dataList.size() + 1;
        else
            return dataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any position past the data can only be the trailing add row, so it maps to type 1.
        if (position >= dataList.size())
            return 1;
        else
            return 0;
    }

    public List<QuotationColumnData> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference without notifying the RecyclerView, so the caller has to trigger
     * the refresh.
     */
    public void setDataList(List<QuotationColumnData> dataList) {
        this.dataList = dataList;
    }

    boolean isSetting = false;

    public boolean isSetting() {
        return isSetting;
    }

    public void setSetting(boolean setting) {
        isSetting = setting;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ItemTouchHelper getmItemHelper() {
        return mItemHelper;
    }

    public void setmItemHelper(ItemTouchHelper mItemHelper) {
        this.mItemHelper = mItemHelper;
    }

    public ItemSelectActivity.itemSelectClick getClickListener() {
        return clickListener;
    }

    public void setClickListener(ItemSelectActivity.itemSelectClick clickListener) {
        this.clickListener = clickListener;
    }

    public OnRecycleItemClickListener getOnAddClickListener() {
        return onAddClickListener;
    }

    public void setOnAddClickListener(OnRecycleItemClickListener onAddClickListener) {
        this.onAddClickListener = onAddClickListener;
    }

    public Boolean getCanAdd() {
        return canAdd;
    }

    public void setCanAdd(Boolean canAdd) {
        this.canAdd = canAdd;
    }

    /**
     * Created in the constructor and otherwise only handed out or replaced through the accessors;
     * no adapter method reads it.
     */
    Map<Integer, RecyclerView.ViewHolder> holderMap;

    public Map<Integer, RecyclerView.ViewHolder> getHolderMap() {
        return holderMap;
    }

    public void setHolderMap(Map<Integer, RecyclerView.ViewHolder> holderMap) {
        this.holderMap = holderMap;
    }
}
