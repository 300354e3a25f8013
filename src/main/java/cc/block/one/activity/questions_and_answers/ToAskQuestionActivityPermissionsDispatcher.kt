/*
 * Runs ToAskQuestionActivity.addAnswerPhoto only with the external-storage write permission: if
 * the permission is already held it runs at once, otherwise the permission is requested under code
 * 18.
 */
package cc.block.one.activity.questions_and_answers

import android.support.v4.app.ActivityCompat

import permissions.dispatcher.PermissionUtils

private const val REQUEST_ADDANSWERPHOTO = 18

private val PERMISSION_ADDANSWERPHOTO = arrayOf("android.permission.WRITE_EXTERNAL_STORAGE")

fun ToAskQuestionActivity.addAnswerPhotoWithPermissionCheck() {
    if (PermissionUtils.hasSelfPermissions(this, *PERMISSION_ADDANSWERPHOTO)) {
        addAnswerPhoto()
    } else {
        ActivityCompat.requestPermissions(this, PERMISSION_ADDANSWERPHOTO, REQUEST_ADDANSWERPHOTO)
    }
}

fun ToAskQuestionActivity.onRequestPermissionsResult(requestCode: Int, grantResults: IntArray) {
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
