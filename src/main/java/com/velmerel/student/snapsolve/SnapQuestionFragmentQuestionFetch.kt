/*
 * Loads the question data for the given slug through fetchQuestionData.
 */
package com.velmerel.student.snapsolve

private suspend fun SnapQuestionFragment.questionFetch(questionSlug: String) {
        fetchQuestionData(questionSlug)
}
