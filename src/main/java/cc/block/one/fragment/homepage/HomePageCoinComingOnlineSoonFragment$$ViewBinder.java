/*
 * Connects the fragment's layout views to its fields and routes taps to its click handler. bind
 * looks up four required views by id in source and stores each in a field of target. The time
 * label and the sort icon also get a debounced click listener that calls target.onViewClicked, so
 * both taps reach the same handler. unbind sets the same four fields to null, so the fragment
 * keeps no view references once its view is gone.
 */
package cc.block.one.fragment.homepage;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomePageCoinComingOnlineSoonFragment$$ViewBinder<T extends cc.block.one.fragment.homepage.HomePageCoinComingOnlineSoonFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description text names the field and method for the error raised when the id is
        // missing from the layout.
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        // The debouncing listener ignores rapid repeated taps, so a double tap does not send two
        // sort requests.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_time_sort, "field 'ivTimeSort' and method 'onViewClicked'");
        target.ivTimeSort = finder.castView(view, R.id.iv_time_sort, "field 'ivTimeSort'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onViewClicked(v);
            }
        });
        // The list and the refresh layout only get fields; their listeners are set by the fragment
        // itself.
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // These four nulls are what the fragment's staleness check relies on to detect a destroyed
        // view.
        target.tvTime = null;
        target.ivTimeSort = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
