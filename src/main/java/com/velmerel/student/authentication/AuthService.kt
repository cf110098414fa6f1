/*
 * Declares the Retrofit endpoints for login, subscription refresh and logout, with paths relative
 * to the client's base URL. The eight login/google overloads all post to the same form endpoint.
 * They differ only in which of promo_code, google_purchase_token, google_package_name and
 * unlocks_reward_amount they include. Those optional fields use non-null types, so AuthDataSource
 * must pick the overload that matches the values it holds.
 */
package com.velmerel.student.authentication

import com.velmerel.student.authentication.data.LoginDataModel
import com.velmerel.student.authentication.data.SubscriptionData
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface AuthService {

    /**
     * Posts the LoginDataModel as the request body and reads the response body as a String.
     */
    @POST("login")
    suspend fun postLoginEmail(@Body body: LoginDataModel): Response<String>

    /**
     * Smallest Google form: just the SSO token and rewards flag, sent when no promo code, purchase
     * pair or reward override is present.
     */
    @FormUrlEncoded
    @POST("login/google")
    suspend fun postLoginGoogle(
        @Field("google_token") ssoToken: String?,
        @Field("rewards_enabled") rewardsEnabled: Boolean
    ): Response<String>

    @FormUrlEncoded
    @POST("login/google")
    suspend fun postLoginGoogle(
        @Field("google_token") ssoToken: String?,
        @Field("rewards_enabled") rewardsEnabled: Boolean,
        @Field("promo_code") promoCode: String
    ): Response<String>

    @FormUrlEncoded
    @POST("login/google")
    suspend fun postLoginGoogle(
        @Field("google_token") ssoToken: String?,
        @Field("rewards_enabled") rewardsEnabled: Boolean,
        @Field("google_purchase_token") purchaseToken: String,
        @Field("google_package_name") packageName: String
    ): Response<String>

    @FormUrlEncoded
    @POST("login/google")
    suspend fun postLoginGoogle(
        @Field("google_token") ssoToken: String?,
        @Field("rewards_enabled") rewardsEnabled: Boolean,
        @Field("promo_code") promoCode: String,
        @Field("google_purchase_token") purchaseToken: String,
        @Field("google_package_name") packageName: String
    ): Response<String>

    /**
     * unlocks_reward_amount carries the signUpAndLoginRewardOverride value from AuthDataSource.
     */
    @FormUrlEncoded
    @POST("login/google")
    suspend fun postLoginGoogle(
        @Field("google_token") ssoToken: String?,
        @Field("rewards_enabled") rewardsEnabled: Boolean,
        @Field("unlocks_reward_amount") signUpReward: Int
    ): Response<String>

    @FormUrlEncoded
    @POST("login/google")
    suspend fun postLoginGoogle(
        @Field("google_token") ssoToken: String?,
        @Field("rewards_enabled") rewardsEnabled: Boolean,
        @Field("unlocks_reward_amount") signUpReward: Int,
        @Field("promo_code") promoCode: String
    ): Response<String>

    @FormUrlEncoded
    @POST("login/google")
    suspend fun postLoginGoogle(
        @Field("google_token") ssoToken: String?,
        @Field("rewards_enabled") rewardsEnabled: Boolean,
        @Field("unlocks_reward_amount") signUpReward: Int,
        @Field("google_purchase_token") purchaseToken: String,
        @Field("google_package_name") packageName: String
    ): Response<String>

    /**
     * Full Google form, used only when the promo code, both purchase fields and the reward
     * override are all present.
     */
    @FormUrlEncoded
    @POST("login/google")
    suspend fun postLoginGoogle(
        @Field("google_token") ssoToken: String?,
        @Field("rewards_enabled") rewardsEnabled: Boolean,
        @Field("unlocks_reward_amount") signUpReward: Int,
        @Field("promo_code") promoCode: String,
        @Field("google_purchase_token") purchaseToken: String,
        @Field("google_package_name") packageName: String
    ): Response<String>

    /**
     * Unlike the login overloads, both fields here are nullable, so a single method covers every
     * combination.
     */
    @FormUrlEncoded
    @POST("subrefresh")
    suspend fun postSubRefresh(
        @Field("google_purchase_token") purchaseToken: String?,
        @Field("google_package_name") packageName: String?
    ): Response<SubscriptionData>

    /**
     * Response<Void> means any body returned by logout is not read into a value.
     */
    @GET("logout")
    suspend fun getLogout(): Response<Void>
}
