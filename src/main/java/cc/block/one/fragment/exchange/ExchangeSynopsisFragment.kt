/*
 * Shows one exchange's profile: a description, a two-column grid of statistics, lists of links,
 * trading types and social accounts, and a score chart drawn by a local HTML page. The caller sets
 * `exchange` before the view is created, because each init step reads it. When the view is ready,
 * `onViewCreated` first builds the network listener, then fills every section from `exchange`,
 * then requests the social-account data. The reply updates only the follower-count row that
 * `initAbstract` created earlier. Each section's group is hidden when it has nothing to show.
 */
package cc.block.one.fragment.exchange

import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.support.constraint.Group
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import cc.block.one.MainApplication
import cc.block.one.R
import cc.block.one.adapter.market.ExchangeSynopsisAdapter
import cc.block.one.customwebview.x5webview.X5WebView
import cc.block.one.customwebview.x5webview.X5WebViewClient
import cc.block.one.data.ExchangeSocialAccountData
import cc.block.one.data.ExchangeSynopsisData
import cc.block.one.entity.Exchange
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.AttrUtils.getValue
import cc.block.one.tool.LogUtils
import cc.block.one.tool.ThemeUtils.isThemeLight
import cc.block.one.tool.Utils.formatDouble2
import cc.block.one.tool.Utils.formatUintAutoForzh
import cc.block.one.tool.Utils.isNull
import cc.block.one.view.showalltextview.ShowMoreTextView

import com.tencent.smtt.sdk.WebView

import org.json.JSONException
import org.json.JSONObject

class ExchangeSynopsisFragment : Fragment() {
    /**
     * Assigned in `initOnNext`. Reading it before then throws
     * `UninitializedPropertyAccessException`, so `getExchangeSocialAccount` must run after
     * `initOnNext`.
     */
    lateinit var getExchangeSocialAccountOnNext: SubscriberOnNextListener<*>
    /**
     * Source of every section. When it is null, the links, trading and social lists get empty
     * adapters and their groups are hidden. `rvAbstract` then gets no adapter at all, and the web
     * view is hidden.
     */
    var exchange: Exchange? = null

    /**
     * Inflates without attaching to `container`, as fragments require. A null inflater yields a
     * null view.
     */
    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View?
            = inflater?.inflate(R.layout.app_fragment_exchange_synopsis, container, false)

    /**
     * The order is required. The listener must exist before the request that uses it, and
     * `initView` installs the `rvAbstract` adapter that `onNext` later looks up and casts.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnNext()
        initView()
        getExchangeSocialAccount()
    }

    /**
     * Releases the web view while the fragment's view still exists, before `super` tears it down.
     */
    override fun onDestroyView() {
        // Clears the cache before `destroy`, because the web view cannot be used once it is
        // destroyed.
        view.findViewById<X5WebView>(R.id.x5WebView).clearCache(true)
        view.findViewById<X5WebView>(R.id.x5WebView).destroy()
        super.onDestroyView()
    }

    /**
     * The listener runs when the social-account request in `getExchangeSocialAccount` completes.
     * It copies the follower count into the matching row of the statistics grid.
     */
    private fun initOnNext() {
        getExchangeSocialAccountOnNext = object : SubscriberOnNextListener<HttpResponse<ExchangeSocialAccountData>>() {
            override fun onNext(t: HttpResponse<ExchangeSocialAccountData>?) {
                // Does nothing when the response or its data is null.
                t?.data?.let { data ->
                    val rootView = this@ExchangeSynopsisFragment.view ?: return
                    // Expects the adapter that `initAbstract` installed on `rvAbstract`.
                    val adapter = rootView.findViewById<RecyclerView>(R.id.rvAbstract).adapter as ExchangeSynopsisAdapter
                    adapter.dataList.let { list ->
                        for (i in 0 until list.size) {
                            // Rows are matched by their exact title, so the title here must equal
                            // the one `initAbstract` gives the follower row. A null follower count
                            // leaves that row at "--".
                            if (list[i].title.equals("Twitter粉丝数") && !isNull(data.followers_count)) {
                                // Joins the first two elements that `formatUintAutoForzh` returns
                                // into the displayed text.
                                val result = formatUintAutoForzh(data.followers_count)
                                list[i].content = (result[0] + result[1])
                                // Refreshes only the changed position rather than the whole grid.
                                rootView.findViewById<RecyclerView>(R.id.rvAbstract).adapter.notifyItemChanged(i)
                                // `let` is inline, so this `return` exits `onNext` itself. Only
                                // the first matching row is updated.
                                return
                            }
                        }
                    }
                }
            }

            // Failures are only logged, so the follower row keeps its "--" placeholder.
            override fun onError(t: Throwable?) {
                LogUtils.e(this@ExchangeSynopsisFragment.javaClass.name + ": getExchangeSocialAccountOnNext")
            }
        }
    }

    /**
     * Each step fills its own section from `exchange`. The steps share no state apart from the
     * view.
     */
    private fun initView() {
        initAbstract()
        initLink()
        initTransaction()
        initSocial()
        initWebView()
    }

    /**
     * Public, unlike the other init steps. It shows the score section only when `exchange.score`
     * is present, and passes the score to a local page once that page has loaded.
     */
    fun initWebView() {
        exchange?.let { exchange ->
            if (isNull(exchange.score)) {
                view.findViewById<Group>(R.id.groupX5WebView).visibility = View.GONE
                return@initWebView
            }

            view.findViewById<Group>(R.id.groupX5WebView).visibility = View.VISIBLE

            // A null composite score shows "--" instead of a number.
            if (!isNull(exchange.score.complex_score))
                view.findViewById<TextView>(R.id.tvComplexScore).text =
                        formatDouble2(exchange.score.complex_score.toDouble())
            else
                view.findViewById<TextView>(R.id.tvComplexScore).text = "--"

            // Gives the web view the theme's background colour, so the area matches the screen
            // while the page loads.
            view.findViewById<X5WebView>(R.id.x5WebView).setBackgroundColor(getValue(context,
                    R.attr.activityBackgroundColor))
            // Exposes this fragment to the page's scripts under the name `JsToAndroid`. It is
            // registered before `loadUrl` so the page can reach it.
            view.findViewById<X5WebView>(R.id.x5WebView).addJavascriptInterface(this, "JsToAndroid")
            // The client is set before `loadUrl`, so `onPageFinished` fires for the asset page.
            view.findViewById<X5WebView>(R.id.x5WebView).setWebViewClient(object : X5WebViewClient(
                    context, view.findViewById<X5WebView>(R.id.x5WebView)) {
                // The page's `create` function can only be called once the page has finished
                // loading, which is why the data is sent here rather than right after `loadUrl`.
                override fun onPageFinished(webView: WebView?, url: String?) {
                    super.onPageFinished(webView, url)

                    // Hand the score, locale and theme to the page's create() function
                    val jsonObject = JSONObject()
                    // The eight score fields go into a nested `score` object. Locale and theme sit
                    // beside it at the top level.
                    val scoreObject = JSONObject()
                    // A `JSONException` leaves whatever was put before the failure. The call below
                    // still sends that partial object.
                    try {
                        scoreObject.put("isShow", exchange.score.isIsShow)
                        scoreObject.put("web_access", exchange.score.web_access)
                        scoreObject.put("volume_ex", exchange.score.volume_ex)
                        scoreObject.put("setup_time", exchange.score.setup_time)
                        scoreObject.put("coin_num", exchange.score.coin_num)
                        scoreObject.put("complex_score", exchange.score.complex_score)
                        scoreObject.put("fees", exchange.score.fees)
                        scoreObject.put("withdraw_time", exchange.score.withdraw_time)
                        jsonObject.put("score", scoreObject)
                        jsonObject.put("locale", MainApplication.getLanguage())
                        jsonObject.put("theme", if (isThemeLight()) "light" else "dark")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    // The JSON text is placed directly in the script as an object literal
                    // argument, for example `create({"score":{...},"locale":...,"theme":"dark"})`.
                    val data = jsonObject.toString()
                    // The result callback is empty, so any value `create` returns is ignored.
                    this@ExchangeSynopsisFragment.view.findViewById<X5WebView>(R.id.x5WebView).evaluateJavascript("javascript:create($data)", { })
                }
            })
            // A bundled page, loaded from the app's assets.
            view.findViewById<X5WebView>(R.id.x5WebView).loadUrl("file:///android_asset/score.html")

        } ?: run {
            // Without an exchange, only the web view itself is hidden, not the chart group.
            view.findViewById<X5WebView>(R.id.x5WebView).visibility = View.GONE
        }
    }

    /**
     * Builds the social-account icon grid. Each present field of `exchange` adds one type-2 entry
     * with a title, an icon and a target `url`.
     */
    private fun initSocial() {
        val list = mutableListOf<ExchangeSynopsisData>()
        // Incremented together with every `list.add`, so it always equals `list.size`.
        var visibleCount = 0
        exchange?.let { exchange ->
            try {
                // Icons are referenced by their raw drawable resource ids
                if (!isNull(exchange.twitter) && !isNull(exchange.twitter.url)) {
                    visibleCount++
                    val data = ExchangeSynopsisData(2)
                    data.title = "twitter"
                    data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_twitter).toString()
                    data.url = exchange.twitter.url
                    list.add(data)
                }
                if (!isNull(exchange.weibo)) {
                    visibleCount++
                    val data = ExchangeSynopsisData(2)
                    data.title = "新浪微博"
                    data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_weibo).toString()
                    data.url = exchange.weibo
                    list.add(data)
                }
                if (!isNull(exchange.facebook)) {
                    visibleCount++
                    val data = ExchangeSynopsisData(2)
                    data.title = "facebook"
                    data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_facebook).toString()
                    data.url = exchange.facebook
                    list.add(data)
                }
                if (!isNull(exchange.telegram)) {
                    visibleCount++
                    val data = ExchangeSynopsisData(2)
                    data.title = "telegram"
                    data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_telegram).toString()
                    data.url = exchange.telegram
                    list.add(data)
                }
                if (!isNull(exchange.email)) {
                    visibleCount++
                    val data = ExchangeSynopsisData(2)
                    data.title = "email"
                    data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_email).toString()
                    data.url = exchange.email
                    list.add(data)
                }
                if (!isNull(exchange.phone)) {
                    visibleCount++
                    val data = ExchangeSynopsisData(2)
                    data.title = "电话"
                    data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_phone).toString()
                    data.url = exchange.phone
                    list.add(data)
                }
                if (!isNull(exchange.medium)) {
                    visibleCount++
                    val data = ExchangeSynopsisData(2)
                    data.title = "medium"
                    data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_medium).toString()
                    data.url = exchange.medium
                    list.add(data)
                }
                if (!isNull(exchange.wechat)) {
                    visibleCount++
                    val data = ExchangeSynopsisData(2)
                    data.title = "微信公众号"
                    data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_link_wechat).toString()
                    data.url = exchange.wechat
                    list.add(data)
                }
            } catch (e: Exception) {
            }
        }

        // Five columns, so a sixth icon wraps onto a second row.
        view.findViewById<RecyclerView>(R.id.rvSocial).layoutManager =
                GridLayoutManager(
                        context,
                        5)
        // A fresh adapter each time. The entries are added to its `dataList` straight after it is
        // attached, before the view is next laid out.
        view.findViewById<RecyclerView>(R.id.rvSocial).adapter = ExchangeSynopsisAdapter(context)
        (view.findViewById<RecyclerView>(R.id.rvSocial).adapter as ExchangeSynopsisAdapter).dataList.addAll(
                list)

        // Set to visible first so a previously hidden group reappears. It is then hidden again
        // when no entry was added.
        view.findViewById<Group>(R.id.groupSocial).visibility = View.VISIBLE
        if (visibleCount == 0)
            view.findViewById<Group>(R.id.groupSocial).visibility = View.GONE
    }

    /**
     * Builds the grid of trading types from the exchange's boolean flags. Each true flag adds one
     * icon entry in a fixed order (spot first, decentralized last).
     */
    private fun initTransaction() {
        val list = mutableListOf<ExchangeSynopsisData>()
        var visibleCount = 0
        exchange?.let { exchange ->
            if (exchange.isSpot) {
                visibleCount++
                val data = ExchangeSynopsisData(2)
                data.title = "现货"
                data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_market_spot).toString()
                list.add(data)
            }
            if (exchange.isFutures) {
                visibleCount++
                val data = ExchangeSynopsisData(2)
                data.title = "期货"
                data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_market_futures).toString()
                list.add(data)
            }
            if (exchange.isC2C) {
                visibleCount++
                val data = ExchangeSynopsisData(2)
                data.title = "OTC"
                data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_market_otc).toString()
                list.add(data)
            }
            if (exchange.isFiat) {
                visibleCount++
                val data = ExchangeSynopsisData(2)
                data.title = "法币"
                data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_market_fiat).toString()
                list.add(data)
            }
            if (exchange.isLeverage) {
                visibleCount++
                val data = ExchangeSynopsisData(2)
                data.title = "杠杆"
                data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_market_margin).toString()
                list.add(data)
            }
            if (exchange.mineable) {
                visibleCount++
                val data = ExchangeSynopsisData(2)
                data.title = "挖矿"
                data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_market_mining).toString()
                list.add(data)
            }
            if (exchange.isDecentralized) {
                visibleCount++
                val data = ExchangeSynopsisData(2)
                data.title = "去中心化"
                data.imgUrl = Uri.parse("android.resource://" + context.packageName + "/" + R.mipmap.ic_market_dex).toString()
                list.add(data)
            }
        }

        // Same five-column grid and show-then-hide handling as `initSocial`.
        view.findViewById<RecyclerView>(R.id.rvTransaction).layoutManager =
                GridLayoutManager(
                        context,
                        5)
        view.findViewById<RecyclerView>(R.id.rvTransaction).adapter = ExchangeSynopsisAdapter(context)
        (view.findViewById<RecyclerView>(R.id.rvTransaction).adapter as ExchangeSynopsisAdapter).dataList.addAll(
                list)

        view.findViewById<Group>(R.id.groupTransaction).visibility = View.VISIBLE
        if (visibleCount == 0)
            view.findViewById<Group>(R.id.groupTransaction).visibility = View.GONE
    }

    /**
     * Builds the vertical list of links. Each entry shows the link text as its `content` and also
     * keeps it as its `url`.
     */
    private fun initLink() {
        val list = mutableListOf<ExchangeSynopsisData>()
        var visibleCount = 0
        exchange?.let { exchange ->
            if (!isNull(exchange.link)) {
                visibleCount++
                val data = ExchangeSynopsisData(1)
                data.title = "官方网址"
                data.url = exchange.link
                data.content = exchange.link
                list.add(data)
            }
            // Alternative links are numbered from one. For example, a list of three gives titles
            // ending in 1, 2 and 3, and each counts toward `visibleCount`.
            if (!isNull(exchange.alternative_links)) {
                exchange.alternative_links.let { linksList ->
                    for (i in 0 until linksList.size) {
                        visibleCount++
                        val data = ExchangeSynopsisData(1)
                        data.title = "官方备用网址" + (i + 1)
                        data.url = exchange.alternative_links[i]
                        data.content = exchange.alternative_links[i]
                        list.add(data)
                    }
                }
            }
            if (!isNull(exchange.android)) {
                visibleCount++
                val data = ExchangeSynopsisData(1)
                data.title = "Android下载地址"
                data.url = exchange.android
                data.content = exchange.android
                list.add(data)
            }
            if (!isNull(exchange.ios)) {
                visibleCount++
                val data = ExchangeSynopsisData(1)
                data.title = "IOS下载地址"
                data.url = exchange.ios
                data.content = exchange.ios
                list.add(data)
            }
            // The fee row needs both the `fee` object and its `url`.
            if (!isNull(exchange.fee) && !isNull(exchange.fee.url)) {
                visibleCount++
                val data = ExchangeSynopsisData(1)
                data.title = "手续费链接"
                data.url = exchange.fee.url
                data.content = exchange.fee.url
                list.add(data)
            }
        }

        // A single-column list, unlike the icon grids.
        view.findViewById<RecyclerView>(R.id.rvLink).layoutManager =
                LinearLayoutManager(
                        context
                )
        view.findViewById<RecyclerView>(R.id.rvLink).adapter = ExchangeSynopsisAdapter(context)
        (view.findViewById<RecyclerView>(R.id.rvLink).adapter as ExchangeSynopsisAdapter).dataList.addAll(list)

        // The group is hidden only when no link of any kind was added.
        view.findViewById<Group>(R.id.groupLink).visibility = View.VISIBLE
        if (visibleCount == 0)
            view.findViewById<Group>(R.id.groupLink).visibility = View.GONE
    }

    /**
     * Fills the description and the two-column statistics grid. The grid always has eight rows,
     * each showing "--" when its value is missing.
     */
    private fun initAbstract() {
        exchange?.let { exchange ->
            if (isNull(exchange.descriptions) || isNull(exchange.descriptions.en) || isNull(exchange.descriptions.en))
                view.findViewById<ShowMoreTextView>(R.id.tvAbstract).visibility = View.GONE
            else {
                // Chinese text is used only when the app language is exactly "zh" and a Chinese
                // description exists. Otherwise the English one is shown.
                val isZH = MainApplication.getLanguage().equals("zh")
                view.findViewById<ShowMoreTextView>(R.id.tvAbstract).setMyColor(getValue(context,
                        R.attr.ItemTextSecondaryColor))
                view.findViewById<ShowMoreTextView>(R.id.tvAbstract).setTailColor(Color.parseColor("#1B9FEB"))
                // Collapses the text to four lines, with a tail label in the fixed colour set
                // above for expanding it.
                view.findViewById<ShowMoreTextView>(R.id.tvAbstract).setMaxShowLines(4)
                if (isZH && !isNull(exchange.descriptions.zh))
                    // Only the first element of the description list is shown.
                    view.findViewById<ShowMoreTextView>(R.id.tvAbstract).setMyText(
                            exchange.descriptions.zh[0],
                            "查看更多"
                    )
                else
                    view.findViewById<ShowMoreTextView>(R.id.tvAbstract).setMyText(
                            exchange.descriptions.en[0],
                            "查看更多"
                    )
            }

            val list = mutableListOf<ExchangeSynopsisData>()
            // Statistics rows use the no-argument constructor, while link and icon entries pass 1
            // or 2.
            val coinNum = ExchangeSynopsisData()
            coinNum.title = "币种数量"
            // The string "0" is treated like a missing value and shown as "--".
            if (isNull(exchange.coinNum) || exchange.coinNum.equals("0"))
                coinNum.content = "--"
            else
                coinNum.content = exchange.coinNum
            list.add(coinNum)

            val rank = ExchangeSynopsisData()
            rank.title = "Alexa排名"
            if (isNull(exchange.uv_rank) || exchange.uv_rank.equals("0"))
                rank.content = "--"
            else
                rank.content = "#" + exchange.uv_rank
            list.add(rank)

            val pairNum = ExchangeSynopsisData()
            pairNum.title = "交易对数量"
            if (isNull(exchange.pairNum) || exchange.pairNum.equals("0"))
                pairNum.content = "--"
            else
                pairNum.content = exchange.pairNum
            list.add(pairNum)

            val visits = ExchangeSynopsisData()
            visits.title = "网站月访问量"
            if (isNull(exchange.monthly_visits) || exchange.monthly_visits.equals("0"))
                visits.content = "--"
            else
                visits.content = formatUintAutoForzh(exchange.monthly_visits).let {
                    it[0] + it[1]
                }
            // Only this row carries hint text.
            visits.hintTitle = "网站月访问量"
            visits.hintContent = "此数据来源于SimilarWeb，SimilarWeb是一个可以帮助用户查看网站的真实参与、流量来源和网站排名的网站。"
            list.add(visits)

            val area = ExchangeSynopsisData()
            area.title = "国家/地区"
            // Requires both the country object and its name.
            if (isNull(exchange.country) || isNull(exchange.country.name))
                area.content = "--"
            else
                area.content = exchange.country.name
            list.add(area)

            val follower = ExchangeSynopsisData()
            follower.title = "Twitter粉丝数"
            // Always starts as "--". `onNext` later finds this row by its title and fills in the
            // count, so the title must stay identical in both places.
            follower.content = "--"
            list.add(follower)

            val createdAt = ExchangeSynopsisData()
            createdAt.title = "成立时间"
            if (isNull(exchange.createdAt))
                createdAt.content = "--"
            else
                createdAt.content = exchange.createdAt.substring(0, 7)
            list.add(createdAt)

            val telegramDaily = ExchangeSynopsisData()
            telegramDaily.title = "Telegram活跃数"
            // Unlike the rows above, "0" is not treated as missing here and is formatted like any
            // other count.
            if (isNull(exchange.telegramActive))
                telegramDaily.content = "--"
            else
                telegramDaily.content = formatUintAutoForzh(exchange.telegramActive).let {
                    it[0] + it[1]
                }
            list.add(telegramDaily)

            // Two columns, so the eight rows form four lines.
            view.findViewById<RecyclerView>(R.id.rvAbstract).layoutManager =
                    GridLayoutManager(
                            context,
                            2)
            view.findViewById<RecyclerView>(R.id.rvAbstract).adapter = ExchangeSynopsisAdapter(context)
            (view.findViewById<RecyclerView>(R.id.rvAbstract).adapter as ExchangeSynopsisAdapter).dataList.addAll(
                    list)
        }
    }

    /**
     * Asks for the exchange's account data for one platform, identified by the exchange's `name`
     * and the fixed platform key "twitter". The reply goes to `getExchangeSocialAccountOnNext`
     * through `BlockccSubscriber`. No request is made when `exchange` is null.
     */
    private fun getExchangeSocialAccount() {
        exchange?.let {
            HttpMethodsBlockCC.getInstance().getExchangeSocialAccount(
                    BlockccSubscriber(getExchangeSocialAccountOnNext),
                    it.name, "twitter")
        }
    }

}
