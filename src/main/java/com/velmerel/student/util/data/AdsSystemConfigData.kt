/*
 * Ad settings whose nullable fields default to the cooldown below, notifications on, and no
 * watch-period limits.
 */
package com.velmerel.student.util.data

data class AdsSystemConfigData(
    val cooldown_in_minutes: Long? = UNLOCK_COOLDOWN_DELAY_TIME_MINUTES_DEFAULT,
    val show_notifications: Boolean? = true,
    val ad_watch_period_in_minutes: Long? = null,
    val ad_watch_period_watch_count_max: Int? = null,
) {
    companion object {
        /**
         * Evaluates to 480 minutes, that is eight hours.
         */
        const val UNLOCK_COOLDOWN_DELAY_TIME_MINUTES_DEFAULT = 8L * 60L
    }
}
