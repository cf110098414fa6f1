/*
 * Wraps the fragment's share handler as a (View?) -> Unit function, keeping only the fragment
 * reference and passing the view through unchanged.
 */
package com.velmerel.student.general

import android.view.View

/**
 * Click handler that forwards to shareButtonOnClick, the same target as QAQuestionFragmentV1ShareClick.
 */
internal class QAQuestionFragmentV1ShareV2Click(@JvmField val receiver: QAQuestionFragmentV1) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        receiver.shareButtonOnClick(view)
    }
}
