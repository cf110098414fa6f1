/*
 * Holds the four arguments of the bootcamp video screen and converts them to and from a Bundle or
 * a SavedStateHandle under fixed string keys. The two to-methods write all four values. The two
 * from-methods read the same keys back and throw IllegalArgumentException when a key is absent or
 * a string is null. So a value written by toBundle reads back equal through fromBundle, and
 * likewise for the SavedStateHandle pair.
 */
package com.velmerel.student.bootcamp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class, equality compares all four fields, so a round trip through either container
 * yields an instance equal to the original.
 */
data class BootcampVideoFragmentArgs(
  val courseIdSlug: String,
  val courseTopicIdSlug: String,
  val courseVideoSlug: String,
  val deepLink: Boolean
) : NavArgs {
  /**
   * Builds a new Bundle on each call. These key strings must match the ones fromBundle checks, or
   * reading the result back throws for the missing key.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("course_id_slug", this.courseIdSlug)
    result.putString("course_topic_id_slug", this.courseTopicIdSlug)
    result.putString("course_video_slug", this.courseVideoSlug)
    result.putBoolean("deep_link", this.deepLink)
    return result
  }

  /**
   * Uses the same keys as toBundle, so only the matching fromSavedStateHandle can read the result
   * back; deep_link is stored boxed here.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("course_id_slug", this.courseIdSlug)
    result.set("course_topic_id_slug", this.courseTopicIdSlug)
    result.set("course_video_slug", this.courseVideoSlug)
    result.set("deep_link", this.deepLink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BootcampVideoFragmentArgs {
      // Sets the bundle's class loader to this class's loader before any value is read.
      bundle.classLoader = BootcampVideoFragmentArgs::class.java.getClassLoader()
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
      val __courseVideoSlug : String?
      if (bundle.containsKey("course_video_slug")) {
        __courseVideoSlug = bundle.getString("course_video_slug")
        if (__courseVideoSlug == null) {
          throw IllegalArgumentException("Argument \"course_video_slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_video_slug\" is missing and does not have an android:defaultValue")
      }
      // This is non-null because getBoolean returns a primitive. With no null check, a deep_link
      // key holding null or a non-boolean value yields false rather than an exception.
      val __deepLink : Boolean
      if (bundle.containsKey("deep_link")) {
        __deepLink = bundle.getBoolean("deep_link")
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      return BootcampVideoFragmentArgs(__courseIdSlug,
          __courseTopicIdSlug,
          __courseVideoSlug,
          __deepLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BootcampVideoFragmentArgs {
      val __courseIdSlug : String?
      if (savedStateHandle.contains("course_id_slug")) {
        __courseIdSlug = savedStateHandle.get<String?>("course_id_slug")
        if (__courseIdSlug == null) {
          throw IllegalArgumentException("Argument \"course_id_slug\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_id_slug\" is missing and does not have an android:defaultValue")
      }
      val __courseTopicIdSlug : String?
      if (savedStateHandle.contains("course_topic_id_slug")) {
        __courseTopicIdSlug = savedStateHandle.get<String?>("course_topic_id_slug")
        if (__courseTopicIdSlug == null) {
          throw IllegalArgumentException("Argument \"course_topic_id_slug\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_topic_id_slug\" is missing and does not have an android:defaultValue")
      }
      val __courseVideoSlug : String?
      if (savedStateHandle.contains("course_video_slug")) {
        __courseVideoSlug = savedStateHandle.get<String?>("course_video_slug")
        if (__courseVideoSlug == null) {
          throw IllegalArgumentException("Argument \"course_video_slug\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_video_slug\" is missing and does not have an android:defaultValue")
      }
      // This is Boolean? here, unlike in fromBundle, because get returns null for a key stored as
      // null. For example, set("deep_link", null) reaches the explicit throw below.
      val __deepLink : Boolean?
      if (savedStateHandle.contains("deep_link")) {
        __deepLink = savedStateHandle["deep_link"]
        if (__deepLink == null) {
          throw IllegalArgumentException("Argument \"deep_link\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      return BootcampVideoFragmentArgs(__courseIdSlug,
          __courseTopicIdSlug,
          __courseVideoSlug,
          __deepLink)
    }
  }
}
