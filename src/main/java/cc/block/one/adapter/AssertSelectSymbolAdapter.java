/*
 * Shows a plain list of TieBean titles, one text line per row. Taps are forwarded to the item
 * listener with the tapped row's position. setDataList keeps the caller's list by reference.
 * addAllData appends and refreshes. clearData empties the list without refreshing, so it is
 * normally followed by addAllData.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;

import com.dou361.dialogui.bean.TieBean;

import java.util.ArrayList;
import java.util.List;

public class AssertSelectSymbolAdapter extends RecyclerView.Adapter<AssertSelectSymbolAdapter.ViewHolder> {
    private List<TieBean> dataList=new ArrayList<>();
    private Context mContext;
    private OnItemClickListener mItemClickListener;


    public AssertSelectSymbolAdapter(Context context) {
        mContext=context;
    }

    public List<TieBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<TieBean> dataList) {
        // Keeps the caller's list by reference and does not notify.
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAllData(List<TieBean> mList) {
        dataList.addAll(mList);
        notifyDataSetChanged();
    }
    public void clearData() {
        // No notify here, so a following addAllData is what refreshes the view.
        dataList.clear();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assert_select_symbol, parent, false);
        return new ViewHolder(v,mItemClickListener);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_name.setText(dataList.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }
    public class ViewHolder extends RecyclerView.ViewHolder  implements View.OnClickListener{
        public TextView tv_name;
        public ViewHolder(View v,OnItemClickListener listener) {
            super(v);
            tv_name=(TextView) v.findViewById(R.id.tv_text);
            // Writes into the enclosing adapter's listener field, which onCreateViewHolder passed
            // in, so the value stays the same.
            mItemClickListener=listener;
            v.setOnClickListener(this);
        }
        public void onClick(View v) {
            // The row position is read at tap time, and a null listener makes the tap do nothing.
            if (null != mItemClickListener) {
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }

    private Drawable volumLeft;
    private Drawable dwLeft;
}
