/*
 * Passes the first upload response's uniqueFileId to part two, or null when the response has no
 * body.
 */
package com.velmerel.student.ace

import android.net.Uri

import com.velmerel.student.api.data.AceUploadFilePartOneResponse

import retrofit2.Response

internal suspend fun AceFragment.continueAttemptUploadImageToAce(
    fullSizeImageUri: Uri,
    uploadResponse: Response<AceUploadFilePartOneResponse>
) {
    attemptUploadImageToAcePartTwo(fullSizeImageUri, uploadResponse.body()?.uniqueFileId)
}
