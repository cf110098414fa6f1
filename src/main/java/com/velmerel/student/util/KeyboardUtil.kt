package com.velmerel.student.util

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The activity is used only to reach the input method service; the window to act on always comes
 * from a view.
 */
object KeyboardUtil {

    /**
     *  Hide the soft keyboard from the activity's window.
     *
     *  @param activity [Activity] whose focused view (or, with none, its decor view) gives the window.
     */
    fun hideKeyboard(activity: Activity) {
        // The decor view still gives a window token when no view has focus.
        hideKeyboardFrom(activity, activity.currentFocus ?: activity.window.decorView)
    }

    /**
     *  Hide the soft keyboard from a dialog's window, which is separate from the activity's.
     *
     *  @param activity [Activity] The activity showing the dialog.
     *  @param dialog [Dialog] whose focused view (or, with none, its decor view) gives the window.
     */
    fun hideKeyboard(activity: Activity, dialog: Dialog) {
        // A dialog without a window has no keyboard to hide.
        val view = dialog.currentFocus ?: dialog.window?.decorView ?: return
        hideKeyboardFrom(activity, view)
    }

    /**
     *  Show the soft keyboard for the field the caller has just focused.
     *
     *  @param activity [Activity] The containing activity.
     */
    fun showKeyboard(activity: Activity) {
        // Callers focus a field of a dialog whose window is not shown yet, so there is no window
        // to hand to showSoftInput; the forced show carries over to the window that takes focus.
        @Suppress("DEPRECATION")
        inputMethodManager(activity).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            InputMethodManager.HIDE_IMPLICIT_ONLY
        )
    }

    private fun hideKeyboardFrom(activity: Activity, view: View) {
        // Flags 0 hides the keyboard however it was shown, the forced show above included.
        inputMethodManager(activity).hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * The service is looked up again on every call; nothing is cached here.
     */
    private fun inputMethodManager(activity: Activity) =
        activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
}
