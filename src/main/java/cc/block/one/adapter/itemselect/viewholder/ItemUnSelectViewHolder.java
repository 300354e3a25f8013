/*
 * Shows one column that can still be added. setData stores the column, gives the container a gray
 * frame and shows the column name. A tap on the row hands the stored column to the adapter's click
 * listener, removes that entry from the adapter's list and refreshes the whole list.
 */
package cc.block.one.adapter.itemselect.viewholder;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.ItemUnSelectAdapter;
import cc.block.one.data.QuotationColumnData;

/**
 * 描述：可添加项目列表视图holder
 */

public class ItemUnSelectViewHolder extends RecyclerView.ViewHolder {


    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.cl_content)
    ConstraintLayout clContent;

    Context mContext;

    //可添加项目列表数据源
    QuotationColumnData mData;

    RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.7f);

    ItemUnSelectAdapter mAdapter;

    public ItemUnSelectViewHolder(View itemView, Context context, ItemUnSelectAdapter adapter) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mAdapter = adapter;
        this.mContext = context;
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = getAdapterPosition();
                // Skips taps on a holder that is no longer placed in the adapter, so remove is
                // never called with NO_POSITION, which is -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                // The listener gets the column before it is removed, while the adapter's list
                // still contains it.
                mAdapter.getClickListener().click(mData);
                mAdapter.getDataList().remove(position);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setData(QuotationColumnData data) {
        // The column is kept so that a later tap can pass it on.
        this.mData = data;
        clContent.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_gray_two));
        tvContent.setText(data.getColumnName());
    }
}
