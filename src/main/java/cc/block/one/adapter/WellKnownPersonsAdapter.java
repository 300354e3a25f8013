/*
 * Binds a list of person entries to a RecyclerView and adds one trailing cell that shows "look
 * more" and a change control. Data cells show the name and a cover image loaded through GlideUtils
 * with a circle crop, using the default coin image as placeholder and error image. The trailing
 * cell shows a grey circle and the ll_change control. Cell clicks and ll_change clicks go to two
 * listeners with the position, and a position equal to the data size marks the trailing cell.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.YouXunBossInfo;
import cc.block.one.tool.GlideUtils;

import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class WellKnownPersonsAdapter extends RecyclerView.Adapter<WellKnownPersonsAdapter.ViewHolder> {

    /**
     * Held only for image loads in onBindViewHolder.
     */
    private Context mContext;
    private List<YouXunBossInfo.ListBean> dataList = new ArrayList<>();
    MultiTransformation multi;
    RequestOptions options;

    private OnItemClickListener mItemClickListener;
    private OnItemClickListener mItemChangeClickListener;

    public WellKnownPersonsAdapter(Context mContext) {
        this.mContext = mContext;

        multi = new MultiTransformation<>(new CircleCrop());

        // Built once and reused for every load: circle crop, with the default coin image while
        // loading and on failure.
        options = new RequestOptions()
                .placeholder(R.mipmap.default_coin)
                .apply(RequestOptions.bitmapTransform(multi))
                .error(R.mipmap.default_coin);

    }

    public List<YouXunBossInfo.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Swaps in the caller's list reference without notifying, so addAllData and clearData then
     * change the caller's list.
     */
    public void setDataList(List<YouXunBossInfo.ListBean> dataList) {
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

    public void addAllData(List<YouXunBossInfo.ListBean> list) {
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wellknow_person, parent, false);

        // The holder writes these into the adapter's own fields, which the click handlers read at
        // tap time, so later setters still apply.
        return new ViewHolder(view, mItemClickListener, mItemChangeClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // With 5 entries there are 6 cells, and position 5 takes the else branch as the trailing
        // cell.
        if (position < dataList.size()) {
            holder.tv_lookmore.setVisibility(View.GONE);

            holder.tv_name.setText(dataList.get(position).getName());
            // ll_change is hidden on data rows, so its listener can fire only from the trailing
            // cell; this reset is needed because holders are recycled between the two kinds of
            // cell.
            holder.ll_change.setVisibility(View.GONE);
            try {
                new GlideUtils().with(mContext).load(dataList.get(position).getCover()).apply(options).into(holder.image_bg);
            } catch (Exception e) {
                // If starting the load throws, the default coin image is shown instead.
                holder.image_bg.setImageResource(R.mipmap.default_coin);

            }


        } else {
            // trailing "look more" entry
            holder.tv_lookmore.setVisibility(View.VISIBLE);
            // The grey circle fills the image slot, since the trailing cell has no cover to load.
            holder.image_bg.setImageResource(R.drawable.cricle_grey_bg);
            holder.ll_change.setVisibility(View.VISIBLE);
            holder.tv_name.setText(" ");
        }

        holder.ll_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mItemChangeClickListener) {
                    // The position is captured at bind time; from the trailing cell it equals
                    // dataList.size().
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
        public ImageView image_bg;
        public TextView tv_name, tv_lookmore;
        public LinearLayout ll_change;

        public ViewHolder(View view, OnItemClickListener listener, OnItemClickListener changeListener) {
            super(view);
            tv_name = (TextView) view.findViewById(R.id.tv_name);

            image_bg = view.findViewById(R.id.image_bg);
            ll_change = view.findViewById(R.id.ll_change);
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
