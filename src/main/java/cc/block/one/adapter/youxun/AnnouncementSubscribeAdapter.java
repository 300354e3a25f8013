/*
 * Shows one of two lists in a RecyclerView, chosen by the type field: exchanges when type is 0,
 * announcements otherwise. addAllData, clearData, getItemCount and getItemViewType all switch on
 * type, so setType must come before loading data for that mode. Every row then has the same view
 * type. Tapping an announcement row opens WebNoHeadActivity with the notice URL and content, then
 * notifies itemClickListener. The refresh and header listeners are handed to holders when they are
 * created, so they must be set before the first layout.
 */
package cc.block.one.adapter.youxun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.adapter.viewHolder.youxun.AnnouncementSubscribeNewsViewHolder;
import cc.block.one.adapter.viewHolder.youxun.AnnouncementSubscribeViewHolder;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.blockcc_interface.OnRefreshParentViewListener;
import cc.block.one.entity.BlockccExchange;
import cc.block.one.entity.NoticeList;
import cc.block.one.tool.Utils;

import java.util.ArrayList;
import java.util.List;

public class AnnouncementSubscribeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {

    private List<NoticeList.ListBean> newsDataList = new ArrayList<>();
    private List<BlockccExchange> exchangesDatalist = new ArrayList<>();

    /**
     * 0 selects exchanges and 1 (the default) selects announcements. addAllData and clearData
     * ignore any other value, while getItemCount and onCreateViewHolder treat it as announcements.
     */
    private int type = 1;
    private Context context;
    private OnRefreshParentViewListener onRefreshParentViewListener;
    OnRecycleItemClickListener itemClickListener;

    OnRecycleItemClickListener onItemHeadClickListener;


    public AnnouncementSubscribeAdapter(Context context) {

        this.context = context;
    }


    /**
     * The list is raw, so nothing checks that its elements match the list chosen by type. Wrong
     * elements only show up when a holder binds them.
     */
    public void addAllData(List data){

        switch (type){
            case 0:
                exchangesDatalist.addAll(data);
                break;
            case 1:
                newsDataList.addAll(data);
                break;
        }
    }

    public void clearData(){
        switch (type){
            case 0:
                exchangesDatalist.clear();
                break;
            case 1:
                newsDataList.clear();
                break;
        }
    }


    /**
     * 加载新闻还是交易所
     * @param parent
     * @param viewType
     * @return
     */
    @Override
    public RecyclerView.ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder  viewHolder;
        View view;
      // viewType is always the adapter's type field, so all rows in a mode use the same layout.
      // Any value other than 0 gets the announcement layout.
      if (viewType == 0){
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sort_exchange, parent, false);
            // The exchange holder receives this adapter and the refresh listener, so it can act on
            // the adapter and the parent view itself.
            viewHolder = new AnnouncementSubscribeViewHolder(view,context,onRefreshParentViewListener,this);

      }else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_item_annoucement, parent, false);
            AnnouncementSubscribeNewsViewHolder newsViewHolder = new AnnouncementSubscribeNewsViewHolder(view,context,onItemHeadClickListener);
            viewHolder = newsViewHolder;


          //公告列表监听
          view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // NO_POSITION occurs when the row was removed or the data changed before the
                    // next layout. Returning here avoids indexing newsDataList with -1.
                    if (newsViewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The page URL is the notice's home URL with "?isApp=true" appended. The
                    // Bundle also carries type "1" and the notice content as the title.
                    String url = newsDataList.get(newsViewHolder.getAdapterPosition()).getHome_url() + "?isApp=true";

                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("type", "1");
                    bundle.putString("title", newsDataList.get(newsViewHolder.getAdapterPosition()).getContent());
                    Intent intent = new Intent(context, WebNoHeadActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                    // The optional listener runs after the activity has been started and receives
                    // the adapter position of the tapped row.
                    if (!Utils.isNull(itemClickListener)){
                        itemClickListener.onClick(newsViewHolder.getAdapterPosition());

                    }

                }
            });



      }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class, not the type field, decides which list is read. A holder kept from
        // the other mode would still index its own list.
        if (holder instanceof AnnouncementSubscribeNewsViewHolder){
            ((AnnouncementSubscribeNewsViewHolder) holder).setData(newsDataList.get(position));
        }else {
            ((AnnouncementSubscribeViewHolder)holder).setData(exchangesDatalist.get(position));

        }
    }



    @Override
    public int getItemCount() {
      // Any type other than 0 counts announcements, matching onCreateViewHolder's fallback.
      switch (type){
          case 0:
              return  exchangesDatalist.size();
          default:
              return  newsDataList.size();
      }
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the mode, not a per-row value. After setType, holders of the other kind
        // are only created once the list is rebound.
        return this.type;
    }




    public List<BlockccExchange> getexchangesDatalist() {
        return exchangesDatalist;
    }

    /**
     * Replaces the list reference, so later addAllData and clearData calls act on the caller's
     * list.
     */
    public void setexchangesDatalist(List<BlockccExchange> exchangesDatalist) {
        this.exchangesDatalist = exchangesDatalist;
    }

    public List<NoticeList.ListBean> getNewsDataList() {
        return newsDataList;
    }

    /**
     * Replaces the announcement list. Row clicks read from whatever list is current at click time.
     */
    public void setNewsDataList(List<NoticeList.ListBean> newsDataList) {
        this.newsDataList = newsDataList;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface OnItemClickListener{
        public void onItemClick(View view, int position);

    }



    public OnRefreshParentViewListener getOnRefreshParentViewListener() {
        return onRefreshParentViewListener;
    }

    public void setOnRefreshParentViewListener(OnRefreshParentViewListener onRefreshParentViewListener) {
        this.onRefreshParentViewListener = onRefreshParentViewListener;
    }

    public OnRecycleItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnRecycleItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OnRecycleItemClickListener getOnItemHeadClickListener() {
        return onItemHeadClickListener;
    }

    public void setOnItemHeadClickListener(OnRecycleItemClickListener onItemHeadClickListener) {
        this.onItemHeadClickListener = onItemHeadClickListener;
    }
}
