/*
 * Fills the nine view fields of a YouXunRecommendContentTwoHolder from its item view, and unbind
 * clears the same nine fields. Each view is found by resource ID and cast to its field's type. The
 * holder reaches this through ButterKnife.bind in its constructors, so its fields are set before
 * setData or any click listener reads them.
 */
package cc.block.one.adapter.viewHolder;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class YouXunRecommendContentTwoHolder$$ViewBinder<T extends YouXunRecommendContentTwoHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * findRequiredView reports an error naming the field in the given description string when the
     * ID is missing from source, so a layout lacking any of these nine views cannot produce a
     * bound holder.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.image_one, "field 'imageOne'");
        target.imageOne = finder.castView(view, R.id.image_one, "field 'imageOne'");
        view = finder.findRequiredView(source, R.id.image_two, "field 'imageTwo'");
        target.imageTwo = finder.castView(view, R.id.image_two, "field 'imageTwo'");
        view = finder.findRequiredView(source, R.id.image_three, "field 'imageThree'");
        target.imageThree = finder.castView(view, R.id.image_three, "field 'imageThree'");
        view = finder.findRequiredView(source, R.id.ll_picture, "field 'llPicture'");
        target.llPicture = finder.castView(view, R.id.ll_picture, "field 'llPicture'");
        view = finder.findRequiredView(source, R.id.tv_popularity, "field 'tvPopularity'");
        target.tvPopularity = finder.castView(view, R.id.tv_popularity, "field 'tvPopularity'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose'");
        target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    }

    /**
     * Nulling the fields drops the holder's references to the views, and any later use of these
     * fields would hit null.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.imageOne = null;
        target.imageTwo = null;
        target.imageThree = null;
        target.llPicture = null;
        target.tvPopularity = null;
        target.tvTime = null;
        target.ivClose = null;
        target.rlContent = null;
    }
}
