/*
 * UserStore is a process-wide singleton that keeps the signed-in user's token, subscription data
 * and assorted per-device flags in the preferences data store. setToken and setSubData each update
 * an in-memory copy, push derived properties (user id, registration type, subscriber type, user
 * subscription type) to EventsUtil, and then persist the raw value. The remove methods reverse
 * this by clearing the in-memory copy, resetting event properties and deleting the stored key. The
 * other getters and setters are thin wrappers over single preference keys: flags, video-view
 * counters, per-user bootcamp sets, redeemed promo codes and a referral check timestamp.
 */
package com.velmerel.student.authentication

import android.content.Context
import com.google.gson.Gson
import com.iterable.iterableapi.IterableApi
import com.velmerel.student.authentication.data.SubscriptionData
import com.velmerel.student.authentication.data.TokenUser
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.EventsUtil.RegistrationType.REGISTERED
import com.velmerel.student.util.EventsUtil.RegistrationType.UNREGISTERED
import com.velmerel.student.util.EventsUtil.SubscriberType.NONE
import com.velmerel.student.util.EventsUtil.SubscriberType.SUBSCRIBER
import com.velmerel.student.util.EventsUtil.SubscriberType.TRIAL
import com.velmerel.student.util.JwtUtil
import com.velmerel.student.util.PreferencesDataStoreUtil
import java.time.OffsetDateTime

object UserStore {
    private const val USER_TOKEN_KEY = "USER_TOKEN"
    /**
     * Decoded form of the last token passed to setToken in this process. getToken reads storage
     * only and never fills this, so getUser returns null until setToken runs.
     */
    private var _user: TokenUser? = null

    fun getToken(context: Context): String? {
        return PreferencesDataStoreUtil.getString(context, USER_TOKEN_KEY)
    }

    /**
     * The order is decode, then update the event properties, then persist the token. The raw token
     * string is stored, not the decoded user, and it is decoded again on each call.
     */
    fun setToken(context: Context, token: String) {
        // Decode jwt in to usable obj. for event logging
        _user = JwtUtil.decoded(token)

        // Set user id for events
        EventsUtil.setUserId(_user?.id.toString())

        // Only student users count as REGISTERED. Any other decoded user, or a null decode result,
        // is reported as UNREGISTERED.
        if (_user?.isStudent() == true) {
            // Set registration type for events
            EventsUtil.setRegistrationType(REGISTERED)
            // Set email on registered users for iterable
            _user?.email?.takeIf { it.isNotBlank() }?.let { IterableApi.getInstance().setEmail(it) }

        } else {
            EventsUtil.setRegistrationType(UNREGISTERED)
        }

        // Set subscription type for events
        if (_user?.sub_data?.isTrialist() == true) {
            // Trial status is tested before active status, so a subscription for which both
            // isTrialist and isActive are true is reported as TRIAL, not SUBSCRIBER.
            EventsUtil.setSubscriberType(TRIAL)
        } else if (_user?.sub_data?.isActive() == true) {
            EventsUtil.setSubscriberType(SUBSCRIBER)
        }
        else{
            EventsUtil.setSubscriberType(NONE)
        }

        // This is derived from the token's own sub_data, which may be null, independently of any
        // value held in _subData.
        EventsUtil.setUserSubscriptionType(EventsUtil.UserSubscriptionType.getFromSubscriptionData(_user?.sub_data))

        // Save user token to preference datastore
        PreferencesDataStoreUtil.putString(context, USER_TOKEN_KEY, token)
    }

    /**
     * Only the token-related state is reset here. The subscriber type, the user subscription type
     * and the stored subscription data stay as they are until removeSubData is called.
     */
    fun removeToken(context: Context) {
        // Reset user events properties
        _user = null
        EventsUtil.setUserId(null)
        EventsUtil.setRegistrationType(UNREGISTERED)

        // Remove user token from preference datastore
        PreferencesDataStoreUtil.removeKeyImmediate(context, USER_TOKEN_KEY)
    }

    /**
     * Parses the JSON written by setSubData. A missing or blank value gives null. The result is
     * not cached into _subData, so getSubData() without a context can still return null
     * afterwards.
     */
    fun getSubData(context: Context): SubscriptionData? {
        val data = PreferencesDataStoreUtil.getString(context, SUBSCRIPTION_DATA_KEY)
        return if (data.isNullOrBlank()) {
            null
        } else {
            Gson().fromJson(data, SubscriptionData::class.java)
        }
    }

    /**
     * The subscriber type is chosen with the same precedence as in setToken: a trialist maps to
     * TRIAL, otherwise an active subscription maps to SUBSCRIBER, otherwise NONE. Whichever of
     * setToken or setSubData runs last sets the event properties.
     */
    fun setSubData(context: Context, subData: SubscriptionData) {
        _subData = subData

        // Set subscription type for events
        if (_subData?.isTrialist() == true) {
            EventsUtil.setSubscriberType(TRIAL)
        } else if (_subData?.isActive() == true) {
            EventsUtil.setSubscriberType(SUBSCRIBER)
        }
        else{
            EventsUtil.setSubscriberType(NONE)
        }

        EventsUtil.setUserSubscriptionType(EventsUtil.UserSubscriptionType.getFromSubscriptionData(_subData))

        // Serializes the object just assigned, so the stored JSON and the in-memory copy describe
        // the same data until the next setSubData or removeSubData.
        val json = Gson().toJson(_subData)
        PreferencesDataStoreUtil.putString(context, SUBSCRIPTION_DATA_KEY, json)
    }

    /**
     * Besides clearing the cache and the stored JSON, this resets both subscription event
     * properties to their NONE values.
     */
    fun removeSubData(context: Context) {
        _subData = null

        // Reset subscription type for events
        EventsUtil.setSubscriberType(NONE)
        EventsUtil.setUserSubscriptionType(EventsUtil.UserSubscriptionType.NONE)

        PreferencesDataStoreUtil.removeKeyImmediate(context, SUBSCRIPTION_DATA_KEY)
    }

    fun getOnboardViewed(context: Context): Boolean {
        return PreferencesDataStoreUtil.getBoolean(context, ONBOARDING_VIEWED_KEY)
    }

    fun setOnboardViewed(context: Context) {
        PreferencesDataStoreUtil.putBoolean(context, ONBOARDING_VIEWED_KEY, true)
    }

    fun getUpgradeTutorialViewed(context: Context): Boolean {
        return PreferencesDataStoreUtil.getBoolean(context, TUTORIAL_PHASE_2_UPGRADE_VIEWED)
    }

    fun setUpgradeTutorialViewed(context: Context) {
        PreferencesDataStoreUtil.putBoolean(context, TUTORIAL_PHASE_2_UPGRADE_VIEWED, true)
    }

    fun getCameraPermissionsPrompted(context: Context): Boolean {
        return PreferencesDataStoreUtil.getBoolean(context, CAMERA_PERMISSIONS_PROMPTED_KEY)
    }

    /**
     * Unlike the onboarding and tutorial setters, which only ever write true, this one accepts the
     * caller's value and so can clear the flag.
     */
    fun setCameraPermissionsPrompted(context: Context, value: Boolean) {
        PreferencesDataStoreUtil.putBooleanImmediate(
            context, CAMERA_PERMISSIONS_PROMPTED_KEY, value)
    }

    fun getVideoViewedCooldownDate(context: Context): Long {
        return PreferencesDataStoreUtil.getLong(context, VIDEO_VIEWED_COOLDOWN_DATE_KEY)
    }

    fun setVideoViewedCooldownDate(context: Context, value: Long) {
        PreferencesDataStoreUtil.putLongImmediate(
            context, VIDEO_VIEWED_COOLDOWN_DATE_KEY, value)
    }

    /**
     * Writes 0 instead of deleting the key, so later reads of the cooldown date return 0.
     */
    fun removeVideoViewedCooldownDate(context: Context) {
        PreferencesDataStoreUtil.putLongImmediate(context, VIDEO_VIEWED_COOLDOWN_DATE_KEY, 0L)
    }

    fun getVideoViewedCount(context: Context): Int {
        return PreferencesDataStoreUtil.getInt(context, VIDEO_VIEWED_COUNT_KEY)
    }

    fun setVideoViewedCount(context: Context, value: Int) {
        PreferencesDataStoreUtil.putIntImmediate(context, VIDEO_VIEWED_COUNT_KEY, value)
    }

    fun removeVideoViewedCount(context: Context) {
        PreferencesDataStoreUtil.putIntImmediate(context, VIDEO_VIEWED_COUNT_KEY, 0)
    }

    fun getVideoViewedPeriodStartDate(context: Context): Long {
        return PreferencesDataStoreUtil.getLong(context, VIDEO_VIEWED_PERIOD_START_DATE_KEY)
    }

    fun setVideoViewedPeriodStartDate(context: Context, value: Long) {
        PreferencesDataStoreUtil.putLongImmediate(
            context, VIDEO_VIEWED_PERIOD_START_DATE_KEY, value)
    }

    fun removeVideoViewedPeriodStartDate(context: Context) {
        PreferencesDataStoreUtil.putLongImmediate(context, VIDEO_VIEWED_PERIOD_START_DATE_KEY, 0L)
    }

    /**
     * Bootcamp memberships are stored per user under the prefix plus the user id. For example,
     * userId "42" uses the key BOOTCAMP_DATA_USER42. A user with no stored set is in no bootcamp.
     */
    fun checkInBootcamp(context: Context, userId: String, bootcampId: String): Boolean {
        val key = BOOTCAMP_DATA_KEY_PREFIX + userId
        val bootcampIds: Set<String> = PreferencesDataStoreUtil.getStringSet(
            context, key) ?: emptySet()
        return bootcampIds.toMutableSet().contains(bootcampId)
    }

    /**
     * Reads the stored set, adds the id and writes the whole set back. Joining the same bootcamp
     * twice leaves a single entry.
     */
    fun joinBootcamp(context: Context, userId: String, bootcampId: String) {
        val key = BOOTCAMP_DATA_KEY_PREFIX + userId
        val bootcampIds = (PreferencesDataStoreUtil.getStringSet(context, key)
            ?: emptySet()).toMutableSet()
        bootcampIds.add(bootcampId)
        PreferencesDataStoreUtil.putStringSet(
            context, BOOTCAMP_DATA_KEY_PREFIX + userId, bootcampIds)
    }

    /**
     * Removing an id that is not in the set still writes the unchanged set back, creating the key
     * if it did not exist.
     */
    fun leaveBootcamp(context: Context, userId: String, bootcampId: String) {
        val key = BOOTCAMP_DATA_KEY_PREFIX + userId
        val bootcampIds = (PreferencesDataStoreUtil.getStringSet(context, key)
            ?: emptySet()).toMutableSet()
        bootcampIds.remove(bootcampId)
        PreferencesDataStoreUtil.putStringSet(
            context, BOOTCAMP_DATA_KEY_PREFIX + userId, bootcampIds)
    }

    /**
     * All promo codes share one set under a single key, with no user id appended, so a redeemed
     * code counts for whoever later signs in on this device.
     */
    fun haveUsedPromoCode(context: Context, promoCode: String): Boolean {
        val set = PreferencesDataStoreUtil.getStringSet(
            context, PROMO_CODE_REDEEMED_KEY_PREFIX) ?: emptySet()
        return set.toMutableSet().contains(promoCode)
    }

    fun redeemPromoCode(context: Context, promoCode: String) {
        val set = (PreferencesDataStoreUtil.getStringSet(
            context, PROMO_CODE_REDEEMED_KEY_PREFIX) ?: emptySet()).toMutableSet()
        set.add(promoCode)
        PreferencesDataStoreUtil.putStringSet(
            context, PROMO_CODE_REDEEMED_KEY_PREFIX, set)
    }

    fun getLatestReferralCheckTime(context: Context): Long {
        return PreferencesDataStoreUtil.getLong(context, REFERRAL_CHECK_TIMESTAMP_KEY)
    }

    /**
     * Stores the current time in epoch seconds, not milliseconds, so anything comparing it with
     * getLatestReferralCheckTime must use seconds.
     */
    fun setLatestReferralCheckTime(context: Context) {
        val nowTimeSeconds = OffsetDateTime.now().toEpochSecond()
        PreferencesDataStoreUtil.putLongImmediate(
            context, REFERRAL_CHECK_TIMESTAMP_KEY, nowTimeSeconds)
    }

    fun removeLatestReferralCheckTime(context: Context) {
        PreferencesDataStoreUtil.removeKeyImmediate(context, REFERRAL_CHECK_TIMESTAMP_KEY)
    }

    /**
     * These return the in-memory copies only and do not touch the data store.
     */
    fun getUser() = _user
    fun getSubData() = _subData

    private var _subData: SubscriptionData? = null

    private const val SUBSCRIPTION_DATA_KEY = "SUBSCRIPTION_DATA"
    private const val ONBOARDING_VIEWED_KEY = "ONBOARDING_VIEWED"
    private const val TUTORIAL_PHASE_2_UPGRADE_VIEWED = "TUTORIAL_PHASE_2_UPGRADE_VIEWED"
    private const val CAMERA_PERMISSIONS_PROMPTED_KEY = "CAMERA_PERMISSIONS_PROMPTED_KEY"
    private const val VIDEO_VIEWED_COOLDOWN_DATE_KEY = "VIDEO_VIEWED_COOLDOWN_DATE_KEY"
    private const val VIDEO_VIEWED_COUNT_KEY = "VIDEO_VIEWED_COUNT_KEY"
    private const val VIDEO_VIEWED_PERIOD_START_DATE_KEY = "VIDEO_VIEWED_PERIOD_START_DATE_KEY"
    /**
     * The user id is appended directly after this prefix with no separator.
     */
    private const val BOOTCAMP_DATA_KEY_PREFIX = "BOOTCAMP_DATA_USER"
    private const val PROMO_CODE_REDEEMED_KEY_PREFIX = "PROMO_CODE_REDEEMED"
    private const val REFERRAL_CHECK_TIMESTAMP_KEY = "REFERRAL_CHECK_TIMESTAMP"
}
