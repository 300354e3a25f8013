/*
 * Lists MarketOptional.ListBean exchanges and, only when there is at least one, adds a trailing
 * row built from item_add_optional. Exchange rows are view type 0 and, when tapped, open the
 * exchange screen through UIHelper with the item's name and id. The extra row is type 1 and is
 * never bound here. The list starts empty and is replaced through setDataList.
 */
package cc.block.one.adapter.optional;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.optional.viewholder.OptionalExchangeAddViewHolder;
import cc.block.one.adapter.optional.viewholder.OptionalExchangeViewHolder;
import cc.block.one.entity.MarketOptional;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class OptionalExchangeAdapter extends RecyclerView.Adapter{

    private List<MarketOptional.ListBean> dataList = new ArrayList<>();
    Context mContext;
    public OptionalExchangeAdapter(Context context){
        this.mContext = context;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if(viewType == 0){
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_optional_exchange,parent,false);
            final OptionalExchangeViewHolder holder = new OptionalExchangeViewHolder(view,mContext);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  // Utils.listCanGetPosition guards the index before dataList.get, so a tap on a
                  // row with no valid position does nothing.
                  if(!Utils.listCanGetPosition(dataList,holder.getAdapterPosition())){
                      return;
                  }
                    Intent intent = new Intent();
                    int p = holder.getAdapterPosition();
                    if(!Utils.listCanGetPosition(dataList,p)){
                        return;
                    }
                    UIHelper.showExchangegActivity(mContext,dataList.get(p).getName(),"",dataList.get(p).get_id());
                }
            });
            viewHolder = holder;
        }else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_add_optional,parent,false);
            final OptionalExchangeAddViewHolder holder = new OptionalExchangeAddViewHolder(view,mContext);
            viewHolder = holder;
        }


        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The add row sits at position dataList.size(), so it fails this test and keeps its layout
        // as inflated.
        if(position < dataList.size()){
            ((OptionalExchangeViewHolder)holder).setData(dataList.get(position));
        }

    }

    @Override
    public int getItemViewType(int position) {
        // With 3 items, positions 0 to 2 are exchanges (type 0) and position 3 is the add row
        // (type 1).
        if(position<dataList.size()){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add row, but none for an empty list: 3 items give 4 rows and 0
        // items give 0.
        return dataList.size()>0?dataList.size()+1:0;
    }

    public List<MarketOptional.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list without notifying the RecyclerView.
     */
    public void setDataList(List<MarketOptional.ListBean> dataList) {
        this.dataList = dataList;
    }
}
