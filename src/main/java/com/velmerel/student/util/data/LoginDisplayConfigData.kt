/*
 * Holds optional login display and visuals style names, both null by default.
 */
package com.velmerel.student.util.data

data class LoginDisplayConfigData(
    val display_style: String? = null,
    val visuals_style: String? = null
)
