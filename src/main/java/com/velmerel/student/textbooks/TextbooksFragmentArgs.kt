/*
 * Holds the arguments of the textbooks screen and converts them to and from a Bundle or a
 * SavedStateHandle. Only deep_link is required. When absent, public_profile_add_book falls back to
 * false and selected_subject to null. The two to-methods write the same three keys that the two
 * from-methods read, so the key strings must stay identical across all four.
 */
package com.velmerel.student.textbooks

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TextbooksFragmentArgs(
  val deepLink: Boolean,
  val publicProfileAddBook: Boolean = false,
  val selectedSubject: String? = null
) : NavArgs {
    
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("public_profile_add_book", this.publicProfileAddBook)
    result.putBoolean("deep_link", this.deepLink)
    result.putString("selected_subject", this.selectedSubject)
    return result
  }
  
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("public_profile_add_book", this.publicProfileAddBook)
    result.set("deep_link", this.deepLink)
    result.set("selected_subject", this.selectedSubject)
    return result
  }
  
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TextbooksFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.setClassLoader(TextbooksFragmentArgs::class.java.getClassLoader())
      val __public_profile_add_book : Boolean
      if (bundle.containsKey("public_profile_add_book")) {
        __public_profile_add_book = bundle.getBoolean("public_profile_add_book")
      } else {
        __public_profile_add_book = false
      }
      val __deep_link : Boolean
      // A missing deep_link throws instead of defaulting. For example, a bundle holding only
      // selected_subject fails here.
      if (bundle.containsKey("deep_link")) {
        __deep_link = bundle.getBoolean("deep_link")
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      val __selected_subject : String?
      if (bundle.containsKey("selected_subject")) {
        __selected_subject = bundle.getString("selected_subject")
      } else {
        __selected_subject = null
      }
      // The constructor takes deepLink first, which differs from the order the keys are read in.
      return TextbooksFragmentArgs(__deep_link, __public_profile_add_book,
          __selected_subject)
    }
    
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        TextbooksFragmentArgs {
      val __public_profile_add_book : Boolean?
      if (savedStateHandle.contains("public_profile_add_book")) {
        // SavedStateHandle returns a nullable value, so a key that is present but null is rejected
        // here. In fromBundle, getBoolean would instead return false for such a key.
        __public_profile_add_book = savedStateHandle["public_profile_add_book"]
        if (__public_profile_add_book == null) {
          throw IllegalArgumentException("Argument \"public_profile_add_book\" of type boolean does not support null values")
        }
      } else {
        __public_profile_add_book = false
      }
      val __deep_link : Boolean?
      if (savedStateHandle.contains("deep_link")) {
        __deep_link = savedStateHandle["deep_link"]
        if (__deep_link == null) {
          throw IllegalArgumentException("Argument \"deep_link\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"deep_link\" is missing and does not have an android:defaultValue")
      }
      val __selected_subject : String?
      if (savedStateHandle.contains("selected_subject")) {
        // No null check here, because selected_subject is nullable.
        __selected_subject = savedStateHandle["selected_subject"]
      } else {
        __selected_subject = null
      }
      return TextbooksFragmentArgs(__deep_link, __public_profile_add_book,
          __selected_subject)
    }
  }
}
