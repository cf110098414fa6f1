/*
 * Holds the fragment and runs the same submit call on every click, with no allowClickInteraction
 * check in this handler.
 */
package com.velmerel.student.general

import android.view.View

/**
 * Click handler on the request confirmation sheet that calls requestSolution with false.
 */
class PracticalQuestionFragmentV1RequestSubmitClick(private val fragment: PracticalQuestionFragmentV1) : Function1<View, Unit> {
override fun invoke(view: View) {    fragment.requestSolution(false)
}}
