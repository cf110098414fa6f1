/*
 * Callback that receives the input for a new question post.
 */
package com.velmerel.student.ask

import com.velmerel.student.type.AskQuestionInput

interface NewQuestionPostClickListener {
    fun onNewQuestionPost(inputQuestion: AskQuestionInput)
}
