/*
 * Runs MeFriendActivity.showPermissionDialog only once READ_CONTACTS is granted.
 * showPermissionDialogWithPermissionCheck runs it at once when the permission is already held.
 * Otherwise it either passes a request object to the activity's rationale method or asks the
 * system directly. The system's answer comes back through onRequestPermissionsResult, which
 * matches the shared request code and then shows the dialog or reports the denial.
 */
package cc.block.one.activity.me;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MeFriendActivityPermissionsDispatcher {
    private static final String[] PERMISSION_SHOWPERMISSIONDIALOG = {"android.permission.READ_CONTACTS"};

    /**
     * Ties the system's answer back to this check; results carrying any other code fall through to
     * the default branch and are ignored.
     */
    private static final int REQUEST_SHOWPERMISSIONDIALOG = 12;

    private MeFriendActivityPermissionsDispatcher() {
    }

    static void showPermissionDialogWithPermissionCheck(MeFriendActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWPERMISSIONDIALOG)) {
            target.showPermissionDialog();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSIONDIALOG)) {
            // The activity explains first, then calls proceed or cancel on the passed request.
            target.showRationaleForCamera(new MeFriendActivityShowPermissionDialogPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSIONDIALOG, REQUEST_SHOWPERMISSIONDIALOG);
        }
    }

    static void onRequestPermissionsResult(MeFriendActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWPERMISSIONDIALOG:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showPermissionDialog();
                } else {
                    // A denial with no rationale to show is treated as never-ask-again.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWPERMISSIONDIALOG)) {
                        target.StorageNeverAsk();
                    } else {
                        target.StorageDenied();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class MeFriendActivityShowPermissionDialogPermissionRequest implements PermissionRequest {
        /**
         * Weak, so a pending request never keeps a destroyed activity alive; proceed and cancel do
         * nothing once it is gone.
         */
        private final WeakReference<MeFriendActivity> weakTarget;

        private MeFriendActivityShowPermissionDialogPermissionRequest(MeFriendActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            MeFriendActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWPERMISSIONDIALOG, REQUEST_SHOWPERMISSIONDIALOG);
        }

        @Override
        public void cancel() {
            MeFriendActivity target = weakTarget.get();
            if (target == null) return;
            // Cancelling the rationale reports through the same path as a plain denial.
            target.StorageDenied();
        }
    }
}
