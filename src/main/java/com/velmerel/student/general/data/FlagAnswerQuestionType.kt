/*
 * Two-valued kind, TEXTBOOK or ASK, for telling question sources apart.
 */
package com.velmerel.student.general.data

enum class FlagAnswerQuestionType {
    TEXTBOOK,
    ASK
}
