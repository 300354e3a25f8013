/*
 * Searches the quotation columns of one group (coin, exchange or future) and lets the user mark
 * each result as shown or hidden. Those choices are written to a column store, which is the login
 * store or the local store depending on login state. On start, the selected and unselected lists
 * passed in by the caller are written into that store with fresh indexes. The displayed and
 * undisplayed counts are then read back from the store. Each text change, IME search action or
 * search tap sends a request; the shared response listener turns coin and exchange results into
 * title rows and item rows. Leaving through the back icon or back key re-indexes the store and
 * returns both lists, plus the last added column id, as the result.
 */
package cc.block.one.activity.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.block.one.Dao.LocalQuotationColumnDao;
import cc.block.one.Dao.LoginQuotationColumnDao;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.search.SearchAssociationAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.data.LocalQuotationColumnData;
import cc.block.one.data.LoginQuotationColumnData;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.data.SearchAssociationData;
import cc.block.one.data.SearchColumnData;
import cc.block.one.data.UserLoginData;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.BlockccSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;
import cc.block.one.tool.Utils;
import cc.block.one.tool.ViewUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchColumnActivity extends BaseActivity {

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
    @Bind(R.id.rv_association)
    RecyclerView rvAssociation;
    @Bind(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * Built once in initOnNext and wrapped in a new subscriber for every request. It is null until
     * onCreate has run initOnNext.
     */
    SubscriberOnNextListener getSearchColumnOnNext;
    String keyword = "";
    private boolean isCoin;
    private boolean isExchange;
    private boolean isContract;
    /**
     * Set to true by both searchText and associateText before each request. While it is true, a
     * response replaces the list contents instead of appending to them.
     */
    private boolean isRefresh;
    /**
     * Defaults to "coin" and is replaced by the intent's group extra. initData,
     * showNoSearchDataHint and setResult act only on the values coin, exchange and future.
     */
    private String type = "coin";
    /**
     * Starts as the store's count of displayed columns for this type and is used as the next index
     * for a column marked as added. It is post-incremented, so with 5 displayed columns the first
     * add gets index 5 and the counter becomes 6.
     */
    private int displayColumnSize = 0;
    /**
     * Same scheme as displayColumnSize, but for columns marked as not added: it gives the next
     * hidden-side index.
     */
    private int unDisplayColumnSize = 0;
    /**
     * Column id of the most recent add. It is reset to "" when that same column is removed again,
     * and it is returned to the caller as the lastAddColumnId extra.
     */
    private String lastAddColumnId = "";
    Fragment contentFragment;

    @Bind(R.id.iv_back)
    ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_activity_searchone);
        // Binding must come before the status-bar margin call and before initData, since both use
        // bound views (viewTop and etInput).
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, viewTop);
        // The intent must be read first: it sets type and seeds the store, and initData then
        // counts columns from that store. Reversing the order would count columns of the default
        // type from stale data.
        anslyseIntent();
        initData();
        initView();
        // The listener is only needed once a request fires, which happens on user input after
        // onCreate returns.
        initOnNext();
    }

    /**
     * For the current type, reads how many columns are displayed and how many are not from the
     * store chosen by login state, then sets the matching input hint. For any other type both
     * counts stay 0 and the hint is unchanged.
     */
    private void initData() {
        if (type.equals("coin")) {
            displayColumnSize = UserLoginData.getInstance().isLogin() ? LoginQuotationColumnDao.getInstance().getCoinColumnByDisplay(true).size() : LocalQuotationColumnDao.getInstance().getCoinColumnByDisplay(true).size();
            unDisplayColumnSize = UserLoginData.getInstance().isLogin() ? LoginQuotationColumnDao.getInstance().getCoinColumnByDisplay(false).size() : LocalQuotationColumnDao.getInstance().getCoinColumnByDisplay(false).size();
            etInput.setHint("搜索币种栏目");

        }
        if (type.equals("exchange")) {
            displayColumnSize = UserLoginData.getInstance().isLogin() ? LoginQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true).size() : LocalQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true).size();
            unDisplayColumnSize = UserLoginData.getInstance().isLogin() ? LoginQuotationColumnDao.getInstance().getExchangeColumnByDisplay(false).size() : LocalQuotationColumnDao.getInstance().getExchangeColumnByDisplay(false).size();
            etInput.setHint("搜索平台栏目");
        }
        if (type.equals("future")) {
            displayColumnSize = UserLoginData.getInstance().isLogin() ? LoginQuotationColumnDao.getInstance().getContractColumnByDisplay(true).size() : LocalQuotationColumnDao.getInstance().getContractColumnByDisplay(true).size();
            unDisplayColumnSize = UserLoginData.getInstance().isLogin() ? LoginQuotationColumnDao.getInstance().getContractColumnByDisplay(false).size() : LocalQuotationColumnDao.getInstance().getContractColumnByDisplay(false).size();
            etInput.setHint("搜索合约栏目");
        }
    }

    private void anslyseIntent() {
        Intent intent = getIntent();
        // When Utils.isNull flags the group extra, the method returns early: type stays "coin" and
        // the store is not reseeded.
        if (Utils.isNull(intent.getStringExtra("group"))) {
            return;
        }
        type = intent.getStringExtra("group");
        ArrayList<QuotationColumnData> selectedColumnsList = intent.getParcelableArrayListExtra("selectedColumnsList");
        ArrayList<QuotationColumnData> unSelectedColumnsList = intent.getParcelableArrayListExtra("unSelectedColumnsList");
        // The two lists are indexed separately, each from 0. For selected [A,B] and unselected
        // [C], A becomes shown at index 0, B shown at 1 and C hidden at 0. All three are then
        // written to the store for this type.
        if (UserLoginData.getInstance().isLogin()) {
            List<LoginQuotationColumnData> loginQuotationColumnDataList = new ArrayList<>();
            int dispalyIndex = 0;
            for (QuotationColumnData quotationColumnData : selectedColumnsList) {
                quotationColumnData.setDisplay(true);
                quotationColumnData.setIndex(dispalyIndex);
                loginQuotationColumnDataList.add(quotationColumnData.getLoginQuotationColumnData());
                dispalyIndex++;
            }
            int unDispalyIndex = 0;
            for (QuotationColumnData quotationColumnData : unSelectedColumnsList) {
                quotationColumnData.setDisplay(false);
                quotationColumnData.setIndex(unDispalyIndex);
                loginQuotationColumnDataList.add(quotationColumnData.getLoginQuotationColumnData());
                unDispalyIndex++;
            }
            LoginQuotationColumnDao.getInstance().initData(loginQuotationColumnDataList, type);
        } else {
            List<LocalQuotationColumnData> localQuotationColumnDataList = new ArrayList<>();
            int dispalyIndex = 0;
            for (QuotationColumnData quotationColumnData : selectedColumnsList) {
                quotationColumnData.setDisplay(true);
                quotationColumnData.setIndex(dispalyIndex);
                localQuotationColumnDataList.add(quotationColumnData.getLocalQuotationColumnData());
                dispalyIndex++;
            }
            int unDispalyIndex = 0;
            for (QuotationColumnData quotationColumnData : unSelectedColumnsList) {
                quotationColumnData.setDisplay(false);
                quotationColumnData.setIndex(unDispalyIndex);
                localQuotationColumnDataList.add(quotationColumnData.getLocalQuotationColumnData());
                unDispalyIndex++;
            }
            LocalQuotationColumnDao.getInstance().initData(localQuotationColumnDataList, type);
        }
    }

    private void initOnNext() {
        getSearchColumnOnNext = new SubscriberOnNextListener<HttpResponse<SearchColumnData>>() {
            @Override
            public void onNext(HttpResponse<SearchColumnData> searchColumnDataHttpResponse) {
                // When Utils.isNull flags the response data, the loading state ends and the type
                // hint appears. On a refresh the list is also cleared, so rows from an older
                // keyword do not stay on screen.
                if (Utils.isNull(searchColumnDataHttpResponse.getData())) {
                    smartRefreshLayout.finishRefresh();
                    showNoSearchDataHint();
                    if (isRefresh) {
                        ((SearchAssociationAdapter) rvAssociation.getAdapter()).getDataList().clear();
                        rvAssociation.getAdapter().notifyDataSetChanged();
                    }
                    return;
                }
                // Builds one flat list: a coin title row followed by one item per coin, then an
                // exchange title row followed by one item per exchange. A section's title is added
                // only if that section passes the Utils.isNull check.
                List<SearchAssociationData> searchAssociationDataList = new ArrayList<>();
                if (!Utils.isNull(searchColumnDataHttpResponse.getData().getCoin())) {
                    SearchAssociationData searchAssociationData = new SearchAssociationData();
                    searchAssociationData.setName(getResources().getString(R.string.coin));
                    searchAssociationData.setIsTitle();
                    searchAssociationDataList.add(searchAssociationData);
                    for (SearchColumnData.CoinBean coinBean : searchColumnDataHttpResponse.getData().getCoin()) {
                        SearchAssociationData itemAssociationData = new SearchAssociationData();
                        itemAssociationData.setImgUrl(coinBean.getImgUrl());
                        itemAssociationData.setDisplayName(coinBean.getSymbol());
                        itemAssociationData.setName(coinBean.getCoin_id());
                        itemAssociationData.setColumnId(coinBean.getId());
                        itemAssociationData.setId(coinBean.getCoin_id());
                        itemAssociationData.set_id(coinBean.get_id());
                        itemAssociationData.setIsCoin();
                        if (UserLoginData.getInstance().isLogin()) {
                            // The add flag reflects whether the store currently shows this column
                            // id, so rows the user already added render as added.
                            itemAssociationData.setAdd(LoginQuotationColumnDao.getInstance().getDisplayByColumnId(coinBean.getId()));
                        } else {
                            itemAssociationData.setAdd(LocalQuotationColumnDao.getInstance().getDisplayByColumnId(coinBean.getId()));
                        }
                        searchAssociationDataList.add(itemAssociationData);
                    }
                }
                if (!Utils.isNull(searchColumnDataHttpResponse.getData().getExchange())) {
                    SearchAssociationData searchAssociationData = new SearchAssociationData();
                    searchAssociationData.setName(getResources().getString(R.string.market_exchange_name));
                    searchAssociationData.setIsTitle();
                    searchAssociationDataList.add(searchAssociationData);
                    for (SearchColumnData.ExchangeBean exchangeBean : searchColumnDataHttpResponse.getData().getExchange()) {
                        SearchAssociationData exchangeAssociationData = new SearchAssociationData();
                        SearchAssociationData itemAssociationData = new SearchAssociationData();
                        itemAssociationData.setImgUrl(exchangeBean.getImgUrl());
                        itemAssociationData.setDisplayName(exchangeBean.getDisplay_name());
                        itemAssociationData.setName(exchangeBean.getName());
                        itemAssociationData.setColumnId(exchangeBean.getId());
                        itemAssociationData.set_id(exchangeBean.get_id());
                        itemAssociationData.setIsExchange();
                        if (UserLoginData.getInstance().isLogin()) {
                            itemAssociationData.setAdd(LoginQuotationColumnDao.getInstance().getDisplayByColumnId(exchangeBean.getId()));
                        } else {
                            itemAssociationData.setAdd(LocalQuotationColumnDao.getInstance().getDisplayByColumnId(exchangeBean.getId()));
                        }
                        searchAssociationDataList.add(itemAssociationData);
                    }
                }
                // The hint is shown when Utils.isNull flags the built list, but the list is still
                // applied below.
                if (Utils.isNull(searchAssociationDataList)) {
                    showNoSearchDataHint();
                }
                // Refresh path: the adapter's list is swapped wholesale and redrawn, then the
                // method returns so the append path does not also run.
                if (isRefresh) {
                    ((SearchAssociationAdapter) rvAssociation.getAdapter()).getDataList().clear();
                    ((SearchAssociationAdapter) rvAssociation.getAdapter()).getDataList().addAll(searchAssociationDataList);
                    rvAssociation.getAdapter().notifyDataSetChanged();
                    smartRefreshLayout.finishRefresh();
                    return;
                }
                ((SearchAssociationAdapter) rvAssociation.getAdapter()).getDataList().addAll(searchAssociationDataList);
                rvAssociation.getAdapter().notifyItemRangeInserted(rvAssociation.getAdapter().getItemCount() - searchAssociationDataList.size(), searchAssociationDataList.size());
                smartRefreshLayout.finishRefresh();

            }

            @Override
            public void onError(Throwable e) {
                smartRefreshLayout.finishRefresh();
                showNoSearchDataHint();
                if (isRefresh) {
                    ((SearchAssociationAdapter) rvAssociation.getAdapter()).getDataList().clear();
                    rvAssociation.getAdapter().notifyDataSetChanged();
                }
            }
        };
    }

    private void initView() {
        etInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The IME search key only triggers a search when the text passes the Utils.isNull
                // check. Returning false lets the editor's default action handling go on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!Utils.isNull(etInput.getText().toString())) {
                        searchText(etInput.getText().toString());
                    }
                }
                return false;
            }
        });
        etInput.addTextChangedListener(new InputTextWatcher());
        ViewUtils.setSMRLDefaultSetting(smartRefreshLayout);
        // Pull-to-refresh and load-more are both turned off, so the layout is only driven through
        // the finishRefresh calls in the response listener.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(false);
        LinearLayoutManager searchNewsLinearLayoutManager = new LinearLayoutManager(this);
        rvAssociation.setLayoutManager(searchNewsLinearLayoutManager);
        SearchAssociationAdapter searchAssociationAdapter = new SearchAssociationAdapter(this);
        // Tapping the add control flips the row's flag and writes the column to the store for this
        // type. Removing sets it hidden with the next hidden index, and adding sets it shown with
        // the next shown index. Counters only grow here; setResult later compacts the indexes
        // through reset*ColumnIndex.
        searchAssociationAdapter.setOnAddClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                SearchAssociationData associationData = ((SearchAssociationAdapter) rvAssociation.getAdapter()).getDataList().get(position);
                if (UserLoginData.getInstance().isLogin()) {
                    if (associationData.isAdd()) {
                        associationData.setAdd(false);
                        // Only the most recent add is tracked. If an older add is removed,
                        // lastAddColumnId keeps pointing at the newer one.
                        if (associationData.getColumnId().equals(lastAddColumnId)) {
                            lastAddColumnId = "";
                        }
                        //假设移动到关联数据的最后面
                        LoginQuotationColumnDao.getInstance().updateOneDispalyAndIndex(associationData.toLoginQuotationColumnData(type, false, unDisplayColumnSize++));
                    } else {
                        associationData.setAdd(true);
                        lastAddColumnId = associationData.getColumnId();
                        //假设移动到自选数据的最后面
                        LoginQuotationColumnDao.getInstance().updateOneDispalyAndIndex(associationData.toLoginQuotationColumnData(type, true, displayColumnSize++));
                    }
                } else {
                    if (associationData.isAdd()) {
                        associationData.setAdd(false);
                        if (associationData.getColumnId().equals(lastAddColumnId)) {
                            lastAddColumnId = "";
                        }
                        //假设移动到关联数据的最后面
                        LocalQuotationColumnDao.getInstance().updateOneDispalyAndIndex(associationData.toLocalQuotationColumnData(type, false, unDisplayColumnSize++));
                    } else {
                        associationData.setAdd(true);
                        lastAddColumnId = associationData.getColumnId();
                        //假设移动到自选数据的最后面
                        LocalQuotationColumnDao.getInstance().updateOneDispalyAndIndex(associationData.toLocalQuotationColumnData(type, true, displayColumnSize++));
                    }
                }
                // Only the tapped row is redrawn, to show its new add state.
                rvAssociation.getAdapter().notifyItemChanged(position);
            }
        });
        rvAssociation.setAdapter(searchAssociationAdapter);
    }


    /**
     * A new subscriber wraps the shared listener on every call, and the request carries both the
     * keyword and the current type.
     */
    private void getSearchColumn(String keyword) {
        BlockccSubscriber<HttpResponse<SearchColumnData>> blockccSubscriber = new BlockccSubscriber<>(getSearchColumnOnNext);
        HttpMethodsBlockCC.getInstance().getSearchColumn(blockccSubscriber, keyword, type);
    }

    /**
     * Runs the same request as associateText and also hides the soft keyboard, since this path is
     * reached by an explicit search.
     */
    private void searchText(String keyword) {
        isRefresh = true;
        this.keyword = keyword;
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etInput.getWindowToken(), 0);
        getSearchColumn(keyword);
    }

    /**
     * Shows a short toast that depends on the type. For a type other than the three known ones,
     * nothing is shown.
     */
    private void showNoSearchDataHint() {
        if (type.equals("coin")) {
            Toast.makeText(this, "无币种数据", Toast.LENGTH_SHORT).show();
        }
        if (type.equals("exchange")) {
            Toast.makeText(this, "无交易所数据", Toast.LENGTH_SHORT).show();
        }
        if (type.equals("future")) {
            Toast.makeText(this, "无期货数据", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Used on every text change. Each keystroke that leaves non-empty text sends a new request
     * with refresh semantics.
     */
    private void associateText(String keyword) {
        isRefresh = true;
        this.keyword = keyword;
        getSearchColumn(keyword);
    }

    class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // Emptying the field hides the list without sending a request. Any other change shows
            // the list and searches the current text.
            if (charSequence.length() == 0) {
                rvAssociation.setVisibility(View.GONE);
            } else {
                rvAssociation.setVisibility(View.VISIBLE);
                if (!Utils.isNull(etInput.getText().toString())) {
                    associateText(etInput.getText().toString());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    @OnClick({R.id.iv_EditText_delete, R.id.tv_search, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Clearing the text triggers InputTextWatcher with length 0, which hides the result
            // list.
            case R.id.iv_EditText_delete:
                etInput.setText("");
                break;
            case R.id.tv_search:
                // Mirrors the watcher: empty input hides the list, otherwise a full search runs
                // with the keyboard hidden.
                if (Utils.isNull(etInput.getText())) {
                    rvAssociation.setVisibility(View.GONE);
                } else {
                    rvAssociation.setVisibility(View.VISIBLE);
                    if (!Utils.isNull(etInput.getText().toString())) {
                        searchText(etInput.getText().toString());

                    }

                }
                break;
            case R.id.iv_back:
                // The result must be set before finish so the caller receives the updated column
                // lists.
                setResult();
                finish();
                break;
        }
    }

    //捕获返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The result is stored before super handles the key, because the default back handling
        // closes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Re-indexes the store's columns for the current type, then reads back the shown and hidden
     * lists and puts them into the result intent. An unknown type returns two empty lists.
     */
    private void setResult() {
        Intent intent = new Intent();
        ArrayList<QuotationColumnData> selectedColumnsList = new ArrayList<>();
        ArrayList<QuotationColumnData> unSelectedColumnsList = new ArrayList<>();
        if (UserLoginData.getInstance().isLogin()) {
            if (type.equals("coin")) {
                LoginQuotationColumnDao.getInstance().resetCoinColumnIndex();
                selectedColumnsList.addAll(LoginQuotationColumnDao.getInstance().getCoinColumnByDisplay(true));
                unSelectedColumnsList.addAll(LoginQuotationColumnDao.getInstance().getCoinColumnByDisplay(false));
            }
            if (type.equals("exchange")) {
                LoginQuotationColumnDao.getInstance().resetExchangeColumnIndex();
                selectedColumnsList.addAll(LoginQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true));
                unSelectedColumnsList.addAll(LoginQuotationColumnDao.getInstance().getExchangeColumnByDisplay(false));
            }
            if (type.equals("future")) {
                LoginQuotationColumnDao.getInstance().resetContractColumnIndex();
                selectedColumnsList.addAll(LoginQuotationColumnDao.getInstance().getContractColumnByDisplay(true));
                unSelectedColumnsList.addAll(LoginQuotationColumnDao.getInstance().getContractColumnByDisplay(false));
            }
        } else {
            if (type.equals("coin")) {
                LocalQuotationColumnDao.getInstance().resetCoinColumnIndex();
                selectedColumnsList.addAll(LocalQuotationColumnDao.getInstance().getCoinColumnByDisplay(true));
                unSelectedColumnsList.addAll(LocalQuotationColumnDao.getInstance().getCoinColumnByDisplay(false));
            }
            if (type.equals("exchange")) {
                LocalQuotationColumnDao.getInstance().resetExchangeColumnIndex();
                selectedColumnsList.addAll(LocalQuotationColumnDao.getInstance().getExchangeColumnByDisplay(true));
                unSelectedColumnsList.addAll(LocalQuotationColumnDao.getInstance().getExchangeColumnByDisplay(false));
            }
            if (type.equals("future")) {
                LocalQuotationColumnDao.getInstance().resetContractColumnIndex();
                selectedColumnsList.addAll(LocalQuotationColumnDao.getInstance().getContractColumnByDisplay(true));
                unSelectedColumnsList.addAll(LocalQuotationColumnDao.getInstance().getContractColumnByDisplay(false));
            }
        }
        intent.putParcelableArrayListExtra("selectedColumnsList", selectedColumnsList);
        intent.putParcelableArrayListExtra("unSelectedColumnsList", unSelectedColumnsList);
        intent.putExtra("lastAddColumnId", lastAddColumnId);
        // Result code 1 together with the two column lists and lastAddColumnId is what the caller
        // receives.
        setResult(1, intent);
    }
}
