/*
 * Carries a course slug and a deep-link flag for the bootcamp overview screen. It converts them to
 * and from a Bundle or a SavedStateHandle, using the keys course_id_slug and deep_link. The
 * to-methods write both values. The from-methods require both keys and reject a null slug. So a
 * round trip through either form gives back an equal object.
 */
package com.velmerel.student.bootcamp

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class BootcampOverviewFragmentArgs(
  val courseIdSlug: String,
  val deepLink: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("course_id_slug", this.courseIdSlug)
    result.putBoolean("deep_link", this.deepLink)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("course_id_slug", this.courseIdSlug)
    result.set("deep_link", this.deepLink)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): BootcampOverviewFragmentArgs {
      // Sets the class loader before any read, so values unparcelled from the bundle resolve
      // against this app's classes.
      bundle.classLoader = BootcampOverviewFragmentArgs::class.java.classLoader
      val __firstParam_courseIdSlug : String?
      if (bundle.containsKey("course_id_slug")) {
        // A key that is present but holds null still fails here. containsKey alone does not
        // guarantee a usable slug.
        __firstParam_courseIdSlug = bundle.getString("course_id_slug")
        if (__firstParam_courseIdSlug == null) {
          throw IllegalArgumentException("Argument \"course_id_slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_id_slug\" is missing and does not have an android:defaultValue")
      }
      val __secondParam_deepLink : Boolean
      if (bundle.containsKey("deep_link")) {
        // getBoolean cannot return null, so unlike the SavedStateHandle path, this path needs no
        // null check.
        __secondParam_deepLink = bundle.getBoolean("deep_link")
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      return BootcampOverviewFragmentArgs(__firstParam_courseIdSlug, __secondParam_deepLink)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): BootcampOverviewFragmentArgs {
      val __firstParam_courseIdSlug : String?
      if (savedStateHandle.contains("course_id_slug")) {
        __firstParam_courseIdSlug = savedStateHandle["course_id_slug"]
        if (__firstParam_courseIdSlug == null) {
          throw IllegalArgumentException("Argument \"course_id_slug\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"course_id_slug\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because the handle returns untyped values. A stored null is rejected
      // below instead of falling back to false.
      val __secondParam_deepLink : Boolean?
      if (savedStateHandle.contains("deep_link")) {
        __secondParam_deepLink = savedStateHandle["deep_link"]
        if (__secondParam_deepLink == null) {
          throw IllegalArgumentException("Argument \"deep_link\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      return BootcampOverviewFragmentArgs(__firstParam_courseIdSlug, __secondParam_deepLink)
    }
  }
}
