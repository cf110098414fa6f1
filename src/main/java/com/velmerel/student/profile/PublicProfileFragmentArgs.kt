/*
 * Holds the arguments for the public profile screen and converts them to and from a Bundle and a
 * SavedStateHandle under the keys "deep_link", "should_handle_bottom_bar" and "slug". deep_link is
 * required, and reading without it throws IllegalArgumentException. The other two fall back to
 * false and null when their key is absent. The two to-methods write all three keys, so their
 * output always passes the presence checks in the matching from-method.
 */
package com.velmerel.student.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PublicProfileFragmentArgs(
  val deepLink: Boolean,
  val shouldHandleBottomBar: Boolean = false,
  val slug: String? = null
) : NavArgs {
  /**
   * For example, PublicProfileFragmentArgs(true) produces deep_link=true,
   * should_handle_bottom_bar=false and slug=null; the slug key is written even when null.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("deep_link", this.deepLink)
    result.putBoolean("should_handle_bottom_bar", this.shouldHandleBottomBar)
    result.putString("slug", this.slug)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["deep_link"] = this.deepLink
    result["should_handle_bottom_bar"] = this.shouldHandleBottomBar
    result["slug"] = this.slug
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PublicProfileFragmentArgs {
      // Unparcelling then uses the class loader that loaded this class.
      bundle.setClassLoader(PublicProfileFragmentArgs::class.java.getClassLoader())
      val __deepLink : Boolean
      // containsKey is checked first because getBoolean returns false for a missing key and could
      // not tell absence from false.
      if (bundle.containsKey("deep_link")) {
        __deepLink = bundle.getBoolean("deep_link")
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      val __shouldHandleBottomBar : Boolean
      if (bundle.containsKey("should_handle_bottom_bar")) {
        __shouldHandleBottomBar = bundle.getBoolean("should_handle_bottom_bar")
      } else {
        __shouldHandleBottomBar = false
      }
      val __slug : String?
      if (bundle.containsKey("slug")) {
        // A key that is present but holds null gives the same null slug as an absent key.
        __slug = bundle.getString("slug")
      } else {
        __slug = null
      }
      return PublicProfileFragmentArgs(__deepLink, __shouldHandleBottomBar,
          __slug)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PublicProfileFragmentArgs {
      val __deepLink : Boolean?
      if (savedStateHandle.contains("deep_link")) {
        // A key stored with a null value is rejected for booleans. For example,
        // should_handle_bottom_bar mapped to null throws, while no entry at all yields false.
        __deepLink = savedStateHandle["deep_link"]
        if (__deepLink == null) {
          throw IllegalArgumentException("Argument \"deep_link\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      val __shouldHandleBottomBar : Boolean?
      if (savedStateHandle.contains("should_handle_bottom_bar")) {
        __shouldHandleBottomBar = savedStateHandle["should_handle_bottom_bar"]
        if (__shouldHandleBottomBar == null) {
          throw IllegalArgumentException("Argument \"should_handle_bottom_bar\" of type boolean does not support null values")
        }
      } else {
        __shouldHandleBottomBar = false
      }
      val __slug : String?
      if (savedStateHandle.contains("slug")) {
        // Unlike the boolean keys, slug accepts a stored null.
        __slug = savedStateHandle["slug"]
      } else {
        __slug = null
      }
      return PublicProfileFragmentArgs(__deepLink, __shouldHandleBottomBar,
          __slug)
    }
  }
}
