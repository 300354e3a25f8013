/*
 * Shows one classification chip with either a selected or an unselected look. The constructor
 * calls ButterKnife.bind, which fills the three @Bind fields through the matching $$ViewBinder
 * class. That must happen before setData, which reads all three fields.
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

public class NativeYouXunClassifyAdapterHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.rl_background)
    public RelativeLayout rlBackground;
    @Bind(R.id.tv_content)
    public TextView tvContent;
    @Bind(R.id.iv_cancle)
    ImageView ivCancle;

    public NativeYouXunClassifyAdapterHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void setData(NativeYouXunClassifyAdapterData data, Context context) {
        // Both branches set the background, text color and icon visibility, so a recycled holder
        // never keeps the look of its previous item. The selected state shows the cancel icon; the
        // unselected state hides it with GONE, which also frees its space.
        if (data.isChoose()) {
            rlBackground.setBackgroundResource(R.drawable.app_background_item_classifyselect);
            tvContent.setTextColor(context.getResources().getColor(R.color.tv_color_classifyselect));
            ivCancle.setVisibility(View.VISIBLE);
        } else {
            rlBackground.setBackgroundResource(R.drawable.app_background_item_classifyunselect);
            tvContent.setTextColor(context.getResources().getColor(R.color.tv_color_classifyunselect));
            ivCancle.setVisibility(View.GONE);
        }

        // The text is set the same way in both states. data.getData() must not be null.
        tvContent.setText(data.getData().getCol());
    }
}
