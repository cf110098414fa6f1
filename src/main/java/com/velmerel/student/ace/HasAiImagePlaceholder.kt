/*
 * Predicate over chat messages, true when the message's aiImageGenerationPlaceholder flag is set.
 */
package com.velmerel.student.ace

import com.velmerel.student.ace.data.AceChatMessage

internal object HasAiImagePlaceholder : Function1<AceChatMessage, Boolean> {
    override fun invoke(message: AceChatMessage): Boolean = message.aiImageGenerationPlaceholder
}
