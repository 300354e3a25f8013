/*
 * Builds a list whose first row uses a top layout and holder, while every other row uses a content
 * layout and holder. Both kinds of row are fed by position from the same list. Holders receive the
 * owning TransactionPairsActivity rather than a plain context. maxShowCount is only stored here,
 * with a getter and a setter.
 */
package cc.block.one.adapter.market;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.activity.market.TransactionPairsActivity;
import cc.block.one.adapter.market.viewHolder.TransactionPairsOrderContentViewHolder;
import cc.block.one.adapter.market.viewHolder.TransactionPairsOrderTopViewHolder;
import cc.block.one.data.TransactionPairsAdapterData;

import java.util.ArrayList;
import java.util.List;

/**
 * The pair page's order book: row 0 is the buy/sell share, the rows after it pair bid i with ask i.
 */
public class TransactionPairsOrderAdapter extends RecyclerView.Adapter {
    private static final int TYPE_TOP = 0;
    private static final int TYPE_CONTENT = 1;

    /**
     * Kept as the activity type because both holder constructors take it.
     */
    TransactionPairsActivity mContext;
    List<TransactionPairsAdapterData> listData;
    /**
     * How many depth levels the activity shows (1, 5 or 10).
     */
    int maxShowCount = 10;

    public TransactionPairsOrderAdapter(TransactionPairsActivity context) {
        mContext = context;
        listData = new ArrayList<>();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the top row, so listData.get(0) must hold the top row's data. The
        // list is not offset: list index i is row i.
        return position == 0 ? TYPE_TOP : TYPE_CONTENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_TOP) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_transactionpairs_order_top, parent, false);
            return new TransactionPairsOrderTopViewHolder(view, mContext);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.app_recycle_item_transactionpairs_order_content, parent, false);
        return new TransactionPairsOrderContentViewHolder(view, mContext);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding is chosen by holder class rather than by position. This matches getItemViewType
        // because each view type creates exactly one holder class.
        if (holder instanceof TransactionPairsOrderTopViewHolder) {
            ((TransactionPairsOrderTopViewHolder) holder).setData(listData.get(position));
        } else {
            ((TransactionPairsOrderContentViewHolder) holder).setData(listData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public List<TransactionPairsAdapterData> getListData() {
        return listData;
    }

    public int getMaxShowCount() {
        return maxShowCount;
    }

    public void setMaxShowCount(int maxShowCount) {
        this.maxShowCount = maxShowCount;
    }
}
