/*
 * Lists the hub page button kinds, which fromName turns names into.
 */
package com.velmerel.student.util.data

enum class HubPageButtonType {
    ACE,
    TEXTBOOKS,
    ASK,
    BOOTCAMPS;

    companion object {
        /**
         * Unlike HomeBannerStyle, a null or unknown name returns null rather than a default.
         */
        fun fromName(name: String?) = HubPageButtonType.values().find { it.name == name?.uppercase() }
    }
}
