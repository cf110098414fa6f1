/*
 * Logs the click under the fragment's TAG and then calls expandUserQuestion, so each click writes
 * a log line before the question text expands.
 */
package com.velmerel.student.general

import android.util.Log
import android.view.View

/**
 * See More click handler. Unlike back and fullscreen, it ignores allowClickInteraction.
 */
class PracticalQuestionFragmentV1SeeMoreClick(private val fragment: PracticalQuestionFragmentV1) : Function1<View, Unit> {
override fun invoke(view: View) {    Log.d(fragment.TAG, "Clicked on the See More button.")
        fragment.expandUserQuestion()
}}
