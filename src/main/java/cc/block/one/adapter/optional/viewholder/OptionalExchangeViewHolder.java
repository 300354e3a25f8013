/*
 * Fills an exchange row from a MarketOptional.ListBean. The logo is loaded through GlideUtils with
 * a rounded style and the exchange_default image. The row also shows the display name, the
 * expected volume formatted against USD with the app's global rate, and the percent change. The
 * context from the constructor is used for the image load.
 */
package cc.block.one.adapter.optional.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.entity.MarketOptional;
import cc.block.one.tool.GlideUtils;
import cc.block.one.tool.Utils;

public class OptionalExchangeViewHolder extends RecyclerView.ViewHolder {

    @Bind(R.id.iv_head)
    ImageView ivHead;
    @Bind(R.id.tv_symbol)
    TextView tvSymbol;
    @Bind(R.id.tv_volum)
    TextView tvVolum;
    @Bind(R.id.tv_percent)
    TextView tvPercent;

    Context mContext;

    public OptionalExchangeViewHolder(View itemView, Context context) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public void setData(MarketOptional.ListBean bean) {
        // Any exception is logged and stops the remaining fields from being set. For example, a
        // non-numeric percent makes Double.valueOf throw after the symbol and volume are already
        // set.
        tvSymbol.setText("");
        tvVolum.setText("");
        tvPercent.setText("");
        try {

            // The image request runs before any text is set. If it throws, the name, volume and
            // percent all stay empty.
            new GlideUtils().with(mContext).load( bean.getImgUrl()).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.exchange_default)).into(ivHead);
            tvSymbol.setText(bean.getDisplay_name());
            // When the volume is missing, tvVolum stays empty.
            if (!Utils.isNull(bean.getExpected_volume())) {
                // The formatter takes the volume string, the target currency "USD" and the global
                // rate, and returns an array. Its first two entries are joined in order to make
                // the shown text.
                String[] ss = Utils.formatUintAutoForTarget(bean.getExpected_volume(), "USD", MainApplication.getGlobalRate());
                tvVolum.setText(ss[0] + ss[1]);
            }
            if (!Utils.isNull(bean.getPercent())) {
                // The percent arrives as a string. It is parsed with Double.valueOf, formatted by
                // formatDouble2, and then "%" is appended. No sign or color is applied here.
                tvPercent.setText(Utils.formatDouble2(Double.valueOf(bean.getPercent())) + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
