/*
 * Holds the four navigation arguments of the textbook question screen and converts them to and
 * from a Bundle and a SavedStateHandle under fixed string keys. The write methods store every
 * field, including a null slug. The read methods require each key to be present and throw
 * IllegalArgumentException naming the first missing key. Because both sides use the same keys,
 * Args("ch1-q3", true, false, false) written by toBundle reads back as an equal object through
 * fromBundle.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * questionSlug is the only field that may be null, and the three flags are plain booleans.
 */
data class TextbookQuestionFragmentV1Args(
    val questionSlug: String?,
    val landscapeOrientation: Boolean,
    val autoPlay: Boolean,
    val deepLink: Boolean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Writes all four keys unconditionally, so the result always passes fromBundle's presence
        // checks.
        val result = Bundle()
        result.putString("question_slug", this.questionSlug)
        result.putBoolean("landscape_orientation", this.landscapeOrientation)
        result.putBoolean("auto_play", this.autoPlay)
        result.putBoolean("deep_link", this.deepLink)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // Stores the flags as boxed values, and fromSavedStateHandle rejects a flag key that maps
        // to null.
        val result = SavedStateHandle()
        result["question_slug"] = this.questionSlug
        result["landscape_orientation"] = this.landscapeOrientation
        result["auto_play"] = this.autoPlay
        result["deep_link"] = this.deepLink
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TextbookQuestionFragmentV1Args {
            // Sets the class loader before any read, so parceled values are unpacked with this
            // class's loader.
            bundle.classLoader = TextbookQuestionFragmentV1Args::class.java.classLoader
            val _questionSlug : String?
            if (bundle.containsKey("question_slug")) {
                _questionSlug = bundle.getString("question_slug")
            } else {
                throw IllegalArgumentException("Required argument \"question_slug\" is missing and does not have an android:defaultValue")
            }
            val _landscapeOrientation : Boolean
            if (bundle.containsKey("landscape_orientation")) {
                // Presence was checked above, so false here means a stored false or a value under
                // this key that is not a Boolean, since getBoolean then returns its default.
                _landscapeOrientation = bundle.getBoolean("landscape_orientation")
            } else {
                throw IllegalArgumentException("Required argument \"landscape_orientation\" is missing and does not have an android:defaultValue")
            }
            val _autoPlay : Boolean
            if (bundle.containsKey("auto_play")) {
                _autoPlay = bundle.getBoolean("auto_play")
            } else {
                throw IllegalArgumentException("Required argument \"auto_play\" is missing and does not have an android:defaultValue")
            }
            val _deepLink : Boolean
            if (bundle.containsKey("deep_link")) {
                _deepLink = bundle.getBoolean("deep_link")
            } else {
                throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
            }
            // Keys are checked in field order, so if both question_slug and auto_play are missing
            // the exception names question_slug.
            return TextbookQuestionFragmentV1Args(_questionSlug, _landscapeOrientation, _autoPlay,
                    _deepLink)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TextbookQuestionFragmentV1Args
                {
            val _questionSlug : String?
            if (savedStateHandle.contains("question_slug")) {
                // As in fromBundle, a present key holding null gives a null slug.
                _questionSlug = savedStateHandle["question_slug"]
            } else {
                throw IllegalArgumentException("Required argument \"question_slug\" is missing and does not have an android:defaultValue")
            }
            val _landscapeOrientation : Boolean?
            if (savedStateHandle.contains("landscape_orientation")) {
                _landscapeOrientation = savedStateHandle["landscape_orientation"]
                // Unlike a Bundle's primitive getBoolean, a handle can hold null for a key, so
                // each flag is checked twice, once for presence and once for a non-null value. For
                // example, landscape_orientation mapped to null throws the null-values message
                // instead of the missing-key message.
                if (_landscapeOrientation == null) {
                    throw IllegalArgumentException("Argument \"landscape_orientation\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"landscape_orientation\" is missing and does not have an android:defaultValue")
            }
            val _autoPlay : Boolean?
            if (savedStateHandle.contains("auto_play")) {
                _autoPlay = savedStateHandle["auto_play"]
                if (_autoPlay == null) {
                    throw IllegalArgumentException("Argument \"auto_play\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"auto_play\" is missing and does not have an android:defaultValue")
            }
            val _deepLink : Boolean?
            if (savedStateHandle.contains("deep_link")) {
                _deepLink = savedStateHandle["deep_link"]
                if (_deepLink == null) {
                    throw IllegalArgumentException("Argument \"deep_link\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
            }
            // Reaching this line means all three flags were non-null, so smart casts pass them on
            // as plain booleans.
            return TextbookQuestionFragmentV1Args(_questionSlug, _landscapeOrientation, _autoPlay,
                    _deepLink)
        }
    }
}
