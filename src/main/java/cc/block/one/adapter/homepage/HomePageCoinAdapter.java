/*
 * Adapter for the horizontal row of coin tiles on the home tab. Each position inflates the same
 * tile layout and binds its Quotechange.ListBean through HomePageCoinViewHolder. Callers change
 * the list returned by getDataList in place and then notify the adapter.
 */
package cc.block.one.adapter.homepage;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.homepage.viewholder.HomePageCoinViewHolder;
import cc.block.one.entity.Quotechange;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab's horizontal row of coin tiles.
 */
public class HomePageCoinAdapter extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Empty at construction, so the row shows no tiles until data is added.
     */
    List<Quotechange.ListBean> dataList = new ArrayList<>();

    public HomePageCoinAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_homepage_coin, parent, false);
        return new HomePageCoinViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((HomePageCoinViewHolder) holder).setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public List<Quotechange.ListBean> getDataList() {
        return dataList;
    }
}
