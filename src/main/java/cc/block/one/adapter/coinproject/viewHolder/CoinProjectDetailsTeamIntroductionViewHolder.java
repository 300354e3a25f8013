/*
 * Row holder that shows a title and a body text. Unlike the other holders here, setData takes a
 * whole CoinProjectDetailsAdapterData rather than one DetailsBean and reads its title and content.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.data.CoinProjectDetailsAdapterData;

public class CoinProjectDetailsTeamIntroductionViewHolder extends RecyclerView.ViewHolder {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;

    public CoinProjectDetailsTeamIntroductionViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void setData(CoinProjectDetailsAdapterData data) {
        tvTitle.setText(data.getTitle());
        tvContent.setText(data.getContent());
    }
}
