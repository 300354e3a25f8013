/*
 * Shows a market pair's depth chart by loading a bundled HTML page into an X5WebView, whose client
 * passes the page its settings once loading ends. The fragment arguments must hold "market" and
 * "symbol_pair", which are read when the page finishes, not when the view is created.
 */
package cc.block.one.fragment.newCoins;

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

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 进行交易时的交易深度Fragment
 */
public class TransactionDepthFragment extends BaseFragment {
    @Bind(R.id.x5_web_view)
    X5WebView x5WebView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.app_fragment_transactiondepth, container, false);
        ButterKnife.bind(this,view);

        initView();

        return view;
    }

    public void initView(){
        // The chart is built by calling create() in depth.html once the page has finished loading.
        // Market, pair, locale, theme and the data host the page asks are passed as one JSON object.
        X5WebViewClient x5WebViewClient = new X5WebViewClient(getContext(), x5WebView) {
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                JSONObject value = new JSONObject();
                // If a put throws, the error is only printed, and the partly filled object is
                // still sent to the page.
                try {
                    value.put("market", getArguments().getString("market"));
                    value.put("symbol_pair", getArguments().getString("symbol_pair"));
                    value.put("locale", MainApplication.getLanguage());
                    // The page gets the theme as the string "light" or "dark", taken from the app
                    // theme at the moment the page finishes loading.
                    value.put("theme", ThemeUtils.isThemeLight() ? "light" : "dark");
                    value.put("domain", MainApplication.getInstance().getDataDomainName());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String str = value.toString();
                // The JSON is placed inside a javascript: URL, so it runs as script in the loaded
                // page; this happens again each time a page finishes loading in this view.
                TransactionDepthFragment.this.x5WebView.loadUrl("javascript:create(" + str + ")");
            }
        };
        x5WebView.setWebViewClient(x5WebViewClient);
        // The background comes from the theme attribute, so the view matches the screen before the
        // page draws.
        x5WebView.setBackgroundColor(AttrUtils.getValue(getContext(), R.attr.activityBackgroundColor));
        x5WebView.loadUrl("file:///android_asset/depth.html");

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings made in onCreateView.
        ButterKnife.unbind(this);
    }

}
