/*
 * Connects a SpecialColumnContentTopHolder to its layout. bind finds six views by id, casts them
 * and stores them on the target, and sends clicks on the follow button to target.onViewClicked.
 * unbind clears the same fields. A missing id or a view of the wrong type fails inside bind with
 * the quoted field description.
 */
package cc.block.one.adapter.viewHolder.youxun;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class SpecialColumnContentTopHolder$$ViewBinder<T extends SpecialColumnContentTopHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
        target.ivTitle = (ImageView) finder.castView(view, R.id.iv_title, "field 'ivTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_popularity_count, "field 'tvPopularityCount'");
        target.tvPopularityCount = (TextView) finder.castView(view, R.id.tv_popularity_count, "field 'tvPopularityCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_follow_count, "field 'tvFollowCount'");
        target.tvFollowCount = (TextView) finder.castView(view, R.id.tv_follow_count, "field 'tvFollowCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_article_count, "field 'tvArticleCount'");
        target.tvArticleCount = (TextView) finder.castView(view, R.id.tv_article_count, "field 'tvArticleCount'");
        view = (View) finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = (TextView) finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
        // Only the follow button gets a listener; the debouncing listener drops taps that arrive
        // before the previous one is handled, which helps keep a fast double tap from toggling
        // follow twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.tv_synopsis, "field 'tvSynopsis'");
        target.tvSynopsis = (TextView) finder.castView(view, R.id.tv_synopsis, "field 'tvSynopsis'");
    }

    @Override
    public void unbind(T target) {
        // Once these references are cleared, the holder must be bound again before setData or a
        // click can use them.
        target.ivTitle = null;
        target.tvPopularityCount = null;
        target.tvFollowCount = null;
        target.tvArticleCount = null;
        target.tvFollow = null;
        target.tvSynopsis = null;
    }
}
