/*
 * Shows a read-only list of MineWarningHistoryAdapterData rows, using one layout and one
 * MineWarningHistoryViewHolder per row, with no click handling or server calls in the adapter.
 */
package cc.block.one.adapter.mine;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.mine.viewHolder.MineWarningHistoryViewHolder;
import cc.block.one.data.MineWarningHistoryAdapterData;

import java.util.ArrayList;
import java.util.List;

public class MineWarningHistoryAdapter extends RecyclerView.Adapter {

    List<MineWarningHistoryAdapterData> listData;
    Context mContext;

    public MineWarningHistoryAdapter(Context mContext) {
        this.mContext = mContext;
        this.listData = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_mine_warning_history,
                viewGroup, false);
        // Unlike the other adapters here, this holder receives only its view, with no context or
        // adapter.
        return new MineWarningHistoryViewHolder(view );
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // Only this holder type is ever created, so the check always passes and simply guards the
        // cast.
        if(viewHolder instanceof MineWarningHistoryViewHolder){
            ((MineWarningHistoryViewHolder)viewHolder).setData(listData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<MineWarningHistoryAdapterData> getListData() {
        return listData;
    }

    /**
     * Keeps the caller's list as is; the view shows the change only after the caller notifies the
     * adapter.
     */
    public void setListData(List<MineWarningHistoryAdapterData> listData) {
        this.listData = listData;
    }
}
