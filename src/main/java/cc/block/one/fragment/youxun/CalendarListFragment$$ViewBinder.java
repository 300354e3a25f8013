/*
 * Copies four views from the inflated layout into the fragment's fields, looking each one up by
 * resource id, and clears them again on unbind.
 */
package cc.block.one.fragment.youxun;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CalendarListFragment$$ViewBinder<T extends CalendarListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView fails when the id is missing from the source, and castView checks the
        // view against the field's type; the quoted string names the field in that failure.
        target.tvBar = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_bar, "field 'tvBar'"), R.id.tv_bar, "field 'tvBar'");
        target.recyclerView = (RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.smartRefreshLayout = (SmartRefreshLayout)finder.castView((View)finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
        target.rlContent = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_content, "field 'rlContent'"), R.id.rl_content, "field 'rlContent'");
    }

    @Override
    public void unbind(T target) {
        // Once these are null, the fragment's posted callbacks see a null view and return early
        // instead of touching a destroyed layout.
        target.tvBar = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
        target.rlContent = null;
    }
}
