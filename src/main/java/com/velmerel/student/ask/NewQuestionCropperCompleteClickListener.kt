/*
 * Callback for when the crop dialog has closed with a cropped image.
 */
package com.velmerel.student.ask

interface NewQuestionCropperCompleteClickListener {
    fun onCroppedImageSelected()
}
