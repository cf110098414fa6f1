/*
 * Resolves a display style from a name, ignoring case; a null or unmatched name falls back to
 * FULL_SCREEN_FRAGMENT.
 */
package com.velmerel.student.login.data

enum class LoginDisplayStyle {
    FULL_SCREEN_FRAGMENT,
    FULL_SCREEN_MODAL,
    SWIPE_MODAL
    ;

    companion object {
        fun fromName(name: String?): LoginDisplayStyle =
            entries.firstOrNull { it.name == name?.uppercase() }
                ?: FULL_SCREEN_FRAGMENT
    }
}
