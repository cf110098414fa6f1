/*
 * Pairs a quiz question id with the chosen option's id.
 */
package com.velmerel.student.type

data class AnsweredQuestionInput(
  val quizQuestionId: Int,
  val selectedQuizQuestionOptionId: Int
)
