/*
 * Looks up each required view in the source by its resource id, casts it to the field's type and
 * stores it on the fragment, so the fragment's annotated fields are filled before its own code
 * runs. bind and unbind touch the same fourteen fields, and unbind sets each back to null.
 */
package cc.block.one.fragment.homepage;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class HomePageFlowFragment$$ViewBinder<T extends HomePageFlowFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids fails here, and the
   * quoted text names the missing field. The fields are filled in the order they are listed,
   * before any of the fragment's own setup code reads them.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_netflow, "field 'tvNetflow'");
    target.tvNetflow = finder.castView(view, R.id.tv_netflow, "field 'tvNetflow'");
    view = finder.findRequiredView(source, R.id.iv_net_rate, "field 'ivNetRate'");
    target.ivNetRate = finder.castView(view, R.id.iv_net_rate, "field 'ivNetRate'");
    view = finder.findRequiredView(source, R.id.iv_netflow, "field 'ivNetflow'");
    target.ivNetflow = finder.castView(view, R.id.iv_netflow, "field 'ivNetflow'");
    view = finder.findRequiredView(source, R.id.ll_netflow, "field 'llNetflow'");
    target.llNetflow = finder.castView(view, R.id.ll_netflow, "field 'llNetflow'");
    view = finder.findRequiredView(source, R.id.tv_in_flow, "field 'tvInFlow'");
    target.tvInFlow = finder.castView(view, R.id.tv_in_flow, "field 'tvInFlow'");
    view = finder.findRequiredView(source, R.id.iv_in_rate, "field 'ivInRate'");
    target.ivInRate = finder.castView(view, R.id.iv_in_rate, "field 'ivInRate'");
    view = finder.findRequiredView(source, R.id.iv_in_flow, "field 'ivInFlow'");
    target.ivInFlow = finder.castView(view, R.id.iv_in_flow, "field 'ivInFlow'");
    view = finder.findRequiredView(source, R.id.ll_in_flow, "field 'llInFlow'");
    target.llInFlow = finder.castView(view, R.id.ll_in_flow, "field 'llInFlow'");
    view = finder.findRequiredView(source, R.id.tv_out_flow, "field 'tvOutFlow'");
    target.tvOutFlow = finder.castView(view, R.id.tv_out_flow, "field 'tvOutFlow'");
    view = finder.findRequiredView(source, R.id.iv_rate, "field 'ivRate'");
    target.ivRate = finder.castView(view, R.id.iv_rate, "field 'ivRate'");
    view = finder.findRequiredView(source, R.id.iv_out_flow, "field 'ivOutFlow'");
    target.ivOutFlow = finder.castView(view, R.id.iv_out_flow, "field 'ivOutFlow'");
    view = finder.findRequiredView(source, R.id.ll_out_flow, "field 'llOutFlow'");
    target.llOutFlow = finder.castView(view, R.id.ll_out_flow, "field 'llOutFlow'");
    view = finder.findRequiredView(source, R.id.recycleview, "field 'recycleview'");
    target.recycleview = finder.castView(view, R.id.recycleview, "field 'recycleview'");
    // viewGetmore is declared as a plain View, so the found view is stored as is and needs no
    // cast.
    view = finder.findRequiredView(source, R.id.view_getmore, "field 'viewGetmore'");
    target.viewGetmore = view;
  }

  /**
   * Reached through ButterKnife.unbind in the fragment's onDestroyView. Nulling the fields lets
   * the fragment outlive its views without holding them, and the response callback's null check on
   * recycleview depends on this.
   */
  @Override public void unbind(T target) {
    target.tvNetflow = null;
    target.ivNetRate = null;
    target.ivNetflow = null;
    target.llNetflow = null;
    target.tvInFlow = null;
    target.ivInRate = null;
    target.ivInFlow = null;
    target.llInFlow = null;
    target.tvOutFlow = null;
    target.ivRate = null;
    target.ivOutFlow = null;
    target.llOutFlow = null;
    target.recycleview = null;
    target.viewGetmore = null;
  }
}
