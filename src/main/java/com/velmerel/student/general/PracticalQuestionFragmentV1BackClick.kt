/*
 * Holds the fragment it acts on and, when invoked as a View click function, calls onBackPressed on
 * the activity from requireActivity.
 */
package com.velmerel.student.general

import android.view.View

/**
 * Back-button click handler that does nothing while allowClickInteraction is false.
 */
class PracticalQuestionFragmentV1BackClick(private val fragment: PracticalQuestionFragmentV1) : Function1<View, Unit> {
override fun invoke(view: View) {    if (fragment.allowClickInteraction)
            fragment.requireActivity().onBackPressed()
}}
