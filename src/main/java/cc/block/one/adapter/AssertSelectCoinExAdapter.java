/*
 * Backs a searchable picker of exchanges and coins. hint holds the full list, and filterHint holds
 * the matches of the last filter call. isFilter decides which of the two drives both getItemCount
 * and onBindViewHolder. filter rebuilds the matches with a case-insensitive substring test on name
 * or symbol, and a null query returns to the full list. Exchange rows and coin rows differ in icon
 * source, label format and whether a count is shown. Icons load through Picasso at 64x64 with a
 * placeholder.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.entity.OptionalData;
import cc.block.one.tool.ImageUtils;
import cc.block.one.tool.Utils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AssertSelectCoinExAdapter extends RecyclerView.Adapter<AssertSelectCoinExAdapter.SimpleViewHolder>{
    private OnItemClickListener mItemClickListener;
    private List<OptionalData> hint=new ArrayList<>();
    private List<OptionalData> filterHint=new ArrayList<>();
    private boolean isFilter=false;
    private Context context;
    public AssertSelectCoinExAdapter(Context context) {
        this.context=context;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    public List<OptionalData> getHint() {
        return hint;
    }

    /**
     * Copies the new data but does not re-run the filter. While isFilter is true, the visible rows
     * stay the old matches until filter is called again.
     */
    public void setHint(List<OptionalData> hint) {
        this.hint.clear();
        this.hint.addAll(hint);
    }
    public boolean isFilter() {
        return isFilter;
    }
    public void setFilter(boolean filter) {
        isFilter = filter;
    }

    public List<OptionalData> getFilterHint() {
        return filterHint;
    }
    /**
     * Keeps the passed list by reference, and filter() later clears and refills that same list in
     * place.
     */
    public void setFilterHint(List<OptionalData> filterHint) {
        this.filterHint = filterHint;
    }
    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_search_hint, parent, false);
        return new SimpleViewHolder(v,mItemClickListener);
    }
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        OptionalData data;
        // This choice must match getItemCount, or positions would index past the end of the
        // shorter list.
        if (isFilter){
            data=filterHint.get(position);
        }else {
            data=hint.get(position);
        }
        String url;
        // Reset first, because holders are recycled and only coin rows with a count set this text
        // again.
        holder.tv_count.setText("");
        // getType() must be non-null. "EXCHANGE" rows load the icon by symbol and show the name
        // alone. Every other type is treated as a coin, loading its icon by id.
        if (data.getType().equals("EXCHANGE")){
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.icon.setVisibility(View.VISIBLE);
            url = ImageUtils.exchangeImage(data.getSymbol());
            // The placeholder covers the time while the image loads. The catch only handles
            // exceptions thrown by the call itself, setting the default icon directly.
            try {
                Picasso.with(context)
                        .load(url)
                        .resize(64,64)
                        .placeholder(R.mipmap.default_exchange)
                        .into(holder.icon);
            } catch (Exception e) {
                holder.icon.setImageResource(R.mipmap.default_exchange);
            }
            holder.name.setText(data.getName());
        }else {
            holder.name.setTextColor(Color.parseColor("#333333"));
            holder.icon.setVisibility(View.VISIBLE);
            url = ImageUtils.coinImage(data.getId());
            try {
                Picasso.with(context)
                        .load(url)
                        .resize(64,64)
                        .placeholder(R.mipmap.default_coin)
                        .into(holder.icon);
            } catch (Exception e) {
                holder.icon.setImageResource(R.mipmap.default_coin);
            }
            // A coin label combines symbol and name, so symbol "ABC" with name "Alpha" reads
            // "ABC(Alpha)".
            holder.name.setText(data.getSymbol()+"("+data.getName()+")");
            // A count shows only when it is non-null and non-empty; otherwise the cleared text
            // from above remains.
            if (data.getCount()!=null&&!data.getCount().equals("")){
                holder.tv_count.setText(data.getCount());
            }
        }
    }
    @Override
    public int getItemCount() {
        if (isFilter){
            return filterHint.size();
        }else {
            return hint.size();
        }
    }
    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public final TextView name;
        public final ImageView icon;
        public final TextView tv_count;
        private OnItemClickListener mItemClickListener;
        public SimpleViewHolder(View view,OnItemClickListener listener) {
            super(view);
            name = (TextView) view.findViewById(R.id.tv_symbol);
            icon = (ImageView) view.findViewById(R.id.im_icon);
            // The count is shown in the view with id tv_name.
            tv_count = (TextView)view. findViewById(R.id.tv_name);
            mItemClickListener=listener;
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (null != mItemClickListener) {
                // The position refers to whichever list isFilter currently selects, so the
                // listener has to resolve it against that same list.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
    /**
     * Example: " AB " is trimmed and lowercased to "ab", which matches symbol "ABC". An empty
     * query matches every item, because every string contains "". Items that Utils.isNull flags
     * for name or symbol are always left out.
     */
    public void filter(String str) {
        if (str!=null){
            filterHint.clear();
            str=str.trim().toLowerCase();
            for (OptionalData name:hint) {
                if (!Utils.isNull(name.getName())&&!Utils.isNull(name.getSymbol())&&(name.getName().toLowerCase().contains(str)||name.getSymbol().toLowerCase().contains(str))){
                    filterHint.add(name);
                }
            }
            isFilter=true;
            notifyDataSetChanged();
        }else {
            isFilter=false;
            notifyDataSetChanged();
        }

    }
}
