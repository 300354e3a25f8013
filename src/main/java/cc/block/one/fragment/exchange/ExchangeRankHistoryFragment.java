/*
 * Hosts a local chart page in a web view for one exchange's rank history. onCreateView binds the
 * web view, reads the exchange from the dataCenter_name argument and loads the page. Once loading
 * finishes, the client builds a JSON settings object and passes it to the page's create function.
 * onDestroyView tears the web view down before unbinding.
 */
package cc.block.one.fragment.exchange;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.customwebview.x5webview.X5WebViewClient;
import cc.block.one.fragment.BaseFragment;
import cc.block.one.tool.AttrUtils;
import cc.block.one.tool.ThemeUtils;
import cc.block.one.tool.Utils;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 交易所的排名走势显示类界面
 */
public class ExchangeRankHistoryFragment extends BaseFragment {
    /**
     * A web page draws the rank chart. This fragment only passes it settings and the data host it asks.
     */
    @Bind(R.id.x5WebView)
    X5WebView x5WebView;

    String exchange;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_webview, container, false);
        ButterKnife.bind(this, view);
        analyseArguments();
        initWebView();
        return view;
    }

    private void analyseArguments() {
        Bundle arguments = getArguments();
        if (!Utils.isNull(arguments)) {
            exchange = arguments.getString("dataCenter_name");
        }
    }

    private void initWebView() {
        x5WebView.setBackgroundColor(AttrUtils.getValue(getContext(), R.attr.activityBackgroundColor));
        // This exposes this fragment to the page's scripts under the name JsToAndroid.
        x5WebView.addJavascriptInterface(this, "JsToAndroid");
        X5WebViewClient x5WebViewClient = new X5WebViewClient(getContext(), x5WebView) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("exchange", exchange);
                    String rateStr = MainApplication.getGlobalRate();
                    jsonObject.put("rate_type", rateStr);
                    String rate;
                    // When the global rate passes checkRate, the value comes from the global rate
                    // map as text, and String.valueOf turns a missing entry into the text null.
                    // Otherwise the fixed value 6.3 is sent.
                    if (Utils.checkRate(rateStr)) {
                        rate = "" + String.valueOf(MainApplication.getMapRateList().get(rateStr));
                    } else {
                        rate = "6.3";
                    }
                    jsonObject.put("rate_value", rate);
                    jsonObject.put("locale", MainApplication.getLanguage());
                    jsonObject.put("theme", ThemeUtils.isThemeLight() ? "light" : "dark");
                    jsonObject.put("domain", MainApplication.getInstance().getDataDomainName());
                } catch (JSONException e1) {
                    // On a JSON error the script still runs, with whatever keys were added before
                    // the failure.
                    e1.printStackTrace();
                }
                String param = jsonObject.toString();
                // The object's JSON text is inlined as the call's argument, and the value returned
                // to the callback is ignored.
                x5WebView.evaluateJavascript("javascript:create(" + param + ")", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                    }
                });
            }
        };
        x5WebView.setWebViewClient(x5WebViewClient);
        // onPageFinished above fires after this asset loads, so the settings reach a page whose
        // scripts are already loaded.
        x5WebView.loadUrl("file:///android_asset/exchangeChart.html");
    }

    @Override
    public void onDestroyView() {
        // The web view is cleared and destroyed before unbind, because unbind sets x5WebView to
        // null.
        x5WebView.clearCache(true);
        x5WebView.destroy();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
