/*
 * Binds one exchange of a full exchange list from a QuotesExchangeAllDataBean: logo, localized
 * name, a two-digit rank, country, two volume figures and up to four trading-type tags. The rank
 * comes from adapterPosition rather than from the data, so it reflects the row's place in the
 * adapter at bind time. Trading-type labels are collected from the bean's boolean flags in a fixed
 * order and spread over four fixed TextViews, with a separate "more" view when they don't all fit.
 */
package cc.block.one.adapter.market.viewHolder

import android.content.Context
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import cc.block.one.MainApplication
import cc.block.one.R
import cc.block.one.data.QuotesExchangeAllDataBean
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.Utils
import kotlinx.android.extensions.LayoutContainer

class QuotesExchangeAllViewHolder(itemView: View, context: Context) : RecyclerView.ViewHolder(itemView), LayoutContainer {

    val mContext: Context = context

    override val containerView: View = itemView

    fun setData(data: QuotesExchangeAllDataBean) {

        GlideUtils().with(mContext).load(data.imgUrl).apply(GlideUtils.getInstance()
                .getRoundedOptionsWithResourceId(R.mipmap.default_exchange))
                .into(itemView.findViewById<ImageView>(R.id.ivExchange))

        // zhName is used only for the "zh" language and only when Utils.isNull does not reject it;
        // otherwise display_name is shown.
        if (!Utils.isNull(data.zhName) && MainApplication.getLanguage() == "zh") {
            itemView.findViewById<TextView>(R.id.tvName).apply {
                text = data.zhName
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvName).apply {
                text = data.display_name
            }
        }

        // Positions are zero-based, so position 0 shows "01", position 8 shows "09" and position 9
        // shows "10".
        if ((adapterPosition + 1) < 10) {
            itemView.findViewById<TextView>(R.id.tvRank).apply {
                text = "0${adapterPosition + 1}"
            }
        } else {
            itemView.findViewById<TextView>(R.id.tvRank).apply {
                text = (adapterPosition + 1).toString()
            }
        }

        itemView.findViewById<TextView>(R.id.tvCountry).apply {
            // A null country leaves the text null.
            text = data.country?.name
        }

        itemView.findViewById<TextView>(R.id.tvExpectedVolume).apply {
            text = if (data.expected_volume != null) {
                // formatUintAutoForTarget gets the volume as a string, and the first two elements
                // of its result are joined for display; a null volume shows "--".
                val result = Utils.formatUintAutoForTarget(data.expected_volume!!.toString())
                result[0] + result[1] ?: "--"
            } else {
                "--"
            }
        }

        itemView.findViewById<TextView>(R.id.tvDisplayVolume).apply {
            text = if (data.display_volume != null) {
                val result = Utils.formatUintAutoForTarget(data.display_volume!!.toString())
                result[0] + result[1] ?: "--"
            } else {
                "--"
            }
        }

        // One label is appended for each true flag, in the fixed order of the checks below, so at
        // most seven labels can be collected.
        val transactionType = mutableListOf<String>()
        val tvTransactionTypeList = mutableListOf<TextView>(
                itemView.findViewById(R.id.tvTransactionTypeOne),
                itemView.findViewById(R.id.tvTransactionTypeTwo),
                itemView.findViewById(R.id.tvTransactionTypeThree),
                itemView.findViewById(R.id.tvTransactionTypeFour)
        )
        if (data.isSpot) {
            transactionType.add("现货")
        }
        if (data.isFutures) {
            transactionType.add("期货")
        }
        if (data.isC2C) {
            transactionType.add("OTC")
        }
        if (data.isFiat) {
            transactionType.add("法币")
        }
        if (data.isLeverage) {
            transactionType.add("杠杆")
        }
        if (data.mineable) {
            transactionType.add("挖矿")
        }
        if (data.isDecentralized) {
            transactionType.add("去中心化")
        }

        // With more than four types, the last slot gives way to the "more" label
        val limitItemNum: Int
        if (transactionType.size > 4) {
            limitItemNum = 3
            itemView.findViewById<TextView>(R.id.tvTransactionTypeMore).visibility = View.VISIBLE
        } else {
            limitItemNum = 4
            itemView.findViewById<TextView>(R.id.tvTransactionTypeMore).visibility = View.GONE
        }

        // Example: five labels give a limit of 3, so slots one to three show the first three
        // labels and slot four is hidden beside the "more" view; two labels fill slots one and two
        // and hide the other two.
        for (index in tvTransactionTypeList.indices) {
            if (index < limitItemNum && index < transactionType.size) {
                tvTransactionTypeList[index].text = transactionType[index]
                tvTransactionTypeList[index].visibility = View.VISIBLE
            } else {
                tvTransactionTypeList[index].visibility = View.GONE
            }
        }

    }
}
