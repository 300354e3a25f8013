/*
 * Binds the exchange-market fragment's view fields to views found in a source view, and connects
 * four of those views to the fragment's single click handler. bind() takes each view id in turn.
 * It finds the view with findRequiredView, casts it to the type of its field, and for ll_rate,
 * ll_price, ll_turnover and iv_hint adds a listener that forwards taps to onViewClicked. unbind()
 * sets the same seventeen fields back to null, so the fragment keeps no view references once its
 * view is gone.
 */
package cc.block.one.fragment.exchange;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * T is bounded by ExchangeMarketFragment so each castView result is checked against the declared
 * type of the field it is stored in; a subclass of the fragment can reuse this binder.
 */
public class ExchangeMarketFragment$$ViewBinder<T extends cc.block.one.fragment.exchange.ExchangeMarketFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each click listener is attached to the view found just
    // before it, so the order of statements matters.
    View view;
    // findRequiredView throws with the quoted description when the id is absent from the layout,
    // so a layout missing any of these ids fails at bind time rather than later with a null field.
    view = finder.findRequiredView(source, R.id.tvrate, "field 'tvrate'");
    target.tvrate = finder.castView(view, R.id.tvrate, "field 'tvrate'");
    view = finder.findRequiredView(source, R.id.im_change_1d_triangle, "field 'im_change_1d_triangle'");
    target.im_change_1d_triangle = finder.castView(view, R.id.im_change_1d_triangle, "field 'im_change_1d_triangle'");
    view = finder.findRequiredView(source, R.id.ll_rate, "field 'llRate' and method 'onViewClicked'");
    target.llRate = finder.castView(view, R.id.ll_rate, "field 'llRate'");
    // DebouncingOnClickListener drops a second click that arrives right after the first, so a fast
    // double tap on the header triggers at most one re-sort request.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        // All four clickable views call the same target method, which tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.im_price_currency, "field 'imPriceCurrency'");
    target.imPriceCurrency = finder.castView(view, R.id.im_price_currency, "field 'imPriceCurrency'");
    view = finder.findRequiredView(source, R.id.im_price_triangle, "field 'im_price_triangle'");
    target.im_price_triangle = finder.castView(view, R.id.im_price_triangle, "field 'im_price_triangle'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.rv_tab, "field 'rvTab'");
    target.rvTab = finder.castView(view, R.id.rv_tab, "field 'rvTab'");
    view = finder.findRequiredView(source, R.id.nestedScrollView, "field 'nestedScrollView'");
    target.nestedScrollView = finder.castView(view, R.id.nestedScrollView, "field 'nestedScrollView'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.tvVolume, "field 'tvVolume'");
    target.tvVolume = finder.castView(view, R.id.tvVolume, "field 'tvVolume'");
    view = finder.findRequiredView(source, R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'");
    target.ivTurnoverCurrency = finder.castView(view, R.id.iv_turnover_currency, "field 'ivTurnoverCurrency'");
    view = finder.findRequiredView(source, R.id.ll_turnover, "field 'llTurnover' and method 'onViewClicked'");
    target.llTurnover = finder.castView(view, R.id.ll_turnover, "field 'llTurnover'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_hint, "field 'ivHint' and method 'onViewClicked'");
    target.ivHint = finder.castView(view, R.id.iv_hint, "field 'ivHint'");
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  @Override
  public void unbind(
    T target
  ) {
    // Every field assigned in bind is cleared here. A field added to bind but not here would keep
    // a view alive after the fragment's view is destroyed.
    target.tvrate = null;
    target.im_change_1d_triangle = null;
    target.llRate = null;
    target.tvPrice = null;
    target.imPriceCurrency = null;
    target.im_price_triangle = null;
    target.llPrice = null;
    target.recycleview = null;
    target.refreshLayout = null;
    target.rvTab = null;
    target.nestedScrollView = null;
    target.rlTop = null;
    target.tvVolume = null;
    target.ivTurnoverCurrency = null;
    target.llTurnover = null;
    target.ivHint = null;
    target.rlContent = null;
  }
}
