/*
 * Lists coin search results, each with an add toggle that saves a coin to the user's optional list
 * or removes it. setHint and loadMore compare incoming coins by id against saved entries, read
 * from LoginOptionalDao when a token is set and from LocalOptionalDao otherwise. Both grow two
 * lists in step: hint, which getItemCount counts, and select, which onBindViewHolder reads.
 * Neither method notifies the RecyclerView; clearData does. Tapping the add icon flips the coin's
 * isAdd flag through the same DAO choice, redraws the rows and then calls the add listener with
 * the row position.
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
import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.entity.SearchHintData;
import cc.block.one.tool.ImageUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class HintCoinAdapter extends RecyclerView.Adapter<HintCoinAdapter.SimpleViewHolder> {
    /**
     * setHint, loadMore and clearData keep hint and select at the same length and order.
     * onBindViewHolder reads select while the add toggle reads hint at the same position, so any
     * change must update both lists.
     */
    private List<CoinOptionalData> hint = new ArrayList<>();

    /**
     * Entries from getIfonByAdd("yes", "COIN"), reloaded at the start of both setHint and
     * loadMore.
     */
    List<CoinOptionalData> temp = new ArrayList<>();
    List<SelectICOList> select = new ArrayList<>();
    List<SearchHintData> haveOptional = new ArrayList<>();
    private Context context;


    /**
     * A non-null, non-empty token selects LoginOptionalDao, otherwise LocalOptionalDao, in
     * setHint, loadMore and the add toggle. Set it before those calls.
     */
    private String token;
    public String getToken() {
        return token;
    }
    public void setToken(String token) {
        this.token = token;
    }



    public HintCoinAdapter(Context context) {
        this.context = context;
    }

    /**
     * Each holder copies this listener when it is created, so it must be set before rows are first
     * built.
     */
    private OnItemClickListener mItemClickListener;

    private OnItemClickListener mAddOptionalmClickListener;

    public OnItemClickListener getmAddOptionalmClickListener() {
        return mAddOptionalmClickListener;
    }

    public void setmAddOptionalmClickListener(OnItemClickListener mAddOptionalmClickListener) {
        this.mAddOptionalmClickListener = mAddOptionalmClickListener;
    }

    public List<SearchHintData> getHaveOptional() {
        return haveOptional;
    }

    public void setHaveOptional(List<SearchHintData> haveOptional) {
        this.haveOptional = haveOptional;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<CoinOptionalData> getHint() {
        return hint;
    }

    /**
     * Replaces the whole list. A coin whose id matches a saved entry is marked isAdd "yes" and
     * flagged selected, while other coins keep their own isAdd value. Example: incoming ids a, b,
     * c with saved id b give b marked "yes" and selected, and a and c unselected.
     */
    public void setHint(List<CoinOptionalData> hint) {
        this.hint.clear();
        this.temp.clear();
        select.clear();

        if (token != null && !token.equals("")) {
            this.temp.addAll(LoginOptionalDao.getInstance().getIfonByAdd("yes", "COIN"));
        } else {
            this.temp.addAll(LocalOptionalDao.getInstance().getIfonByAdd("yes", "COIN"));
        }
        int tempSize = temp.size();

        if (tempSize > 0) {

            for (CoinOptionalData searchBeanData : hint) {
                boolean isAdd = false;
                for (int j = 0; j < tempSize; j++) {
                    // The scan stops at the first saved entry with the same id, so isAdd ends true
                    // only when some entry matched.
                    if (searchBeanData.get_id().equals(temp.get(j).get_id())) {
                        isAdd = true;
                        searchBeanData.setIsAdd("yes");
                        this.hint.add(searchBeanData);
                        SelectICOList selectICOList = new SelectICOList();
                        selectICOList.setSelected(true);
                        selectICOList.setICOList(searchBeanData);
                        this.select.add(selectICOList);
                        break;
                    } else {
                        isAdd = false;
                    }
                }
                if (!isAdd) {
                    this.hint.add(searchBeanData);
                    SelectICOList selectICOList = new SelectICOList();
                    selectICOList.setSelected(false);
                    selectICOList.setICOList(searchBeanData);
                    this.select.add(selectICOList);
                }

            }
        } else {
            // With nothing saved, every coin goes in unchanged and unselected.
            this.hint.addAll(hint);
            for (int j = 0; j < hint.size(); j++) {

                SelectICOList selectICOList = new SelectICOList();
                selectICOList.setSelected(false);
                selectICOList.setICOList(hint.get(j));
                this.select.add(selectICOList);
            }
        }
    }

    /**
     * Appends to the current lists without clearing them. Unlike setHint, a matched coin is
     * replaced by the saved entry itself, so that row shows the saved object's fields and isAdd
     * value.
     */
    public void loadMore(List<CoinOptionalData> list) {
        temp.clear();
        if (token != null && !token.equals("")) {
            this.temp.addAll(LoginOptionalDao.getInstance().getIfonByAdd("yes", "COIN"));
        } else {
            this.temp.addAll(LocalOptionalDao.getInstance().getIfonByAdd("yes", "COIN"));
        }
        int tempSize = temp.size();

        if (tempSize > 0) {

            for (CoinOptionalData searchBeanData : list) {
                boolean isAdd = false;
                for (int j = 0; j < tempSize; j++) {
                    if (searchBeanData.get_id().equals(temp.get(j).get_id())) {
                        isAdd = true;
                        this.hint.add(temp.get(j));
                        SelectICOList selectICOList = new SelectICOList();
                        selectICOList.setSelected(true);
                        selectICOList.setICOList(temp.get(j));
                        this.select.add(selectICOList);
                        break;
                    } else {
                        isAdd = false;
                    }
                }
                if (!isAdd) {
                    this.hint.add(searchBeanData);
                    SelectICOList selectICOList = new SelectICOList();
                    selectICOList.setSelected(false);
                    selectICOList.setICOList(searchBeanData);
                    this.select.add(selectICOList);
                }

            }
        } else {
            this.hint.addAll(list);
            for (int j = 0; j < list.size(); j++) {

                SelectICOList selectICOList = new SelectICOList();
                selectICOList.setSelected(false);
                selectICOList.setICOList(list.get(j));
                this.select.add(selectICOList);
            }
        }
    }

    /**
     * Clears both lists together so they stay in step, then redraws.
     */
    public void clearData(){
        select.clear();
        hint.clear();
        notifyDataSetChanged();
    }

    public static interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView icon, image_add,image_doll;
        public final TextView name;
        public final TextView tv_volum;
        public final TextView tv_price;
        public final TextView tv_rate;
        private OnItemClickListener mItemClickListener;

        public SimpleViewHolder(View view, OnItemClickListener listener) {
            super(view);

            tv_volum = view.findViewById(R.id.tv_volume);
            tv_price = view.findViewById(R.id.tv_price);
            tv_rate = view.findViewById(R.id.tv_change_1d);
            name = view.findViewById(R.id.tv_name);
            icon = view.findViewById(R.id.im_icon);
            image_add = view.findViewById(R.id.image_add);
            image_doll = view.findViewById(R.id.image_doll);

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
    public HintCoinAdapter.SimpleViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.item_hint_coin, viewGroup, false);

        return new SimpleViewHolder(v, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final HintCoinAdapter.SimpleViewHolder holder, final int position) {
        // Rows come from select even though getItemCount counts hint; the two line up because they
        // grow together.
        final CoinOptionalData searchHintData = select.get(position).getICOList();
        String StrPicUrl = ImageUtils.coinImage(searchHintData.getId());
        try {
            Picasso.with(context).load(StrPicUrl).placeholder(R.mipmap.default_coin).into(holder.icon);
        } catch (Exception e) {
            holder.icon.setImageResource(R.mipmap.default_coin);
        }

        holder.image_add.setVisibility(View.VISIBLE);
        // Falls back to the name when the symbol is null or empty.
        if (searchHintData.getSymbol() != null && !searchHintData.getSymbol().equals("")) {
            holder.name.setText(searchHintData.getSymbol());
        } else {
            holder.name.setText(searchHintData.getName());
        }
        holder.tv_volum.setText(MainApplication.context.getResources().getString(R.string.market_all));
        holder.tv_price.setText(searchHintData.getPrice());
        holder.tv_rate.setText(searchHintData.getRate());
        // getColor must be a string Color.parseColor accepts, such as "#RRGGBB"; any other string
        // makes it throw IllegalArgumentException.
        holder.tv_rate.setTextColor(Color.parseColor(searchHintData.getColor()));
        holder.image_doll.setImageResource(searchHintData.getRateImg());
        // Only the exact value "no" shows the grey add icon; any other value shows the selected
        // icon.
        if (searchHintData.getIsAdd().equals("no")) {
            holder.image_add.setImageResource(R.mipmap.greyaddicon);
        } else {
            holder.image_add.setImageResource(R.mipmap.auth_select_yes);
        }

        // position is captured at bind time. The notifyDataSetChanged calls below rebind the
        // visible rows, which replaces each listener with one holding a fresh position.
        holder.image_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The DAO is updated with hint's item at this position, the same object select
                // holds there. The bound object's isAdd is then flipped so the rebind draws the
                // matching icon.
                if (searchHintData.getIsAdd().equals("no")) {
                    if (token != null && !token.equals("")) {
                        LoginOptionalDao.getInstance().update(hint.get(position), "yes");
                    } else {
                        LocalOptionalDao.getInstance().update(hint.get(position), "yes");
                    }
                    holder.image_add.setImageResource(R.mipmap.auth_select_yes);
                    try{
                        searchHintData.setIsAdd("yes");
                    }catch (Exception e){}
                    notifyDataSetChanged();
                } else {
                    if (token != null && !token.equals("")) {
                        LoginOptionalDao.getInstance().update(hint.get(position), "no");
                    } else {
                        LocalOptionalDao.getInstance().update(hint.get(position), "no");
                    }
                    holder.image_add.setImageResource(R.mipmap.greyaddicon);
                    try{
                        searchHintData.setIsAdd("no");
                    }catch (Exception e){}
                    notifyDataSetChanged();
                }
                // The add listener runs after the DAO update and the redraw, in either direction
                // of the toggle.
                if (mAddOptionalmClickListener != null) {
                    mAddOptionalmClickListener.onItemClick(v, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return hint.size();
    }

    /**
     * Pairs a coin with the selected flag that setHint or loadMore set after matching it against
     * the saved entries.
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
