/*
 * Shows a progress overlay, awaits a tracking event, then turns the search result's type and slug
 * into an app deep link handed to MainActivity.
 */
package com.velmerel.student.ace

import android.net.Uri
import android.util.Log
import android.view.View

import com.velmerel.student.MainActivity
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.api.data.AceSearchResultType
import com.velmerel.student.api.data.AceUserEvent
import com.velmerel.student.util.SnackBarUtil

/**
 * Tracks the event, then opens the search result through a deep link.
 * Shows an error snackbar if the deep link could not be triggered.
 */
internal suspend fun AceFragment.openSearchResult(
    aceChatMessage: AceChatMessage
) {
    binding.progressOverlay.visibility = View.VISIBLE
    var success = false

    // A failed tracking call is only logged, so navigation still goes ahead.
    try {
        aceViewModel.awaitTriggerEvent(AceUserEvent.CBT_TIMELINE_VIDEO_THUMB)
    } catch (e: Exception) {
        Log.e("AceFragment", "Failed to track the CBT_TIMELINE_VIDEO_THUMB event")
    }

    // Returns if the fragment was detached or its view destroyed during the suspension, leaving
    // the overlay as it is.
    if (!isAdded || _binding == null) return

    // Only the textbook and ask types navigate, each inserting the slug into its own path; any
    // other type, or a null search result, leaves success false.
    when (aceChatMessage.searchResult?.type) {
        AceSearchResultType.textbook -> {
            val uriString = String.format("velmerel://www.velmerel.com/questions/%s/", aceChatMessage.searchResult?.slug)
            val data = Uri.parse(uriString)
            success = (requireActivity() as MainActivity).triggerDeepLink(data)
        }
        AceSearchResultType.ask -> {
            val uriString = String.format("velmerel://www.velmerel.com/ask/question/%s/", aceChatMessage.searchResult?.slug)
            val data = Uri.parse(uriString)
            success = (requireActivity() as MainActivity).triggerDeepLink(data)
        }
        else -> {}
    }

    // The overlay is hidden only on failure; after a successful deep link it stays shown.
    if (!success) {
        binding.progressOverlay.visibility = View.GONE
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }
}
