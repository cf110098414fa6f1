/*
 * Receives the bitmap from a photo pick or camera capture, falling back to the activity result's
 * "data" extra. On success it opens the crop dialog with an ImageCropListener; otherwise it clears
 * the pending image and shows an error.
 */
package com.velmerel.student.profile

import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import androidx.activity.result.ActivityResult
import com.velmerel.student.R
import com.velmerel.student.util.SnackBarUtil

internal class HandleImageUriCallback(
    private val result: ActivityResult?,
    private val fragment: EditPublicProfileFragment
) : (Bitmap?) -> Unit {
    override fun invoke(p1: Bitmap?) {

        // Without a bitmap, fall back to the image in the activity result extras
        var bitmap: Bitmap? = p1

        // The result Intent is read only when no bitmap was passed; a null result or data leaves
        // bitmap null.
        if (bitmap == null) {
            val data: Intent? = result?.data
            data?.let {
                val extras =
                    it.extras // This will be non-null only try to get image from camera click
                extras?.let {
                    bitmap = extras["data"] as Bitmap?
                }
            }
        }

        if (bitmap != null) {
            fragment.profileImageCropDialog = ProfileImageCropDialog.display(
                fragment.parentFragmentManager,
                bitmap,
                ImageCropListener(fragment)
            )
        } else {
            // On failure imageUploaded becomes null, not the false that a crop sets.
            fragment.newProfileImage = null
            fragment.imageUploaded = null
            SnackBarUtil.alertSnackbar(fragment.requireActivity(), R.string.error_image_taking)
            Log.d("EditPublicProfileFragment", "PhotoPicker No media selected")
        }

        // Cleared on both paths, success or failure.
        fragment.photoFromCameraUri = null
    }
}
