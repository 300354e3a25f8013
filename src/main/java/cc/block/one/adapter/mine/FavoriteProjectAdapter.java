/*
 * Feeds a RecyclerView with favorite-project rows, where each row is a FavoriteProjectViewHolder
 * that fills itself from one ListBean in listData. The adapter also holds the login token, which
 * its holders read through getmToken when the follow button is tapped.
 */
package cc.block.one.adapter.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.mine.viewHolder.FavoriteProjectViewHolder;
import cc.block.one.data.FavoriteProjectData;

import java.util.ArrayList;
import java.util.List;

public class FavoriteProjectAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<FavoriteProjectData.ListBean> listData;
    /**
     * Token read by each holder on a follow tap. While it is null, a tap opens the login screen
     * instead of calling the server.
     */
    String mToken;

    public FavoriteProjectAdapter(Context mContext, String token) {
        this.mContext = mContext;
        this.mToken = token;
        listData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_favoriteproject ,
                viewGroup, false);
        return new FavoriteProjectViewHolder(view ,mContext ,this);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int i) {
        ((FavoriteProjectViewHolder)viewHolder).setData(listData.get(i));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<FavoriteProjectData.ListBean> getListData() {
        return listData;
    }

    /**
     * Keeps the caller's list itself, not a copy, and does not refresh the view; the caller has to
     * notify the adapter afterwards.
     */
    public void setListData(List<FavoriteProjectData.ListBean> listData) {
        this.listData = listData;

    }

    public String getmToken() {
        return mToken;
    }

    public void setmToken(String mToken) {
        this.mToken = mToken;
    }
}
