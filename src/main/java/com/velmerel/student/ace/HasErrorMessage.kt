/*
 * Predicate over chat messages that returns the message's errorMessage flag.
 */
package com.velmerel.student.ace

import com.velmerel.student.ace.data.AceChatMessage

internal object HasErrorMessage : Function1<AceChatMessage, Boolean> {
    override fun invoke(message: AceChatMessage): Boolean = message.errorMessage
}
