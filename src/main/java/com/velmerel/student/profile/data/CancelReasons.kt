/*
 * Lists the reasons a user can choose when cancelling a subscription, each paired with the string
 * resource shown for it. The order of the entries is their declaration order, ending with OTHER.
 */
package com.velmerel.student.profile.data

import com.velmerel.student.R

enum class CancelReasons(val textResId: Int) {
    ACCIDENT(R.string.manage_subscription_dialog_cancel_reason_accident),
    TECHNICAL(R.string.manage_subscription_dialog_cancel_reason_technical),
    NO_USE(R.string.manage_subscription_dialog_cancel_reason_no_use),
    EXPENSIVE(R.string.manage_subscription_dialog_cancel_reason_expensive),
    NO_VALUE(R.string.manage_subscription_dialog_cancel_reason_no_value),
    TEMPORARY(R.string.manage_subscription_dialog_cancel_reason_temporary),
    OTHER(R.string.manage_subscription_dialog_cancel_reason_other)
}
