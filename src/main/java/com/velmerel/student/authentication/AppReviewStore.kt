/*
 * Keeps the state that gates an in-app review prompt in preferences: whether the prompt was shown,
 * how many questions were viewed, and when a cooldown ends. init compares a stored version code
 * with 113 and, on any mismatch, resets the three values and records 113. Callers then count
 * views, check the cooldown, and when prompting set the cooldown, which also zeroes the count, and
 * mark the prompt as shown.
 */
package com.velmerel.student.authentication

import android.content.Context

import com.velmerel.student.util.OffsetDateTimeUtil
import com.velmerel.student.util.PreferencesDataStoreUtil

import java.time.OffsetDateTime

object AppReviewStore {
    private const val APP_REVIEW_PROMPT_COOLDOWN_DELAY_TIME_HOURS = 24L
    private const val APP_REVIEW_PROMPT_COOLDOWN_DELAY_TIME_DEBUG_MINUTES = 2L
    private const val LAST_APP_REVIEW_VERSION_CODE_KEY = "LAST_APP_REVIEW_VERSION_CODE"
    private const val QUESTION_VIEWED_COUNT_KEY = "QUESTION_VIEWED_COUNT"
    private const val APP_REVIEW_PROMPT_COOLDOWN_DATE_KEY = "APP_REVIEW_PROMPT_COOLDOWN_DATE_KEY"
    private const val HAS_PROMPTED_REVIEW_KEY = "HAS_PROMPTED_REVIEW"

    fun init(context: Context) {
        val lastAppReviewVersionCode = PreferencesDataStoreUtil.getInt(context, LAST_APP_REVIEW_VERSION_CODE_KEY)

        if (lastAppReviewVersionCode != 113) {
            clearAndUpdateAppReviewVersion(context)
        }
    }
    private fun clearAndUpdateAppReviewVersion(context: Context) {
        PreferencesDataStoreUtil.putIntImmediate(context, LAST_APP_REVIEW_VERSION_CODE_KEY, 113)
        PreferencesDataStoreUtil.putBooleanImmediate(context, HAS_PROMPTED_REVIEW_KEY, false)
        PreferencesDataStoreUtil.putLongImmediate(context, QUESTION_VIEWED_COUNT_KEY, 0)
        PreferencesDataStoreUtil.putLongImmediate(context, APP_REVIEW_PROMPT_COOLDOWN_DATE_KEY, 0)
    }

    /**
     * True once the stored cooldown instant is earlier than now; for example, a cooldown set at
     * 09:00 on one day gives false until 09:00 the next day.
     */
    fun shouldReviewPromptBeShown(context: Context): Boolean {
        //parse timestamp into OffsetDateTime
        val timestamp = PreferencesDataStoreUtil.getLong(context, APP_REVIEW_PROMPT_COOLDOWN_DATE_KEY)
        val offsetDateTime = OffsetDateTimeUtil.convertTimestampDeviceOffset(timestamp)
        return offsetDateTime.isBefore(OffsetDateTime.now())
    }

    fun setReviewPromptCooldownDate(context: Context) {
        // Stores now plus 24 hours as epoch seconds and restarts the view count at 0, so views are
        // counted afresh toward the next prompt.
        val offsetDateTime = OffsetDateTime.now().plusHours(APP_REVIEW_PROMPT_COOLDOWN_DELAY_TIME_HOURS)

        PreferencesDataStoreUtil.putLongImmediate(context, APP_REVIEW_PROMPT_COOLDOWN_DATE_KEY, offsetDateTime.toEpochSecond())
        PreferencesDataStoreUtil.putLongImmediate(context, QUESTION_VIEWED_COUNT_KEY, 0)
    }

    fun hasPromptedReview(context: Context): Boolean {
        return PreferencesDataStoreUtil.getBoolean(context, HAS_PROMPTED_REVIEW_KEY)
    }

    fun setPromptedReview(context: Context) {
        PreferencesDataStoreUtil.putBooleanImmediate(context, HAS_PROMPTED_REVIEW_KEY, true)
    }

    /**
     * Read, add one, write back: a stored 4 becomes 5, which is both saved and returned.
     */
    fun incrementQuestionViewedCount(context: Context): Long {
        val questionViewedCount = PreferencesDataStoreUtil.getLong(context, QUESTION_VIEWED_COUNT_KEY) + 1
        PreferencesDataStoreUtil.putLongImmediate(context, QUESTION_VIEWED_COUNT_KEY, questionViewedCount)

        return questionViewedCount
    }
}
