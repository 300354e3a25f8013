/*
 * Lists project listing performance entries, each opening that coin's news screen and logging an
 * analytics event when tapped, with an optional footer row after the last entry. The
 * lastOneItemMode flag drives getItemCount, getItemViewType and onCreateViewHolder together: when
 * it is on, the count grows by one, and the position past the data gets type -1 and a footer
 * layout that onBindViewHolder leaves untouched.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.market.viewHolder.MarketIEOViewHolder;
import cc.block.one.data.CoinProjectListingPerformanceData;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class MarketIEOAdapter extends RecyclerView.Adapter {
    Context mContext;
    List<CoinProjectListingPerformanceData.ListBean> listData;

    public MarketIEOAdapter(Context context) {
        mContext = context;
        listData=new ArrayList<>();
    }

    //If the last item is shown in recyclerView
    Boolean lastOneItemMode = false;//默认为普通模式，显示出所有的item

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // Both conditions must hold, so the footer layout is only built while the mode is on.
        if (lastOneItemMode && viewType == -1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_lastoneitem, parent, false);
            vh = new RecyclerView.ViewHolder(view) {
            };
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_marketieo, parent, false);
            vh = new MarketIEOViewHolder(view, mContext);
            RecyclerView.ViewHolder itemHolder = vh;
            // The position is read from the holder when the tap happens, not when the holder is
            // made, so a recycled or moved row opens the entry it shows now; that entry's id and
            // symbol feed both the news screen and the "quotes_coin_IEOList" event.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UIHelper.showNewsCoinActivity(mContext, listData.get(itemHolder.getAdapterPosition()).getId(),listData.get(itemHolder.getAdapterPosition()).getSymbol());
                    MobclickAgentUtils.onEvent(mContext, "quotes_coin_IEOList","coinName",listData.get(itemHolder.getAdapterPosition()).getSymbol());
                }
            });
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MarketIEOViewHolder) {
            ((MarketIEOViewHolder) holder).setData(listData.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 5 entries and the mode on, the count is 6; position 5 is not below 5, so
        // it gets type -1 and becomes the footer, while positions 0 to 4 get type 0.
        return lastOneItemMode && position >= listData.size() ? -1 : 0;
    }

    @Override
    public int getItemCount() {
        // lastOneItemMode is a boxed Boolean that is unboxed here, so it must never be set to
        // null.
        return lastOneItemMode ? listData.size() + 1 : listData.size();
    }

    public List<CoinProjectListingPerformanceData.ListBean> getListData() {
        return listData;
    }

    /**
     * Replaces the list reference and sends no change notification; the caller must refresh the
     * view.
     */
    public void setListData(List<CoinProjectListingPerformanceData.ListBean> listData) {
        this.listData = listData;
    }

    public Boolean getLastOneItemMode() {
        return lastOneItemMode;
    }

    public void setLastOneItemMode(Boolean lastOneItemMode) {
        this.lastOneItemMode = lastOneItemMode;
    }
}
