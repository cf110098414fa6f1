/*
 * Carries a chapter screen's three navigation arguments and converts them to and from a Bundle or
 * a SavedStateHandle under the keys "chapter_slug", "chapter_title" and "deep_link". The to*
 * methods write every key, even when the title is null. The from* factories read them back and
 * throw IllegalArgumentException if any key is missing. chapterSlug must also be non-null, while
 * chapterTitle may be null as long as its key exists, so writing and then reading gives back equal
 * values.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChapterFragmentArgs(
  val chapterSlug: String,
  val chapterTitle: String?,
  val deepLink: Boolean
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // These key strings must match the ones fromBundle and fromSavedStateHandle read.
    result.putString("chapter_slug", this.chapterSlug)
    // A null title still creates the key, so fromBundle later finds it present and yields null
    // instead of throwing.
    result.putString("chapter_title", this.chapterTitle)
    result.putBoolean("deep_link", this.deepLink)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["chapter_slug"] = this.chapterSlug
    result["chapter_title"] = this.chapterTitle
    result["deep_link"] = this.deepLink
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChapterFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(ChapterFragmentArgs::class.java.getClassLoader())
      val __chapterSlug : String?
      if (bundle.containsKey("chapter_slug")) {
        __chapterSlug = bundle.getString("chapter_slug")
        // A key that is present but holds null is rejected like a missing key, because chapterSlug
        // is non-null.
        if (__chapterSlug == null) {
          throw IllegalArgumentException("Argument \"chapter_slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chapter_slug\" is missing and does not have an android:defaultValue")
      }
      val __chapterTitle : String?
      if (bundle.containsKey("chapter_title")) {
        __chapterTitle = bundle.getString("chapter_title")
      } else {
        throw IllegalArgumentException("Required argument \"chapter_title\" is missing and does not have an android:defaultValue")
      }
      val __deepLink : Boolean
      // The presence check keeps an absent key from silently turning into false, which getBoolean
      // would return.
      if (bundle.containsKey("deep_link")) {
        __deepLink = bundle.getBoolean("deep_link")
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      return ChapterFragmentArgs(__chapterSlug, __chapterTitle, __deepLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChapterFragmentArgs {
      val __chapterSlug : String?
      if (savedStateHandle.contains("chapter_slug")) {
        __chapterSlug = savedStateHandle["chapter_slug"]
        if (__chapterSlug == null) {
          throw IllegalArgumentException("Argument \"chapter_slug\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"chapter_slug\" is missing and does not have an android:defaultValue")
      }
      val __chapterTitle : String?
      if (savedStateHandle.contains("chapter_title")) {
        __chapterTitle = savedStateHandle["chapter_title"]
      } else {
        throw IllegalArgumentException("Required argument \"chapter_title\" is missing and does not have an android:defaultValue")
      }
      // Here the value is read as a nullable Boolean, because the handle can store null under
      // "deep_link"; a stored null is then rejected.
      val __deepLink : Boolean?
      if (savedStateHandle.contains("deep_link")) {
        __deepLink = savedStateHandle["deep_link"]
        if (__deepLink == null) {
          throw IllegalArgumentException("Argument \"deep_link\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      return ChapterFragmentArgs(__chapterSlug, __chapterTitle, __deepLink)
    }
  }
}
