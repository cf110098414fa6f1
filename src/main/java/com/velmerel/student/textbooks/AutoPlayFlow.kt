/*
 * Suspends until the fragment is resumed, then runs its autoPlayBlock.
 */
package com.velmerel.student.textbooks

import androidx.lifecycle.whenResumed

suspend inline fun QuestionFragment.whenAutoPlayResumed() =
    whenResumed { autoPlayBlock() }
