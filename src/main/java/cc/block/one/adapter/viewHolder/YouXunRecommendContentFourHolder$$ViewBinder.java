/*
 * Binds the five views of YouXunRecommendContentFourHolder by id using ButterKnife. bind gets each
 * view with findRequiredView, which fails with the given field description if the view is absent,
 * and casts it into the matching holder field. unbind sets the same five fields back to null.
 */
package cc.block.one.adapter.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class YouXunRecommendContentFourHolder$$ViewBinder<T extends YouXunRecommendContentFourHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // One local is reused for each lookup before the cast into its field.
        View view;
        view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent'");
        target.ivContent = finder.castView(view, R.id.iv_content, "field 'ivContent'");
        view = finder.findRequiredView(source, R.id.tv_type, "field 'tvType'");
        target.tvType = finder.castView(view, R.id.tv_type, "field 'tvType'");
        view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = finder.findRequiredView(source, R.id.rl_close, "field 'rlClose'");
        target.rlClose = finder.castView(view, R.id.rl_close, "field 'rlClose'");
        view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
        target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    }

    @Override
    public void unbind(T target) {
        // Clears exactly the fields that bind assigned, so the holder stops holding on to its
        // views.
        target.ivContent = null;
        target.tvType = null;
        target.tvContent = null;
        target.rlClose = null;
        target.llContent = null;
    }
}
