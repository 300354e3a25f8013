/*
 * Shows one column that has already been added, in a list owned by a shared ItemSelectAdapter.
 * Each holder records itself in the adapter's holder map when bound. A long press can then call
 * the adapter's longClick and redraw every recorded holder through reSetData. While the adapter is
 * in setting mode, rows after the adapter's position show a darker frame and a close icon, unless
 * only one item is left or the column is one of four fixed ids. The close icon removes its row
 * from the adapter's list. A long press on a row after that position also enlarges it and starts a
 * drag through the adapter's item helper.
 */
package cc.block.one.adapter.itemselect.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.adapter.ItemSelectAdapter;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.tool.Utils;

/**
 * 描述：已添加项目列表视图holder
 */

public class ItemSelectViewHolder extends RecyclerView.ViewHolder{

    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.iv_close)
    ImageView ivClose;

    //已添加项目列表数据源
    QuotationColumnData mData;

    Context mContext;

    ItemSelectAdapter mAdapter;

    /**
     * The whole row, kept so that setScaleBigger and resetScale scale the entire item rather than
     * only its text.
     */
    View contentView;

    public ItemSelectViewHolder(View itemView, Context context, ItemSelectAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.contentView = itemView;
        this.mAdapter = adapter;
        this.mContext = context;
        tvContent.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only outside setting mode: notifies the listener, then redraws each holder in
                // the map so it picks up the adapter's current state.
                if(!mAdapter.isSetting()) {
                    mAdapter.getClickListener().longClick();
                    for(RecyclerView.ViewHolder holder : mAdapter.getHolderMap().values()) {
                        if(holder instanceof ItemSelectViewHolder) {
                            ((ItemSelectViewHolder) holder).reSetData();
                        }
                    }
                }
                // Only rows after the adapter's position can be dragged. For example, with
                // position 0, rows 1 and up grow to 1.4x and start dragging, while row 0 stays in
                // place.
                if(getAdapterPosition() > mAdapter.getPosition()) {
                    setScaleBigger();
                    mAdapter.getmItemHelper().startDrag(ItemSelectViewHolder.this);
                }
                // Returns false, which leaves the long press unconsumed.
                return false;
            }
        });

        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View circleView) {
                // Taps reach the listener only outside setting mode; in setting mode they are
                // ignored here.
                if(!mAdapter.isSetting()) {
                    mAdapter.getClickListener().onClick(getAdapterPosition());
                }
            }
        });
    }

    public void setData(QuotationColumnData data) {
        // Records this holder under its current adapter position so the long-press handler can
        // reach every bound holder.
        mAdapter.getHolderMap().put(getAdapterPosition(), this);
        this.mData = data;
        // The darker frame and the close icon need all three conditions: setting mode, a row after
        // the adapter's position, and more than one item in the list. With a single item left, for
        // example, the icon stays hidden.
        if(mAdapter.isSetting() && getAdapterPosition() > mAdapter.getPosition() && mAdapter.getDataList().size() != 1) {
            tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_gray_three));
            ivClose.setVisibility(View.VISIBLE);
        }else {
            tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_gray_two));
            ivClose.setVisibility(View.GONE);
        }
        tvContent.setText(data.getColumnName());

        // Fixed columns never show the close icon, whatever the branch above chose.
        if(cannotDelete()) {
            ivClose.setVisibility(View.GONE);
        }
    }

    /**
     * Repeats setData's styling using the stored column, so the state can be redrawn without
     * rebinding. It does nothing if the holder was never given data.
     */
    public void reSetData() {
        if(Utils.isNull(mData)) {
            return;
        }
        if(mAdapter.isSetting() && getAdapterPosition() > mAdapter.getPosition() && mAdapter.getDataList().size() != 1) {
            tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_gray_three));
            ivClose.setVisibility(View.VISIBLE);
        }else {
            tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_gray_two));
            ivClose.setVisibility(View.GONE);
        }
        tvContent.setText(mData.getColumnName());
        if(cannotDelete()) {
            ivClose.setVisibility(View.GONE);
        }
    }
    @OnClick({R.id.tv_content, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                break;
            case R.id.iv_close:
                // Uses the same rule as the icon's visibility, so rows at or before the adapter's
                // position and the last remaining item are never removed. The listener hears about
                // the column before it leaves the list, and the full refresh then redraws the rows
                // with their shifted positions.
                if(getAdapterPosition() > mAdapter.getPosition() && mAdapter.getDataList().size() > 1) {
                    mAdapter.getClickListener().clickClose(mData);
                    mAdapter.getDataList().remove(getAdapterPosition());
                    mAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    /**
     * 被选中后比例变大
     */
    public void setScaleBigger() {
        // Guards against a missing row view before scaling.
        if(Utils.isNull(contentView)) {
            return;
        }
        // Scaling works around the view's pivot, which is its center by default.
        contentView.setScaleX(1.4f);
        contentView.setScaleY(1.4f);
    }

    /**
     * Restores the row to normal size after setScaleBigger.
     */
    public void resetScale() {
        if(Utils.isNull(contentView)) {
            return;
        }
        contentView.setScaleX(1f);
        contentView.setScaleY(1f);
    }
    /**
     * Returns true only for four fixed column ids. A holder with no data reports false.
     */
    public Boolean cannotDelete() {
        if(Utils.isNull(mData)) {
            return false;
        }
        if(mData.getColumnId().equals("|coin:market-cap") || mData.getColumnId().equals("FixedExchangeAll") || mData.getColumnId().equals("|future:all") || mData.getColumnId().equals("|ieo:all")) {
            return true;
        }else {
            return false;
        }
    }
}
