/*
 * Shows a paged list of notices for one source, whose id and title come from the launching intent.
 * The refresh gesture reloads page 0 and the load-more gesture asks for the next page. Both send a
 * request through getNoticeList, and its reply arrives in the listener built by initOnNext. The
 * page and isRefresh fields tie a gesture to its reply. onCreate must run analyseIntent,
 * initOnNext and initView before the first getNoticeList, because the request needs source and the
 * lateinit listener, and the reply needs the adapter.
 */
package cc.block.one.activity.youxun

import android.content.Context
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.view.View

import cc.block.one.R
import cc.block.one.activity.BaseActivity
import cc.block.one.adapter.youxun.AnnouncementSubscribeAdapter
import cc.block.one.data.AnnouncementExchangeDetailData
import cc.block.one.entity.NoticeList
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.ViewUtils

import com.gyf.immersionbar.ImmersionBar
import kotlinx.android.synthetic.main.app_activity_announcementexchangedetail.*

class AnnouncementExchangeDetailActivity : BaseActivity(), View.OnClickListener {
    // Set only in initOnNext; reading it before that call throws, because it is lateinit.
    private lateinit var getDAppNewestListOnNext: SubscriberOnNextListener<*>
    // Zero-based page number sent with each request; a failed load-more steps it back.
    var page = 0
    var title = ""
    var source = ""
    var PAGE_SIZE = 20
    // Read when a reply arrives, so it reflects the most recent gesture: true replaces the list,
    // false appends to it.
    var isRefresh = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_announcementexchangedetail)
        ImmersionBar.setTitleBarMarginTop(this, rlTop)
        analyseIntent()
        initOnNext()
        initView()
        getNoticeList()
    }

    private fun initOnNext() {
        getDAppNewestListOnNext = object : SubscriberOnNextListener<HttpResponse<AnnouncementExchangeDetailData>>() {
            override fun onNext(appNewestListHttpResponse: HttpResponse<AnnouncementExchangeDetailData>) {
                if (appNewestListHttpResponse.code == 0) {
                    val listResult = ArrayList<NoticeList.ListBean>()
                    // If data or its list is null, the loop sees an empty list, so a refresh then
                    // clears the adapter.
                    for (bean in appNewestListHttpResponse.data?.list ?: emptyList()) {
                        val listBean = NoticeList.ListBean()
                        listBean._id = bean._id
                        // Each server item is copied into the adapter's own item type, with
                        // datetime turned into a string.
                        listBean.timestamp = bean.datetime.toString()
                        listBean.display_name = bean.display_name
                        listBean.from = bean.from
                        listBean.imageUrl = bean.exchange_img
                        listBean.home_url = bean.home_url
                        listBean.content = bean.title
                        listResult.add(listBean)
                    }
                    if (isRefresh) {
                        (recyclerView.adapter as AnnouncementSubscribeAdapter).newsDataList.clear()
                        (recyclerView.adapter as AnnouncementSubscribeAdapter).newsDataList.addAll(listResult)
                        recyclerView.adapter.notifyDataSetChanged()
                        smartRefreshLayout.finishRefresh()
                    } else {
                        (recyclerView.adapter as AnnouncementSubscribeAdapter).newsDataList.addAll(listResult)
                        // The inserted range starts at the new size minus the added count, for
                        // example 40 - 20 = 20 after appending 20 items to 20.
                        recyclerView.adapter.notifyItemRangeInserted((recyclerView.adapter as AnnouncementSubscribeAdapter).newsDataList.size - listResult.size, listResult.size)
                        smartRefreshLayout.finishLoadMore()
                    }
                } else if (!isRefresh) {
                    // Undoes the increment from the load-more gesture, so the next attempt asks
                    // for the same page again; a refresh resets page to 0 anyway.
                    page--
                }
            }

            override fun onError(t: Throwable) {
                if (!isRefresh) page--
            }


        }
    }

    private fun analyseIntent() {
        source = intent.getStringExtra("source")
        title = intent.getStringExtra("title")
    }

    private fun initView() {
        initViewOnClick()
        tvTitle.text = title
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout)
        smartRefreshLayout.setOnRefreshListener {
            isRefresh = true
            page = 0
            getNoticeList()
            // Sets the indicator to close after 4000 ms, so it stops even without a reply; a
            // successful reply closes it sooner.
            smartRefreshLayout.finishRefresh(4000)
        }
        smartRefreshLayout.setOnLoadMoreListener {
            isRefresh = false
            page++
            getNoticeList()
            smartRefreshLayout.finishLoadMore(4000)
        }

        val mContext: Context = this
        recyclerView.layoutManager = LinearLayoutManager(mContext)
        recyclerView.adapter = AnnouncementSubscribeAdapter(mContext)
    }

    private fun initViewOnClick() {
        ivBack.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        v ?: return

        when (v.id) {
            R.id.ivBack -> {
                finish()
            }
        }
    }

    fun getNoticeList() {
        val subscriber = BlockccSubscriber(getDAppNewestListOnNext)
        // Page and size are sent as strings, for example page "1" and size "20" for the second
        // page.
        HttpMethodsBlockCC.getInstance().getNoticeListWithSourceId(subscriber, source, page.toString(), PAGE_SIZE.toString())
    }
}
