/*
 * Shows one classification chip whose background and text color follow the item's choose flag. The
 * constructor calls ButterKnife.bind, which fills the three @Bind fields through the matching
 * $$ViewBinder class before setData reads them.
 */
package cc.block.one.adapter.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.NativeYouXunClassifyAdapterData;

public class NativeYouXunClassifyAdapterTwoHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.rl_background)
    public RelativeLayout rlBackground;
    @Bind(R.id.tv_content)
    public TextView tvContent;
    @Bind(R.id.iv_cancle)
    ImageView ivCancle;

    public NativeYouXunClassifyAdapterTwoHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setData(NativeYouXunClassifyAdapterData data, Context context) {
        // Only the background and text color change with the flag. ivCancle is bound but its
        // visibility stays as the layout defines it.
        if (data.isChoose()) {
            rlBackground.setBackgroundResource(R.drawable.app_background_item_classifyselect);
            tvContent.setTextColor(context.getResources().getColor(R.color.tv_color_classifyselect));
        } else {
            rlBackground.setBackgroundResource(R.drawable.app_background_item_classifyunselect);
            tvContent.setTextColor(context.getResources().getColor(R.color.tv_color_classifyunselect));
        }
        // This relies on data.getData() being non-null.
        tvContent.setText(data.getData().getCol());
    }
}
