/*
 * Connects the six view fields of the coin and exchange picker screen to the views in its layout,
 * and releases them again. bind looks up each id under the given source, stops with an error
 * naming the field if the view is absent, and casts the view to the field's type. unbind sets the
 * same fields back to null so the activity stops holding the views. bind has to run before the
 * activity reads any of these fields.
 */
package cc.block.one.activity.bookkeeping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class SelectCoinExchangeActivity$$ViewBinder<T extends SelectCoinExchangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is missing, and the quoted text
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.edit_search, "field 'edit_search'");
    target.edit_search = finder.castView(view, R.id.edit_search, "field 'edit_search'");
    view = finder.findRequiredView(source, R.id.clear, "field 'clear'");
    target.clear = finder.castView(view, R.id.clear, "field 'clear'");
    view = finder.findRequiredView(source, R.id.recy_search, "field 'recy_search'");
    target.recy_search = finder.castView(view, R.id.recy_search, "field 'recy_search'");
    // The id ll_top fills the field llTop, so the message quotes the field name rather than the
    // id.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set.
    target.btn_head_back = null;
    target.tv_name = null;
    target.edit_search = null;
    target.clear = null;
    target.recy_search = null;
    target.llTop = null;
  }
}
