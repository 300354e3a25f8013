/*
 * Puts FeedbackActivity.showPermissionDialog behind WRITE_EXTERNAL_STORAGE. If the permission is
 * held, the call runs at once. Otherwise the dispatcher keeps a pending request holding the
 * position, then either shows the activity's rationale dialog or asks the system directly.
 * onRequestPermissionsResult runs the pending call only when the results verify as granted.
 */
package cc.block.one.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class FeedbackActivityPermissionsDispatcher {

  private static final int REQUEST_SHOWPERMISSIONDIALOG = 7;

  private static final String[] PERMISSION_SHOWPERMISSIONDIALOG = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Holds at most one pending call. A new check replaces it, and it is cleared after each result
   * for this request code, whether or not the permission was granted.
   */
  private static GrantableRequest PENDING_SHOWPERMISSIONDIALOG;

  private FeedbackActivityPermissionsDispatcher() {
  }

  static void showPermissionDialogWithPermissionCheck(FeedbackActivity target, int pos) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPERMISSIONDIALOG)) {
      target.showPermissionDialog(pos);
    } else {
      PENDING_SHOWPERMISSIONDIALOG = new FeedbackActivityShowPermissionDialogPermissionRequest(target, pos);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSIONDIALOG)) {
        target.showRationaleForCamera(PENDING_SHOWPERMISSIONDIALOG);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSIONDIALOG, REQUEST_SHOWPERMISSIONDIALOG);
      }
    }
  }

  static void onRequestPermissionsResult(FeedbackActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPERMISSIONDIALOG:
        // verifyPermissions passes only when every entry in grantResults is granted. A denial
        // skips the call, and the pending request is still cleared below.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_SHOWPERMISSIONDIALOG != null) {
            PENDING_SHOWPERMISSIONDIALOG.grant();
          }
        }
        PENDING_SHOWPERMISSIONDIALOG = null;
        break;
      default:
        break;
    }
  }

  private static final class FeedbackActivityShowPermissionDialogPermissionRequest implements GrantableRequest {
    /**
     * A weak reference lets the activity be collected while a request is pending. proceed and
     * grant return without acting if the activity is gone.
     */
    private final WeakReference<FeedbackActivity> weakTarget;

    private final int pos;

    private FeedbackActivityShowPermissionDialogPermissionRequest(FeedbackActivity target, int pos) {
      this.weakTarget = new WeakReference<FeedbackActivity>(target);
      this.pos = pos;
    }

    @Override
    public void proceed() {
      FeedbackActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSIONDIALOG, REQUEST_SHOWPERMISSIONDIALOG);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      FeedbackActivity target = weakTarget.get();
      if (target == null) return;
      target.showPermissionDialog(pos);
    }
  }
}
