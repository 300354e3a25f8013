/*
 * Binds the seven views of MarketIEOViewHolder for ButterKnife. bind finds each view by resource
 * id in the source and casts it into the target field named in the message. A missing id makes
 * findRequiredView fail, naming that field, and the view at each id must also be of the field's
 * type, such as AppCompatTextView for the two price views.
 */
package cc.block.one.adapter.market.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class MarketIEOViewHolder$$ViewBinder<T extends MarketIEOViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead'");
    target.tvSubhead = finder.castView(view, R.id.tv_subhead, "field 'tvSubhead'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_rise, "field 'tvRise'");
    target.tvRise = finder.castView(view, R.id.tv_rise, "field 'tvRise'");
    view = finder.findRequiredView(source, R.id.tv_now_price, "field 'tvNowPrice'");
    target.tvNowPrice = finder.castView(view, R.id.tv_now_price, "field 'tvNowPrice'");
  }

  /**
   * Sets every field that bind filled back to null, so the holder drops its view references.
   */
  @Override public void unbind(T target) {
    target.ivTitle = null;
    target.tvTitle = null;
    target.tvSubhead = null;
    target.tvTime = null;
    target.tvPrice = null;
    target.tvRise = null;
    target.tvNowPrice = null;
  }
}
