/*
 * Connects each of the twelve view fields of AddRecordActivity to the view with the matching id in
 * the given source, and clears them again on unbind. bind and unbind cover the same fields, so a
 * field added to one must be added to the other.
 */
package cc.block.one.activity.bookkeeping;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class AddRecordActivity$$ViewBinder<T extends cc.block.one.activity.bookkeeping.AddRecordActivity> implements ButterKnife.ViewBinder<T> {
/**
 * Each field takes two steps. findRequiredView fails when the id is absent from the source, and
 * castView checks the view type for the field. The quoted field name is only the description used
 * in the error message.
 */
public void bind(final ButterKnife.Finder finder, final T target, Object source) {
View view;
view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
target.btn_head_back = (ImageView) finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
view = finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'");
target.tv_save = (TextView) finder.castView(view, R.id.tv_save, "field 'tv_save'");
view = finder.findRequiredView(source, R.id.tv_buy, "field 'tv_buy'");
target.tv_buy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tv_buy'");
view = finder.findRequiredView(source, R.id.tv_sell, "field 'tv_sell'");
target.tv_sell = (TextView) finder.castView(view, R.id.tv_sell, "field 'tv_sell'");
view = finder.findRequiredView(source, R.id.rela_coin, "field 'rela_coin'");
target.rela_coin = (RelativeLayout) finder.castView(view, R.id.rela_coin, "field 'rela_coin'");
view = finder.findRequiredView(source, R.id.tv_coin, "field 'tv_coin'");
target.tv_coin = (TextView) finder.castView(view, R.id.tv_coin, "field 'tv_coin'");
view = finder.findRequiredView(source, R.id.edit_count, "field 'edit_count'");
target.edit_count = (EditText) finder.castView(view, R.id.edit_count, "field 'edit_count'");
view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
target.tv_time = (TextView) finder.castView(view, R.id.tv_time, "field 'tv_time'");
view = finder.findRequiredView(source, R.id.edit_remarks, "field 'edit_remarks'");
target.edit_remarks = (EditText) finder.castView(view, R.id.edit_remarks, "field 'edit_remarks'");
view = finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
target.scroll_view = (ScrollView) finder.castView(view, R.id.scroll_view, "field 'scroll_view'");
view = finder.findRequiredView(source, R.id.tv_hide_height, "field 'tv_hide_height'");
target.tv_hide_height = (TextView) finder.castView(view, R.id.tv_hide_height, "field 'tv_hide_height'");
// The id is ll_top but the field is llTop, so the description names the field rather than the id.
view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
target.llTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'llTop'");
}

/**
 * Nulls every bound field so the target no longer holds views from the bound source.
 */
public void unbind(T target) {
target.btn_head_back = null;
target.tv_save = null;
target.tv_buy = null;
target.tv_sell = null;
target.rela_coin = null;
target.tv_coin = null;
target.edit_count = null;
target.tv_time = null;
target.edit_remarks = null;
target.scroll_view = null;
target.tv_hide_height = null;
target.llTop = null;
}
}
