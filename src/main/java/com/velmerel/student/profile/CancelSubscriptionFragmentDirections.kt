/*
 * Supplies the navigation action used by the cancel-subscription screen's done and keep buttons.
 */
package com.velmerel.student.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

/**
 * Private constructor leaves only the companion factory usable.
 */
class CancelSubscriptionFragmentDirections private constructor() {
    companion object {
        fun actionNavigationCancelReasonsToNavigationCancelSubscription(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_cancel_reasons_to_navigation_cancel_subscription)
    }
}
