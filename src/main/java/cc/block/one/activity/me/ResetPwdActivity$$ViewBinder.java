/*
 * Binds the reset-password screen's views into ResetPwdActivity's fields and releases them again.
 * bind looks each view up by id in the source, casts it to the field's type and assigns it, and
 * unbind sets the same fourteen fields back to null. bind must run after the layout holding these
 * ids is in place, as ResetPwdActivity.onCreate does by calling ButterKnife.bind after
 * setContentView.
 */
package cc.block.one.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup uses findRequiredView, so if the layout lacks any one of these ids, binding stops
   * with an error that names the field from the quoted description. The field is not left null in
   * that case. One view variable is reused for each lookup and cast.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.ed_mobile, "field 'ed_mobile'");
    target.ed_mobile = finder.castView(view, R.id.ed_mobile, "field 'ed_mobile'");
    view = finder.findRequiredView(source, R.id.ed_code, "field 'ed_code'");
    target.ed_code = finder.castView(view, R.id.ed_code, "field 'ed_code'");
    view = finder.findRequiredView(source, R.id.ed_password, "field 'ed_password'");
    target.ed_password = finder.castView(view, R.id.ed_password, "field 'ed_password'");
    view = finder.findRequiredView(source, R.id.btn_register, "field 'btn_register'");
    target.btn_register = finder.castView(view, R.id.btn_register, "field 'btn_register'");
    view = finder.findRequiredView(source, R.id.ll_old, "field 'll_old'");
    target.ll_old = finder.castView(view, R.id.ll_old, "field 'll_old'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.image_old_see, "field 'image_old_see'");
    target.image_old_see = finder.castView(view, R.id.image_old_see, "field 'image_old_see'");
    view = finder.findRequiredView(source, R.id.image_see, "field 'image_see'");
    target.image_see = finder.castView(view, R.id.image_see, "field 'image_see'");
    view = finder.findRequiredView(source, R.id.image_reword_see, "field 'image_reword_see'");
    target.image_reword_see = finder.castView(view, R.id.image_reword_see, "field 'image_reword_see'");
    // From here on the ids use underscores while the fields and descriptions use camel case, so an
    // error for R.id.ll_top reports 'llTop'.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    view = finder.findRequiredView(source, R.id.rl_top, "field 'rlTop'");
    target.rlTop = finder.castView(view, R.id.rl_top, "field 'rlTop'");
    view = finder.findRequiredView(source, R.id.ll_new, "field 'llNew'");
    target.llNew = finder.castView(view, R.id.ll_new, "field 'llNew'");
    view = finder.findRequiredView(source, R.id.ll_renew, "field 'llRenew'");
    target.llRenew = finder.castView(view, R.id.ll_renew, "field 'llRenew'");
  }

  /**
   * Clearing every bound field drops the activity's references to its views, and any later use of
   * these fields sees null.
   */
  @Override public void unbind(T target) {
    target.btn_head_back = null;
    target.ed_mobile = null;
    target.ed_code = null;
    target.ed_password = null;
    target.btn_register = null;
    target.ll_old = null;
    target.tv_title = null;
    target.image_old_see = null;
    target.image_see = null;
    target.image_reword_see = null;
    target.llTop = null;
    target.rlTop = null;
    target.llNew = null;
    target.llRenew = null;
  }
}
