/*
 * Handles a "show all" tap from the AI steps JavaScript bridge by expanding whichever answer view
 * the bridge reported.
 */
package com.velmerel.student.general

internal fun showAllClicked(v: QAQuestionFragmentV1 , aisji: QAQuestionFragmentV1.AIStepsJavascriptInterface) {
    if (v._binding == null) return
    if (aisji.viewId == v.binding.aiAnswerTextExpand.id) {
        v.showAiAnswer(true)
    } else if (aisji.viewId == v.binding.textbookAiAnswerText.id) {
        v.showAiTextbookAnswer(true)
    }
}
