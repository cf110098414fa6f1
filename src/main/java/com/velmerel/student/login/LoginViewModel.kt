/*
 * A ViewModel that holds sign-up and login form fields as LiveData and runs the account calls
 * behind them. Email sign-up and password reset go through Apollo GraphQL mutations, while email
 * login and Google SSO go through AuthDataSource and return the response body string. Each
 * reward-aware call first works out an enabled flag and an amount from RemoteConfigUtil plus an
 * optional override, then sends both with the request. reset clears the Apollo normalized cache
 * and the form fields, and it also runs once from init, so every new instance starts with an empty
 * cache.
 */
package com.velmerel.student.login

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.apolloStore
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.ForgotPasswordMutation
import com.velmerel.student.SignUpMutation
import com.velmerel.student.authentication.AuthDataSource
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.login.data.LoginDisplayStep
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.data.PromoConfig
import javax.inject.Inject
import retrofit2.Response

class LoginViewModel @Inject constructor(
    private val apolloClient: ApolloClient,
    private val authDataSource: AuthDataSource
) : ViewModel() {
    /**
     * Result of signUp. DUPLICATE_ENTRY and PROMO_CODE are picked only by matching substrings of
     * server error messages, so a change in the server's wording turns them into UNKNOWN_ERROR.
     */
    enum class SignUpResponse {
        SUCCESS, DUPLICATE_ENTRY, PROMO_CODE, UNKNOWN_ERROR
    }

    var fullName: MutableLiveData<String?> = MutableLiveData<String?>()
    var email: MutableLiveData<String?> = MutableLiveData<String?>()
    var password: MutableLiveData<String?> = MutableLiveData<String?>()
    var promoCode: MutableLiveData<String?> = MutableLiveData<String?>()
    var loginDisplayStep: MutableLiveData<LoginDisplayStep> = MutableLiveData()

    var modalSource: EventsUtil.SignUpDialogSource? = null

    var forceLogInStep = false

    /**
     * This block runs after the LiveData fields above are initialized and before retainDeepLink
     * and enableUI. reset reads only the fields declared above it, so moving this block higher
     * would touch uninitialized properties.
     */
    init {
        loginDisplayStep.value = LoginDisplayStep.SIGN_UP
        reset()
    }

    var retainDeepLink = false

    // UI enable disable
    var enableUI: MutableLiveData<Boolean> = MutableLiveData<Boolean>().apply { value = true }

    /**
     * With the default true, the promo code is always cleared. With false, it is kept only when
     * determineSignUpLoginPromo finds an active config for it. The null context skips the
     * already-used check.
     */
    fun reset(forceClearPromo: Boolean = true) {
        // Clear the cache
        apolloClient.apolloStore.clearAll()

        // Clear the login models
        fullName.value = null
        email.value = null
        password.value = null

        // Conditionally clear the promo code
        if (determineSignUpLoginPromo(null, promoCode.value) == null || forceClearPromo) {
            promoCode.value = null
        }
    }

    suspend fun signUp(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        promoCode: String?,
        signUpRewardOverride: Int? = null
    ): SignUpResponse {
        // Any non-null override forces the flag to true, even when remote config has the reward
        // turned off.
        val signUpRewardEnabled = when (signUpRewardOverride) {
            null -> RemoteConfigUtil.signUpRewardEnabled
            else -> true
        }
        // Make the sign up mutation call
        val response: ApolloResponse<SignUpMutation.Data>
        // For example, if remote config enables a sign-up reward of 10 and the override is 5, the
        // mutation gets enabled = true and reward = 15.
        val signUpReward = calculateSignUpReward(signUpRewardOverride)
        try {
            response = apolloClient.mutation(
                SignUpMutation(
                    firstName,
                    lastName,
                    email,
                    password,
                    Optional.presentIfNotNull(promoCode),
                    Optional.presentIfNotNull(signUpRewardEnabled),
                    Optional.presentIfNotNull(signUpReward)
                )
            ).execute()
        } catch (e: ApolloException) {
            // handle protocol errors
            Log.d("LoginViewModel", "Failure", e)

            // Transport or protocol failures are classified by the exception message. The
            // duplicate check comes first, so a message containing both phrases yields
            // DUPLICATE_ENTRY.
            if (e.message?.contains("Duplicate entry") == true) {
                return SignUpResponse.DUPLICATE_ENTRY
            } else if (e.message?.contains("Your promotion code is incorrect") == true) {
                return SignUpResponse.PROMO_CODE
            }
            return SignUpResponse.UNKNOWN_ERROR
        }

        // Check if the sign up was successful
        if (response.data != null && !response.hasErrors()) {
            return SignUpResponse.SUCCESS
        }

        // Check the errors
        val duplicateEmail: Error? = if (response.errors != null) {
            response.errors!!.stream()
                .filter { error -> error.message.contains("Duplicate entry") }
                .findFirst().orElse(null)
        } else {
            null
        }
        val invalidPromoCode: Error? = if (response.errors != null) {
            response.errors!!.stream()
                .filter { error -> error.message.contains("Your promotion code is incorrect") }
                .findFirst().orElse(null)
        } else {
            null
        }
        if (duplicateEmail != null) {
            return SignUpResponse.DUPLICATE_ENTRY
        } else if (invalidPromoCode != null) {
            return SignUpResponse.PROMO_CODE
        }

        return SignUpResponse.UNKNOWN_ERROR
    }

    /**
     * Returns the raw response body on an HTTP success status and null on any other status. The
     * body is only logged and handed back, never parsed here.
     */
    suspend fun loginViaEmail(
        email: String,
        password: String,
        purchaseToken: String?,
        packageName: String?,
        loginRewardOverride: Int? = null
    ): String? {
        val loginRewardEnabled = when (loginRewardOverride) {
            null -> RemoteConfigUtil.loginRewardEnabled
            else -> true
        }
        // The login reward follows the same override rules as sign-up: an override forces the flag
        // on and is added to the remote base amount.
        val loginReward = calculateLoginReward(loginRewardOverride)
        val response: Response<String> = authDataSource.loginViaEmail(
            email,
            password,
            purchaseToken,
            packageName,
            loginRewardEnabled,
            loginReward
        )
        if (response.isSuccessful) {
            Log.d("LoginViewModel", response.body()!!)
            return response.body()
        }
        Log.e("LoginViewModel", "Failed to login!")
        return null
    }

    suspend fun loginViaGoogleSSO(
        ssoToken: String?,
        promoCode: String?,
        purchaseToken: String?,
        packageName: String?,
        loginRewardOverride: Int? = null
    ): String? {
        // Login via Google SSO with our servers
        val loginRewardEnabled = when (loginRewardOverride) {
            null -> RemoteConfigUtil.loginRewardEnabled
            else -> true
        }
        val loginReward = calculateLoginReward(loginRewardOverride)
        val response = authDataSource.loginViaGoogleSSO(
            ssoToken,
            loginRewardEnabled,
            promoCode,
            purchaseToken,
            packageName,
            loginReward
        )

        if (response.isSuccessful) {
            Log.d("LoginViewModel", response.body()!!)
            return response.body()
        }

        Log.e("LoginViewModel", "Failed to login!")
        return null
    }

    /**
     * Sign-up through Google SSO reuses the same authDataSource.loginViaGoogleSSO endpoint as
     * login. It passes the sign-up flag and amount in the reward positions instead of the login
     * ones.
     */
    suspend fun signUpViaGoogleSSO(
        ssoToken: String?,
        promoCode: String?,
        purchaseToken: String?,
        packageName: String?,
        signUpRewardOverride: Int? = null
    ): String? {
        // Login via Google SSO with our servers
        val signUpRewardEnabled = when (signUpRewardOverride) {
            null -> RemoteConfigUtil.signUpRewardEnabled
            else -> true
        }
        val signUpReward = calculateSignUpReward(signUpRewardOverride)
        val response = authDataSource.loginViaGoogleSSO(
            ssoToken,
            signUpRewardEnabled,
            promoCode,
            purchaseToken,
            packageName,
            signUpReward
        )

        if (response.isSuccessful) {
            Log.d("LoginViewModel", response.body()!!)
            return response.body()
        }

        Log.e("LoginViewModel", "Failed to login!")
        return null
    }

    /**
     * Returns true only when the mutation data reports sentResetCode as true. An ApolloException,
     * missing data or a null field all give false.
     */
    suspend fun forgetPassword(email: String): Boolean {
        // Make the forgot password mutation call
        val response: ApolloResponse<ForgotPasswordMutation.Data>
        try {
            response = apolloClient.mutation(ForgotPasswordMutation(email)).execute()
        } catch (e: ApolloException) {
            // handle protocol errors
            Log.d("LoginViewModel", "Failure", e)
            return false
        }

        // Check if the reset code was sent
        return response.data?.forgotPassword?.sentResetCode?:false
    }

    /**
     * Base amount comes from remote config only when the login reward is enabled. For example,
     * enabled with 10 and a bonus of 5 gives 15; disabled with a bonus of 5 gives 5; disabled with
     * no bonus gives null, so no reward is sent.
     */
    private fun calculateLoginReward(bonusLoginReward: Int?): Int? {
        val loginRewardEnabled = RemoteConfigUtil.loginRewardEnabled
        val baseLoginReward = if (loginRewardEnabled) RemoteConfigUtil.loginRewardAmount else null
        return when (bonusLoginReward) {
            null -> baseLoginReward
            else -> bonusLoginReward + (baseLoginReward ?: 0)
        }
    }

    /**
     * Same derivation as calculateLoginReward but with the sign-up settings. For example, enabled
     * with 20 and no bonus gives 20.
     */
    private fun calculateSignUpReward(bonusSignUpReward: Int?): Int? {
        val signUpRewardEnabled = RemoteConfigUtil.signUpRewardEnabled
        val baseSignUpReward = if (signUpRewardEnabled) RemoteConfigUtil.signUpRewardAmount else null
        return when (bonusSignUpReward) {
            null -> baseSignUpReward
            else -> bonusSignUpReward + (baseSignUpReward ?: 0)
        }
    }

    /**
     * Determines the active promo code configuration matching the given code,
     * skipping codes already used when a context is given.
     * @return The promo configuration
     */
    fun determineSignUpLoginPromo(context: Context?, promoCode: String?): PromoConfig? {
        // A null or blank code returns null without reading the promo list.
        if (promoCode != null && !promoCode.isBlank()) {
            for (promoConfig in RemoteConfigUtil.promoConfig) {
                // Codes match case-insensitively, and inactive configs are skipped even when their
                // code matches.
                if (promoConfig.isActive() && promoConfig.code.equals(promoCode, ignoreCase = true)) {
                    // If this is an already used promo code
                    if (context != null && UserStore.haveUsedPromoCode(context, promoCode)) {
                        continue
                    }
                    return promoConfig
                }
            }
        }
        return null
    }
}
