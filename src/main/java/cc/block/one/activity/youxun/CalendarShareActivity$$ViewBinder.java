/*
 * Connects CalendarShareActivity's annotated fields to the views of its inflated layout and wires
 * its two click targets. bind looks up each view id in source through the finder, casts it to the
 * field's declared type and stores it on target. The quoted description names the field in the
 * error raised when a required view is absent. The background view and the share icon both get a
 * debouncing listener that forwards to target.onViewClicked. unbind reverses the field
 * assignments, so it is meant to follow bind on the same target.
 */
package cc.block.one.activity.youxun;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class CalendarShareActivity$$ViewBinder<T extends CalendarShareActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs one lookup per field in a fixed order; a missing id ends binding at that field with an
   * exception, so later fields stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_coin, "field 'ivCoin'");
    target.ivCoin = finder.castView(view, R.id.iv_coin, "field 'ivCoin'");
    view = finder.findRequiredView(source, R.id.tv_coin_symbol, "field 'tvCoinSymbol'");
    target.tvCoinSymbol = finder.castView(view, R.id.tv_coin_symbol, "field 'tvCoinSymbol'");
    view = finder.findRequiredView(source, R.id.tv_coin_zhName, "field 'tvCoinZhName'");
    target.tvCoinZhName = finder.castView(view, R.id.tv_coin_zhName, "field 'tvCoinZhName'");
    view = finder.findRequiredView(source, R.id.iv_and, "field 'ivAnd'");
    target.ivAnd = finder.castView(view, R.id.iv_and, "field 'ivAnd'");
    view = finder.findRequiredView(source, R.id.iv_exchange, "field 'ivExchange'");
    target.ivExchange = finder.castView(view, R.id.iv_exchange, "field 'ivExchange'");
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    view = finder.findRequiredView(source, R.id.tv_day, "field 'tvDay'");
    target.tvDay = finder.castView(view, R.id.tv_day, "field 'tvDay'");
    view = finder.findRequiredView(source, R.id.tv_month, "field 'tvMonth'");
    target.tvMonth = finder.castView(view, R.id.tv_month, "field 'tvMonth'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'tvWeek'");
    target.tvWeek = finder.castView(view, R.id.tv_week, "field 'tvWeek'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.weixincode, "field 'weixincode'");
    target.weixincode = finder.castView(view, R.id.weixincode, "field 'weixincode'");
    view = finder.findRequiredView(source, R.id.constraintLayout, "field 'constraintLayout'");
    target.constraintLayout = finder.castView(view, R.id.constraintLayout, "field 'constraintLayout'");
    view = finder.findRequiredView(source, R.id.srcollView, "field 'srcollView'");
    target.srcollView = finder.castView(view, R.id.srcollView, "field 'srcollView'");
    view = finder.findRequiredView(source, R.id.iv_top_logo, "field 'ivTopLogo'");
    target.ivTopLogo = finder.castView(view, R.id.iv_top_logo, "field 'ivTopLogo'");
    view = finder.findRequiredView(source, R.id.iv_bottom_logo, "field 'ivBottomLogo'");
    target.ivBottomLogo = finder.castView(view, R.id.iv_bottom_logo, "field 'ivBottomLogo'");
    // viewBackground is declared as a plain View, so it is stored without castView; its
    // description names both the field and the click method because one lookup serves both
    // bindings.
    view = finder.findRequiredView(source, R.id.view_background, "field 'viewBackground' and method 'onViewClicked'");
    target.viewBackground = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    // Same handler as the background; onViewClicked does not look at which view was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears only the field references; the click listeners set in bind stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.ivCoin = null;
    target.tvCoinSymbol = null;
    target.tvCoinZhName = null;
    target.ivAnd = null;
    target.ivExchange = null;
    target.tvExchange = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvTime = null;
    target.tvWeek = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.weixincode = null;
    target.constraintLayout = null;
    target.srcollView = null;
    target.ivTopLogo = null;
    target.ivBottomLogo = null;
    target.viewBackground = null;
    target.ivShare = null;
  }
}
