package com.velmerel.student.ace

import com.velmerel.student.ace.data.AceChatMessage

/**
 * Selects the error flag carried on an [AceChatMessage].
 */
class ErrorMessageSelector : Function1<AceChatMessage, Boolean?> {
    /**
     * Returns null when the message has no error flag set.
     */
    override fun invoke(message: AceChatMessage): Boolean? = message.errorMessage
}
