/*
 * Adds headers to every outgoing request: JSON content type and accept headers, a token
 * Authorization header and, when a user is signed in, that user's id. It reads the current user
 * from UserStore at the moment each request is sent, so signing in or out changes later requests
 * without rebuilding the client.
 */
package com.velmerel.student.api

import com.velmerel.student.authentication.UserStore
import okhttp3.Interceptor
import okhttp3.Response

class VelmerelAPIInterceptor : Interceptor {

    companion object {
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_ACCEPT = "Accept"
        private const val HEADER_USERID = "UserId"
        /**
         * Only this exact value suppresses the header, so an id of 0 or any other number is still
         * sent.
         */
        private const val BAD_USERID_VALUE = -1
        private const val HEADER_AUTHORIZATION = "Authorization"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // With no signed-in user in this process the id becomes the sentinel -1, which suppresses
        // the UserId header.
        val userId = UserStore.getUser()?.id ?: BAD_USERID_VALUE

        val requestBuilder = chain.request().newBuilder()
        // addHeader appends rather than replaces, so a header that is already on the request stays
        // alongside the one added here.
        requestBuilder.addHeader(HEADER_CONTENT_TYPE, "application/json")
        requestBuilder.addHeader(HEADER_ACCEPT, "application/json")

        val authKeyForVelmerelAPI = "VELMEREL_API_KEY_PLACEHOLDER"
        // The key is sent after the "Token " scheme prefix.
        requestBuilder.addHeader(HEADER_AUTHORIZATION, "Token $authKeyForVelmerelAPI")

        // For example, a signed-in user with id 42 adds "UserId: 42", and a guest request carries
        // no UserId header.
        if (userId != BAD_USERID_VALUE) { requestBuilder.addHeader(HEADER_USERID, userId.toString()) }

        // The original request is never changed; a rebuilt copy with the extra headers continues
        // down the chain.
        return chain.proceed(requestBuilder.build())
    }
}
