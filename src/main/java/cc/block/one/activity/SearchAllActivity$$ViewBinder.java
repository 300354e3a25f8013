/*
 * Binds SearchAllActivity's view fields to the views of an inflated layout and wires its click
 * handlers. bind looks up each required id in source, casts the view to the field's type, and
 * stores it on target. For five of those views it also attaches a debouncing click listener that
 * forwards to target.onViewClicked. unbind clears the same fifteen fields so the activity stops
 * holding references to its views.
 */
package cc.block.one.activity;

import android.support.constraint.Group;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

import com.androidkun.xtablayout.XTabLayout;
import com.library.flowlayout.NestedRecyclerView;

/**
 * Takes the activity type as T, so bind and unbind can write the activity's package-visible view
 * fields directly.
 */
public class SearchAllActivity$$ViewBinder<T extends SearchAllActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each id is looked up with findRequiredView, so a layout without one of these ids fails here
   * and the description string names the missing field. castView then converts the View to the
   * field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // viewTop is declared as a plain View, so it is assigned without castView.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    // The cast uses the field type inferred from the assignment, here EditText; a view of another
    // class under this id fails the cast and reports 'etInput'.
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.rv_search_hot, "field 'rvSearchHot'");
    target.rvSearchHot = finder.castView(view, R.id.rv_search_hot, "field 'rvSearchHot'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession. This
    // listener and the other four all call the one onViewClicked method, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_history, "field 'rvHistory'");
    target.rvHistory = finder.castView(view, R.id.rv_history, "field 'rvHistory'");
    view = finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = finder.castView(view, R.id.tv_delete, "field 'tvDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.group_history, "field 'groupHistory'");
    target.groupHistory = finder.castView(view, R.id.group_history, "field 'groupHistory'");
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tab_layout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.view_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.group_search_result, "field 'groupSearchResult'");
    target.groupSearchResult = finder.castView(view, R.id.group_search_result, "field 'groupSearchResult'");
    view = finder.findRequiredView(source, R.id.iv_EditText_delete, "field 'ivEditTextDelete' and method 'onViewClicked'");
    target.ivEditTextDelete = finder.castView(view, R.id.iv_EditText_delete, "field 'ivEditTextDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.nestedscrollview, "field 'nestedscrollview'");
    target.nestedscrollview = finder.castView(view, R.id.nestedscrollview, "field 'nestedscrollview'");
    view = finder.findRequiredView(source, R.id.rv_association, "field 'rvAssociation'");
    target.rvAssociation = finder.castView(view, R.id.rv_association, "field 'rvAssociation'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Nulls exactly the fifteen fields that bind set, in the same order; the click listeners stay
   * attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.viewTop = null;
    target.etInput = null;
    target.rvSearchHot = null;
    target.ivDelete = null;
    target.rvHistory = null;
    target.tvDelete = null;
    target.tvSearch = null;
    target.groupHistory = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.groupSearchResult = null;
    target.ivEditTextDelete = null;
    target.nestedscrollview = null;
    target.rvAssociation = null;
    target.ivBack = null;
  }
}
