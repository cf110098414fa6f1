/*
 * Holds an ordered list of subscription plans and an optional preselected plan.
 */
package com.velmerel.student.util.data

import com.velmerel.student.util.EventsUtil

data class PaywallSubOrderData(
    val plans: List<EventsUtil.SubscriptionType>,
    val default_selected: EventsUtil.SubscriptionType? = null
)
