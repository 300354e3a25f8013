/*
 * Wires the sixteen views of the price-alert screen into fields of WarningTwoActivity, and clears
 * those fields again. bind looks up each view by resource id with findRequiredView, then castView
 * assigns it to the matching field with that field's declared type. unbind sets every field back
 * to null, so the activity holds no view references after the binding is released.
 */
package cc.block.one.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.suke.widget.SwitchButton;

/**
 * One binder serves any WarningTwoActivity subtype T, so the target's view fields are assigned
 * directly, without reflection; those fields must therefore stay non-private.
 */
public class WarningTwoActivity$$ViewBinder<T extends cc.block.one.activity.WarningTwoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root the finder searches, such as the activity itself. findRequiredView fails,
   * naming the field in the given description string, when an id is absent from the inflated
   * layout. Layout ids and field names must therefore be kept in step.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.tv_symbol, "field 'tv_symbol'");
    target.tv_symbol = finder.castView(view, R.id.tv_symbol, "field 'tv_symbol'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.tv_price, "field 'tv_price'");
    // This pair does not follow the id-equals-field-name pattern: the day-change view with id
    // tv_change_1d lands in the field tv_rate, and the description string names the field.
    view = finder.findRequiredView(source, R.id.tv_change_1d, "field 'tv_rate'");
    target.tv_rate = finder.castView(view, R.id.tv_change_1d, "field 'tv_rate'");
    view = finder.findRequiredView(source, R.id.native_price, "field 'native_price'");
    target.native_price = finder.castView(view, R.id.native_price, "field 'native_price'");
    view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.tv_save, "field 'tv_save'");
    view = finder.findRequiredView(source, R.id.edit_high, "field 'edit_high'");
    target.edit_high = finder.castView(view, R.id.edit_high, "field 'edit_high'");
    view = finder.findRequiredView(source, R.id.edit_low, "field 'edit_low'");
    target.edit_low = finder.castView(view, R.id.edit_low, "field 'edit_low'");
    view = finder.findRequiredView(source, R.id.switch_button, "field 'switch_button'");
    target.switch_button = finder.castView(view, R.id.switch_button, "field 'switch_button'");
    view = finder.findRequiredView(source, R.id.image_question, "field 'image_question'");
    target.image_question = finder.castView(view, R.id.image_question, "field 'image_question'");
    view = finder.findRequiredView(source, R.id.tv_high_change, "field 'tv_high_change'");
    target.tv_high_change = finder.castView(view, R.id.tv_high_change, "field 'tv_high_change'");
    view = finder.findRequiredView(source, R.id.tv_low_change, "field 'tv_low_change'");
    target.tv_low_change = finder.castView(view, R.id.tv_low_change, "field 'tv_low_change'");
    view = finder.findRequiredView(source, R.id.switch_button_close, "field 'switch_button_close'");
    target.switch_button_close = finder.castView(view, R.id.switch_button_close, "field 'switch_button_close'");
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
  }

  /**
   * Clears the same sixteen fields that bind sets; a view field added to bind needs a matching
   * null line here.
   */
  @Override public void unbind(T target) {
    target.btn_head_back = null;
    target.tv_symbol = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_rate = null;
    target.native_price = null;
    target.tv_save = null;
    target.edit_high = null;
    target.edit_low = null;
    target.switch_button = null;
    target.image_question = null;
    target.tv_high_change = null;
    target.tv_low_change = null;
    target.switch_button_close = null;
    target.llTop = null;
    target.layoutHeader = null;
  }
}
