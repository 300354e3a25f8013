/*
 * Supplies the footer for a SpringView pull-to-load list. It inflates a title and a progress bar,
 * then changes their text and visibility as the library reports the drag crossing its limit, the
 * load starting and the load finishing. getView must run before the other callbacks because it
 * sets the fields they use.
 */
package cc.block.one.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import cc.block.one.R;

import com.liaoinstan.springview.container.BaseFooter;

public class MarketFooter extends BaseFooter {

    private Context context;
    private int rotationSrc;

    /**
     * Uses progress_small as the spinner drawable by default.
     */
    public MarketFooter(Context context) {
        this(context, R.drawable.progress_small);
    }

    public MarketFooter(Context context, int rotationSrc) {
        this.context = context;
        this.rotationSrc = rotationSrc;
    }

    private TextView footerTitle;
    private ProgressBar footerProgressbar;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot set to true, inflate returns the container itself, so the lookups
        // below search the whole container.
        View rootView = inflater.inflate(R.layout.myfooter, container, true);
        footerTitle = (TextView) rootView.findViewById(R.id.default_footer_title);
        footerProgressbar = (ProgressBar) rootView.findViewById(R.id.default_footer_progressbar);
        Drawable drawable = ContextCompat.getDrawable(context, rotationSrc);
        footerProgressbar.setIndeterminateDrawable(drawable);
        return rootView;
    }

    @Override
    public void onPreDrag(View rootView) {
    }

    @Override
    public void onLimitDes(View rootView, boolean up) {
        // When up is true the title shows the coin_leak_update string; otherwise the fixed text is
        // restored.
        if (up) {
            footerTitle.setText(context.getResources().getString(R.string.coin_leak_update));
        } else {
            footerTitle.setText("查看更多");
        }
    }

    @Override
    public void onStartAnim() {
        footerTitle.setVisibility(View.VISIBLE);
        footerProgressbar.setVisibility(View.VISIBLE);
        footerTitle.setText("正在加载...");
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
    }

    @Override
    public void onFinishAnim() {
        footerTitle.setText("查看更多");
        footerTitle.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the footer the same size between loads.
        footerProgressbar.setVisibility(View.INVISIBLE);
    }
}
