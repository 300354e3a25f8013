/*
 * Shows the user's favourites list followed by one trailing row for adding entries.
 * getItemViewType picks the coin type when getIsCoin is "1", the ticker type for any other value,
 * and the add type for the position just past the list; coin and ticker rows share one layout and
 * holder class. Each bind of a coin or ticker row records its channel key and position in
 * channelPositionMap, which callers can read to find the row for a channel. Swipe dismissal
 * removes rows, while drag moves are refused.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cc.block.one.R;
import cc.block.one.adapter.market.viewHolder.AddOptionalRecycleViewHolder;
import cc.block.one.adapter.market.viewHolder.CoinOptionalRecycleViewHolder;
import cc.block.one.blockcc_interface.ItemTouchHelperAdapter;
import cc.block.one.entity.MarketOptional;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CoinOptionalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements ItemTouchHelperAdapter {
    private List<MarketOptional.ListBean> mList;
    Context context;
    /**
     * View type codes returned by getItemViewType and switched on when creating and binding
     * holders.
     */
    public final static int TYPE_COIN = 1;
    public final static int TYPE_TICKER = 2;
    public final static int TYPE_ADD = 3;
    private View.OnClickListener itemSettingListener;
    private View.OnClickListener itemAddListener;
    /**
     * The add text, setting listener and add listener reach the add-row holder only when it is
     * created, so set them before the list first lays out.
     */
    private String itemAddText;


    public CoinOptionalAdapter(Context context) {
        mList = new ArrayList<>();
        this.context = context;
        bindChannelList = new ArrayList<>();
        channelPositionMap = new HashMap<>();
    }


    /**
     * Appends to the current list rather than replacing it; call clearData first for a full
     * reload.
     */
    public void setData(List<MarketOptional.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mList.clear();
        notifyDataSetChanged();
    }
    public List<MarketOptional.ListBean> getmList() {
        return mList;
    }

    /**
     * Replaces the list without notifying; getItemCount follows the new size at once.
     */
    public void setmList(List<MarketOptional.ListBean> mList) {
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_COIN: {//币种行情
                View view = inflater.inflate(R.layout.app_classicalmarket_recycle_item_coinoptional, parent, false);
                viewHolder = new CoinOptionalRecycleViewHolder(view);
            }
            break;
            case TYPE_TICKER: {//某个币种代理行情
                View view = inflater.inflate(R.layout.app_classicalmarket_recycle_item_coinoptional, parent, false);
                viewHolder = new CoinOptionalRecycleViewHolder(view);
            }
            break;
            // The add row's holder receives the context, both listeners and the add text as they
            // stand now.
            case TYPE_ADD: {//添加自选
                View view = inflater.inflate(R.layout.item_add_optional, parent, false);
                viewHolder = new AddOptionalRecycleViewHolder(view, context,itemSettingListener,itemAddListener,itemAddText);
            }
            break;
            default:
                break;
        }
        // Stays null only for a viewType other than the three codes, which getItemViewType never
        // returns.
        return viewHolder;
    }

    public View.OnClickListener getItemAddListener() {
        return itemAddListener;
    }

    /**
     * itemAdd点击监听器
     *
     * @param onClickListener
     */
    public void setItemAddListener(View.OnClickListener onClickListener) {
        this.itemAddListener = onClickListener;
    }

    public String getItemAddText() {
        return itemAddText;
    }

    /**
     * itemAdd显示文字
     *
     * @param text
     */
    public void setItemAddText(String text) {
        this.itemAddText = text;
    }



    private List<String> bindChannelList;
    private Map<String, Integer> channelPositionMap;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_COIN: {
                CoinOptionalRecycleViewHolder coinOptionalRecycleViewHolder = (CoinOptionalRecycleViewHolder) holder;
                MarketOptional.ListBean marketCoinOptionalBean = mList.get(position);
                coinOptionalRecycleViewHolder.setData(marketCoinOptionalBean,context);

                //处理频道_id与position数据
                String eId = marketCoinOptionalBean.getId() + "_price";
                // The coin key is the id plus "_price", so id "42" gives "42_price"; binding the
                // same key again overwrites its position.
                channelPositionMap.put(eId, position);
            }
            break;
            case TYPE_TICKER: {
                CoinOptionalRecycleViewHolder coinOptionalRecycleViewHolder = (CoinOptionalRecycleViewHolder) holder;
                MarketOptional.ListBean marketCoinOptionalBean = mList.get(position);
                coinOptionalRecycleViewHolder.setData(marketCoinOptionalBean,context);
                //记录ticker频道与position
                String eId = marketCoinOptionalBean.getExchange_name() + "_" + marketCoinOptionalBean.getDataCenter_pair_name().replace("/", "_") + "_ticker";
                // The ticker key is the exchange name, "_", the pair with every "/" turned into
                // "_", then "_ticker", so exchange "ex" and pair "A/B" give "ex_A_B_ticker".
                channelPositionMap.put(eId, position);
            }
            break;
            // The add row has no data to bind.
            default:

                break;
        }

    }

    @Override
    public int getItemCount() {
        // One more than the list for the trailing add row, so an empty list still shows that row.
        return mList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions below the list size are data rows; getIsCoin must be non-null for them.
        if (position < mList.size()) {
            if (mList.get(position).getIsCoin().equals("1")) {
                return TYPE_COIN;
            } else {
                return TYPE_TICKER;
            }
        } else {
            //末尾为添加自选item
            return TYPE_ADD;
        }

    }

    /**
     * Refuses every drag move, leaving the list order unchanged.
     */
    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        return false;
    }

    @Override
    public void onItemDismiss(int position) {
        // Removes and animates only that row; positions already stored in channelPositionMap stay
        // as they were until rows are bound again.
        mList.remove(position);
        notifyItemRemoved(position);
    }

    public List<String> getBindChannelList() {
        return bindChannelList;
    }

    public void setBindChannelList(List<String> bindChannelList) {
        this.bindChannelList = bindChannelList;
    }

    /**
     * Filled during binding with each channel key and the position it was last bound at.
     */
    public Map<String, Integer> getChannelPositionMap() {
        return channelPositionMap;
    }

    public void setChannelPositionMap(Map<String, Integer> channelPositionMap) {
        this.channelPositionMap = channelPositionMap;
    }

    public View.OnClickListener getItemSettingListener() {
        return itemSettingListener;
    }

    public void setItemSettingListener(View.OnClickListener itemSettingListener) {
        this.itemSettingListener = itemSettingListener;
    }
}
