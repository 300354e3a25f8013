/*
 * Connects the views of LoginActivity's layout to its fields and disconnects them again. bind
 * looks up each id in the given source, casts the found view to the field's declared type and
 * stores it on the target. unbind sets the same fields back to null. bind has to run after the
 * layout is inflated, because every lookup is required, and the fields are only usable between
 * bind and unbind.
 */
package cc.block.one.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines follows one pattern. findRequiredView fails with the quoted description
   * when the id is absent from source, and castView converts the view to the field's type. A
   * layout that drops or retypes one of these ids therefore breaks binding at runtime instead of
   * leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    view = finder.findRequiredView(source, R.id.tv_word_hint, "field 'tv_word_hint'");
    target.tv_word_hint = finder.castView(view, R.id.tv_word_hint, "field 'tv_word_hint'");
    view = finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'");
    target.tv_code = finder.castView(view, R.id.tv_code, "field 'tv_code'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
    target.edit_phone = finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
    view = finder.findRequiredView(source, R.id.imgae_phone, "field 'imgae_phone'");
    target.imgae_phone = finder.castView(view, R.id.imgae_phone, "field 'imgae_phone'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'");
    target.edit_code = finder.castView(view, R.id.edit_code, "field 'edit_code'");
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code'");
    target.tv_get_code = finder.castView(view, R.id.tv_get_code, "field 'tv_get_code'");
    view = finder.findRequiredView(source, R.id.psaaword_eye, "field 'psaaword_eye'");
    target.psaaword_eye = finder.castView(view, R.id.psaaword_eye, "field 'psaaword_eye'");
    view = finder.findRequiredView(source, R.id.ll_invert, "field 'll_invert'");
    target.ll_invert = finder.castView(view, R.id.ll_invert, "field 'll_invert'");
    view = finder.findRequiredView(source, R.id.edit_invert, "field 'edit_invert'");
    target.edit_invert = finder.castView(view, R.id.edit_invert, "field 'edit_invert'");
    view = finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'");
    target.tv_login = finder.castView(view, R.id.tv_login, "field 'tv_login'");
    view = finder.findRequiredView(source, R.id.ll_weixin, "field 'll_weixin'");
    target.ll_weixin = finder.castView(view, R.id.ll_weixin, "field 'll_weixin'");
    view = finder.findRequiredView(source, R.id.ll_other, "field 'll_other'");
    target.ll_other = finder.castView(view, R.id.ll_other, "field 'll_other'");
    view = finder.findRequiredView(source, R.id.image_other, "field 'image_other'");
    target.image_other = finder.castView(view, R.id.image_other, "field 'image_other'");
    view = finder.findRequiredView(source, R.id.tv_other, "field 'tv_other'");
    target.tv_other = finder.castView(view, R.id.tv_other, "field 'tv_other'");
    view = finder.findRequiredView(source, R.id.ll_agree, "field 'll_agree'");
    target.ll_agree = finder.castView(view, R.id.ll_agree, "field 'll_agree'");
    view = finder.findRequiredView(source, R.id.image_agree, "field 'image_agree'");
    target.image_agree = finder.castView(view, R.id.image_agree, "field 'image_agree'");
    view = finder.findRequiredView(source, R.id.tv_sms, "field 'tv_sms'");
    target.tv_sms = finder.castView(view, R.id.tv_sms, "field 'tv_sms'");
    view = finder.findRequiredView(source, R.id.tv_invert, "field 'tv_invert'");
    target.tv_invert = finder.castView(view, R.id.tv_invert, "field 'tv_invert'");
    // The descriptions here quote the field names llTop and viewTop, not the ll_top and view_top
    // ids, so an error message points at the field.
    view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
    target.llTop = finder.castView(view, R.id.ll_top, "field 'llTop'");
    // viewTop is declared as a plain View, so the found view is assigned directly with no cast.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
  }

  /**
   * Clears every field that bind set, in the same order, so the target stops referencing the
   * views. Reading any of them afterwards gives null.
   */
  @Override public void unbind(T target) {
    target.btn_head_back = null;
    target.tv_word_hint = null;
    target.tv_code = null;
    target.edit_phone = null;
    target.imgae_phone = null;
    target.edit_code = null;
    target.tv_get_code = null;
    target.psaaword_eye = null;
    target.ll_invert = null;
    target.edit_invert = null;
    target.tv_login = null;
    target.ll_weixin = null;
    target.ll_other = null;
    target.image_other = null;
    target.tv_other = null;
    target.ll_agree = null;
    target.image_agree = null;
    target.tv_sms = null;
    target.tv_invert = null;
    target.llTop = null;
    target.viewTop = null;
  }
}
