/*
 * Calls fetchSubData with no arguments and does nothing else.
 */
package com.velmerel.student.snapsolve

private suspend fun SnapQuestionFragment.extraSubData() {
        fetchSubData()
}
