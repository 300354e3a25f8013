/*
 * Shows the to-be-listed projects as a single kind of row. Every row inflates the same layout and
 * a CoinProjectToBeListedViewHolder, which is given the context and this adapter, and binding
 * passes the list entry at that position to the holder. The token is only stored here, for holders
 * to read through getToken. setListData swaps the list reference without notifying the view.
 */
package cc.block.one.adapter.coinproject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectToBeListedViewHolder;
import cc.block.one.data.CoinProjectToBeListedData;

import java.util.ArrayList;
import java.util.List;

public class CoinProjectToBeListedAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<CoinProjectToBeListedData.ListBean> listData;
    /**
     * Set by the caller and read through getToken; no method in this adapter uses it itself.
     */
    String token;

    public CoinProjectToBeListedAdapter(Context mContext) {
        this.mContext = mContext;
        listData = new ArrayList<>();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_tobelisted, parent, false);
        // Each holder gets this adapter, which gives it access to the token and the list.
        return new CoinProjectToBeListedViewHolder(view, mContext, this);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast cannot fail because onCreateViewHolder only ever creates this holder type.
        CoinProjectToBeListedViewHolder viewHolder = (CoinProjectToBeListedViewHolder) holder;
        viewHolder.setData(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<CoinProjectToBeListedData.ListBean> getListData() {
        return listData;
    }

    public void setListData(List<CoinProjectToBeListedData.ListBean> listData) {
        this.listData = listData;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
