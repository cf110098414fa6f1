package com.velmerel.student.util

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.snackbar.Snackbar
import com.velmerel.student.R

object SnackBarUtil {

    /**
     *  Show a success message snackbar.
     *
     *  @param activity [Activity] The containing activity where the snackbar will be anchored to the bottom.
     *  @param resId String resource ID of the message text.
     */
    fun successSnackbar(activity: Activity, @StringRes resId: Int) {
        val root: View = activity.findViewById(android.R.id.content)
        // When the content view is detached from a window, nothing is shown and the call returns
        // silently.
        if (!ViewCompat.isAttachedToWindow(root)) return

        // Passing the content FrameLayout itself makes it the snackbar's parent. The snackbar view
        // then gets FrameLayout.LayoutParams, which the cast below depends on.
        val snackbar: Snackbar = Snackbar.make(root, resId, Snackbar.LENGTH_SHORT)
            .setTextMaxLines(activity.resources.getInteger(R.integer.snackbar_text_max_lines))
            .setBackgroundTint(ContextCompat.getColor(activity.applicationContext, R.color.la_palma))
            .setActionTextColor(ContextCompat.getColor(activity.applicationContext,  R.color.white))

        // An anchor that resolves to a CoordinatorLayout parent would give params that fail this
        // cast.
        val layoutParams: FrameLayout.LayoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
        // Only the bottom argument comes from a resource, which lifts the snackbar by
        // snackbar_bottom_margin_offset.
        layoutParams.setMargins(
            layoutParams.leftMargin, layoutParams.rightMargin, layoutParams.topMargin,
            activity.resources.getDimensionPixelSize(R.dimen.snackbar_bottom_margin_offset)
        )
        // Reassigning the params makes the view request a new layout, so the changed margin takes
        // effect.
        snackbar.view.layoutParams = layoutParams
        snackbar.show()
    }

    /**
     *  Show a success message snackbar anchored to a view.
     *
     *  @param context [Context] The containing context where the snackbar will be anchored to the bottom.
     *  @param resId String resource ID of the message text.
     *  @param view [View] The parent view where the snackbar will show
     */
    fun successSnackbar(context: Context, view: View, @StringRes resId: Int) {
        // Unlike the Activity overloads, this applies no margin offset. Snackbar.make searches
        // upward from view for a parent to attach to.
        if (!ViewCompat.isAttachedToWindow(view)) return

        // The context supplies the theme used to inflate the snackbar. The view only locates the
        // parent.
        Snackbar.make(context, view, context.resources.getString(resId), Snackbar.LENGTH_SHORT)
            .setTextMaxLines(context.resources.getInteger(R.integer.snackbar_text_max_lines))
            .setBackgroundTint(ContextCompat.getColor(context, R.color.la_palma))
            .setActionTextColor(ContextCompat.getColor(context,  R.color.white))
            .show()
    }

    /**
     *  Show a success message snackbar.
     *
     *  @param activity [Activity] The containing activity where the snackbar will be anchored to the bottom.
     *  @param message String message text.
     */
    fun successSnackbar(activity: Activity, message: String) {
        // Same checks and layout handling as the resource-ID overload, with the text given
        // directly.
        val root: View = activity.findViewById(android.R.id.content)
        if (!ViewCompat.isAttachedToWindow(root)) return

        val snackbar: Snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
            .setTextMaxLines(activity.resources.getInteger(R.integer.snackbar_text_max_lines))
            .setBackgroundTint(ContextCompat.getColor(activity.applicationContext, R.color.la_palma))
            .setActionTextColor(ContextCompat.getColor(activity.applicationContext,  R.color.white))

        // This cast also relies on the content FrameLayout being the parent.
        val layoutParams: FrameLayout.LayoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin, layoutParams.rightMargin, layoutParams.topMargin,
            activity.resources.getDimensionPixelSize(R.dimen.snackbar_bottom_margin_offset)
        )
        snackbar.view.layoutParams = layoutParams
        snackbar.show()
    }

    /**
     *  Show a success message snackbar anchored to a view.
     *
     *  @param context [Context] The containing context where the snackbar will be anchored to the bottom.
     *  @param message String message text.
     *  @param view [View] The parent view where the snackbar will show
     */
    fun successSnackbar(context: Context, view: View, message: String) {
        // Returns without showing when view is detached from a window.
        if (!ViewCompat.isAttachedToWindow(view)) return

        Snackbar.make(context, view, message, Snackbar.LENGTH_SHORT)
            .setTextMaxLines(context.resources.getInteger(R.integer.snackbar_text_max_lines))
            .setBackgroundTint(ContextCompat.getColor(context, R.color.la_palma))
            .setActionTextColor(ContextCompat.getColor(context,  R.color.white))
            .show()
    }

    /**
     *  Show an alert message snackbar.
     *
     *  @param activity [Activity] The containing activity where the snackbar will be anchored to the bottom.
     *  @param resId String resource ID of the message text.
     */
    fun alertSnackbar(activity: Activity, @StringRes resId: Int) {
        // Resolves the text, then delegates, so the attach check and styling are not repeated
        // here.
        val messageString = activity.getString(resId)
        alertSnackbar(activity, messageString)
    }

    /**
     *  Show an alert message snackbar.
     *
     *  @param activity [Activity] The containing activity where the snackbar will be anchored to the bottom.
     *  @param message String message text.
     */
    fun alertSnackbar(activity: Activity, message: String) {
        // Alert variant with the same layout handling as successSnackbar, but a monza background
        // instead of la_palma.
        val root: View = activity.findViewById(android.R.id.content)
        if (!ViewCompat.isAttachedToWindow(root)) return

        val snackbar: Snackbar = Snackbar.make(root, message, Snackbar.LENGTH_SHORT)
            .setTextMaxLines(activity.resources.getInteger(R.integer.snackbar_text_max_lines))
            .setBackgroundTint(ContextCompat.getColor(activity.applicationContext, R.color.monza))
            .setActionTextColor(ContextCompat.getColor(activity.applicationContext,  R.color.white))

        // This cast holds only because the content FrameLayout is the parent.
        val layoutParams: FrameLayout.LayoutParams = snackbar.view.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            layoutParams.leftMargin, layoutParams.rightMargin, layoutParams.topMargin,
            activity.resources.getDimensionPixelSize(R.dimen.snackbar_bottom_margin_offset)
        )
        snackbar.view.layoutParams = layoutParams
        snackbar.show()
    }

    /**
     *  Show an alert message snackbar anchored to a view.
     *
     *  @param context [Context] The containing context where the snackbar will be anchored to the bottom.
     *  @param resId String resource ID of the message text.
     *  @param view [View] The parent view where the snackbar will show
     */
    fun alertSnackbar(context: Context, view: View, @StringRes resId: Int) {
        // Resolves the text, then delegates to the String overload, which does the attach check.
        val messageString = context.resources.getString(resId)
        alertSnackbar(context, view, messageString)
    }

    /**
     *  Show an alert message snackbar anchored to a view.
     *
     *  @param context [Context] The containing context where the snackbar will be anchored to the bottom.
     *  @param message String message text.
     *  @param view [View] The parent view where the snackbar will show
     */
    fun alertSnackbar(context: Context, view: View, message: String) {
        // Returns without showing when view is detached from a window.
        if (!ViewCompat.isAttachedToWindow(view)) return

        Snackbar.make(context, view, message, Snackbar.LENGTH_SHORT)
            .setTextMaxLines(context.resources.getInteger(R.integer.snackbar_text_max_lines))
            .setBackgroundTint(ContextCompat.getColor(context, R.color.monza))
            .setActionTextColor(ContextCompat.getColor(context,  R.color.white))
            .show()
    }
}
