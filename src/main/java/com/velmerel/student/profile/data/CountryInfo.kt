/*
 * Describes one country: its name, dial code, code, flag and whether it is preferred. Every field
 * except preferred is nullable.
 */
package com.velmerel.student.profile.data

data class CountryInfo(
    val name: String?,
    val dial_code: String?,
    val code: String?,
    val preferred: Boolean,
    val flag: String?
)
