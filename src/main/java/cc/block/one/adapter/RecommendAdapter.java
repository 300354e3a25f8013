/*
 * Shows recommended app entries as tiles, each with a Picasso-loaded, square-cropped image and a
 * title; the final tile also carries a "change" control. Taps on a tile's root view go to the item
 * listener through the holder. Taps on the change control go to a second listener with the bound
 * position. The holder constructor stores the adapter's own listeners back into the same fields,
 * and both are read at tap time, so setting them after holders exist still takes effect.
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
import cc.block.one.entity.DAppRecommend;
import cc.block.one.view.CropSquareTransformation;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {


    private List<DAppRecommend.ListBean> dataList = new ArrayList<>();

    public List<DAppRecommend.ListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DAppRecommend.ListBean> dataList) {
        this.dataList = dataList;
    }

    private Context mContext;
    private OnItemClickListener mItemClickListener;
    private OnItemClickListener mItemChangeClickListener;

    public RecommendAdapter(Context context) {
        this.mContext = context;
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

    public void addAllData(List<DAppRecommend.ListBean> dataList) {
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Empties the list and redraws, leaving zero items.
     */
    public void clearData() {
        this.dataList.clear();
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_dapp_recommend, parent, false);
        return new ViewHolder(view, mItemClickListener, mItemChangeClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Any exception thrown while building or starting the request falls back to the default
        // coin image; a failed load after that shows the error drawable.
        try {
            RequestCreator creator= Picasso.with(mContext).load(dataList.get(position).getImageUrl())
                    .placeholder(R.mipmap.default_coin)
                    .error(R.mipmap.default_coin)
                    .fit().centerCrop()
                    .transform(new CropSquareTransformation());

            creator.into(holder.image_bg);
        }catch (Exception e){

            holder.image_bg.setImageResource(R.mipmap.default_coin);
        }
        // The last position shows the change control and sets the default coin image over its own
        // picture. Every other tile hides the control with GONE so it takes no space: with three
        // entries, only position 2 shows it.
        if(position==dataList.size()-1){
            holder.ll_change.setVisibility(View.VISIBLE);
            holder.tv_title.setText(dataList.get(position).getTitle());
            holder.image_bg.setImageResource(R.mipmap.default_coin);
        }else{
            holder.ll_change.setVisibility(View.GONE);
            holder.tv_title.setText(dataList.get(position).getTitle());
        }
        // The listener is attached on every row, but only the last row's control is visible to
        // tap.
        holder.ll_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mItemChangeClickListener != null) {
                    mItemChangeClickListener.onItemClick(view,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {

        public TextView tv_title;
        public ImageView image_bg;
        public LinearLayout ll_change;
        public ViewHolder(View view, OnItemClickListener itemClickListener,OnItemClickListener ChangeClickListener) {
            super(view);
            tv_title = (TextView) view.findViewById(R.id.tv_coin_symbol);
            image_bg = (ImageView) view.findViewById(R.id.image_bg);
            ll_change= (LinearLayout) view.findViewById(R.id.ll_change);
            mItemClickListener = itemClickListener;
            mItemChangeClickListener=ChangeClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

            // getPosition gives the holder's position at tap time, not the position it was bound
            // with.
            if (mItemClickListener != null) {

                mItemClickListener.onItemClick(v, getPosition());
            }
        }

    }
}
