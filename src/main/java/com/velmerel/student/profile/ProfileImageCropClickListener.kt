package com.velmerel.student.profile

import android.graphics.Bitmap

/**
 * Interface to get the result of image cropped bitmap
 */
interface ProfileImageCropClickListener {
    /**
     * Called only with a non-null bitmap; a failed crop never reaches this callback.
     */
    fun onImageCropped(croppedBitmap: Bitmap)
}
