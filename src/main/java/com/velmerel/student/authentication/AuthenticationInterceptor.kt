/*
 * Adds an Authorization header of the form "JWT <token>" to each request that passes through this
 * OkHttp interceptor, using the token that UserStore holds for the context. Requests go on
 * unchanged when no usable token is stored.
 */
package com.velmerel.student.authentication

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response

class AuthenticationInterceptor(val context: Context) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {

        // A null token from UserStore becomes an empty string.
        val token = UserStore.getToken(context) ?: ""

        // A blank token yields no header at all
        var authToken = ""
        // Example: a token "abc" becomes "JWT abc".
        if (token.isNotBlank()) authToken = String.format(AUTH_TOKEN_FORMAT, token)

        val builder = chain.request()
                .newBuilder()

        if (authToken.isNotEmpty()) {
            builder.addHeader(AUTH_HEADER, authToken)
        }

        return chain.proceed(builder.build())
    }

    companion object {
        private const val AUTH_HEADER = "Authorization"
        private const val AUTH_TOKEN_FORMAT = "JWT %s"
    }
}
