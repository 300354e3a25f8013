/*
 * Assigns the fragment's list and refresh-layout fields from views found by id in the given
 * source, and sets both fields back to null on unbind.
 */
package cc.block.one.fragment.youxun;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InformationChildCommonFragment$$ViewBinder<T extends InformationChildCommonFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView uses the field description in its error if the id is missing from the
        // layout, and castView narrows the found View to the field's type.
        target.recyclerView = ((RecyclerView) (finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'")));
        target.smartRefreshLayout = ((SmartRefreshLayout) (finder.castView((View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'")));
    }

    @Override
    public void unbind(T target) {
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
