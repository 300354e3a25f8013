/*
 * Wires the fragment's four view fields to views in its inflated layout and clears them again.
 * bind looks up each view by id with findRequiredView, which fails with the given field
 * description if the id is absent, then casts it to the field's type. unbind sets every field back
 * to null.
 */
package cc.block.one.fragment.search;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class SearchAllCalendarFragment$$ViewBinder<T extends cc.block.one.fragment.search.SearchAllCalendarFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_bar, "field 'tvBar'");
        target.tvBar = finder.castView(view, R.id.tv_bar, "field 'tvBar'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
        view = finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'");
        target.rlContent = finder.castView(view, R.id.rl_content, "field 'rlContent'");
    }

    @Override
    public void unbind(T target) {
        // After this runs, any code that reads these fields must allow null, as the fragment's
        // response listeners do.
        target.tvBar = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.rlContent = null;
    }
}
