/*
 * Binds the PhotoView with id image_picture into ShareActivity's image_picture field and sets it
 * to null again on unbind.
 */
package cc.block.one.activity;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

import com.github.chrisbanes.photoview.PhotoView;

public class ShareActivity$$ViewBinder<T extends ShareActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_picture, "field 'image_picture'");
    target.image_picture = (PhotoView) finder.castView(view, R.id.image_picture, "field 'image_picture'");
  }

  @Override public void unbind(T target) {
    // Clearing the field drops the activity's hold on the view once it is unbound.
    target.image_picture = null;
  }
}
