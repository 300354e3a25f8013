/*
 * Attaches the four views that NewsFlashListFragment marks with @Bind and detaches them again.
 * bind looks up each view by id in source and casts it to the field's type; the quoted field name
 * labels the error if a required view is missing or of the wrong type. unbind sets the same four
 * fields back to null, so the fragment keeps no views after its view is gone.
 */
package cc.block.one.fragment.youxun;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewsFlashListFragment$$ViewBinder<T extends NewsFlashListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tv_newstime, "field 'tvNewstime'");
    target.tvNewstime = finder.castView(view, R.id.tv_newstime, "field 'tvNewstime'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.rlContent = null;
    target.tvNewstime = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
