/*
 * Connects a CoinProjectNewCurrencyCalendarContentViewHolder to its layout. bind stores the title,
 * tag icon, tag text, add icon and content views on the target, and routes clicks on iv_add and
 * iv_share to target.onViewClicked. unbind nulls only the five fields; both click listeners stay
 * on their views.
 */
package cc.block.one.adapter.coinproject.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class CoinProjectNewCurrencyCalendarContentViewHolder$$ViewBinder<T extends CoinProjectNewCurrencyCalendarContentViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.ivTag = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_tag, "field 'ivTag'"), R.id.iv_tag, "field 'ivTag'");
    target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'");
    View view;
    // One lookup serves as both the ivAdd field and the click source.
    view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    // DebouncingOnClickListener suppresses clicks until its posted re-enable step runs, so rapid
    // repeat taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_share gets no field and is looked up only for its listener; onViewClicked tells the two
    // sources apart by view id.
    view = (View) finder.findRequiredView(source, R.id.iv_share, "method 'onViewClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.ivTag = null;
    target.tvTag = null;
    target.ivAdd = null;
    target.tvContent = null;
  }
}
