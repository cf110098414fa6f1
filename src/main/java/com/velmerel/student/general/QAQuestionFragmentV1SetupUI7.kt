package com.velmerel.student.general

import android.view.View

/**
 * Click handler that forwards to likeButtonOnClick, the same target as SetupUI11.
 */
internal class QAQuestionFragmentV1SetupUI7(@JvmField val receiver: QAQuestionFragmentV1) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        receiver.likeButtonOnClick(view)
    }
}
