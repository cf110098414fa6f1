/*
 * Predicate returning a chat message's aiImageGenerationPlaceholder flag; pollAIImageTask uses it
 * to find the placeholder.
 */
package com.velmerel.student.ace

import com.velmerel.student.ace.data.AceChatMessage

internal object HasImagePlaceholder : Function1<AceChatMessage, Boolean> {
    override fun invoke(message: AceChatMessage): Boolean = message.aiImageGenerationPlaceholder
}
