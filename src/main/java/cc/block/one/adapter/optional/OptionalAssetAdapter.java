/*
 * Backs an editable list of selected assets. Each row shows a symbol and an optional name, and has
 * a drag handle, a move-to-top handle and a delete button, all of which change mItems in place.
 * Rows reuse SelectedAdapter.ItemViewHolder with the item_select layout. Dragging goes through the
 * ItemTouchHelper given to setmItemHelper and ends in onItemMove. Move-to-top and delete edit the
 * list directly and redraw every row, and each of these edits sets the ischange flag. Delete also
 * sends a server request with the login token, and posts an OptionalAssetMessageEvent on EventBus
 * when that success leaves the list empty.
 */
package cc.block.one.adapter.optional;

import android.app.Activity;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.MessageEvent.OptionalAssetMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.market.SelectedAdapter;
import cc.block.one.blockcc_interface.ItemTouchHelperAdapter;
import cc.block.one.blockcc_interface.OnStartDragListener;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.Utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Simple Implementation of RecyclerView.Adapter.
 */
public class OptionalAssetAdapter extends RecyclerView.Adapter<SelectedAdapter.ItemViewHolder> implements ItemTouchHelperAdapter {
    /**
     * The adapter removes, inserts and swaps entries in this list in place, so whoever handed it
     * in sees the new order; getmItems returns this same reference.
     */
    private List<CoinOptionalData> mItems;
    private String token;
    private final OnStartDragListener mDragStartListener;
    private ItemClickListener mItemClickListener;
    Activity activity;
    /**
     * Set to true by drag-handle touches, move-to-top and delete; only setIschange sets it
     * otherwise.
     */
    private boolean ischange=false;
    private boolean istop=false;
    private String type="";
    /**
     * Shared success handler for delete requests; the per-click listener built in onBindViewHolder
     * forwards its onNext here.
     */
    SubscriberOnNextListener getdeteleLoginOptionalOnNext;
    private ItemTouchHelper mItemHelper;

    public OptionalAssetAdapter(List<CoinOptionalData> mItems, OnStartDragListener dragListener) {
        mDragStartListener = dragListener;
        this.mItems = mItems;
        // map is assigned here, before init() fills it; with 3 items it becomes {0:false, 1:false,
        // 2:false}.
        map = new HashMap<Integer, Boolean>();
        init();
        //初始化得到数据
        getdeteleLoginOptionalOnNext = new SubscriberOnNextListener<HttpResponse>() {
            @Override
            public void onNext(HttpResponse httpResponse) {
                if(httpResponse.getCode()==0){ //删除成功
                    // The row was removed locally before this response arrives, so size 0 here
                    // means the deletion just confirmed emptied the list; only that deletion posts
                    // the event.
                    if(mItems.size()==0){
                        //向总资页面发送消息
                        EventBus.getDefault().post(new OptionalAssetMessageEvent(""));
                    }

                }

            }
            // Errors are ignored here. The row has already been removed from the list before the
            // request is sent, and the delete click puts it back itself when the request fails.
            @Override
            public void onError(Throwable e) {
            }

        };
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean ischange() {
        return ischange;
    }

    public void setIschange(boolean ischange) {
        this.ischange = ischange;
    }

    public List<CoinOptionalData> getmItems() {
        return mItems;
    }

    public void setmItems(List<CoinOptionalData> mItems) {
        this.mItems = mItems;
    }

    /**
     * Puts one false entry per item index; with a null or empty list the map stays empty.
     */
    private void init() {
        if (mItems != null && mItems.size() > 0) {
            for (int i = 0; i < mItems.size(); i++) {
                map.put(i, false);
            }
        }
    }

    @Override
    public SelectedAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_select, parent, false);
        SelectedAdapter.ItemViewHolder itemViewHolder = new SelectedAdapter.ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final SelectedAdapter.ItemViewHolder holder, final int position) {
        // Nothing is bound for a null or empty list, and getItemCount then reports 0 rows anyway.
        if (mItems != null && mItems.size() > 0) {
            CoinOptionalData item = mItems.get(position);
            // When Utils.isNull treats the name as missing, the name line is hidden and the row
            // shows only the symbol.
            if (Utils.isNull( item.getName())) {
                holder.tv_cuprice.setVisibility(View.GONE);
            } else {
                holder.tv_cuprice.setVisibility(View.VISIBLE);
                holder.tv_cuprice.setText( item.getName());
            }
            holder.tv_name.setText(item.getSymbol());
            holder.llmove.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // Only ACTION_DOWN starts the drag, so it begins as soon as the handle is
                    // pressed, with no long press. mItemHelper must have been set through
                    // setmItemHelper before this runs. Returning false leaves the event
                    // unconsumed.
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        mItemHelper.startDrag(holder);

                    }
                    // ischange is set on every touch event on the handle, including touches that
                    // never move the row.
                    setIschange(true);
                    return false;
                }
            });

            holder.lltop.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (MotionEventCompat.getActionMasked(event) ==
                            MotionEvent.ACTION_DOWN) {
                        int adapterPosition = holder.getAdapterPosition();
                        // A negative position (NO_POSITION) means the holder has no current row,
                        // so the press is ignored before any list access.
                        if (adapterPosition < 0) {
                            return false;
                        }
                        //点击置顶
                        CoinOptionalData coinOptionalData=mItems.get(holder.getAdapterPosition());
                        // Remove and then insert at 0 shifts the earlier rows down by one: for
                        // [A,B,C], pressing C gives [C,A,B]. Every index up to the old one
                        // changes, which is why the whole list is redrawn.
                        mItems.remove(holder.getAdapterPosition());
                        mItems.add(0,coinOptionalData);
                        notifyDataSetChanged();
                        setIschange(true);
                    }

                    return false;
                }
            });
            holder.icon_red.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int adapterPosition = holder.getAdapterPosition();
                    if (adapterPosition < 0) {
                        return;
                    }
                    // If the request fails, the row is put back where it was.
                    final CoinOptionalData removedItem = mItems.get(adapterPosition);
                    final int removedPosition = adapterPosition;
                       //删除资产优选
                    initDelAssetLoginOptional(removedItem.get_id(), new SubscriberOnNextListener<HttpResponse>() {
                        @Override
                        public void onNext(HttpResponse httpResponse) {
                            getdeteleLoginOptionalOnNext.onNext(httpResponse);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Math.min keeps the index inside the list if it shrank meanwhile:
                            // with removedPosition 4 and 2 items left, the row goes back at index
                            // 2, the end.
                            mItems.add(Math.min(removedPosition, mItems.size()), removedItem);
                            notifyDataSetChanged();
                        }
                    });
                    //删除数据
                    mItems.remove(adapterPosition);
                    notifyDataSetChanged();
                    setIschange(true);
                }
            });


            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mItemClickListener is used without a null check, so setOnItemClickListener
                    // must be called before rows can be tapped.
                    mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    mItemClickListener.onItemLongClick(holder, holder.getAdapterPosition());
                    // Returning true consumes the long press, so no plain click follows it.
                    return true;
                }
            });
        }
    }


    /**
     * Public variant that reports only to the shared handler, so a failure here puts nothing back.
     * Like the private overload, it reads the token from UserLoginData rather than from the token
     * field.
     */
    public void initDelAssetLoginOptional(String symbol) {
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber<>(getdeteleLoginOptionalOnNext);
        HttpMethodsBlockCC.getInstance().getLoginAssetDelete(blockccSubscriber, UserLoginData.getInstance().getToken(), symbol);
    }

    private void initDelAssetLoginOptional(String symbol, SubscriberOnNextListener onNext) {
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber<>(onNext);
        HttpMethodsBlockCC.getInstance().getLoginAssetDelete(blockccSubscriber, UserLoginData.getInstance().getToken(), symbol);
    }

    /**
     * Counts the entries whose value is true; for {0:true, 1:false, 2:true} it returns 2.
     */
    private int selected(HashMap<Integer, Boolean> map) {
        int selected = 0;
        for (Integer key : map.keySet()) {
            boolean val = map.get(key);
            if (val) {
                selected++;
            }
        }
        return selected;
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }

    public HashMap<Integer, Boolean> getMap() {
        return map;
    }

    /**
     * Replaces the whole selection map and redraws all rows.
     */
    public void setMap(HashMap<Integer, Boolean> map) {
        this.map = map;
        notifyDataSetChanged();
    }

    public HashMap<Integer, Boolean> map;

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    @Override
    public void onItemDismiss(int position) {
        mItems.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        Collections.swap(mItems, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    /**
     * Looks up the row's views by id. Several ids differ from the field names: tv_cuprice reads
     * tv_vol_label, iamge_move reads iamge_price and iamge_top reads iamge_cuprice.
     */
    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        public final TextView tv_name;

        public final TextView tv_cuprice;
        public final ImageView iamge_move;
        public final ImageView iamge_top;
        public final LinearLayout icon_red;
        public final LinearLayout lltop;
        public final LinearLayout llmove;

        public ItemViewHolder(View itemView) {
            super(itemView);

            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            icon_red = (LinearLayout) itemView.findViewById(R.id.icon_red);
            tv_cuprice = (TextView) itemView.findViewById(R.id.tv_vol_label);
            iamge_move = (ImageView) itemView.findViewById(R.id.iamge_price);
            iamge_top = (ImageView) itemView.findViewById(R.id.iamge_cuprice);
            lltop = (LinearLayout) itemView.findViewById(R.id.lltop);
            llmove = (LinearLayout) itemView.findViewById(R.id.llmove);
        }
    }

    /**
     * Receives the tapped holder and its adapter position at the moment of the click or long
     * press.
     */
    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder viewHolder, int position);

        void onItemLongClick(RecyclerView.ViewHolder viewHolder, int position);
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public ItemTouchHelper getmItemHelper() {
        return mItemHelper;
    }

    /**
     * The move handle calls startDrag on this helper, so it must be set before any handle is
     * pressed.
     */
    public void setmItemHelper(ItemTouchHelper mItemHelper) {
        this.mItemHelper = mItemHelper;
    }
}
