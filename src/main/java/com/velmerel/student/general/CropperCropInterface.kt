package com.velmerel.student.general

import android.net.Uri
import com.velmerel.student.api.data.ProcessImageResponse
import retrofit2.Response

/**
 * What a crop screen (fragment or dialog) needs from the flow that hosts it: the image to crop,
 * where the crop and its recognised text are kept, and where to go with the result.
 */
interface CropperCropInterface {
    fun TAG(): String

    var imageUri: Uri?
    var croppedImageUri: Uri?
    /**
     * Height over width of the cropped image.
     */
    var croppedImageRatio: Float
    val pdfUri: Uri?
        get() = null
    var mathPixData: ProcessImageResponse?

    suspend fun postProcessImage(encodedString: String): Response<ProcessImageResponse>

    fun navigateToResults()
    fun logTappedSolveButton()
    fun logTappedAceChatWithUsButton()
    fun shouldHideBottomNavBarOnCreate(): Boolean = false
    fun shouldShowBottomNavBarOnDestroy(): Boolean
}
