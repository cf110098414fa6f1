/*
 * Carries the book screen's navigation arguments and converts them between this data class, a
 * Bundle and a SavedStateHandle under the keys book_id, book_slug and deep_link. The to- methods
 * write all three keys. The from- methods check the keys in the order book_id, book_slug,
 * deep_link and throw IllegalArgumentException naming the first missing one. All three keys must
 * be present even though bookId itself may hold null.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class BookFragmentArgs(
    val bookId: String?,
    val bookSlug: String,
    val deepLink: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // bookId is written even when null, so fromBundle's containsKey check for book_id still
        // passes on a round trip.
        result.putString("book_id", this.bookId)
        result.putString("book_slug", this.bookSlug)
        result.putBoolean("deep_link", this.deepLink)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        // The null-bookId case is stored as an explicit entry, so contains("book_id") in
        // fromSavedStateHandle stays true.
        result.set("book_id", this.bookId)
        result.set("book_slug", this.bookSlug)
        result.set("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): BookFragmentArgs {
            val bookId: String?
            bundle.setClassLoader(BookFragmentArgs::class.java.classLoader)
            // The book_id key is required, but its value may be null; only book_slug rejects a
            // null value.
            if (bundle.containsKey("book_id")) {
                bookId = bundle.getString("book_id")
                if (bundle.containsKey("book_slug")) {
                    val bookSlug = bundle.getString("book_slug")
                            ?: throw IllegalArgumentException("Argument \"book_slug\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("deep_link")) {
                        // getBoolean alone would return false for a missing key, which is why the
                        // containsKey check above comes first.
                        val deepLink = bundle.getBoolean("deep_link")
                        return BookFragmentArgs(bookId, bookSlug, deepLink)
                    }
                    throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Required argument \"book_slug\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BookFragmentArgs {
            val bookSlug: String
            val deepLink: Boolean?
            val bookId: String?
            if (savedStateHandle.contains("book_id")) {
                // A present key with a null value yields a null bookId rather than an error.
                bookId = savedStateHandle.get<String>("book_id")
                if (savedStateHandle.contains("book_slug")) {
                    bookSlug = savedStateHandle.get<String>("book_slug")
                            ?: throw IllegalArgumentException("Argument \"book_slug\" is marked as non-null but was passed a null value")
                    if (savedStateHandle.contains("deep_link")) {
                        // Unlike the Bundle path, a stored null throws here, because a Boolean
                        // read from the handle is nullable.
                        deepLink = savedStateHandle.get<Boolean>("deep_link")
                                ?: throw IllegalArgumentException("Argument \"deep_link\" of type boolean does not support null values")
                        return BookFragmentArgs(bookId, bookSlug, deepLink)
                    }
                    throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Required argument \"book_slug\" is missing and does not have an android:defaultValue")
            }
            throw IllegalArgumentException("Required argument \"book_id\" is missing and does not have an android:defaultValue")
        }
    }
}
