/*
 * Attaches the six views of the news-flash fragment's layout to its fields, and clears them again.
 * bind looks up each id in source, casts the view to the field's type and stores it on the target.
 * unbind sets the same six fields back to null. The fragment reaches these methods through
 * ButterKnife.bind in onCreateView and ButterKnife.unbind in onDestroyView, so the fields hold
 * views only between those two calls.
 */
package cc.block.one.fragment.optional;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OptionalCoinNewsFlashFragment$$ViewBinder<T extends OptionalCoinNewsFlashFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each view must exist under its id and have the field's type, or ButterKnife throws. The
    // quoted field name is the label it puts in that error message.
    View view;
    view = (View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = (View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = (View) finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = (RelativeLayout) finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = (View) finder.findRequiredView(source, R.id.tv_newstime, "field 'tvNewstime'");
    target.tvNewstime = (TextView) finder.castView(view, R.id.tv_newstime, "field 'tvNewstime'");
    view = (View) finder.findRequiredView(source, R.id.rl_newstime, "field 'rlNewstime'");
    target.rlNewstime = (RelativeLayout) finder.castView(view, R.id.rl_newstime, "field 'rlNewstime'");
    view = (View) finder.findRequiredView(source, R.id.rl_whole, "field 'rlWhole'");
    target.rlWhole = (RelativeLayout) finder.castView(view, R.id.rl_whole, "field 'rlWhole'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field lets the fragment outlive its view without keeping the destroyed views
    // reachable. The fields must not be used again until bind runs.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlContent = null;
    target.tvNewstime = null;
    target.rlNewstime = null;
    target.rlWhole = null;
  }
}
