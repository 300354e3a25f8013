/*
 * Shows one icon-and-label item in a RecyclerView: ButterKnife fills the three view fields in the
 * constructor, setData then sets the image and text, and taps on the text or its container arrive
 * at onViewClicked.
 */
package cc.block.one.adapter.market.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.R;

public class CoinBasicViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.iv_content)
    ImageView ivContent;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.ll_content)
    LinearLayout llContent;
    Context mContext;

    public CoinBasicViewHolder(View itemView, Context mContext) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.mContext = mContext;
    }

    /**
     * imgResId must be a drawable resource id; the image is set at once from resources, with no
     * remote loading.
     */
    public void setData(int imgResId, String content) {
        ivContent.setImageResource(imgResId);
        tvContent.setText(content);
    }


    /**
     * The annotation ties both ids to this method, and the switch on getId tells which of the two
     * views was tapped.
     */
    @OnClick({R.id.tv_content, R.id.ll_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_content:
                break;
            case R.id.ll_content:
                break;
        }
    }
}
