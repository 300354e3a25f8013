/*
 * Binds the six view fields of the news-flash fragment to views found by resource id in its
 * inflated layout, and clears them again. The fragment's ButterKnife.bind call in onCreateView
 * uses bind, and ButterKnife.unbind in onDestroyView uses unbind, so the fields are usable only
 * between those two calls.
 */
package cc.block.one.fragment.optional;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class OptionalAssetNewsFlashFragment$$ViewBinder<T extends cc.block.one.fragment.optional.OptionalAssetNewsFlashFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that names the quoted field if the id is not in the
    // layout, so a renamed or removed view shows up when the view is created.
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    view = finder.findRequiredView(source, R.id.tv_newstime, "field 'tvNewstime'");
    target.tvNewstime = finder.castView(view, R.id.tv_newstime, "field 'tvNewstime'");
    view = finder.findRequiredView(source, R.id.rl_newstime, "field 'rlNewstime'");
    target.rlNewstime = finder.castView(view, R.id.rl_newstime, "field 'rlNewstime'");
    view = finder.findRequiredView(source, R.id.rl_whole, "field 'rlWhole'");
    target.rlWhole = finder.castView(view, R.id.rl_whole, "field 'rlWhole'");
  }

  @Override
  public void unbind(T target) {
    // Dropping every reference lets the destroyed view hierarchy be collected while the fragment
    // instance lives on.
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlContent = null;
    target.tvNewstime = null;
    target.rlNewstime = null;
    target.rlWhole = null;
  }
}
