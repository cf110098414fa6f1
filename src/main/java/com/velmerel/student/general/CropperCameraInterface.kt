package com.velmerel.student.general

import android.net.Uri
import android.util.Size

/**
 * Largest preview and capture size the camera screens ask for; a camera without it falls back to
 * the closest lower size.
 */
internal val CAMERA_RESOLUTION_MAX = Size(1920, 1080)

/**
 * What a camera screen (fragment or dialog) needs from the flow that hosts it: where the taken or
 * picked image and PDF go, and where to go next.
 */
interface CropperCameraInterface {
    val TAG: String

    fun getImageUri(): Uri?
    fun setImageUri(imageUri: Uri?)
    fun setPdfUri(pdfUri: Uri?)

    fun navigateToPhotoCropper()
    fun navigateToPdfViewer()
}
