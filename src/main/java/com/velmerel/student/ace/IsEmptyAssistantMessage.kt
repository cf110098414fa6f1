/*
 * True only when displayContent is non-null and blank and the message has no related questions,
 * guided prompts, search result or image.
 */
package com.velmerel.student.ace

import com.velmerel.student.ace.data.AceChatMessage

internal object IsEmptyAssistantMessage : Function1<AceChatMessage, Boolean> {
    override fun invoke(message: AceChatMessage): Boolean =
        message.displayContent?.isBlank() == true &&
            message.relatedQuestions.isEmpty() &&
            message.guidedPrompts.isEmpty() &&
            message.searchResult == null &&
            message.currentImage == null
}
