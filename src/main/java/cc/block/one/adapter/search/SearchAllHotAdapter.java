/*
 * Lists hot-search entries by symbol and passes the symbol of a tapped row to an
 * OnItemClickListener. There is no setter for dataList, so callers change rows through the live
 * list from getDataList and then notify the adapter themselves.
 */
package cc.block.one.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.SearchAllHotSearchData;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchAllHotAdapter extends RecyclerView.Adapter {

    Context mContext;

    List<SearchAllHotSearchData.ListBean> dataList;

    OnItemClickListener itemClickListener;

    public SearchAllHotAdapter(Context context) {
        mContext = context;
        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_hotsearch, parent, false);
        final RecyclerView.ViewHolder holder = new SearchAllHotViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // RecyclerView.NO_POSITION (-1) is returned while the row is being removed or its
                // layout is pending; skipping it avoids reading index -1.
                if (!Utils.isNull(itemClickListener) && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                    itemClickListener.onClick(dataList.get(holder.getAdapterPosition()).getSymbol());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchAllHotViewHolder) holder).setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Returns the adapter's own list, not a copy; edits show once the adapter is notified.
     */
    public List<SearchAllHotSearchData.ListBean> getDataList() {
        return dataList;
    }


    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * tvContent is filled by the generated ButterKnife binder during the constructor's bind call.
     */
    public static class SearchAllHotViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;

        public SearchAllHotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Only the symbol of the bean is shown, and the same field is what a click reports.
         */
        public void setData(SearchAllHotSearchData.ListBean bean){
            tvContent.setText(bean.getSymbol());
        }
    }

    /**
     * Receives the symbol of the clicked entry.
     */
    public interface OnItemClickListener {
        void onClick(String content);
    }


}
