/*
 * Turns a style name into a request style, ignoring case, and falls back to DEFAULT.
 */
package com.velmerel.student.util.data

enum class RequestBSDStyle {
    DEFAULT,
    V1;

    companion object {
        /**
         * For example, "v1" gives V1, while null or "v2" gives DEFAULT.
         */
        fun fromName(name: String?): RequestBSDStyle {
            return values().find { it.name == name?.uppercase() } ?: DEFAULT
        }
    }
}
