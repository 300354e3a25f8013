package cc.block.one.activity;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

/**
 * Runs ChangeHeadActivity.clickImage_head only once external storage write permission is held. If
 * it is not held, the permission is requested with code 4, and the request resumes from
 * onRequestPermissionsResult when every requested permission comes back granted. A denial does
 * nothing.
 */
final class ChangeHeadActivityPermissionsDispatcher {
    private static final int REQUEST_CLICKIMAGE_HEAD = 4;
    private static final String[] PERMISSION_CLICKIMAGE_HEAD =new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private ChangeHeadActivityPermissionsDispatcher() {
    }

    static void clickImage_headWithPermissionCheck(ChangeHeadActivity target) {
        // Already granted: the gallery opens immediately without a permission dialog.
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_CLICKIMAGE_HEAD)) {
            target.clickImage_head();
        } else {
                ActivityCompat.requestPermissions(target, PERMISSION_CLICKIMAGE_HEAD, REQUEST_CLICKIMAGE_HEAD);
        }
    }

    static void onRequestPermissionsResult(ChangeHeadActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CLICKIMAGE_HEAD:
                // verifyPermissions needs every entry in grantResults to be granted. Otherwise the
                // tap is dropped silently.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.clickImage_head();
                } 
                break;
            default:
                break;
        }
    }
}
