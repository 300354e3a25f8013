/*
 * Binds the login screen's widget fields to views in its layout. bind looks up each resource id in
 * source through the ButterKnife Finder, casts the view to the field's declared type and stores it
 * on the target; unbind clears the same fifteen fields. bind has to run before the activity
 * touches any of these fields, which PhoneLoginActivty.onCreate arranges by calling
 * ButterKnife.bind right after setContentView.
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

/**
 * T is bounded by PhoneLoginActivty, so every assignment below writes straight to that activity's
 * package-visible fields, with no reflection.
 */
public class PhoneLoginActivty$$ViewBinder<T extends PhoneLoginActivty> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView fails when the id is absent from source, and castView fails when the view
     * is not of the field's type. Either failure's message names the field through the description
     * string, so a layout missing any of these ids stops binding at that field.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.btn_head_back = finder.castView((View) finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'"), R.id.btn_head_back, "field 'btn_head_back'");
        target.tv_word_hint = finder.castView((View) finder.findRequiredView(source, R.id.tv_word_hint, "field 'tv_word_hint'"), R.id.tv_word_hint, "field 'tv_word_hint'");
        target.tv_code = finder.castView((View) finder.findRequiredView(source, R.id.tv_code, "field 'tv_code'"), R.id.tv_code, "field 'tv_code'");
        target.edit_phone = finder.castView((View) finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'"), R.id.edit_phone, "field 'edit_phone'");
        target.imgae_phone = finder.castView((View) finder.findRequiredView(source, R.id.imgae_phone, "field 'imgae_phone'"), R.id.imgae_phone, "field 'imgae_phone'");
        target.edit_code = finder.castView((View) finder.findRequiredView(source, R.id.edit_code, "field 'edit_code'"), R.id.edit_code, "field 'edit_code'");
        target.tv_get_code = finder.castView((View) finder.findRequiredView(source, R.id.tv_get_code, "field 'tv_get_code'"), R.id.tv_get_code, "field 'tv_get_code'");
        target.psaaword_eye = finder.castView((View) finder.findRequiredView(source, R.id.psaaword_eye, "field 'psaaword_eye'"), R.id.psaaword_eye, "field 'psaaword_eye'");
        target.ll_invert = finder.castView((View) finder.findRequiredView(source, R.id.ll_invert, "field 'll_invert'"), R.id.ll_invert, "field 'll_invert'");
        target.edit_invert = finder.castView((View) finder.findRequiredView(source, R.id.edit_invert, "field 'edit_invert'"), R.id.edit_invert, "field 'edit_invert'");
        target.tv_login = finder.castView((View) finder.findRequiredView(source, R.id.tv_login, "field 'tv_login'"), R.id.tv_login, "field 'tv_login'");
        target.ll_agree = finder.castView((View) finder.findRequiredView(source, R.id.ll_agree, "field 'll_agree'"), R.id.ll_agree, "field 'll_agree'");
        target.image_agree = finder.castView((View) finder.findRequiredView(source, R.id.image_agree, "field 'image_agree'"), R.id.image_agree, "field 'image_agree'");
        // The description names the Java field, tvHeadTitle, not the resource id tv_head_title, so
        // a failure message points to the field a maintainer would search for.
        target.tvHeadTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_head_title, "field 'tvHeadTitle'"), R.id.tv_head_title, "field 'tvHeadTitle'");
        target.layoutHeader = finder.castView((View) finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'"), R.id.layout_header, "field 'layoutHeader'");
    }

    /**
     * Setting each field back to null drops the activity's references to the views. After this
     * call, any code that reads these fields must expect null.
     */
    @Override
    public void unbind(T target) {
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
        target.ll_agree = null;
        target.image_agree = null;
        target.tvHeadTitle = null;
        target.layoutHeader = null;
    }
}
