/*
 * Shows the guide page's followable coins, one GuideFollowCoinViewHolder per GuideFollowCoinData
 * item. The holders toggle each item's selected flag on the objects in this list, so getDataList
 * returns the live list with the user's choices applied.
 */
package cc.block.one.adapter.guide;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.guide.viewholder.GuideFollowCoinViewHolder;
import cc.block.one.data.GuideFollowCoinData;

import java.util.ArrayList;
import java.util.List;

public class GuideFollowCoinAdapter extends RecyclerView.Adapter{
    Context mContext;
    List<GuideFollowCoinData> dataList;

    public GuideFollowCoinAdapter(Context context){
        this.mContext=context;
        dataList=new ArrayList<GuideFollowCoinData>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_guidepage_coin,parent,false);
        return new GuideFollowCoinViewHolder(view,mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GuideFollowCoinViewHolder)holder).setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<GuideFollowCoinData> getDataList() {
        return dataList;
    }

    /**
     * This replaces the list reference only; the caller must notify the adapter afterwards, and
     * the previous list is no longer read.
     */
    public void setDataList(List<GuideFollowCoinData> dataList) {
        this.dataList = dataList;
    }
}
