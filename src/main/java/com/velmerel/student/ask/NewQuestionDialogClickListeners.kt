/*
 * Callback that receives the question created by posting, which may be null.
 */
package com.velmerel.student.ask

import com.velmerel.student.ask.data.QaQuestion

interface NewQuestionDialogClickListeners {
    fun onNewQuestionPosted(resultantQuestion: QaQuestion?)
}
