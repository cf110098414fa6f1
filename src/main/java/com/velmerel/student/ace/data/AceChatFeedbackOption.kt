/*
 * Gives each chat feedback choice a fixed integer code; -1 means no choice is set.
 */
package com.velmerel.student.ace.data

enum class AceChatFeedbackOption(val value: Int) {
    NO_OPTION_SET(-1),
    THUMBS_DOWN(0),
    THUMBS_UP(1)
}
