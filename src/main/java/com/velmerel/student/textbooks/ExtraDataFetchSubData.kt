/*
 * Hands straight off to fetchSubData, with no arguments of its own.
 */
package com.velmerel.student.textbooks

private suspend fun QuestionFragment.extraDataFetchSubData() {
    fetchSubData()
}
