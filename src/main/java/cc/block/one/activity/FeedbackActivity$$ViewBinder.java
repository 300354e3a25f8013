/*
 * Looks up ten views of a FeedbackActivity by resource id in bind and stores each one, cast to its
 * widget type, in the matching field of the target. unbind sets the same ten fields back to null.
 * The ButterKnife Finder searches the given source, and findRequiredView throws instead of
 * returning null when an id is missing. bind must therefore run after the layout has been set.
 */
package cc.block.one.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
        target.btn_head_back = (ImageView) finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
        view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok'");
        target.tv_ok = (TextView) finder.castView(view, R.id.tv_ok, "field 'tv_ok'");
        view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
        target.recycleview = (RecyclerView) finder.castView(view, R.id.recycleview, "field 'recycleview'");
        view = finder.findRequiredView(source, R.id.edit_input, "field 'edit_input'");
        target.edit_input = (EditText) finder.castView(view, R.id.edit_input, "field 'edit_input'");
        view = finder.findRequiredView(source, R.id.edit_name, "field 'edit_name'");
        target.edit_name = (EditText) finder.castView(view, R.id.edit_name, "field 'edit_name'");
        view = finder.findRequiredView(source, R.id.edit_phone, "field 'edit_phone'");
        target.edit_phone = (EditText) finder.castView(view, R.id.edit_phone, "field 'edit_phone'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recycler_view'");
        target.recycler_view = (RecyclerView) finder.castView(view, R.id.recycler_view, "field 'recycler_view'");
        // The id here is rl_content, but the field and the message both say rela_content, so an
        // error for this view reports 'rela_content'.
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rela_content'");
        target.rela_content = (LinearLayout) finder.castView(view, R.id.rl_content, "field 'rela_content'");
        view = finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'llTop'");
        view = finder.findRequiredView(source, R.id.layout_header, "field 'layoutHeader'");
        target.layoutHeader = (RelativeLayout) finder.castView(view, R.id.layout_header, "field 'layoutHeader'");
    }

    @Override
    public void unbind(T target) {
        target.btn_head_back = null;
        target.tv_ok = null;
        target.recycleview = null;
        target.edit_input = null;
        target.edit_name = null;
        target.edit_phone = null;
        target.recycler_view = null;
        target.rela_content = null;
        target.llTop = null;
        target.layoutHeader = null;
    }
}
