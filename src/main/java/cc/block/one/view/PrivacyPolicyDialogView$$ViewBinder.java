/*
 * Binds the three TextView fields of PrivacyPolicyDialogView from its dialog layout with
 * ButterKnife and clears them again on unbind.
 */
package cc.block.one.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class PrivacyPolicyDialogView$$ViewBinder<T extends PrivacyPolicyDialogView> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is required, so the lookup fails if the id is missing, and the string names the
   * field in that error; the view found is then cast to TextView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_know, "field 'tvKnow'");
    target.tvKnow = finder.castView(view, R.id.tv_know, "field 'tvKnow'");
  }

  /**
   * Nulling the fields lets the target drop its references to the views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvContent = null;
    target.tvKnow = null;
  }
}
