/*
 * Shows a simple row with an icon, title and subtitle taken from MineFragmentAdapterData, with the
 * whole container bound for clicks.
 */
package cc.block.one.adapter.viewHolder.mine;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;
import cc.block.one.data.MineFragmentAdapterData;

public class MineFragmentContentTwoViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_title)
    ImageView ivTitle;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_subhead)
    TextView tvSubhead;
    @Bind(R.id.rl_content)
    RelativeLayout rlContent;

    public MineFragmentContentTwoViewHolder(View itemView) {
        super(itemView);
        // Fills the @Bind fields through the matching ViewBinder before setData can use them.
        ButterKnife.bind(this, itemView);
    }

    /**
     * Unlike the first holder, this one does not keep the data, and the icon is always treated as
     * a drawable resource id.
     */
    public void setData(MineFragmentAdapterData data) {
        ivTitle.setImageResource(data.getIvTitle());
        tvTitle.setText(data.getTitle());
        tvSubhead.setText(data.getSubHead());
    }

    @OnClick(R.id.rl_content)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_content:
                break;
        }
    }

}
