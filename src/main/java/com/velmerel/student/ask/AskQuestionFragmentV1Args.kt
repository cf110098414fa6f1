/*
 * Holds the two navigation arguments of the ask question screen and converts them to and from a
 * Bundle or a SavedStateHandle. Both directions use the keys "question_slug" and "deep_link", so
 * arguments written by one side can be read back by the other. Each from-method throws
 * IllegalArgumentException if either key is absent or if the slug is stored as null.
 */
package com.velmerel.student.ask

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class AskQuestionFragmentV1Args(
        val questionSlug: String,
        val deepLink: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("deep_link", this.deepLink)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("question_slug", this.questionSlug)
        result.set("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AskQuestionFragmentV1Args {
            // The class loader is set before anything is read from the Bundle.
            bundle.setClassLoader(AskQuestionFragmentV1Args::class.java.classLoader)
            val __questionSlug : String?
            if (bundle.containsKey("question_slug")) {
                __questionSlug = bundle.getString("question_slug")
                // The key can be present with a null value, so containsKey alone does not rule out
                // null.
                if (__questionSlug == null) {
                    throw IllegalArgumentException("Argument \"question_slug\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question_slug\" is missing and does not have an android:defaultValue")
            }
            val __deepLink : Boolean
            if (bundle.containsKey("deep_link")) {
                // getBoolean returns false if the stored value is not a Boolean, so only a missing
                // key throws here.
                __deepLink = bundle.getBoolean("deep_link")
            } else {
                throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
            }
            return AskQuestionFragmentV1Args(__questionSlug, __deepLink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AskQuestionFragmentV1Args {
            val __questionSlug : String?
            if (savedStateHandle.contains("question_slug")) {
                __questionSlug = savedStateHandle["question_slug"]
                if (__questionSlug == null) {
                    throw IllegalArgumentException("Argument \"question_slug\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question_slug\" is missing and does not have an android:defaultValue")
            }
            // SavedStateHandle lookups return a nullable value, so this needs its own null check,
            // which the Bundle path does not do.
            val __deepLink : Boolean?
            if (savedStateHandle.contains("deep_link")) {
                __deepLink = savedStateHandle["deep_link"]
                if (__deepLink == null) {
                    throw IllegalArgumentException("Argument \"deep_link\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
            }
            return AskQuestionFragmentV1Args(__questionSlug, __deepLink)
        }
    }
}
