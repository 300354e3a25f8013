/*
 * Lists concept sectors. Each ConceptualPlateAdapterData is bound by a ConceptualPlateViewHolder.
 * A tap on a row opens ConceptualPlateDetailsActivity for that sector and logs an analytics event.
 * None of the list methods notify the adapter, so callers must call a notify method after changing
 * the data.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.activity.market.ConceptualPlateDetailsActivity;
import cc.block.one.adapter.market.viewHolder.ConceptualPlateViewHolder;
import cc.block.one.data.ConceptualPlateAdapterData;
import cc.block.one.tool.MobclickAgentUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 概念板块适配器
 */
public class ConceptualPlateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    List<ConceptualPlateAdapterData> listData;

    public ConceptualPlateAdapter(Context context) {
        this.mContext = context;
        listData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_conceptualplate, parent, false);
        final RecyclerView.ViewHolder holder = new ConceptualPlateViewHolder(view, mContext);
        // Set once per holder. The position is read through getAdapterPosition at tap time, so the
        // tap opens the sector the holder currently shows even after rows are recycled or moved.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ConceptualPlateDetailsActivity.class);
                intent.putExtra("id", listData.get(holder.getAdapterPosition()).getId());
                intent.putExtra("title", listData.get(holder.getAdapterPosition()).getName());
                mContext.startActivity(intent);
                // Logged after the activity is started, with the event key quotes_coin_conceptList
                // and the sector name as conceptName.
                MobclickAgentUtils.onEvent(mContext, "quotes_coin_conceptList", "conceptName", listData.get(holder.getAdapterPosition()).getName());

            }
        });
        return holder;
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates ConceptualPlateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ConceptualPlateViewHolder) holder).setData(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<ConceptualPlateAdapterData> getListData() {
        return listData;
    }

    /**
     * Replaces the reference, so later calls to clearListData and addListData change the caller's
     * list.
     */
    public void setListData(List<ConceptualPlateAdapterData> addListData) {
        this.listData = addListData;
    }

    public void clearListData() {
        this.listData.clear();
    }

    public void addListData(List<ConceptualPlateAdapterData> addListData) {
        this.listData.addAll(addListData);
    }

}
