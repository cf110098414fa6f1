/*
 * Holds onboarding options: enabled defaults to true, while both button flags default to null.
 */
package com.velmerel.student.util.data

data class OnboardOptionsData(
    val enabled: Boolean? = true,
    val all_buttons: Boolean? = null,
    val skip_ace: Boolean? = null
)
