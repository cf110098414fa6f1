/*
 * Two-valued selection between a textbooks tab and a solutions tab.
 */
package com.velmerel.student.textbooks.data

enum class TabSelection {
    TEXTBOOKS,
    SOLUTIONS
}
