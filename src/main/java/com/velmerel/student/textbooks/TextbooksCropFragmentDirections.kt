/*
 * Builds the navigation action from the crop screen to search, carrying an optional query string
 * as a Bundle argument.
 */
package com.velmerel.student.textbooks

import android.os.Bundle

import androidx.navigation.NavDirections

import com.velmerel.student.R

class TextbooksCropFragmentDirections private constructor() {
    private data class ActionNavigationTextbookCropToNavigationSearch(
        val cameraSearchQuery: String?
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_navigation_textbook_crop_to_navigation_search

        override val arguments: Bundle
            get() = Bundle().apply {
                // A new Bundle is built on each read, and a null query is stored as a null value
                // under the key.
                putString("camera_search_query", cameraSearchQuery)
            }
    }

    companion object {
        fun actionNavigationTextbookCropToNavigationSearch(
            cameraSearchQuery: String?
        ): NavDirections = ActionNavigationTextbookCropToNavigationSearch(cameraSearchQuery)
    }
}
