/*
 * Binds the scan screen's title, back button, barcode view and file and flash buttons into the
 * activity's fields. unbind nulls the same five fields.
 */
package cc.block.one.activity.bookkeeping;

import android.view.View;

import butterknife.ButterKnife;

import cc.block.one.R;

public class CustomScanActivity$$ViewBinder<T extends cc.block.one.activity.bookkeeping.CustomScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_head_title, "field 'tv_head_title'");
    target.tv_head_title = finder.castView(view, R.id.tv_head_title, "field 'tv_head_title'");
    view = finder.findRequiredView(source, R.id.btn_head_back, "field 'btn_head_back'");
    target.btn_head_back = finder.castView(view, R.id.btn_head_back, "field 'btn_head_back'");
    // The layout id dbv_custom goes into the field mDBV. The message names the field, not the id.
    view = finder.findRequiredView(source, R.id.dbv_custom, "field 'mDBV'");
    target.mDBV = finder.castView(view, R.id.dbv_custom, "field 'mDBV'");
    view = finder.findRequiredView(source, R.id.zxing_file, "field 'zxing_file'");
    target.zxing_file = finder.castView(view, R.id.zxing_file, "field 'zxing_file'");
    view = finder.findRequiredView(source, R.id.zxing_flash, "field 'zxing_flash'");
    target.zxing_flash = finder.castView(view, R.id.zxing_flash, "field 'zxing_flash'");
  }

  @Override
  public void unbind(T target) {
    // Once these are null, the activity must not use its views.
    target.tv_head_title = null;
    target.btn_head_back = null;
    target.mDBV = null;
    target.zxing_file = null;
    target.zxing_flash = null;
  }
}
