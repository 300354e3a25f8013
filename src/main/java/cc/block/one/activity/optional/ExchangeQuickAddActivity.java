/*
 * Screen for searching exchanges by typed text. Each non-empty edit of the input, a keyboard
 * search action or a tap on the search text sets the keyword and page, then calls
 * getSearchResultExchangeList, which tags the request with a sequence number.
 * getExchangeListOnNext turns the response into adapter rows, each with its added state and two
 * labels, and replaces or appends the adapter's list. searchSeq is the shared state that lets only
 * the newest request reach the list; clearing the input bumps it and empties the list.
 */
package cc.block.one.activity.optional;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.search.SearchAllExchangeAdapter;
import cc.block.one.data.SearchAllExchangeAdapterData;
import cc.block.one.data.SearchAllExchangeData;
import cc.block.one.data.UserLoginData;
import cc.block.one.fragment.search.SearchAllExchangeFragment;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.MobclickAgentUtils;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ExchangeQuickAddActivity extends BaseActivity {
    @Bind(R.id.view_top)
    View viewTop;
    @Bind(R.id.view_searchbackground)
    View viewSearchbackground;
    @Bind(R.id.et_input)
    EditText etInput;
    @Bind(R.id.iv_EditText_delete)
    ImageView ivEditTextDelete;
    @Bind(R.id.tv_search)
    TextView tvSearch;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;


    private SubscriberOnNextListener getExchangeListOnNext;
    private SubscriberOnNextListener getCoinListOnNext;
    private SubscriberOnNextListener getTickerListOnNext;

    private boolean isGetCoinFinish = true;
    private boolean isAddTickerTitle = true;
    private boolean isAddCoinTitle = true;

    /**
     * Current search text; getSearchResultExchangeList sends nothing while it is empty.
     */
    private String keyword = "";
    private String size = "20";
    private String type = "2";
    private String tradableType = "10";
    /**
     * Page index sent as text with each request; every search resets it to 0.
     */
    private int page = 0;
    /**
     * When true, a response replaces the list and ends a refresh; when false, it is appended and
     * ends a load-more.
     */
    private boolean isRefresh = true;
    /**
     * Number of the newest request. For example, typing "a" then "ab" sends requests 1 and 2, and
     * if request 1 answers after request 2 was sent, its rows are ignored.
     */
    private int searchSeq = 0;


    SearchAllExchangeFragment exchangeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_exchangequickadd);
        // Fields must be bound before viewTop is handed to ImmersionBar.
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(ExchangeQuickAddActivity.this, viewTop);

        // initOnNext runs before initView so getExchangeListOnNext exists once the text watcher
        // can send a request; initView must also finish before any response, because the handler
        // casts the RecyclerView's adapter.
        initOnNext();
        analysisIntent();
        initView();
        MobclickAgentUtils.onEvent(this,"search");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard tied to the input's window so it does not stay up when the
        // screen leaves the foreground.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
    }


    private void analysisIntent() {
        Intent intent = getIntent();
        // The caller opts in with the boolean extra "InputNeedFocus"; when the extra is absent it
        // counts as false and the input is left unfocused.
        boolean inputNeedFocus = intent.getBooleanExtra("InputNeedFocus",false);
        if(inputNeedFocus){
            etInput.requestFocus();
        }
    }

    private void initOnNext() {
        // 添加数据
        getExchangeListOnNext = new SubscriberOnNextListener<HttpResponse<SearchAllExchangeData>>() {
            @Override
            public void onNext(HttpResponse<SearchAllExchangeData> response) {
                // A response without data or without a list leaves the current rows as they are.
                if (Utils.isNull(response.getData()))
                    return;
                if (Utils.isNull(response.getData().getList()))
                    return;
                List<SearchAllExchangeAdapterData> result = new ArrayList<>();
                for (SearchAllExchangeData.ListBean bean : response.getData().getList()) {
                    SearchAllExchangeAdapterData data = new SearchAllExchangeAdapterData();
                    data.setType(0);
                    data.setBean(bean);
                    data.setExchange(bean.getDisplay_name());
                    data.setImgUrl(bean.getImgUrl());
                    // The added flag comes from the logged-in store when a user is logged in, else
                    // from the local store; both are keyed by the exchange's _id.
                    if(UserLoginData.getInstance().isLogin()){
                        data.setAdd(LoginOptionalDao.getInstance().getIsByAdd(bean.get_id()));
                    }else{
                        data.setAdd(LocalOptionalDao.getInstance().getIsByAdd(bean.get_id()));
                    }

                    data.setLableOne("");
                    data.setLableTwo("");
                    // Only the first two entries from getLable are shown; getLable sets their
                    // order.
                    String[] lables = getLable(bean);
                    data.setLableOne(lables[0]);
                    data.setLableTwo(lables[1]);
                    result.add(data);
                }
                // Search and typing both set isRefresh, so each new keyword replaces the list
                // rather than appending to it.
                if (isRefresh) {
                    ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataList().clear();
                    ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataList().addAll(result);
                    recyclerView.getAdapter().notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                } else {
                    ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataList().addAll(result);
                    // The insert starts at the count after adding minus the new rows: 20 old rows
                    // plus 20 new gives 40, so the insert starts at 20. The new rows are also
                    // appended to the data source list.
                    recyclerView.getAdapter().notifyItemRangeInserted(((SearchAllExchangeAdapter) recyclerView.getAdapter()).getItemCount() - result.size(), result.size());
                    ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataSourceList().addAll(result);
                    smartRefreshLayout.finishLoadMore();
                }

            }

            @Override
            public void onError(Throwable e) {

            }
        };

    }

    private void initView() {

        etInput.setHint("搜索交易所");
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        // Blank text does not search; returning false leaves the action
                        // unconsumed, so the editor's default handling still runs.
                        if (!Utils.isNull(etInput.getText().toString()))
                            searchText(etInput.getText().toString());
                        break;
                }
                return false;
            }
        });
        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every change that leaves non-empty text sends a new request, so typing works as
                // a live search.
                if (!Utils.isNull(etInput.getText().toString())){
                    associateText(etInput.getText().toString());
                }
                else {
                    // Bumping searchSeq drops responses still in flight, so an emptied input is
                    // not refilled by a late result.
                    searchSeq++;
                    ((SearchAllExchangeAdapter) recyclerView.getAdapter()).getDataList().clear();
                    recyclerView.getAdapter().notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        // Pull-to-refresh and load-more are both switched off, so results come only from typing or
        // searching.
        smartRefreshLayout.setEnableRefresh(false);
        smartRefreshLayout.setEnableLoadMore(false);

        LinearLayoutManager llm = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(llm);
        SearchAllExchangeAdapter adapter = new SearchAllExchangeAdapter(this);
        recyclerView.setAdapter(adapter);
    }

    public void searchText(String searchText) {
        // An explicit search hides the keyboard; associateText does not, and that is the only
        // difference between the two.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        keyword = searchText;
        isRefresh = true;
        page = 0;
        getSearchResultExchangeList();
    }

    private void associateText(String searchText){
        keyword = searchText;
        isRefresh = true;
        page = 0;
        getSearchResultExchangeList();
    }


    @OnClick({R.id.iv_EditText_delete , R.id.iv_back, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_EditText_delete:
                // Clearing the text fires onTextChanged with empty text, which empties the list
                // and discards pending results.
                etInput.setText("");
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                if (!Utils.isNull(etInput.getText().toString()))
                    searchText(etInput.getText().toString());
                break;
        }
    }


    public void getSearchResultExchangeList() {
        // The number is taken before the keyword check, so an empty keyword still invalidates
        // earlier requests without sending a new one.
        final int seq = ++searchSeq;
        SubscriberOnNextListener<HttpResponse<SearchAllExchangeData>> listener = new SubscriberOnNextListener<HttpResponse<SearchAllExchangeData>>() {
            @Override
            public void onNext(HttpResponse<SearchAllExchangeData> response) {
                // Only the newest request's result is applied; errors are forwarded whatever their
                // number.
                if (seq == searchSeq)
                    getExchangeListOnNext.onNext(response);
            }

            @Override
            public void onError(Throwable e) {
                getExchangeListOnNext.onError(e);
            }
        };
        BlockccSubscriber<HttpResponse<SearchAllExchangeData>> subscriber = new BlockccSubscriber<>(listener);
        if (!Utils.isNull(keyword))
            HttpMethodsBlockCC.getInstance().getSearchResultExchangeList(subscriber, type, keyword, page + "", "0");
    }


    public String[] getLable(SearchAllExchangeData.ListBean bean) {

        // Labels fill the array from index 0 in the fixed order of the checks below, at most seven
        // of ten slots, and unused slots stay null. For example, a bean with only isIsSpot and
        // isIsLeverage set gets 现货 at 0 and 杠杆 at 1.
        String[] lable = new String[10];

        int i = 0;
        if (bean.isIsSpot())
            lable[i++] = "现货";
        if (bean.isIsFutures())
            lable[i++] = "期货";
        if (bean.isIsC2C())
            lable[i++] = "OTC";
        if (bean.isIsFiat())
            lable[i++] = "法币";
        if (bean.isIsLeverage())
            lable[i++] = "杠杆";
        if (bean.isMineable())
            lable[i++] = "挖矿";
        if (bean.isDecentralized())
            lable[i++] = "去中心化";


        return lable;
    }


}
