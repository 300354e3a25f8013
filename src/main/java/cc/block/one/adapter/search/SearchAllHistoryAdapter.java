/*
 * Lists past search texts, newest first, and reports the text of a tapped row to an
 * OnItemClickListener. setDataList builds its own reversed copy capped at ten entries, so no more
 * than ten rows are shown and the caller's list is left as given. The click handler reads the
 * adapter position at click time and checks it against dataList before use.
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
import cc.block.one.data.SearchAllHistoryData;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class SearchAllHistoryAdapter extends RecyclerView.Adapter {

    Context mContext;

    List<SearchAllHistoryData> dataList;

    OnItemClickListener itemClickListener;

    public SearchAllHistoryAdapter(Context context) {
        mContext = context;
        dataList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_searchallhistory,parent,false);
        final RecyclerView.ViewHolder holder = new SearchAllHistoryViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read on each click rather than at creation because a holder is
                // reused for different rows; Utils.listCanGetPosition guards the index into
                // dataList.
                if(!Utils.isNull(itemClickListener)&&Utils.listCanGetPosition(dataList,holder.getAdapterPosition())){
                    itemClickListener.onClick(dataList.get(holder.getAdapterPosition()).getText());
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SearchAllHistoryViewHolder )holder).setData(dataList.get(position).getText());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }


    /**
     * tvContent is filled by the generated ButterKnife binder during the constructor's bind call.
     */
    public static class SearchAllHistoryViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_content)
        TextView tvContent;

        public SearchAllHistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void setData(String content){
            tvContent.setText(content);
        }
    }

    public List<SearchAllHistoryData> getDataList() {
        return dataList;
    }


    public OnItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Walks the input from its last element backwards: for 12 inputs a..l the result is l, k, ...,
     * c, ten entries. Does not notify the adapter.
     */
    public void setDataList(List<SearchAllHistoryData> dataList) {
        this.dataList = new ArrayList<>();
        for(int i = dataList.size()-1; i >= 0; i--){
            this.dataList.add(dataList.get(i));
            if(this.dataList.size()>=10){
                break;
            }
        }
    }

    /**
     * Receives the text of the clicked history entry.
     */
    public interface OnItemClickListener {
        void onClick(String content);
    }

}
