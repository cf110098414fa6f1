/*
 * Supplies the navigation action from the cancel-reasons screen to the cancel-subscription screen.
 * The private constructor leaves the companion function as the only way to get it.
 */
package com.velmerel.student.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

class CancelReasonFragmentDirections private constructor() {
    companion object {
        fun actionNavigationCancelReasonsToNavigationCancelSubscription(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_cancel_reasons_to_navigation_cancel_subscription)
    }
}
