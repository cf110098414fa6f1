/*
 * Derives subscription status from stored fields: the service checks compare names
 * case-insensitively with the companion constants, and isActive and isTrialist apply the same
 * gates before comparing a seconds timestamp with the current time. daysLeftInTrial relies on
 * isTrialist.
 */
package com.velmerel.student.authentication.data

import java.time.Instant
import java.util.Date

data class SubscriptionData(
  val service: String? = null,
  val plan_id: String? = null,
  val current_period_end: Long? = null,
  val trial_user: Boolean = false,
  val trial_end_date: Long? = null,
  val is_cancelled: Boolean = false,
  val is_eligible_for_introductory_offer: Boolean? = null,
  val is_paused: Boolean = false,
  val pause_date: Long? = null,
  val resume_date: Long? = null,
) {

  /**
   * A null service never matches, so all three checks return false for it.
   */
  fun isChargebeeSub() = service.contentEquals(CHARGEBEE_ACCOUNT_SERVICE, ignoreCase = true)
  fun isStripeSub() = service.contentEquals(STRIPE_ACCOUNT_SERVICE, ignoreCase = true)
  fun isFreeAccountSub() = service.contentEquals(FREE_ACCOUNT_SERVICE, ignoreCase = true)

  fun isActive(): Boolean {
    if (service.isNullOrEmpty()) return false

    // A missing plan id disqualifies every service except the free one.
    if ((plan_id.isNullOrEmpty()) && (!service.contentEquals(FREE_ACCOUNT_SERVICE, ignoreCase = true))) return false

    if (is_paused) return false

    // period end is in epoch seconds
    return current_period_end != null && (current_period_end * 1000 > Date().time)
  }

  fun isPaused() = is_paused

  fun isTrialist(): Boolean {
    if (service.isNullOrEmpty()) return false
    if ((plan_id.isNullOrEmpty()) && (!service.contentEquals(FREE_ACCOUNT_SERVICE, ignoreCase = true))) return false
    if (is_paused) return false
    // Seconds are scaled to milliseconds; a past or missing trial end means not a trialist.
    return trial_end_date != null && (trial_end_date * 1000 > Date().time)
  }

  /**
   * Returns 0 whenever the account is not in a trial.
   */
  fun daysLeftInTrial() = if (isTrialist() && trial_end_date != null) {
    val dateFuture: Date = Date.from(Instant.ofEpochMilli(trial_end_date * 1000))
    getDaysDifference(Date(), dateFuture)
  } else 0

  private fun getDaysDifference(fromDate: Date?, toDate: Date?): Int {
    // Integer division truncates toward zero, so 1.9 days left becomes 1.
    return if (fromDate == null || toDate == null) 0 else ((toDate.time - fromDate.time) / ((1000 * 60 * 60 * 24)).toLong()).toInt()
  }

  companion object {
    const val FREE_ACCOUNT_SERVICE = "studyparty"
    const val CHARGEBEE_ACCOUNT_SERVICE = "chargebee"
    const val STRIPE_ACCOUNT_SERVICE = "stripe"
  }
}
