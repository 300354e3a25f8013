/*
 * Looks up each view that CurrencyAssetsActivity keeps in a field and assigns it to that field,
 * and clears those fields again on unbind. bind pairs every view id with the field of the same
 * name, so binding fails if the layout lacks any of these ids or holds a widget of another type
 * under one of them. unbind nulls the same eighteen fields, so the activity no longer holds its
 * views after release.
 */
package cc.block.one.activity.bookkeeping;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import cc.block.one.R;

/**
 * The type bound T lets bind write the package-private fields of CurrencyAssetsActivity, or of any
 * subclass, directly through target.
 */
public class CurrencyAssetsActivity$$ViewBinder<T extends cc.block.one.activity.bookkeeping.CurrencyAssetsActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    // view is reused as a scratch holder for each lookup before the result is cast into its typed
    // field.
    View view;
    // findRequiredView does not hand back null: a missing id raises an error carrying the quoted
    // description, which names the field to look for.
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    // castView converts the found View to the field's declared type, inferred from the assignment,
    // ImageView here. A mismatched widget in the layout fails at this point rather than later
    // inside the activity.
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.image_search, "field 'image_search'");
    target.image_search = finder.castView(view, R.id.image_search, "field 'image_search'");
    view = finder.findRequiredView(source, R.id.ll_default_currency, "field 'll_default_currency'");
    target.ll_default_currency = finder.castView(view, R.id.ll_default_currency, "field 'll_default_currency'");
    view = finder.findRequiredView(source, R.id.recy_asset, "field 'recy_asset'");
    target.recy_asset = finder.castView(view, R.id.recy_asset, "field 'recy_asset'");
    view = finder.findRequiredView(source, R.id.fixhead_scrollview, "field 'fixhead_scrollview'");
    target.fixhead_scrollview = finder.castView(view, R.id.fixhead_scrollview, "field 'fixhead_scrollview'");
    view = finder.findRequiredView(source, R.id.ll_point, "field 'll_point'");
    target.ll_point = finder.castView(view, R.id.ll_point, "field 'll_point'");
    // Ids and field names must stay identical on both sides exactly as spelled, so renaming only
    // the layout id or only the activity field breaks this lookup.
    view = finder.findRequiredView(source, R.id.imgae_first, "field 'imgae_first'");
    target.imgae_first = finder.castView(view, R.id.imgae_first, "field 'imgae_first'");
    view = finder.findRequiredView(source, R.id.imgae_second, "field 'imgae_second'");
    target.imgae_second = finder.castView(view, R.id.imgae_second, "field 'imgae_second'");
    view = finder.findRequiredView(source, R.id.imgae_thrid, "field 'imgae_thrid'");
    target.imgae_thrid = finder.castView(view, R.id.imgae_thrid, "field 'imgae_thrid'");
    view = finder.findRequiredView(source, R.id.ll_top_name, "field 'll_top_name'");
    target.ll_top_name = finder.castView(view, R.id.ll_top_name, "field 'll_top_name'");
    view = finder.findRequiredView(source, R.id.ll_viewpage, "field 'll_viewpage'");
    target.ll_viewpage = finder.castView(view, R.id.ll_viewpage, "field 'll_viewpage'");
    view = finder.findRequiredView(source, R.id.recy_top, "field 'recy_top'");
    target.recy_top = finder.castView(view, R.id.recy_top, "field 'recy_top'");
    view = finder.findRequiredView(source, R.id.imgae_add, "field 'imgae_add'");
    target.imgae_add = finder.castView(view, R.id.imgae_add, "field 'imgae_add'");
    view = finder.findRequiredView(source, R.id.ll_percent, "field 'll_percent'");
    target.ll_percent = finder.castView(view, R.id.ll_percent, "field 'll_percent'");
    view = finder.findRequiredView(source, R.id.tv_select_combin, "field 'tv_select_combin'");
    target.tv_select_combin = finder.castView(view, R.id.tv_select_combin, "field 'tv_select_combin'");
    view = finder.findRequiredView(source, R.id.select_sortType, "field 'select_sortType'");
    target.select_sortType = finder.castView(view, R.id.select_sortType, "field 'select_sortType'");
    view = finder.findRequiredView(source, R.id.ll_haveAssert, "field 'll_haveAssert'");
    target.ll_haveAssert = finder.castView(view, R.id.ll_haveAssert, "field 'll_haveAssert'");
    view = finder.findRequiredView(source, R.id.image_haveAssert, "field 'image_haveAssert'");
    target.image_haveAssert = finder.castView(view, R.id.image_haveAssert, "field 'image_haveAssert'");
  }

  @Override
  public void unbind(T target) {
    // Every field assigned in bind is reset here in the same order. Only the activity's references
    // are dropped; the views themselves are not touched.
    target.btn_head_back = null;
    target.image_search = null;
    target.ll_default_currency = null;
    target.recy_asset = null;
    target.fixhead_scrollview = null;
    target.ll_point = null;
    target.imgae_first = null;
    target.imgae_second = null;
    target.imgae_thrid = null;
    target.ll_top_name = null;
    target.ll_viewpage = null;
    target.recy_top = null;
    target.imgae_add = null;
    target.ll_percent = null;
    target.tv_select_combin = null;
    target.select_sortType = null;
    target.ll_haveAssert = null;
    target.image_haveAssert = null;
  }
}
