/*
 * Shows a paged, sortable list of IEO profit records for one exchange, under a header with project
 * count, total sell value in the global currency, and average current and highest returns.
 * onViewCreated reads the exchange argument, builds the response listener, wires the views, then
 * fetches page 0. Pull-to-refresh, load-more, sort clicks and refresh() each set page and
 * isRefresh before calling getInternetData. The one shared listener reads isRefresh when a
 * response arrives: it either replaces the list and header or appends rows, and it finishes the
 * matching indicator. An EventBus subscriber, active between onViewCreated and onDestroyView,
 * redraws the rate icon and rows when the global rate changes.
 */
package cc.block.one.fragment.coinproject

import android.graphics.BitmapFactory
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.MainApplication
import cc.block.one.MessageEvent.GlobalRateMessageEvent
import cc.block.one.R
import cc.block.one.adapter.coinproject.IEOProfitExchangeAdapter
import cc.block.one.blockcc_interface.ViewRefreshInterface
import cc.block.one.data.IEOProfitExchangeData
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.BitmapUtils
import cc.block.one.tool.LogUtils
import cc.block.one.tool.RateUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils
import cc.block.one.view.CenterImageSpan

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.app_fragment_ieoprofit_exchange.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class IEOProfitExchangeFragment : Fragment(), ViewRefreshInterface, View.OnClickListener {

    /**
     * Zero-based page index sent with each request; refresh and sort reset it to 0, load-more
     * increments it, and a failed load-more steps it back.
     */
    var page = 0//页
    /**
     * Read by the listener when a response arrives, so it must be set before each getInternetData
     * call; true replaces the list and header, false appends.
     */
    var isRefresh = true
    /**
     * Filled from the "exchange" argument; stays empty when the fragment has no arguments.
     */
    var exchange: String = ""

    var size: Int = 20

    var sortType: String = "ROI"/** 排序类型 */
    var orderBy: String = "-1"/** 排序方式  1升序，-1降序 */
    /**
     * Tracks which of the four states is active so onClick can toggle; the starting 2 matches ROI
     * with -1 above.
     */
    var sortCode = 2/** 1:今日真实回报升序   2:今日真实回报降序 3:历史最高回报升序   4:历史最高回报降序 */

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater?.inflate(R.layout.app_fragment_ieoprofit_exchange, container, false)

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView, so onRateChange only fires while the
        // view exists.
        EventBus.getDefault().register(this)
        // Order matters: the listener must exist before getInternetData wraps it, and initView
        // must set the adapter before onNext casts rvCoin.adapter.
        analyseArguments()
        initOnNext()
        initView()
        getInternetData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun analyseArguments() {
        arguments?.let {
            exchange = it.getString("exchange", "")
        }
    }

    /**
     * One listener serves every request, and its branch follows isRefresh at response time, not at
     * request time.
     */
    lateinit var getIEOProfitExchangeOnNext: SubscriberOnNextListener<HttpResponse<IEOProfitExchangeData>>
    private fun initOnNext() {
        getIEOProfitExchangeOnNext = object : SubscriberOnNextListener<HttpResponse<IEOProfitExchangeData>>() {
            override fun onNext(response: HttpResponse<IEOProfitExchangeData>?) {
                // Skips the update when the view is gone and rvCoin resolves to null.
                if (rvCoin == null) return
                response?.let {
                    response.data?.let { data ->
                        when (isRefresh) {
                            true -> {
                                setHeadView(it)
                                val adapter = rvCoin.adapter as IEOProfitExchangeAdapter
                                // Cleared even when data.list is null, so such a refresh leaves an
                                // empty list.
                                adapter.dataList.clear()
                                data.list?.let { datas ->
                                    val adapter = rvCoin.adapter as IEOProfitExchangeAdapter
                                    adapter.dataList.addAll(datas)
                                }
                                rvCoin.adapter.notifyDataSetChanged()
                                smartRefreshLayout.finishRefresh()
                            }
                            else -> {
                                data.list?.let { datas ->
                                    val adapter = rvCoin.adapter as IEOProfitExchangeAdapter
                                    adapter.dataList.addAll(datas)
                                    // Rows were just appended, so the range starts at itemCount
                                    // minus their count; 20 existing plus 20 new gives itemCount
                                    // 40, start 20, length 20.
                                    rvCoin.adapter.notifyItemRangeInserted(rvCoin.adapter.itemCount - datas.size, datas.size)
                                }
                                smartRefreshLayout.finishLoadMore()
                            }
                        }
                    } ?: when (isRefresh) {
                        // Null data, like a null response below, still stops the indicator but
                        // leaves the list and page unchanged.
                        true -> smartRefreshLayout.finishRefresh()
                        else -> smartRefreshLayout.finishLoadMore()
                    }
                } ?: when (isRefresh) {
                    true -> smartRefreshLayout.finishRefresh()
                    else -> smartRefreshLayout.finishLoadMore()
                }
            }

            override fun onError(e: Throwable?) {
                LogUtils.e("IEOProfitExchangeFragment:getIEOProfitExchangeOnNext")
                when (isRefresh) {
                    // Uses ?. because the error can arrive after the view is gone.
                    true -> smartRefreshLayout?.finishRefresh()
                    else -> {
                        // Undoes the increment from onLoadMore so the next load-more asks for the
                        // same page again.
                        page--
                        smartRefreshLayout?.finishLoadMore()
                    }
                }
            }
        }
    }

    private fun setHeadView(response: HttpResponse<IEOProfitExchangeData>) {
        // Shows 0 when length is null.
        tvProjectCount.text = "${response.data.length ?: 0}"
        tvTotal.text = getTotal(response.data.totalRealSellPrice)
        // Placeholder path for a missing average; the apply block below only runs for a non-null
        // value.
        if (Utils.isNull(response.data.roiAvg)) {
            tvReturn.text = "- -"
            tvReturn.setTextColor(AttrUtils.getValue(context, R.attr.ItemTextMainColor))
        }
        response.data.roiAvg?.apply {
            // The value is a fraction shown as a percent: 0.1234 becomes "+" plus
            // formatDouble2(12.34) plus "%" in the rising colour; negatives carry their own minus
            // sign, and zero uses the main text colour.
            if (this > 0) {
                tvReturn.text = "+" + Utils.formatDouble2(100 * this) + "%"
                tvReturn.setTextColor(AttrUtils.getValue(context, R.attr.ItemRateUpColor))
            }
            if (this < 0) {
                tvReturn.text = Utils.formatDouble2(100 * this) + "%"
                tvReturn.setTextColor(AttrUtils.getValue(context, R.attr.ItemRateDownColor))
            }
            if (this == 0.0) {
                tvReturn.text = Utils.formatDouble2(this * 100) + "%"
                tvReturn.setTextColor(AttrUtils.getValue(context, R.attr.ItemTextMainColor))
            }
        }
        // Same placeholder, sign and colour rules as the current return, applied to the
        // historical-high average.
        if (Utils.isNull(response.data.athAvg)) {
            tvHighestReturn.text = "- -"
            tvHighestReturn.setTextColor(AttrUtils.getValue(context, R.attr.ItemTextMainColor))
        }
        response.data.athAvg?.apply {
            if (this > 0) {
                tvHighestReturn.text = "+" + Utils.formatDouble2(100 * this) + "%"
                tvHighestReturn.setTextColor(AttrUtils.getValue(context, R.attr.ItemRateUpColor))
            }
            if (this < 0) {
                tvHighestReturn.text = Utils.formatDouble2(100 * this) + "%"
                tvHighestReturn.setTextColor(AttrUtils.getValue(context, R.attr.ItemRateDownColor))
            }
            if (this == 0.0) {
                tvHighestReturn.text = Utils.formatDouble2(this * 100) + "%"
                tvHighestReturn.setTextColor(AttrUtils.getValue(context, R.attr.ItemTextMainColor))
            }
        }
    }

    private fun getTotal(totalRealSellPrice: Double?): CharSequence {
        val TextColor = ForegroundColorSpan(AttrUtils.getValue(context, R.attr.ItemTextMainColor))
        // The leading space is a slot that the icon span below covers; with no total the text is "
        // 0".
        var string = SpannableString(" " + "0")

        totalRealSellPrice?.let {
            // The first two entries of the result are joined after the leading space.
            val pair = Utils.formatUintAutoForTarget(totalRealSellPrice.toString(), "USD", MainApplication.getGlobalRate())
            string = SpannableString(" " + pair[0] + pair[1])
        }

        // Main text colour over the whole string, including the icon slot.
        string.setSpan(TextColor, 0, string.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        val rateDrawable = BitmapFactory.decodeResource(context.resources, RateUtils.blackRate(MainApplication.getGlobalRate()))
        val bitmap = BitmapUtils.changeBitmapDpSize(context, rateDrawable, 15, 15)
        val centerImageSpan = CenterImageSpan(context, bitmap, 2)
        // The image span over index 0 draws a 15x15 dp icon picked from the global rate in place
        // of the leading space.
        string.setSpan(centerImageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return string
    }

    private fun initView() {
        initOnClick()
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()))
        stickHeadScrollView.resetHeight(viewLineBackground, smartRefreshLayout)
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout)
        // Auto load-more is off, so the next page loads only on the load-more gesture.
        smartRefreshLayout.setEnableAutoLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                // Page 0 in refresh mode makes the listener replace the list and header.
                isRefresh = true
                page = 0
                getInternetData()
            }
        })

        smartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(it: RefreshLayout) {
                isRefresh = false
                // Advanced before the request; onError rolls it back if the request fails.
                page++
                getInternetData()
            }
        })

        rvCoin.layoutManager = LinearLayoutManager(context)
        rvCoin.isNestedScrollingEnabled = true
        val adapter = IEOProfitExchangeAdapter(context)
        // The listener casts to this type, so the adapter must stay an IEOProfitExchangeAdapter.
        rvCoin.adapter = adapter
    }

    private fun initOnClick() {
        tvNowReturnSort.setOnClickListener(this)
        ivNowReturnSort.setOnClickListener(this)
        tvHighestReturnSort.setOnClickListener(this)
        ivHighestReturnSort.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Each column toggles between descending and ascending and resets the other column's
            // icon. From sortCode 2 a tap gives 1 (ascending), and the next tap gives 2 again;
            // coming from 3 or 4, the first tap gives 2 (descending).
            R.id.tvNowReturnSort, R.id.ivNowReturnSort -> {
                ivHighestReturnSort.setImageResource(AttrUtils.getResourceId(context, R.attr.SortIconCommon))
                when (sortCode) {
                    2 -> {
                        sortCode = 1
                        sortType = "ROI"
                        orderBy = "1"
                        ivNowReturnSort.setImageResource(AttrUtils.getResourceId(context, R.attr.SortIconUp))
                    }
                    else -> {
                        sortCode = 2
                        sortType = "ROI"
                        orderBy = "-1"
                        ivNowReturnSort.setImageResource(AttrUtils.getResourceId(context, R.attr.SortIconDown))
                    }
                }
            }
            R.id.tvHighestReturnSort, R.id.ivHighestReturnSort -> {
                ivNowReturnSort.setImageResource(AttrUtils.getResourceId(context, R.attr.SortIconCommon))
                // Same toggle for the historical-high column: 4 becomes 3, and any other state
                // becomes 4.
                when (sortCode) {
                    4 -> {
                        sortCode = 3
                        sortType = "ATH"
                        orderBy = "1"
                        ivHighestReturnSort.setImageResource(AttrUtils.getResourceId(context, R.attr.SortIconUp))
                    }
                    else -> {
                        sortCode = 4
                        sortType = "ATH"
                        orderBy = "-1"
                        ivHighestReturnSort.setImageResource(AttrUtils.getResourceId(context, R.attr.SortIconDown))
                    }
                }
            }

        }
        // Runs for any id, matched or not: it scrolls to the top and reloads page 0 with the
        // current sort.
        rvCoin.scrollToPosition(0)
        isRefresh = true
        page = 0
        getInternetData()
    }

    private fun getInternetData() {
        // A new subscriber per request wraps the shared listener; exchange, page, size, sortType
        // and orderBy are read at call time.
        val subscriber = BlockccSubscriber(getIEOProfitExchangeOnNext)
        HttpMethodsBlockCC.getInstance().getIEOProfitExchange(subscriber, exchange, page, size, sortType, orderBy)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRateChange(messageEvent: GlobalRateMessageEvent) {
        // Runs on the main thread; redraws the header icon and rebinds the rows so they use the
        // new global rate.
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()))
        rvCoin.adapter.notifyDataSetChanged()
    }

    /**
     * Same reset as pull-to-refresh, exposed through ViewRefreshInterface for callers outside the
     * fragment.
     */
    override fun refresh() {
        isRefresh = true
        page = 0
        getInternetData()
    }
}
