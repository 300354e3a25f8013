/*
 * Copies the view references that HomePageAudioViewHolder uses out of an inflated row. bind looks
 * up six ids in source through the ButterKnife finder, casts each view to the field's declared
 * type and stores it on target. unbind clears the same six fields.
 */
package cc.block.one.adapter.homepage.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class HomePageAudioViewHolder$$ViewBinder<T extends HomePageAudioViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id, or a view of the wrong type, makes bind fail with the quoted field
        // description, so the row layout must supply all six.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'");
        target.tvPopularity = finder.castView(view, R.id.tv_popularity, "field 'tvPopularity'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'");
        target.rlBottom = finder.castView(view, R.id.rl_bottom, "field 'rlBottom'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    }

    @Override
    public void unbind(T target) {
        // Clearing these lets the holder release the row views after unbinding.
        target.tvTitle = null;
        target.tvPopularity = null;
        target.tvTime = null;
        target.ivClose = null;
        target.rlBottom = null;
        target.rlContent = null;
    }
}
