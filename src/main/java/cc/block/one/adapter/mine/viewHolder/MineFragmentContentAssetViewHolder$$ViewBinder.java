/*
 * Looks up each view of the asset card by its resource id in the source, casts it into the
 * matching field of the holder, and hooks clicks for four of them. Clicks on the background, the
 * group title, the group icon and the eye all go to the holder's onViewClicked, which tells them
 * apart by view id. bind must run before the holder's setData or onViewClicked touch these fields.
 * unbind clears the same thirteen fields.
 */
package cc.block.one.adapter.mine.viewHolder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class MineFragmentContentAssetViewHolder$$ViewBinder<T extends MineFragmentContentAssetViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * findRequiredView throws when no view with the id exists, and its description string is used in
   * that error message. castView casts to the field's declared type, so a layout that has a view
   * of another type at that id fails here.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each listener below is attached to the view found
    // just before it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground' and method 'onViewClicked'");
    target.ivBackground = finder.castView(view, R.id.iv_background, "field 'ivBackground'");
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a double tap does not run
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // target is final so the anonymous listener can capture it. The clicked view is passed on so
      // onViewClicked can switch on its id.
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_group, "field 'tvGroup' and method 'onViewClicked'");
    target.tvGroup = finder.castView(view, R.id.tv_group, "field 'tvGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_group, "field 'ivGroup' and method 'onViewClicked'");
    target.ivGroup = finder.castView(view, R.id.iv_group, "field 'ivGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvTotal gets no listener; only the four views that have listeners produce clicks.
    view = finder.findRequiredView(source, R.id.tv_total, "field 'tvTotal'");
    target.tvTotal = finder.castView(view, R.id.tv_total, "field 'tvTotal'");
    view = finder.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = finder.castView(view, R.id.iv_eye, "field 'ivEye'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_btc, "field 'tvTotalBtc'");
    target.tvTotalBtc = finder.castView(view, R.id.tv_total_btc, "field 'tvTotalBtc'");
    view = finder.findRequiredView(source, R.id.tv_24h_get_lable, "field 'tv24hGetLable'");
    target.tv24hGetLable = finder.castView(view, R.id.tv_24h_get_lable, "field 'tv24hGetLable'");
    view = finder.findRequiredView(source, R.id.tv_24h_get, "field 'tv24hGet'");
    target.tv24hGet = finder.castView(view, R.id.tv_24h_get, "field 'tv24hGet'");
    view = finder.findRequiredView(source, R.id.tv_24h_rise_lable, "field 'tv24hRiseLable'");
    target.tv24hRiseLable = finder.castView(view, R.id.tv_24h_rise_lable, "field 'tv24hRiseLable'");
    view = finder.findRequiredView(source, R.id.tv_24h_rise, "field 'tv24hRise'");
    target.tv24hRise = finder.castView(view, R.id.tv_24h_rise, "field 'tv24hRise'");
    view = finder.findRequiredView(source, R.id.tv_get_lable, "field 'tvGetLable'");
    target.tvGetLable = finder.castView(view, R.id.tv_get_lable, "field 'tvGetLable'");
    view = finder.findRequiredView(source, R.id.tv_get, "field 'tvGet'");
    target.tvGet = finder.castView(view, R.id.tv_get, "field 'tvGet'");
    // rlContent is cast to ConstraintLayout, the type of the holder's field.
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  /**
   * The listeners set in bind stay attached to the views; only the holder's references are
   * dropped.
   */
  @Override public void unbind(T target) {
    target.ivBackground = null;
    target.tvGroup = null;
    target.ivGroup = null;
    target.tvTotal = null;
    target.ivEye = null;
    target.tvTotalBtc = null;
    target.tv24hGetLable = null;
    target.tv24hGet = null;
    target.tv24hRiseLable = null;
    target.tv24hRise = null;
    target.tvGetLable = null;
    target.tvGet = null;
    target.rlContent = null;
  }
}
