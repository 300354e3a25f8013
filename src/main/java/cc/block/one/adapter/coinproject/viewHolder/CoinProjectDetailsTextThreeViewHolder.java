/*
 * Binds the title, then sends each of the two link strings through setLink. setLink shows one text
 * view, fills it and makes it copy its text when tapped.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.data.CoinProjectDetailsAdapterData;
import cc.block.one.tool.Utils;

/**
 * The website row: the site (content) and the white paper (url), each shown only when present and
 * copied when tapped.
 */
public class CoinProjectDetailsTextThreeViewHolder extends RecyclerView.ViewHolder {
    TextView tvTitle;
    TextView tvContent;
    TextView tvUrl;
    Context mContext;

    public CoinProjectDetailsTextThreeViewHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvContent = itemView.findViewById(R.id.tv_content);
        tvUrl = itemView.findViewById(R.id.tv_url);
    }

    public void setData(final CoinProjectDetailsAdapterData.DetailsBean data) {
        tvTitle.setText(data.getTitle());
        setLink(tvContent, data.getContent());
        setLink(tvUrl, data.getUrl());
    }

    private void setLink(TextView view, final String link) {
        // Hides the view when the link is empty. The listener is replaced on every bind and
        // captures the final parameter, so a recycled row copies the link of the entry now shown.
        view.setVisibility(Utils.isNull(link) ? View.GONE : View.VISIBLE);
        view.setText(link);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainApplication.getInstance().copy(link, mContext);
            }
        });
    }
}
