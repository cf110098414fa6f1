package com.velmerel.student.general

import android.graphics.Bitmap
import android.net.Uri

interface PdfViewerInterface {
    /**
     * Implementations supply the tag used when logging write failures in the viewer.
     */
    val TAG: String

    /**
     * Needs to exist for middle-layer superclass.
     */
    val imageBitmap: Bitmap?

    /**
     * Establish rendering mechanism.
     */
    fun configurePdfRenderer()

    /**
     * Draw specific PDF page as Bitmap and display on screen.
     */
    fun renderPdfPageBitmap(page: Int)

    /**
     * Move to previous/next page.
     */
    fun onPreviousPageClick()
    fun onNextPageClick()

    /**
     * Needs to exist for middle-layer superclass.
     */
    fun setImageUri(imageUri: Uri)

    /**
     * Move to the photo cropper.
     */
    fun navigateToPhotoCropper()

}
