/*
 * Adds JSON content-type and accept headers plus app_id and app_key headers to every request
 * passing through the OkHttp chain, then forwards the rebuilt request.
 */
package com.velmerel.student.api

import okhttp3.Interceptor
import okhttp3.Response

class MathPixInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val requestBuilder = chain.request().newBuilder()
        requestBuilder.addHeader(HEADER_CONTENT_TYPE, "application/json")
        requestBuilder.addHeader(HEADER_ACCEPT, "application/json")
        requestBuilder.addHeader(HEADER_MATHPIX_APP_ID, "YOUR_MATHPIX_APP_ID")
        requestBuilder.addHeader(HEADER_MATHPIX_APP_KEY, "YOUR_MATHPIX_APP_KEY")
        // The original request is left as it was; only the rebuilt copy with the added headers
        // goes on down the chain.
        return chain.proceed(requestBuilder.build())
    }

    companion object {
        private const val HEADER_ACCEPT = "Accept"
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_MATHPIX_APP_ID = "app_id"
        private const val HEADER_MATHPIX_APP_KEY = "app_key"
    }
}
