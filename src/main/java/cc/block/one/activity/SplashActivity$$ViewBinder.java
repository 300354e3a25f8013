/*
 * Binds the ImageView with id iv_background into SplashActivity's ivBackground on bind, and sets
 * the field back to null on unbind.
 */
package cc.block.one.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import cc.block.one.R;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'");
    target.ivBackground = (ImageView) finder.castView(view, R.id.iv_background, "field 'ivBackground'");
  }

  @Override public void unbind(T target) {
    target.ivBackground = null;
  }
}
