/*
 * Loads one coin's details from the backend by the id passed in the fragment arguments, then
 * renders them into four sections: abstract, public offering, links and social icons.
 * onViewCreated reads the id, builds the response listener, then sends the request. That order
 * matters because getCoin hands over the listener that initOnNext assigns. A reply with code 0
 * stores the coin in detailCoin and calls initView, which runs each section builder. Every builder
 * turns present fields of detailCoin into ExchangeSynopsisData rows, gives them to a fresh
 * ExchangeSynopsisAdapter, and hides its section when its counter stays zero.
 */
package cc.block.one.fragment.coin

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.MainApplication
import cc.block.one.R
import cc.block.one.adapter.market.ExchangeSynopsisAdapter
import cc.block.one.data.ExchangeSynopsisData
import cc.block.one.entity.DetailCoin
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.RateUtils
import cc.block.one.tool.TimeUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.Utils.isNull

import kotlinx.android.synthetic.main.app_fragment_coin_synopsis.*

import java.util.ArrayList
import java.util.Calendar

class CoinSynopsisFragment : Fragment() {


    /**
     * Coin id sent with the request. It starts as an empty string and is replaced by whatever the
     * arguments hold under "CoinId", which is null when that key is missing.
     */
    private var getId: String? = ""
    /**
     * Stays null until a successful response arrives. Every builder checks it before reading any
     * field, so a builder called without data only sets up an empty list.
     */
    private var detailCoin: DetailCoin? = null
    /**
     * Star-projected so it can hold the typed listener built in initOnNext. It is lateinit, so
     * reading it in getCoin before initOnNext has run throws UninitializedPropertyAccessException.
     */
    lateinit var getCoinOnNext: SubscriberOnNextListener<*>


    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater?.inflate(R.layout.app_fragment_coin_synopsis, container, false)
    }


    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments first, then the listener, then the request. The request needs both the id and
        // the assigned listener.
        analysArguments()
        initOnNext()
        getCoin()

    }

    private fun analysArguments() {
        getId = arguments.getString("CoinId")
    }

    private fun initOnNext() {
        // Errors are only logged. The views keep their inflated state and detailCoin stays null.
        getCoinOnNext = object : SubscriberOnNextListener<HttpResponse<DetailCoin>>() {
            override fun onError(e: Throwable) {
                Log.i("", "")
            }

            override fun onNext(listHttpResult: HttpResponse<DetailCoin>) {
                // code is parsed to Int and only 0 counts as success. A null code makes the
                // comparison false, and any other code leaves the data and views untouched.
                if (listHttpResult.code?.toInt() == 0) {
                    detailCoin = listHttpResult.data
                    initView()
                }
            }

        }
    }

    /**
     * Each builder fills its own RecyclerView or group from the shared detailCoin. None of them
     * passes results to another.
     */
    private fun initView() {
        initAbstract()
        initPublic()
        initLink()
        initSocial()
    }

    // Icons are referenced through their raw resource ids
    private fun initSocial() {
        // i counts the rows added and always equals list.size here. It drives the hide check at
        // the end.
        var list = ArrayList<ExchangeSynopsisData>()
        var i = 0
        var data: ExchangeSynopsisData? = null
        if (detailCoin != null) {

            // twitter and reddit are objects, so both the object and its url must be present.
            // github is used directly as a string.
            if (!isNull(detailCoin!!.twitter)) {
                if (!isNull(detailCoin!!.twitter.url)) {
                    data = ExchangeSynopsisData(2)
                    data.title = "twitter"
                    // Builds an android.resource URI string from the package name and drawable id,
                    // so the adapter receives the icon as a URL string like any other image.
                    data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_twitter).toString()
                    data.url = detailCoin!!.twitter.url
                    list.add(data)
                    i++
                }
            }
            if (!isNull(detailCoin!!.github)) {
                data = ExchangeSynopsisData(2)
                data.title = resources.getString(R.string.github)
                data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_github).toString()
                data.url = detailCoin!!.github
                list.add(data)
                i++
            }
            if (!isNull(detailCoin!!.message)) {
                data = ExchangeSynopsisData(2)
                data.title = resources.getString(R.string.communityforum)
                data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_forum).toString()
                // message and telegram are lists, and only their first element becomes the link.
                data.url = detailCoin!!.message[0]
                list.add(data)
                i++
            }
            if (!isNull(detailCoin!!.telegram)) {
                data = ExchangeSynopsisData(2)
                data.title = resources.getString(R.string.telegram)
                data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_telegram_group).toString()
                data.url = detailCoin!!.telegram[0]
                list.add(data)
                i++
            }
            if (!isNull(detailCoin!!.reddit)) {
                if (!isNull(detailCoin!!.reddit.url)) {
                    data = ExchangeSynopsisData(2)
                    data.title = resources.getString(R.string.reddit)
                    data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_reddit).toString()
                    data.url = detailCoin!!.reddit.url
                    list.add(data)
                    i++
                }
            }

        }

        // Five columns, so all five possible social entries fit in one row.
        rvSocial.layoutManager = GridLayoutManager(context, 5)
        rvSocial.adapter = ExchangeSynopsisAdapter(context)
        (rvSocial.adapter as ExchangeSynopsisAdapter).dataList.addAll(list)
        // Visibility is set to VISIBLE before the zero check. A later call that finds entries
        // therefore undoes an earlier GONE.
        rvSocial.visibility = View.VISIBLE
        if (i == 0) {
            rvSocial.visibility = View.GONE

        }
    }

    private fun initLink() {
        var list = ArrayList<ExchangeSynopsisData>()
        var i = 0
        var data: ExchangeSynopsisData? = null
        if (detailCoin != null) {

            if (!isNull(detailCoin!!.website)) {
                // Link rows use type 1, while social rows use 2. url and content both hold the raw
                // address, so the row displays the link itself.
                data = ExchangeSynopsisData(1)
                data.title = "官方"
                data.url = detailCoin!!.website
                data.content = detailCoin!!.website
                list.add(data)
                i++
            }

            if (!isNull(detailCoin!!.whitepaper)) {
                data = ExchangeSynopsisData(1)
                data.title = resources.getString(R.string.whitepaper)
                data.url = detailCoin!!.whitepaper
                data.content = detailCoin!!.whitepaper
                list.add(data)
                i++
            }
            if (!isNull(detailCoin!!.explorer)) {
                data = ExchangeSynopsisData(1)
                data.title = resources.getString(R.string.blockbrowser)
                data.url = detailCoin!!.explorer
                data.content = detailCoin!!.explorer
                list.add(data)
                i++
            }
        }
        rvLink.layoutManager = LinearLayoutManager(context)
        rvLink.adapter = ExchangeSynopsisAdapter(context)
        (rvLink.adapter as ExchangeSynopsisAdapter).dataList.addAll(list)
        // Hides the whole groupLink container rather than only rvLink, so nothing of the section
        // remains when no link exists.
        groupLink.visibility = View.VISIBLE
        if (i == 0) {
            groupLink.visibility = View.GONE
        }

    }

    private fun initPublic() {
        if (detailCoin != null) {
            // Without a project object the section is hidden and the method returns before any
            // adapter is attached to rvPublic.
            if (isNull(detailCoin!!.project)) {
                groupPublic.visibility = View.GONE
                return
            }
            var list = ArrayList<ExchangeSynopsisData>()
            var i = 0
            var data = ExchangeSynopsisData()
            data.title = "公募时间"
            // The date row needs both start_time and end_time. They are read as epoch milliseconds
            // in the device's default time zone.
            if (detailCoin!!.project?.start_time != null && detailCoin!!.project?.end_time != null) {
                val startCalendar = Calendar.getInstance()
                startCalendar.timeInMillis = detailCoin!!.project.start_time
                val endCalendar = Calendar.getInstance()
                endCalendar.timeInMillis = detailCoin!!.project.end_time
                val sb = StringBuilder()
                // Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, so a
                // January start prints its month as 1. The output has the form
                // year.month.day-year.month.day.
                sb.append(startCalendar.get(Calendar.YEAR).toString())
                        .append(".")
                        .append(startCalendar.get(Calendar.MONTH) + 1)
                        .append(".")
                        .append(startCalendar.get(Calendar.DATE))
                        .append("-")
                        .append(endCalendar.get(Calendar.YEAR))
                        .append(".")
                        .append(endCalendar.get(Calendar.MONTH) + 1)
                        .append(".")
                        .append(endCalendar.get(Calendar.DATE))
                data.content = sb.toString()
                // This row is added to list, but i is not incremented for it. The section's
                // visibility depends only on the price, rise and funding rows.
                list.add(data)
            } else {
                // A "--" placeholder goes into data only. data is not added to list and is
                // replaced on the next step, so the placeholder never reaches the adapter. The
                // same holds for every "--" branch below.
                data.content = "--"
            }
            data = ExchangeSynopsisData()
            data.title = "公募价格"
            if (!Utils.equalZeroOrNull(detailCoin!!.project?.issue_price)) {
                // formatUintAutoForTarget returns an array whose first two elements are joined
                // into the shown text. The currency icon comes from the app-wide rate, unlike the
                // abstract rows, which pass a fixed "USD".
                var array = Utils.formatUintAutoForTarget(detailCoin!!.project?.issue_price.toString())
                data.content = array[0] + array[1]
                data.contentLeftImg = RateUtils.greyRate(MainApplication.getGlobalRate())
                list.add(data)
                i++
            } else {
                data.content = "--"
            }
            data = ExchangeSynopsisData()
            data.title = "募资净收益率"
            if (!Utils.equalZeroOrNull(detailCoin!!.project?.rise)) {
                // Only positive values get an explicit "+". Other values go through formatDouble2
                // unchanged before "%" is appended.
                if (detailCoin!!.project!!.rise > 0) {
                    data.content = "+" + Utils.formatDouble2(detailCoin!!.project!!.rise) + "%"
                } else {
                    data.content = Utils.formatDouble2(detailCoin!!.project!!.rise) + "%"
                }
                list.add(data)
                i++
            } else {
                data.content = "--"
            }
            data = ExchangeSynopsisData()
            data.title = "筹集资金量"
            if (!Utils.equalZeroOrNull(detailCoin!!.project?.real_price)) {
                var array = Utils.formatUintAutoForTarget(detailCoin!!.project?.real_price.toString())
                data.content = array[0] + array[1]
                data.contentLeftImg = RateUtils.greyRate(MainApplication.getGlobalRate())
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            rvPublic.layoutManager = LinearLayoutManager(context)
            rvPublic.adapter = ExchangeSynopsisAdapter(context)
            (rvPublic.adapter as ExchangeSynopsisAdapter).dataList.addAll(list)
            groupPublic.visibility = View.VISIBLE
            if (i == 0) {
                groupPublic.visibility = View.GONE
            }
        }

    }

    /**
     * Fills the description text and the two-column stats grid. Unlike the other builders it is
     * public.
     */
    fun initAbstract() {

        if (detailCoin != null) {
            if (!isNull(detailCoin!!.descriptions)) {
                tvAbstract.setMyColor(AttrUtils.getValue(context, R.attr.ItemTextSecondaryColor))
                tvAbstract.setTailColor(Color.parseColor("#1B9FEB"))
                tvAbstract.maxShowLines = 4
                var zh = ""
                var en = ""
               // The zh and en descriptions are lists of strings. Each is joined with no separator
               // into one string before the language is chosen.
               if (!isNull(detailCoin!!.descriptions?.zh)) {
                    for (i in detailCoin!!.descriptions.zh) {
                        zh += i
                    }
                }
                if (!isNull(detailCoin!!.descriptions?.en)) {
                    for (i in detailCoin!!.descriptions.en) {
                        en += i
                    }
                }
                // Chinese text is used only when the app language is "zh" and the joined text is
                // non-empty. Otherwise English is used, and if that is empty too the text view is
                // hidden.
                if (MainApplication.getLanguage().equals("zh") && !isNull(zh)) {

                    tvAbstract.setMyText(zh, "查看更多")
                } else if (!isNull(en)) {
                    tvAbstract.setMyText(en, "查看更多")

                } else {
                    tvAbstract.visibility = View.GONE
                }
            } else {
                tvAbstract.visibility = View.GONE
            }
            var list = ArrayList<ExchangeSynopsisData>()
            var i = 0
            var data = ExchangeSynopsisData()
            data.title = "市值"
            if (!Utils.equalZeroOrNull(detailCoin!!.marketCap)) {
                // Market cap and the historic high and low are formatted with "USD" as both source
                // and target. Their icon is fixed to USD, not the global rate.
                var array = Utils.formatUintAutoForTarget(detailCoin!!.marketCap, "USD", "USD")
                data.content = array[0] + array[1]
                data.contentLeftImg = RateUtils.greyRate("USD")
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            data = ExchangeSynopsisData()
            data.title = "市值排名"
            if (!Utils.equalZeroOrNull(detailCoin!!.level)) {
                data.content = detailCoin!!.level
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            data = ExchangeSynopsisData()
            data.title = "全球总市值占比"
            if (!Utils.equalZeroOrNull(detailCoin!!.marketCapRate)) {
                // marketCapRate is a fraction scaled by 100 before formatting. For example, 0.0523
                // becomes 5.23 before formatDouble2 and "%".
                data.content = Utils.formatDouble2(detailCoin!!.marketCapRate.toDouble() * 100) + "%"
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            data = ExchangeSynopsisData()
            data.title = "发行总量"
            if (!Utils.equalZeroOrNull(detailCoin!!.supple)) {
                var array = Utils.formatNum(detailCoin!!.supple, true)
                data.content = array[0] + array[1]
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            data = ExchangeSynopsisData()
            data.title = "流通数量"
            if (!Utils.equalZeroOrNull(detailCoin!!.available_supply)) {
                var array = Utils.formatNum(detailCoin!!.available_supply, true)
                data.content = array[0] + array[1]
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            data = ExchangeSynopsisData()
            data.title = "流通率"
            // Both supplies must pass the zero-or-null check, so the division below never divides
            // by a zero supple. With 50 available out of 200, 50 / 200 × 100 = 25 is passed to
            // formatDouble2.
            if (!Utils.equalZeroOrNull(detailCoin!!.available_supply) && !Utils.equalZeroOrNull(detailCoin!!.supple)) {
                data.content = Utils.formatDouble2(detailCoin!!.available_supply.toDouble() / detailCoin!!.supple.toDouble() * 100) + "%"
                list.add(data)
                i++
            } else {
                data.content = "--"
            }
            data = ExchangeSynopsisData()
            data.title = "换手率"
            // Turnover is volume_ex divided by marketCap, times 100. A volume of 1,000,000 on a
            // cap of 20,000,000 gives 5. marketCap is checked first so the divisor is never zero.
            if (!Utils.equalZeroOrNull(detailCoin!!.marketCap) && !Utils.equalZeroOrNull(detailCoin!!.volume_ex)) {
                data.content = Utils.formatDouble2(detailCoin!!.volume_ex.toDouble() / detailCoin!!.marketCap.toDouble() * 100) + "%"
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            data = ExchangeSynopsisData()
            data.title = "上架交易所数量"
            if (!Utils.equalZeroOrNull(detailCoin!!.ex_num)) {
                data.content = detailCoin!!.ex_num
                list.add(data)
                i++
            } else {
                data.content = "--"
            }


            data = ExchangeSynopsisData()
            data.title = "历史最高价"
            if (!Utils.equalZeroOrNull(detailCoin!!.hist_high)) {
                var array = Utils.formatUintAutoForTarget(detailCoin!!.hist_high, "USD", "USD")
                data.content = array[0] + array[1]
                data.contentLeftImg = RateUtils.greyRate("USD")
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            data = ExchangeSynopsisData()
            data.title = "历史最低价"
            if (!Utils.equalZeroOrNull(detailCoin!!.hist_low)) {
                var array = Utils.formatUintAutoForTarget(detailCoin!!.hist_low, "USD", "USD")
                data.content = array[0] + array[1]
                data.contentLeftImg = RateUtils.greyRate("USD")
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            data = ExchangeSynopsisData()
            data.title = "发行时间"
            if (!Utils.isNull(detailCoin!!.publicTime)) {
                // publicTime is handed to TimeUtils.timestampYMDDate, and its returned string is
                // shown as is.
                var tradePartners = TimeUtils.timestampYMDDate(detailCoin!!.publicTime)
                data.content = tradePartners
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            data = ExchangeSynopsisData()
            data.title = "类型"
            if (!isNull(detailCoin!!.concept)) {
                // Only the first concept entry is shown. The name field is picked by app language:
                // name_zh for "zh", name_kr for "kr", otherwise name. The counter rises once
                // whichever branch runs.
                if (MainApplication.getLanguage() == "zh") {
                    var tradePartners = detailCoin!!.concept[0].name_zh
                    data.content = tradePartners
                    list.add(data)
                } else if (MainApplication.getLanguage() == "kr") {
                    var tradePartners = detailCoin!!.concept[0].name_kr
                    data.content = tradePartners
                    list.add(data)
                } else {
                    var tradePartners = detailCoin!!.concept[0].name
                    data.content = tradePartners
                    list.add(data)
                }
                i++
            } else {
                data.content = "--"
            }

            data = ExchangeSynopsisData()
            data.title = "共识机制"
            if (!Utils.isNull(detailCoin!!.consensus)) {
                data.content = detailCoin!!.consensus
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            data = ExchangeSynopsisData()
            data.title = "核心算法"
            if (!Utils.isNull(detailCoin!!.core_algorithm)) {
                data.content = detailCoin!!.core_algorithm
                list.add(data)
                i++
            } else {
                data.content = "--"
            }

            // Two columns, so the stat rows appear in pairs in the order they were added above.
            rvAbstract.layoutManager = GridLayoutManager(context, 2)
            rvAbstract.adapter = ExchangeSynopsisAdapter(context)
            (rvAbstract.adapter as ExchangeSynopsisAdapter).dataList.addAll(list)
            rvAbstract.visibility = View.VISIBLE
            if (i == 0) {
                rvAbstract.visibility = View.GONE
            }
        }

    }

    private fun getCoin() {
        // BlockccSubscriber wraps the listener, so the response arrives in onNext or onError
        // above. The third argument is sent as an empty string.
        HttpMethodsBlockCC.getInstance().getCoin(BlockccSubscriber(getCoinOnNext), getId, "")
    }


}
