/*
 * Finds the title text view and the X5WebView in the item layout by id, casts each one to its
 * field type and assigns it to the holder, and unbind nulls both. findRequiredView fails with the
 * quoted field name when either id is missing, so the layout must define both views.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.customwebview.x5webview.X5WebView;

public class CoinProjectDetailsTokenDistributionViewHolder$$ViewBinder<T extends CoinProjectDetailsTokenDistributionViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.ordinary_webView, "field 'x5WebView'");
        target.x5WebView = (X5WebView) finder.castView(view, R.id.ordinary_webView, "field 'x5WebView'");
    }

    @Override
    public void unbind(T target) {
                target.tvTitle = null;
                target.x5WebView = null;
            }
}
