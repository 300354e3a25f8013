/*
 * Connects ExchangeQuickAddActivity's annotated fields to views in its inflated layout through
 * ButterKnife's Finder. It routes clicks on the delete icon, the search text and the back icon to
 * the activity's single onViewClicked method. bind must run after the layout is set, because every
 * lookup is required and fails when its id is absent. unbind clears the same eight fields so the
 * activity no longer holds the views.
 */
package cc.block.one.activity.optional;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;

public class ExchangeQuickAddActivity$$ViewBinder<T extends ExchangeQuickAddActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up once and cast to its field's type, and clickable views get their
    // listener on that same View; the quoted text only labels the field in the failure message.
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    view = finder.findRequiredView(source, R.id.view_searchbackground, "field 'viewSearchbackground'");
    target.viewSearchbackground = view;
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.iv_EditText_delete, "field 'ivEditTextDelete' and method 'onViewClicked'");
    target.ivEditTextDelete = finder.castView(view, R.id.iv_EditText_delete, "field 'ivEditTextDelete'");
    // DebouncingOnClickListener drops a click that follows too closely on another, so a double tap
    // runs onViewClicked once; each of the three views passes itself, so the activity can switch
    // on its id.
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
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are nulled; the click listeners stay on the views.
    target.viewTop = null;
    target.viewSearchbackground = null;
    target.etInput = null;
    target.ivEditTextDelete = null;
    target.tvSearch = null;
    target.ivBack = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
