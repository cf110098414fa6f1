/*
 * Shows the cropped bitmap on the profile image and keeps it as the pending new picture.
 */
package com.velmerel.student.profile

import android.graphics.Bitmap

internal class ImageCropListener(
    private val fragment: EditPublicProfileFragment
) : ProfileImageCropClickListener {

    override fun onImageCropped(croppedBitmap: Bitmap) {
        fragment.binding.profileImage.setImageBitmap(croppedBitmap)
        fragment.newProfileImage = croppedBitmap
        // false flags a chosen picture that is not uploaded yet.
        fragment.imageUploaded = false
        fragment.refreshSaveButtonState()

        fragment.profileImageCropDialog?.dismiss()
    }
}
