/*
 * Click handler for a guided prompt option: once it confirms the fragment still has a view, it
 * sends the prompt text to image display, image generation or a plain guided message.
 */
package com.velmerel.student.ace

import android.util.Log
import com.velmerel.student.ace.data.AceChatMessage

internal class GuidedPromptClick(
    private val fragment: AceFragment,
    private val selectedPrompt: String,
    private val adapterPosition: Int,
    private val message: AceChatMessage
) : Function0<Unit> {

    override fun invoke() {
        if (!fragment.isAdded || fragment._binding == null) return

        Log.d("AceFragment", "Clicked a guided prompt option")
        // Matching uses exact literal text, so any other string, even one that differs only in
        // case, is sent as a guided prompt.
        when (selectedPrompt) {
            "Show Next Image" -> {
                fragment.attemptNextImageDisplay(adapterPosition, message)
            }

            "Show Image" -> {
                fragment.attemptImageGeneration(adapterPosition, message)
            }

            else -> {
                fragment.sendGuidedPromptMessage(selectedPrompt)
            }
        }
    }
}
