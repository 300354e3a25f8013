/*
 * Renders one row of coin market data: the icon, symbol, localized name, two volume figures and a
 * price. The constructor binds the annotated views through ButterKnife and keeps the context,
 * which setData then uses for image loading and for the theme's default icon. setData writes every
 * view on each call, so a recycled row never shows values from its previous item. Missing numbers
 * are shown as two dashes.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.data.HomePageDealChartsData;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

public class HomePageDealChartsViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_coin)
    ImageView ivCoin;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_volumeSize)
    TextView tvVolumeSize;
    @Bind(R.id.tv_volume_ex)
    TextView tvVolumeEx;
    @Bind(R.id.tv_prive)
    TextView tvPrive;

    Context mContext;

    public HomePageDealChartsViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void setData(HomePageDealChartsData.ListBean data) {
        new GlideUtils().with(mContext)
                .load(data.getImgUrl())
                .apply(GlideUtils.getInstance()
                        .getRoundedOptionsWithResourceId(AttrUtils.getResourceId(mContext, R.attr.Img_Coin_Default)))
                .into(ivCoin);

        tvSymbol.setText(data.getSymbol());
        // The Chinese name is used only when it is present and the app language is exactly "zh";
        // otherwise the default name is shown.
        if (!Utils.isNull(data.getZhName()) && MainApplication.getLanguage().equals("zh")) {
            tvName.setText(data.getZhName());
        } else {
            tvName.setText(data.getName());
        }
        if (!Utils.isNull(data.getVolumeSize())) {
            String[] rank;
            // The first two entries of the result are joined with no separator. The same
            // conversion, to "USD" with the global rate, is applied to the second volume, and a
            // double variant is used for the price.
            rank = Utils.formatUintAutoForTarget(data.getVolumeSize(), "USD", MainApplication.getGlobalRate());
            tvVolumeSize.setText(rank[0] + rank[1]);
        } else {
            tvVolumeSize.setText("--");
        }
        if (!Utils.isNull(data.getVolume_ex())) {
            String[] rank;
            rank = Utils.formatUintAutoForTarget(data.getVolume_ex(), "USD", MainApplication.getGlobalRate());
            tvVolumeEx.setText(rank[0] + rank[1]);
        } else {
            tvVolumeEx.setText("--");
        }
        if (!Utils.isNull(data.getPrice())) {
            tvPrive.setText(Utils.formatDoubleAutoForTarget(data.getPrice(),"USD",MainApplication.getGlobalRate()));
        } else {
            tvPrive.setText("--");
        }

    }
}
