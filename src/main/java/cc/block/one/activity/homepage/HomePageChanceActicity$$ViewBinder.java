/*
 * Binds the views of HomePageChanceActicity. bind looks up each of seven required views in source
 * by resource id, casts it to the field's declared type and stores it on the target. unbind sets
 * the same seven fields back to null. The activity's view fields are usable only between these two
 * calls.
 */
package cc.block.one.activity.homepage;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class HomePageChanceActicity$$ViewBinder<T extends HomePageChanceActicity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when source has no view with that
    // id, so one id missing from the layout stops binding at that point.
    view = finder.findRequiredView(source, R.id.ivBack, "field 'ivBack'");
    // castView converts the found View to the type of the receiving field, and the same
    // description string names the field if the cast fails.
    target.ivBack = finder.castView(view, R.id.ivBack, "field 'ivBack'");
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.cl_content, "field 'clContent'");
    target.clContent = finder.castView(view, R.id.cl_content, "field 'clContent'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Dropping these references lets the released views be garbage collected while the target
    // object itself lives on.
    target.ivBack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.clContent = null;
    target.ivShare = null;
    target.llContent = null;
    target.scrollView = null;
  }
}
