/*
 * Holds the title, source and checkbox views of one recommendation row and fills them from an
 * item. ButterKnife.bind in the constructor fills the @Bind fields before setData can use them.
 */
package cc.block.one.adapter.optional.viewholder;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.OptionalRecommendAdapterData;

public class OptionRecommendViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.tv_title)
    AppCompatTextView tvTitle;
    @Bind(R.id.tv_from)
    AppCompatTextView tvFrom;
    @Bind(R.id.iv_select)
    public ImageView ivSelect;

    public OptionRecommendViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(OptionalRecommendAdapterData data) {

        tvTitle.setText(data.getTitle());
        tvFrom.setText(data.getFrom());

        // The image is set from the flag on every bind, so a recycled holder never keeps the
        // checkbox state of its previous item.
        if (data.isSelete()) {
            ivSelect.setImageResource(R.mipmap.box_selected);
        } else {
            ivSelect.setImageResource(R.mipmap.box_normal);
        }
    }
}
