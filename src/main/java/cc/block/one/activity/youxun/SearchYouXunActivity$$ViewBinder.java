/*
 * Wires the search screen's layout views into the activity's fields and later clears them,
 * following ButterKnife's generated binder contract. bind looks up each view by resource id
 * through the Finder, which fails with the quoted field description if a required view is absent,
 * and then casts it to the field's declared type. unbind nulls the same thirteen fields so the
 * activity no longer holds its views.
 */
package cc.block.one.activity.youxun;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class SearchYouXunActivity$$ViewBinder<T extends cc.block.one.activity.youxun.SearchYouXunActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines finds a view by id in source, which the Finder treats as an activity, view
   * or dialog, and then assigns the cast result to the target field. The quoted string appears
   * only in the error message when the view is missing or of the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'edit_search'");
    target.edit_search = finder.castView(view, R.id.edit_search, "field 'edit_search'");
    view = finder.findRequiredView(source, R.id.candle, "field 'candle'");
    target.candle = finder.castView(view, R.id.candle, "field 'candle'");
    view = finder.findRequiredView(source, R.id.ll_result, "field 'll_result'");
    target.ll_result = finder.castView(view, R.id.ll_result, "field 'll_result'");
    view = finder.findRequiredView(source, R.id.recy_result, "field 'recy_result'");
    target.recy_result = finder.castView(view, R.id.recy_result, "field 'recy_result'");
    view = finder.findRequiredView(source, R.id.image_see, "field 'image_see'");
    target.image_see = finder.castView(view, R.id.image_see, "field 'image_see'");
    view = finder.findRequiredView(source, R.id.recy_hot, "field 'recy_hot'");
    target.recy_hot = finder.castView(view, R.id.recy_hot, "field 'recy_hot'");
    view = finder.findRequiredView(source, R.id.recy_history, "field 'recy_history'");
    target.recy_history = finder.castView(view, R.id.recy_history, "field 'recy_history'");
    view = finder.findRequiredView(source, R.id.image_delete_history, "field 'image_delete_history'");
    target.image_delete_history = finder.castView(view, R.id.image_delete_history, "field 'image_delete_history'");
    view = finder.findRequiredView(source, R.id.rela_history, "field 'rela_history'");
    target.rela_history = finder.castView(view, R.id.rela_history, "field 'rela_history'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.image_delete, "field 'image_delete'");
    target.image_delete = finder.castView(view, R.id.image_delete, "field 'image_delete'");
    // The field llTop does not share the name of its id ll_top, so the description string uses the
    // field name rather than the id.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
  }

  /**
   * Must receive the same target that was bound; afterwards every listed field reads null until
   * bind runs again.
   */
  @Override public void unbind(T target) {
    target.btn_head_back = null;
    target.edit_search = null;
    target.candle = null;
    target.ll_result = null;
    target.recy_result = null;
    target.image_see = null;
    target.recy_hot = null;
    target.recy_history = null;
    target.image_delete_history = null;
    target.rela_history = null;
    target.refreshLayout = null;
    target.image_delete = null;
    target.llTop = null;
  }
}
