/*
 * Wires the guide coin fragment's layout into its fields. bind looks up four required views in the
 * source by id and casts each into the matching field. It also gives the skip and confirm views
 * debounced click listeners that forward to onViewClicked, and unbind clears the same four fields.
 */
package cc.block.one.fragment.guide;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class GuideFollowCoinFragment$$ViewBinder<T extends cc.block.one.fragment.guide.GuideFollowCoinFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the description string
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.tv_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = finder.castView(view, R.id.tv_skip, "field 'tvSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.rv_coin, "field 'rvCoin'");
    target.rvCoin = finder.castView(view, R.id.rv_coin, "field 'rvCoin'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = finder.castView(view, R.id.tv_confirm, "field 'tvConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields here lets the fragment's callbacks detect a destroyed view by checking
    // rvCoin for null.
    target.tvSkip = null;
    target.tvHint = null;
    target.rvCoin = null;
    target.tvConfirm = null;
  }
}
