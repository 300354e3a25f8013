/*
 * Drives a search screen made of an input box, a hot-search and history panel, four result pages
 * in a ViewPager, and a right-side drawer of filter grids. Typed text goes through associateText,
 * while the IME search key or the search button goes through searchText. Both paths store the term
 * in MainApplication.globalSearchStr, refetch the drawer options for that text, hide the
 * hot/history panel and push the text to every page implementing SearchTextInterface; searchText
 * also records the term in history. The selected page is held in tabIndex and kept in step with
 * the ViewPager by tabSelect and onPageSelected. The drawer's three SearchConditionAdapter grids
 * are filled by getSearchTickerOptionOnNext, re-synced from the quotation fragment's rvCondition
 * in showDrawerLayout, and written back to it on tvConfirm.
 */
package cc.block.one.activity

import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.support.v4.widget.NestedScrollView
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import cc.block.one.Dao.SearchAllHistoryDao
import cc.block.one.MainApplication
import cc.block.one.R
import cc.block.one.adapter.NewsAdapter
import cc.block.one.adapter.search.SearchAllHistoryAdapter
import cc.block.one.adapter.search.SearchAllHotAdapter
import cc.block.one.adapter.search.SearchConditionAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.blockcc_interface.SearchTextInterface
import cc.block.one.blockcc_interface.ShowDrawerLayoutInterface
import cc.block.one.data.SearchAllHistoryData
import cc.block.one.data.SearchAllHotSearchData
import cc.block.one.data.SearchQuotationAdapterData
import cc.block.one.data.SearchTickerOptionData
import cc.block.one.fragment.search.SearchAllExchangeFragment
import cc.block.one.fragment.search.SearchAllProjectFragment
import cc.block.one.fragment.search.SearchInformationFragment
import cc.block.one.fragment.search.SearchQuotationFragment
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.KeyboardktUtils
import cc.block.one.tool.MobclickAgentUtils
import cc.block.one.tool.Utils

import com.gyf.immersionbar.ImmersionBar
import com.library.flowlayout.FlowLayoutManager
import com.library.flowlayout.NestedRecyclerView

/**
 * Its showDrawerLayout opens the right-hand filter drawer, and every view click registered in
 * initViewClick is routed into onClick.
 */
class SearchActivity : BaseActivity(), View.OnClickListener, ShowDrawerLayoutInterface {

    /**
     * These are lateinit because initOnNext assigns them, and onCreate runs initOnNext before any
     * request is made. Reading them before that throws UninitializedPropertyAccessException.
     */
    lateinit var getHotSearchOnNext: SubscriberOnNextListener<*>
    lateinit var getSearchTickerOptionOnNext: SubscriberOnNextListener<*>

    /**
     * Index of the selected page, 0 to 3, in the same order as fragmentList and titleList. It is
     * seeded from the intent and compared in tabSelect and onPageSelected so an already-selected
     * page is not processed again.
     */
    var tabIndex = 0

    /**
     * Parallel lists handed to NewsAdapter: page i shows fragmentList[i] titled titleList[i]. Both
     * are filled once in initView in the order quotes, exchange, project, information.
     */
    val fragmentList: MutableList<Fragment> = ArrayList()
    val titleList: MutableList<String> = ArrayList()

    /**
     * Kept as fields because onClick and showDrawerLayout reach into quotationFragment's view
     * directly; all four are assigned in initView.
     */
    lateinit var quotationFragment: SearchQuotationFragment
    lateinit var exchangeFragment: SearchAllExchangeFragment
    lateinit var projectFragment: SearchAllProjectFragment
    lateinit var informationFragment: SearchInformationFragment

    var str = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.app_activity_search)

        // initOnNext must run before the two fetches below, since they wrap the lateinit
        // listeners. analyseIntent must run before initView, because initView posts a tab
        // selection that reads tabIndex.
        initOnNext()
        analyseIntent()
        initView()
        // Requests drawer options with an empty text so the grids have content before anything is
        // typed.
        getSearchTickerOption()
        getHotSearch()
    }

    private fun analyseIntent() {
        // Falls back to page 0 when the caller passed no tabIndex extra.
        tabIndex = intent.getIntExtra("tabIndex", 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the search term shared through MainApplication, which associateText and
        // searchText set.
        MainApplication.globalSearchStr = ""
    }

    private fun initOnNext() {
        getHotSearchOnNext = object : SubscriberOnNextListener<HttpResponse<SearchAllHotSearchData>>() {
            override fun onNext(searchAllHotSearchDataHttpResponse: HttpResponse<SearchAllHotSearchData>) {
                // Entries are appended to the adapter's existing list without clearing it;
                // getHotSearch runs once from onCreate, so the list starts empty. requestLayout
                // asks the flow-laid-out list to measure again for the new chips.
                if (!Utils.isNull(searchAllHotSearchDataHttpResponse.data)) {
                    (findViewById<NestedRecyclerView>(R.id.rvSearchHot).adapter as SearchAllHotAdapter).dataList.addAll(
                            searchAllHotSearchDataHttpResponse.data.list
                    )
                    findViewById<NestedRecyclerView>(R.id.rvSearchHot).adapter.notifyDataSetChanged()
                    findViewById<NestedRecyclerView>(R.id.rvSearchHot).requestLayout()

                }
            }

            // Errors are swallowed, leaving the hot-search panel as it was.
            override fun onError(t: Throwable) {
            }
        }

        getSearchTickerOptionOnNext = object : SubscriberOnNextListener<HttpResponse<SearchTickerOptionData>>() {
            override fun onNext(t: HttpResponse<SearchTickerOptionData>?) {
                // A null response or null data changes nothing. Otherwise each of the three drawer
                // sections is handled the same way: hide its group, then, if the matching field is
                // non-null, map it to SearchQuotationAdapterData, replace the grid's list and show
                // the group. A null field leaves that section hidden, while an empty list still
                // shows it with no items.
                t?.data?.let { data ->

                    findViewById<Group>(R.id.groupExchange).visibility = View.GONE
                    data.exchanges?.let { exchanges ->
                        val list = ArrayList<SearchQuotationAdapterData>()
                        for (item in exchanges) {
                            val showData = SearchQuotationAdapterData()
                            // Exchanges use display_name for the label and _id as the id, tagged
                            // with group "exchanges".
                            showData.name = item.display_name
                            showData.group = "exchanges"
                            showData.id = item._id
                            list.add(showData)
                        }
                        findViewById<Group>(R.id.groupExchange).visibility = View.VISIBLE
                        (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList.clear()
                        (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList.addAll(
                                list
                        )
                        // Replacing the list drops any earlier isSelect flags. showDrawerLayout
                        // re-derives them from the quotation fragment's conditions each time the
                        // drawer opens.
                        findViewById<RecyclerView>(R.id.rvExchange).adapter.notifyDataSetChanged()
                    }

                    findViewById<Group>(R.id.groupCoin).visibility = View.GONE
                    data.baseSymbols?.let { baseSymbols ->
                        val list = ArrayList<SearchQuotationAdapterData>()
                        for (item in baseSymbols) {
                            val showData = SearchQuotationAdapterData()
                            // Base symbols are plain strings, so the same string serves as both
                            // name and id.
                            showData.name = item
                            showData.group = "baseSymbols"
                            showData.id = item
                            list.add(showData)
                        }
                        findViewById<Group>(R.id.groupCoin).visibility = View.VISIBLE
                        (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList.clear()
                        (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList.addAll(
                                list
                        )
                        findViewById<RecyclerView>(R.id.rvCoin).adapter.notifyDataSetChanged()
                    }

                    findViewById<Group>(R.id.groupMarketType).visibility = View.GONE
                    data.categories?.let { categories ->
                        val list = ArrayList<SearchQuotationAdapterData>()
                        for (item in categories) {
                            val showData = SearchQuotationAdapterData()
                            // Categories take their id from id, not from _id as exchanges do.
                            showData.name = item.display_name
                            showData.group = "categories"
                            showData.id = item.id
                            list.add(showData)
                        }
                        findViewById<Group>(R.id.groupMarketType).visibility = View.VISIBLE
                        (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList.clear()
                        (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList.addAll(
                                list
                        )
                        findViewById<RecyclerView>(R.id.rvMarketType).adapter.notifyDataSetChanged()
                    }
                }
            }

            // Errors are ignored, so the drawer keeps the options from the last successful
            // response.
            override fun onError(t: Throwable?) {

            }
        }
    }

    private fun initView() {
        initViewClick()

        //让状态栏的高度撑起内容
        ImmersionBar.setTitleBarMarginTop(this, findViewById<ConstraintLayout>(R.id.clContent))

        //设置DrawLayout 不可滑动展开
        findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // Focus goes to the input on open. The tab selection posted at the end of initView uses
        // tabSelectWithoutHideKeyboard, which does not call hideKeyboard.
        findViewById<EditText>(R.id.etInput).requestFocus()

        //热门搜索
        val hotFlowLayoutManager = FlowLayoutManager()

        findViewById<NestedRecyclerView>(R.id.rvSearchHot).layoutManager = hotFlowLayoutManager
        val searchHotAdapter = SearchAllHotAdapter(this)
        searchHotAdapter.setItemClickListener(object : SearchAllHotAdapter.OnItemClickListener {
            // Tapping a hot chip fills the input. That setText fires onTextChanged, so
            // associateText runs for the chip text before the history is updated below.
            override fun onClick(s: String) {
                findViewById<EditText>(R.id.etInput).setText(s)
                findViewById<EditText>(R.id.etInput).clearFocus()
                findViewById<EditText>(R.id.etInput).setSelection(findViewById<EditText>(R.id.etInput).text.length)

                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.etInput).windowToken, 0)
                findViewById<EditText>(R.id.etInput).setSelection(findViewById<EditText>(R.id.etInput).text.length)

                // History update: the term goes to the DAO's deleteOne and then addOne. The
                // adapter's list is then replaced with a fresh read of histroty, and the group is
                // shown only when that list is non-empty. searchText and the history-chip handler
                // repeat these steps.
                val historyData = SearchAllHistoryData()
                historyData.text = s
                SearchAllHistoryDao.getInstance().deleteOne(historyData)
                SearchAllHistoryDao.getInstance().addOne(historyData)
                (findViewById<NestedRecyclerView>(R.id.rvSearchHistory).adapter as SearchAllHistoryAdapter).dataList =
                        SearchAllHistoryDao.getInstance().histroty
                findViewById<NestedRecyclerView>(R.id.rvSearchHistory).adapter.notifyDataSetChanged()
                if ((findViewById<NestedRecyclerView>(R.id.rvSearchHistory).adapter as SearchAllHistoryAdapter).dataList.size > 0) {
                    findViewById<Group>(R.id.groupSearchHistory).visibility = View.VISIBLE
                } else {
                    findViewById<Group>(R.id.groupSearchHistory).visibility = View.GONE
                }
                // The analytics event carries the tapped hot term.
                MobclickAgentUtils.onEvent(this@SearchActivity, "search_popular", "hotSearch", s)
            }
        })
        findViewById<NestedRecyclerView>(R.id.rvSearchHot).adapter = searchHotAdapter
        findViewById<NestedRecyclerView>(R.id.rvSearchHot).isNestedScrollingEnabled = false

        //搜索记录
        val vhistoryFlowLayoutManager = FlowLayoutManager()
        findViewById<NestedRecyclerView>(R.id.rvSearchHistory).layoutManager = vhistoryFlowLayoutManager
        val searchHistoryAdapter = SearchAllHistoryAdapter(this)
        searchHistoryAdapter.setItemClickListener(object : SearchAllHistoryAdapter.OnItemClickListener {
            // A history chip takes the same path as a hot chip: setText triggers associateText
            // through the TextWatcher, then the term is written back to history. Unlike the
            // hot-chip event, the analytics event here carries no term.
            override fun onClick(s: String) {
                findViewById<EditText>(R.id.etInput).setText(s)
                findViewById<EditText>(R.id.etInput).clearFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(findViewById<EditText>(R.id.etInput).windowToken, 0)
                findViewById<EditText>(R.id.etInput).setSelection(findViewById<EditText>(R.id.etInput).text.length)
                val historyData = SearchAllHistoryData()
                historyData.text = s
                SearchAllHistoryDao.getInstance().deleteOne(historyData)
                SearchAllHistoryDao.getInstance().addOne(historyData)
                (findViewById<NestedRecyclerView>(R.id.rvSearchHistory).adapter as SearchAllHistoryAdapter).dataList =
                        SearchAllHistoryDao.getInstance().histroty
                findViewById<NestedRecyclerView>(R.id.rvSearchHistory).adapter.notifyDataSetChanged()
                if ((findViewById<NestedRecyclerView>(R.id.rvSearchHistory).adapter as SearchAllHistoryAdapter).dataList.size > 0) {
                    findViewById<Group>(R.id.groupSearchHistory).visibility = View.VISIBLE
                } else {
                    findViewById<Group>(R.id.groupSearchHistory).visibility = View.GONE
                }
                MobclickAgentUtils.onEvent(this@SearchActivity, "search_history")
            }
        })
        // The initial history is read from the DAO here, so the history group's visibility is set
        // before any search happens.
        searchHistoryAdapter.dataList = SearchAllHistoryDao.getInstance().histroty
        if (searchHistoryAdapter.dataList.size > 0) {
            findViewById<Group>(R.id.groupSearchHistory).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.groupSearchHistory).visibility = View.GONE
        }
        findViewById<NestedRecyclerView>(R.id.rvSearchHistory).adapter = searchHistoryAdapter
        findViewById<NestedRecyclerView>(R.id.rvSearchHistory).isNestedScrollingEnabled = false

        //利用输入法的搜索按钮处理点击事件
        findViewById<EditText>(R.id.etInput).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action is handled, and input that Utils.isNull rejects is
                // ignored. Returning false lets the framework carry on with its default handling
                // of the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (!Utils.isNull(findViewById<EditText>(R.id.etInput).text.toString())) {
                        searchText(findViewById<EditText>(R.id.etInput).text.toString())
                        // This event is logged only when a search was actually run.
                        MobclickAgentUtils.onEvent(
                                this@SearchActivity,
                                "search_relatedSearch_serchContent",
                                "coinExchangeNameblurryKeyword",
                                findViewById<EditText>(R.id.etInput).text.toString()
                        )
                    }
                }
                return false
            }
        })

        findViewById<EditText>(R.id.etInput).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Every edit drives the screen: clearing the box brings back the hot/history
                // panel, and non-empty text runs associateText. A box holding exactly one space is
                // reset to empty, which re-enters this method with an empty string and so shows
                // the panel. Other text containing spaces, such as " a", is passed on unchanged.
                if (s.isEmpty()) {
                    showHotSearchAndHistory()
                } else {
                    if (s.toString() == " ") {
                        findViewById<EditText>(R.id.etInput).setText("")
                    } else {
                        associateText(s.toString())
                    }
                }
            }
        })

        // Tab labels are set in the same order as titleList below, and onClick maps each label to
        // its page index.
        findViewById<TextView>(R.id.tvQuotes).text = "行情"
        findViewById<TextView>(R.id.tvExchange).text = "平台"
        findViewById<TextView>(R.id.tvProject).text = "项目"
        findViewById<TextView>(R.id.tvInformation).text = "资讯"

        quotationFragment = SearchQuotationFragment()
        exchangeFragment = SearchAllExchangeFragment()
        projectFragment = SearchAllProjectFragment()
        informationFragment = SearchInformationFragment()
        val bundle = Bundle()
        // informationFragment gets its own starting sub-tab from the separate
        // "informationFragmentTabIndex" extra, defaulting to 0. The activity's own "tabIndex"
        // extra only picks the outer page.
        bundle.putInt("tabIndex", intent.getIntExtra("informationFragmentTabIndex", 0))
        informationFragment.arguments = bundle

        titleList.add("行情")
        fragmentList.add(quotationFragment)

        titleList.add("平台")
        fragmentList.add(exchangeFragment)

        titleList.add("项目")
        fragmentList.add(projectFragment)

        titleList.add("资讯")
        fragmentList.add(informationFragment)

        val adapter = NewsAdapter(supportFragmentManager, fragmentList, titleList)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter

        // With four pages, no page is more than three positions from the current one, so a limit
        // of 4 keeps every page retained once created. This is what lets onClick and
        // showDrawerLayout reach quotationFragment's view from any page.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 4

        findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Swipes reach tabSelect only when the page differs from tabIndex. Page changes
                // started by tabSelect itself already match and are skipped.
                if (position != tabIndex) tabSelect(position)
            }

        })

        // Each drawer section is a 3-column grid of toggleable SearchConditionAdapter items.
        findViewById<RecyclerView>(R.id.rvExchange).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvCoin).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvMarketType).layoutManager = GridLayoutManager(this, 3)

        val rvExchangeAdapter = SearchConditionAdapter(this)
        rvExchangeAdapter.itemTpye = 1
        rvExchangeAdapter.onItemClickListener = object : OnRecycleItemClickListener {
            // A tap flips isSelect on that item and redraws only its cell. Nothing is applied to
            // the search until tvConfirm.
            override fun onClick(position: Int) {
                (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList[position].isSelect =
                        !(findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList[position].isSelect
                findViewById<RecyclerView>(R.id.rvExchange).adapter.notifyItemChanged(position)
            }
        }
        findViewById<RecyclerView>(R.id.rvExchange).adapter = rvExchangeAdapter

        val rvCoinAdapter = SearchConditionAdapter(this)
        rvCoinAdapter.itemTpye = 1
        rvCoinAdapter.onItemClickListener = object : OnRecycleItemClickListener {
            override fun onClick(position: Int) {
                (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList[position].isSelect =
                        !(findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList[position].isSelect
                findViewById<RecyclerView>(R.id.rvCoin).adapter.notifyItemChanged(position)
            }
        }
        findViewById<RecyclerView>(R.id.rvCoin).adapter = rvCoinAdapter

        val rvMarketTypeAdapter = SearchConditionAdapter(this)
        rvMarketTypeAdapter.itemTpye = 1
        rvMarketTypeAdapter.onItemClickListener = object : OnRecycleItemClickListener {
            override fun onClick(position: Int) {
                (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList[position].isSelect =
                        !(findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList[position].isSelect
                findViewById<RecyclerView>(R.id.rvMarketType).adapter.notifyItemChanged(position)
            }
        }
        findViewById<RecyclerView>(R.id.rvMarketType).adapter = rvMarketTypeAdapter

        // The initial tab is applied in a posted Runnable, so the indicator position is computed
        // from clContent's laid-out width. It uses the variant without tabSelect's early return,
        // so even page 0, which already equals tabIndex, gets its label styling and indicator
        // placement.
        findViewById<ConstraintLayout>(R.id.clContent).post(object : Runnable {
            override fun run() {
                tabSelectWithoutHideKeyboard(tabIndex)
            }
        })
    }

    private fun initViewClick() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSearch).setOnClickListener(this)
        findViewById<TextView>(R.id.tvQuotes).setOnClickListener(this)
        findViewById<TextView>(R.id.tvExchange).setOnClickListener(this)
        findViewById<TextView>(R.id.tvProject).setOnClickListener(this)
        findViewById<TextView>(R.id.tvInformation).setOnClickListener(this)
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tvClear).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivEditTextDelete).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivDelete).setOnClickListener(this)
    }

    /**
     * tvProject maps to 2 and tvInformation to 3, matching the page order in fragmentList.
     */
    override fun onClick(view: View?) {
        view?.let {
            when (view.id) {

                R.id.ivBack -> finish()
                R.id.tvQuotes -> tabSelect(0)
                R.id.tvExchange -> tabSelect(1)
                R.id.tvInformation -> tabSelect(3)
                R.id.tvProject -> tabSelect(2)
                // The search button runs the same searchText as the IME search key, but logs no
                // analytics event.
                R.id.tvSearch -> {
                    if (!Utils.isNull(findViewById<EditText>(R.id.etInput).text.toString())) {
                        searchText(findViewById<EditText>(R.id.etInput).text.toString())
                    }
                }
                // Hides the history group and empties the stored history. The adapter's list is
                // not reloaded here; the group reappears when a later search writes a new entry.
                R.id.ivDelete -> {
                    findViewById<Group>(R.id.groupSearchHistory).visibility = View.GONE
                    SearchAllHistoryDao.getInstance().deleteAll()
                }
                R.id.tvConfirm -> {
                    // Builds a new SearchQuotationAdapterData with canDelete set from each
                    // selected item in the three grids, in exchange, coin, category order.
                    val list = ArrayList<SearchQuotationAdapterData>()
                    //平台
                    for (item in (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList) {
                        if (item.isSelect) {
                            list.add(SearchQuotationAdapterData(item).apply {
                                canDelete = true
                            })
                        }
                    }
                    //币种
                    for (item in (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList) {
                        if (item.isSelect) {
                            list.add(SearchQuotationAdapterData(item).apply {
                                canDelete = true
                            })
                        }
                    }
                    //市值
                    for (item in (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList) {
                        if (item.isSelect) {
                            list.add(SearchQuotationAdapterData(item).apply {
                                canDelete = true
                            })
                        }
                    }

                    (quotationFragment.view.findViewById<RecyclerView>(R.id.rvCondition).adapter as SearchConditionAdapter).dataList.clear()
                    (quotationFragment.view.findViewById<RecyclerView>(R.id.rvCondition).adapter as SearchConditionAdapter).dataList.addAll(
                        quotationFragment.tickerConditionList
                    )
                    (quotationFragment.view.findViewById<RecyclerView>(R.id.rvCondition).adapter as SearchConditionAdapter).dataList.addAll(
                        list
                    )
                    // The quotation fragment's condition list is rebuilt as its
                    // tickerConditionList followed by the drawer selections, and then the fragment
                    // runs its search again. quotationFragment.view must be non-null here, which
                    // holds once its page has been created.
                    quotationFragment.view.findViewById<RecyclerView>(R.id.rvCondition).adapter.notifyDataSetChanged()
                    quotationFragment.searchText()
                    findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
                }

                R.id.tvClear -> {
                    // Clear only resets the drawer's selections. rvCondition in the quotation
                    // fragment keeps the previously confirmed conditions until tvConfirm is
                    // pressed.
                    for (item in (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList) {
                        item.isSelect = false
                    }
                    findViewById<RecyclerView>(R.id.rvExchange).adapter.notifyDataSetChanged()
                    for (item in (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList) {
                        item.isSelect = false
                    }
                    findViewById<RecyclerView>(R.id.rvCoin).adapter.notifyDataSetChanged()
                    for (item in (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList) {
                        item.isSelect = false
                    }
                    findViewById<RecyclerView>(R.id.rvMarketType).adapter.notifyDataSetChanged()
                }

                R.id.ivEditTextDelete -> {
                    // Emptying the input fires onTextChanged with an empty string, which shows the
                    // hot/history panel again.
                    findViewById<EditText>(R.id.etInput).setText("")
                }
            }
        }
    }

    /**
     * 根据选择额tab不同设置不同的UI状态
     */
    private fun tabSelect(index: Int) {
        // The keyboard is hidden on every call, even when the tab is already selected; only after
        // that does the early return skip restyling.
        KeyboardktUtils.hideKeyboard(window.decorView)
        if (tabIndex == index) return

        (findViewById<TextView>(R.id.tvQuotes)).textSize = 16f
        (findViewById<TextView>(R.id.tvExchange)).textSize = 16f
        (findViewById<TextView>(R.id.tvProject)).textSize = 16f
        (findViewById<TextView>(R.id.tvInformation)).textSize = 16f

        (findViewById<TextView>(R.id.tvQuotes)).paint.isFakeBoldText = false
        (findViewById<TextView>(R.id.tvExchange)).paint.isFakeBoldText = false
        (findViewById<TextView>(R.id.tvProject)).paint.isFakeBoldText = false
        (findViewById<TextView>(R.id.tvInformation)).paint.isFakeBoldText = false

        // The indicator moves between tab centres. Each tab is contentWidth/4 wide and centred at
        // contentWidth/4*i + contentWidth/8, minus half the indicator width. For contentWidth 1080
        // and indicator width 40, tab 0 sits at 270*0+135-20 = 115 and tab 2 at 270*2+135-20 =
        // 655. The integer division happens before the conversion to Float.
        val contentWidth = findViewById<ConstraintLayout>(R.id.clContent).width
        val animator = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.viewPoint), "x",
            ((contentWidth / 4 * tabIndex) + (contentWidth / 8) - findViewById<View>(R.id.viewPoint).width / 2).toFloat(),
            (contentWidth / 4 * index + contentWidth / 8 - findViewById<View>(R.id.viewPoint).width / 2).toFloat()
        )
        animator.duration = 300
        animator.start()
        // tabIndex must be updated before currentItem is set below. Setting currentItem fires
        // onPageSelected, which then skips tabSelect because the index already matches.
        tabIndex = index

        // The chosen label is enlarged from 16 to 24 and made fake-bold after all four were reset
        // above. An index outside 0..3 leaves every label in the reset state.
        when (index) {
            0 -> {
                (findViewById<TextView>(R.id.tvQuotes)).textSize = 24f
                (findViewById<TextView>(R.id.tvQuotes)).paint.isFakeBoldText = true
            }

            1 -> {
                (findViewById<TextView>(R.id.tvExchange)).textSize = 24f
                (findViewById<TextView>(R.id.tvExchange)).paint.isFakeBoldText = true
            }

            2 -> {
                (findViewById<TextView>(R.id.tvProject)).textSize = 24f
                (findViewById<TextView>(R.id.tvProject)).paint.isFakeBoldText = true
            }

            3 -> {
                (findViewById<TextView>(R.id.tvInformation)).textSize = 24f
                (findViewById<TextView>(R.id.tvInformation)).paint.isFakeBoldText = true
            }
        }

        findViewById<ViewPager>(R.id.viewPager).currentItem = index
    }

    /**
     * 根据选择额tab不同设置不同的UI状态
     */
    private fun tabSelectWithoutHideKeyboard(index: Int) {
        (findViewById<TextView>(R.id.tvQuotes)).textSize = 16f
        (findViewById<TextView>(R.id.tvExchange)).textSize = 16f
        (findViewById<TextView>(R.id.tvProject)).textSize = 16f
        (findViewById<TextView>(R.id.tvInformation)).textSize = 16f

        (findViewById<TextView>(R.id.tvQuotes)).paint.isFakeBoldText = false
        (findViewById<TextView>(R.id.tvExchange)).paint.isFakeBoldText = false
        (findViewById<TextView>(R.id.tvProject)).paint.isFakeBoldText = false
        (findViewById<TextView>(R.id.tvInformation)).paint.isFakeBoldText = false

        // Same restyling and indicator move as tabSelect, but without hiding the keyboard and
        // without the early return when index equals tabIndex. On the first call from initView
        // both endpoints equal the current tab, so the animator simply places the indicator.
        val contentWidth = findViewById<ConstraintLayout>(R.id.clContent).width
        val animator = ObjectAnimator.ofFloat(
            findViewById<View>(R.id.viewPoint), "x",
            ((contentWidth / 4 * tabIndex) + (contentWidth / 8) - findViewById<View>(R.id.viewPoint).width / 2).toFloat(),
            (contentWidth / 4 * index + contentWidth / 8 - findViewById<View>(R.id.viewPoint).width / 2).toFloat()
        )
        animator.duration = 300
        animator.start()
        // tabIndex is updated before currentItem for the same reason as in tabSelect:
        // onPageSelected then sees a matching index and skips.
        tabIndex = index

        when (index) {
            0 -> {
                (findViewById<TextView>(R.id.tvQuotes)).textSize = 24f
                (findViewById<TextView>(R.id.tvQuotes)).paint.isFakeBoldText = true
            }

            1 -> {
                (findViewById<TextView>(R.id.tvExchange)).textSize = 24f
                (findViewById<TextView>(R.id.tvExchange)).paint.isFakeBoldText = true
            }

            2 -> {
                (findViewById<TextView>(R.id.tvProject)).textSize = 24f
                (findViewById<TextView>(R.id.tvProject)).paint.isFakeBoldText = true
            }

            3 -> {
                (findViewById<TextView>(R.id.tvInformation)).textSize = 24f
                (findViewById<TextView>(R.id.tvInformation)).paint.isFakeBoldText = true
            }
        }

        findViewById<ViewPager>(R.id.viewPager).currentItem = index
    }

    /**
     * 联想搜索
     */
    private fun associateText(text: String) {
        // Runs on every non-empty edit. It sets the shared term, refetches drawer options for the
        // text, hides the hot/history panel and forwards the text to each fragment implementing
        // SearchTextInterface. It neither records history nor hides the keyboard.
        MainApplication.globalSearchStr = text
        getSearchTickerOption(text)
        showSearchContent()
        for (fragment in fragmentList) {
            if (fragment is SearchTextInterface) {
                fragment.searchText(text)
            }
        }
    }

    /**
     * 实际搜索
     */
    private fun searchText(text: String) {
        // Same steps as associateText, followed by hiding the keyboard and recording the term in
        // history.
        MainApplication.globalSearchStr = text
        getSearchTickerOption(text)
        showSearchContent()
        for (fragment in fragmentList) {
            if (fragment is SearchTextInterface) {
                fragment.searchText(text)
            }
        }
        KeyboardktUtils.hideKeyboard(window.decorView)
        val historyData = SearchAllHistoryData()
        // History stores the input's current text. Every caller passes etInput's contents as text,
        // so the two match.
        historyData.text = findViewById<EditText>(R.id.etInput).text.toString()
        SearchAllHistoryDao.getInstance().deleteOne(historyData)
        SearchAllHistoryDao.getInstance().addOne(historyData)
        (findViewById<NestedRecyclerView>(R.id.rvSearchHistory).adapter as SearchAllHistoryAdapter).dataList =
                SearchAllHistoryDao.getInstance().histroty
        findViewById<NestedRecyclerView>(R.id.rvSearchHistory).adapter.notifyDataSetChanged()
        if ((findViewById<NestedRecyclerView>(R.id.rvSearchHistory).adapter as SearchAllHistoryAdapter).dataList.size > 0) {
            findViewById<Group>(R.id.groupSearchHistory).visibility = View.VISIBLE
        } else {
            findViewById<Group>(R.id.groupSearchHistory).visibility = View.GONE
        }
    }

    /**
     * 获取热搜内容
     */
    fun getHotSearch() {
        // The result arrives in getHotSearchOnNext, which appends it to the hot-search chips.
        val subscriber = BlockccSubscriber(getHotSearchOnNext)
        HttpMethodsBlockCC.getInstance().getHotSearch(subscriber, "hots")
    }

    fun getSearchTickerOption() {
        getSearchTickerOption("")
    }

    fun getSearchTickerOption(text: String) {
        // Each call wraps the shared listener in a new subscriber. Every response replaces the
        // drawer grids, so the last one to arrive decides what they show.
        val subscriber = BlockccSubscriber(getSearchTickerOptionOnNext)
        HttpMethodsBlockCC.getInstance().getSearchTickerOption(subscriber, text)
    }

    /**
     * 展示热门搜索内容和搜索历史
     */
    private fun showHotSearchAndHistory() {
        // Only the panel's visibility changes; the result pages are not touched.
        findViewById<NestedScrollView>(R.id.nsvHistoryAndHotsearch).visibility = View.VISIBLE
    }

    /**
     * 隐藏热门搜索内容和搜索历史
     */
    private fun showSearchContent() {
        // Despite its name, this only hides the hot/history panel.
        findViewById<NestedScrollView>(R.id.nsvHistoryAndHotsearch).visibility = View.GONE
    }

    override fun showDrawerLayout() {
        // Before the drawer opens, each grid item's isSelect is recomputed by matching names
        // against the quotation fragment's condition list, so toggles that were never confirmed
        // are discarded. An item is selected if any condition has the same name, whichever section
        // that condition came from.
        val chooseList = (quotationFragment.view.findViewById<RecyclerView>(R.id.rvCondition).adapter as SearchConditionAdapter).dataList

        (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList.forEach { data ->
            data.isSelect = false
            chooseList.forEach { choose ->
                if (data.name == choose.name) {
                    data.isSelect = true
                    // return@forEach leaves only the inner lambda, acting like continue. The
                    // remaining conditions are still compared, but isSelect stays true.
                    return@forEach
                }
            }
        }
        findViewById<RecyclerView>(R.id.rvExchange).adapter.notifyDataSetChanged()

        (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList.forEach { data ->
            data.isSelect = false
            chooseList.forEach { choose ->
                if (data.name == choose.name) {
                    data.isSelect = true
                    return@forEach
                }
            }
        }
        findViewById<RecyclerView>(R.id.rvCoin).adapter.notifyDataSetChanged()

        (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList.forEach { data ->
            data.isSelect = false
            chooseList.forEach { choose ->
                if (data.name == choose.name) {
                    data.isSelect = true
                    return@forEach
                }
            }
        }
        findViewById<RecyclerView>(R.id.rvMarketType).adapter.notifyDataSetChanged()

        // Swiping cannot open the drawer because initView locks it closed, but this programmatic
        // call opens the right-edge drawer regardless.
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.RIGHT)
    }
}
