/*
 * Lists ExchangeFlow.ListBean entries in the optionalfunds row layout and sends each tap according
 * to the entry's type. An entry whose type is set and is not "coin" opens TransactionPairsActivity
 * with its _id. An entry with type "coin" or no type opens the coin news screen through UIHelper
 * with its id and symbol. Only those coin taps are then reported to the optional
 * OnRecycleItemClickListener.
 */
package cc.block.one.adapter.optional;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.adapter.optional.viewholder.OptionalFlowViewHolder;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.entity.ExchangeFlow;
import cc.block.one.tool.UIHelper;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class OptionalFlowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ExchangeFlow.ListBean> dataList = new ArrayList<>();
    private Context mContext;
    OnRecycleItemClickListener onClickListener;
    public OptionalFlowAdapter(Context context) {
        this.mContext = context;
        this.dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_recycle_item_optionalfunds, parent, false);
        final OptionalFlowViewHolder holder = new OptionalFlowViewHolder(view, mContext);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on a row with no current position is ignored before any list lookup.
                if(holder.getAdapterPosition()==RecyclerView.NO_POSITION){
                    return;
                }
                // A null type fails the first test and goes to the coin branch, just as "coin"
                // does.
                if(!Utils.isNull(dataList.get(holder.getAdapterPosition()).getType())&&!dataList.get(holder.getAdapterPosition()).getType().equals("coin")){
                    Intent intent = new Intent(mContext, TransactionPairsActivity.class);
                    intent.putExtra("_id",dataList.get(holder.getAdapterPosition()).get_id());
                    mContext.startActivity(intent);
                }else {
                    UIHelper.showNewsCoinActivity(mContext,dataList.get(holder.getAdapterPosition()).getId(),dataList.get(holder.getAdapterPosition()).getSymbol());
                    // The listener is optional and gets the tapped position after the coin screen
                    // has been started.
                    if(!Utils.isNull(onClickListener)){
                        onClickListener.onClick(holder.getAdapterPosition());
                    }
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((OptionalFlowViewHolder) holder).setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<ExchangeFlow.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Replaces the list reference only; no notify call is made here.
     */
    public void setDataList(List<ExchangeFlow.ListBean> dataList) {
        this.dataList = dataList;
    }

    public void setOnClickListener(OnRecycleItemClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public OnRecycleItemClickListener getOnClickListener() {
        return onClickListener;
    }
}
