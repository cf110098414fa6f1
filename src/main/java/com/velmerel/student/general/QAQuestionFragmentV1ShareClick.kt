/*
 * Wraps the fragment's share handler as a (View?) -> Unit function; it holds only the fragment and
 * adds no logic.
 */
package com.velmerel.student.general

import android.view.View

/**
 * Click handler that forwards to shareButtonOnClick, the same target as QAQuestionFragmentV1ShareV2Click.
 */
internal class QAQuestionFragmentV1ShareClick(@JvmField val receiver: QAQuestionFragmentV1) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        receiver.shareButtonOnClick(view)
    }
}
