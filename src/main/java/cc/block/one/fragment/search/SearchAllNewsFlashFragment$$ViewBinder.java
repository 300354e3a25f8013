/*
 * Wires four views of a SearchAllNewsFlashFragment layout into the fragment's fields, and clears
 * them again. bind looks up each view by id in source through the Finder, casts it to the field's
 * type and stores it. unbind sets the same four fields to null, so the fragment's checks on
 * recyclerView and smartRefreshLayout see null after that.
 */
package cc.block.one.fragment.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchAllNewsFlashFragment$$ViewBinder<T extends SearchAllNewsFlashFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the target field in the error the Finder reports when a required view
    // is absent.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tv_newstime, "field 'tvNewstime'");
    target.tvNewstime = finder.castView(view, R.id.tv_newstime, "field 'tvNewstime'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlContent = null;
    target.tvNewstime = null;
  }
}
