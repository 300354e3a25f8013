/*
 * Renders one card from values passed in the fragment's arguments bundle. In onViewCreated,
 * analyseArugment copies the bundle into the fields, and initView then reads those fields, so the
 * defaults below only show when a key is absent. An advert card keeps just the background image.
 * Any other card also shows the time, the content and up to three coin chips, each coloured by the
 * sign of its rate and opening NewsCoinActivity. Tapping the card itself opens WebNoHeadActivity
 * with url, but only when url is not empty.
 */
package cc.block.one.fragment.homepage

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import cc.block.one.R
import cc.block.one.activity.WebNoHeadActivity
import cc.block.one.activity.market.NewsCoinActivity
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.GlideUtils
import cc.block.one.tool.Utils
import kotlinx.android.synthetic.main.app_fragment_homepagechance.*

class HomePageChanceFragment : Fragment() {

    var isAdvert: Boolean = false
    var viewType = 0
    var time: String = ""
    var content: String = ""
    // coinSymbolList, rateArray and coinIdList are read at the same index, so entry i of each
    // describes the same coin chip.
    var coinSymbolList: MutableList<String> = mutableListOf()
    var rateArray: DoubleArray = doubleArrayOf()
    var url: String = ""
    var backgroundUrl: String = ""
    var coinIdList: MutableList<String> = mutableListOf()

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.app_fragment_homepagechance, container, false)
    }


    // Each key falls back to a default when missing, and absent lists become empty lists, which
    // leaves every chip invisible.
    private fun analyseArugment() {
        viewType = arguments.getInt("viewType", 0)
        time = arguments.getString("time", "")
        content = arguments.getString("content", "")
        coinSymbolList = arguments.getStringArrayList("coinSymbolList")?.toMutableList()
                ?: mutableListOf()
        coinIdList = arguments.getStringArrayList("coinIdList")?.toMutableList() ?: mutableListOf()
        rateArray = arguments.getDoubleArray("rateArray") ?: doubleArrayOf()
        url = arguments.getString("url", "")
        isAdvert = arguments.getBoolean("isAdvert", false)
        backgroundUrl = arguments.getString("backgroundUrl", "")
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before initView, which reads only the fields this fills.
        analyseArugment()
        initView()
    }

    private fun initView() {
        // Chip views in fixed order: index 0 to 2 of the coin lists maps onto them.
        val tvCoinList = mutableListOf(tvCoinOne, tvCoinTwo, tvCoinThree)

        // ===== ivBackground
        GlideUtils().with(context).load(backgroundUrl).apply(GlideUtils.getInstance().getRoundedOptionsWithResourceId(R.mipmap.bg_homepage_more)).into(ivBackground)
        // FIT_XY stretches the image to fill the view, ignoring its aspect ratio.
        ivBackground.scaleType = ImageView.ScaleType.FIT_XY

        // Adverts hide the text and chips with GONE, so they take no space and only the background
        // and card click remain.
        if (isAdvert) {
            tvTime.visibility = View.GONE
            tvContent.visibility = View.GONE
            for (item in tvCoinList) {
                item.visibility = View.GONE
            }

        } else {
            tvTime.text = time
            tvContent.text = content

            // With two symbols, chips 0 and 1 are filled and chip 2 becomes INVISIBLE, which,
            // unlike GONE, keeps its space in the layout.
            for (index in 0..2) {
                if (index < coinSymbolList.size) {
                    tvCoinList[index].visibility = View.VISIBLE
                    // A rate of exactly 0 counts as a rise and gets an explicit "+", while the
                    // negative branch adds no sign of its own.
                    if (rateArray[index] >= 0) {
                        tvCoinList[index].text = "${coinSymbolList[index]}  +${Utils.formatDouble2LengthFour(rateArray[index])}%"
                        tvCoinList[index].setTextColor(AttrUtils.getValue(context, R.attr.ItemRateUpColor))
                        tvCoinList[index].setBackgroundResource(R.drawable.app_background_frame_rateup)

                    } else {
                        tvCoinList[index].text = "${coinSymbolList[index]}  ${Utils.formatDouble2LengthFour(rateArray[index])}%"
                        tvCoinList[index].setTextColor(AttrUtils.getValue(context, R.attr.ItemRateDownColor))
                        tvCoinList[index].setBackgroundResource(R.drawable.app_background_frame_ratedown)
                    }
                    // The lambda captures this loop's index, so each chip sends its own id and
                    // symbol.
                    tvCoinList[index].setOnClickListener {
                        val intent = Intent(context, NewsCoinActivity::class.java)
                        intent.putExtra("id", coinIdList[index])
                        intent.putExtra("symbol", coinSymbolList[index])
                        startActivity(intent)
                    }
                } else {
                    tvCoinList[index].visibility = View.INVISIBLE
                }
            }
        }

        // The listener is set on the fragment's root view, and an empty url makes the tap do
        // nothing.
        view?.setOnClickListener {
            if (url == "") return@setOnClickListener
            val intent = Intent(context, WebNoHeadActivity::class.java)
            intent.putExtra("url", url)
            startActivity(intent)
        }
    }
}
