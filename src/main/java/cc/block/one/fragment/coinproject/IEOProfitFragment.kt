/*
 * Shows the IEO group's quotation columns as a horizontal tab strip (rvTab) paired with a
 * ViewPager of IEOProfitExchangeFragment pages. When the view is created it fetches the column
 * list from the network. The list is converted on a computation thread into login or local rows,
 * depending on UserLoginData's login flag, and stored through the matching DAO; setColumn then
 * builds tabs and pages from it. ieoList is the shared state: setColumn reads it, or reloads it
 * from the DAO when it is empty, and rebuilds the tab data, fragmentList and pager adapter from
 * it. The settings button opens ItemSelectActivity, and its result rewrites the stored columns,
 * rebuilds the pages and restores a selected page.
 */
package cc.block.one.fragment.coinproject

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cc.block.one.Dao.LocalQuotationColumnDao
import cc.block.one.Dao.LoginQuotationColumnDao
import cc.block.one.MessageEvent.QuotationColumnMessageEvent
import cc.block.one.R
import cc.block.one.activity.ItemSelectActivity
import cc.block.one.adapter.NewsAdapter
import cc.block.one.adapter.TabConditionAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.blockcc_interface.ViewRefreshInterface
import cc.block.one.data.LocalQuotationColumnData
import cc.block.one.data.LoginQuotationColumnData
import cc.block.one.data.OnlineQuotationColumnData
import cc.block.one.data.QuotationColumnData
import cc.block.one.data.UserLoginData
import cc.block.one.fragment.BaseFragment
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.ThreadPoolExecutorUtils
import cc.block.one.tool.Utils

import kotlinx.android.synthetic.main.app_fragment_ieoprofit.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class IEOProfitFragment : BaseFragment(), View.OnClickListener {


    /**
     * Built in initOnNext and read by getOnlineQuotationColumn, so initOnNext has to run first or
     * the lateinit read throws.
     */
    internal lateinit var getOnlineQuotationColumnOnNext: SubscriberOnNextListener<*>
    /**
     * Pager position when settings were opened; onActivityResult uses it only if neither the added
     * column nor the previous column id is found.
     */
    var indexBeforeSetting = 0
    /**
     * Set once setColumn has built tabs. Afterwards, online responses on the login path only
     * rebuild through updateDataIfDifferent, and on the local path they don't rebuild at all.
     * updateColumn clears it to force a full rebuild.
     */
    internal var isSetColumn = false
    /**
     * Group key passed to every DAO query, to ItemSelectActivity and to saveQuotationColumn.
     */
    internal var group = "ieo"
    /**
     * Displayed columns in tab order; an empty list makes setColumn reload them from the DAO.
     */
    var ieoList: List<QuotationColumnData> = ArrayList()
    var fragmentList: MutableList<Fragment> = mutableListOf()
    var titleList: MutableList<String> = ArrayList()
    /**
     * columnId of the page open when settings were opened, or "" when that index has no column.
     */
    var columnIdBeforeSetting = ""

    override fun onCreateView(
            inflater: LayoutInflater?,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater!!.inflate(R.layout.app_fragment_ieoprofit, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView must also precede any response, because setColumn casts rvTab.adapter to
        // TabConditionAdapter.
        initOnNext()
        initView()
        getOnlineQuotationColumn()
    }

    private fun initOnNext() {
        getOnlineQuotationColumnOnNext = object : SubscriberOnNextListener<HttpResponse<OnlineQuotationColumnData>>() {
            override fun onNext(response: HttpResponse<OnlineQuotationColumnData>) {
                // The login flag picks both the row type and the DAO; the !! throws if the flag is
                // null.
                val isLogin = UserLoginData.getInstance().isLogin!!
                when (isLogin) {
                    true -> {
                        // The group's stored rows are cleared on the main thread once the
                        // conversion yields columns; the new rows are then written back by updateData.
                        Observable.create(Observable.OnSubscribe<List<LoginQuotationColumnData>> { subscriber ->
                            val list = ArrayList<LoginQuotationColumnData>()
                            // Entries are converted in their response order; a null ieo list
                            // produces an empty emitted list.
                            if (!Utils.isNull(response.data.ieo)) {
                                for (beanOnline in response.data.ieo) {
                                    val bean = beanOnline.toLoginQuotationColumnData()
                                    list.add(bean)
                                }
                            }
                            subscriber.onNext(list)
                        })
                                .subscribeOn(Schedulers.computation())       //执行在新线程中
                                .observeOn(AndroidSchedulers.mainThread())  //执行在主线程中
                                .subscribe({
                                    if (Utils.isNull(it)) {
                                        return@subscribe
                                    }
                                    LoginQuotationColumnDao.getInstance().deleteAll(group)
                                    LoginQuotationColumnDao.getInstance().updateData(it)
                                    // Storage is updated first in every case; the tabs are rebuilt
                                    // only when the first row belongs to this fragment's group.
                                    if (it[0].group == group) {
                                        // On the first response ieoList is emptied so setColumn
                                        // reloads the displayed columns from the DAO. Later
                                        // responses go through the id comparison instead.
                                        if (!isSetColumn) {
                                            ieoList = ArrayList()
                                            setColumn()
                                        } else {
                                            updateDataIfDifferent()
                                        }
                                    }
                                })
                    }
                    false -> {
                        Observable.create(Observable.OnSubscribe<List<LocalQuotationColumnData>> { subscriber ->
                            val list = ArrayList<LocalQuotationColumnData>()
                            if (!Utils.isNull(response.data.ieo)) {
                                for (beanOnline in response.data.ieo) {
                                    val bean = beanOnline.toLocalQuotationColumnData()
                                    list.add(bean)
                                }
                            }
                            subscriber.onNext(list)
                        })
                                .subscribeOn(Schedulers.computation())       //执行在新线程中
                                .observeOn(AndroidSchedulers.mainThread())  //执行在主线程中
                                .subscribe({
                                    if (Utils.isNull(it)) {
                                        return@subscribe
                                    }
                                    // The first row's group is passed as the group to update; this
                                    // path has no group check and no comparison step.
                                    LocalQuotationColumnDao.getInstance().onlineUpdateLocal(it, it[0].group)
                                    if (!isSetColumn) {
                                        ieoList = ArrayList()
                                        setColumn()
                                    }
                                })
                    }
                }


            }

            override fun onError(t: Throwable) {

            }
        }
    }

    private fun initView() {
        stickHeadScrollView.resetHeight(viewPager)
        initOnClick()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        rvTab.layoutManager = layoutManager
        val adapter = TabConditionAdapter(context!!)
        adapter.onItemClickListener = object : OnRecycleItemClickListener {
            override fun onClick(position: Int) {
                val count = viewPager.getAdapter()!!.getCount()
                // Positions outside the pager's page count are ignored. Tapping the tab that is
                // already selected skips setCurrentItem but still refreshes that page.
                if (position in 0 until count) {
                    if (viewPager.getCurrentItem() != position) {
                        viewPager.setCurrentItem(position)
                    }
                    (fragmentList[position] as ViewRefreshInterface).refresh()
                }
            }
        }
        rvTab.adapter = adapter
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {

                // Keeps the strip in step with swipes by scrolling the chosen tab into view and
                // marking it selected.
                rvTab.scrollToPosition(position)
                (rvTab.adapter as TabConditionAdapter).selectPosition(position)
            }
        })
    }


    private fun initOnClick() {
        ivSetting.setOnClickListener(this)
        tvSetting.setOnClickListener(this)
    }

    override fun onClick(v: View?) {

        when (v?.id) {
            //分类设置
            R.id.ivSetting, R.id.tvSetting -> {
                // Example: with ieoList [a, b, c] and page 2 open, this stores index 2 and id "c";
                // for a position with no column, getOrNull yields null and "" is stored.
                var index = viewPager.getCurrentItem()
                indexBeforeSetting = index
                columnIdBeforeSetting = ieoList.getOrNull(indexBeforeSetting)?.columnId ?: ""


                val intent = Intent(
                        context,
                        ItemSelectActivity::class.java
                )
                // Both lists come from the DAO that matches the current login state, split by
                // their display flag.
                val selectedColumnsList = ArrayList<QuotationColumnData>()
                val unSelectedColumnsList = ArrayList<QuotationColumnData>()
                val isLogin = UserLoginData.getInstance().isLogin
                if (isLogin) {
                    selectedColumnsList.addAll(
                            LoginQuotationColumnDao.getInstance()
                                    .getColumnByDisplay(group, true)
                    )
                    unSelectedColumnsList.addAll(
                            LoginQuotationColumnDao.getInstance()
                                    .getColumnByDisplay(group, false)
                    )
                } else {
                    selectedColumnsList.addAll(
                            LocalQuotationColumnDao.getInstance().getColumnByDisplay(group, true)
                    )
                    unSelectedColumnsList.addAll(
                            LocalQuotationColumnDao.getInstance().getColumnByDisplay(group, false)
                    )

                }

                intent.putParcelableArrayListExtra("selectedColumnsList", selectedColumnsList)
                intent.putParcelableArrayListExtra("unSelectedColumnsList", unSelectedColumnsList)
                intent.putExtra("group", group)
                intent.putExtra("canAdd", false)
                // Request code 1 is the one onActivityResult handles.
                startActivityForResult(intent, 1)
            }

        }
    }

    fun setColumn() {
        // The synthetic lookup gives null when the fragment has no view, so a late response does
        // nothing.
        if (rvTab == null) return
        // If the DAO reload is also empty, isSetColumn stays false and the next response tries
        // again.
        if (Utils.isNull(ieoList)) {
            val isLogin = UserLoginData.getInstance().isLogin!!
            if (isLogin) {
                ieoList = LoginQuotationColumnDao.getInstance().getColumnByDisplay(group, true)
            } else {
                ieoList = LocalQuotationColumnDao.getInstance().getColumnByDisplay(group, true)
            }

        }
        if (Utils.isNull(ieoList)) {
            return
        }
        isSetColumn = true
        (rvTab.adapter as TabConditionAdapter).dataList.clear()
        (rvTab.adapter as TabConditionAdapter).dataList.addAll(ieoList)
        rvTab.adapter.notifyDataSetChanged()
        fragmentList = ArrayList()
        titleList = ArrayList()
        // Example: columns [all, X, one without a name] produce three tabs but two pages.
        // "|ieo:all" gets an empty exchange, X gets "X", and the unnamed column gets no page.
        for (bean in ieoList) {
            val mFragment = IEOProfitExchangeFragment()
            val b = Bundle()

            if (bean.columnId == "|ieo:all") {
                b.putString("exchange", "")
                mFragment.setArguments(b)
                fragmentList.add(mFragment)
                titleList.add("")
            } else {
                if (!Utils.isNull(bean.name)) {
                    b.putString("exchange", bean.name)
                    mFragment.setArguments(b)
                    fragmentList.add(mFragment)
                    titleList.add("")
                }
            }


        }
        // A new adapter replaces every page, and the selection returns to the first tab.
        val adapter = NewsAdapter(childFragmentManager, fragmentList, titleList)

        viewPager.setAdapter(adapter)
        rvTab.scrollToPosition(0)
        (rvTab.adapter as TabConditionAdapter).selectPosition(0)

    }


    /**
     * Rebuilds only when the stored displayed list differs in size or in columnId at any index.
     * Example: stored [b, a] against shown [a, b] differs at index 0, so the tabs are rebuilt.
     */
    fun updateDataIfDifferent() {
        val isLogin = UserLoginData.getInstance()?.isLogin ?: false
        if (isLogin) {
            val boArr = LoginQuotationColumnDao.getInstance().getColumnByDisplay(group, true)
            if (boArr.size != ieoList.size || checkDifferentById(boArr, ieoList)) {
                ieoList = boArr
                setColumn()
            }
        } else {
            val boArr = LocalQuotationColumnDao.getInstance().getColumnByDisplay(group, true)
            if (boArr.size != ieoList.size || checkDifferentById(boArr, ieoList)) {
                ieoList = boArr
                setColumn()
            }
        }

    }

    /**
     * Callers check the sizes first, and the short-circuit || skips this call when they differ, so
     * b[i] stays in range.
     */
    private fun checkDifferentById(a: List<QuotationColumnData>, b: List<QuotationColumnData>): Boolean {
        for (i in 0 until a.size) {
            if (a[i].columnId != b[i].columnId) {
                return true
            }
        }
        return false
    }


    /**
     * The response reaches getOnlineQuotationColumnOnNext, which stores it and rebuilds the tabs.
     */
    private fun getOnlineQuotationColumn() {
        val subscriber = BlockccSubscriber(getOnlineQuotationColumnOnNext)
        HttpMethodsBlockCC.getInstance().getOnlineQuotationColumn(subscriber)
    }


    /**
     * Runs on the main thread, and clearing the flag makes the next response rebuild from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateColumn(event: QuotationColumnMessageEvent) {
        isSetColumn = false
        getOnlineQuotationColumn()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        super.onActivityResult(requestCode, resultCode, data)
        // A result is used only when it carries data, with request code 1 and result code 1.
        if (data == null) return
        when (requestCode) {
            1 -> {
                if (1 == resultCode) {

                    val selectedColumnsList = data.getParcelableArrayListExtra<QuotationColumnData>("selectedColumnsList")!!
                    val unSelectedColumnsList = data.getParcelableArrayListExtra<QuotationColumnData>("unSelectedColumnsList")!!

                    if (UserLoginData.getInstance().isLogin!!) {
                        val localList = ArrayList<LoginQuotationColumnData>()
                        // Indexes restart at 0 for each list, so the display flag together with
                        // the index gives the order inside each list. Example: selected [a, b] and
                        // unselected [c] give a:0, b:1, c:0.
                        var n = 0
                        for (bean in selectedColumnsList) {
                            bean.display = true
                            bean.index = n
                            localList.add(bean.loginQuotationColumnData)
                            n++

                        }
                        var i = 0
                        for (bean in unSelectedColumnsList) {
                            bean.display = false
                            bean.index = i
                            localList.add(bean.loginQuotationColumnData)
                            i++

                        }
                        // initData rewrites the group's rows, and ieoList is reread so setColumn
                        // shows the new order. Only the logged-in path uploads the result.
                        LoginQuotationColumnDao.getInstance().initData(localList, group)
                        ieoList = LoginQuotationColumnDao.getInstance().getColumnByDisplay(group, true)
                        setColumn()
                        saveQuotationColumn()
                    } else {
                        val localList = ArrayList<LocalQuotationColumnData>()
                        var n = 0
                        for (bean in selectedColumnsList) {
                            bean.display = true
                            bean.index = n
                            localList.add(bean.localQuotationColumnData)
                            n++

                        }
                        var i = 0
                        for (bean in unSelectedColumnsList) {
                            bean.display = false
                            bean.index = i
                            localList.add(bean.localQuotationColumnData)
                            i++
                        }
                        LocalQuotationColumnDao.getInstance().initData(localList, group)
                        ieoList = LocalQuotationColumnDao.getInstance().getColumnByDisplay(group, true)
                        setColumn()
                    }


                    // The page is restored in this order: the column last added in the selector,
                    // then the column open before, then the old index.
                    val filterList = ieoList


                    val lastAddColumnId = data.getStringExtra("lastAddColumnId")
                    if (!Utils.isNull(lastAddColumnId)) {
                        for ((index, bean) in filterList.withIndex()) {
                            if (bean.columnId == lastAddColumnId) {
                                viewPager.setCurrentItem(index)
                                return
                            }
                        }
                    }
                    for ((index, bean) in filterList.withIndex()) {
                        if (bean.columnId == columnIdBeforeSetting) {
                            viewPager.setCurrentItem(index)
                            return

                        }
                    }
                    // An old index beyond the list size moves the pager to the last page.
                    if (indexBeforeSetting > filterList.size) {
                        viewPager.setCurrentItem(filterList.size - 1)
                    } else {
                        viewPager.setCurrentItem(indexBeforeSetting)
                    }
                }

            }
        }

    }

    fun saveQuotationColumn() {
        // Runs on a pool thread and reads ieoList when it executes, so it sends the list that
        // setColumn just built.
        ThreadPoolExecutorUtils.getInstance().getFixedThreadPool().execute {
            val subscriber = BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener())
            HttpMethodsBlockCC.getInstance().saveQuotationColumn(subscriber, ieoList, group)
        }
    }

}
