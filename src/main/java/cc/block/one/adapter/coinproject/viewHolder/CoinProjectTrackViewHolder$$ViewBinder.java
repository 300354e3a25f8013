/*
 * Binds the track row's views into a CoinProjectTrackViewHolder by id and clears them again. bind
 * finds each required view in source and casts it into the holder's field. For the title image and
 * the title text it also installs a debounced click listener that forwards to
 * target.onViewClicked. unbind nulls the same six fields, so the holder keeps no view references.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class CoinProjectTrackViewHolder$$ViewBinder<T extends CoinProjectTrackViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is kept in a local because it is used twice: once cast into the field and once
    // given the click listener.
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle' and method 'onViewClicked'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = finder.castView(finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'");
    target.tvContent = finder.castView(finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.ivContent = finder.castView(finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'"), R.id.iv_content, "field 'ivContent'");
    target.tvSubhead = finder.castView(finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead'"), R.id.tv_subhead, "field 'tvSubhead'");
  }

  /**
   * This must clear exactly the fields that bind set; a field added to bind but not here would
   * stay pointing at its view.
   */
  @Override
  public void unbind(T target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvContent = null;
    target.ivContent = null;
    target.tvSubhead = null;
  }
}
