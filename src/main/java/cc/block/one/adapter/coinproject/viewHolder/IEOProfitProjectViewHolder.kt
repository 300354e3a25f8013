/*
 * Fills one project row from an IEOProfitProjectData: coin image, symbol, localized name, current
 * and issue prices, and current and highest return. Each value follows the same pattern: "--" when
 * Utils.isNull holds, then formatted text when the value is non-null, so a non-null value ends
 * with the formatted text. Returns are shown as percentages, and their colour is taken from the
 * current theme according to their sign. Views are looked up by id on each call to setData.
 */
package cc.block.one.adapter.coinproject.viewHolder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.MainApplication
import cc.block.one.R
import cc.block.one.data.IEOProfitProjectData
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.Utils

import kotlinx.android.extensions.LayoutContainer

class IEOProfitProjectViewHolder(itemView: View, context: Context) :
    RecyclerView.ViewHolder(itemView), LayoutContainer {

    override val containerView: View? = itemView
    var mContext: Context = context

    fun setData(data: IEOProfitProjectData) {
        // Loads imgUrl with rounded options built from the theme's default coin resource, which
        // AttrUtils supplies.
        GlideUtils().with(mContext)
            .load(data.imgUrl)
            .apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(AttrUtils.getCoinDefaultResourceId(mContext)))
            .into(itemView.findViewById<ImageView>(R.id.ivCoin))
        itemView.findViewById<TextView>(R.id.tvSymbol).text = data.symbol
        // Uses zhName only when the app language is "zh" and zhName passes Utils.isNull. Any other
        // language, or a missing zhName, falls back to name.
        if (MainApplication.getLanguage() == "zh" && !Utils.isNull(data.zhName)) {
            itemView.findViewById<TextView>(R.id.tvName).text = data.zhName
        } else {
            itemView.findViewById<TextView>(R.id.tvName).text = data.name
        }

        // Both checks run: when coinPrice is non-null, the formatted text below overwrites this
        // placeholder.
        if (Utils.isNull(data.coinPrice)) {
            itemView.findViewById<TextView>(R.id.tvPrice).text = "--"
        }
        if (data.coinPrice != null) {
            // The price is formatted with "USD" and the app-wide rate from
            // MainApplication.getGlobalRate.
            itemView.findViewById<TextView>(R.id.tvPrice).text = Utils.formatDoubleAutoForTarget(
                data.coinPrice.toDouble(),
                "USD",
                MainApplication.getGlobalRate()
            )
        }

        if (Utils.isNull(data.issuePrice)) {
            itemView.findViewById<TextView>(R.id.tvIssuePrice).text = "--"
        }
        if (data.issuePrice != null) {
            itemView.findViewById<TextView>(R.id.tvIssuePrice).text =
                Utils.formatDoubleAutoForTarget(
                    data.issuePrice.toDouble(),
                    "USD",
                    MainApplication.getGlobalRate()
                )
        }
        // A missing ROI also resets the colour to the secondary text colour, since a recycled row
        // could otherwise keep the colour of an earlier item.
        if (Utils.isNull(data.ROI)) {
            itemView.findViewById<TextView>(R.id.tvNowReturn).text = "--"
            itemView.findViewById<TextView>(R.id.tvNowReturn).setTextColor(
                AttrUtils.getValue(
                    mContext,
                    R.attr.ItemTextSecondaryColor
                )
            )
        }
        if (data.ROI != null) {
            // ROI is scaled by 100 for display: 0.25 becomes 25 before formatting and is shown
            // with a leading "+" in the up colour.
            if (data.ROI.toDouble() > 0) {
                itemView.findViewById<TextView>(R.id.tvNowReturn).text =
                    "+${Utils.formatDouble2LengthFour(data.ROI.toDouble() * 100)}%"
                itemView.findViewById<TextView>(R.id.tvNowReturn).setTextColor(
                    AttrUtils.getValue(
                        mContext,
                        R.attr.ItemRateUpColor
                    )
                )
            }
            // No sign is added here because the negative number already carries it: -0.1 becomes
            // -10 before formatting and is shown in the down colour.
            if (data.ROI.toDouble() < 0) {
                itemView.findViewById<TextView>(R.id.tvNowReturn).text =
                    "${Utils.formatDouble2LengthFour(data.ROI.toDouble() * 100)}%"
                itemView.findViewById<TextView>(R.id.tvNowReturn).setTextColor(
                    AttrUtils.getValue(
                        mContext,
                        R.attr.ItemRateDownColor
                    )
                )
            }
            // Zero gets neither a sign nor a rise or fall colour, only the secondary text colour.
            if (data.ROI.toDouble() == 0.0) {
                itemView.findViewById<TextView>(R.id.tvNowReturn).text =
                    "${Utils.formatDouble2LengthFour(data.ROI.toDouble() * 100)}%"
                itemView.findViewById<TextView>(R.id.tvNowReturn).setTextColor(
                    AttrUtils.getValue(
                        mContext,
                        R.attr.ItemTextSecondaryColor
                    )
                )
            }
        }

        // ATH follows the same sign, scaling and colour rules as ROI, written to tvHighestReturn.
        if (Utils.isNull(data.ATH)) {
            itemView.findViewById<TextView>(R.id.tvHighestReturn).text = "--"
        }
        if (data.ATH != null) {
            if (data.ATH.toDouble() > 0) {
                itemView.findViewById<TextView>(R.id.tvHighestReturn).text =
                    "+${Utils.formatDouble2LengthFour(data.ATH.toDouble() * 100)}%"
                itemView.findViewById<TextView>(R.id.tvHighestReturn).setTextColor(
                    AttrUtils.getValue(
                        mContext,
                        R.attr.ItemRateUpColor
                    )
                )
            }
            if (data.ATH.toDouble() < 0) {
                itemView.findViewById<TextView>(R.id.tvHighestReturn).text =
                    "${Utils.formatDouble2LengthFour(data.ATH.toDouble() * 100)}%"
                itemView.findViewById<TextView>(R.id.tvHighestReturn).setTextColor(
                    AttrUtils.getValue(
                        mContext,
                        R.attr.ItemRateDownColor
                    )
                )
            }
            if (data.ATH.toDouble() == 0.0) {
                itemView.findViewById<TextView>(R.id.tvHighestReturn).text =
                    "${Utils.formatDouble2LengthFour(data.ATH.toDouble() * 100)}%"
                itemView.findViewById<TextView>(R.id.tvHighestReturn).setTextColor(
                    AttrUtils.getValue(
                        mContext,
                        R.attr.ItemTextSecondaryColor
                    )
                )
            }
        }
    }
}
