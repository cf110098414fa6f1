/*
 * Shows the AI textbook answer, but only while the view binding exists.
 */
package com.velmerel.student.general

internal suspend fun PracticalQuestionFragmentV1.showAllClicked() {
    if (_binding != null) {
        showAiTextbookAnswer(true)
    }
}
