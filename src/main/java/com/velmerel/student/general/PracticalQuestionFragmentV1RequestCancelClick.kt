/*
 * Invoked as a View click function on the request confirmation sheet. It dismisses the fragment's
 * requestConfirmationBSD, and when that is already null the dismiss is skipped.
 */
package com.velmerel.student.general

import android.view.View

/**
 * The reference is cleared after dismissing, so a later show builds a new sheet and a repeat click
 * is harmless.
 */
class PracticalQuestionFragmentV1RequestCancelClick(private val fragment: PracticalQuestionFragmentV1) : Function1<View, Unit> {
override fun invoke(view: View) {    fragment.requestConfirmationBSD?.dismiss()
        fragment.requestConfirmationBSD = null
}}
