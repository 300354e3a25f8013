/*
 * Shows a news list that mixes three row layouts, one picked for each item by its type string.
 * getItemViewType maps "PICTURE_ALONE", "PICTURE_MORE" and any other value, including null, to
 * three view-type codes. onCreateViewHolder inflates the matching layout and holder, passing the
 * listener set at that moment, and onBindViewHolder hands the context and item to that holder's
 * setData. setData and loadMore change the contents in place and redraw.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.viewHolder.NewsPicture0ViewHolder;
import cc.block.one.adapter.viewHolder.NewsPicture1ViewHolder;
import cc.block.one.adapter.viewHolder.NewsPicture3ViewHolder;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.DAppNewestList;

import java.util.ArrayList;
import java.util.List;

public class DAppNewsListAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * The type codes do not follow the holder names: code 0 uses NewsPicture1ViewHolder, 1 uses
     * NewsPicture3ViewHolder and 2 uses NewsPicture0ViewHolder.
     */
    private final int PICTURE_ALONE_0=0;//--单图
    private final int PICTURE_MORE_1=1;//--多图
    private final int PICTURE_NONE_2=2;//--无图
    private OnItemClickListener mItemClickListener;

    List<DAppNewestList.ListBean> newsList = new ArrayList<>();
    Context context;
    public DAppNewsListAdapter (Context context){
        this.context = context;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    /**
     * Clears and refills the existing list rather than swapping it, so the reference from
     * getNewsList stays valid.
     */
    public void setData(List<DAppNewestList.ListBean> data) {
        newsList.clear();
        notifyDataSetChanged();
        newsList.addAll(data);
        notifyDataSetChanged();
    }

    public void loadMore(List<DAppNewestList.ListBean> data) {
        newsList.addAll(data);
        notifyDataSetChanged();
    }


    public void clear() {
        newsList.clear();
        notifyDataSetChanged();
    }

    public List<DAppNewestList.ListBean> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<DAppNewestList.ListBean>  newsList) {
        // Swaps the list reference without notifying; the caller must call notifyDataSetChanged.
        this.newsList = newsList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh =null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view;
        // getItemViewType only returns these three codes, so one case always sets vh.
        switch (viewType) {
            case PICTURE_ALONE_0:
                view = inflater.inflate(R.layout.item_dapp_newslist_alone, parent, false);
                vh = new NewsPicture1ViewHolder(view, mItemClickListener);
                break;
            case PICTURE_MORE_1:
                view = inflater.inflate(R.layout.item_dapp_newslist_more, parent, false);
                vh = new NewsPicture3ViewHolder(view, mItemClickListener);
                break;
            case PICTURE_NONE_2:
                view = inflater.inflate(R.layout.item_dapp_newslist_none, parent, false);
                vh = new NewsPicture0ViewHolder(view, mItemClickListener);
                break;
        }

        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is worked out again from the same item, so each cast matches the holder made
        // for that type as long as the item's type has not changed since.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case PICTURE_ALONE_0:
                NewsPicture1ViewHolder holder1 = ((NewsPicture1ViewHolder) holder);
                holder1.setData(context,newsList.get(position));
                break;
            case PICTURE_MORE_1:
                NewsPicture3ViewHolder holder2 = ((NewsPicture3ViewHolder) holder);
                holder2.setData(context,newsList.get(position));
                break;
            case PICTURE_NONE_2:
                NewsPicture0ViewHolder holder3 = ((NewsPicture0ViewHolder) holder);
                holder3.setData(context,newsList.get(position));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Calling equals on the constant is null-safe, so an item with a null type falls through
        // to the no-picture layout.
        if ("PICTURE_ALONE".equals(newsList.get(position).getType())) {
            return PICTURE_ALONE_0;
        } else if ("PICTURE_MORE".equals(newsList.get(position).getType())) {
            return PICTURE_MORE_1;
        } else {
            return PICTURE_NONE_2;
        }
    }

}
