/*
 * Shows analysis pages for one coin: a six-cell tab grid above a scroll view that hosts a web view
 * loading a bundled HTML page. onCreateView binds views, reads the coin data from the arguments,
 * builds the tabs and then loads the page for webIndex. Each tab click stores its position in
 * webIndex and rebuilds the web view. When a page finishes loading, the coin values, exchange and
 * pair lists, currency rate, locale and theme go as one JSON object to the page's create function.
 * The page can call back through the JsToAndroid bridge into showAddress.
 */
package cc.block.one.fragment.newCoins;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.adapter.TabConditionAdapter;
import cc.block.one.blockcc_interface.OnRecycleItemClickListener;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.customwebview.x5webview.X5WebViewClient;
import cc.block.one.data.QuotationColumnData;
import cc.block.one.entity.DetailCoin;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.Utils;
import cc.block.one.view.StickHeadScrollView;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CoinAnalysFragment extends Fragment {

    @Bind(R.id.rv_tab)
    RecyclerView rvTab;
    /**
     * Starts as the layout's web view, but initWebView replaces this field with a new instance on
     * every load.
     */
    @Bind(R.id.webview)
    X5WebView x5WebView;
    @Bind(R.id.stickHead_scrollview)
    StickHeadScrollView stickHeadScrollview;

    /**
     * Selected tab position, expected in 0 to 5. initWebView reads it to pick the asset page, and
     * it starts at the first tab.
     */
    int webIndex = 0;
    private String id = "";
    private String symbol;
    private String price;
    private String available_supply;
    private String change1h;
    private String change7d;
    private String change30d;
    private String change1d;
    /**
     * Parcelable lists from the arguments. Either may be null, which the JSON helpers turn into an
     * empty array.
     */
    ArrayList<DetailCoin.ExDataBean> exlist;
    ArrayList<DetailCoin.PairDataBean> pairlist;

    public CoinAnalysFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_coinanalys, container, false);
        ButterKnife.bind(this, view);
        // Arguments are read before initWebView starts a page load, so the fields are already set
        // when the page-finished callback reads them.
        analyseArguments();
        initView();
        initWebView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound fields, so a later initWebView call stops at its scroll-view check.
        ButterKnife.unbind(this);
    }

    /**
     * Copies each coin value from the arguments bundle into fields. getArguments is used without a
     * null check, so the fragment must be created with arguments; a missing key leaves its field
     * null.
     */
    public void analyseArguments() {
        Bundle bundle = getArguments();
        id = bundle.getString("CoinId");
        symbol = bundle.getString("COIN_Name");
        price = bundle.getString("coinPrice");
        available_supply = bundle.getString("available_supply");
        change1h = getArguments().getString("change1h");
        change7d = getArguments().getString("change7d");
        change30d = getArguments().getString("change30d");
        change1d = getArguments().getString("change1d");
        exlist = getArguments().getParcelableArrayList("exData");
        pairlist = getArguments().getParcelableArrayList("pairData");
    }


    /**
     * 多样化条件筛选栏view初始化
     */
    public void initView() {
        // Six columns for six tabs, so all the tabs sit in one row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 6);
        rvTab.setLayoutManager(gridLayoutManager);
        TabConditionAdapter adapter = new TabConditionAdapter(getContext());
        adapter.setItemType(1);
        adapter.setOnItemClickListener(new OnRecycleItemClickListener() {
            @Override
            public void onClick(int position) {
                // Drops positions outside the adapter's item range before they can reach webIndex.
                if (position < 0 || position >= adapter.getItemCount()) {
                    return;
                }
                // webIndex has to be set before initWebView, which reads it to choose the page.
                webIndex = position;
                initWebView();
                adapter.selectPosition(position);
            }
        });
        // The tab order matches the webIndex cases in initWebView. Position 0 loads fund.html, 1
        // market.html, 2 address.html, 3 transaction.html, 4 trend.html and 5 github.html.
        List<QuotationColumnData> columnDataList = new ArrayList<>();
        QuotationColumnData quotationColumnData = new QuotationColumnData();
        quotationColumnData.setColumnName("资金");
        columnDataList.add(quotationColumnData);
        QuotationColumnData dingdan  = new QuotationColumnData();
        dingdan.setColumnName("订单");
        columnDataList.add(dingdan);
        QuotationColumnData nihe  = new QuotationColumnData();
        nihe.setColumnName("持币");
        columnDataList.add(nihe);
        QuotationColumnData zhuanzhang  = new QuotationColumnData();
        zhuanzhang.setColumnName("转账");
        columnDataList.add(zhuanzhang);
        QuotationColumnData line  = new QuotationColumnData();
        line.setColumnName("趋势");
        columnDataList.add(line);
        QuotationColumnData rendu  = new QuotationColumnData();
        rendu.setColumnName("热度");
        columnDataList.add(rendu);
        adapter.getDataList().addAll(columnDataList);
        rvTab.setAdapter(adapter);
    }


    /**
     * Rebuilds the web view from scratch: it empties the scroll view, adds a new X5WebView and
     * loads the asset page for webIndex. A value outside 0 to 5 falls back to address.html.
     */
    public void initWebView() {
        // Skips the rebuild when the scroll view is not bound, as after onDestroyView.
        if (Utils.isNull(stickHeadScrollview)) return;

        // Removing all children drops the previous web view, including the one inflated from the
        // layout on the first call, so only one page is hosted at a time.
        stickHeadScrollview.removeAllViews();
        // The field now points at the new view, which the page-finished callback and later calls
        // use.
        x5WebView = new X5WebView(getContext());
        stickHeadScrollview.addView(x5WebView);
        switch (webIndex) {
            case 0:
                x5WebView.loadUrl("file:///android_asset/fund.html");
                break;
            case 1:
                x5WebView.loadUrl("file:///android_asset/market.html");
                break;
            case 2:
                x5WebView.loadUrl("file:///android_asset/address.html");
                break;
            case 3:
                x5WebView.loadUrl("file:///android_asset/transaction.html");
                break;
            case 4:
                x5WebView.loadUrl("file:///android_asset/trend.html");
                break;
            case 5:
                x5WebView.loadUrl("file:///android_asset/github.html");
                break;
            default:
                x5WebView.loadUrl("file:///android_asset/address.html");
        }
        x5WebView.requestLayout();
        x5WebView.setBackgroundColor(AttrUtils.getValue(getContext(), R.attr.activityBackgroundColor));
        // Exposes this fragment to page script under the name JsToAndroid. Methods marked with
        // JavascriptInterface, such as showAddress, become callable from the page.
        x5WebView.addJavascriptInterface(this, "JsToAndroid");
        X5WebViewClient x5WebViewClient = new X5WebViewClient(getContext(), x5WebView) {
            // Builds the payload each time a page finishes loading, reading the fields at that
            // moment.
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                JSONObject jsonObject = new JSONObject();
                try {
                    // org.json removes a key whose value is null. Any value missing from the
                    // arguments bundle is therefore left out of the payload rather than sent as
                    // null.
                    jsonObject.put("coin_id", id);
                    jsonObject.put("symbol", symbol);
                    // The symbol is sent under both the symbol and coin_symbol keys.
                    jsonObject.put("coin_symbol", symbol);
                    jsonObject.put("change1h", change1h);
                    jsonObject.put("change7d", change7d);
                    jsonObject.put("change30d", change30d);
                    jsonObject.put("change1d", change1d);
                    jsonObject.put("exData", getJsonArrayListByExDataBean(exlist));
                    jsonObject.put("pairData", getJsonArrayListByPairDataBean(pairlist));
                    // The rate defaults to 1.0 unless Utils.checkRate accepts the global rate
                    // code. In that case it comes from the rate map, turned into text by string
                    // concatenation: a rate of 7.1 gives "7.1", and a missing map entry gives
                    // "null".
                    String rate = "1.0";
                    if (Utils.checkRate(MainApplication.getGlobalRate())) {
                        rate = "" + MainApplication.getMapRateList().get(MainApplication.getGlobalRate());
                    }
                    // rate_symbol and rate_type both carry the same global rate code.
                    jsonObject.put("rate_symbol", MainApplication.getGlobalRate());
                    jsonObject.put("rate_value", rate);
                    jsonObject.put("rate_type", MainApplication.getGlobalRate());
                    jsonObject.put("coin_price", price);
                    jsonObject.put("available_supply", available_supply);
                    jsonObject.put("locale", MainApplication.getLanguage());
                    jsonObject.put("theme", ThemeUtils.isThemeLight() ? "light" : "dark");
                } catch (JSONException e) {
                    // On a JSON error, the object built up to that point is still sent below.
                    e.printStackTrace();
                }
                String s1 = jsonObject.toString();
                // Calls the page's create function with the object written as a JavaScript
                // literal; the returned value is ignored.
                x5WebView.evaluateJavascript("javascript:create(" + s1 + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }

            // Overridden with an empty body, so nothing is shown from here while pages load.
            @Override
            public void showProgressDialog() {

            }
        };
        x5WebView.setWebViewClient(x5WebViewClient);
    }

    /**
     * Called from page script with an address, on the bridge's thread, so the dialog is made and
     * shown on the main thread. It offers a choice between opening a browser search for the
     * address and copying it.
     */
    @JavascriptInterface
    public void showAddress(final String address) {
        AlertDialog.Builder builder;
        final String[] items = new String[]{"区块站", "复制地址"};
        // The dialog theme id is chosen by light or dark mode.
        if (ThemeUtils.isThemeLight()) {
            builder = new AlertDialog.Builder(getActivity(), 5);
        } else {
            builder = new AlertDialog.Builder(getActivity(), 4);
        }
        builder.setTitle("地址");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // i is the index into items. 0 opens a browser view of a search URL ending in the
                // address, and 1 copies the address.
                switch (i) {
                    case 0:
                        Uri uri = Uri.parse("https://tokenview.com/cn/search/" + address);
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        getContext().startActivity(intent);
                        break;
                    case 1:
                        MainApplication.getInstance().copy(address, getContext());
                        break;
                }

            }
        });
        // A final reference, so the Runnable can capture the finished builder.
        final AlertDialog.Builder dialogBuilder = builder;
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialogBuilder.create().show();
            }
        });
    }

    /**
     * Turns each exchange bean into an object with name and y, in list order, so two beans give
     * two objects. A null list yields an empty array. An exception partway through ends the loop
     * silently and returns the entries added so far.
     */
    public JSONArray getJsonArrayListByExDataBean(ArrayList<DetailCoin.ExDataBean> arrayList) {
        JSONArray jsonArray = new JSONArray();
        if (arrayList != null) {
            try {
                for (DetailCoin.ExDataBean exDataBean : arrayList) {
                    JSONObject jb = new JSONObject();
                    jb.put("name", exDataBean.getName());
                    jb.put("y", exDataBean.getY());
                    jsonArray.put(jb);
                }
            } catch (Exception e) {
            }
        }
        return jsonArray;
    }

    /**
     * Same conversion for pair beans. Any exception in the loop is caught here, so callers get an
     * empty or partial array; a null list gives an empty array.
     */
    public JSONArray getJsonArrayListByPairDataBean(ArrayList<DetailCoin.PairDataBean> arrayList) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        if (arrayList != null) {
            try {
                for (DetailCoin.PairDataBean pairDataBean : arrayList) {
                    JSONObject jb = new JSONObject();
                    jb.put("name", pairDataBean.getName());
                    jb.put("y", pairDataBean.getY());
                    jsonArray.put(jb);
                }
            } catch (Exception e) {
            }
        }
        return jsonArray;
    }

}
