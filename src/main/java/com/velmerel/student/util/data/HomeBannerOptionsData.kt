/*
 * Holds home banner options: an enabled flag, false by default, and an optional display style
 * name.
 */
package com.velmerel.student.util.data

data class HomeBannerOptionsData(
    val enabled: Boolean? = false,
    val display_style: String? = null
)
