/*
 * Shows a list of named combinations followed by one extra tail row used to add a new one. Names
 * come from all, and selection flags come from the parallel list isSelect, read at the same index.
 * isSelect must therefore be at least as long as all. getItemViewType marks the last position as
 * the tail, onCreateViewHolder builds an AddCombinHolder or a SelectCombinHolder for each type,
 * and onBindViewHolder fills only content rows using the current isEdit flag. Listeners are handed
 * to holders when those are created, so they need to be set before the list first builds its rows.
 */
package cc.block.one.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.viewHolder.AddCombinHolder;
import cc.block.one.blockcc_interface.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectCombinationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row names; the size of this list decides where the tail row sits.
     */
    List<String> all = new ArrayList<>();
    /**
     * Select flag per name, read at the same index as all.
     */
    List<Boolean> isSelect = new ArrayList<>();
    private Context context;
    /**
     * View-type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    private final int CONTENT_0 = 0;
    private final int TAIL_1 = 1;

    public Activity activity;
    /**
     * Read only while binding, so a change affects only rows bound after it.
     */
    private boolean isEdit = false;

    /**
     * 选中删除回调
     */
    private OnItemClickListener mItemDelectClickListener;
    private OnItemClickListener mItemRenameClickListener;
    private OnItemClickListener mItemsSelectClickListener;
    private OnItemClickListener mItemsAddClickListener;
    private OnItemClickListener mItemClickListener;

    public SelectCombinationAdapter(Context context) {
        this.context = context;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        // No notification is sent here, so rows already bound keep their old mode until they are
        // bound again.
        isEdit = edit;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public List<String> getAll() {
        return all;
    }

    public void setAll(List<String> all) {
        // Replaces the reference without notifying the view.
        this.all = all;
    }

    public List<Boolean> getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(List<Boolean> isSelect) {
        this.isSelect = isSelect;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public OnItemClickListener getmItemDelectClickListener() {
        return mItemDelectClickListener;
    }

    public void setmItemDelectClickListener(OnItemClickListener mItemDelectClickListener) {
        this.mItemDelectClickListener = mItemDelectClickListener;
    }

    public OnItemClickListener getmItemRenameClickListener() {
        return mItemRenameClickListener;
    }

    public void setmItemRenameClickListener(OnItemClickListener mItemRenameClickListener) {
        this.mItemRenameClickListener = mItemRenameClickListener;
    }

    public OnItemClickListener getmItemsSelectClickListener() {
        return mItemsSelectClickListener;
    }

    public void setmItemsSelectClickListener(OnItemClickListener mItemsSelectClickListener) {
        this.mItemsSelectClickListener = mItemsSelectClickListener;
    }

    public OnItemClickListener getmItemsAddClickListener() {
        return mItemsAddClickListener;
    }

    public void setmItemsAddClickListener(OnItemClickListener mItemsAddClickListener) {
        this.mItemsAddClickListener = mItemsAddClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 不同布局
        RecyclerView.ViewHolder holder = null;
        View itemLayoutView;
        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case TAIL_1:
                //加号布局
                itemLayoutView = inflater.inflate(R.layout.item_add_tv, parent, false);
                // The tail row gets only the add listener and the context.
                holder = new AddCombinHolder(itemLayoutView, mItemsAddClickListener,context);
                break;
            case CONTENT_0:
                itemLayoutView = inflater.inflate(R.layout.item_select_combin, parent, false);
                // Listeners are copied into the holder now; replacing one on the adapter later
                // does not reach holders already built.
                holder = new SelectCombinHolder(itemLayoutView, mItemDelectClickListener,
                                                mItemRenameClickListener,mItemsSelectClickListener,
                                                    mItemClickListener);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The tail needs no binding, so only CONTENT_0 is handled.
        int type = getItemViewType(position);
        switch (type) {
            case CONTENT_0:
                ((SelectCombinHolder) holder).setData(all.get(position),isSelect.get(position),isEdit,position);
                break;
        }

    }

    @Override
    public int getItemCount() {
        // One more than the number of names, for the tail row: with three names the count is 4 and
        // positions 0 to 2 are content. With no names the list still shows the tail alone.
        return all.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with all of size 2, position 2 returns TAIL_1 and positions 0 and 1 return
        // CONTENT_0.
        if (position == (all.size())) {//如果是最后一个那么就返回尾部布局
            return TAIL_1;
        } else {
            return CONTENT_0;
        }
    }

}
