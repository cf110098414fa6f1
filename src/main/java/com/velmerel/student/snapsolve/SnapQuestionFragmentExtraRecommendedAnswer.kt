/*
 * Asks fetchRecommendedAnswer for the loaded question's id, or null when no question is loaded.
 */
package com.velmerel.student.snapsolve

private suspend fun SnapQuestionFragment.extraRecommendedAnswer() {
        fetchRecommendedAnswer(snapsolveViewModel.loadedQuestion?.id)
}
