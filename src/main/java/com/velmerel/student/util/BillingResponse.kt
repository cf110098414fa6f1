package com.velmerel.student.util

import com.android.billingclient.api.BillingClient

/**
 * Sorts billing result codes into groups; each code belongs to at most one group, and any code not
 * listed falls into none of them.
 */
@JvmInline
internal value class BillingResponse(val code: Int) {

    // you can try again
    val isRecoverableError get() = code in setOf(
        BillingClient.BillingResponseCode.ERROR,
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
    )

    // we can do stuff with this if we need to but the easy answer is to log the error
    val isNonrecoverableError get() = code in setOf(
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
        BillingClient.BillingResponseCode.DEVELOPER_ERROR
    )

    // try to avoid this happening
    val isTerribleFailure get() = code in setOf(
        BillingClient.BillingResponseCode.ITEM_UNAVAILABLE,
        BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED,
        BillingClient.BillingResponseCode.ITEM_NOT_OWNED,
        BillingClient.BillingResponseCode.USER_CANCELED
    )

    // we own the item
    val canFailGracefully get() = code == BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED

    // the purchase/query worked or should've worked
    val isOk get() = code == BillingClient.BillingResponseCode.OK
}
