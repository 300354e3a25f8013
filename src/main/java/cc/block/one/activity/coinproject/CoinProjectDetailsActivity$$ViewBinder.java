/*
 * Binds the coin project details screen's views to its activity fields by resource id, then clears
 * them again. ButterKnife's bind on a CoinProjectDetailsActivity instance finds this binder and
 * calls bind; unbind drops the references. The back arrow, follow text and add icon all send
 * clicks to one onViewClicked, which must tell them apart by view id. Every lookup is required, so
 * a layout lacking any of these ids fails at bind time rather than leaving a null field.
 */
package cc.block.one.activity.coinproject;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.block.one.R;
import cc.block.one.customwebview.x5webview.X5WebView;
import cc.block.one.view.StickHeadScrollView;

import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * The type bound is any subclass of the activity, so subclasses reuse these field assignments as
 * long as their layout carries the same ids.
 */
public class CoinProjectDetailsActivity$$ViewBinder<T extends CoinProjectDetailsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup; each field is assigned from it before the next lookup
    // replaces it.
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field and
    // method that needed it so the error points at the binding.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    // castView casts to the field's declared type and reports a mismatch with the same kind of
    // description, so changing a widget type in the layout without changing the field fails here.
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The debouncing listener ignores rapid repeat taps, so a double tap on back does not fire
    // onViewClicked twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_top_name, "field 'tvTopName'");
    target.tvTopName = finder.castView(view, R.id.tv_top_name, "field 'tvTopName'");
    // Fields declared as plain View need no cast, so the found view is stored directly.
    view = finder.findRequiredView(source, R.id.view_topline, "field 'viewTopline'");
    target.viewTopline = view;
    view = finder.findRequiredView(source, R.id.iv_title, "field 'ivTitle'");
    target.ivTitle = finder.castView(view, R.id.iv_title, "field 'ivTitle'");
    view = finder.findRequiredView(source, R.id.cardView, "field 'cardView'");
    target.cardView = finder.castView(view, R.id.cardView, "field 'cardView'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_subhead, "field 'tvSubhead'");
    target.tvSubhead = finder.castView(view, R.id.tv_subhead, "field 'tvSubhead'");
    view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
    // The follow text is both stored and made clickable; its clicks reach the same handler as the
    // back arrow.
    view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
    target.tvFollow = finder.castView(view, R.id.tv_follow, "field 'tvFollow'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Third view wired to onViewClicked; adding a new clickable id here means the activity's
    // handler needs a matching branch.
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onViewClicked'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.view_nameline, "field 'viewNameline'");
    target.viewNameline = view;
    // The public information container is looked up like any other view; whatever the activity
    // places into it is not touched here.
    view = finder.findRequiredView(source, R.id.fragment_publicinformation, "field 'fragmentPublicinformation'");
    target.fragmentPublicinformation = finder.castView(view, R.id.fragment_publicinformation, "field 'fragmentPublicinformation'");
    // The tab layout and the divider below it are bound separately, so either can be shown or
    // hidden on its own.
    view = finder.findRequiredView(source, R.id.xtablayout, "field 'xTabLayout'");
    target.xTabLayout = finder.castView(view, R.id.xtablayout, "field 'xTabLayout'");
    view = finder.findRequiredView(source, R.id.view_tabline, "field 'viewTabline'");
    target.viewTabline = view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.view_webview_top, "field 'viewWebviewTop'");
    target.viewWebviewTop = view;
    view = finder.findRequiredView(source, R.id.tv_x5WebViewtitle, "field 'tvX5WebViewtitle'");
    target.tvX5WebViewtitle = finder.castView(view, R.id.tv_x5WebViewtitle, "field 'tvX5WebViewtitle'");
    // The web view is cast to the app's own web view class, so the layout must use that class for
    // this id.
    view = finder.findRequiredView(source, R.id.x5WebView, "field 'x5WebView'");
    target.x5WebView = finder.castView(view, R.id.x5WebView, "field 'x5WebView'");
    view = finder.findRequiredView(source, R.id.view_recycler_view_two_top, "field 'viewRecyclerViewTwoTop'");
    target.viewRecyclerViewTwoTop = view;
    view = finder.findRequiredView(source, R.id.recycler_view_two, "field 'recyclerViewTwo'");
    target.recyclerViewTwo = finder.castView(view, R.id.recycler_view_two, "field 'recyclerViewTwo'");
    view = finder.findRequiredView(source, R.id.view_recythree_top, "field 'viewRecythreeTop'");
    target.viewRecythreeTop = view;
    view = finder.findRequiredView(source, R.id.recycler_view_three, "field 'recyclerViewThree'");
    target.recyclerViewThree = finder.castView(view, R.id.recycler_view_three, "field 'recyclerViewThree'");
    view = finder.findRequiredView(source, R.id.nestedscrollview, "field 'nestedscrollview'");
    target.nestedscrollview = finder.castView(view, R.id.nestedscrollview, "field 'nestedscrollview'");
    // The sticky header scroll view and the nested scroll view are distinct ids; swapping them in
    // the layout would break the casts.
    view = finder.findRequiredView(source, R.id.stickHead_scrollview, "field 'stickHeadScrollview'");
    target.stickHeadScrollview = finder.castView(view, R.id.stickHead_scrollview, "field 'stickHeadScrollview'");
    view = finder.findRequiredView(source, R.id.costraintlayout, "field 'costraintlayout'");
    target.costraintlayout = finder.castView(view, R.id.costraintlayout, "field 'costraintlayout'");
    view = finder.findRequiredView(source, R.id.recycler_view_four, "field 'recyclerViewFour'");
    target.recyclerViewFour = finder.castView(view, R.id.recycler_view_four, "field 'recyclerViewFour'");
    view = finder.findRequiredView(source, R.id.view_top, "field 'viewTop'");
    target.viewTop = view;
    // The refresh layout is bound last; nothing here depends on that order, since each lookup is
    // independent.
    view = finder.findRequiredView(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = finder.castView(view, R.id.smart_refresh_layout, "field 'smartRefreshLayout'");
  }

  /**
   * Nulls each bound field so the activity no longer holds its views after unbinding; the click
   * listeners set on the views are not removed here.
   */
  @Override
  public void unbind(T target) {
    target.ivBack = null;
    target.tvTopName = null;
    target.viewTopline = null;
    target.ivTitle = null;
    target.cardView = null;
    target.tvTitle = null;
    target.tvSubhead = null;
    target.tvStatus = null;
    target.tvFollow = null;
    target.ivAdd = null;
    target.viewNameline = null;
    target.fragmentPublicinformation = null;
    target.xTabLayout = null;
    target.viewTabline = null;
    target.recyclerView = null;
    target.viewWebviewTop = null;
    target.tvX5WebViewtitle = null;
    target.x5WebView = null;
    target.viewRecyclerViewTwoTop = null;
    target.recyclerViewTwo = null;
    target.viewRecythreeTop = null;
    target.recyclerViewThree = null;
    target.nestedscrollview = null;
    target.stickHeadScrollview = null;
    target.costraintlayout = null;
    target.recyclerViewFour = null;
    target.viewTop = null;
    target.smartRefreshLayout = null;
  }
}
