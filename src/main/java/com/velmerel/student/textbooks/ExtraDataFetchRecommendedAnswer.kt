/*
 * Fetches the recommended answer for the loaded question's id, or passes null when no question is
 * loaded.
 */
package com.velmerel.student.textbooks

private suspend fun QuestionFragment.extraDataFetchRecommendedAnswer() {
    fetchRecommendedAnswer(textbooksViewModel.loadedQuestion?.id)
}
