/*
 * Holds the three arguments of the playlist screen and converts them to and from a Bundle or a
 * SavedStateHandle under the same string keys. The to-methods write every field, and the
 * from-methods read each key in turn. A read throws IllegalArgumentException at the first key that
 * is missing or null, so an incomplete source never yields a partial object. Writers and readers
 * must keep the key names identical, or a round trip fails.
 */
package com.velmerel.student.bootcamp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BootcampPlaylistFragmentArgs(
  val courseIdSlug: String,
  val courseTopicIdSlug: String,
  val deepLink: Boolean
) : NavArgs {
  /**
   * Builds a fresh Bundle on each call, so callers can change the result without affecting this
   * object.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("course_id_slug", this.courseIdSlug)
    result.putString("course_topic_id_slug", this.courseTopicIdSlug)
    result.putBoolean("deep_link", this.deepLink)
    return result
  }

  /**
   * Works like toBundle but writes into a new SavedStateHandle, using the same keys that
   * fromSavedStateHandle reads back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("course_id_slug", this.courseIdSlug)
    result.set("course_topic_id_slug", this.courseTopicIdSlug)
    result.set("deep_link", this.deepLink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BootcampPlaylistFragmentArgs {
      bundle.classLoader = BootcampPlaylistFragmentArgs::class.java.classLoader
      val __courseIdSlug : String?
      if (bundle.containsKey("course_id_slug")) {
        __courseIdSlug = bundle.getString("course_id_slug")
        if (__courseIdSlug == null) {
          throw IllegalArgumentException("Argument \"course_id_slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_id_slug\" is missing and does not have an android:defaultValue")
      }
      val __courseTopicIdSlug : String?
      if (bundle.containsKey("course_topic_id_slug")) {
        __courseTopicIdSlug = bundle.getString("course_topic_id_slug")
        if (__courseTopicIdSlug == null) {
          throw IllegalArgumentException("Argument \"course_topic_id_slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_topic_id_slug\" is missing and does not have an android:defaultValue")
      }
      val __deepLink : Boolean
      // Only presence is checked here, because getBoolean returns a primitive and gives false for
      // a key mapped to null or to a non-boolean value.
      if (bundle.containsKey("deep_link")) {
        __deepLink = bundle.getBoolean("deep_link")
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      // All three locals are non-null at this point, since every other path has already thrown.
      return BootcampPlaylistFragmentArgs(__courseIdSlug, __courseTopicIdSlug, __deepLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BootcampPlaylistFragmentArgs {
      val __courseIdSlug : String?
      if (savedStateHandle.contains("course_id_slug")) {
        __courseIdSlug = savedStateHandle["course_id_slug"]
        if (__courseIdSlug == null) {
          throw IllegalArgumentException("Argument \"course_id_slug\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_id_slug\" is missing and does not have an android:defaultValue")
      }
      val __courseTopicIdSlug : String?
      if (savedStateHandle.contains("course_topic_id_slug")) {
        __courseTopicIdSlug = savedStateHandle["course_topic_id_slug"]
        if (__courseTopicIdSlug == null) {
          throw IllegalArgumentException("Argument \"course_topic_id_slug\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_topic_id_slug\" is missing and does not have an android:defaultValue")
      }
      val __deepLink : Boolean?
      if (savedStateHandle.contains("deep_link")) {
        __deepLink = savedStateHandle["deep_link"]
        if (__deepLink == null) {
          throw IllegalArgumentException("Argument \"deep_link\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      return BootcampPlaylistFragmentArgs(__courseIdSlug, __courseTopicIdSlug, __deepLink)
    }
  }
}
