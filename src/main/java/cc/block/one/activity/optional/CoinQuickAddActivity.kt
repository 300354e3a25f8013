/*
 * Runs a coin search screen: typed text is forwarded to the single quotation page in a pager, and
 * a right-side drawer holds three filter grids (exchanges, base symbols, categories). Each grid is
 * filled from a ticker-option request, which is sent with an empty string on start and again with
 * the current text on every keystroke or search. Confirming the drawer copies the selected grid
 * items into the quotation page's condition list and re-runs its search. Opening the drawer
 * through showDrawerLayout works the other way, marking grid items whose names match the page's
 * current conditions. The page fragment and all three grid adapters are shared state that most
 * handlers read back through findViewById and cast.
 */
package cc.block.one.activity.optional

import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.constraint.Group
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import cc.block.one.R
import cc.block.one.activity.BaseActivity
import cc.block.one.adapter.NewsAdapter
import cc.block.one.adapter.search.SearchAllQuotationAdapter
import cc.block.one.adapter.search.SearchConditionAdapter
import cc.block.one.blockcc_interface.OnRecycleItemClickListener
import cc.block.one.blockcc_interface.SearchTextInterface
import cc.block.one.blockcc_interface.ShowDrawerLayoutInterface
import cc.block.one.data.SearchAllHistoryData
import cc.block.one.data.SearchQuotationAdapterData
import cc.block.one.data.SearchTickerOptionData
import cc.block.one.fragment.search.SearchQuotationFragment
import cc.block.one.http.HttpMethodsBlockCC
import cc.block.one.http.HttpResponse
import cc.block.one.subscribers.BlockccSubscriber
import cc.block.one.subscribers.SubscriberOnNextListener
import cc.block.one.tool.KeyboardktUtils
import cc.block.one.tool.MobclickAgentUtils
import cc.block.one.tool.Utils
import com.gyf.immersionbar.ImmersionBar

/**
 * Serves as the click listener for the header and drawer buttons. Through
 * ShowDrawerLayoutInterface it also exposes showDrawerLayout, the only place in this class that
 * opens the filter drawer.
 */
class CoinQuickAddActivity : BaseActivity(), View.OnClickListener, ShowDrawerLayoutInterface {


    var tabIndex = 0

    /**
     * Parallel lists handed to NewsAdapter: titleList[i] labels fragmentList[i]. initView adds
     * exactly one pair, the quotation page.
     */
    val fragmentList = mutableListOf<Fragment>()
    val titleList = mutableListOf<String>()

    var str = ""
    /**
     * Star-projected so it can hold the typed listener built in initOnNext; getSearchTickerOption
     * casts it back to the response type before use.
     */
    lateinit var getSearchTickerOptionOnNext: SubscriberOnNextListener<*>
    /**
     * Incremented once per request; a response is applied only when its captured id still equals
     * this value.
     */
    private var tickerOptionRequestId = 0


    /**
     * The only pager page. hideSearchContent, onClick and showDrawerLayout read its view with !!,
     * so they need the pager to have created that view first.
     */
    lateinit var quotationFragment: SearchQuotationFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.app_activity_coinquickadd)

        // Order matters. The listener must be assigned before any request can read it, and
        // initView must attach the grid adapters before a response arrives and casts them to
        // SearchConditionAdapter.
        initOnNext()
        initView()
        getSearchTickerOption()
    }

    private fun initOnNext() {

        // Applies a ticker-option response to the three drawer grids. Each grid's section is
        // hidden first and shown again only when its list in the response is non-null. A missing
        // list hides that section, while an empty non-null list still shows it with no items.
        getSearchTickerOptionOnNext =
                object :SubscriberOnNextListener<HttpResponse<SearchTickerOptionData>>(){
                    override fun onNext(t: HttpResponse<SearchTickerOptionData>?) {
                        t?.let {
                            it.data?.let {
                                findViewById<Group>(R.id.groupExchange).visibility = View.GONE
                                it.exchanges?.let {
                                    val list = mutableListOf<SearchQuotationAdapterData>()
                                    for (item in it){
                                        val data = SearchQuotationAdapterData()
                                        // Exchanges show display_name and use _id as id. Base
                                        // symbols use the raw symbol string for both name and id,
                                        // and categories use id. The group string records which
                                        // grid an item came from.
                                        data.name = item.display_name
                                        data.group = "exchanges"
                                        data.id = item._id
                                        list.add(data)
                                    }
                                    findViewById<Group>(R.id.groupExchange).visibility = View.VISIBLE
                                    (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList.clear()
                                    (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList.addAll(list)
                                    findViewById<RecyclerView>(R.id.rvExchange).adapter?.notifyDataSetChanged()
                                }
                                findViewById<Group>(R.id.groupCoin).visibility = View.GONE
                                it.baseSymbols?.let {
                                    val list = mutableListOf<SearchQuotationAdapterData>()
                                    for (item in it){
                                        val data = SearchQuotationAdapterData()
                                        data.name = item
                                        data.group = "baseSymbols"
                                        data.id = item
                                        list.add(data)
                                    }
                                    findViewById<Group>(R.id.groupCoin).visibility = View.VISIBLE
                                    (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList.clear()
                                    (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList.addAll(list)
                                    findViewById<RecyclerView>(R.id.rvCoin).adapter?.notifyDataSetChanged()
                                }

                                findViewById<Group>(R.id.groupMarketType).visibility = View.GONE
                                it.categories?.let {

                                    val list = mutableListOf<SearchQuotationAdapterData>()
                                    for (item in it){
                                        val data = SearchQuotationAdapterData()
                                        data.name = item.display_name
                                        data.group = "categories"
                                        data.id = item.id
                                        list.add(data)
                                    }
                                    findViewById<Group>(R.id.groupMarketType).visibility = View.VISIBLE
                                    (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList.clear()
                                    (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList.addAll(list)
                                    findViewById<RecyclerView>(R.id.rvMarketType).adapter?.notifyDataSetChanged()
                                }
                            }
                        }

                    }

                    override fun onError(e: Throwable?) {

                    }
                }

    }

    private fun initView() {
        initViewClick()

        // Uses ImmersionBar to push the content down by the status bar height so it is not drawn
        // under the bar.
        ImmersionBar.setTitleBarMarginTop(this, findViewById<ConstraintLayout>(R.id.clContent))

        // Locking the drawer closed stops the user from swiping it open. openDrawer and
        // closeDrawers still work from code, and they are the only way the drawer moves here.
        findViewById<DrawerLayout>(R.id.drawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)

        // The results pager stays hidden until there is text to search.
        findViewById<ViewPager>(R.id.viewPager).visibility = View.INVISIBLE


        findViewById<EditText>(R.id.etInput).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {

                // Handles the keyboard's search key. A search runs only when Utils.isNull rejects
                // the text, and that same text is then logged as an analytics event.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索
                    if (!Utils.isNull(findViewById<EditText>(R.id.etInput).text.toString())) {
                        searchText(findViewById<EditText>(R.id.etInput).text.toString())
                        MobclickAgentUtils.onEvent(this@CoinQuickAddActivity,
                                "search_relatedSearch_serchContent",
                                "coinExchangeNameblurryKeyword", findViewById<EditText>(R.id.etInput).text.toString())
                    }

                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs.
                return false
            }

        })

        findViewById<EditText>(R.id.etInput).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
            ) {
            }

            override fun onTextChanged(
                    s: CharSequence,
                    start: Int,
                    before: Int,
                    count: Int
            ) {

                // Runs on every edit. Empty text clears the results and hides the pager without
                // sending a request. Any other text goes to associateText, so each typed character
                // sends its own ticker-option request.
                if (s.length == 0) {
                    hideSearchContent()
                    return
                }


                associateText(s.toString())
            }

        })

        // The fragment gets a view only once the ViewPager attaches it through NewsAdapter. Code
        // that reads quotationFragment.view!! relies on that having happened.
        quotationFragment = SearchQuotationFragment()
        titleList.add("行情")
        fragmentList.add(quotationFragment)
        val adapter = NewsAdapter(supportFragmentManager, fragmentList, titleList)
        findViewById<ViewPager>(R.id.viewPager).adapter = adapter


        // All three grids use three columns.
        findViewById<RecyclerView>(R.id.rvExchange).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvCoin).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.rvMarketType).layoutManager = GridLayoutManager(this, 3)

        var searchConditionAdapter = SearchConditionAdapter(this)
        searchConditionAdapter.itemTpye = 1
        // The handler looks the adapter up from the RecyclerView rather than using
        // searchConditionAdapter. That local var is reassigned below and lambdas capture the
        // variable itself, so using it would make all three handlers act on the market-type
        // adapter. Each tap flips isSelect for one item, so several items per grid can be selected
        // at once.
        searchConditionAdapter.onItemClickListener = object : OnRecycleItemClickListener {
            override fun onClick(position: Int) {
                (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList[position].isSelect = !(findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList[position].isSelect
                findViewById<RecyclerView>(R.id.rvExchange).adapter?.notifyItemChanged(position)
            }

        }
        findViewById<RecyclerView>(R.id.rvExchange).adapter = searchConditionAdapter

        searchConditionAdapter =
                SearchConditionAdapter(this)
        searchConditionAdapter.itemTpye = 1
        searchConditionAdapter.onItemClickListener = object : OnRecycleItemClickListener {
            override fun onClick(position: Int) {
                (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList[position].isSelect = !(findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList[position].isSelect
                findViewById<RecyclerView>(R.id.rvCoin).adapter?.notifyItemChanged(position)
            }

        }
        findViewById<RecyclerView>(R.id.rvCoin).adapter = searchConditionAdapter

        searchConditionAdapter =
                SearchConditionAdapter(this)
        searchConditionAdapter.itemTpye = 1
        searchConditionAdapter.onItemClickListener = object : OnRecycleItemClickListener {
            override fun onClick(position: Int) {
                (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList[position].isSelect = !(findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList[position].isSelect
                findViewById<RecyclerView>(R.id.rvMarketType).adapter?.notifyItemChanged(position)
            }

        }
        findViewById<RecyclerView>(R.id.rvMarketType).adapter = searchConditionAdapter
    }

    /**
     * Every listed control routes to onClick below.
     */
    private fun initViewClick() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener(this)
        findViewById<TextView>(R.id.tvSearch).setOnClickListener(this)

        findViewById<TextView>(R.id.tvConfirm).setOnClickListener(this)
        findViewById<TextView>(R.id.tvClear).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivEditTextDelete).setOnClickListener(this)

    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.ivBack -> {
                    finish()
                }
                R.id.ivEditTextDelete -> {
                    // Setting empty text fires onTextChanged with length 0, which calls
                    // hideSearchContent.
                    findViewById<EditText>(R.id.etInput).setText("")
                }
                // Collects the selected items in grid order: exchanges, then coins, then market
                // types. Each one becomes a new entry built from the grid item and marked
                // canDelete, so it can be removed from the condition list.
                R.id.tvConfirm -> {

                    val list = mutableListOf<SearchQuotationAdapterData>()
                    for (item in (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList) {
                        if (item.isSelect) {
                            val data = SearchQuotationAdapterData(item)
                            data.canDelete = true
                            list.add(data)
                        }
                    }
                    for (item in (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList) {
                        if (item.isSelect) {
                            val data = SearchQuotationAdapterData(item)
                            data.canDelete = true
                            list.add(data)
                        }
                    }

                    for (item in (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList) {
                        if (item.isSelect) {
                            val data = SearchQuotationAdapterData(item)
                            data.canDelete = true
                            list.add(data)
                        }
                    }

                    (quotationFragment.view!!.findViewById<RecyclerView>(R.id.rvCondition).adapter as SearchConditionAdapter).dataList.clear()
                    (quotationFragment.view!!.findViewById<RecyclerView>(R.id.rvCondition).adapter as SearchConditionAdapter).dataList.addAll(quotationFragment.tickerConditionList)
                    (quotationFragment.view!!.findViewById<RecyclerView>(R.id.rvCondition).adapter as SearchConditionAdapter).dataList.addAll(list)
                    quotationFragment.view!!.findViewById<RecyclerView>(R.id.rvCondition).adapter?.notifyDataSetChanged()

                    // The page searches again with the new conditions before the drawer closes.
                    quotationFragment.searchText()


                    findViewById<DrawerLayout>(R.id.drawerLayout).closeDrawers()
                }
                // Only clears selections in the drawer grids. The page's condition list stays the
                // same until the next confirm.
                R.id.tvClear -> {

                    for (item in (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList) {
                        item.isSelect = false
                    }
                    findViewById<RecyclerView>(R.id.rvExchange).adapter?.notifyDataSetChanged()

                    for (item in (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList) {
                        item.isSelect = false
                    }
                    findViewById<RecyclerView>(R.id.rvCoin).adapter?.notifyDataSetChanged()

                    for (item in (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList) {
                        item.isSelect = false
                    }
                    findViewById<RecyclerView>(R.id.rvMarketType).adapter?.notifyDataSetChanged()

                }
                // Same search as the keyboard's search key, but no analytics event is sent.
                R.id.tvSearch -> {
                    if (!Utils.isNull(findViewById<EditText>(R.id.etInput).text.toString())) {
                        searchText(findViewById<EditText>(R.id.etInput).text.toString())
                    }
                }
            }
        }
    }

    /**
     * 联想符串输入
     */
    private fun associateText(string: String) {
        // Narrows the drawer options to the typed text, shows the pager and passes the text to
        // every page that implements SearchTextInterface. The keyboard stays open.
        getSearchTickerOption(string)
        showSearchContent()
        for (item in fragmentList) {
            if (item is SearchTextInterface) {
                item.searchText(string)
            }
        }
    }


    /**
     * 符串输入
     */
    private fun searchText(string: String) {
        // Does the same as associateText, then also hides the soft keyboard.
        getSearchTickerOption(string)
        showSearchContent()
        for (item in fragmentList) {
            if (item is SearchTextInterface) {
                item.searchText(string)
            }
        }

        KeyboardktUtils.hideKeyboard(window.decorView)


        val searchHistoryEntity = SearchAllHistoryData()
        searchHistoryEntity.text = findViewById<EditText>(R.id.etInput).text.toString()

    }

    /**
     * Sends the request with an empty string; onCreate uses this to fill the grids on start.
     */
    fun getSearchTickerOption(){
        getSearchTickerOption("")
    }

    /**
     * Every call subscribes a new BlockccSubscriber that forwards to the shared listener. Only the
     * response to the most recent request fills the grids.
     */
    fun getSearchTickerOption(string: String){
        //获取交易所

        val requestId = ++tickerOptionRequestId
        // This cast holds because initOnNext assigns a listener of exactly this type.
        @Suppress("UNCHECKED_CAST")
        val listener = getSearchTickerOptionOnNext as SubscriberOnNextListener<HttpResponse<SearchTickerOptionData>>
        // The wrapper captures this call's requestId. Example: typing "b" then "t" sends requests
        // 2 and 3. If response 2 arrives after response 3, its id 2 no longer equals the counter
        // value 3, so it is dropped and the grids keep the "bt" options.
        val subscriber = BlockccSubscriber(
                object : SubscriberOnNextListener<HttpResponse<SearchTickerOptionData>>() {
                    override fun onNext(t: HttpResponse<SearchTickerOptionData>?) {
                        if (requestId == tickerOptionRequestId) {
                            listener.onNext(t)
                        }
                    }

                    override fun onError(e: Throwable?) {

                    }
                }
        )

        // The request goes through the shared HttpMethodsBlockCC instance and carries the search
        // string.
        HttpMethodsBlockCC.getInstance()
                .getSearchTickerOption(
                        subscriber, string
                )
    }



    /**
     * 显示搜索内容界面
     */
    private fun showSearchContent() {
        // Called on every search or suggestion, so the pager becomes visible once any text is
        // submitted.
        findViewById<ViewPager>(R.id.viewPager).visibility = View.VISIBLE
    }

    /**
     * 隐藏搜索内容界面
     */
    private fun hideSearchContent() {
        (quotationFragment.view!!.findViewById<RecyclerView>(R.id.rvContent).adapter as SearchAllQuotationAdapter).dataList.clear()
        // Empties the page's result list before hiding the pager, so stale results are not shown
        // when text is typed again.
        quotationFragment.view!!.findViewById<RecyclerView>(R.id.rvContent).adapter!!.notifyDataSetChanged()
        findViewById<ViewPager>(R.id.viewPager).visibility = View.GONE
    }

    override fun showDrawerLayout() {
        val list = mutableListOf<SearchQuotationAdapterData>()

        // Takes a snapshot of the page's current condition entries to match against.
        for (item in (quotationFragment.view!!.findViewById<RecyclerView>(R.id.rvCondition).adapter as SearchConditionAdapter).dataList) {
            list.add(item)
        }


        for (item in (findViewById<RecyclerView>(R.id.rvExchange).adapter as SearchConditionAdapter).dataList) {
            // Each item is first deselected, then reselected only when some condition has the same
            // name. This discards toggles left over from a drawer that was closed without
            // confirming. Matching uses name alone, not id or group, so an exchange and a coin
            // that share a name would both be marked.
            item.isSelect = false
            for (data in list){
                if (item.name == data.name){
                    item.isSelect = true
                    break
                }
            }
        }
        findViewById<RecyclerView>(R.id.rvExchange).adapter?.notifyDataSetChanged()

        for (item in (findViewById<RecyclerView>(R.id.rvCoin).adapter as SearchConditionAdapter).dataList) {
            item.isSelect = false
            for (data in list){
                if (item.name == data.name){
                    item.isSelect = true
                    break
                }
            }
        }
        findViewById<RecyclerView>(R.id.rvCoin).adapter?.notifyDataSetChanged()

        for (item in (findViewById<RecyclerView>(R.id.rvMarketType).adapter as SearchConditionAdapter).dataList) {
            item.isSelect = false
            for (data in list){
                if (item.name == data.name){
                    item.isSelect = true
                    break
                }
            }
        }
        findViewById<RecyclerView>(R.id.rvMarketType).adapter?.notifyDataSetChanged()

        // Opens from the right edge. The closed lock set in initView only blocks gestures, not
        // this call.
        findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.RIGHT)
    }

}
