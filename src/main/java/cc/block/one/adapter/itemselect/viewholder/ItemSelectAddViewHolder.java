/*
 * Holds the row used to add a new item. The constructor binds the text view, keeps the adapter and
 * context, and gives the text a gray frame background. A tap on the row passes its adapter
 * position to the adapter's add-click listener, but only if one is set.
 */
package cc.block.one.adapter.itemselect.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.adapter.ItemSelectAdapter;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.tool.Utils;

/**
 * 描述：增加项目视图的holder
 */

public class ItemSelectAddViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_content)
    TextView tvContent;

    Context mContext;

    //可添加项目列表数据源
    QuotationColumnData mData;

    ItemSelectAdapter mAdapter;

    public ItemSelectAddViewHolder(View itemView, Context context, ItemSelectAdapter adapter) {
        super(itemView);
        // Binding has to come first, because tvContent stays null until it runs and the next lines
        // use it.
        ButterKnife.bind(this, itemView);
        this.mAdapter = adapter;
        this.mContext = context;
        tvContent.setBackground(mContext.getResources().getDrawable(R.drawable.app_background_frame_gray_two));
    }


    @OnClick(R.id.tv_content)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                // With no add-click listener on the adapter, the tap is ignored.
                if (!Utils.isNull(mAdapter.getOnAddClickListener())) {
                    mAdapter.getOnAddClickListener().onClick(getAdapterPosition());
                }
                break;
        }
    }
}
