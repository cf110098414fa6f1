/*
 * Routes login, subscription refresh and logout calls to AuthService and catches any thrown
 * exception, turning it into a synthetic HTTP 500 Response with a JSON body. Callers therefore get
 * a Response back and do not see an exception from these calls. Google login picks one of eight
 * AuthService overloads, depending on which optional arguments are non-null.
 */
package com.velmerel.student.authentication

import com.velmerel.student.authentication.data.EmailModel
import com.velmerel.student.authentication.data.LoginDataModel
import com.velmerel.student.authentication.data.SubscriptionData
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

class AuthDataSource(private val authService: AuthService) {

    /**
     * Packs the arguments into an EmailModel inside a LoginDataModel and posts it as one request
     * body. The third EmailModel argument is always null here.
     */
    suspend fun loginViaEmail(
        email: String,
        password: String,
        purchaseToken: String?,
        packageName: String?,
        rewardsEnabled: Boolean,
        loginRewardAmount: Int?
    ): Response<String> {
        return try {
            authService.postLoginEmail(LoginDataModel(EmailModel(email, password, null, purchaseToken, packageName, rewardsEnabled, loginRewardAmount)))
        } catch (ex: Exception) {
            // The error body places the exception message in a one-element JSON array under
            // "message". If the exception has no message, the text null is embedded instead.
            Response.error<String>(500, "{\"message\":[\"${ex.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull()))
        }
    }

    suspend fun loginViaGoogleSSO(
        ssoToken: String?,
        rewardsEnabled: Boolean,
        promoCode: String?,
        purchaseToken: String?,
        packageName: String?,
        signUpAndLoginRewardOverride: Int? = null
    ): Response<String> {
        return try {
            // Branches are checked in a fixed order: promo code first, then the purchase token and
            // package pair, then the reward override. Example: promoCode=null, purchaseToken="t",
            // packageName=null, override=5 skips to the reward-only overload, so the lone purchase
            // token is not sent.
            when {
                promoCode != null -> {
                    when {
                        // The purchase token and package name travel only as a pair. If just one
                        // of them is non-null, both are left out of the request.
                        purchaseToken != null && packageName != null -> {
                            if (signUpAndLoginRewardOverride != null)
                                authService.postLoginGoogle(ssoToken, rewardsEnabled, signUpAndLoginRewardOverride, promoCode, purchaseToken, packageName)
                            else
                                authService.postLoginGoogle(ssoToken, rewardsEnabled, promoCode, purchaseToken, packageName)
                        }
                        // Reached only when the purchase pair is incomplete, so the request sends
                        // the promo code and reward amount without purchase fields.
                        signUpAndLoginRewardOverride != null -> authService.postLoginGoogle(ssoToken, rewardsEnabled, signUpAndLoginRewardOverride, promoCode)
                        else -> authService.postLoginGoogle(ssoToken, rewardsEnabled, promoCode)
                    }
                }
                purchaseToken != null && packageName != null -> {
                    if (signUpAndLoginRewardOverride != null)
                        authService.postLoginGoogle(ssoToken, rewardsEnabled, signUpAndLoginRewardOverride, purchaseToken, packageName)
                    else
                        authService.postLoginGoogle(ssoToken, rewardsEnabled, purchaseToken, packageName)
                }
                signUpAndLoginRewardOverride != null -> authService.postLoginGoogle(ssoToken, rewardsEnabled, signUpAndLoginRewardOverride)
                else -> authService.postLoginGoogle(ssoToken, rewardsEnabled)
            }
        } catch (ex: Exception) {
            Response.error<String>(500, "{\"message\":[\"${ex.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull()))
        }
    }

    /**
     * Passes both values through unchanged, including nulls, to the subrefresh form fields.
     */
    suspend fun subRefresh(purchaseToken: String?, packageName: String?): Response<SubscriptionData> {
        return try {
            authService.postSubRefresh(purchaseToken, packageName)
        } catch (ex: Exception) {
            Response.error<SubscriptionData>(500, "{\"message\":[\"${ex.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull()))
        }
    }

    /**
     * A successful logout carries no body; failures use the same 500 error shape as the login
     * calls.
     */
    suspend fun logout(): Response<Void> {
        return try {
            authService.getLogout()
        } catch (ex: Exception) {
            Response.error<Void>(500, "{\"message\":[\"${ex.message}\"]}".toResponseBody("application/json".toMediaTypeOrNull()))
        }
    }
}
