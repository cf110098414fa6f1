/*
 * Tags which mutation answer shape a Question was built from.
 */
package com.velmerel.student.snapsolve.data

enum class QuestionAnswerType {
    PRACTICAL_ANSWER,
    QA_ANSWER
}
