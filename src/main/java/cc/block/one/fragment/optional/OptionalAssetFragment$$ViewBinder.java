/*
 * Connects the fragment's layout to its fields. For each view id it looks up the view in source,
 * casts it to the field's type and stores it on the target. The three header rows (volume, price
 * and 24h change) also get a click listener that forwards to onViewClicked. unbind clears the same
 * eighteen fields, so the views can be released once the fragment's view is gone.
 */
package cc.block.one.fragment.optional;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class OptionalAssetFragment$$ViewBinder<T extends OptionalAssetFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * The third argument to findRequiredView and castView only describes the field for the error
   * message. A missing id or a view of the wrong type fails here, when the view is bound, not
   * later when the field is used.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.image_volume24, "field 'imageVolume24'");
    target.imageVolume24 = finder.castView(view, R.id.image_volume24, "field 'imageVolume24'");
    // The description names both the field and onViewClicked because this one view feeds a field
    // and also takes the click handler.
    view = finder.findRequiredView(source, R.id.ll_tradingvolume24, "field 'llTradingvolume24' and method 'onViewClicked'");
    target.llTradingvolume24 = finder.castView(view, R.id.ll_tradingvolume24, "field 'llTradingvolume24'");
    // DebouncingOnClickListener drops rapid repeat clicks, so one tap triggers a single sort
    // toggle and a single fetch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field name differs from the id here: im_price_triangle is stored in imagePrice.
    view = finder.findRequiredView(source, R.id.im_price_triangle, "field 'imagePrice'");
    target.imagePrice = finder.castView(view, R.id.im_price_triangle, "field 'imagePrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice' and method 'onViewClicked'");
    target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.image_up_down_24, "field 'imageUpDown24'");
    target.imageUpDown24 = finder.castView(view, R.id.image_up_down_24, "field 'imageUpDown24'");
    view = finder.findRequiredView(source, R.id.ll_updown24, "field 'llUpdown24' and method 'onViewClicked'");
    target.llUpdown24 = finder.castView(view, R.id.ll_updown24, "field 'llUpdown24'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.im_price_currency, "field 'im_price_currency'");
    target.im_price_currency = finder.castView(view, R.id.im_price_currency, "field 'im_price_currency'");
    view = finder.findRequiredView(source, R.id.im_volume_currency, "field 'im_volume_currency'");
    target.im_volume_currency = finder.castView(view, R.id.im_volume_currency, "field 'im_volume_currency'");
    view = finder.findRequiredView(source, R.id.tv_popular_recommendations, "field 'tvPopularRecommendations'");
    target.tvPopularRecommendations = finder.castView(view, R.id.tv_popular_recommendations, "field 'tvPopularRecommendations'");
    view = finder.findRequiredView(source, R.id.tv_change, "field 'tvChange'");
    target.tvChange = finder.castView(view, R.id.tv_change, "field 'tvChange'");
    view = finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd'");
    target.tvAdd = finder.castView(view, R.id.tv_add, "field 'tvAdd'");
    view = finder.findRequiredView(source, R.id.tv_hint, "field 'tvHint'");
    target.tvHint = finder.castView(view, R.id.tv_hint, "field 'tvHint'");
    view = finder.findRequiredView(source, R.id.iv_hint, "field 'ivHint'");
    target.ivHint = finder.castView(view, R.id.iv_hint, "field 'ivHint'");
    view = finder.findRequiredView(source, R.id.cl_recommend, "field 'clRecommend'");
    target.clRecommend = finder.castView(view, R.id.cl_recommend, "field 'clRecommend'");
    view = finder.findRequiredView(source, R.id.recycler_view_recommendations, "field 'recyclerViewRecommendations'");
    target.recyclerViewRecommendations = finder.castView(view, R.id.recycler_view_recommendations, "field 'recyclerViewRecommendations'");
    view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
    target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
  }

  /**
   * Only the field references are cleared. The click listeners stay on the views, and the views
   * are released with the layout.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.recycleview = null;
    target.imageVolume24 = null;
    target.llTradingvolume24 = null;
    target.imagePrice = null;
    target.llPrice = null;
    target.imageUpDown24 = null;
    target.llUpdown24 = null;
    target.im_price_currency = null;
    target.im_volume_currency = null;
    target.tvPopularRecommendations = null;
    target.tvChange = null;
    target.tvAdd = null;
    target.tvHint = null;
    target.ivHint = null;
    target.clRecommend = null;
    target.recyclerViewRecommendations = null;
    target.rlContent = null;
  }
}
