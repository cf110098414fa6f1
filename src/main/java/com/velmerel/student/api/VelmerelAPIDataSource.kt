/*
 * Builds a SearchRequest from the search arguments, sends it through VelmerelAPIService with
 * optional page and pagination values, and returns the Response; any thrown exception is turned
 * into a 500 error Response carrying its message as JSON.
 */
package com.velmerel.student.api

import com.velmerel.student.api.data.SearchContentType
import com.velmerel.student.api.data.SearchRequest
import com.velmerel.student.api.data.SearchResponse
import com.velmerel.student.api.data.SearchSubjectType

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody

import retrofit2.Response

class VelmerelAPIDataSource(private val velmerelService: VelmerelAPIService) {
    suspend fun postSearch(
        search: String,
        page: Int? = null,
        pagination: Int? = null,
        contentType: SearchContentType = SearchContentType.all,
        subjectType: SearchSubjectType = SearchSubjectType.all,
        resultSize: Int? = null,
        userId: String? = null
    ): Response<SearchResponse> {
        return try {
            // Only the search text, type filters, result size and user id go in the body; page and
            // pagination travel separately as query parameters.
            val request = SearchRequest(
                search = search,
                content_type = contentType,
                subject_type = subjectType,
                result_size = resultSize,
                user_id = userId
            )
            // Retrofit leaves a null page or pagination value out of the URL.
            velmerelService.postSearch(request, page, pagination)
        } catch (e: Exception) {
            // Failures are turned into a synthetic 500 response
            Response.error(
                500,
                "{\"message\":[\"${e.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull())
            )
        }
    }
}
