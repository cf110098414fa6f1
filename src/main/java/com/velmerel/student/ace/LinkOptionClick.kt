/*
 * Click handler that sends the message's embedded link, found by the UUID parsed from linkKey,
 * while the fragment still has a view.
 */
package com.velmerel.student.ace

import android.util.Log
import com.velmerel.student.ace.data.AceChatMessage
import java.util.UUID

internal class LinkOptionClick(
    private val fragment: AceFragment,
    private val message: AceChatMessage,
    private val linkKey: String
) : Function0<Unit> {

    override fun invoke() {
        // Ignore clicks when the fragment is not attached (view destroyed)
        if (!fragment.isAdded || fragment._binding == null) return

        Log.d("AceFragment", "Clicked a link option")
        // UUID.fromString throws IllegalArgumentException when linkKey is not a valid UUID string.
        fragment.sendLinkTextMessage(message.embeddedLinksMap[UUID.fromString(linkKey)])
    }
}
