/*
 * Four constants: two watch landscape or portrait changes, two switch to standard.
 */
package com.velmerel.student.general

enum class SensorStateChangeActions {
    WATCH_FOR_LANDSCAPE_CHANGES,
    SWITCH_FROM_LANDSCAPE_TO_STANDARD,
    WATCH_FOR_PORTRAIT_CHANGES,
    SWITCH_FROM_PORTRAIT_TO_STANDARD
}
