/*
 * Shows a mixed list of bar rows and change rows built from OptionalChangesAdapterData, taking the
 * layout from each item's view holder type: 0 inflates the bar layout and any other value inflates
 * the change layout. Tapping a change row opens NewsCoinActivity for that row's coin, with its id
 * and symbol as extras; bar rows get no click handler. The list starts empty and is replaced
 * through setDataList.
 */
package cc.block.one.adapter.optional;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.activity.market.NewsCoinActivity;
import cc.block.one.adapter.optional.viewholder.OptionalChangesBarViewHolder;
import cc.block.one.adapter.optional.viewholder.OptionalChangesViewHolder;
import cc.block.one.data.OptionalChangesAdapterData;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class OptionalChangesAdapter extends RecyclerView.Adapter{
    List<OptionalChangesAdapterData> dataList;
    Context mContext;

    public OptionalChangesAdapter(Context context){
        this.mContext = context;
        this.dataList = new ArrayList<>();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == 0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_optionalchangesbar,parent,false);
            OptionalChangesBarViewHolder viewHolder = new OptionalChangesBarViewHolder(view);
            return viewHolder;
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_optionalchanges,parent,false);
            final OptionalChangesViewHolder holder = new OptionalChangesViewHolder(view);
            // The listener is attached once per created holder and reads the position only when
            // clicked, so it stays right after the holder is rebound to another row.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getAdapterPosition();
                    // The click is ignored when the holder has no position or its item has no
                    // coin.
                    if(position == RecyclerView.NO_POSITION || Utils.isNull(dataList.get(position).getCoin())){
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("id",dataList.get(holder.getAdapterPosition()).getCoin().getId());
                    intent.putExtra("symbol",dataList.get(holder.getAdapterPosition()).getCoin().getSymbol());
                    intent.setClass(mContext,NewsCoinActivity.class);
                    mContext.startActivity(intent);
                }
            });
            return holder;
        }


    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class picks the binding, and each holder gets the item at its own position,
        // whatever its type.
        if(holder instanceof OptionalChangesViewHolder){
            ((OptionalChangesViewHolder)holder).setData(dataList.get(position));
        }
        if(holder instanceof OptionalChangesBarViewHolder){
            ((OptionalChangesBarViewHolder)holder).setData(dataList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type comes straight from the data, so it must use 0 for a bar row; any other value
        // builds a change row.
        return dataList.get(position).getViewHoldertype();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<OptionalChangesAdapterData> getDataList() {
        return dataList;
    }

    /**
     * Only replaces the reference; the new rows appear after a notify call.
     */
    public void setDataList(List<OptionalChangesAdapterData> dataList) {
        this.dataList = dataList;
    }
}
