/*
 * Shows a paged, sortable list of exchanges, filtered by a row of condition tabs, and opens an
 * exchange screen when a row is tapped. Every load (first show, pull-to-refresh, load-more, sort
 * toggle, tab change) goes through getQuotesExchangeAll, which first has initOnNext build a new
 * response listener. Each listener captures the refresh mode and a sequence number, so only the
 * newest response changes the list. The fields page, isRefresh, sortType, orderBy and sortCode are
 * shared request state: callers set them before each load. The fragment is registered on EventBus
 * while its view exists so that it can redraw the rate icons.
 */
package cc.block.one.fragment.exchange

import android.net.Uri
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.MainApplication
import cc.block.one.MessageEvent.GlobalRateMessageEvent
import cc.block.one.R
import cc.block.one.adapter.TabConditionAdapter
import cc.block.one.adapter.market.QuotesExchangeAllAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.blockcc_interface.ViewRefreshInterface
import cc.block.one.data.QuotationColumnData
import cc.block.one.data.QuotesExchangeAllData
import cc.block.one.fragment.requireView
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.AttrUtils
import cc.block.one.tool.LogUtils
import cc.block.one.tool.RateUtils
import cc.block.one.tool.UIHelper
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils
import cc.block.one.view.HelpHintDialogView

import kotlinx.android.synthetic.main.app_fragment_quotesexchangeall.view.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuotesExchangeAllFragment : Fragment(), View.OnClickListener, ViewRefreshInterface {

    /**
     * Replaced by initOnNext before every request, so each BlockccSubscriber gets a listener with
     * its own captured refresh flag and sequence number.
     */
    lateinit var getQuotesExchangeAllOnNext: SubscriberOnNextListener<*>
    /**
     * Page index sent with the request: it is reset to 0 whenever the list is reloaded, raised by
     * load-more, and lowered again when a load-more request fails.
     */
    var page: Int = 0
    /**
     * True means the next response replaces the adapter list; false means the response is appended
     * after the rows already shown.
     */
    var isRefresh = true
    var size: Int = 20
    //sortCode: 1代表expected_volume升序 2代表expected_volume降序 3代表display_volume升序 4代表display_volume降序
    var sortType: String = "expected_volume"
    /**
     * Sent as the sort direction: "-1" goes with the descending codes 2 and 4, and "1" with the
     * ascending codes 1 and 3.
     */
    var orderBy:String="-1"
    var sortCode:Int=2
    /**
     * Raised by each initOnNext call; a listener whose captured value no longer matches knows a
     * newer request has replaced it.
     */
    private var requestSeq = 0

    override fun onCreateView(
        inflater: LayoutInflater?,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater?.inflate(R.layout.app_fragment_quotesexchangeall, container, false)
    }

    /**
     * Order matters here. initView creates the tab adapter that getQuotesExchangeAll reads for the
     * filter, so the first request must come after it. Registration here is paired with the
     * unregister call in onDestroyView.
     */
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initData()
        initOnNext()
        initView()
        getQuotesExchangeAll()
    }

    /**
     * Resets the request state to the first page sorted by expected_volume descending, which
     * matches sortCode 2.
     */
    private fun initData() {
        isRefresh = true
        page = 0
        size = 20
        sortType = "expected_volume"
        orderBy = "-1"
        sortCode=2
    }

    /**
     * Unregistering here stops onRateChange from reaching a fragment that no longer has a view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initOnNext() {
        // Captured per request, so a late response is handled as the kind it was sent as.
        val refresh = isRefresh
        // Pre-incremented, so the first listener gets 1, the next gets 2, and so on. Only the
        // listener holding the current value may change the list.
        val seq = ++requestSeq
        getQuotesExchangeAllOnNext =
                object : SubscriberOnNextListener<HttpResponse<QuotesExchangeAllData>>() {
                    override fun onNext(t: HttpResponse<QuotesExchangeAllData>?) {
                        // A response can arrive after the view is destroyed; this check returns
                        // before any requireView call.
                        if (view == null) return
                        // A newer request has replaced this one. Its data is dropped, but a
                        // pending load-more spinner is still stopped.
                        if (seq != requestSeq) {
                            if (!refresh) requireView().srlContent.finishLoadMore()
                            return
                        }
                        val list = t?.data?.list
                        if (list != null) {
                            // refresh, captured when the request was sent, decides whether the
                            // response replaces the list or is appended to it.
                            if (refresh) {
                                // Refresh case: the whole list is swapped for the response and
                                // fully rebound.
                                requireView().rvContent.adapter.let {
                                    (it as QuotesExchangeAllAdapter).dataList.clear()
                                    it.dataList.addAll(list)
                                    requireView().rvContent.adapter.notifyDataSetChanged()
                                }
                                requireView().srlContent.finishRefresh()
                            } else {
                                requireView().rvContent.adapter.let {
                                    (it as QuotesExchangeAllAdapter).dataList.addAll(list)
                                    // The inserted range starts where the old rows ended. For
                                    // example, with 20 rows shown and 20 received, the size
                                    // becomes 40 and the range is 20 to 39.
                                    requireView().rvContent.adapter.notifyItemRangeInserted(
                                        (requireView().rvContent.adapter as QuotesExchangeAllAdapter).dataList.size - list.size,
                                        list.size
                                    )
                                }
                                requireView().srlContent.finishLoadMore()
                            }
                        } else {
                            // A response with no list clears the rows on refresh, or leaves them
                            // unchanged on load-more.
                            if (refresh) {
                                requireView().rvContent.adapter.let {
                                    (it as QuotesExchangeAllAdapter).dataList.clear()
                                    requireView().rvContent.adapter.notifyDataSetChanged()
                                }
                                requireView().srlContent.finishRefresh()
                            } else {
                                requireView().srlContent.finishLoadMore()
                            }
                        }
                    }

                    // Logs and ends the loading state. The adapter data is not touched here.
                    override fun onError(t: Throwable?) {
                        // Logs even when the response is stale or the view is gone; only the UI
                        // handling below is skipped.
                        LogUtils.e("${this@QuotesExchangeAllFragment::class.java.name}:getQuotesExchangeAllOnNext $t")
                        if (view == null || seq != requestSeq) return
                        if (refresh) {
                            requireView().srlContent.finishRefresh()
                        } else {
                            // Undoes the increment from the load-more listener, so the next
                            // load-more asks for the same page again. For example, a failed
                            // request for page 2 sets page back to 1, and the next pull raises it
                            // to 2.
                            page--
                            requireView().srlContent.finishLoadMore()
                        }
                    }
                }
    }

    private fun initView() {
        initOnClick()
        // Both rate icons start from the current global rate; onRateChange repeats this whenever
        // the rate changes.
        requireView().ivExpectedVolumeRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()))
        requireView().ivDisplayVolumeRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()))
        requireView().nestedScrollView.resetHeight(requireView().viewTop,requireView().srlContent)
        initConditionView()
        ViewUtils.setSMRLDefaultSetting(requireView().srlContent)
        // Pull-to-refresh keeps the current sort and tab but starts again from page 0 and replaces
        // the list.
        requireView().srlContent.setOnRefreshListener {
            isRefresh = true
            page = 0
            getQuotesExchangeAll()
        }
        // Load-more asks for the next page and appends it; onError lowers page again if the
        // request fails.
        requireView().srlContent.setOnLoadMoreListener {
            isRefresh = false
            page++
            getQuotesExchangeAll()
        }

        requireView().rvContent.layoutManager = LinearLayoutManager(context)
        requireView().rvContent.adapter = QuotesExchangeAllAdapter(requireContext())
        (requireView().rvContent.adapter as QuotesExchangeAllAdapter).onItemOnClickListener = object : OnRecycleItemClickListener {
            override fun onClick(position: Int) {
                (requireView().rvContent.adapter as QuotesExchangeAllAdapter).dataList.let {
                    if (Utils.listCanGetPosition(it, position)) {
                        UIHelper.showExchangegActivity(context, it[position].name, "", it[position]._id)
                    }
                }
            }
        }
    }

    private fun initOnClick() {
        requireView().ivHint.setOnClickListener(this)
        requireView().tvExpectedVolume.setOnClickListener(this)
        requireView().tvExpectedVolumeLeft.setOnClickListener(this)
        requireView().ivExpectedVolumeRate.setOnClickListener(this)
        requireView().tvExpectedVolumeRight.setOnClickListener(this)
        requireView().ivSortExpectedVolume.setOnClickListener(this)
        requireView().tvDisplayVolume.setOnClickListener(this)
        requireView().tvDisplayVolumeLeft.setOnClickListener(this)
        requireView().ivDisplayVolumeRate.setOnClickListener(this)
        requireView().tvDisplayVolumeRight.setOnClickListener(this)
        requireView().ivSortDisplayVolume.setOnClickListener(this)
    }

    /**
     * All five views in each sort header share one branch, so tapping any part of a header has the
     * same effect.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {
                //点击预计24小时量提示
                R.id.ivHint -> {
                    HelpHintDialogView(
                        requireContext(),
                        resources.getString(R.string.Estimated_turnover_24),
                        HelpHintDialogView.Estimated_turnover_24_Hint_Content
                    ).show()
                }
                //按expected_volume排序
                R.id.tvExpectedVolume, R.id.tvExpectedVolumeLeft, R.id.ivExpectedVolumeRate, R.id.tvExpectedVolumeRight, R.id.ivSortExpectedVolume -> {
                    // Both sort icons are reset to the neutral icon first, so that only the active
                    // column shows an arrow.
                    requireView().ivSortExpectedVolume.setImageResource(AttrUtils.getResourceId(context,R.attr.SortIconCommon))
                    requireView().ivSortDisplayVolume.setImageResource(AttrUtils.getResourceId(context,R.attr.SortIconCommon))
                    // Only a column already sorted descending (code 2) switches to ascending.
                    // Codes 1, 3 and 4 all lead to descending, so moving over from the
                    // display_volume sort always starts with the highest expected_volume first.
                    if(sortCode==2){
                        sortType = "expected_volume"
                        orderBy = "1"
                        sortCode=1
                        requireView().ivSortExpectedVolume.setImageResource(AttrUtils.getResourceId(context,R.attr.SortIconUp))
                    }else{
                        sortType = "expected_volume"
                        orderBy = "-1"
                        sortCode=2
                        requireView().ivSortExpectedVolume.setImageResource(AttrUtils.getResourceId(context,R.attr.SortIconDown))
                    }
                    // Any change of sort reloads from page 0 and replaces the list.
                    isRefresh = true
                    page = 0
                    getQuotesExchangeAll()
                }
                //按display_volume排序
                R.id.tvDisplayVolume, R.id.tvDisplayVolumeLeft, R.id.ivDisplayVolumeRate, R.id.tvDisplayVolumeRight, R.id.ivSortDisplayVolume -> {
                    requireView().ivSortExpectedVolume.setImageResource(AttrUtils.getResourceId(context,R.attr.SortIconCommon))
                    requireView().ivSortDisplayVolume.setImageResource(AttrUtils.getResourceId(context,R.attr.SortIconCommon))
                    // Same toggle for display_volume: code 4 becomes 3 (ascending), and every
                    // other code becomes 4 (descending).
                    if(sortCode==4){
                        sortType = "display_volume"
                        orderBy = "1"
                        sortCode=3
                        requireView().ivSortDisplayVolume.setImageResource(AttrUtils.getResourceId(context,R.attr.SortIconUp))

                    }else{
                        sortType = "display_volume"
                        orderBy = "-1"
                        sortCode=4
                        requireView().ivSortDisplayVolume.setImageResource(AttrUtils.getResourceId(context,R.attr.SortIconDown))
                    }
                    isRefresh = true
                    page = 0
                    getQuotesExchangeAll()
                }
            }
        }
    }

    /**
     * Builds the horizontal tab row of eight filter conditions. Each tab's columnId is sent as the
     * request filter, and its icon is given as an android.resource URI built from the package name
     * and the drawable id.
     */
    private fun initConditionView() {
        val layoutManager = LinearLayoutManager(context).apply {
            this.orientation = LinearLayoutManager.HORIZONTAL
        }
        requireView().rvTab.layoutManager = layoutManager
                requireView().rvTab.adapter = TabConditionAdapter(requireContext()).apply {
            dataList.addAll(
                ArrayList<QuotationColumnData>().apply {
                    this.add(QuotationColumnData().apply {
                        this.columnName = "全部"
                        this.columnId = "all"
                        this.img =
                                Uri.parse("android.resource://${context.packageName}/${R.drawable.ic_app_quotation_condition_1718_light}").toString()
                    })
                    this.add(QuotationColumnData().apply {
                        this.columnName = "现货"
                        this.columnId = "isSpot"
                        this.img =
                                Uri.parse("android.resource://${context.packageName}/${R.drawable.ic_app_quotation_condition_1725_light}").toString()
                    })
                    this.add(QuotationColumnData().apply {
                        this.columnName = "期货"
                        this.columnId = "isFutures"
                        this.img =
                                Uri.parse("android.resource://${context.packageName}/${R.drawable.ic_app_quotation_condition_1722_light}").toString()
                    })
                    this.add(QuotationColumnData().apply {
                        this.columnName = "OTC"
                        this.columnId = "isC2C"
                        this.img =
                                Uri.parse("android.resource://${context.packageName}/${R.drawable.ic_app_quotation_condition_1719_light}").toString()
                    })
                    this.add(QuotationColumnData().apply {
                        this.columnName = "去中心化"
                        this.columnId = "isDecentralized"
                        this.img =
                                Uri.parse("android.resource://${context.packageName}/${R.drawable.ic_app_quotation_condition_1720_light}").toString()
                    })
                    this.add(QuotationColumnData().apply {
                        this.columnName = "法币"
                        this.columnId = "isFiat"
                        this.img =
                                Uri.parse("android.resource://${context.packageName}/${R.drawable.ic_app_quotation_condition_1721_light}").toString()
                    })
                    this.add(QuotationColumnData().apply {
                        this.columnName = "杠杆"
                        this.columnId = "isLeverage"
                        this.img =
                                Uri.parse("android.resource://${context.packageName}/${R.drawable.ic_app_quotation_condition_1723_light}").toString()
                    })
                    this.add(QuotationColumnData().apply {
                        this.columnName = "挖矿"
                        this.columnId = "mineable"
                        this.img =
                                Uri.parse("android.resource://${context.packageName}/${R.drawable.ic_app_quotation_condition_1724_light}").toString()
                    })
                }
            )
            // Tapping a tab scrolls it into view, marks it selected and reloads page 0.
            // getQuotesExchangeAll reads the selected index, so selectPosition must run before the
            // request.
            this.onItemClickListener = object : OnRecycleItemClickListener {
                override fun onClick(position: Int) {
                    requireView().rvTab.scrollToPosition(position)
                    (requireView().rvTab.adapter as TabConditionAdapter).selectPosition(position)
                    isRefresh = true
                    page = 0
                    getQuotesExchangeAll()
                }
            }
        }
    }

    /**
     * Builds a new listener, then sends the selected tab's columnId as the filter. The "all" tab
     * sends "" instead. For example, with the tab isSpot selected and the default state, the call
     * gets "isSpot", 0, 20, "expected_volume" and "-1". The tab adapter must already exist, which
     * is why this is only called after initView.
     */
    fun getQuotesExchangeAll() {
        initOnNext()
        HttpMethodsBlockCC.getInstance().getQuotesExchangeAll(
            BlockccSubscriber(getQuotesExchangeAllOnNext),
            // "all" tab means no filter
            if ((requireView().rvTab.adapter as TabConditionAdapter).dataList[(requireView().rvTab.adapter as TabConditionAdapter).selectIndex].columnId == "all") "" else (requireView().rvTab.adapter as TabConditionAdapter).dataList[(requireView().rvTab.adapter as TabConditionAdapter).selectIndex].columnId,
            page,
            size,
            sortType,
            orderBy
        )
    }

    // Called on the main thread when the global rate changes
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRateChange(messageEvent: GlobalRateMessageEvent) {
        // Updates both header rate icons and rebinds every row of the list, so the rows are drawn
        // again after the rate has changed.
        requireView().ivExpectedVolumeRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()))
        requireView().ivDisplayVolumeRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()))
        requireView().rvContent.adapter.notifyDataSetChanged()
    }

    /**
     * Scrolls to the top and asks srlContent to start a refresh. The refresh listener set in
     * initView resets page and reloads the list.
     */
    override fun refresh() {
        requireView().rvContent.scrollToPosition(0)
        requireView().srlContent.autoRefresh()
    }
}
