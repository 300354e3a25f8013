/*
 * Runs a combined search screen with three view states: hot searches plus history, a live list of
 * suggestions, and tabbed results, switched by toggling two views. Each edit to the input rebuilds
 * the suggestion list from a local DAO, split into coin and exchange sections, and marks each row
 * with its watchlist state. Submitting by keyboard, the search button or a suggestion tap goes
 * through searchText. That method records the text in history and hands it to all eight result
 * fragments, each of which resets and fetches again. A row's add button toggles the watchlist
 * entry in either the local or the logged-in DAO, sends requests when logged in, and broadcasts
 * the change.
 */
package cc.block.one.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.LocalOptionalDao;
import cc.block.one.Dao.LoginOptionalDao;
import cc.block.one.Dao.SearchAllHistoryDao;
import cc.block.one.Dao.SearchAssociationDao;
import cc.block.one.MessageEvent.OptionalExchangeMessageEvent;
import cc.block.one.R;
import cc.block.one.adapter.NewsAdapter;
import cc.block.one.adapter.search.SearchAllHistoryAdapter;
import cc.block.one.adapter.search.SearchAllHotAdapter;
import cc.block.one.adapter.search.SearchAssociationAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.data.SearchAllHistoryData;
import cc.block.one.data.SearchAllHotSearchData;
import cc.block.one.data.SearchAssociationData;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CoinOptionalData;
import cc.block.one.fragment.search.SearchAllAnnouncementFragment;
import cc.block.one.fragment.search.SearchAllCalendarFragment;
import cc.block.one.fragment.search.SearchAllExchangeFragment;
import cc.block.one.fragment.search.SearchAllInformationFragment;
import cc.block.one.fragment.search.SearchAllNewsFlashFragment;
import cc.block.one.fragment.search.SearchAllProjectFragment;
import cc.block.one.fragment.search.SearchAllQuotationFragment;
import cc.block.one.fragment.search.SearchAllQuotationTickerFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewDataUtils;

import com.androidkun.xtablayout.XTabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.library.flowlayout.FlowLayoutManager;
import com.library.flowlayout.NestedRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The fragment fields are created once in initView and reused by every later searchText call, so
 * the tab pages keep the same instances.
 */
public class SearchAllActivity extends BaseActivity {

    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.rv_search_hot)
    NestedRecyclerView rvSearchHot;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.rv_history)
    RecyclerView rvHistory;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.group_history)
    Group groupHistory;
    @Bind(R.id.tab_layout)
    XTabLayout tabLayout;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    @Bind(R.id.group_search_result)
    Group groupSearchResult;
    @Bind(R.id.iv_EditText_delete)
    ImageView ivEditTextDelete;
    @Bind(R.id.nestedscrollview)
    NestedScrollView nestedscrollview;
    @Bind(R.id.rv_association)
    RecyclerView rvAssociation;

    /**
     * Built in initOnNext and wrapped by getHotSearch, so initOnNext has to run first or the
     * subscriber would get a null listener.
     */
    private SubscriberOnNextListener getHotSearchOnNext;

    //FragmentList
    SearchAllQuotationFragment quotationFragment;
    /**
     * Listed in tab order: each fragment's index in fragmentList matches its title in titleList
     * and the position cases in onPageSelected.
     */
    SearchAllQuotationTickerFragment quotationTickerFragment;
    SearchAllExchangeFragment exchangeFragment;
    SearchAllProjectFragment projectFragment;
    SearchAllCalendarFragment calendarFragment;
    SearchAllNewsFlashFragment newsFlashFragment;
    SearchAllAnnouncementFragment announcementFragment;
    SearchAllInformationFragment informationFragment;



    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order below matters: the layout is set before binding, views are bound before
        // anything touches them, and initView installs the hot-search adapter before
        // getHotSearch's response casts and fills it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_searchall);
        // Fills every @Bind field from the layout just set.
        ButterKnife.bind(this);
        // ImmersionBar gives viewTop a top margin so the title area sits below the status bar.
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
        // Only prepares the response listener; the request itself is sent by getHotSearch at the
        // end of onCreate.
        initOnNext();
        analysisIntent();
        initView();
        getHotSearch();
        MobclickAgentUtils.onEvent(SearchAllActivity.this, "search");
    }

    /**
     * Callers that want the keyboard ready pass the boolean extra InputNeedFocus; when it is
     * absent the default false leaves focus alone.
     */
    private void analysisIntent() {
        boolean inputNeedFocus = getIntent().getBooleanExtra("InputNeedFocus", false);
        if (inputNeedFocus) {
            etInput.requestFocus();
        }
    }

    /**
     * 初始化热搜接口数据
     */
    private void initOnNext() {
        // Handles the hot-search response on the subscriber's callback and appends the returned
        // list to the adapter that initView put on rvSearchHot.
        getHotSearchOnNext = new SubscriberOnNextListener<HttpResponse<SearchAllHotSearchData>>() {
            @Override
            public void onNext(HttpResponse<SearchAllHotSearchData> getData) {
                // A response without a data payload is skipped, so the hot list stays as it was.
                if (!Utils.isNull(getData.getData())) {
                    ((SearchAllHotAdapter) rvSearchHot.getAdapter()).getDataList().addAll(getData.getData().getList());
                    rvSearchHot.getAdapter().notifyDataSetChanged();
                    // requestLayout measures the list again after the new items, since its size
                    // depends on how many hot terms the flow layout places.
                    rvSearchHot.requestLayout();
                }

            }

            // Errors are ignored, so a failed request simply leaves the hot-search area empty.
            @Override
            public void onError(Throwable e) {

            }
        };
    }


    /**
     * 初始化热搜，搜索记录View
     */
    private void initView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        // FlowLayoutManager lays hot terms out left to right and wraps them onto new rows as each
        // row fills.
        FlowLayoutManager groupLayoutManager = new FlowLayoutManager();
        rvSearchHot.setLayoutManager(groupLayoutManager);
        SearchAllHotAdapter searchHotAdapter = new SearchAllHotAdapter(this);
        // Tapping a hot term only fills the input and hides the keyboard. The setText call fires
        // the TextWatcher below, which switches to the suggestion list for that text; no search
        // runs until the user submits.
        searchHotAdapter.setItemClickListener(new SearchAllHotAdapter.OnItemClickListener() {
            @Override
            public void onClick(String text) {
                etInput.setText(text);
                etInput.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_popular", "hotSearch", text);
            }
        });
        rvSearchHot.setAdapter(searchHotAdapter);
        // With nested scrolling off, the list scrolls together with the enclosing NestedScrollView
        // instead of on its own.
        rvSearchHot.setNestedScrollingEnabled(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvHistory.setLayoutManager(linearLayoutManager);
        SearchAllHistoryAdapter searchAllHistoryAdapter = new SearchAllHistoryAdapter(this);
        searchAllHistoryAdapter.setItemClickListener(new SearchAllHistoryAdapter.OnItemClickListener() {
            @Override
            public void onClick(String text) {
                etInput.setText(text);
                etInput.clearFocus();
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
                MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_history");
            }
        });
        // History is read once here; searchText and the delete buttons reload it from
        // SearchAllHistoryDao after each change.
        searchAllHistoryAdapter.setDataList(SearchAllHistoryDao.getInstance().getHistroty());
        rvHistory.setAdapter(searchAllHistoryAdapter);
        // Pressing the keyboard's search key with text such as btc calls searchText with btc and
        // logs the query. Empty input does nothing.
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only IME_ACTION_SEARCH is handled; other editor actions fall through untouched.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if(!Utils.isNull(etInput.getText().toString())){
                        searchText(etInput.getText().toString());
                        MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_relatedSearch_serchContent", "coinExchangeNameblurryKeyword",etInput.getText().toString());
                    }
                }
                // Returning false leaves the default editor handling in place even after a search
                // was started.
                return false;
            }
        });
        // Each text change picks the view state. An empty field shows hot searches and history;
        // any other text shows suggestions rebuilt from scratch. Setting text from code, including
        // clearing it, passes through here as well.
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 长度为0
                if (s.length() == 0) {
                    showHotSearchAndHistory();
                }
                // 长度不为0
                else {
                    // Builds a flat list with a title row before each non-empty group. For
                    // example, if bt matches two coins and one exchange, the list has five rows:
                    // the coin title, coin, coin, the exchange title, exchange.
                    showAssociation();
                    List<SearchAssociationData> datalist = new ArrayList<>();
                    List<SearchAssociationData> coinDataList = new ArrayList<>();
                    List<SearchAssociationData> exchangeDataList = new ArrayList<>();


                    // The DAO fills the two lists passed in, coins into coinDataList and exchanges
                    // into exchangeDataList, rather than returning them.
                    SearchAssociationDao.getInstance().copyToListByAssociation(s.toString(), coinDataList, exchangeDataList);
                    // An empty group gets no title row, so a query that matches only exchanges
                    // shows just the exchange section.
                    if (!Utils.isNull(coinDataList)) {
                        SearchAssociationData searchAssociationData = new SearchAssociationData();
                        searchAssociationData.setName(getResources().getString(R.string.coin));
                        searchAssociationData.setIsTitle();
                        datalist.add(searchAssociationData);

                        // Each row's add flag comes from the DAO for the current mode, logged-in
                        // or local, looked up by the row's _id. The add button handler reads this
                        // flag to decide between adding and removing.
                        if (UserLoginData.getInstance().isLogin()) {
                            for (SearchAssociationData data : coinDataList) {
                                data.setAdd(LoginOptionalDao.getInstance().getIsByAdd(data.get_id()));
                            }
                        } else {
                            for (SearchAssociationData data : coinDataList) {
                                data.setAdd(LocalOptionalDao.getInstance().getIsByAdd(data.get_id()));
                            }
                        }
                        datalist.addAll(coinDataList);
                    }

                    // The exchange section follows the coin section and uses the same title and
                    // flag steps.
                    if (!Utils.isNull(exchangeDataList)) {
                        SearchAssociationData searchAssociationData = new SearchAssociationData();
                        searchAssociationData.setName(getResources().getString(R.string.main_navigation_exchangeinfo));
                        searchAssociationData.setIsTitle();
                        datalist.add(searchAssociationData);
                        if (UserLoginData.getInstance().isLogin()) {
                            for (SearchAssociationData data : exchangeDataList) {
                                data.setAdd(LoginOptionalDao.getInstance().getIsByAdd(data.get_id()));
                            }
                        } else {
                            for (SearchAssociationData data : exchangeDataList) {
                                data.setAdd(LocalOptionalDao.getInstance().getIsByAdd(data.get_id()));
                            }
                        }
                        datalist.addAll(exchangeDataList);
                    }

                    ((SearchAssociationAdapter)rvAssociation.getAdapter()).getDataList().clear();
                    ((SearchAssociationAdapter)rvAssociation.getAdapter()).getDataList().addAll(datalist);
                    // The adapter's list is cleared and refilled in place, so the full notify
                    // redraws every row from the new query.
                    rvAssociation.getAdapter().notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        //构建tablayout的页卡
        List<Fragment> fragmentList = new ArrayList<>();
        // Eight titles, in the same order as the fragments added below; the tab at index i shows
        // titleList[i].
        List<String> titleList = new ArrayList<>();
        titleList.add(getResources().getString(R.string.coin));
        titleList.add(getResources().getString(R.string.exchange_pari));
        titleList.add(getResources().getString(R.string.main_navigation_exchangeinfo));
        titleList.add(getResources().getString(R.string.icon_project));
        titleList.add(getResources().getString(R.string.calendar));
        titleList.add(getResources().getString(R.string.alerts));
        titleList.add(getResources().getString(R.string.Notice));
        titleList.add(getResources().getString(R.string.coin_Dynamic));
        // Each fragment is created here exactly once, and searchText later calls methods on these
        // same references.
        quotationFragment = new SearchAllQuotationFragment();
        quotationTickerFragment = new SearchAllQuotationTickerFragment();
        exchangeFragment = new SearchAllExchangeFragment();
        projectFragment = new SearchAllProjectFragment();
        calendarFragment = new SearchAllCalendarFragment();
        newsFlashFragment = new SearchAllNewsFlashFragment();
        announcementFragment = new SearchAllAnnouncementFragment();
        informationFragment = new SearchAllInformationFragment();

        // Every fragment starts with str set to an empty string, and all eight share this one
        // Bundle until searchText gives them a new one.
        Bundle bundle = new Bundle();
        bundle.putString("str", "");
        quotationFragment.setArguments(bundle);
        quotationTickerFragment.setArguments(bundle);
        exchangeFragment.setArguments(bundle);
        projectFragment.setArguments(bundle);
        calendarFragment.setArguments(bundle);
        newsFlashFragment.setArguments(bundle);
        announcementFragment.setArguments(bundle);
        informationFragment.setArguments(bundle);

        fragmentList.add(quotationFragment);
        fragmentList.add(quotationTickerFragment);
        fragmentList.add(exchangeFragment);
        fragmentList.add(projectFragment);
        fragmentList.add(calendarFragment);
        fragmentList.add(newsFlashFragment);
        fragmentList.add(announcementFragment);
        fragmentList.add(informationFragment);
        // NewsAdapter pairs fragmentList with titleList by position, and setupWithViewPager takes
        // the tab labels from it.
        NewsAdapter newsAdapter = new NewsAdapter(getSupportFragmentManager(), fragmentList, titleList);
        viewPager.setAdapter(newsAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // A limit of 10, above the eight pages, keeps every page's fragment attached once it has
        // loaded instead of destroying the pages far from the current one.
        viewPager.setOffscreenPageLimit(10);



        // The suggestion adapter starts empty; the TextWatcher above fills it on each edit.
        LinearLayoutManager associationLinearLayoutManager = new LinearLayoutManager(this);
        rvAssociation.setLayoutManager(associationLinearLayoutManager);
        SearchAssociationAdapter searchAssociationAdapter = new SearchAssociationAdapter(this);
        rvAssociation.setAdapter(searchAssociationAdapter);

        // Tapping a suggestion searches for that row's name. setText comes first because it fires
        // the TextWatcher, which shows the suggestion list; searchText then hides it again.
        // Reversing the two calls would leave the suggestions covering the results.
        searchAssociationAdapter.setOnRecycleItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                String name = ((SearchAssociationAdapter) rvAssociation.getAdapter()).getDataList().get(position).getName();
                etInput.setText(name);
                searchText(name);
            }
        });

        // Toggles the tapped row's watchlist entry. It builds a CoinOptionalData from the row,
        // with type COIN or EXCHANGE, symbol from getDisplayName and both ids. It passes no or yes
        // to the DAO's update to remove or add, flips the row's add flag, and redraws that row.
        searchAssociationAdapter.setOnAddClickListener(new OnRecycleItemClickListener() {
                                                           @Override
                                                           public void onClick(int position) {
                                                               SearchAssociationData searchAssociationData = ((SearchAssociationAdapter) rvAssociation.getAdapter()).getDataList().get(position);
                                                               // isCoin picks the coin branch, which ends with a
                                                               // ViewDataUtils notice. Every other row goes to the
                                                               // exchange branch, which posts an
                                                               // OptionalExchangeMessageEvent.
                                                               if (((SearchAssociationAdapter) rvAssociation.getAdapter()).getDataList().get(position).isCoin()) {
                                                                   // When logged out, only LocalOptionalDao changes and
                                                                   // no request is sent.
                                                                   if (!UserLoginData.getInstance().isLogin()) {
                                                                       // If isAdd is true, the row is already on the
                                                                       // watchlist, so this tap removes it with no and
                                                                       // clears the flag.
                                                                       if (searchAssociationData.isAdd()) {
                                                                           CoinOptionalData coinOptionalData = new CoinOptionalData();
                                                                           coinOptionalData.setId(searchAssociationData.getId());
                                                                           coinOptionalData.setName(searchAssociationData.getName());
                                                                           coinOptionalData.setType("COIN");
                                                                           coinOptionalData.setSymbol(searchAssociationData.getDisplayName());
                                                                           coinOptionalData.set_id(searchAssociationData.get_id());
                                                                           LocalOptionalDao.getInstance().update(coinOptionalData, "no");
                                                                           searchAssociationData.setAdd(false);

                                                                       } else {
                                                                           CoinOptionalData coinOptionalData = new CoinOptionalData();
                                                                           coinOptionalData.setId(searchAssociationData.getId());
                                                                           coinOptionalData.setName(searchAssociationData.getName());
                                                                           coinOptionalData.setType("COIN");
                                                                           coinOptionalData.setSymbol(searchAssociationData.getDisplayName());
                                                                           coinOptionalData.set_id(searchAssociationData.get_id());
                                                                           LocalOptionalDao.getInstance().update(coinOptionalData, "yes");
                                                                           searchAssociationData.setAdd(true);
                                                                       }

                                                                   } else {
                                                                       // When logged in, the server request is sent first
                                                                       // and LoginOptionalDao is then updated at once,
                                                                       // without waiting for the response.
                                                                       if (searchAssociationData.isAdd()) {
                                                                           // For coins the delete or save request is sent
                                                                           // before the local update; for exchanges the branch
                                                                           // below sends it after.
                                                                           initDeteleCoinLoginOptional(searchAssociationData.get_id());
                                                                           CoinOptionalData coinOptionalData = new CoinOptionalData();
                                                                           coinOptionalData.setId(searchAssociationData.getId());
                                                                           coinOptionalData.setName(searchAssociationData.getName());
                                                                           coinOptionalData.setType("COIN");
                                                                           coinOptionalData.setSymbol(searchAssociationData.getDisplayName());
                                                                           coinOptionalData.set_id(searchAssociationData.get_id());
                                                                           LoginOptionalDao.getInstance().update(coinOptionalData, "no");
                                                                           searchAssociationData.setAdd(false);
                                                                       } else {
                                                                           initAddCoinLoginOptional(searchAssociationData.get_id());
                                                                           CoinOptionalData coinOptionalData = new CoinOptionalData();
                                                                           coinOptionalData.setId(searchAssociationData.getId());
                                                                           coinOptionalData.setName(searchAssociationData.getName());
                                                                           coinOptionalData.setType("COIN");
                                                                           coinOptionalData.setSymbol(searchAssociationData.getDisplayName());
                                                                           coinOptionalData.set_id(searchAssociationData.get_id());
                                                                           LoginOptionalDao.getInstance().update(coinOptionalData, "yes");
                                                                           searchAssociationData.setAdd(true);
                                                                       }

                                                                   }
                                                                   //发送消息
                                                                   ViewDataUtils.getInstance().onOptionalCoinChanges();
                                                               } else {
                                                                   // The exchange path is the same as the coin path
                                                                   // with type EXCHANGE, and ends with an EventBus post
                                                                   // in place of the ViewDataUtils call.
                                                                   if (!UserLoginData.getInstance().isLogin()) {
                                                                       if (searchAssociationData.isAdd()) {
                                                                           CoinOptionalData coinOptionalData = new CoinOptionalData();
                                                                           coinOptionalData.setId(searchAssociationData.getId());
                                                                           coinOptionalData.setName(searchAssociationData.getName());
                                                                           coinOptionalData.setType("EXCHANGE");
                                                                           coinOptionalData.setSymbol(searchAssociationData.getDisplayName());
                                                                           coinOptionalData.set_id(searchAssociationData.get_id());
                                                                           LocalOptionalDao.getInstance().update(coinOptionalData, "no");
                                                                           searchAssociationData.setAdd(false);
                                                                       } else {
                                                                           CoinOptionalData coinOptionalData = new CoinOptionalData();
                                                                           coinOptionalData.setId(searchAssociationData.getId());
                                                                           coinOptionalData.setName(searchAssociationData.getName());
                                                                           coinOptionalData.setType("EXCHANGE");
                                                                           coinOptionalData.setSymbol(searchAssociationData.getDisplayName());
                                                                           coinOptionalData.set_id(searchAssociationData.get_id());
                                                                           LocalOptionalDao.getInstance().update(coinOptionalData, "yes");
                                                                           searchAssociationData.setAdd(true);
                                                                       }

                                                                   } else {
                                                                       // This logged-in exchange branch updates
                                                                       // LoginOptionalDao first and then sends the delete
                                                                       // or save request for the same _id.
                                                                       if (searchAssociationData.isAdd()) {
                                                                           CoinOptionalData coinOptionalData = new CoinOptionalData();
                                                                           coinOptionalData.setId(searchAssociationData.getId());
                                                                           coinOptionalData.setName(searchAssociationData.getName());
                                                                           coinOptionalData.setType("EXCHANGE");
                                                                           coinOptionalData.setSymbol(searchAssociationData.getDisplayName());
                                                                           coinOptionalData.set_id(searchAssociationData.get_id());
                                                                           LoginOptionalDao.getInstance().update(coinOptionalData, "no");
                                                                           // The id comes from the CoinOptionalData just built,
                                                                           // which holds the same value as
                                                                           // searchAssociationData.get_id().
                                                                           initDelExchangeLoginOptional(coinOptionalData.get_id());
                                                                           searchAssociationData.setAdd(false);
                                                                       } else {
                                                                           CoinOptionalData coinOptionalData = new CoinOptionalData();
                                                                           coinOptionalData.setId(searchAssociationData.getId());
                                                                           coinOptionalData.setName(searchAssociationData.getName());
                                                                           coinOptionalData.setType("EXCHANGE");
                                                                           coinOptionalData.setSymbol(searchAssociationData.getDisplayName());
                                                                           coinOptionalData.set_id(searchAssociationData.get_id());
                                                                           LoginOptionalDao.getInstance().update(coinOptionalData, "yes");
                                                                           initAddExchangeLoginOptional(coinOptionalData.get_id());
                                                                           searchAssociationData.setAdd(true);
                                                                       }

                                                                   }
                                                                   // Posts an OptionalExchangeMessageEvent with an
                                                                   // empty string so EventBus subscribers can react to
                                                                   // the exchange watchlist change.
                                                                   EventBus.getDefault().post(new OptionalExchangeMessageEvent(""));
                                                               }
                                                               // Only the tapped row is rebound, which is enough to
                                                               // show its new add flag.
                                                               rvAssociation.getAdapter().notifyItemChanged(position);
                                                           }
                                                       }
        );

        // Only onPageSelected does anything; it logs which tab the user opened.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The event name depends on whether the input is empty. Opening tab 2 logs
                // search_exchage with an empty field, but search_result_exchage when there is a
                // query. The case numbers follow the tab order built above.
                if(Utils.isNull(etInput.getText().toString())){
                    switch (position) {
                        case 0:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_quotes");
                            break;
                        case 1:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_transactionPair");
                            break;
                        case 2:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_exchage");
                            break;
                        case 3:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_project");
                            break;
                        case 4:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_calendar");
                            break;
                        case 5:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_newsletter");
                            break;
                        case 6:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_announcement");
                            break;
                        case 7:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_news");
                            break;

                    }
                }else{
                    switch (position) {
                        case 0:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_result_quotes");
                            break;
                        case 1:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_result_transactionPair");
                            break;
                        case 2:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_result_exchage");
                            break;
                        case 3:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_result_project");
                            break;
                        case 4:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_result_calendar");
                            break;
                        case 5:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_result_newsletter");
                            break;
                        case 6:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_result_announcement");
                            break;
                        case 7:
                            MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_result_news");
                            break;

                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 获取热搜
     */
    public void getHotSearch() {
        // Wraps getHotSearchOnNext, so it needs initOnNext first and the hot adapter from initView
        // before the reply arrives. The hots argument is passed straight to the request.
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(getHotSearchOnNext);
        HttpMethodsBlockCC.getInstance().getHotSearch(blockccSubscriber, "hots");

    }

    /**
     * 搜索功能
     */
    public void searchText(String string) {
        // Hides both the suggestion list and the hot and history area before the fragments reload,
        // so the results area is what remains on screen.
        showSearchContent();
        // The keyboard is hidden with etInput's window token, even when the search came from a tap
        // rather than the keyboard.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        SearchAllHistoryData searchAllHistoryData = new SearchAllHistoryData();
        searchAllHistoryData.setText(string);
        // deleteOne is called with the same text before addOne, and the history list is then
        // reloaded from the DAO and redrawn.
        SearchAllHistoryDao.getInstance().deleteOne(searchAllHistoryData);
        SearchAllHistoryDao.getInstance().addOne(searchAllHistoryData);
        ((SearchAllHistoryAdapter) rvHistory.getAdapter()).setDataList(SearchAllHistoryDao.getInstance().getHistroty());
        rvHistory.getAdapter().notifyDataSetChanged();
        // A fresh Bundle carries the query under str. Each fragment gets it through setArguments,
        // then resetData, then its fetch method, so all eight tabs reload and not only the visible
        // one.
        Bundle bundle = new Bundle();
        bundle.putString("str", string);
        quotationFragment.setArguments(bundle);
        quotationFragment.resetData();
        quotationFragment.getSearchResultCoinList();

        quotationTickerFragment.setArguments(bundle);
        quotationTickerFragment.resetData();
        quotationTickerFragment.getSearchResultTickerList();

        exchangeFragment.setArguments(bundle);
        exchangeFragment.resetData();
        exchangeFragment.getSearchResultExchangeList();
        // The exchange tab is the only one that runs a second request, getExchangeTradableList,
        // after its search list.
        exchangeFragment.getExchangeTradableList();

        projectFragment.setArguments(bundle);
        projectFragment.resetData();
        projectFragment.getSearchResultProjectList();

        calendarFragment.setArguments(bundle);
        calendarFragment.resetData();
        calendarFragment.getSearchResultCalendarList();

        newsFlashFragment.setArguments(bundle);
        newsFlashFragment.resetData();
        newsFlashFragment.getSearchResultNewsFlashList();

        announcementFragment.setArguments(bundle);
        announcementFragment.resetData();
        announcementFragment.getSearchResultAnnouncementList();

        informationFragment.setArguments(bundle);
        informationFragment.resetData();
        informationFragment.getSearchResultInformationList();



    }

    //设置点击事件
    @OnClick({R.id.tv_delete, R.id.iv_delete, R.id.iv_back, R.id.tv_search, R.id.iv_EditText_delete})
    public void onViewClicked(View view) {


        // A single handler serves every view that has a click listener bound to it, told apart by
        // view id.
        switch (view.getId()) {
            // The text button and the icon both clear the whole history and reload the now empty
            // list.
            case R.id.tv_delete:
            case R.id.iv_delete:
                SearchAllHistoryDao.getInstance().deleteAll();
                ((SearchAllHistoryAdapter) rvHistory.getAdapter()).setDataList(SearchAllHistoryDao.getInstance().getHistroty());
                rvHistory.getAdapter().notifyDataSetChanged();
                break;
            case R.id.iv_EditText_delete:
                // Clearing the text fires the TextWatcher with length 0, which brings back hot
                // searches and history.
                etInput.setText("");
                break;
            case R.id.tv_search:
                // Same as the keyboard search: nothing happens on empty input, otherwise a search
                // runs and the query is logged.
                if(!Utils.isNull(etInput.getText().toString())){
                    searchText(etInput.getText().toString());
                    MobclickAgentUtils.onEvent(SearchAllActivity.this, "search_relatedSearch_serchContent", "coinExchangeNameblurryKeyword",etInput.getText().toString());
                }
                break;
            // Closes the screen.
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 显示默认热搜+历史
     */
    public void showHotSearchAndHistory() {
        // The hot and history area and the suggestion list are never both visible; each show
        // method sets the pair.
        nestedscrollview.setVisibility(View.VISIBLE);
        rvAssociation.setVisibility(View.GONE);
    }

    /**
     * 显示联想词
     */
    public void showAssociation() {
        // Called on every non-empty edit, before the suggestion list is rebuilt.
        nestedscrollview.setVisibility(View.GONE);
        rvAssociation.setVisibility(View.VISIBLE);
    }

    /**
     * 显示搜索内容
     */
    public void showSearchContent() {
        // Hiding both leaves the rest of the layout, including the tab bar and pager, as the
        // visible content.
        nestedscrollview.setVisibility(View.GONE);
        rvAssociation.setVisibility(View.GONE);
    }


    /**
     * 添加自选币种
     */
    public void initAddCoinLoginOptional(String id) {

        // The no-op listener ignores the reply, so the local watchlist keeps the state the caller
        // already set even if the request fails. The three methods below follow the same pattern,
        // each with its own endpoint and the current login token.
        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener());
        HttpMethodsBlockCC.getInstance().getLoginCoinSaveOne(blockccSubscriber, UserLoginData.getInstance().getToken(), id);
    }

    /**
     * 删除自选币种
     */

    public void initDeteleCoinLoginOptional(String id) {

        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener());
        HttpMethodsBlockCC.getInstance().getLoginCoinDelete(blockccSubscriber, UserLoginData.getInstance().getToken(), id);
    }

    /**
     * 添加自选交易所
     */
    public void initAddExchangeLoginOptional(String id) {

        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener());
        HttpMethodsBlockCC.getInstance().getLoginExchangeSaveOne(blockccSubscriber, UserLoginData.getInstance().getToken(), id);
    }

    /**
     * 删除自选交易所
     */
    public void initDelExchangeLoginOptional(String id) {

        BlockccSubscriber blockccSubscriber = new BlockccSubscriber(BlockccSubscriber.getDoNotThingsOnNextListener());
        HttpMethodsBlockCC.getInstance().getLoginExchangeDelete(blockccSubscriber, UserLoginData.getInstance().getToken(), id);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard when the screen leaves the foreground so it does not stay up over the
        // next screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Hides the keyboard again when the screen is destroyed, using the bound etInput's window
        // token.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }
}
