/*
 * Shows a paged, pull-to-refresh list of live broadcasts requested with status "IDLE". onCreate
 * builds the response listener first, then the views and adapter, then requests page 0. The swipe
 * handlers set the shared fields page and isRefresh before each request, and the listener reads
 * isRefresh when the response arrives to choose between replacing and appending the adapter's
 * dataList. When the adapter implements ScheduledInterface, its start and cancle calls follow
 * onResume and onPause.
 */
package cc.block.one.activity.livebroadcast

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager

import cc.block.one.R
import cc.block.one.activity.BaseActivity
import cc.block.one.adapter.livebroadcast.LiveBroadcastAdapter
import cc.block.one.blockcc_interface.ScheduledInterface
import cc.block.one.data.LiveBroadcastData
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.LogUtils
import cc.block.one.tool.ViewUtils

import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.app_activity_homepage_simplesmartrefreshlayout.*

class LiveBroadcastIdleActivity:BaseActivity() {
    // Built in initOnNext, which onCreate runs before the first request; getLiveBroadcast wraps
    // whatever is here, so requesting earlier would pass null.
    private var getIDLELiveBroadcastOnNextListener: SubscriberOnNextListener<HttpResponse<LiveBroadcastData>>? = null

    // Zero-based page index, sent as a string: refresh resets it to 0, load-more adds 1, and a
    // failed load-more subtracts it back.
    var page:Int = 0
    val size = "20"
    // True replaces the list and false appends to it; set just before each request and read when
    // its response arrives.
    var isRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_homepage_simplesmartrefreshlayout)
        ImmersionBar.setTitleBarMarginTop(this, findViewById(R.id.viewTop))

        initOnNext()
        initView()
        getLiveBroadcast()
    }

    override fun onResume() {
        super.onResume()
        if(recyclerView.adapter is ScheduledInterface){
            (recyclerView.adapter as ScheduledInterface).start()
        }
    }
    override fun onPause() {
        super.onPause()
        if(recyclerView.adapter is ScheduledInterface){
            (recyclerView.adapter as ScheduledInterface).cancle()
        }
    }


    private fun initOnNext(){
        getIDLELiveBroadcastOnNextListener = object : SubscriberOnNextListener<HttpResponse<LiveBroadcastData>>() {
            override fun onNext(t: HttpResponse<LiveBroadcastData>?) {
                if (t?.data?.list != null) {
                    val list = t.data!!.list!!
                    // Refresh path: replaces the whole list, so one full notifyDataSetChanged is
                    // used.
                    if (isRefresh) {
                        (recyclerView.adapter as LiveBroadcastAdapter).dataList.clear()
                        (recyclerView.adapter as LiveBroadcastAdapter).dataList.addAll(list)
                        recyclerView.adapter.notifyDataSetChanged()
                        smartRefreshLayout.finishRefresh()
                    } else {
                        (recyclerView.adapter as LiveBroadcastAdapter).dataList.addAll(list)
                        // itemCount already includes the new rows, so the start is the old size:
                        // with 20 old and 20 new rows, itemCount 40 gives
                        // notifyItemRangeInserted(20, 20).
                        recyclerView.adapter.notifyItemRangeInserted(recyclerView.adapter.itemCount - list.size, list.size)
                        smartRefreshLayout.finishLoadMore()
                    }
                }
                // Runs even when the list is missing, so neither indicator is left spinning after
                // an empty response.
                smartRefreshLayout.finishRefresh()
                smartRefreshLayout.finishLoadMore()
            }

            override fun onError(t: Throwable?) {
                LogUtils.e("LiveBroadcastFragment:getLiveBroadcastOnNextListener" + t)
                // Rolls the page back so the next load-more asks for it again: if page 2 fails,
                // page returns to 1 and the next swipe requests 2. A failed refresh leaves page at
                // 0.
                if (!isRefresh) {
                    page -= 1
                }
            }
        }
    }


    private fun initView(){
        tv_title.text = "直播预告"
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout)

        smartRefreshLayout.setOnRefreshListener {
            // Closes the indicator after 2000 ms even if no response arrives; onNext may close it
            // sooner.
            smartRefreshLayout.finishRefresh(2000);
            isRefresh = true
            page = 0
            getLiveBroadcast()
        }

        smartRefreshLayout.setOnLoadMoreListener {
            smartRefreshLayout.finishLoadMore(2000)
            isRefresh = false
            page+=1
            getLiveBroadcast()
        }
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = LiveBroadcastAdapter(this, 1)
        iv_back.setOnClickListener {
            finish()
        }
    }




    // Each call makes a new subscriber around the one shared listener, sending the current page
    // and size.
    private fun getLiveBroadcast(status: String = "IDLE"){
        val subscriber = BlockccSubscriber<HttpResponse<LiveBroadcastData>>(getIDLELiveBroadcastOnNextListener)
        HttpMethodsBlockCC.getInstance().getLiveBroadcast(subscriber,page.toString(), size,status)
    }
}
