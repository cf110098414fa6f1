package com.velmerel.student.util.data

/**
 * Nullable chat options, defaulting to disabled with no api_minimum value.
 */
data class AceChatOptionsData(
    val enabled: Boolean? = false,
    val api_minimum: Int? = null,
)
