/*
 * Wires the fragment's views into its fields and click handling, then clears those fields again.
 * bind looks up each view by id in source, casts it to the target field's type and stores it. The
 * four header layouts (ll_name, ll_price, ll_turnover, ll_top) also get a click listener that
 * calls the fragment's onViewClicked, which picks the action by view id. unbind nulls every field
 * that bind set, so the fragment must not touch those fields between unbind and the next bind.
 */
package cc.block.one.fragment.coin;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TurnOverFragment$$ViewBinder<T extends TurnOverFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails if the id is absent from source, so the inflated layout must contain
   * every id used here. The quoted text names the field in that failure message. Ids and field
   * names differ in places: im_price_triangle goes to image_price, and im_market_vol_triangle goes
   * to imageMarketmap.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.im_price_triangle, "field 'image_price'");
    target.image_price = finder.castView(view, R.id.im_price_triangle, "field 'image_price'");
    view = finder.findRequiredView(source, R.id.image_turnover, "field 'image_turnover'");
    target.image_turnover = finder.castView(view, R.id.image_turnover, "field 'image_turnover'");
    view = finder.findRequiredView(source, R.id.ll_name, "field 'll_name' and method 'onViewClicked'");
    target.ll_name = finder.castView(view, R.id.ll_name, "field 'll_name'");
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks. v is the clicked layout,
    // so onViewClicked can switch on its id to tell the four headers apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price' and method 'onViewClicked'");
    target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_turnover, "field 'll_turnover' and method 'onViewClicked'");
    target.ll_turnover = finder.castView(view, R.id.ll_turnover, "field 'll_turnover'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_trunover, "field 'tv_trunover'");
    target.tv_trunover = finder.castView(view, R.id.tv_trunover, "field 'tv_trunover'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_top, "field 'tvTop'");
    target.tvTop = finder.castView(view, R.id.tv_top, "field 'tvTop'");
    // ll_top uses the same onViewClicked entry point as the sort headers, but there it opens the
    // market-cap filter dialog instead of changing the sort order.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop' and method 'onViewClicked'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_market_cap, "field 'tvMarketCap'");
    target.tvMarketCap = finder.castView(view, R.id.tv_market_cap, "field 'tvMarketCap'");
    view = finder.findRequiredView(source, R.id.im_cap_currency, "field 'imCapCurrency'");
    target.imCapCurrency = finder.castView(view, R.id.im_cap_currency, "field 'imCapCurrency'");
    view = finder.findRequiredView(source, R.id.im_market_vol_triangle, "field 'imageMarketmap'");
    target.imageMarketmap = finder.castView(view, R.id.im_market_vol_triangle, "field 'imageMarketmap'");
    view = finder.findRequiredView(source, R.id.im_price_currency, "field 'imPriceCurrency'");
    target.imPriceCurrency = finder.castView(view, R.id.im_price_currency, "field 'imPriceCurrency'");
  }

  /**
   * Nulls the same fifteen fields that bind assigned, in the same order. The click listeners set
   * on the views are not removed here.
   */
  @Override public void unbind(T target) {
    target.refreshLayout = null;
    target.recycleview = null;
    target.image_price = null;
    target.image_turnover = null;
    target.ll_name = null;
    target.ll_price = null;
    target.ll_turnover = null;
    target.tv_trunover = null;
    target.tv_price = null;
    target.tvTop = null;
    target.llTop = null;
    target.tvMarketCap = null;
    target.imCapCurrency = null;
    target.imageMarketmap = null;
    target.imPriceCurrency = null;
  }
}
