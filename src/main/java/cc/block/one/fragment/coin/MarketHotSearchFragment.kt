/*
 * Shows the hot-search coin list with pull-to-refresh and opens a coin's detail screen on tap.
 * onViewCreated must run initView before initOnNext and getInternetData: the response listener
 * casts rvCoin's adapter, and the lateinit listener has to be set before the first request wraps
 * it. Each successful response replaces the adapter's list and ends the refresh animation, while
 * errors only end the animation. A global rate event redraws the rate icon and rebinds rows, and
 * refresh scrolls to the top and starts the same pull-refresh fetch.
 */
package cc.block.one.fragment.coin

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.MainApplication
import cc.block.one.MessageEvent.GlobalRateMessageEvent
import cc.block.one.R
import cc.block.one.activity.market.NewsCoinActivity
import cc.block.one.adapter.market.MarketHotSearchAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.blockcc_interface.ViewRefreshInterface
import cc.block.one.data.MarketHotSearchData
import cc.block.one.data.MarketHotSearchDataResult
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.RateUtils
import cc.block.one.tool.Utils
import cc.block.one.tool.ViewUtils

import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import kotlinx.android.synthetic.main.app_fragment_markethotsearch.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MarketHotSearchFragment : Fragment(), ViewRefreshInterface {
    /**
     * Created once in initOnNext and reused by every request; reading it before then throws.
     */
    lateinit var getMarketHotSearchOnNext: SubscriberOnNextListener<*>

    override fun onCreateView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater?.inflate(R.layout.app_fragment_markethotsearch, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        initView()
        initOnNext()
        getInternetData()
    }

    private fun initOnNext() {
        getMarketHotSearchOnNext = object : SubscriberOnNextListener<HttpResponse<MarketHotSearchData>>() {
            override fun onNext(marketHotSearchData: HttpResponse<MarketHotSearchData>?) {
                // Responses can arrive after onDestroyView; with no view the synthetic view
                // references cannot be used, so the result is dropped.
                if (this@MarketHotSearchFragment.view == null) return
                if (marketHotSearchData != null) {
                    if (marketHotSearchData.data != null) {
                        // The list is replaced only when the response, its data and its result are
                        // all non-null; otherwise the old rows stay.
                        if (marketHotSearchData.data.result != null) {
                            (rvCoin.adapter as MarketHotSearchAdapter).dataList.clear()
                            (rvCoin.adapter as MarketHotSearchAdapter).dataList.addAll(marketHotSearchData.data.result)
                            rvCoin.adapter.notifyDataSetChanged()
                        }
                    }
                }
                // Reached for empty responses too, so the refresh spinner stops in every case that
                // has a view.
                smartRefreshLayout.finishRefresh()
            }

            override fun onError(e: Throwable?) {
                if (this@MarketHotSearchFragment.view == null) return
                smartRefreshLayout.finishRefresh()
            }

        }
    }

    private fun getInternetData() {
        // A new subscriber is built for each request, each wrapping the same shared listener.
        val marketHotSearchSubscriber = BlockccSubscriber(getMarketHotSearchOnNext)
        HttpMethodsBlockCC.getInstance().getMarketHotSearch(marketHotSearchSubscriber)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        EventBus.getDefault().unregister(this)
    }

    private fun initView() {
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()))
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout)
        // There is no load-more footer; every fetch reloads the whole list.
        smartRefreshLayout.setEnableLoadMore(false)
        smartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(it: RefreshLayout) {
                getInternetData()
            }
        })
        rvCoin.layoutManager = LinearLayoutManager(context)
        val marketHotSearchAdapter = MarketHotSearchAdapter(context)
        marketHotSearchAdapter.onClickListener = object : OnRecycleItemClickListener {
            override fun onClick(position: Int) {
                // position indexes the adapter's dataList, the same list that onNext replaces.
                val data: MarketHotSearchDataResult = (rvCoin.adapter as MarketHotSearchAdapter).dataList.get(position)
                // Both id and symbol must pass Utils.isNull, or the tap does nothing.
                if (!Utils.isNull(data.id) && !Utils.isNull(data.symbol)) {
                    val intent = Intent()
                    intent.putExtra("id", data.id)
                    intent.putExtra("symbol", data.symbol)
                    intent.setClass(context, NewsCoinActivity::class.java)
                    startActivity(intent)
                }
            }
        }
        rvCoin.adapter = marketHotSearchAdapter
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRateChange(messageEvent: GlobalRateMessageEvent) {
        ivRate.setImageResource(RateUtils.greyRate(MainApplication.getGlobalRate()))
        // Rebinds every row after the rate change so the visible rows redraw.
        rvCoin.adapter.notifyDataSetChanged()
    }

    override fun refresh() {
        rvCoin.scrollToPosition(0)
        // autoRefresh fires the OnRefreshListener set in initView, so this refetches through
        // getInternetData.
        smartRefreshLayout.autoRefresh()
    }


}
