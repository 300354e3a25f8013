/*
 * ButterKnife's binder for ChangeHeadActivity: bind looks up twelve views in the inflated layout
 * by resource id and stores each in the matching field of the activity, and unbind sets the same
 * twelve fields back to null. ButterKnife.bind(this) in the activity's onCreate finds this class
 * by its name and calls bind, so onCreate must call setContentView first. If the layout is
 * changed, the ids used here must stay in step with the @Bind annotations on the activity's
 * fields.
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

public class ChangeHeadActivity$$ViewBinder<T extends ChangeHeadActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Each line asks the Finder for a required view, so a missing id fails at bind time and
        // the message names the field. castView then checks the view against the field's declared
        // widget type.
        target.image_back = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_back, "field 'image_back'"), R.id.image_back, "field 'image_back'");
        target.image_head = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.image_head, "field 'image_head'"), R.id.image_head, "field 'image_head'");
        // The field name and the resource id differ here (image_icon uses im_icon), as they do for
        // llTop and reHead below. Renaming a field does not change the id it binds to.
        target.image_icon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.im_icon, "field 'image_icon'"), R.id.im_icon, "field 'image_icon'");
        target.edit_input = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_input, "field 'edit_input'"), R.id.edit_input, "field 'edit_input'");
        target.ll_change_word = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_change_word, "field 'll_change_word'"), R.id.ll_change_word, "field 'll_change_word'");
        target.ll_username = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_username, "field 'll_username'"), R.id.ll_username, "field 'll_username'");
        target.tv_save = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_save, "field 'tv_save'"), R.id.tv_save, "field 'tv_save'");
        target.tv_title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'"), R.id.tv_title, "field 'tv_title'");
        target.tv_hint_change = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint_change, "field 'tv_hint_change'"), R.id.tv_hint_change, "field 'tv_hint_change'");
        target.tv_hint_name = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_hint_name, "field 'tv_hint_name'"), R.id.tv_hint_name, "field 'tv_hint_name'");
        target.llTop = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'"), R.id.ll_top, "field 'llTop'");
        target.reHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.re_head, "field 'reHead'"), R.id.re_head, "field 'reHead'");
    }

    @Override
    public void unbind(T target) {

        // The fields are cleared in unbind so that the released activity no longer points at its
        // old views.
        target.image_back = null;
        target.image_head = null;
        target.image_icon = null;
        target.edit_input = null;
        target.ll_change_word = null;
        target.ll_username = null;
        target.tv_save = null;
        target.tv_title = null;
        target.tv_hint_change = null;
        target.tv_hint_name = null;
        target.llTop = null;
        target.reHead = null;
    }
}
