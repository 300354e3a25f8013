/*
 * Drives a search screen where the user types or picks a keyword, a paged request fills a result
 * list, and tapping a result opens its page in a web activity. onCreate binds the views and calls
 * initData, which sets up three lists (hot words, local history, results), the response callbacks
 * and the refresh layout. If the launching intent carries a "data" keyword, initData runs a search
 * straight away. The callbacks share keyword, page and isRefresh: refresh resets page to 0 and
 * replaces results, while load-more increments page and appends. Typed, hot-word and intent
 * searches also call save, which writes local history and a search habit record; hot words reload
 * on every onResume.
 */
package cc.block.one.activity.youxun;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.CustomerHabbitDao;
import cc.block.one.Dao.HistoryYouXunDao;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.activity.WebNoHeadActivity;
import cc.block.one.adapter.HotAdapter;
import cc.block.one.adapter.SearchYouXunHistoryAdapter;
import cc.block.one.adapter.YouXunResultAdapter;
import cc.block.one.blockcc_interface.OnItemClickListener;
import cc.block.one.common.SystemConfig;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.CustomerHabbit;
import cc.block.one.entity.HistoryYouXun;
import cc.block.one.entity.Hot;
import cc.block.one.entity.YouXunHotSearch;
import cc.block.one.entity.YouXunList;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.TimeUtils;
import cc.block.one.view.LinearLayoutManagerWrapper;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;

import java.util.ArrayList;
import java.util.List;

public class SearchYouXunActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.edit_search)
    EditText edit_search;
    @Bind(R.id.candle)
    TextView candle;
    @Bind(R.id.ll_result)
    LinearLayout ll_result;
    @Bind(R.id.recy_result)
    RecyclerView recy_result;

    @Bind(R.id.image_see)
    ImageView image_see;
    @Bind(R.id.recy_hot)
    RecyclerView recy_hot;
    @Bind(R.id.recy_history)
    RecyclerView recy_history;

    @Bind(R.id.image_delete_history)
    ImageView image_delete_history;
    @Bind(R.id.rela_history)
    RelativeLayout rela_history;
    @Bind(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @Bind(R.id.image_delete)
    ImageView image_delete;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Adapters for hot words, history and results. They are created in initData, so listeners that
     * use them are registered only after they exist.
     */
    SearchYouXunHistoryAdapter historySearchAdapter;
    HotAdapter hotAdapter;
    YouXunResultAdapter youXunResultAdapter;
    /**
     * In-memory copy of at most seven history words shown in recy_history, rebuilt from
     * HistoryYouXunDao whenever history changes.
     */
    private List<HistoryYouXun> mHistoryKeywords = new ArrayList<>();

    /**
     * Whether the hot-word list is showing; image_see flips it together with the list visibility
     * and the eye icon.
     */
    boolean isSeeHot = true;
    /**
     * Last searched keyword. Refresh and load-more send it again, and the result adapter receives
     * it; it stays empty until a search sets it.
     */
    String keyword = "";
    private SubscriberOnNextListener getYouXunHotSearchOnNext, getYouXunSearchOnNext;
    /**
     * isRefresh chooses whether the next successful response replaces (true) or appends to (false)
     * the result list. page starts at 0 and size is the page length; both are sent as strings.
     */
    boolean isRefresh = true;
    int page = 0;
    int size = 20;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_youxun);
        // Binding must come before the immersion-bar call and initData, because both touch bound
        // views.
        ButterKnife.bind(this);
        mImmersionBar.setTitleBarMarginTop(this, llTop);
        initData();
    }

    public void initData() {
        image_delete_history.setOnClickListener(this);
        btn_head_back.setOnClickListener(this);
        image_see.setOnClickListener(this);
        candle.setOnClickListener(this);
        image_delete.setOnClickListener(this);
        hotAdapter = new HotAdapter(this);
        historySearchAdapter = new SearchYouXunHistoryAdapter(this);
        youXunResultAdapter = new YouXunResultAdapter(this);
        // One span, orientation 1 (vertical) and no reverse layout, so hot words form a single
        // vertical column; the next line sets the same orientation again.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1, 1, false);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recy_hot.setLayoutManager(gridLayoutManager);
        recy_hot.setAdapter(hotAdapter);

        GridLayoutManager gridLayoutManagerHistory = new GridLayoutManager(this, 1, 1, false);
        gridLayoutManagerHistory.setOrientation(GridLayoutManager.VERTICAL);
        recy_history.setLayoutManager(gridLayoutManagerHistory);
        recy_history.setAdapter(historySearchAdapter);

        LinearLayoutManagerWrapper linearLayoutManagerWrapper = new LinearLayoutManagerWrapper(this);
        linearLayoutManagerWrapper.setOrientation(LinearLayoutManager.VERTICAL);
        recy_result.setLayoutManager(linearLayoutManagerWrapper);
        recy_result.setAdapter(youXunResultAdapter);


        // Hot-word callback: on code 0 it wraps each returned string in a Hot entry, stored as
        // word_zh, and replaces the adapter contents. Any other code leaves the list unchanged,
        // and errors are ignored.
        getYouXunHotSearchOnNext = new SubscriberOnNextListener<YouXunHotSearch>() {
            @Override
            public void onNext(YouXunHotSearch youXunHotSearch) {
                if (youXunHotSearch.getCode() == 0) {
                    List<Hot> maps = new ArrayList<>();
                    for (int i = 0; i < youXunHotSearch.getData().size(); i++) {
                        Hot hot = new Hot();
                        hot.setWord_zh(youXunHotSearch.getData().get(i));
                        maps.add(hot);
                    }
                    hotAdapter.clearData();
                    hotAdapter.addAllData(maps);
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };

        // Search callback: with code 0 and at least one hit, a refresh clears the list first,
        // otherwise the hits are appended after the earlier pages. Both branches pass keyword to
        // the adapter for display. With zero hits it clears the list, hides refreshLayout and
        // shows the no-data toast, and this happens on a load-more page as well. Non-zero codes
        // and errors change nothing.
        getYouXunSearchOnNext = new SubscriberOnNextListener<HttpResponse<YouXunList>>() {
            @Override
            public void onNext(HttpResponse<YouXunList> youXunHotSearch) {
                if (youXunHotSearch.getCode() == 0) {
                    if (youXunHotSearch.getData().getHits().getHits().size() > 0) {
                        if (isRefresh) {
                            youXunResultAdapter.clearData();
                            youXunResultAdapter.setKeyword(keyword);
                            youXunResultAdapter.addAllData(youXunHotSearch.getData().getHits().getHits());
                        } else {
                            youXunResultAdapter.setKeyword(keyword);
                            youXunResultAdapter.addAllData(youXunHotSearch.getData().getHits().getHits());
                        }
                    } else {
                        youXunResultAdapter.clearData();
                        refreshLayout.setVisibility(View.GONE);
                        Toast.makeText(SearchYouXunActivity.this, getResources().getString(R.string.search_hint_nodata), Toast.LENGTH_LONG).show();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }
        };


        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Empty text hides the results and the clear icon, and any text shows the icon.
            // Results become visible only through an explicit search, never while typing.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 0) {
                    refreshLayout.setVisibility(View.GONE);
                    image_delete.setVisibility(View.GONE);
                } else {
                    image_delete.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edit_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query; empty input shows a prompt
                // toast instead.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword_et = edit_search.getText().toString();
                    if (!TextUtils.isEmpty(keyword_et)) {
                        // keyword is set before the request so later refreshes repeat it. page and
                        // isRefresh are left as they are, so the request uses their current
                        // values.
                        keyword = keyword_et;
                        refreshLayout.setVisibility(View.VISIBLE);
                        resultInternet(keyword_et);
                        // Hides the soft keyboard using the same checks as closekeywordboard.
                        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (inputManager.isActive() && getCurrentFocus() != null) {
                            if (getCurrentFocus().getWindowToken() != null) {
                                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                            }
                        }
                        save(keyword_et);
                    } else {
                        Toast.makeText(SearchYouXunActivity.this, getResources().getString(R.string.search_hint_input), Toast.LENGTH_LONG).show();
                    }
                }
                // Returning false lets the editor's default handling of the action continue.
                return false;
            }
        });


        // Tapping a hot word fills the search box, searches for it and saves it to history.
        // setText also fires the TextWatcher, which shows the clear icon.
        hotAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                refreshLayout.setVisibility(View.VISIBLE);
                edit_search.setText(hotAdapter.getDataList().get(position).getWord_zh());
                keyword = hotAdapter.getDataList().get(position).getWord_zh();
                resultInternet(keyword);
                save(keyword);
            }

            @Override
            public void onItemSpecialClick(View view, int position, int type) {

            }
        });

        // Opens the tapped result in WebNoHeadActivity. The url joins the configured domain, the
        // hit's _id and "?isApp=true": an id of abc gives domain + "abc?isApp=true". The title
        // comes from the hit's _source.
        youXunResultAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SearchYouXunActivity.this, WebNoHeadActivity.class);
                intent.putExtra("url", SystemConfig.getNewsDomain() + youXunResultAdapter.getDataList().get(position).get_id() + "?isApp=true");
                intent.putExtra("title", youXunResultAdapter.getDataList().get(position).get_source().getTitle());
                startActivity(intent);
            }

            @Override
            public void onItemSpecialClick(View view, int position, int type) {

            }
        });

        // Pull-to-refresh is enabled and load-more is disabled by these settings; the remaining
        // flags tune scrolling and bounce behaviour.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnablePureScrollMode(false);
        refreshLayout.setEnableNestedScroll(false);
        //设置EnableOverScrollBounce是否启用越界回弹
        refreshLayout.setEnableOverScrollBounce(true);
        refreshLayout.setEnableScrollContentWhenLoaded(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setEnableFooterFollowWhenLoadFinished(false);
        refreshLayout.setEnableOverScrollDrag(false);
        //刷新完成的时候列表是否跟随往上平滑滚动
        refreshLayout.setEnableScrollContentWhenRefreshed(true);
        refreshLayout.setDisableContentWhenRefresh(false);
        refreshLayout.setDisableContentWhenLoading(false);

        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener());
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(800) ends the animation after 800 ms, whenever the request
                // returns. page goes back to 0, and isRefresh makes the response replace the list.
                refreshlayout.finishRefresh(800);
                isRefresh = true;
                page = 0;
                resultInternet(keyword);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Moves page on by one (0 becomes 1) and clears isRefresh so the response is
                // appended. page is not rolled back if the request fails or returns nothing.
                refreshlayout.finishLoadMore(800);
                isRefresh = false;
                page++;
                resultInternet(keyword);
            }
        });
        // Loads saved history and registers its listeners before any intent-driven search runs.
        initSearchHistory();
        Intent intent = getIntent();
        // A "data" extra starts a search with that keyword immediately, as if it had been typed,
        // and saves it.
        if (intent.getStringExtra("data") != null) {
            String keyword_;
            keyword_ = intent.getStringExtra("data");
            //重新请求数据
            refreshLayout.setVisibility(View.VISIBLE);
            edit_search.setText(keyword_);
            keyword = keyword_;
            resultInternet(keyword);
            save(keyword);
        }
    }


    /**
     * Rebuilds mHistoryKeywords from the first stored records and shows the history block only if
     * there is at least one. It then refills the adapter and registers the delete and tap
     * listeners for history rows.
     */
    public void initSearchHistory() {
        if (null != mHistoryKeywords) {
            mHistoryKeywords.clear();
        }
        int i = 0;
        int size1 = HistoryYouXunDao.getInstance().getAll().size();

        if (size1 > 0) {
            for (i = 0; i < size1; i++) {
                // The break fires once i exceeds 6: with ten stored words, indices 0 to 6 are
                // copied and the loop stops at i = 7.
                if (i > 6) {
                    break;
                }
                HistoryYouXun r = new HistoryYouXun();
                r.setWord(HistoryYouXunDao.getInstance().getAll().get(i).getWord());
                mHistoryKeywords.add(r);
            }
        }

        if (mHistoryKeywords.size() > 0) {
            rela_history.setVisibility(View.VISIBLE);
        } else {
            rela_history.setVisibility(View.GONE);
        }

        historySearchAdapter.clearData();
        historySearchAdapter.addAllData(mHistoryKeywords);

        // Delete icon on a history row: removes that word from the DAO by its content, then
        // rebuilds the list and the block's visibility using the same seven-item rule. Any
        // exception is caught and ignored.
        historySearchAdapter.setmDeleteItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    HistoryYouXunDao.getInstance().deletebyContent(historySearchAdapter.getDataList().get(position).getWord());
                    int i = 0;
                    int size1 = HistoryYouXunDao.getInstance().getAll().size();

                    if (size1 > 0) {
                        if (null != mHistoryKeywords) {
                            mHistoryKeywords.clear();
                        }
                        for (i = 0; i < size1; i++) {
                            if (i > 6) {
                                break;
                            }
                            HistoryYouXun r = new HistoryYouXun();
                            r.setWord(HistoryYouXunDao.getInstance().getAll().get(i).getWord());
                            mHistoryKeywords.add(r);
                        }
                    } else {
                        mHistoryKeywords.clear();
                        historySearchAdapter.clearData();
                    }

                    if (mHistoryKeywords.size() > 0) {
                        rela_history.setVisibility(View.VISIBLE);
                    } else {
                        rela_history.setVisibility(View.GONE);
                    }

                    historySearchAdapter.clearData();
                    historySearchAdapter.addAllData(mHistoryKeywords);
                } catch (Exception e) {

                }
            }

            @Override
            public void onItemSpecialClick(View view, int position, int type) {

            }
        });

        // Tapping a history word searches it again without calling save, so no new history or
        // habit record is written.
        historySearchAdapter.setmItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                refreshLayout.setVisibility(View.VISIBLE);
                edit_search.setText(historySearchAdapter.getDataList().get(position).getWord());
                keyword = historySearchAdapter.getDataList().get(position).getWord();
                resultInternet(keyword);
            }

            @Override
            public void onItemSpecialClick(View view, int position, int type) {

            }
        });
    }

    /**
     * Does nothing for empty input. A history record is added only when getContent finds none for
     * the word, storing a lower-cased copy in word_en and the current time in milliseconds. A
     * habit record is added on every call, with id "SEARCH_" plus the word; "btc" gives
     * "SEARCH_btc".
     */
    public void save(String s) {
        HistoryYouXun r = new HistoryYouXun();
        if (!TextUtils.isEmpty(s)) {
            if (HistoryYouXunDao.getInstance().getContent(s) == null) {
                r.setWord_en(s.toLowerCase().toString());
                r.setWord(s);
                r.setTime(System.currentTimeMillis());
                HistoryYouXunDao.getInstance().add(r);
            }
            //搜索行为数据

            CustomerHabbit customerHabbit = new CustomerHabbit();
            customerHabbit.setType("SEARCH");
            customerHabbit.setShowType("搜索");
            customerHabbit.setTime(TimeUtils.getNowTime());
            customerHabbit.set_id("SEARCH_" + s);
            customerHabbit.setName(s);
            CustomerHabbitDao.getInstance().add(customerHabbit);
        }
    }

    /**
     * Deletes all stored history, empties the in-memory list and adapter, hides recy_history and
     * confirms with a toast.
     */
    public void cleanHistory() {
        HistoryYouXunDao.getInstance().delete();
        mHistoryKeywords.clear();
        historySearchAdapter.clearData();
        historySearchAdapter.notifyDataSetChanged();
        recy_history.setVisibility(View.GONE);
        Toast.makeText(this, getResources().getString(R.string.search_hint_delete), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View v) {
        // The back arrow and candle both hide the keyboard and close the screen. image_see toggles
        // the hot list, and image_delete clears the text and hides the results.
        switch (v.getId()) {
            case R.id.btn_head_back:
                closekeywordboard();
                finish();
                break;

            case R.id.image_see:
                if (isSeeHot) {
                    isSeeHot = false;
                    recy_hot.setVisibility(View.GONE);
                    image_see.setImageResource(R.mipmap.close_eye);
                } else {
                    isSeeHot = true;
                    recy_hot.setVisibility(View.VISIBLE);
                    image_see.setImageResource(R.mipmap.open_eye);
                }
                break;
            case R.id.image_delete_history:
                cleanHistory();
                break;
            case R.id.candle:
                closekeywordboard();
                finish();
                break;
            case R.id.image_delete:
                edit_search.setText("");
                refreshLayout.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Hot words are fetched again each time the screen resumes, not only on creation.
        hotInternet();
    }

    public void hotInternet() {
        // No progress dialog is shown; the response goes to getYouXunHotSearchOnNext.
        ProgressSubscriber<YouXunHotSearch> subscriber = new ProgressSubscriber<YouXunHotSearch>(getYouXunHotSearchOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getYouXunHotSearch(subscriber, UserLoginData.getInstance().getToken());
    }

    /**
     * Sends keyword, page and size as strings with the user's token; page 2 and size 20 become "2"
     * and "20". The response goes to getYouXunSearchOnNext, whose handling depends on isRefresh
     * when the response arrives.
     */
    public void resultInternet(String search) {
        ProgressSubscriber subscriber = new ProgressSubscriber<HttpResponse<YouXunList>>(getYouXunSearchOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getYouXunList(subscriber, UserLoginData.getInstance().getToken(), search, page + "", size + "");
    }

    /**
     * Hides the soft keyboard only when the input manager is active and a focused view has a
     * window token; otherwise it does nothing.
     */
    public void closekeywordboard() {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
