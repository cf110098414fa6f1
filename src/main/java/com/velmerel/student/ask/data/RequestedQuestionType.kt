/*
 * Enumerates two requested-question kinds, Question and QAQuestion, with no extra data.
 */
package com.velmerel.student.ask.data

enum class RequestedQuestionType {
    Question,
    QAQuestion
}
