/*
 * Shows the user's selected ICOs as rows that can be dragged to reorder, sent to the top, or
 * removed from the selection. Touching a row's move handle asks the OnStartDragListener to begin a
 * drag, and the ItemTouchHelperAdapter callbacks then swap or remove entries in the shared mItems
 * list. The top handle moves the touched entry to index 0, rebuilds the per-index flag map and
 * posts a SelectEvent carrying the count of true flags. Every reorder or removal through the
 * handles sets ischange, which the owner reads through ischange(). mItems is the caller's own
 * list, so these edits change it directly.
 */
package cc.block.one.adapter.coinproject;

import android.app.Activity;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.Dao.SearchICODao;
import cc.block.one.R;
import cc.block.one.blockcc_interface.ItemTouchHelperAdapter;
import cc.block.one.blockcc_interface.OnStartDragListener;
import cc.block.one.entity.ICOList;
import cc.block.one.entity.SelectEvent;

import de.greenrobot.event.EventBus;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * 专为RecyclerView设计的可拖拽Adapter
 */
public class ICOSelectedAdapter extends RecyclerView.Adapter<ICOSelectedAdapter.ItemViewHolder> implements ItemTouchHelperAdapter{
    Activity activity;
    /**
     * Static, so every instance shares one value through the static accessors; no method here
     * reads it.
     */
    private static String rate;
    private List<ICOList> mItems;
    /**
     * Maps row index to a Boolean flag. init puts false for each index from 0 to size - 1, and
     * selected() counts the true values.
     */
    public HashMap<Integer,Boolean> map;
    //条目的位置是否发生了变化
    private boolean ischange=false;
    private boolean istop=false;
    private EventBus eventBus;
    //获取这个条目的启动者
    private final OnStartDragListener mDragStartListener;
    //点击回调的接口
    public interface ItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, int position);
        void onItemLongClick(RecyclerView.ViewHolder holder, int position);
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

    public static String getRate() {
        return rate;
    }

    public static void setRate(String rate) {
        ICOSelectedAdapter.rate = rate;
    }

    private ItemClickListener mItemClickListener;



    /**
     * 对外提供构造器
     *
     * @param mItems                集合数据
     * @param dragStartListener     这个条目的启动者
     * @param me                    用于发送选择事件的EventBus
     */
    public ICOSelectedAdapter(List<ICOList> mItems, OnStartDragListener dragStartListener,EventBus me) {
        mDragStartListener = dragStartListener;
        // Stores the caller's list reference, so the remove, add and swap calls below change that
        // list in place.
        this.mItems = mItems;
        this.eventBus=me;
        map=new HashMap<>();
        // Fills the flag map for the initial items, so selected() has an entry for every row.
        init();
    }


    public List<ICOList> getmItems() {
        return mItems;
    }

    public void setmItems(List<ICOList> mItems) {
        this.mItems = mItems;
    }
    /**
     * put overwrites keys 0 to size - 1 with false but never clears keys at or above the current
     * size, so entries left from an earlier, longer list stay in the map.
     */
    private void init() {
        if (this.mItems != null) {
            int size = this.mItems.size();
            if (this.mItems != null && size > 0) {
                for (int i = 0; i < size; i++) {
                    this.map.put(i, false);

                }
            }
        }

    }
        /**
         * 对外暴露，设置RecyclerView的条目的点击和长按事件
         *
         * @param itemClickListener ItemClickListener
         */
        public void setOnItemClickListener(ItemClickListener itemClickListener) {
            this.mItemClickListener = itemClickListener;
        }

       //创建RecyclerView的ViewHolder
        @Override
        public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select, parent, false);
            return new ItemViewHolder(v);
        }

        //对ViewHolder进行数据和事件的绑定
        @Override
        public void onBindViewHolder(final ItemViewHolder holder, int position) {
            if(mItems!=null&&mItems.size()>0){
                final ICOList item =mItems.get(position);
                holder.tv_cuprice.setText(item.getName());
                holder.tv_name.setText(item.getSymbol());
                // The listeners capture the holder rather than the bound position and read
                // getAdapterPosition when the event fires. This keeps them correct after moves
                // that do not rebind the row.
                holder.llmove.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (MotionEventCompat.getActionMasked(event)) {
                            case MotionEvent.ACTION_DOWN:
                                    // Starting the drag on ACTION_DOWN lets the handle drag at
                                    // once, without a long press on the row.
                                    mDragStartListener.onStartDrag(holder);
                                    setIschange(true);
                        }
                        // Returning false leaves the touch unconsumed, so other handlers still
                        // receive the event.
                        return false;
                    }
                });
                holder.lltop.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (MotionEventCompat.getActionMasked(event)) {
                            case MotionEvent.ACTION_DOWN:
                                mDragStartListener.onStartDrag(holder);
                                istop = true;
                                int topPos = holder.getAdapterPosition();
                                // getAdapterPosition returns NO_POSITION while the holder is
                                // waiting for a layout update, and removing at -1 would throw, so
                                // the move is skipped.
                                if (topPos == RecyclerView.NO_POSITION) {
                                    break;
                                }
                                // Example: for [A, B, C], touching C's top handle removes index 2
                                // to leave [A, B] and inserts C at 0 to give [C, A, B].
                                ICOList icoList = mItems.remove(topPos);
                                mItems.add(0, icoList);
                                // init resets the flag of every current index to false before
                                // selected counts them for the event.
                                init();
                                eventBus.post(new SelectEvent(selected(map)));
                                // Every row between the old and new index shifts by one, so the
                                // whole list is redrawn.
                                notifyDataSetChanged();
                                setIschange(true);
                                break;
                        }
                        return false;
                    }
                });
                holder.icon_red.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at click time, because the row may have moved since
                        // it was bound.
                        int postion = holder.getAdapterPosition();
                        ICOList bean = mItems.get(postion);
                        //在本地数据库中取消自选
                        SearchICODao.getInstance().updatebyOptional(bean, false);

                        // The local database is updated first, then the entry leaves the list. The
                        // flag map is not rebuilt here.
                        mItems.remove(postion);

                        notifyDataSetChanged();
                        setIschange(true);
                    }
                });
                //实现点击条目的方法
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setOnItemClickListener must be called before any row is clicked, because
                        // the listener is invoked without a null check.
                        mItemClickListener.onItemClick(holder, holder.getAdapterPosition());
                    }
                });
                //实现长按的方法
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        mItemClickListener.onItemLongClick(holder, holder.getAdapterPosition());
                        // Returning true consumes the long press, so no ordinary click follows it.
                        return true;
                    }
                });
            }

        }
/**
 * Counts true values, e.g. {0: true, 1: false, 2: true} gives 2. Each value is unboxed, so every
 * key present must map to a non-null Boolean.
 */
private int selected(HashMap<Integer,Boolean> map){
    int count=0;
    for(Integer key:map.keySet()){
        if(map.get(key)){
            count++;
        }
    }
    return count;
}
        //获取数据的数量
        @Override
        public int getItemCount() {
            return mItems == null ? 0 : mItems.size();
        }

        public HashMap<Integer,Boolean> getMap() {
            return map;
        }

        /**
         * Replaces the whole map and redraws every row.
         */
        public void setMap(HashMap<Integer,Boolean> map) {
            this.map = map;
            notifyDataSetChanged();
        }
        //自定义的ViewHolder，持有每个Item的的所有界面元素
        public static class ItemViewHolder extends RecyclerView.ViewHolder {
            public final TextView tv_name;
            /**
             * Shows the item's name (see onBindViewHolder) and is found through the tv_vol_label
             * id, while tv_name shows the symbol.
             */
            public final TextView tv_cuprice;
            public final ImageView iamge_move;
            public final ImageView iamge_top;
            public final LinearLayout icon_red;
            public final LinearLayout lltop;
            public final LinearLayout llmove;
            public final View line;

            public ItemViewHolder(View view) {
                super(view);
                tv_name=(TextView)view.findViewById(R.id.tv_name);
                icon_red=(LinearLayout)view.findViewById(R.id.icon_red);
                tv_cuprice = (TextView) view.findViewById(R.id.tv_vol_label);
                iamge_move = (ImageView) view.findViewById(R.id.iamge_price);
                iamge_top=(ImageView)view.findViewById(R.id.iamge_cuprice);
                lltop=(LinearLayout)view.findViewById(R.id.lltop);
                llmove=(LinearLayout)view.findViewById(R.id.llmove);
                line=view.findViewById(R.id.line);
            }
        }

        @Override
        public void onItemDismiss(int position) {
            mItems.remove(position);
            notifyItemRemoved(position);
        }

        @Override
        public boolean onItemMove(int fromPosition, int toPosition) {
            // Swaps just the two entries, e.g. [A, B, C] with (0, 1) becomes [B, A, C]. Returning
            // true reports the move as accepted.
            Collections.swap(mItems, fromPosition, toPosition);
            notifyItemMoved(fromPosition, toPosition);
            setIschange(true);
            return true;
        }
    }
