/*
 * Binds the record screen's layout views into the activity's fields and clears them again. bind
 * looks up each id through the finder and casts the view to the field's declared type. unbind
 * nulls the same seven fields.
 */
package cc.block.one.activity.bookkeeping;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class AssertRecordActivity$$ViewBinder<T extends cc.block.one.activity.bookkeeping.AssertRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the id is absent from the inflated layout. The quoted
    // field name only labels that failure.
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.add_record, "field 'add_record'");
    target.add_record = finder.castView(view, R.id.add_record, "field 'add_record'");
    view = finder.findRequiredView(source, R.id.tv_output, "field 'tv_output'");
    target.tv_output = finder.castView(view, R.id.tv_output, "field 'tv_output'");
    view = finder.findRequiredView(source, R.id.tv_input, "field 'tv_input'");
    target.tv_input = finder.castView(view, R.id.tv_input, "field 'tv_input'");
    view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
    target.layoutHeader = finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
  }

  @Override
  public void unbind(T target) {
    // After unbind these fields are null, so no code may touch the views from then on.
    target.btn_head_back = null;
    target.add_record = null;
    target.tv_output = null;
    target.tv_input = null;
    target.refreshLayout = null;
    target.recycleview = null;
    target.layoutHeader = null;
  }
}
