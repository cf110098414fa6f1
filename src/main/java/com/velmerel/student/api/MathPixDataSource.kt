/*
 * Turns a base64 PNG string into a data-URI request, posts it through MathPixService and returns
 * that Response unchanged; any thrown exception becomes a 500 error Response whose JSON body
 * carries the exception message.
 */
package com.velmerel.student.api

import com.velmerel.student.api.data.ProcessImageRequest
import com.velmerel.student.api.data.ProcessImageResponse

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

class MathPixDataSource(private val mathPixService: MathPixService) {
    suspend fun postProcessImage(encodedString: String): Response<ProcessImageResponse> {
        return try {
            // Input should be bare base64, because the data-URI prefix is prepended as is and
            // never checked for.
            val request = ProcessImageRequest("$REQUEST_BODY_DATA_PREFIX$encodedString")
            mathPixService.postProcessImage(request)
        } catch (e: Exception) {
            // Failures are turned into a synthetic 500 response
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }

    companion object {
        private const val REQUEST_BODY_DATA_PREFIX = "data:image/png;base64,"
    }
}
