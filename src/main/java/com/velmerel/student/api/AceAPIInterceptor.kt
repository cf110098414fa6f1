/*
 * Adds headers to each request in an OkHttp chain: JSON content type and accept, a token
 * Authorization header, and, when available, the user's id and JWT. It reads UserStore on every
 * call, so a login or logout takes effect on the next request without rebuilding the client.
 */
package com.velmerel.student.api

import android.content.Context
import com.velmerel.student.authentication.UserStore
import okhttp3.Interceptor
import okhttp3.Response

class AceAPIInterceptor(val context: Context) : Interceptor {

    companion object {
        private const val HEADER_CONTENT_TYPE = "Content-Type"
        private const val HEADER_ACCEPT = "Accept"
        private const val HEADER_USERID = "UserId"
        private const val HEADER_JWT = "JWT-Token"
        private const val HEADER_FORCE_AUTH = "ForceAuth"
        /**
         * This is a sentinel for "no logged-in user", so a real user id of -1 would be treated as
         * absent.
         */
        private const val BAD_USERID_VALUE = -1
        private const val HEADER_AUTHORIZATION = "Authorization"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // a blank token is treated as no token
        val jwtToken = UserStore.getToken(context)?.takeIf { it.isNotBlank() } ?: ""
        // If no user is stored, the id falls back to the sentinel, and the UserId header is
        // skipped below.
        val userId = UserStore.getUser()?.id ?: BAD_USERID_VALUE
        // a user is identified by their userId and the jwtToken in authenticated requests

        val requestBuilder = chain.request().newBuilder()

        requestBuilder.addHeader(HEADER_CONTENT_TYPE, "application/json")
        requestBuilder.addHeader(HEADER_ACCEPT, "application/json")

        val authKeyForAceAPI = "ACE_API_KEY_PLACEHOLDER"
        // The header value is the literal prefix "Token " followed by the key.
        requestBuilder.addHeader(HEADER_AUTHORIZATION, "Token $authKeyForAceAPI")

        if (userId != BAD_USERID_VALUE) { requestBuilder.addHeader(HEADER_USERID, userId.toString()) }
        if (jwtToken.isNotEmpty()) { requestBuilder.addHeader(HEADER_JWT, jwtToken) }

        // ForceAuth needs both values; for example, user 42 with an empty token gets a UserId
        // header but neither JWT-Token nor ForceAuth.
        val forceAuth = (userId != BAD_USERID_VALUE && jwtToken.isNotEmpty())
        if (forceAuth) { requestBuilder.addHeader(HEADER_FORCE_AUTH, "true") }

        // addHeader appends rather than replaces, so a header of the same name already on the
        // incoming request is kept alongside the new one.
        return chain.proceed(requestBuilder.build())
    }
}
