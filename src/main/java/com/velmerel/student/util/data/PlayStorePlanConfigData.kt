/*
 * Holds plan settings: an enabled flag, an optional timestamp window, a countdown flag, discount
 * and promo tag text, all defaulting to off or null.
 */
package com.velmerel.student.util.data

data class PlayStorePlanConfigData(
    val enabled: Boolean = false,
    val start_timestamp: Long? = null,
    val end_timestamp: Long? = null,
    val countdown_enabled: Boolean? = null,
    val discount: String? = null,
    val promo_tag: String? = null
)
