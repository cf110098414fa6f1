/*
 * Parses a dialog style name ignoring case into DEFAULT, V1 or V2, returning DEFAULT for null or
 * unknown input.
 */
package com.velmerel.student.util.data

enum class SubInfoDialogStyle {
    DEFAULT,
    V1,
    V2;

    companion object {
        fun fromName(name: String?): SubInfoDialogStyle {
            return values().find { it.name == name?.uppercase() } ?: DEFAULT
        }
    }
}
