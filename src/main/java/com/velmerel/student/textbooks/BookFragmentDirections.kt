/*
 * Builds the navigation action from the book screen to the chapter screen, packing the chapter
 * slug, the chapter title and the deep-link flag into the arguments Bundle.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

class BookFragmentDirections private constructor() {

    /**
     * Private, so callers obtain it only as NavDirections through the companion factory.
     */
    private data class ActionNavigationBookToNavigationChapter(
        val chapterSlug: String,
        val chapterTitle: String,
        val deepLink: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_book_to_navigation_chapter

        /**
         * A fresh Bundle is built on each access, using the keys chapter_slug, chapter_title and
         * deep_link.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("chapter_slug", this.chapterSlug)
                result.putString("chapter_title", this.chapterTitle)
                result.putBoolean("deep_link", this.deepLink)
                return result
            }
    }

    companion object {
        /** Returns a generated ActionNavigationBookToNavigationChapter direction. */
        fun actionNavigationBookToNavigationChapter(
            chapterSlug: String,
            chapterTitle: String,
            deepLink: Boolean
        ): NavDirections =
                ActionNavigationBookToNavigationChapter(chapterSlug, chapterTitle, deepLink)
    }
}
