/*
 * Defines the fixed set of menu entries, each pairing a label string resource with an optional
 * icon drawable and a flag for showing a trailing arrow. Since this is an enum, values() returns
 * the entries in the order declared below.
 */
package com.velmerel.student.profile.data

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velmerel.student.R

enum class MenuOptions(@StringRes val textResId: Int,
    @DrawableRes val drawableResId: Int?, // null is to indicate no drawable
    val showArrow: Boolean = true
) {
    EDIT(R.string.profile_option_edit_profile, R.drawable.ic_profile_edit_black_20dp),
    MANAGE(R.string.profile_option_manage_sub, R.drawable.ic_profile_manage_sub_black_20dp),
    CHAT(R.string.profile_option_chat_with_us, R.drawable.ic_profile_chat_with_us_black_20dp),
    DISCORD(R.string.profile_option_join_discord, R.drawable.ic_profile_discord_black_20dp),
    TERMS(R.string.profile_option_terms_of_use, R.drawable.ic_profile_terms_black_20dp),
    PRIVACY(R.string.profile_option_privacy_policy, R.drawable.ic_profile_privacy_black_20dp),
    RATE(R.string.profile_option_rate_app, R.drawable.ic_profile_rate_app_black_20dp),
    FAQS(R.string.profile_option_faqs, R.drawable.ic_profile_faq_black_20dp),
    /**
     * This is the only entry with no icon and no arrow, so any code that reads drawableResId has
     * to handle null for it.
     */
    PROMO_CODE(R.string.profile_option_promo_code, drawableResId = null, showArrow = false),
}
