/*
 * Runs ToAnswerActivity.addAnswerPhoto only with the external-storage write permission: if the
 * permission is already held it runs at once, otherwise the permission is requested under code 17.
 */
package cc.block.one.activity.questions_and_answers

import android.support.v4.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ADDANSWERPHOTO = 17

private val PERMISSION_ADDANSWERPHOTO = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun ToAnswerActivity.addAnswerPhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ADDANSWERPHOTO)) {
        addAnswerPhoto()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_ADDANSWERPHOTO, REQUEST_ADDANSWERPHOTO)
    }
}

fun ToAnswerActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
    when (requestCode) {
        REQUEST_ADDANSWERPHOTO -> {
            // Reruns addAnswerPhoto only when the returned grants verify; a denial leaves it unrun
            // with no further action.
            if (PermissionUtils.verifyPermissions(*grantResults)) {
                addAnswerPhoto()
            }
        }
    }
}
