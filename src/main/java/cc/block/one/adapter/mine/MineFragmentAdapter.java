/*
 * Drives a mixed-type list whose row layout is chosen by each MineFragmentAdapterData's getType
 * value. getItemViewType hands that value to onCreateViewHolder, which inflates one of four
 * layouts, and onBindViewHolder then checks the holder's class and passes it the row's data. Rows
 * of types 1 and 2 are clickable and report the row's id to an optional ItemOnClickListener. The
 * type 0 holder and the fallback holder are given the adapter itself, so they can reach it.
 */
package cc.block.one.adapter.mine;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.mine.viewHolder.MineFragmentContentAssetViewHolder;
import cc.block.one.adapter.mine.viewHolder.MineFragmentContentThreeViewHolder;
import cc.block.one.adapter.viewHolder.mine.MineFragmentContentOneViewHolder;
import cc.block.one.adapter.viewHolder.mine.MineFragmentContentTwoViewHolder;
import cc.block.one.data.MineFragmentAdapterData;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class MineFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<MineFragmentAdapterData> listData;
    Context mContent;
    /**
     * Optional; while it is null, clicks on type 1 and type 2 rows do nothing.
     */
    ItemOnClickListener itemOnClickListener;

    public MineFragmentAdapter(Context mContent) {
        this.listData = new ArrayList<>();
        this.mContent = mContent;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        // Types 0, 1 and 2 each have their own layout and holder; any other value, such as 3 or
        // -1, falls through to the asset layout.
        switch (type){
            case 0:
                View viewOne = LayoutInflater.from(mContent).inflate(R.layout.app_recycle_item_minefragmentcontentone, parent, false);
                return new MineFragmentContentOneViewHolder(viewOne ,mContent ,this);
            case 1:
                View viewTwo = LayoutInflater.from(mContent).inflate(R.layout.app_recycle_item_minefragmentcontenttewo, parent, false);
                // Declared final so the click listener can capture it. The listener asks it for
                // getAdapterPosition at click time, so the id it reads belongs to the row the
                // holder shows now, not the row it was first bound to.
                final RecyclerView.ViewHolder holder = new MineFragmentContentTwoViewHolder(viewTwo);
                viewTwo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(!Utils.isNull(itemOnClickListener)){
                            // Passes the row's getId value, not its position, even though the
                            // interface parameter is named position.
                            itemOnClickListener.onClick(listData.get(holder.getAdapterPosition()).getId());
                        }
                    }
                });
                return holder;
            case 2:
                View viewThree = LayoutInflater.from(mContent).inflate(R.layout.app_recycle_item_minefragmentcontent_three, parent, false);
                final RecyclerView.ViewHolder holderThree = new MineFragmentContentThreeViewHolder(viewThree, mContent);
                viewThree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!Utils.isNull(itemOnClickListener)) {
                            itemOnClickListener.onClick(listData.get(holderThree.getAdapterPosition()).getId());
                        }
                    }
                });
                return holderThree;
            default:
                View viewDefault = LayoutInflater.from(mContent).inflate(R.layout.app_recycle_item_minefragmentcontent_asset, parent, false);
                return new MineFragmentContentAssetViewHolder(viewDefault ,mContent, this);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each of the four holder classes matches its own branch; a holder of none of these
        // classes is left unbound.
        if(holder instanceof MineFragmentContentOneViewHolder){
            ((MineFragmentContentOneViewHolder)holder).setData(listData.get(position));
        }
        if(holder instanceof MineFragmentContentTwoViewHolder){
            ((MineFragmentContentTwoViewHolder)holder).setData(listData.get(position));
        }
        if(holder instanceof MineFragmentContentThreeViewHolder){
            ((MineFragmentContentThreeViewHolder)holder).setData(listData.get(position));
        }
        if(holder instanceof MineFragmentContentAssetViewHolder){
            ((MineFragmentContentAssetViewHolder)holder).setData(listData.get(position));
        }


    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Reads the type straight from the data, so each entry's getType decides the layout. For
        // example, an entry of type 2 gets the third layout with a click listener, and an entry of
        // type 7 gets the asset layout.
        return listData.get(position).getType();
    }

    public List<MineFragmentAdapterData> getListData() {
        return listData;
    }

    public void setListData(List<MineFragmentAdapterData> listData) {
        this.listData = listData;
    }

    /**
     * Receives the id of a clicked row of type 1 or 2.
     */
    public interface ItemOnClickListener {
        void onClick(int position);
    }

    public ItemOnClickListener getItemOnClickListener() {
        return itemOnClickListener;
    }

    public void setItemOnClickListener(ItemOnClickListener itemOnClickListener) {
        this.itemOnClickListener = itemOnClickListener;
    }
}
