/*
 * Binds the fragment's views after its layout is inflated. bind looks up five required views by
 * resource id and casts each into the matching field of the target fragment. It also gives the
 * time label and the classify icon debounced click listeners, and both forward to the fragment's
 * onViewClicked. unbind sets the same five fields to null. Those fields can only be read after
 * bind has run.
 */
package cc.block.one.fragment.youxun;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NativeYouXunListFragment$$ViewBinder<T extends NativeYouXunListFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string names the field and method, and it appears in the error reported
        // when the view is missing from the layout.
        view = finder.findRequiredView(source, R.id.tv_newstime, "field 'tvNewstime' and method 'onViewClicked'");
        target.tvNewstime = finder.castView(view, R.id.tv_newstime, "field 'tvNewstime'");
        // The listener passes on the view that was clicked, so onViewClicked can tell the time
        // label from the icon by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.iv_newsclassify, "field 'ivNewsclassify' and method 'onViewClicked'");
        target.ivNewsclassify = finder.castView(view, R.id.iv_newsclassify, "field 'ivNewsclassify'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
        target.rlContent = finder.castView(finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
    }

    @Override
    public void unbind(T target) {
        target.tvNewstime = null;
        target.recyclerView = null;
        target.ivNewsclassify = null;
        target.smartRefreshLayout = null;
        target.rlContent = null;
    }
}
