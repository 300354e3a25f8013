/*
 * Binds the list, the refresh layout and the content container from the fragment's layout by id,
 * casting each to its field's type; unbind nulls the same three fields.
 */
package cc.block.one.fragment.coin;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CoinInformationFragment$$ViewBinder<T extends CoinInformationFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
    target.smartRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.rlContent = finder.castView(finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.rlContent = null;
  }
}
