/*
 * Connects SearchColumnActivity's view fields to the views found in a given source, and sends
 * clicks on the delete icon, the search text and the back icon to the activity's single
 * onViewClicked handler. unbind nulls the same eight fields that bind assigns. bind has to run
 * before the activity reads any of these fields, because until then they are null.
 */
package cc.block.one.activity.search;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class SearchColumnActivity$$ViewBinder<T extends cc.block.one.activity.search.SearchColumnActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field. If the view is missing, the failure says
   * which field it was for. castView then converts the found view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.view_searchbackground, "field 'viewSearchbackground'");
    target.viewSearchbackground = view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.iv_EditText_delete, "field 'ivEditTextDelete' and method 'onViewClicked'");
    target.ivEditTextDelete = finder.castView(view, R.id.iv_EditText_delete, "field 'ivEditTextDelete'");
    // The three click listeners are debounced, so a burst of rapid taps on one of these views
    // reaches onViewClicked once rather than many times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = finder.castView(view, R.id.tv_search, "field 'tvSearch'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rv_association, "field 'rvAssociation'");
    target.rvAssociation = finder.castView(view, R.id.rv_association, "field 'rvAssociation'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  /**
   * The view listeners set in bind are left in place here. Only the activity's references to the
   * views are dropped.
   */
  @Override public void unbind(T target) {
    target.viewTop = null;
    target.viewSearchbackground = null;
    target.etInput = null;
    target.ivEditTextDelete = null;
    target.tvSearch = null;
    target.ivBack = null;
    target.rvAssociation = null;
    target.smartRefreshLayout = null;
  }
}
