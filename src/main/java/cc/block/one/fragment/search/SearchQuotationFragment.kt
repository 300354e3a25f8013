/*
 * Searches either coins or trading pairs for a query, and a horizontal row of chips switches
 * between the two result kinds. searchText sets the query and resets paging. getInternetData picks
 * the coin or pair request from the selection state of the first chip and adds the ids of the
 * filter chips. The two listeners built in initOnNext turn each response into adapter rows.
 * isRefresh, page and dataTimestamp are shared by both listeners and the load-more handler, so a
 * refresh replaces the list while a load-more appends to it.
 */
package cc.block.one.fragment.search

import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import cc.block.one.Dao.LocalOptionalDao
import cc.block.one.Dao.LoginOptionalDao
import cc.block.one.MainApplication
import cc.block.one.R
import cc.block.one.adapter.search.SearchAllQuotationAdapter
import cc.block.one.adapter.search.SearchConditionAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.blockcc_interface.SearchTextInterface
import cc.block.one.blockcc_interface.ShowDrawerLayoutInterface
import cc.block.one.data.SearchAllQuotationAdapterData
import cc.block.one.data.SearchAllQuotationData
import cc.block.one.data.SearchAllQuotationTickerData
import cc.block.one.data.SearchQuotationAdapterData
import cc.block.one.data.UserLoginData
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.KeyboardktUtils
import cc.block.one.tool.LogUtils
import cc.block.one.tool.RateUtils
import cc.block.one.tool.ThemeUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.Utils.isNull
import cc.block.one.tool.ViewUtils
import cc.block.one.view.StatusViewManager

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener

import kotlinx.android.synthetic.main.app_fragment_searchquotation.*

class SearchQuotationFragment : Fragment(), SearchTextInterface {

    // Created in initView over rlContent; it shows the no-results view when a first page comes
    // back without data and is hidden once rows arrive.
    lateinit var statusViewManager: StatusViewManager
    // Passed as the type argument of the coin search request; TICKERTYPE plays the same role for
    // the pair request.
    private val COINTYPE = "1"
    private val TICKERTYPE = "9"
    // True when the next response should replace the list, false when it should be appended;
    // searchText and chip taps set it true, load-more sets it false.
    var isRefresh = true
    // Current query; when isNull reports it as empty, getInternetData and load-more do nothing.
    var str = ""
    // Zero-based page index sent with each request; load-more increments it before fetching and
    // the error handlers step it back.
    var page = 0
    var size = 20
    // Chips of the pair mode, kept while coin mode is on screen and put back when chip 1 is
    // tapped; initView fills it with tickerConditionList.
    var conditionList = mutableListOf<SearchQuotationAdapterData>()
    // Fixed chips for coin mode with the coin chip selected; tickerConditionList below holds the
    // same two chips with the pair chip selected instead.
    var coinConditionList = mutableListOf<SearchQuotationAdapterData>()
    var tickerConditionList = mutableListOf<SearchQuotationAdapterData>()

    // Built once in initOnNext; each request wraps the matching listener in a new
    // BlockccSubscriber.
    private var getCoinListOnNext: SubscriberOnNextListener<HttpResponse<SearchAllQuotationData>>? = null
    private var getTickerListOnNext: SubscriberOnNextListener<HttpResponse<SearchAllQuotationTickerData>>? = null

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        return inflater?.inflate(R.layout.app_fragment_searchquotation, container, false)
    }

    // initOnNext runs before initView, so the listeners exist before any view is wired that can
    // start a request.
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initOnNext()
        initView()

    }

    // Responses older than the latest accepted one are dropped
    var dataCount = 0
    // Newest timestamp accepted so far; it is shared by both listeners, so a pair response older
    // than the last coin response is dropped as well. dataCount only numbers responses with data
    // for the log lines.
    var dataTimestamp = 0.toLong()
    private fun initOnNext() {
        // Turns a coin search page into adapter rows, then either replaces or extends the result
        // list depending on isRefresh.
        getCoinListOnNext = object : SubscriberOnNextListener<HttpResponse<SearchAllQuotationData>>() {
            override fun onNext(searchAllQuotationDataHttpResponse: HttpResponse<SearchAllQuotationData>) {
                // A response can arrive after the fragment's view is gone, when the synthetic view
                // references below would not resolve, so it is ignored.
                if (this@SearchQuotationFragment.view == null) return
                if (!isNull(searchAllQuotationDataHttpResponse.data) && !isNull(searchAllQuotationDataHttpResponse.data.list)) {
                    dataCount++
                    LogUtils.d("$dataCount: ${searchAllQuotationDataHttpResponse.data.timestamp}/$dataTimestamp")
                    // Only strictly older responses are dropped: with dataTimestamp 1000, a
                    // response stamped 999 returns here, one stamped 1000 is accepted and
                    // recorded.
                    if (searchAllQuotationDataHttpResponse.data.timestamp < dataTimestamp) {
                        return
                    }
                    dataTimestamp = searchAllQuotationDataHttpResponse.data.timestamp
                    LogUtils.d("$dataCount succed: ${searchAllQuotationDataHttpResponse.data.timestamp}/$dataTimestamp")
                    val list = arrayListOf<SearchAllQuotationAdapterData>()
                    for (bean in searchAllQuotationDataHttpResponse.data.list) {
                        val data = SearchAllQuotationAdapterData()
                        data.bean = bean
                        // Type 1 with bean set marks a coin row; the pair listener builds type 2
                        // rows with tickerBean set.
                        data.type = 1
                        data.imgUrl = bean.imgUrl
                        data.symbol = bean.symbol
                        // zhName wins over name; if both are null, the row's name is left unset.
                        if (!isNull(bean.zhName)) {
                            data.name = bean.zhName
                        } else if (!isNull(bean.name)) {
                            data.name = bean.name
                        }
                        // The rate text is chosen by the current theme, and the price below is
                        // converted from USD using the same global rate.
                        data.rate = if (ThemeUtils.isThemeLight()) RateUtils.blackRate(MainApplication.getGlobalRate()) else RateUtils.greyRate(MainApplication.getGlobalRate())
                        if (!isNull(bean.price)) {
                            data.price = Utils.formatDoubleAutoForTarget(bean.price, "USD", MainApplication.getGlobalRate())
                        }
                        if (!isNull(bean.change1d)) {
                            // Positive changes get a "+" and green; zero and negative values go to
                            // red and keep their own sign, e.g. 2.5 gives "+2.5%" and -1.3 gives
                            // "-1.3%".
                            if (bean.change1d!! > 0) {
                                data.change1d = "+" + bean.change1d + "%"
                                data.color = R.color.green_1
                            } else {
                                data.change1d = "" + bean.change1d!! + "%"
                                data.color = R.color.red_1
                            }
                        }
                        // Whether the item is already in the optional list is looked up in the
                        // logged-in store or the local store, depending on the login state.
                        data.add = if (UserLoginData.getInstance().isLogin!!) {
                            LoginOptionalDao.getInstance().getIsByAdd(bean.get_id())
                        } else {
                            LocalOptionalDao.getInstance().getIsByAdd(bean.get_id())
                        }
                        list.add(data)
                    }
                    // A refresh replaces the whole list; a load-more appends the new page and only
                    // announces the inserted range.
                    if (isRefresh) {
                        this@SearchQuotationFragment.srlContent.finishRefresh()
                        (this@SearchQuotationFragment.rvContent.adapter as SearchAllQuotationAdapter).dataList.clear()
                        (this@SearchQuotationFragment.rvContent.adapter as SearchAllQuotationAdapter).dataList.addAll(list)
                        this@SearchQuotationFragment.rvContent.adapter.notifyDataSetChanged()
                    } else {
                        this@SearchQuotationFragment.srlContent.finishLoadMore()
                        (this@SearchQuotationFragment.rvContent.adapter as SearchAllQuotationAdapter).dataList.addAll(list)
                        // The start of the inserted range is the new size minus the page size: 20
                        // rows plus a page of 20 gives size 40, so 20 items are inserted starting
                        // at index 20.
                        this@SearchQuotationFragment.rvContent.adapter.notifyItemRangeInserted((this@SearchQuotationFragment.rvContent.adapter as SearchAllQuotationAdapter).getDataList().size - list.size, list.size)
                    }
                    statusViewManager.hideView()
                } else {
                    // A response without data means no results on a first page, but only the end
                    // of the list during load-more.
                    if (isRefresh) {
                        statusViewManager.showNoSearchView(context)
                        this@SearchQuotationFragment.srlContent.finishRefresh()
                    } else {
                        Toast.makeText(activity!!, activity!!.resources.getString(R.string.no_more_data), Toast.LENGTH_SHORT).show()
                        this@SearchQuotationFragment.srlContent.finishLoadMore()
                    }
                }
            }

            override fun onError(t: Throwable) {
                if (this@SearchQuotationFragment.view == null) return
                if (isRefresh) {
                    this@SearchQuotationFragment.srlContent.finishRefresh(false)
                } else {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page again; it never goes below 0.
                    if (page > 0) page--
                    this@SearchQuotationFragment.srlContent.finishLoadMore(false)
                }
            }

        }
        // Same flow as the coin listener, but it reads the pair fields: the display pair name
        // becomes the row name, and the exchange zh name is preferred over the exchange name.
        getTickerListOnNext = object : SubscriberOnNextListener<HttpResponse<SearchAllQuotationTickerData>>() {
            override fun onNext(searchAllQuotationDataHttpResponse: HttpResponse<SearchAllQuotationTickerData>) {
                if (this@SearchQuotationFragment.view == null) return
                if (!isNull(searchAllQuotationDataHttpResponse.data) && !isNull(searchAllQuotationDataHttpResponse.data.list)) {
                    dataCount++
                    LogUtils.d("$dataCount: ${searchAllQuotationDataHttpResponse.data.timestamp}/$dataTimestamp")
                    if (searchAllQuotationDataHttpResponse.data.timestamp < dataTimestamp) {
                        return
                    }
                    dataTimestamp = searchAllQuotationDataHttpResponse.data.timestamp
                    LogUtils.d("$dataCount succed: ${searchAllQuotationDataHttpResponse.data.timestamp}/$dataTimestamp")
                    val list = arrayListOf<SearchAllQuotationAdapterData>()
                    for (bean in searchAllQuotationDataHttpResponse.data.list) {
                        val data = SearchAllQuotationAdapterData()
                        data.tickerBean = bean
                        data.type = 2
                        data.name = bean.getDisplay_pair_name()
                        if (!isNull(bean.getExchange_zh_name()))
                            data.exchange = bean.getExchange_zh_name()
                        else
                            data.exchange = bean.getExchange_name()
                        data.rate = if (ThemeUtils.isThemeLight()) RateUtils.blackRate(MainApplication.getGlobalRate()) else RateUtils.greyRate(MainApplication.getGlobalRate())
                        if (!isNull(bean.getPrice())) {
                            data.price = Utils.formatDoubleAutoForTarget(bean.getPrice(), "USD", MainApplication.getGlobalRate())
                        }
                        // Same sign and colour rule as for coins: only values above zero get "+"
                        // and green.
                        if (!isNull(bean.getChange1d())) {
                            if (bean.getChange1d() > 0) {
                                data.change1d = "+" + bean.getChange1d() + "%"
                                data.color = R.color.green_1
                            } else {
                                data.change1d = "" + bean.getChange1d() + "%"
                                data.color = R.color.red_1
                            }
                        }
                        data.add = if (UserLoginData.getInstance().isLogin!!) {
                            LoginOptionalDao.getInstance().getIsByAdd(bean.get_id())
                        } else {
                            LocalOptionalDao.getInstance().getIsByAdd(bean.get_id())
                        }
                        list.add(data)
                    }
                    // Replace on refresh, append with a ranged insert on load-more, as in the coin
                    // listener.
                    if (isRefresh) {
                        this@SearchQuotationFragment.srlContent.finishRefresh()
                        (this@SearchQuotationFragment.rvContent.adapter as SearchAllQuotationAdapter).dataList.clear()
                        (this@SearchQuotationFragment.rvContent.adapter as SearchAllQuotationAdapter).dataList.addAll(list)
                        this@SearchQuotationFragment.rvContent.adapter.notifyDataSetChanged()
                    } else {
                        this@SearchQuotationFragment.srlContent.finishLoadMore()
                        (this@SearchQuotationFragment.rvContent.adapter as SearchAllQuotationAdapter).dataList.addAll(list)
                        this@SearchQuotationFragment.rvContent.adapter.notifyItemRangeInserted((this@SearchQuotationFragment.rvContent.adapter as SearchAllQuotationAdapter).getDataList().size - list.size, list.size)
                    }
                    statusViewManager.hideView()
                } else {
                    if (isRefresh) {
                        statusViewManager.showNoSearchView(context)
                        this@SearchQuotationFragment.srlContent.finishRefresh()
                    } else {
                        Toast.makeText(activity!!, activity!!.resources.getString(R.string.no_more_data), Toast.LENGTH_SHORT).show()
                        this@SearchQuotationFragment.srlContent.finishLoadMore()
                    }
                }
            }

            override fun onError(t: Throwable) {
                if (this@SearchQuotationFragment.view == null) return
                if (isRefresh) {
                    this@SearchQuotationFragment.srlContent.finishRefresh(false)
                } else {
                    // Steps the page back so a failed load-more can be retried for the same page.
                    if (page > 0) page--
                    this@SearchQuotationFragment.srlContent.finishLoadMore(false)
                }
            }

        }
    }

    // Wires the status view, the load-more handler, the chip row, the result list and the settings
    // button, and seeds the chips so that coin mode is shown first.
    private fun initView() {

        statusViewManager = StatusViewManager(context, this.rlContent)

        ViewUtils.setSMRLDefaultSetting(this.srlContent)
        // Pull-to-refresh is turned off; first pages only come from searchText and chip taps,
        // while the layout is used only for load-more.
        this.srlContent.setEnableRefresh(false)
        this.srlContent.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                // Without a query there is nothing to page through, so the spinner is stopped
                // right away.
                if (isNull(str)) {
                    it.finishLoadMore()
                    return
                }
                page++
                isRefresh = false
                getInternetData()
            }

        })

        val mLinearLayoutManager = LinearLayoutManager(context)
        mLinearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        this.rvCondition.layoutManager = mLinearLayoutManager
        this.rvCondition.adapter = SearchConditionAdapter(context)
        (this.rvCondition.adapter as SearchConditionAdapter).onItemClickListener = object : OnRecycleItemClickListener {
            override fun onClick(position: Int) {
                // Negative positions, such as a click on a row that is no longer bound, are
                // ignored.
                if (position < 0) {
                    return
                }
                KeyboardktUtils.hideKeyboard(this@SearchQuotationFragment.view)

                when (position) {
                    0 -> {
                        // The shown chips are saved only when leaving pair mode; in coin mode they
                        // are coinConditionList, and saving them would overwrite the pair chips.
                        if (!isShowCoin()) {
                            conditionList.clear()
                            conditionList.addAll((this@SearchQuotationFragment.rvCondition.adapter as SearchConditionAdapter).dataList)
                        }
                        (this@SearchQuotationFragment.rvCondition.adapter as SearchConditionAdapter).dataList.clear()
                        (this@SearchQuotationFragment.rvCondition.adapter as SearchConditionAdapter).dataList.addAll(coinConditionList)
                        this@SearchQuotationFragment.rvCondition.adapter.notifyDataSetChanged()

                        // The settings button is hidden in coin mode and shown again in pair mode.
                        this@SearchQuotationFragment.ivSetting.visibility = View.INVISIBLE

                        isRefresh = true
                        page = 0
                        // Each mode switch starts from page 0 at the top of the list.
                        this@SearchQuotationFragment.rvContent.scrollToPosition(0)
                        getInternetData()
                    }
                    1 -> {
                        (this@SearchQuotationFragment.rvCondition.adapter as SearchConditionAdapter).dataList.clear()
                        (this@SearchQuotationFragment.rvCondition.adapter as SearchConditionAdapter).dataList.addAll(conditionList)
                        this@SearchQuotationFragment.rvCondition.adapter.notifyDataSetChanged()

                        this@SearchQuotationFragment.ivSetting.visibility = View.VISIBLE

                        isRefresh = true
                        page = 0
                        this@SearchQuotationFragment.rvContent.scrollToPosition(0)
                        getInternetData()
                    }
                    else -> {
                        (this@SearchQuotationFragment.rvCondition.adapter as SearchConditionAdapter).dataList.removeAt(position)
                        this@SearchQuotationFragment.rvCondition.adapter.notifyItemRemoved(position)

                        conditionList.clear()
                        conditionList.addAll((this@SearchQuotationFragment.rvCondition.adapter as SearchConditionAdapter).dataList)

                        isRefresh = true
                        page = 0
                        getInternetData()
                    }
                }
            }


        }

        // Two chip sets share the same two labels and differ only in which chip is selected, and
        // that selection is what isShowCoin reads from position 0.
        val coinChip = SearchQuotationAdapterData()
        coinChip.name = resources.getString(R.string.coin)
        coinChip.isSelect = true
        coinConditionList.add(coinChip)
        val pairChip = SearchQuotationAdapterData()
        pairChip.name = resources.getString(R.string.exchange_pari)
        coinConditionList.add(pairChip)

        val tickerCoinChip = SearchQuotationAdapterData()
        tickerCoinChip.name = resources.getString(R.string.coin)
        tickerConditionList.add(tickerCoinChip)
        val tickerPairChip = SearchQuotationAdapterData()
        tickerPairChip.name = resources.getString(R.string.exchange_pari)
        tickerPairChip.isSelect = true
        tickerConditionList.add(tickerPairChip)

        (this@SearchQuotationFragment.rvCondition.adapter as SearchConditionAdapter).dataList.addAll(coinConditionList)
        // The pair chips are saved up front, so the first tap on chip 1 has a list to restore.
        conditionList.addAll(tickerConditionList)
        this@SearchQuotationFragment.rvCondition.adapter.notifyDataSetChanged()

        this@SearchQuotationFragment.rvContent.layoutManager = LinearLayoutManager(context)
        this@SearchQuotationFragment.rvContent.adapter = SearchAllQuotationAdapter(context)

        // Hides the keyboard and opens the drawer, but only when the host activity implements
        // ShowDrawerLayoutInterface.
        this@SearchQuotationFragment.ivSetting.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                KeyboardktUtils.hideKeyboard(this@SearchQuotationFragment.view)
                if (activity is ShowDrawerLayoutInterface) {
                    (activity as ShowDrawerLayoutInterface).showDrawerLayout()
                }
            }
        })
    }

    // Sends the request for the current query and page; the response is handled by the listener of
    // the active mode.
    fun getInternetData() {
        if (isNull(str)) {
            return
        }
        if (isShowCoin()) {
            HttpMethodsBlockCC.getInstance().getSearchResultCoinList(BlockccSubscriber(getCoinListOnNext), COINTYPE, str, page.toString() + "", size.toString() + "")
        } else {
            var exchangesStr = ""
            var baseSymbolsStr = ""
            var categoriesStr = ""
            // Joins chip ids per group with commas, e.g. two chips in the "exchanges" group with
            // ids a and b give "a,b"; chips whose group matches none of the three names are
            // skipped, and empty groups are sent as empty strings.
            for (data in (this@SearchQuotationFragment.rvCondition.adapter as SearchConditionAdapter).dataList) {
                if (data.group.equals("exchanges")) {
                    if (exchangesStr.isNotEmpty()) {
                        exchangesStr += ","
                    }
                    exchangesStr += data.id
                }
                if (data.group.equals("baseSymbols")) {
                    if (baseSymbolsStr.isNotEmpty()) {
                        baseSymbolsStr += ","
                    }
                    baseSymbolsStr += data.id
                }
                if (data.group.equals("categories")) {
                    if (categoriesStr.isNotEmpty()) {
                        categoriesStr += ","
                    }
                    categoriesStr += data.id
                }
            }
            HttpMethodsBlockCC.getInstance().getSearchResultTickerList(BlockccSubscriber(getTickerListOnNext), TICKERTYPE, str, page.toString() + "", size.toString() + "", exchangesStr, baseSymbolsStr, categoriesStr)
        }
    }

    // Coin mode is on when the first chip is selected; an empty chip list counts as pair mode.
    fun isShowCoin(): Boolean {
        return if ((this@SearchQuotationFragment.rvCondition.adapter as SearchConditionAdapter).dataList.size > 0)
            (this@SearchQuotationFragment.rvCondition.adapter as SearchConditionAdapter).dataList.get(0).isSelect!!
        else false
    }

    // Starts a new search from page 0 with the given text, and a null text becomes an empty query.
    override fun searchText(text: String?) {
        str = text ?: ""
        page = 0
        isRefresh = true
        getInternetData()
    }

    // Reruns the current query from page 0, keeping the text and the shown chips.
    fun searchText() {
        page = 0
        isRefresh = true
        getInternetData()
    }
}
