/*
 * Holds the two arguments this question screen reads, question_slug and deep_link, and converts
 * them to and from a Bundle or a SavedStateHandle under those same string keys. The read methods
 * check each key in turn and throw IllegalArgumentException if a key is absent or its value is
 * null, so a successful read always yields both values. Any other keys, such as the extra flags
 * the navigation action puts in its bundle, are ignored here.
 */
package com.velmerel.student.ask

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QuestionFragmentV1Args(
    val questionSlug: String,
    val deepLink: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("deep_link", this.deepLink)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("question_slug", this.questionSlug)
        result.set("deep_link", this.deepLink)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): QuestionFragmentV1Args {
            // Values are read back using this class's class loader rather than whatever loader the
            // bundle arrived with.
            bundle.classLoader = QuestionFragmentV1Args::class.java.classLoader
            val questionSlug : String
            // An absent key and a present key holding null throw different messages, which tells
            // the two cases apart.
            if (bundle.containsKey("question_slug")) {
                questionSlug = bundle.getString("question_slug") ?:
                        throw IllegalArgumentException("Argument \"question_slug\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"question_slug\" is missing and does not have an android:defaultValue")
            }
            val deepLink : Boolean
            // Presence is checked first because getBoolean returns false for a missing key, which
            // would look the same as a passed false.
            if (bundle.containsKey("deep_link")) {
                deepLink = bundle.getBoolean("deep_link")
            } else {
                throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
            }
            return QuestionFragmentV1Args(questionSlug, deepLink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuestionFragmentV1Args {
            val questionSlug : String?
            if (savedStateHandle.contains("question_slug")) {
                questionSlug = savedStateHandle["question_slug"]
                if (questionSlug == null) {
                    throw IllegalArgumentException("Argument \"question_slug\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"question_slug\" is missing and does not have an android:defaultValue")
            }
            val deepLink : Boolean?
            if (savedStateHandle.contains("deep_link")) {
                deepLink = savedStateHandle["deep_link"]
                // Values come back from the handle as nullable, so a null Boolean is rejected here
                // rather than treated as false.
                if (deepLink == null) {
                    throw IllegalArgumentException("Argument \"deep_link\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
            }
            return QuestionFragmentV1Args(questionSlug, deepLink)
        }
    }
}
