/*
 * Holds the fragment and forwards each click, with its view, to reportButtonOnClick without any
 * allowClickInteraction check of its own.
 */
package com.velmerel.student.general

import android.view.View

/**
 * Click handler that passes the clicked view to reportButtonOnClick.
 */
class PracticalQuestionFragmentV1ReportClick(private val fragment: PracticalQuestionFragmentV1) : Function1<View, Unit> {
override fun invoke(view: View) {    fragment.reportButtonOnClick(view)
}}
