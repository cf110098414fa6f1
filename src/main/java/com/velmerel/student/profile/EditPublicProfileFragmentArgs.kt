/*
 * Carries one required boolean navigation argument under the key "deep_link" and converts it to
 * and from a Bundle or a SavedStateHandle. Both readers throw when the key is absent instead of
 * supplying a default.
 */
package com.velmerel.student.profile

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class EditPublicProfileFragmentArgs(
  public val deepLink: Boolean,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("deep_link", this.deepLink)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result["deep_link"] = this.deepLink
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditPublicProfileFragmentArgs {
      bundle.classLoader = EditPublicProfileFragmentArgs::class.java.classLoader
      val __deepLink : Boolean
      // A missing key throws instead of becoming false, because getBoolean alone would return
      // false and hide the absence.
      if (bundle.containsKey("deep_link")) {
        __deepLink = bundle.getBoolean("deep_link")
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      return EditPublicProfileFragmentArgs(__deepLink)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        EditPublicProfileFragmentArgs {
      val __deepLink : Boolean?
      if (savedStateHandle.contains("deep_link")) {
        __deepLink = savedStateHandle["deep_link"]
        // The handle can hold an explicit null under the key, which the non-null Boolean property
        // cannot take, so it is rejected here.
        if (__deepLink == null) {
          throw IllegalArgumentException("Argument \"deep_link\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      return EditPublicProfileFragmentArgs(__deepLink)
    }
  }
}
