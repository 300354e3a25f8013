/*
 * Shows a list of notices and opens the tapped one in WebNoHeadActivity. The click handler is
 * attached once per created view and looks up the position only at click time, so a recycled view
 * opens the notice it currently shows.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.adapter.market.viewHolder.ExchangeAnnouncemenViewHolder;
import cc.block.one.entity.NoticeList;

import java.util.ArrayList;
import java.util.List;

public class ExchangeAnnouncemenAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<NoticeList.ListBean> dataList;


    public ExchangeAnnouncemenAdapter(Context context) {
        mContext = context;
        dataList = new ArrayList<>();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_exchangeannouncement, parent, false);
        RecyclerView.ViewHolder holder = new ExchangeAnnouncemenViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition returns NO_POSITION while the row is being removed or is
                // awaiting layout, so the click is dropped then instead of indexing dataList with
                // -1.
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // For example, a home_url of ".../notice" becomes ".../notice?isApp=true"; the
                // bundle also carries type "1" and the notice content as the page title.
                String shareUrl = dataList.get(position).getHome_url()+"?isApp=true";
                Bundle mBundle = new Bundle();
                mBundle.putString("url", shareUrl);
                mBundle.putString("type", "1");
                mBundle.putString("title", dataList.get(position).getContent());
                Intent intent = new Intent(mContext, WebNoHeadActivity.class);
                intent.putExtras(mBundle);
                mContext.startActivity(intent);
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ExchangeAnnouncemenViewHolder viewHolder = (ExchangeAnnouncemenViewHolder) holder;
        viewHolder.setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<NoticeList.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Swaps the list reference without notifying; the caller must trigger the redraw.
     */
    public void setDataList(List<NoticeList.ListBean> dataList) {
        this.dataList = dataList;
    }

}
