/*
 * Shows a centered hint dialog with a title, body text and a button that closes it. The
 * constructor only creates the Dialog and stores the texts. show() opens it, then inflates the
 * layout into the window at 80% of screen width and binds and fills the views. The title view is
 * hidden when Utils.isNull reports the title as empty. The companion holds a fixed hint text for
 * callers.
 */
package cc.block.one.view

import android.app.Dialog
import android.content.Context
import android.support.constraint.ConstraintLayout
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import cc.block.one.R
import cc.block.one.tool.Utils

class HelpHintDialogView(context: Context,title:String,content:String) {
    var dlg: Dialog
    internal var mContext: Context
    var title:String=""
    var content:String=""
    /**
     * The view fields stay null until show() finds them.
     */
    var tvContent: TextView?=null
    var tvTitle: TextView?=null
    var tvKnow:TextView?=null

    /**
     * The constructor parameters shadow the properties of the same name, so the assignments use
     * this.
     */
    init {
        dlg = Dialog(context, R.style.dialog)
        mContext = context
        this.title=title
        this.content=content
    }

    /**
     * Each call sets a freshly inflated layout as the content and rebinds the view fields to it.
     */
    fun show() {
        dlg.show()
        val window = dlg.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            val dm = mContext.resources.displayMetrics
            val w = dm.widthPixels

            // For example, a 1080 px wide screen gives an 864 px wide dialog, and the height
            // follows the content.
            val lp = ViewGroup.LayoutParams((w * 0.8).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)

            val inflater = LayoutInflater.from(mContext)
            val v = inflater.inflate(R.layout.app_dialogview_helphint, null)
            window.setContentView(v, lp)
            val cl=dlg.findViewById<ConstraintLayout>(R.id.constraintLayout)
            cl.setBackgroundResource(R.drawable.app_background_white_two)

            tvTitle=dlg.findViewById<TextView>(R.id.tv_title)
            tvContent=dlg.findViewById<TextView>(R.id.tv_content)
            tvKnow=dlg.findViewById<TextView>(R.id.tv_know)

            tvContent?.setText(content)

            tvTitle?.apply {
                if(Utils.isNull(title)){
                    this.visibility= View.GONE
                }else{
                    this.setText(title)
                }

            }

            tvContent?.setText(content)

            // Tapping this view dismisses the dialog.
            tvKnow?.setOnClickListener {
                dlg.dismiss()
            }
        }
    }

    companion object {
        @JvmField
        var Estimated_turnover_24_Hint_Content="当前选择Coinbase Pro, UPbit, Gate.io, " +
                "Bittrex, Bitstamp, Poloniex和Kraken的" +
                "每次访问的加权平均成交额作为每用户" +
                "的基准量来推测成交额。 " +
                "每次访问网站带来的加权平均成交额为" +
                " 252.84 美元。\n" +
                "\n" +
                "* 访问量来源Similarweb, " +
                "已包含备用域名访问量。\n" +
                "* 推测成交额 = 加权平均成交额 * 访问量\n" +
                "* 推测成交额 <= 交易所自报成交额"
    }
}
