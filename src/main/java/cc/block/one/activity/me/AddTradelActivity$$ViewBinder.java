package cc.block.one.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * Binds each view field of AddTradelActivity from the inflated layout and clears them again on
 * unbind. The field names written here must match those declared in the activity.
 */
public class AddTradelActivity$$ViewBinder<T extends AddTradelActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If any of these ids is missing from the layout, binding throws and
   * names the field, so the layout must keep all twelve ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recy_trendlook, "field 'recy_trendlook'");
    target.recy_trendlook = finder.castView(view, R.id.recy_trendlook, "field 'recy_trendlook'");
    view = finder.findRequiredView(source, R.id.recy_pricelook, "field 'recy_pricelook'");
    target.recy_pricelook = finder.castView(view, R.id.recy_pricelook, "field 'recy_pricelook'");
    view = finder.findRequiredView(source, R.id.recy_viplook, "field 'recy_viplook'");
    target.recy_viplook = finder.castView(view, R.id.recy_viplook, "field 'recy_viplook'");
    view = finder.findRequiredView(source, R.id.rela_exchange, "field 'rela_exchange'");
    target.rela_exchange = finder.castView(view, R.id.rela_exchange, "field 'rela_exchange'");
    view = finder.findRequiredView(source, R.id.rela_pari, "field 'rela_pari'");
    target.rela_pari = finder.castView(view, R.id.rela_pari, "field 'rela_pari'");
    view = finder.findRequiredView(source, R.id.rela_coin, "field 'rela_coin'");
    target.rela_coin = finder.castView(view, R.id.rela_coin, "field 'rela_coin'");
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.tv_select_coin, "field 'tv_select_coin'");
    target.tv_select_coin = finder.castView(view, R.id.tv_select_coin, "field 'tv_select_coin'");
    view = finder.findRequiredView(source, R.id.tv_select_pari, "field 'tv_select_pari'");
    target.tv_select_pari = finder.castView(view, R.id.tv_select_pari, "field 'tv_select_pari'");
    view = finder.findRequiredView(source, R.id.tv_select_exchange, "field 'tv_select_exchange'");
    target.tv_select_exchange = finder.castView(view, R.id.tv_select_exchange, "field 'tv_select_exchange'");
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok'");
    target.tv_ok = finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
    // The id ll_top fills the field llTop; the id and the field name differ here.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
  }

  /**
   * Nulls every bound field so the views are no longer held after unbind. Code that runs later
   * finds these fields null.
   */
  @Override public void unbind(T target) {
    target.recy_trendlook = null;
    target.recy_pricelook = null;
    target.recy_viplook = null;
    target.rela_exchange = null;
    target.rela_pari = null;
    target.rela_coin = null;
    target.btn_head_back = null;
    target.tv_select_coin = null;
    target.tv_select_pari = null;
    target.tv_select_exchange = null;
    target.tv_ok = null;
    target.llTop = null;
  }
}
