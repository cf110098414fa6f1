package com.velmerel.student.util.data

/**
 * Defines how to style the status steps during ask question solving step statuses.
 */
enum class AskStatusStyleType {

    /**
     * Use the basic style.
     */
    DEFAULT,

    /**
     * Use V1 style.
     */
    V1,

    /**
     * Use V2 style.
     */
    V2;

    companion object {
        /**
         * Compares against entry names after uppercasing, so "v2" maps to V2; null or unknown
         * server values yield DEFAULT rather than throwing.
         */
        fun fromName(name: String?): AskStatusStyleType {
            return entries.find { it.name == name?.uppercase() } ?: DEFAULT
        }
    }
}
