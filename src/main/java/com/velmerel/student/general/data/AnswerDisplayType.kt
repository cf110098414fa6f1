/*
 * Distinguishes the two answer display kinds, TEXTBOOK and AI.
 */
package com.velmerel.student.general.data

enum class AnswerDisplayType {
    TEXTBOOK,
    AI
}
