/*
 * Parses a charge-info style name ignoring case, so "v1" gives V1; null or unmatched names give
 * DEFAULT.
 */
package com.velmerel.student.util.data

enum class SubInfoChargeInfoStyle {
    DEFAULT,
    V1;

    companion object {
        fun fromName(name: String?): SubInfoChargeInfoStyle {
            return values().find { it.name == name?.uppercase() } ?: DEFAULT
        }
    }
}
