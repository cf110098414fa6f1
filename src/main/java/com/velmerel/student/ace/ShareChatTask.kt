/*
 * Shares the chat through a cached URL if there is one; otherwise it shows progress and fetches a
 * new share URL.
 */
package com.velmerel.student.ace

import android.view.View

internal class ShareChatTask(private val fragment: AceFragment) {
    suspend fun run(): Unit {
        try {
            if (fragment.aceViewModel.getCachedUrl()?.also { fragment.launchShareChatIntent(it) } == null) {
                fragment.binding.progressOverlay.visibility = View.VISIBLE
                fragment.getShareUrlAndHandleResponse()
            }
        } catch (exception: Exception) {
            // An exception from either path goes to the share error handler.
            fragment.handleShareResponseError()
        }
    }
}
