/*
 * Binds the four option rows of the dialog layout into a RecommendAlertDialogView's fields and
 * clears them again. bind finds each row by id with findRequiredView, which fails when the id is
 * absent, and casts it to the field's type. unbind nulls all four fields so the target stops
 * holding the views.
 */
package cc.block.one.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

public class RecommendAlertDialogView$$ViewBinder<T extends RecommendAlertDialogView> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ll_unlike, "field 'llUnlike'");
    target.llUnlike = finder.castView(view, R.id.ll_unlike, "field 'llUnlike'");
    view = finder.findRequiredView(source, R.id.ll_feedback, "field 'llFeedback'");
    target.llFeedback = finder.castView(view, R.id.ll_feedback, "field 'llFeedback'");
    view = finder.findRequiredView(source, R.id.ll_defriend, "field 'llDefriend'");
    target.llDefriend = finder.castView(view, R.id.ll_defriend, "field 'llDefriend'");
    view = finder.findRequiredView(source, R.id.ll_screen, "field 'llScreen'");
    target.llScreen = finder.castView(view, R.id.ll_screen, "field 'llScreen'");
  }

  @Override
  public void unbind(T target) {
    // Only the four fields that bind set are cleared, so a later show must bind again before it
    // wires the rows.
    target.llUnlike = null;
    target.llFeedback = null;
    target.llDefriend = null;
    target.llScreen = null;
  }
}
