/*
 * Connects FollowAuthorActivity's view fields to the views of its layout and sends clicks on the
 * back and add icons to its onViewClicked method. bind looks up each id in the source, casts the
 * view to the field's type and stores it on the target. unbind clears the same six fields so the
 * target no longer holds the views.
 */
package cc.block.one.activity.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowAuthorActivity$$ViewBinder<T extends FollowAuthorActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that error message.
        view = (View) finder.findRequiredView(source, R.id.ll_top, "field 'llTop'");
        target.llTop = (LinearLayout) finder.castView(view, R.id.ll_top, "field 'llTop'");
        view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The debouncing listener ignores repeated clicks that arrive in quick succession, so one
        // tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
        target.ivAdd = (ImageView) finder.castView(view, R.id.iv_add, "field 'ivAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'"), R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field that bind set, so the activity keeps no references to the views after
        // unbinding.
        target.llTop = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.ivAdd = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
