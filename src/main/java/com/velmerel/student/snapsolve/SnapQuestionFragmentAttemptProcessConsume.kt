/*
 * Calls processConsume with 1 as its first argument and passes the freebie flag through.
 */
package com.velmerel.student.snapsolve

private suspend fun SnapQuestionFragment.attemptProcessConsume(isFreebie: Boolean) {
    processConsume( 1, isFreebie)
}
