/*
 * Decides whether to offer a review prompt, shows it as a bottom sheet and turns the user's answer
 * into stored state. A prompt is offered only when AppReviewStore says it is due and no prompted
 * review has been recorded. The shown sheet is held in object-wide state, so a new request
 * replaces a visible one and cancelReviewFlow can dismiss it. displayReviewPrompt opens the app's
 * store listing instead of the sheet.
 */
package com.velmerel.student.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.velmerel.student.authentication.AppReviewStore
import com.velmerel.student.general.FeedbackPromptBottomSheetDialog
import com.velmerel.student.util.data.AppReviewPromptCloseReason

object AppReviewUtil {

    const val QUESTION_VIEWED_REVIEW_PROMPT_MAX = 4L
    const val QUESTION_VIEWED_REVIEW_PROMPT_DELAY_MS = 5_000L
    private var supportBSD: FeedbackPromptBottomSheetDialog? = null

    fun init(context: Context) {
        AppReviewStore.init(context)
    }

    fun shouldShowReviewFlow(context: Context): Boolean {
        val promptReviewPast = AppReviewStore.shouldReviewPromptBeShown(context)
        return promptReviewPast && !AppReviewStore.hasPromptedReview(context)
    }

    /**
     * SHOULD_NOT_SHOW goes to the callback, and no sheet is shown, in three cases: the activity is
     * finishing; the last fragment's first child fragment is missing, not added or below STARTED;
     * or the store check fails.
     */
    fun requestReviewFlow(activity: FragmentActivity, completionCallback: ((AppReviewPromptCloseReason) -> Unit)? = null) {
        val activeFragment = activity.supportFragmentManager.fragments.lastOrNull()
        val activeChildFragmentManager = activeFragment?.childFragmentManager
        val fragment = if (activeFragment != null && activeChildFragmentManager != null) activeChildFragmentManager.fragments.getOrNull(0) else null
        if (activity.isFinishing || fragment == null || !fragment.isAdded || !fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            completionCallback?.invoke(AppReviewPromptCloseReason.SHOULD_NOT_SHOW)
            return
        }
        if (!shouldShowReviewFlow(activity)) {
            completionCallback?.invoke(AppReviewPromptCloseReason.SHOULD_NOT_SHOW)
            return
        }
        // Dismisses a visible earlier sheet first; dismissAllowingStateLoss still works after the
        // activity has saved its state.
        if (supportBSD != null && supportBSD!!.isVisible) {
            supportBSD?.dismissAllowingStateLoss()
            supportBSD = null
        }
        supportBSD = FeedbackPromptBottomSheetDialog.display(activity.supportFragmentManager, completionCallback)
    }

    /**
     * DEFAULT calls setPromptedReview, NEED_TO_PROMPT_LATER sets a cooldown date, and any other
     * reason changes nothing.
     */
    fun handleReviewResponse(context: Context, closeReason: AppReviewPromptCloseReason) {
        when (closeReason) {
            AppReviewPromptCloseReason.DEFAULT -> AppReviewStore.setPromptedReview(context)
            AppReviewPromptCloseReason.NEED_TO_PROMPT_LATER -> AppReviewStore.setReviewPromptCooldownDate(context)
            else -> Unit
        }
    }

    fun cancelReviewFlow() {
        if (supportBSD != null && supportBSD!!.isVisible) {
            supportBSD?.dismissAllowingStateLoss()
            supportBSD = null
        }
    }

    fun displayReviewPrompt(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=${packageName}")
                )
            )
        } catch (e: ActivityNotFoundException) {
            // Reached only when no installed app handles the market scheme; it opens the web
            // listing for the same package id.
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }

    }
}
