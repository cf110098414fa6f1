/*
 * Reports whether an activity is in picture-in-picture mode, and returns false on devices without
 * the picture-in-picture system feature.
 */
package com.velmerel.student.util

import android.app.Activity
import android.content.pm.PackageManager

object PictureInPictureUtil {

    fun isInPictureInPictureMode(activity: Activity): Boolean {
        return if (activity.packageManager.hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE)) {
            activity.isInPictureInPictureMode
        } else {
            false
        }
    }
}
