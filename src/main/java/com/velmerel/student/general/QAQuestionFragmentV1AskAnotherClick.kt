/*
 * Wraps one fragment method as a (View?) -> Unit function, so it can be passed where a click
 * lambda is expected.
 */
package com.velmerel.student.general

import android.view.View

/**
 * Click handler that forwards the tapped view, possibly null, to the fragment's clickedAskAnother.
 */
internal class QAQuestionFragmentV1AskAnotherClick(@JvmField val receiver: QAQuestionFragmentV1) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        receiver.clickedAskAnother(view)
    }
}
