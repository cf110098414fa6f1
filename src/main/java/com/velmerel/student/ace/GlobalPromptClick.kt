package com.velmerel.student.ace

import android.util.Log

/**
 * Click handler that sends a global prompt as a new chat message.
 */
internal class GlobalPromptClick(
    private val fragment: AceFragment,
    private val prompt: String
) : Function0<Unit> {

    override fun invoke() {
        // Ignore clicks when the fragment is not attached (view destroyed)
        if (!fragment.isAdded || fragment._binding == null) return

        Log.d("AceFragment", "Clicked a global prompt option")
        fragment.sendGlobalMessage(prompt)
    }
}
