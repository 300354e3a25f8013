/*
 * Builds and shows search suggestions from three local snapshots: coins, exchanges and trading
 * pairs, each loaded once from its DAO in the constructor. filter rebuilds the list into titled
 * sections in a fixed order: coins, then exchanges, then pairs. onBindViewHolder picks a row style
 * from each entry's type string. Section titles are TITLE entries in the same list, so positions
 * passed to the click listener count titles too. setHint replaces the list without notifying,
 * while filter notifies on its own.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.Dao.BlockCurrencyDao;
import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.Dao.ExchangeInfoDao;
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.BlockCurrency;
import cc.block.one.entity.BlockccExchange;
import cc.block.one.entity.SearchHintData;
import cc.block.one.tool.ImageUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HintAdapter extends RecyclerView.Adapter<HintAdapter.SimpleViewHolder> {
    private List<SearchHintData> hint = new ArrayList<>();

    /**
     * These are copies taken at construction, so entries the DAOs gain later are not searched
     * until a new adapter is made.
     */
    List<BlockCurrency> coin = new ArrayList<>();
    List<BlockccExchange> exchange = new ArrayList<>();
    /**
     * Only the map's values are read. Each value is split on "_", and a value with fewer than two
     * parts is skipped.
     */
    Map<String,String> map = new HashMap<>();
    private Context context;

    public HintAdapter(Context context) {
        this.context = context;
        coin.addAll(BlockCurrencyDao.getInstance().getAll());
        exchange.addAll(BlockccExchangeDao.getInstance().getAll());
        map.putAll(ExchangeInfoDao.getInstance().getOnlySymBolPair());
    }

    /**
     * Each holder copies this listener when it is created, so set it before the list is first
     * shown; holders made earlier keep the old one.
     */
    private OnItemClickListener mItemClickListener;

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<SearchHintData> getHint() {
        return hint;
    }

    /**
     * Copies the given entries into the adapter's own list; the caller must notify the
     * RecyclerView afterwards.
     */
    public void setHint(List<SearchHintData > hint) {
        this.hint.clear();
        this.hint.addAll(hint);
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final TextView name;
        public final ImageView icon;
        private OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener listener) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            icon = view.findViewById(R.id.icon);
            mItemClickListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    @Override
    public HintAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_search_classicalhint, viewGroup, false);

        return new SimpleViewHolder(v,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final HintAdapter.SimpleViewHolder holder, int position) {
        SearchHintData searchHintData = hint.get(position);
        // Every branch sets both the text color and the icon visibility, because a recycled holder
        // keeps whatever the last row bound to it set.
        if (searchHintData.getType().equals("TICKERS")){
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.icon.setVisibility(View.GONE);
            holder.name.setText(searchHintData.getSymbol());

        }else if (searchHintData.getType().equals("EXCHANGE")){
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.icon.setVisibility(View.VISIBLE);
            // Exchange rows load their icon from the exchange's name, which filter stores as the
            // symbol, and show the display name as text.
            String StrPicUrl = ImageUtils.exchangeImage(searchHintData.getSymbol());
            try {
                Picasso.with(context).load(StrPicUrl).placeholder(R.mipmap.default_exchange).into(holder.icon);
            } catch (Exception e) {
                holder.icon.setImageResource(R.mipmap.default_exchange);
            }

            holder.name.setText(searchHintData.getName());
        }else if (searchHintData.getType().equals("TITLE")){
            // Section headers have no icon and use #999999 text, where entries use #333333.
            holder.icon.setVisibility(View.GONE);
            holder.name.setText(searchHintData.getName());
            holder.name.setTextColor(Color.parseColor("#999999"));
        }else {
            // Any other type, which filter only produces as COINS, loads the coin icon by id and
            // shows "symbol(name)".
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.icon.setVisibility(View.VISIBLE);
            String StrPicUrl = ImageUtils.coinImage(searchHintData.getId());
            try {
                Picasso.with(context).load(StrPicUrl).placeholder(R.mipmap.default_coin).into(holder.icon);
            } catch (Exception e) {
                holder.icon.setImageResource(R.mipmap.default_coin);
            }

            holder.name.setText(searchHintData.getSymbol()+"("+searchHintData.getName()+")");
        }
    }

    @Override
    public int getItemCount() {
        return hint.size();
    }

    /**
     * Null text leaves the list as it is. Text is trimmed and lowercased once. An empty result
     * matches every entry, giving up to 3 coins, 3 exchanges and 50 pairs. An exception stops the
     * rebuild at that point and the partial list is still notified.
     */
    public void filter(String text) {
        if (text == null) {
            return;
        }
        // The text is lowercased once here and each candidate is lowercased when compared, so
        // matching ignores case.
        text = text.trim().toLowerCase();
        hint.clear();
        List<SearchHintData> temp = new ArrayList<>();
        try {
            int coinSize = 0, exchangeSize = 0;
            if (coin != null && coin.size() > 0) {
                for (int i = 0, length = coin.size(); i < length; i++) {
                    // A coin matches when its symbol contains the text. An exact match is inserted
                    // at the front so it shows first. Example: with text "ab" and symbols "abc",
                    // "ab", "xab" in that order, temp becomes ab, abc, xab. Several exact matches
                    // come out in reverse order.
                    if (coin.get(i).getSymbol().toLowerCase().contains(text)) {
                        if (coin.get(i).getSymbol().toLowerCase().equals(text)){
                            SearchHintData searchHintData = new SearchHintData();
                            searchHintData.setType("COINS");
                            searchHintData.setId(coin.get(i).getId());
                            searchHintData.setName(coin.get(i).getName());
                            searchHintData.setSymbol(coin.get(i).getSymbol());
                            temp.add(0,searchHintData);
                        }else {
                            SearchHintData searchHintData = new SearchHintData();
                            searchHintData.setType("COINS");
                            searchHintData.setId(coin.get(i).getId());
                            searchHintData.setName(coin.get(i).getName());
                            searchHintData.setSymbol(coin.get(i).getSymbol());
                            temp.add(searchHintData);
                        }
                    }
                }
                // The loop below keeps at most the first three matches and leaves coinSize at that
                // count: 5 matches give 3, and no match leaves 0.
                coinSize = temp.size();
                for (int i = 0 ;i < temp.size();i++) {
                    if (i < 3) {
                        hint.add(temp.get(i));
                        coinSize = i + 1;
                    } else {
                        break;
                    }
                }
                if (coinSize > 0) {
                    SearchHintData b = new SearchHintData();
                    b.setType("TITLE");
                    b.setName(MainApplication.context.getResources().getString(R.string.Quotes_addcoin));
                    // The coin title goes to index 0, ahead of the coins already added, so the
                    // section fills indices 0 to coinSize.
                    hint.add(0, b);
                }
            }

            if (exchange != null && exchange.size() > 0) {
                int size = 0;
                // The search stops after three exchange matches. An exchange counts once whether
                // its name or its display name matched.
                for (int i = 0, length = exchange.size(); i < length && size < 3; i++) {
                    if (exchange.get(i).getName().toLowerCase().contains(text)) {
                        SearchHintData searchHintData = new SearchHintData();
                        searchHintData.setType("EXCHANGE");
                        searchHintData.setSymbol(exchange.get(i).getName());
                        searchHintData.setName(exchange.get(i).getDisplay_name());
                        hint.add(searchHintData);
                        size++;
                    } else if (exchange.get(i).getDisplay_name().toLowerCase().contains(text)) {
                        SearchHintData searchHintData = new SearchHintData();
                        searchHintData.setType("EXCHANGE");
                        searchHintData.setSymbol(exchange.get(i).getName());
                        searchHintData.setName(exchange.get(i).getDisplay_name());
                        hint.add(searchHintData);
                        size++;
                    }
                }
                exchangeSize = size;
                // With coins present, index coinSize + 1 falls right after the coin title and its
                // coins. For example, 3 coins put the exchange title at 4, just before the
                // exchanges appended from there.
                if (exchangeSize > 0) {
                    SearchHintData b = new SearchHintData();
                    b.setType("TITLE");
                    b.setName(MainApplication.context.getResources().getString(R.string.Quotes_addexchange));
                    // without a coin section the exchange title goes first
                    hint.add(coinSize > 0 ? coinSize + 1 : 0, b);
                }
            }

            // The pairs title is added whenever the map exists, even if no pair matches.
            if (map != null) {
                SearchHintData b = new SearchHintData();
                b.setType("TITLE");
                b.setName(MainApplication.context.getResources().getString(R.string.firstpage_rightpari));
                // With both sections present, coinSize + exchangeSize + 2 counts both titles and
                // equals the current list size, so both branches put the pairs title at the end.
                // Example: 3 coins and 2 exchanges give index 7.
                if (coinSize > 0 && exchangeSize > 0) {
                    hint.add(coinSize + exchangeSize + 2, b);
                } else {
                    hint.add(b);
                }

                int size = 0;
                // HashMap iteration order is unspecified, so which pairs fill the 50 slots does
                // not follow insertion order.
                Iterator iter = map.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry entry = (Map.Entry) iter.next();
                    String value = (String) entry.getValue();
                    String[] result = value.split("_");

                    if (result.length > 1) {
                        // A pair matches when its first part contains the text. Otherwise, text
                        // with "/" or a space after its first character is matched against
                        // "first/second" or "first second". Example: value "abc_xyz" with text
                        // "abc/x": "abc" does not contain it, "/" is at index 3, and "abc/xyz"
                        // does. Whichever form matched, the row displays first/second.
                        if (result[0].toLowerCase().contains(text)) {
                            SearchHintData searchHintData = new SearchHintData();
                            searchHintData.setType("TICKERS");
                            searchHintData.setSymbol(result[0] + "/" + result[1]);
                            hint.add(searchHintData);
                            size++;
                        } else if (text.indexOf("/") > 0) {//搜索条件是以/ 分割判断
                            String searchTiker = result[0] + "/" + result[1];
                            if (searchTiker.toLowerCase().contains(text.toLowerCase())) {
                                SearchHintData searchHintData = new SearchHintData();
                                searchHintData.setType("TICKERS");
                                searchHintData.setSymbol(result[0] + "/" + result[1]);
                                hint.add(searchHintData);
                                size++;
                            }
                        } else if (text.indexOf(" ") > 0) {//搜索条件是以空格 分割判断
                            String searchTiker = result[0] + " " + result[1];
                            if (searchTiker.toLowerCase().contains(text.toLowerCase())) {
                                SearchHintData searchHintData = new SearchHintData();
                                searchHintData.setType("TICKERS");
                                searchHintData.setSymbol(result[0] + "/" + result[1]);
                                hint.add(searchHintData);
                                size++;
                            }
                        }
                    }

                    // This check runs after every entry, matched or not, so at most 50 pair rows
                    // are added.
                    if (size >= 50) {
                        break;
                    }
                }
            }

            notifyDataSetChanged();
        }catch (Exception e){
            notifyDataSetChanged();
        }
    }
}
