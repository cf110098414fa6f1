package com.velmerel.student

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import com.velmerel.student.util.EventsUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
open class BaseFragment : Fragment() {
  var isNestedNavigation: Boolean = false
    protected set

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Handle when the user clicks on the "back" button
    val onBackPressedCallback = object : OnBackPressedCallback(true) {
      override fun handleOnBackPressed() {
        // The callback can fire after the fragment is detached, when requireActivity would throw.
        if (!isAdded) return

        val activity = requireActivity()
        // Back presses are forwarded only to MainActivity; in any other host the press is consumed
        // and nothing happens.
        if (activity is MainActivity) {
          activity.onBackPressed()
        }
      }
    }
    // Tying the callback to this fragment's lifecycle removes it when the fragment is destroyed.
    requireActivity().onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
  }

  override fun onResume() {
    super.onResume()
    setCurrentScreen()
  }

  /** Logs the actual [Fragment] that is active. */
  private fun setCurrentScreen() {
    // The class simple name is used as both screen name and screen class.
    EventsUtil.logCurrentScreen(javaClass.simpleName, javaClass.simpleName)
  }

  /** Fragments which navigate in a nested flow should override this. */
  open fun handleOnBackPressed(): Boolean {
    // Default true; nested flows return their own result.
    return true
  }

  /**
   * Fragments which have a navigation stack should override this and reset the stack.
   */
  open fun resetStack() = Unit

  companion object {
    const val DEEP_LINK_ARGUMENT = "deep_link"
  }
}
