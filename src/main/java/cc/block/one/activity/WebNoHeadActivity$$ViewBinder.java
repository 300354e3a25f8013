/*
 * Fills the view fields of a WebNoHeadActivity from its layout and clears them again; bind runs
 * once the layout is set, and unbind drops the references.
 */
package cc.block.one.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;
import cc.block.one.customwebview.x5webview.X5WebView;

public class WebNoHeadActivity$$ViewBinder<T extends WebNoHeadActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required, so a layout missing any of these five ids fails here with the
     * quoted field name in the error; castView converts the found view to the field's declared
     * type.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Views.
        target.webView = finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.tv_head_title = finder.castView((View) finder.findRequiredView(source, R.id.tv_head_title, "field 'tv_head_title'"), R.id.tv_head_title, "field 'tv_head_title'");
        target.iv_back = finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'iv_back'"), R.id.iv_back, "field 'iv_back'");
        target.btn_head_front = finder.castView((View) finder.findRequiredView(source, R.id.btn_head_front, "field 'btn_head_front'"), R.id.btn_head_front, "field 'btn_head_front'");
        target.llTop = finder.castView((View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
    }

    /**
     * Nulls all five fields so the activity no longer holds its views after unbinding.
     */
    @Override
    public void unbind(T target) {
        // Views.
        target.webView = null;
        target.tv_head_title = null;
        target.iv_back = null;
        target.btn_head_front = null;
        target.llTop = null;
    }
}
