package com.velmerel.student.textbooks

/**
 * Passes the slug, which may be null, unchanged to fetchQuestionData.
 */
private suspend fun QuestionFragment.questionFetch(slug: String?) {
    fetchQuestionData(slug)
}
