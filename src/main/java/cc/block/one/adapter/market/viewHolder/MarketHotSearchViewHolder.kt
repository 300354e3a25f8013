/*
 * Fills one row of a hot-search ranking from a MarketHotSearchDataResult and an index supplied by
 * the caller. The row shows a rank, a rounded coin image, names, price, one-day change and a
 * three-icon heat meter. Every branch sets text, colour or image explicitly, so a recycled row
 * never keeps values from the item it showed before. The class is open, so subclasses inherit
 * setData and the mContext field.
 */
package cc.block.one.adapter.market.viewHolder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.block.one.MainApplication
import cc.block.one.R
import cc.block.one.data.MarketHotSearchDataResult
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.Utils
import kotlinx.android.extensions.LayoutContainer

open class MarketHotSearchViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView), LayoutContainer {

    var mContext: Context = context

    override val containerView: View = itemView

    fun setData(data: MarketHotSearchDataResult, index: Int) {

        itemView.findViewById<TextView>(R.id.tvRank).apply {
            // The rank is index.toString() with no offset or padding, so the caller decides
            // whether counting starts at 0 or 1.
            text = index.toString()
        }

        // The rounded options are built around the default coin resource that AttrUtils resolves
        // from the current theme.
        GlideUtils().with(mContext).load(data.imgUrl)
                .apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(AttrUtils.getCoinDefaultResourceId(mContext)))
                .into(itemView.findViewById<ImageView>(R.id.ivCoin))

        itemView.findViewById<TextView>(R.id.tvCoinName).apply {
            text = data.symbol
        }

        // zhName is shown only when Utils.isNull does not reject it and the app language is
        // exactly "zh"; every other case shows the plain name.
        if (!Utils.isNull(data.zhName) && MainApplication.getLanguage() == "zh") {
            itemView.findViewById<TextView>(R.id.tvCoinZhName).apply {
                text = data.zhName
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvCoinZhName).apply {
                text = data.name
            }
        }
        itemView.findViewById<TextView>(R.id.tvCoinZhName).requestLayout()

        // A price of exactly 0.0 is treated as missing and shown as "--"; any other value goes
        // through formatDoubleAutoForTarget with the "USD" target and the global rate from
        // MainApplication.
        if (data.price != 0.0) {
            itemView.findViewById<TextView>(R.id.tvPrice).apply {
                text = Utils.formatDoubleAutoForTarget(data.price, "USD", MainApplication.getGlobalRate())
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvPrice).apply {
                text = "--"
            }
        }

        // When Utils.isNull reports change1d as missing, "--" is shown in the secondary text
        // colour.
        if (Utils.isNull(data.change1d)) {
            itemView.findViewById<TextView>(R.id.tvChange1d).setTextColor(AttrUtils.getValue(mContext, R.attr.ItemTextSecondaryColor))
            itemView.findViewById<TextView>(R.id.tvChange1d).apply {
                text = "--"
            }
        }
        // The sign picks the colour and the prefix: 2.5 gives "+2.5%" in the up colour, -1.2 gives
        // "-1.2%" in the down colour because the minus comes from toString, and 0 gives "0.0%" in
        // the secondary colour.
        data.change1d?.let {
            if (it.toDouble() > 0) {
                itemView.findViewById<TextView>(R.id.tvChange1d).setTextColor(AttrUtils.getValue(mContext, R.attr.ItemRateUpColor))
                itemView.findViewById<TextView>(R.id.tvChange1d).apply {
                    text = "+" + it.toDouble() + "%"
                }
            } else if (it.toDouble() < 0) {
                itemView.findViewById<TextView>(R.id.tvChange1d).setTextColor(AttrUtils.getValue(mContext, R.attr.ItemRateDownColor))
                itemView.findViewById<TextView>(R.id.tvChange1d).apply {
                    text = it.toDouble().toString() + "%"
                }
            } else {
                itemView.findViewById<TextView>(R.id.tvChange1d).setTextColor(AttrUtils.getValue(mContext, R.attr.ItemTextSecondaryColor))
                itemView.findViewById<TextView>(R.id.tvChange1d).apply {
                    text = it.toDouble().toString() + "%"
                }
            }
        }

        // fire lights that many of the three heat icons from the left: 0 lights none, 1 the first,
        // 2 the first two, and every other value, negatives included, lights all three.
        when(data.fire){
            0 -> {
                itemView.findViewById<ImageView>(R.id.ivHotLevelOne).setImageResource(R.mipmap.unhot_light)
                itemView.findViewById<ImageView>(R.id.ivHotLevelTwo).setImageResource(R.mipmap.unhot_light)
                itemView.findViewById<ImageView>(R.id.ivHotLevelThree).setImageResource(R.mipmap.unhot_light)
            }
            1 -> {
                itemView.findViewById<ImageView>(R.id.ivHotLevelOne).setImageResource(R.mipmap.hot_light)
                itemView.findViewById<ImageView>(R.id.ivHotLevelTwo).setImageResource(R.mipmap.unhot_light)
                itemView.findViewById<ImageView>(R.id.ivHotLevelThree).setImageResource(R.mipmap.unhot_light)
            }
            2 -> {
                itemView.findViewById<ImageView>(R.id.ivHotLevelOne).setImageResource(R.mipmap.hot_light)
                itemView.findViewById<ImageView>(R.id.ivHotLevelTwo).setImageResource(R.mipmap.hot_light)
                itemView.findViewById<ImageView>(R.id.ivHotLevelThree).setImageResource(R.mipmap.unhot_light)
            }
            else -> {
                itemView.findViewById<ImageView>(R.id.ivHotLevelOne).setImageResource(R.mipmap.hot_light)
                itemView.findViewById<ImageView>(R.id.ivHotLevelTwo).setImageResource(R.mipmap.hot_light)
                itemView.findViewById<ImageView>(R.id.ivHotLevelThree).setImageResource(R.mipmap.hot_light)
            }
        }

    }
}
