package com.velmerel.student.ace

import android.util.Log

/**
 * Click handler that sends the chosen related question as a new chat message.
 */
internal class RelatedQuestionClick(
    private val fragment: AceFragment,
    private val relatedQuestion: String
) : Function0<Unit> {

    override fun invoke() {
        // Ignore clicks when the fragment is not attached (view destroyed)
        if (!fragment.isAdded || fragment._binding == null) return

        Log.d("AceFragment", "Clicked a related question option")
        fragment.sendRelatedQuestionMessage(relatedQuestion)
    }
}
