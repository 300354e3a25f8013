/*
 * Shows a ranked list of ExchangeList.ListBean rows, each with a logo, a two-digit rank, a name, a
 * percentage, a volume string and, when enabled, a tinted bar whose width follows the row's
 * percent. Rows live in dataList, set through setDataList or appended with addAllData.
 * onCreateViewHolder inflates mineable_recyclerview_item and onBindViewHolder fills it by
 * position. Taps go through the inner ViewHolder to whichever listener the adapter holds at the
 * time of the tap.
 */
package cc.block.one.adapter.market;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cc.block.one.R;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.entity.ExchangeList;
import cc.block.one.tool.GlideUtils;

import java.util.ArrayList;
import java.util.List;

public class MineableAdapter extends RecyclerView.Adapter<MineableAdapter.ViewHolder> {
    private List<ExchangeList.ListBean> dataList = new ArrayList<>();
    private OnItemClickListener mItemClickListener;
    private Context mContext;

    public List<ExchangeList.ListBean> getDataList() {
        return dataList;
    }

    /**
     * Keeps the caller's list itself rather than a copy, so later addAllData and clearData calls
     * change that same list; it does not notify the view.
     */
    public void setDataList(List<ExchangeList.ListBean> dataList) {
        this.dataList = dataList;
    }

    public OnItemClickListener getmItemClickListener() {
        return mItemClickListener;
    }

    public void setmItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void addAllData(List<ExchangeList.ListBean> list) {
        this.dataList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the list without notifying, so the RecyclerView keeps showing the old rows until a
     * notify call such as the one in addAllData.
     */
    public void clearData() {
        this.dataList.clear();
    }

    private Drawable dwLeft;
    private Drawable btcLeft;


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public TextView tv_number;
        public TextView tv_symbol;
        public TextView tv_name;
        public TextView tv_percent;
        public TextView tv_volum_rate;
        public TextView tv_bg;
        public ImageView image_head;

        /**
         * Writes the passed listener back into the adapter field; since onCreateViewHolder passes
         * that same field, the value does not change.
         */
        public ViewHolder(View view, OnItemClickListener itemListener) {
            super(view);
            tv_number = view.findViewById(R.id.im_icoin);
            tv_symbol = view.findViewById(R.id.tv_symbol);
            tv_name = view.findViewById(R.id.tv_name);
            tv_percent = view.findViewById(R.id.tv_percent);
            tv_volum_rate = view.findViewById(R.id.tv_volum_rate);
            image_head = view.findViewById(R.id.image_head);
            tv_bg = view.findViewById(R.id.tv_bg);

            MineableAdapter.this.mItemClickListener = itemListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reads the adapter's field at tap time, so a listener set after rows were created
            // still receives clicks; with none set, taps do nothing.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(view, getPosition());
            }
        }
    }

    int screenWidth = 0;
    boolean isShowBg = false;

    public MineableAdapter(Context context, int screenWidth, boolean isShowBg) {
        this.mContext = context;
        this.screenWidth = screenWidth;
        this.isShowBg = isShowBg;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mineable_recyclerview_item, viewGroup, false);

        return new ViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        ExchangeList.ListBean listBean = dataList.get(i);
        try {
            new GlideUtils().with(mContext).
                    load(listBean.getImgUrl())
                    .apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.exchange_default))
                    .into(viewHolder.image_head);
        } catch (Exception e) {
            viewHolder.image_head.setImageResource(R.mipmap.default_coin);
        }

        // Pads single-digit ranks: position 0 shows 01, position 8 shows 09, and position 9 shows
        // 10.
        if (i < 9) {
            viewHolder.tv_number.setText("0" + (i + 1));
        } else {
            viewHolder.tv_number.setText("" + (i + 1));
        }

        dwLeft = mContext.getResources().getDrawable(listBean.getVolumDoll());
        dwLeft.setBounds(1, 1, 35, 35);

        btcLeft = mContext.getResources().getDrawable(listBean.getRateImage());
        btcLeft.setBounds(1, 1, 45, 45);
        viewHolder.tv_symbol.setText(listBean.getDisplay_name());
        try {
            // Keeps the first four characters of percent times 100, so 0.12345 gives 12.345 and
            // shows 12.3%; a shorter string such as 5.0 makes substring throw, and the catch then
            // shows it whole as 5.0%.
            viewHolder.tv_percent.setText(String.valueOf((listBean.getPercent() * 100)).substring(0, 4) + "%");
        } catch (Exception ex) {
            viewHolder.tv_percent.setText(String.valueOf((listBean.getPercent() * 100)) + "%");
        }
        viewHolder.tv_volum_rate.setText(listBean.getDisplay_volume());

        // When isShowBg is false, tv_bg is not touched here and keeps its inflated visibility.
        if (isShowBg) {
            viewHolder.tv_bg.setVisibility(View.VISIBLE);
            if (i % 2 == 0)
                viewHolder.tv_bg.setBackgroundColor(Color.parseColor("#eaf4fe"));
            else
                viewHolder.tv_bg.setBackgroundColor(Color.parseColor("#f6faff"));

            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) viewHolder.tv_bg.getLayoutParams();
            // The left margin shrinks as percent grows: with screenWidth 1080 and percent 0.12 it
            // is 1080 * (1 - 0.5) = 540, at 0.24 it is 0, and above 0.24 it turns negative.
            lp.setMargins((int) (screenWidth * ((1 - listBean.getPercent() / 0.24))), 0, 0, 0);
            viewHolder.tv_bg.setLayoutParams(lp);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

}
