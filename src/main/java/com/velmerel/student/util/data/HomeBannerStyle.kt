/*
 * Lists the home banner styles, which fromName turns names into.
 */
package com.velmerel.student.util.data

enum class HomeBannerStyle {
    DEFAULT,
    V1;

    companion object {
        /**
         * Uppercases the input, so "v1" gives V1; a null or unknown name gives DEFAULT.
         */
        fun fromName(name: String?) = HomeBannerStyle.values().find { it.name == name?.uppercase() } ?: DEFAULT
    }
}
