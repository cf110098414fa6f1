package com.velmerel.student.ace

import android.util.Log
import androidx.lifecycle.lifecycleScope
import com.velmerel.student.R
import com.velmerel.student.ace.data.AceChatMessage
import com.velmerel.student.general.ImagePreviewDialog
import kotlinx.coroutines.launch

/**
 * Click handler for an image area on a chat message; an empty image URL means the message is a
 * search prompt rather than a picture.
 */
internal class ChatImageClick(

    private val fragment: AceFragment,
    private val message: AceChatMessage
) : Function0<Unit> {

    override fun invoke() {
        // Ignore clicks after the fragment is detached or its view binding is cleared.
        if (!fragment.isAdded || fragment._binding == null) return

        // If the message has an image URL, open the image preview dialog; otherwise
        // treat this as a search prompt and fetch image results.
        if (message.currentImage?.url.isNullOrEmpty()) {
            Log.d("AceFragment", "Clicked a search question prompt")
            // Runs in the fragment's lifecycle scope, so the search is cancelled if the fragment
            // is destroyed.
            fragment.lifecycleScope.launch {
                // Search image results for question prompt
                val imageSearchResults = when(message.action) {
                    AceFragment.SEARCH_FUNCTION -> fragment.aceViewModel.imageSearch(message, AceFragment.SEARCH_FUNCTION)
                    AceFragment.VISION -> fragment.aceViewModel.imageSearch(message, AceFragment.VISION)
                    else -> return@launch
                }
                fragment.handleImageSearchResponse(imageSearchResults, message)
            }
        } else {
            Log.d("AceFragment", "Clicked a chat message image")
            // The non-null assertion holds because the branch is only reached when the URL is
            // non-empty.
            ImagePreviewDialog.display(fragment.parentFragmentManager, message.currentImage?.url!!, R.color.white)
        }
    }
}
