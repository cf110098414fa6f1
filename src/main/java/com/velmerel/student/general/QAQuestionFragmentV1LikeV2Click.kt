/*
 * Wraps the fragment's like handler as a (View?) -> Unit function, keeping only the fragment
 * reference and passing the view through unchanged.
 */
package com.velmerel.student.general

import android.view.View

/**
 * Click handler that forwards to likeButtonOnClick, the same target as QAQuestionFragmentV1LikeClick.
 */
internal class QAQuestionFragmentV1LikeV2Click(@JvmField val receiver: QAQuestionFragmentV1) : Function1<View?, Unit> {
    override fun invoke(view: View?) {
        receiver.likeButtonOnClick(view)
    }
}
