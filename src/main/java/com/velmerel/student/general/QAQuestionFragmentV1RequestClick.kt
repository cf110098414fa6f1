/*
 * Wraps the fragment's request handler as a (View?) -> Unit function, so it can be passed where a
 * click lambda is expected.
 */
package com.velmerel.student.general

import android.view.View

/**
 * Click handler that forwards the tapped view, possibly null, to requestButtonOnClick on the
 * fragment.
 */
internal class QAQuestionFragmentV1RequestClick(@JvmField val receiver: QAQuestionFragmentV1) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        receiver.requestButtonOnClick(view)
    }
}
