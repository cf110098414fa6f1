/*
 * Holds annual plan settings: an on/off flag, start and end timestamps, countdown and discount.
 */
package com.velmerel.student.util.data

/**
 * Can be built with no arguments: enabled defaults to false and every other field to null.
 */
data class AnnualPlanConfigData(
    val enabled: Boolean = false,
    val start_timestamp: Long? = null,
    val end_timestamp: Long? = null,
    val countdown_enabled: Boolean? = null,
    val discount: String? = null
)
