/*
 * Ties the back button and the four choice texts of the wallet address picker to their layout
 * views by id, casting each view to its field's type. bind stops with an error naming the field if
 * any of the five views is missing. unbind only sets the fields back to null.
 */
package cc.block.one.activity.bookkeeping;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class SelectWalletActivity$$ViewBinder<T extends SelectWalletActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is paired with a cast that uses the same id and message, so a wrong view type is
    // also reported by field name.
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.tv_noselect, "field 'tv_noselect'");
    target.tv_noselect = finder.castView(view, R.id.tv_noselect, "field 'tv_noselect'");
    view = finder.findRequiredView(source, R.id.tv_scan, "field 'tv_scan'");
    target.tv_scan = finder.castView(view, R.id.tv_scan, "field 'tv_scan'");
    view = finder.findRequiredView(source, R.id.tv_input, "field 'tv_input'");
    target.tv_input = finder.castView(view, R.id.tv_input, "field 'tv_input'");
    view = finder.findRequiredView(source, R.id.tv_past, "field 'tv_past'");
    target.tv_past = finder.castView(view, R.id.tv_past, "field 'tv_past'");
  }

  @Override
  public void unbind(T target) {
    // Nulls the same five fields that bind assigned.
    target.btn_head_back = null;
    target.tv_noselect = null;
    target.tv_scan = null;
    target.tv_input = null;
    target.tv_past = null;
  }
}
