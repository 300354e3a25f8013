/*
 * Lists portfolio transaction records. Each row shows an in or out icon, the amount, a formatted
 * creation time, the coin symbol and an optional remark. setmList replaces the contents with a
 * copy and setMoreList appends a further page. Neither one notifies, so the caller refreshes
 * afterwards. Row taps go through a click interface defined inside this class, reporting the
 * holder's position.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.entity.PortifolioRecord;
import cc.block.one.tool.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class AssertRecordAdapter extends RecyclerView.Adapter<AssertRecordAdapter.SimpleViewHolder> {
    private List<PortifolioRecord.ListBean> mList=new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context context;
    public AssertRecordAdapter(Context context) {
        this.context=context;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public List<PortifolioRecord.ListBean> getmList() {
        return mList;
    }

    public void setmList(List<PortifolioRecord.ListBean> mList) {
        this.mList.clear();
        this.mList.addAll(mList);
    }

    /**
     * Appends without clearing, for loading further pages after setmList.
     */
    public void setMoreList(List<PortifolioRecord.ListBean> mList) {
        this.mList.addAll(mList);
    }

    @Override
    public SimpleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_assert_record, parent, false);
        return new SimpleViewHolder(v,mItemClickListener);
    }
    @Override
    public void onBindViewHolder(SimpleViewHolder holder, int position) {
        PortifolioRecord.ListBean bean=mList.get(position);
        // isType() true shows the input icon, and false shows the output icon.
        if (bean.isType()){
            holder.tv_number.setImageResource(R.mipmap.input);
        }else {
            holder.tv_number.setImageResource(R.mipmap.output);
        }
        holder.tv_upcome.setText(bean.getCount());
        holder.tv_upcome.setVisibility(View.VISIBLE);
        // createTime is formatted by TimeUtils.timestampAlertsDate before display.
        holder.tv_time.setText(TimeUtils.timestampAlertsDate(bean.getCreateTime()));
        // getCoin() must be non-null for every record.
        holder.tv_symbol.setText(bean.getCoin().getSymbol());
        // A null or empty remark hides the line. Otherwise the localized label is prepended to the
        // trimmed remark, so " gift " shows the label followed by "gift". A blank remark is not
        // empty, so it shows the label alone.
        if (bean.getRemark() == null || bean.getRemark().equals("")) {
            holder.tv_remark.setVisibility(View.GONE);
        } else {
            holder.tv_remark.setText(context.getResources().getString(R.string.assert_remark)+bean.getRemark().trim());
            holder.tv_remark.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    public class SimpleViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        /**
         * Despite its name this is the ImageView with id im_icoin, holding the in/out icon.
         */
        public final ImageView tv_number;
        public final TextView tv_symbol;
        public final TextView tv_time;
        public final TextView tv_remark;
        public final TextView tv_upcome;
        private OnItemClickListener mItemClickListener;
        public SimpleViewHolder(View view,OnItemClickListener listener) {
            super(view);
            tv_number = (ImageView) view.findViewById(R.id.im_icoin);
            tv_symbol = (TextView) view.findViewById(R.id.tv_symbol);
            tv_time = (TextView) view.findViewById(R.id.tv_time);
            tv_upcome = (TextView)view.findViewById(R.id.tv_upcome);
            tv_remark = (TextView)view. findViewById(R.id.tv_remark);
            mItemClickListener=listener;
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            if (null != mItemClickListener) {
                // getPosition() is looked up at tap time, so it reflects the row's current place
                // rather than the one at bind time.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
}
    /**
     * A separate interface from the blockcc_interface one used by other adapters, so callers must
     * implement this nested type.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
