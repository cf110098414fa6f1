/*
 * Retrofit definition of a single POST to the v3/text path, with the image request sent as the
 * request body.
 */
package com.velmerel.student.api

import com.velmerel.student.api.data.ProcessImageRequest
import com.velmerel.student.api.data.ProcessImageResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface MathPixService {
    @POST("v3/text")
    suspend fun postProcessImage(@Body body: ProcessImageRequest): Response<ProcessImageResponse>
}
