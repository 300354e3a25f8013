package cc.block.one.activity.me;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import cc.block.one.R;

/**
 * Binds framelayout, the fragment container. Binding throws if the layout lacks R.id.framelayout,
 * and unbind clears the field.
 */
public class AssetManagementActivity$$ViewBinder<T extends AssetManagementActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.framelayout, "field 'framelayout'");
    target.framelayout = finder.castView(view, R.id.framelayout, "field 'framelayout'");
  }

  @Override public void unbind(T target) {
    target.framelayout = null;
  }
}
