/*
 * Binds a list of exchange entries to a RecyclerView and adds one extra trailing "look more" cell
 * after the data. Each data cell shows the entry name, a square-cropped logo loaded by Picasso,
 * and a check mark whose state comes from the entry's type. The trailing cell hides both images
 * and swaps in a different mask drawable. Two listeners, one for a click on the whole cell and one
 * for a click on the check mark, receive the adapter position, so a position equal to the data
 * size means the "look more" cell.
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
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.BlockccExchange;
import cc.block.one.view.CropSquareTransformation;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionNoticeAdapter extends RecyclerView.Adapter<SubscriptionNoticeAdapter.ViewHolder> {

    /**
     * Held only so onBindViewHolder can start Picasso loads.
     */
    private Context mContext;
    private List<BlockccExchange> dataList = new ArrayList<>();

    private OnItemClickListener mItemClickListener;
    private OnItemClickListener mItemChangeClickListener;

    public SubscriptionNoticeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public List<BlockccExchange> getDataList() {
        return dataList;
    }

    /**
     * Swaps in the caller's list reference without notifying, so later addAllData and clearData
     * change that same list and a notify call is needed before the grid shows it.
     */
    public void setDataList(List<BlockccExchange> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public OnItemClickListener getmItemChangeClickListener() {
        return mItemChangeClickListener;
    }

    public void setmItemChangeClickListener(OnItemClickListener mItemChangeClickListener) {
        this.mItemChangeClickListener = mItemChangeClickListener;
    }

    public void addAllData(List<BlockccExchange> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subscription_exchange, parent, false);

        // The holder writes these values back into the adapter's own fields, which its click
        // handler reads at tap time, so a listener set after holders exist still takes effect.
        return new ViewHolder(view, mItemClickListener, mItemChangeClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Positions below the data size are real entries, and the one past the end is the trailing
        // cell added by getItemCount; with 3 entries there are 4 cells and position 3 takes the
        // else branch.
        if (position < dataList.size()) {
            holder.tv_lookmore.setVisibility(View.GONE);

            holder.tv_name.setText(dataList.get(position).getName());
            // Visibility and mask are reset here because a holder last used for the trailing cell
            // may be recycled into a data row.
            holder.image_bg.setVisibility(View.VISIBLE);
            holder.image_select.setVisibility(View.VISIBLE);
            holder.image_mask.setImageResource(R.drawable.rect_full_transparent);

            try {
                Picasso.with(mContext)
                        .load(dataList.get(position).getImgUrl())
                        .transform(new CropSquareTransformation())
                        .placeholder(R.mipmap.default_coin)
                        .error(R.mipmap.default_coin)
                        .into(holder.image_bg);
            } catch (Exception e) {
                // If starting the Picasso load throws, the default coin image is shown instead.
                holder.image_bg.setImageResource(R.mipmap.default_coin);

            }

            // getType must not be null; any value other than "subscription" shows the unchecked
            // mark.
            if (dataList.get(position).getType().equals("subscription"))
                holder.image_select.setImageResource(R.mipmap.yzb_redpacket_share_checked);
            else
                holder.image_select.setImageResource(R.mipmap.yzb_redpacket_share_unchecked);

        } else {
            // trailing "look more" entry
            holder.tv_lookmore.setVisibility(View.VISIBLE);
            holder.image_bg.setVisibility(View.GONE);
            // With image_select gone, the change listener attached below cannot fire for the
            // trailing cell.
            holder.image_select.setVisibility(View.GONE);
            holder.tv_name.setText(" ");
            holder.image_mask.setImageResource(R.drawable.subscription_notice_bg);
        }

        // The listener is replaced on every bind and captures the position given at bind time.
        holder.image_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mItemChangeClickListener) {
                    mItemChangeClickListener.onItemClick(v, position);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // one extra item for the "look more" entry
        return dataList.size() + 1;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView image_bg, image_select, image_mask;
        public TextView tv_name, tv_lookmore;

        public ViewHolder(View view, OnItemClickListener listener, OnItemClickListener changeListener) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);

            image_bg = view.findViewById(R.id.image_bg);
            image_select = view.findViewById(R.id.image_select);
            image_mask = view.findViewById(R.id.image_mask);
            tv_lookmore = view.findViewById(R.id.tv_lookmore);

            mItemClickListener = listener;
            mItemChangeClickListener = changeListener;

            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            if (null != mItemClickListener) {
                // For the trailing cell this reports dataList.size(), one past the last entry.
                mItemClickListener.onItemClick(v, getPosition());
            }
        }
    }
}
