/*
 * Lists fundraising entries, one CoinProjectFundraisingViewHolder row each, with an optional
 * footer row. With lastOneItemMode on, getItemCount adds one, getItemViewType marks that extra
 * last position as -1, and onCreateViewHolder gives it a bare holder that onBindViewHolder skips.
 * Taps on data rows go to the ViewOnClick listener with the row position and entry id.
 */
package cc.block.one.adapter.coinproject;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.viewHolder.CoinProjectFundraisingViewHolder;
import cc.block.one.data.CoinProjectFundraisingData;

import java.util.ArrayList;
import java.util.List;

public class CoinProjectFundraisingAdapter extends RecyclerView.Adapter {

    Context mContext;
    List<CoinProjectFundraisingData.ListBean> listData;
    String token;
    /**
     * Switches the footer row; it must not be null, since comparing it with true unboxes it.
     */
    Boolean lastOneItemMode = false;
    /**
     * Optional tap callback; while null, taps on data rows do nothing.
     */
    public ViewOnClick viewOnClick;

    public CoinProjectFundraisingAdapter(Context mContext) {
        this.mContext = mContext;
        this.listData = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // ViewHolder is abstract, so the footer uses an empty anonymous subclass with no click
        // listener.
        if (lastOneItemMode == true && viewType == -1) {
            view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_lastoneitem, parent, false);
            holder = new RecyclerView.ViewHolder(view) {
            };
        } else {
            view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_coinproject_fundraising, parent, false);
            holder = new CoinProjectFundraisingViewHolder(view, mContext, this);
            final RecyclerView.ViewHolder itemHolder = holder;
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewOnClick != null) {
                        // The position is read at tap time, so the id sent belongs to the entry
                        // the row shows now.
                        viewOnClick.onClick(itemHolder.getAdapterPosition(), listData.get(itemHolder.getAdapterPosition()).get_id());

                    }
                }
            });

        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The footer holder fails this check, so its position, which has no list entry, is never
        // looked up.
        if (holder instanceof CoinProjectFundraisingViewHolder) {
            ((CoinProjectFundraisingViewHolder) holder).setData(listData.get(position));
        }

    }


    @Override
    public int getItemViewType(int position) {
        // With 3 entries and the mode on, the count is 4: position 3 gives 3 >= 3 and returns -1,
        // while positions 0 to 2 return 0.
        if (lastOneItemMode == true && position >= listData.size()) {
            return -1;
        }
        return 0;
    }


    @Override
    public int getItemCount() {
        if (lastOneItemMode == true) {
            return listData.size() + 1;
        }
        return listData.size();
    }


    public List<CoinProjectFundraisingData.ListBean> getListData() {
        return listData;
    }

    public void setListData(List<CoinProjectFundraisingData.ListBean> listData) {
        this.listData = listData;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public Context getmContext() {
        return mContext;
    }

    public void setmContext(Context mContext) {
        this.mContext = mContext;
    }

    public Boolean getLastOneItemMode() {
        return lastOneItemMode;
    }

    /**
     * No notify call here; the caller notifies the adapter so the footer appears or disappears.
     */
    public void setLastOneItemMode(Boolean lastOneItemMode) {
        this.lastOneItemMode = lastOneItemMode;
    }


    public ViewOnClick getViewOnClick() {
        return viewOnClick;
    }

    public void setViewOnClick(ViewOnClick viewOnClick) {
        this.viewOnClick = viewOnClick;
    }

    /**
     * Receives the adapter position and the entry's _id for each tap on a data row.
     */
    public interface ViewOnClick {
        void onClick(int position, String id);
    }
}
