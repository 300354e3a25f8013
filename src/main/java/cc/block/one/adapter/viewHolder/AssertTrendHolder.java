/*
 * Shows a portfolio's allocation as a pie chart drawn by a bundled HTML page in a web view inside
 * a list row. initPiechart configures the web view and loads assetDistribution.html. Once the page
 * has finished loading, it calls the page's JavaScript create function with the allocation data,
 * the app language and a light theme. The allocation list is read when the page finishes, not when
 * initPiechart is called.
 */
package cc.block.one.adapter.viewHolder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cc.block.one.MainApplication;
import cc.block.one.R;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.customwebview.x5webview.X5WebViewClient;
import cc.block.one.entity.PortifolioInfo;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import java.util.List;

public class AssertTrendHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    X5WebView x5WebView;
    public AssertTrendHolder(View itemView) {
       super(itemView);
        x5WebView = itemView.findViewById(R.id.webview);
    }

    @Override
    public void onClick(View view) {

    }
    private Integer[] piecolor = {R.color.pie_one, R.color.pie_two, R.color.pie_three,
            R.color.pie_four, R.color.pie_five, R.color.pie_six,
            R.color.pie_seven,
            R.color.pie_eight};
    public void initPiechart(final List<PortifolioInfo.AllocateBean> percentList, final Activity mactivtiy){
            //注册方法
            x5WebView.addJavascriptInterface(this, "JsToAndroid");
            // Color 0 is fully transparent, so the row background shows through the page.
            x5WebView.setBackgroundColor(0); // 设置背景色
            x5WebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            x5WebView.getSettings().setSupportZoom(false);
            // 可与网页中的meta标签中的width属性一同使用，如屏幕宽度值为480pixel，文档中图片宽度值为960pixel，接下来就需要进行图片缩放，可以将setUseWideViewPort的值设为false，同时要将setLoadWithOverviewMode的值设为true，这样图片就可以完整显示出来。。
            x5WebView.getSettings().setUseWideViewPort(false);
            // The client is set before loadUrl, so onPageFinished is already in place for the
            // first load.
            x5WebView.setWebViewClient(new X5WebViewClient(mactivtiy, x5WebView) {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    JsonObject chartParams = new JsonObject();
                    JsonArray namearray = new JsonArray();
                    // Builds one object holding a name (the symbol) and a y value (the percent)
                    // per allocation entry, in list order; an empty list sends an empty data
                    // array.
                    for (int i = 0; i < percentList.size(); i++) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("name", percentList.get(i).getSymbol());
                        jsonObject.addProperty("y", percentList.get(i).getPercent());
                        namearray.add(jsonObject);
                    }
                    chartParams.add("data", namearray);
                    chartParams.addProperty("locale", MainApplication.getLanguage());
                    chartParams.addProperty("theme", "light");
                    // The call needs the page's create function to exist, which is why it runs
                    // only after the page has finished loading; the value it returns is ignored.
                    view.evaluateJavascript("javascript:create(" + chartParams.toString() + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }

                // Overridden with an empty body, replacing the client's own showProgressDialog.
                @Override
                public void showProgressDialog() {
                }
            });
            x5WebView.loadUrl("file:///android_asset/assetDistribution.html");
        }
}
