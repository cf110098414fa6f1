/*
 * Fetches neighboring questions for the loaded question's id, or passes null when no question is
 * loaded.
 */
package com.velmerel.student.textbooks

private suspend fun QuestionFragment.extraDataFetchNeighboringQuestions() {
    fetchNeighboringQuestions(textbooksViewModel.loadedQuestion?.id)
}
