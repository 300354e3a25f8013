/*
 * Binds the time and title TextViews of an ExchangeAnnouncemenViewHolder by id, and unbind clears
 * them again.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class ExchangeAnnouncemenViewHolder$$ViewBinder<T extends ExchangeAnnouncemenViewHolder>
    implements ButterKnife.ViewBinder<T> {

  /**
   * Both ids are required; a layout lacking either one makes binding fail with the named field.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {

    target.tvTime =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"),
            R.id.tv_time, "field 'tvTime'");
    target.tvTitle =
        finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
            R.id.tv_title, "field 'tvTitle'");
  }

  @Override public void unbind(T target) {

    target.tvTime = null;
    target.tvTitle = null;
  }
}
