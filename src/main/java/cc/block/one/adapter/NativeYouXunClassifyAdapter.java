/*
 * Shows category cells whose selection the user toggles, keeping the chosen positions in
 * listChooseIndex in tap order alongside a choose flag on each data item. The view type comes from
 * each item's getType. Type 0 cells toggle freely and report to onTextViewClassify, and from
 * position 3 on they can be dragged by long press through the ItemTouchHelper set with
 * setmItemHelper. Type 1 cells allow at most three selections and report to
 * onButtonFirstChooseColumnImpl. Both kinds inflate the same layout and differ only in holder
 * class and click handling.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import cc.block.one.R;
import cc.block.one.adapter.viewHolder.NativeYouXunClassifyAdapterHolder;
import cc.block.one.adapter.viewHolder.NativeYouXunClassifyAdapterTwoHolder;
import cc.block.one.blockcc_interface.OnButtonFirstChooseColumn;
import cc.block.one.blockcc_interface.OnTextViewClassify;
import cc.block.one.data.NativeYouXunClassifyAdapterData;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NativeYouXunClassifyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int CONTENT_ONE_ITEM = 0;
    public static final int CONTENT_TWO_ITEM = 1;
    public static final int CONTENT_THREE_ITEM = 2;
    OnButtonFirstChooseColumn onButtonFirstChooseColumnImpl;
    List<NativeYouXunClassifyAdapterData> listData;
    Context mContext;
    List<String> listString;
    OnTextViewClassify onTextViewClassify;
    /**
     * Holds positions, not values, so the slot returned by find is what gets removed.
     */
    List<Integer> listChooseIndex;
    /**
     * Set true by the first tap on a type 0 cell and passed to onTextViewClassify; only setClick
     * resets it.
     */
    boolean isClick;
    private ItemTouchHelper mItemHelper;

    public void setClick(boolean click) {
        isClick = click;
    }

    public OnTextViewClassify getOnTextViewClassify() {
        return onTextViewClassify;
    }

    public List<Integer> getListChooseIndex() {
        return listChooseIndex;
    }

    public NativeYouXunClassifyAdapter(List<NativeYouXunClassifyAdapterData> listData, Context mContext) {
        this.listData = listData;
        this.mContext = mContext;
        listString = new ArrayList<>();
        listChooseIndex = new LinkedList<>();
        isClick = false;
    }

    @Override
    public int getItemViewType(int position) {
        return listData.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_nativeyouxunclassify, parent, false);
        switch (viewType) {
            case CONTENT_ONE_ITEM:
                return new NativeYouXunClassifyAdapterHolder(view);
            case CONTENT_TWO_ITEM:
                return new NativeYouXunClassifyAdapterTwoHolder(view);

        }
        // CONTENT_THREE_ITEM and any other type fall back to the type 0 holder.
        return new NativeYouXunClassifyAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int index) {

        // Listeners are attached anew on every bind and capture the bound index, so taps act on
        // the position the holder was last bound to.
        if (holder instanceof NativeYouXunClassifyAdapterHolder) {
            ((NativeYouXunClassifyAdapterHolder) holder).setData(listData.get(index), mContext);
            ((NativeYouXunClassifyAdapterHolder) holder).rlBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    isClick = true;
                    // find returns the slot inside listChooseIndex and remove(int) removes by that
                    // slot; with [4, 1, 7] a tap on position 1 finds slot 1 and leaves [4, 7].
                    int Index = find(listChooseIndex, index);
                    if (Index != -1) {
                        listChooseIndex.remove(Index);
                        listData.get(index).setChoose(false);
                        notifyItemChanged(index);
                    } else {
                        listChooseIndex.add(index);
                        listData.get(index).setChoose(true);
                        notifyItemChanged(index);
                    }
                    if (onTextViewClassify != null) {
                        onTextViewClassify.updateTextView(isClick);
                    }

                }
            });
            ((NativeYouXunClassifyAdapterHolder) holder).rlBackground.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Positions 0 to 2 never start a drag; later ones need mItemHelper set
                    // beforehand. Returning false leaves the long press unconsumed.
                    if (index > 2) {
                        mItemHelper.startDrag(holder);
                    }
                    return false;
                }
            });

        }
        if (holder instanceof NativeYouXunClassifyAdapterTwoHolder) {

            ((NativeYouXunClassifyAdapterTwoHolder) holder).setData(listData.get(index), mContext);
            ((NativeYouXunClassifyAdapterTwoHolder) holder).rlBackground.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    int Index = find(listChooseIndex, index);
                    if (Index != -1) {
                        listChooseIndex.remove(Index);
                        listData.get(index).setChoose(false);
                        notifyItemChanged(index);
                    } else {
                        // A size above 2 means three items are already chosen, so a fourth is
                        // refused with a toast; with [0, 5, 8], tapping 3 shows the toast while
                        // tapping 5 deselects it.
                        if (listChooseIndex.size() > 2) {
                            Toast toast = Toast.makeText(mContext, mContext.getString(R.string.maxchoosethree), Toast.LENGTH_SHORT);
                            toast.setMargin(0, 0.25f);
                            toast.show();

                        } else {
                            listChooseIndex.add(index);
                            listData.get(index).setChoose(true);
                            notifyItemChanged(index);
                        }

                    }
                    // Runs after every tap, including a refused one.
                    if (onButtonFirstChooseColumnImpl != null) {
                        onButtonFirstChooseColumnImpl.updateButton();
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Linear scan returning the slot holding index, or -1 when absent; each Integer is unboxed for
     * the comparison.
     */
    private int find(List<Integer> listChooseIndex, int index) {
        for (int i = 0; i < listChooseIndex.size(); i++) {
            if (listChooseIndex.get(i) == index) {
                return i;
            }
        }
        return -1;
    }


    public void setOnButtonFirstChooseColumnImpl(OnButtonFirstChooseColumn onButtonFirstChooseColumnImpl) {
        this.onButtonFirstChooseColumnImpl = onButtonFirstChooseColumnImpl;
    }

    public void setListData(List<NativeYouXunClassifyAdapterData> listData) {
        this.listData = listData;
    }

    public List<NativeYouXunClassifyAdapterData> getListData() {
        return listData;
    }

    public void setOnTextViewClassify(OnTextViewClassify onTextViewClassify) {
        this.onTextViewClassify = onTextViewClassify;
    }

    public ItemTouchHelper getmItemHelper() {
        return mItemHelper;
    }

    public void setmItemHelper(ItemTouchHelper mItemHelper) {
        this.mItemHelper = mItemHelper;
    }
}
