/*
 * Holds unlock-system settings: seven Boolean switches defaulting to true and two reward amounts
 * defaulting to null.
 */
package com.velmerel.student.util.data

/**
 * Switches are nullable, so an explicit null overrides their true default.
 */
data class UnlockSystemConfigData(
    val system_enabled: Boolean? = true,
    val sign_up_reward_enabled: Boolean? = true,
    val sign_up_reward_amount: Int? = null,
    val login_reward_enabled: Boolean? = true,
    val login_reward_amount: Int? = null,
    val unlocks_action_sheet_enabled: Boolean? = true,
    val unlocks_watch_ad_enabled: Boolean? = true,
    val unlocks_referral_enabled: Boolean? = true,
    val unlocks_paywall_enabled: Boolean? = true
)
