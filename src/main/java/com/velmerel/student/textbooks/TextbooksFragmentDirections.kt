/*
 * Builds the navigation request from the textbooks list screen to the book screen. It carries an
 * optional book id, a required book slug and a deep-link flag. These are written into a new Bundle
 * on each read of arguments.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velmerel.student.R

internal class TextbooksFragmentDirections private constructor() {
    private data class ActionNavigationTextbooksToNavigationBook(
      val bookId: String?,
      val bookSlug: String,
      val deepLink: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_textbooks_to_navigation_book
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // putString accepts null, so a null bookId is stored as a null entry under book_id
                // rather than left out.
                result.putString("book_id", this.bookId)
                result.putString("book_slug", this.bookSlug)
                result.putBoolean("deep_link", this.deepLink)
                return result
            }
    }

    companion object {
        public fun actionNavigationTextbooksToNavigationBook(
            bookId: String?,
            bookSlug: String,
            deepLink: Boolean
        ): NavDirections = ActionNavigationTextbooksToNavigationBook(
            bookId = bookId, 
            bookSlug = bookSlug,
            deepLink = deepLink
        )
    }
}
