/*
 * Pairs a validity flag, false by default, with an optional string.
 */
package com.velmerel.student.util.data

data class ValidatorResponseData(
    val isValid: Boolean = false,
    val data: String? = null)
