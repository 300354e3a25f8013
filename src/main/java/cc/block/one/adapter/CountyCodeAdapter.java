/*
 * Lists country calling codes. Each row shows either the Chinese or English country name, picked
 * by the language setting, plus the phone code. getSectionForPosition and getPositionForSection
 * convert between list positions and the character code of an entry's first letter, so a letter
 * index can jump to a position. updateList swaps the data and redraws.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.entity.CountryCode;
import cc.block.one.tool.SharedPreferences;

import java.util.List;

/**
 * 国家区号
 */

public class CountyCodeAdapter extends RecyclerView.Adapter<CountyCodeAdapter.ViewHolder> {
    private LayoutInflater mInflater;
    private List<CountryCode> mData;
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;
    /**
     * Read once when the adapter is built; a later change to the setting does not affect this
     * adapter, and any value other than "zh" shows the English name.
     */
    String Langeage = SharedPreferences.getInstance().getString("Language_setting","zh");

    public CountyCodeAdapter(Context context, List<CountryCode> data) {
        mInflater = LayoutInflater.from(context);
        mData = data;
        mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_countrycode, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);

        // Child views are looked up here, not in the ViewHolder constructor, so a holder is only
        // usable after this method.
        viewHolder.tv_name = (TextView) view.findViewById(R.id.tv_name);
        viewHolder.tv_code = (TextView) view.findViewById(R.id.tv_code);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        if(Langeage.equals("zh")){
            holder.tv_name.setText(mData.get(position).getName());
        }else{
            holder.tv_name.setText(mData.get(position).getEn_name());
        }
        holder.tv_code.setText(mData.get(position).getPhone_code());

        // A click handler is attached only if a listener was set before this bind. The captured
        // position is the one at bind time.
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
        return mData.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_code;

        public ViewHolder(View view) {
            super(view);

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void updateList(List<CountryCode> list) {
        // Replaces the list reference and redraws all rows.
        this.mData = list;
        notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    /**
     * 根据position获取首字母的char ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the first letter's char code as stored, without uppercasing; "A" gives 65. An
        // empty letter string throws.
        return mData.get(position).getLetter().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan returning the first entry whose uppercased first letter equals section, or
        // -1 if none does; for example, letter "b" matches section 66.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = mData.get(i).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }


}
