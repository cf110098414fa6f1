/*
 * Wraps the fragment's save handler as a (View?) -> Unit function, keeping only the fragment
 * reference and passing the view through unchanged.
 */
package com.velmerel.student.general

import android.view.View

/**
 * Click handler that forwards to saveButtonOnClick, the same target as QAQuestionFragmentV1SaveClick.
 */
internal class QAQuestionFragmentV1SaveV2Click(@JvmField val receiver: QAQuestionFragmentV1) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        receiver.saveButtonOnClick(view)
    }
}
