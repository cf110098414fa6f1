/*
 * Retrofit definition of the search endpoint, a POST with the request in the body and page and
 * pagination as query parameters, each left out when null.
 */
package com.velmerel.student.api

import com.velmerel.student.api.data.SearchRequest
import com.velmerel.student.api.data.SearchResponse

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

interface VelmerelAPIService {
    @POST("api/v1/search/")
    suspend fun postSearch(
        @Body body: SearchRequest,
        @Query("page") page: Int?,
        @Query("pagination") pagination: Int?
    ): Response<SearchResponse>
}
