package cc.block.one.activity.me;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Routes the READ_CONTACTS request of AllFriendActivity to its annotated methods.
 */
final class AllFriendActivityPermissionsDispatcher {
  /**
   * Ties the system callback back to this request. onRequestPermissionsResult ignores any other
   * code.
   */
  private static final int REQUEST_SHOWPERMISSIONDIALOG = 0;

  private static final String[] PERMISSION_SHOWPERMISSIONDIALOG = new String[] {"android.permission.READ_CONTACTS"};

  private AllFriendActivityPermissionsDispatcher() {
  }

  /**
   * If granted, it reads contacts at once. If denied before, it shows the rationale first.
   * Otherwise it asks the system directly.
   */
  static void showPermissionDialogWithPermissionCheck(AllFriendActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPERMISSIONDIALOG)) {
      target.showPermissionDialog();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSIONDIALOG)) {
        target.showRationaleForCamera(new AllFriendActivityShowPermissionDialogPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSIONDIALOG, REQUEST_SHOWPERMISSIONDIALOG);
      }
    }
  }

  static void onRequestPermissionsResult(AllFriendActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWPERMISSIONDIALOG:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.showPermissionDialog();
      } else { if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSIONDIALOG)) {target.StorageNeverAsk();
        } else {target.StorageDenied();}
      }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the activity weakly so a dialog that outlives it does not keep it alive. Both actions do
   * nothing once it is gone.
   */
  private static final class AllFriendActivityShowPermissionDialogPermissionRequest implements PermissionRequest {
    private final WeakReference<AllFriendActivity> weakTarget;

    private AllFriendActivityShowPermissionDialogPermissionRequest(AllFriendActivity target) {
      this.weakTarget = new WeakReference<AllFriendActivity>(target);
    }

    @Override
    public void proceed() {
      AllFriendActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSIONDIALOG, REQUEST_SHOWPERMISSIONDIALOG);
    }

    @Override
    public void cancel() {
      AllFriendActivity target = weakTarget.get();
      if (target == null) return;
      target.StorageDenied();
    }
  }
}
