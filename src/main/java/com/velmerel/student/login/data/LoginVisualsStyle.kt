/*
 * Resolves a visuals style from a name, ignoring case, defaulting to DEFAULT when null or
 * unmatched.
 */
package com.velmerel.student.login.data

enum class LoginVisualsStyle {
    DEFAULT,
    V1;

    companion object {
        fun fromName(name: String?): LoginVisualsStyle = entries.firstOrNull { it.name == name?.uppercase() }
            ?: DEFAULT
    }
}
