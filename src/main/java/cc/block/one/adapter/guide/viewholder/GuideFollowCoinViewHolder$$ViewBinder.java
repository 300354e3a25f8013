/*
 * Binds the guide coin row's add icon, symbol text and name text into GuideFollowCoinViewHolder
 * and routes clicks on the add icon to onViewClicked. unbind nulls all three fields.
 */
package cc.block.one.adapter.guide.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class GuideFollowCoinViewHolder$$ViewBinder<T extends GuideFollowCoinViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap toggles the selection once rather than flipping it back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSymbol = finder.castView(finder.findRequiredView(source, R.id.tv_symbol, "field 'tvSymbol'"), R.id.tv_symbol, "field 'tvSymbol'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
  }

  @Override
  public void unbind(T target) {
    target.ivAdd = null;
    target.tvSymbol = null;
    target.tvName = null;
  }
}
