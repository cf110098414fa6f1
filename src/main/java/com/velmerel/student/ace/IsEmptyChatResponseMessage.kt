/*
 * Emptiness test over chat messages: a null displayContent gives false, while blank text with no
 * questions, prompts, search result or image gives true.
 */
package com.velmerel.student.ace

import com.velmerel.student.ace.data.AceChatMessage

internal object IsEmptyChatResponseMessage : Function1<AceChatMessage, Boolean> {
    override fun invoke(message: AceChatMessage): Boolean =
        message.displayContent?.isBlank() == true &&
            message.relatedQuestions.isEmpty() &&
            message.guidedPrompts.isEmpty() &&
            message.searchResult == null &&
            message.currentImage == null
}
