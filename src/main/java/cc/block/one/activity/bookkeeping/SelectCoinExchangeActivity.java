/*
 * Shows a searchable list of coins, exchanges or held coins, and returns the user's pick to the
 * calling screen as an activity result. The "type" intent extra picks the source: "coin" reads the
 * local currency table, "withdraw" asks the server for the records of one portfolio, and any other
 * value reads the local exchange table. Each source is turned into OptionalData rows in hintList
 * and handed to the adapter. Typing filters the adapter. A tap reads the id and name from
 * whichever list is on screen, sets the result code and closes the screen.
 */
package cc.block.one.activity.bookkeeping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.Dao.BlockCurrencyDao;
import cc.block.one.Dao.BlockccExchangeDao;
import cc.block.one.R;
import cc.block.one.activity.BaseActivity;
import cc.block.one.adapter.AssertSelectCoinExAdapter;
import cc.block.one.data.UserLoginData;
import cc.block.one.entity.BlockCurrency;
import cc.block.one.entity.BlockccExchange;
import cc.block.one.entity.OptionalData;
import cc.block.one.entity.RecordList;
import cc.block.one.http.HttpMethodsBlockCC;
import cc.block.one.http.HttpResponse;
import cc.block.one.subscribers.ProgressSubscriber;
import cc.block.one.subscribers.SubscriberOnNextListener;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

public class SelectCoinExchangeActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.btn_head_back)
    ImageView btn_head_back;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.edit_search)
    EditText edit_search;
    @Bind(R.id.clear)
    ImageView clear;
    @Bind(R.id.recy_search)
    RecyclerView recy_search;
    @Bind(R.id.ll_top)
    LinearLayout llTop;
   /**
    * Holds either the full list or a filtered view of it; isFilter tells the tap handler which one
    * is showing.
    */
   AssertSelectCoinExAdapter assertSelectCoinExAdapter;
    /**
     * Read once from the intent in initView, and read again by the tap handler to decide which
     * extras and which result code to return.
     */
    String type = "";
    /**
     * Returned for both "coin" and "withdraw" picks, so the caller tells those two apart by its
     * own context, not by this code.
     */
    private final static int RESULT_Coin = 666;
    /**
     * Returned only for exchange picks.
     */
    private final static int RESULT_EXCHANGE = 777;
    /**
     * Shared by every source: cleared, refilled, then passed to the adapter through setHint.
     */
    List<OptionalData> hintList = new ArrayList<OptionalData>();
    /**
     * Only set and sent to the server when type is "withdraw".
     */
    String portfolio = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_coin_exchange);
        ButterKnife.bind(this);
        ImmersionBar.setTitleBarMarginTop(this, llTop);
        // initView uses the views bound just above, so it has to come after ButterKnife.bind.
        initView();
    }

    public void initView() {
        assertSelectCoinExAdapter = new AssertSelectCoinExAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recy_search.setLayoutManager(manager);
        recy_search.setAdapter(assertSelectCoinExAdapter);
        // Built before the type check below, because getwithdrawList wraps this field and would
        // get null if it ran first.
        getRecordListOnNext = new SubscriberOnNextListener<HttpResponse<RecordList>>() {
            @Override
            public void onNext(HttpResponse<RecordList> response) {
                // Only code 0 changes the list; any other code leaves the screen as it was.
                if (response.getCode() == 0) {
                    int getsize = response.getData().getList().size();
                    // An empty server list skips the update, so whatever the adapter already holds
                    // stays on screen.
                    if (getsize > 0) {
                        // The reply arrives later, so the list is emptied again here to replace it
                        // as a whole.
                        hintList.clear();
                        for (int i = 0; i < getsize; i++) {
                            OptionalData item = new OptionalData();
                            item.setId(response.getData().getList().get(i).getCoin().getId());
                            item.set_id(response.getData().getList().get(i).getCoin().get_id());
                            item.setSymbol(response.getData().getList().get(i).getCoin().getSymbol());
                            item.setName(response.getData().getList().get(i).getCoin().getName());
                            item.setType("COINS");
                            // Unlike local coin rows, server rows also carry a count, which the
                            // tap handler returns for "withdraw".
                            item.setCount(response.getData().getList().get(i).getCount());
                            hintList.add(item);
                        }
                        assertSelectCoinExAdapter.setHint(hintList);
                        assertSelectCoinExAdapter.notifyDataSetChanged();
                    }

                }
            }

            // Errors are dropped silently, and the list keeps its current rows.
            @Override
            public void onError(Throwable e) {
            }
        };
        clear.setOnClickListener(this);
        btn_head_back.setOnClickListener(this);
        hintList.clear();
        type = getIntent().getStringExtra("type");
        if (type.equals("coin")) {
            // A null table skips the loop, but the adapter still gets the empty hintList.
            if (BlockCurrencyDao.getInstance().getAll() != null) {
                for (BlockCurrency item : BlockCurrencyDao.getInstance().getAll()) {
                    OptionalData itemNew = new OptionalData();
                    itemNew.setId(item.getId());
                    itemNew.set_id(item.get_id());
                    itemNew.setSymbol(item.getSymbol());
                    itemNew.setName(item.getName());
                    itemNew.setType("COINS");
                    hintList.add(itemNew);
                }
            }
            assertSelectCoinExAdapter.setHint(hintList);
            assertSelectCoinExAdapter.notifyDataSetChanged();
            tv_name.setText(getResources().getString(R.string.currency_combination_select_one));
        } else {
            if (type.equals("withdraw")) {
                portfolio = getIntent().getStringExtra("portfolio");
                // This path sets no title and fills the list only when the server replies.
                getwithdrawList();
            } else {
                if (BlockccExchangeDao.getInstance().getAll() != null) {
                    for (BlockccExchange item : BlockccExchangeDao.getInstance().getAll()) {
                        OptionalData itemNew = new OptionalData();
                        // Exchange rows keep the exchange's name in symbol and its display name in
                        // name; the tap handler returns name, so the caller gets the display name.
                        itemNew.setSymbol(item.getName());
                        itemNew.setName(item.getDisplay_name());
                        itemNew.set_id(item.get_id());
                        itemNew.setType("EXCHANGE");
                        hintList.add(itemNew);
                    }
                }
                assertSelectCoinExAdapter.setHint(hintList);
                assertSelectCoinExAdapter.notifyDataSetChanged();
                tv_name.setText(getResources().getString(R.string.currency_combination_select_one_exchange));
            }

        }
        assertSelectCoinExAdapter.setmItemClickListener(new AssertSelectCoinExAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent();
                if (type.equals("coin")) {
                    // While a filter is active, position counts rows in the filtered list. For
                    // example, with 2 of 50 rows shown, position 1 is the second filtered row, so
                    // reading it from getHint would return the wrong item.
                    if (assertSelectCoinExAdapter.isFilter()) {
                        //说明是筛选后 点击的
                        intent.putExtra("id", assertSelectCoinExAdapter.getFilterHint().get(position).get_id());
                        intent.putExtra("name", assertSelectCoinExAdapter.getFilterHint().get(position).getSymbol());
                        setResult(RESULT_Coin, intent);
                    } else {

                        intent.putExtra("id", assertSelectCoinExAdapter.getHint().get(position).get_id());
                        intent.putExtra("name", assertSelectCoinExAdapter.getHint().get(position).getSymbol());
                        setResult(RESULT_Coin, intent);

                    }
                }else {
                    // Same as a coin pick, plus the held count, under the same result code.
                    if (type.equals("withdraw")) {
                        if (assertSelectCoinExAdapter.isFilter()) {
                            //说明是筛选后 点击的
                            intent.putExtra("id", assertSelectCoinExAdapter.getFilterHint().get(position).get_id());
                            intent.putExtra("count", assertSelectCoinExAdapter.getFilterHint().get(position).getCount());
                            intent.putExtra("name", assertSelectCoinExAdapter.getFilterHint().get(position).getSymbol());
                            setResult(RESULT_Coin, intent);
                        } else {
                            intent.putExtra("id", assertSelectCoinExAdapter.getHint().get(position).get_id());
                            intent.putExtra("count", assertSelectCoinExAdapter.getHint().get(position).getCount());
                            intent.putExtra("name", assertSelectCoinExAdapter.getHint().get(position).getSymbol());
                            setResult(RESULT_Coin, intent);
                        }
                    } else {
                        if (assertSelectCoinExAdapter.isFilter()) {
                            //说明是筛选后 点击的
                            intent.putExtra("id", assertSelectCoinExAdapter.getFilterHint().get(position).get_id());
                            // Exchanges return the display name, where coins return the symbol.
                            intent.putExtra("name", assertSelectCoinExAdapter.getFilterHint().get(position).getName());
                            setResult(RESULT_EXCHANGE, intent);

                        } else {
                            intent.putExtra("id", assertSelectCoinExAdapter.getHint().get(position).get_id());
                            intent.putExtra("name", assertSelectCoinExAdapter.getHint().get(position).getName());
                            setResult(RESULT_EXCHANGE, intent);
                        }
                    }
                }
                // setResult must come before finish, or the caller would not get the pick.
                finish();
            }

        });
        edit_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit with the whole current text, not just the changed part.
                assertSelectCoinExAdapter.filter(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_head_back:
                finish();
                break;
            case R.id.clear:
                // Setting the text triggers onTextChanged, so the adapter is filtered again with
                // an empty string.
                edit_search.setText("");
                break;
        }
    }

    SubscriberOnNextListener getRecordListOnNext;

    /**
     * Wraps getRecordListOnNext with its progress display turned off, and sends the user's token
     * and the portfolio. The reply is handled in onNext above.
     */
    public void getwithdrawList() {
        ProgressSubscriber subscriber = new ProgressSubscriber(getRecordListOnNext, this);
        subscriber.setIs_progress_show(false);
        HttpMethodsBlockCC.getInstance().getRecordList(subscriber, UserLoginData.getInstance().getToken(),portfolio);
    }

    @Override
    protected void onPause() {
        super.onPause();
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only if a focused view with a window token exists, because the token
        // is needed to hide it.
        if (inputMethodManager.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }
}
