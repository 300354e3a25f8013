/*
 * Lists country names with their phone codes and supports search and jump-to-letter. mData is a
 * copy of the constructor's list. filter fills filterSymbolPair with matches and sets isFilter,
 * which makes onBindViewHolder and getItemCount use that list instead. getPositionForSection walks
 * whichever list is active to find the first row starting with a letter, while getItem and
 * getSectionForPosition always read mData. Names show in Chinese or English by a language setting
 * read once when the adapter is made.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.common.PinyinUtils;
import cc.block.one.entity.CountryCode;
import cc.block.one.tool.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

public class HintCountyCodeAdapter extends RecyclerView.Adapter<HintCountyCodeAdapter.ViewHolder> {
    private List<CountryCode> mData;
    private LayoutInflater mInflater;
    private OnItemClickListener mOnItemClickListener;
    private List<CountryCode> filterSymbolPair = new ArrayList<>();
    private boolean isFilter = false;
    private Context mContext;
    /**
     * Read once at construction with default zh; a later change to the setting reaches only a
     * newly made adapter.
     */
    String Langeage = SharedPreferences.getInstance().getString("Language_setting", "zh");

    public HintCountyCodeAdapter(Context context, List<CountryCode> symbolPair) {
        mData = new ArrayList<>();
        this.mInflater = LayoutInflater.from(context);
        // Copies the entries, so later adds or removes on the caller's list do not reach the
        // adapter.
        mData.addAll(symbolPair);
        this.mContext = context;
    }


    public List<CountryCode> getFilterSymbolPair() {
        return filterSymbolPair;
    }

    /**
     * filter clears and refills whatever list is stored here.
     */
    public void setFilterSymbolPair(List<CountryCode> filterSymbolPair) {
        this.filterSymbolPair = filterSymbolPair;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = null;
        View view = mInflater.inflate(R.layout.item_countrycode, parent, false);
        viewHolder = new ViewHolder(view);
        viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.tv_code = (TextView) view.findViewById(R.id.tv_code);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        CountryCode symbolPairs;
        if (isFilter) {
            symbolPairs = filterSymbolPair.get(position);
        } else {
            symbolPairs = mData.get(position);
        }
        // A null entry skips binding, leaving the holder's views as they were.
        if (symbolPairs == null)
            return;
        if (Langeage.equals("zh")) {
            holder.tv_name.setText(symbolPairs.getName());
        } else {
            holder.tv_name.setText(symbolPairs.getEn_name());
        }
        holder.tv_code.setText(symbolPairs.getPhone_code());
        // The row click is attached only if a listener was set before this bind; it fires with the
        // position from this bind.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (isFilter) {
            return filterSymbolPair.size();
        } else {
            return mData.size();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_code;

        public ViewHolder(View view) {
            super(view);
        }
    }


    public interface OnItemClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * Reads mData whatever isFilter is, so while filtered a visible position may name a different
     * country.
     */
    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * Returns the char code of the first character of the row's letter as stored, e.g. a letter
     * starting with A gives 65.
     */
    public int getSectionForPosition(int position) {
        return mData.get(position).getLetter().charAt(0);
    }

    /**
     * Compares the upper-cased first letter of each active row with section, so section 66 ('B')
     * finds the first row whose letter starts with b or B; -1 when none does.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < getItemCount(); i++) {
            String sortStrd = (isFilter ? filterSymbolPair.get(i) : mData.get(i)).getLetter().toUpperCase();

            char firstChar = sortStrd.charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    /**
     * Filters the list by the pinyin of the country name; a null key clears the filter.
     *
     * @param key
     */
    public void filter(String key) {
        if (key == null) {
            isFilter = false;
            notifyDataSetChanged();
            return;
        }
        filterSymbolPair.clear();
        // The key and each Chinese name go through PinyinUtils.getPingYin and are lower-cased, so
        // the match is a case-insensitive substring test on that output; English names are not
        // searched.
        key = PinyinUtils.getPingYin(key.trim()).toLowerCase();
        CountryCode symbolPair;
        for (int i = 0; i < mData.size(); i++) {
            symbolPair = mData.get(i);
            if (!PinyinUtils.getPingYin(symbolPair.getName()).toLowerCase().contains(key))
                continue;
            filterSymbolPair.add(symbolPair);
        }
        // Set after the list is rebuilt so that rows and count switch over together on the notify.
        isFilter = true;
        notifyDataSetChanged();
    }
}
