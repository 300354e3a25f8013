/*
 * Shows coin search hints in a RecyclerView. Each row has a symbol, volume, price, rate and an add
 * toggle that marks the coin as added. setHint replaces the rows and loadMore appends to them;
 * both first load the stored TICKER records whose add flag is "yes", and flag any incoming coin
 * whose id matches one of them. The token picks the store: a non-empty token uses
 * LoginOptionalDao, otherwise LocalOptionalDao, both for that lookup and for saving a toggle. hint
 * and select are kept in step with one entry each per coin; the item count comes from hint, while
 * binding reads select.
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

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.R;
import cc.block.one.entity.CoinOptionalData;

import java.util.ArrayList;
import java.util.List;

public class HintSymbolAdapter extends RecyclerView.Adapter<HintSymbolAdapter.SimpleViewHolder> {
    private Context context;
    /**
     * Coins in display order; its size is the item count, and the add toggle passes
     * hint.get(position) to the store.
     */
    private List<CoinOptionalData> hint = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private OnItemClickListener mAddOptionalmClickListener;
    /**
     * Must be set before setHint or loadMore, because a null or empty token sends every lookup and
     * update to LocalOptionalDao instead of LoginOptionalDao.
     */
    private String token;

    /**
     * Scratch list, refilled on each setHint and loadMore call with the stored TICKER records
     * whose add flag is "yes".
     */
    List<CoinOptionalData> temp=new ArrayList<>();

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }



    public HintSymbolAdapter(Context context) {
        this.context = context;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public OnItemClickListener getmAddOptionalmClickListener() {
        return mAddOptionalmClickListener;
    }

    public void setmAddOptionalmClickListener(OnItemClickListener mAddOptionalmClickListener) {
        this.mAddOptionalmClickListener = mAddOptionalmClickListener;
    }

    public List<CoinOptionalData> getHint() {
        return hint;
    }

    /**
     * Runs parallel to hint: entry i wraps the coin shown at row i and records whether it matched
     * a stored record.
     */
    List<SelectICOList> select=new ArrayList<>();


    /**
     * Does not notify the RecyclerView; clearData is the only data method here that does, so the
     * caller must refresh after setting hints.
     */
    public void setHint(List<CoinOptionalData> sites) {
        hint.clear();

        temp.clear();
        select.clear();
        if (token != null && !token.equals("")) {
            temp.addAll(LoginOptionalDao.getInstance().getIfonByAdd("yes","TICKER"));
        } else {
            temp.addAll(LocalOptionalDao.getInstance().getIfonByAdd("yes","TICKER"));
        }


        // With no stored records, every coin is copied as is and wrapped unselected, and the id
        // comparison is skipped.
        int size = temp.size();
        if(size>0){


        // Linear scan per coin, so the cost is the number of sites times the number of stored
        // records. Example: 3 sites with one id matching a stored record give a hint of 3 and a
        // select of 3 with exactly one entry selected.
        for(CoinOptionalData CoinOptionalData:sites ){
            boolean flag=false;
            for(int i=0;i<size;i++ ){
                if(CoinOptionalData.get_id().equals(temp.get(i).get_id())) {
                    flag=true;
                    // A matched coin is forced to "yes" so its row shows the added icon; an
                    // unmatched coin keeps whatever isAdd value it arrived with.
                    CoinOptionalData.setIsAdd("yes");
                    hint.add(CoinOptionalData);


                    SelectICOList list=new SelectICOList();

                    list.setSelected(true);
                    list.setICOList(CoinOptionalData);
                    select.add(list);

                    // Stops at the first matching stored record, so duplicate stored ids add the
                    // coin only once.
                    break;
                }

            }
            if(!flag){
                hint.add(CoinOptionalData);

                SelectICOList list=new SelectICOList();

                list.setSelected(false);
                list.setICOList(CoinOptionalData);
                select.add(list);
            }


        }
        }
        else {
            hint.addAll(sites);


            for(int i=0;i<sites.size();i++){
                SelectICOList list=new SelectICOList();

                list.setSelected(false);
                list.setICOList(sites.get(i));
                select.add(list);
            }
        }

    }
    /**
     * Appends to hint and select without clearing them, so rows already shown keep their
     * positions; like setHint, it does not notify the view.
     */
    public void loadMore(List<CoinOptionalData> sites) {
        temp.clear();
        if (token != null && !token.equals("")) {
            temp.addAll(LoginOptionalDao.getInstance().getIfonByAdd("yes","TICKER"));
        } else {
            temp.addAll(LocalOptionalDao.getInstance().getIfonByAdd("yes","TICKER"));
        }

        int size = temp.size();
        if(size>0){


            for(CoinOptionalData CoinOptionalData:sites ){
                boolean flag=false;
                for(int i=0;i<size;i++ ){
                    if(CoinOptionalData.get_id().equals(temp.get(i).get_id())) {
                        flag=true;

                        // Unlike setHint, a matched coin is replaced by the stored record itself,
                        // so the row shows the stored copy's fields and isAdd rather than the
                        // incoming coin's.
                        hint.add(temp.get(i));
                        SelectICOList list=new SelectICOList();

                        list.setSelected(true);
                        list.setICOList(temp.get(i));
                        select.add(list);
                        break;
                    }

                }
                if(!flag){
                    hint.add(CoinOptionalData);

                    SelectICOList list=new SelectICOList();

                    list.setSelected(false);
                    list.setICOList(CoinOptionalData);
                    select.add(list);
                }


            }
        }
        else {
            hint.addAll(sites);

            for(int i=0;i<sites.size();i++){
                SelectICOList list=new SelectICOList();

                list.setSelected(false);
                list.setICOList(sites.get(i));
                select.add(list);
            }
        }

    }
    public void clearData() {
        select.clear();
        hint.clear();
        notifyDataSetChanged();
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_hint_symbol, parent, false);
        SimpleViewHolder viewHolder = new SimpleViewHolder(view, mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final SimpleViewHolder holder, final int position) {
        // Reads from select rather than hint; both hold the same coin at each index because every
        // branch adds to both together.
        final CoinOptionalData searchHintData = select.get(position).getICOList();
        holder.tv_name.setText(searchHintData.getSymbol());
        holder.tv_base.setText(searchHintData.getVolum());
        holder.tv_price.setText(searchHintData.getRateprice());

        holder.tv_rate.setText(searchHintData.getRate());


        // getColor may not return a parseable colour string; when parsing fails, the rate text
        // keeps its current colour.
        try {
            holder.tv_rate.setTextColor(Color.parseColor(searchHintData.getColor()));
        } catch (Exception e) {

        }


        holder.tv_exchange.setText(searchHintData.getName());
        // isAdd must be non-null here; any value other than "no" counts as added.
        if (searchHintData.getIsAdd().equals("no")) {
            holder.image_add.setImageResource(R.mipmap.greyaddicon);

        } else {
            holder.image_add.setImageResource(R.mipmap.auth_select_yes);
        }

        holder.iamge_price.setImageResource(searchHintData.getRateImg());



        // The listener keeps the position and coin from this bind. It flips isAdd, saves the new
        // flag through the store chosen by token, swaps the icon, refreshes all rows and then
        // tells the add listener.
        holder.image_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (searchHintData.getIsAdd().equals("no")) {
                    try {
                        searchHintData.setIsAdd("yes");
                    } catch (Exception e) {

                    }
                    if (token != null && !token.equals("")) {
                        // Saves hint.get(position), which is the same object as searchHintData for
                        // rows built by setHint or loadMore.
                        LoginOptionalDao.getInstance().update(hint.get(position), "yes");

                    } else {
                        LocalOptionalDao.getInstance().update(hint.get(position), "yes");

                    }
                    holder.image_add.setImageResource(R.mipmap.auth_select_yes);
                    // Rebinding every row re-creates each click listener with that row's current
                    // position and coin.
                    notifyDataSetChanged();
                } else {
                    try {
                        searchHintData.setIsAdd("no");
                    } catch (Exception e) {

                    }
                    if (token != null && !token.equals("")) {
                        LoginOptionalDao.getInstance().update(hint.get(position), "no");

                    } else {
                        LocalOptionalDao.getInstance().update(hint.get(position), "no");

                    }
                    holder.image_add.setImageResource(R.mipmap.greyaddicon);
                    notifyDataSetChanged();
                }
                // Runs after the store update, so the listener sees the new flag.
                if (mAddOptionalmClickListener != null) {
                    mAddOptionalmClickListener.onItemClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        // select has the same size as hint as long as entries are added only through setHint and
        // loadMore.
        return hint.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

    }

    /**
     * Forwards whole-row clicks to the item listener given at creation; the add icon has its own
     * listener, set in onBindViewHolder.
     */
    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private OnItemClickListener mItemClickListener;
        public final ImageView image_add;
        public final ImageView iamge_price;
        public final TextView tv_rate;
        public final TextView tv_name;
        public final TextView tv_exchange;
        public final TextView tv_base;
        public final TextView tv_price;


        public SimpleViewHolder(View view, OnItemClickListener listener) {
            super(view);
            image_add = (ImageView) view.findViewById(R.id.image_add);
            iamge_price = (ImageView) view.findViewById(R.id.iamge_price);
            tv_rate = (TextView) view.findViewById(R.id.tv_change_1d);
            tv_name = (TextView) view.findViewById(R.id.tv_name);
            tv_exchange = (TextView) view.findViewById(R.id.tv_exchange);
            tv_base = (TextView) view.findViewById(R.id.tv_base);
            tv_price = (TextView) view.findViewById(R.id.tv_price);
            mItemClickListener = listener;
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // getPosition() is read at click time, not captured at bind.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
    /**
     * Pairs a coin with a selected flag taken from the stored-record match; binding reads only the
     * coin.
     */
    public class SelectICOList {
        private CoinOptionalData icoList;
        private boolean isSelected;

        public CoinOptionalData getICOList() {
            return icoList;
        }

        public void setICOList(CoinOptionalData icoList) {
            this.icoList = icoList;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }
}
