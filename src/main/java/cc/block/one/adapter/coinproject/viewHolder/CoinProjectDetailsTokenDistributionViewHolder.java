/*
 * Shows a section title above a web view that draws a chart from a bundled asset page. The
 * constructor loads projectPie.html once and installs a client. Each time a page load finishes,
 * that client calls the page's create function with the content of the list item at this holder's
 * position in the shared adapter. setData sets the title and reloads the page, which runs that
 * call again for whichever item is now bound.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.adapter.coinproject.CoinProjectDetailsAdapter;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.customwebview.x5webview.X5WebViewClient;
import cc.block.one.data.CoinProjectDetailsAdapterData;

import com.tencent.smtt.sdk.WebView;

public class CoinProjectDetailsTokenDistributionViewHolder extends RecyclerView.ViewHolder{
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ordinary_webView)
    X5WebView x5WebView;
    Context mContext;
    CoinProjectDetailsAdapter mAdapter;
    public CoinProjectDetailsTokenDistributionViewHolder(View view, Context context, CoinProjectDetailsAdapter adapter) {
        super(view);
        ButterKnife.bind(this, view);
        this.mContext = context;
        this.mAdapter = adapter;

        // Once the chart page is loaded, hand it the item's distribution data
        X5WebViewClient x5WebViewClient = new X5WebViewClient(mContext, x5WebView){
            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                int position = getAdapterPosition();
                // getAdapterPosition returns NO_POSITION while the holder is not tied to a current
                // item, so the call is skipped rather than indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                x5WebView.loadUrl("javascript:create(" + mAdapter.getListData().get(position).getContent() + ")");
            }
        };
        // Makes this holder reachable from the page's scripts under the name JsToAndroid.
        x5WebView.addJavascriptInterface(this, "JsToAndroid");
        x5WebView.setWebViewClient(x5WebViewClient);
        x5WebView.loadUrl("file:///android_asset/projectPie.html");
        x5WebView.invalidate();
    }
    public void setData(CoinProjectDetailsAdapterData coinProjectDetailsAdapterData){
        tvTitle.setText(coinProjectDetailsAdapterData.getTitle());
        x5WebView.reload();

    }
}
