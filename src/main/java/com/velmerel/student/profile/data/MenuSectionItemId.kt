/*
 * Identifies each single entry that can appear in a profile menu section.
 */
package com.velmerel.student.profile.data

enum class MenuSectionItemId {
    ACCOUNT_SETTINGS, SUBSCRIPTIONS, TIKTOK, INSTAGRAM, DISCORD, RATE_APP,
    FAQ, CHAT, TNC, PRIVACY, VERSION, LOG_OUT
}
