/*
 * Gives each solution step a label string resource plus a text colour and a background colour
 * resource for a question-row badge. fromName maps a status string onto a constant and falls back
 * to BEST_MATCH instead of returning null.
 */
package com.velmerel.student.general.data

import com.velmerel.student.R

enum class SolutionStatusStep(private val textResId: Int,
                              private val textColorResId: Int,
                              private val bgColorResId: Int) {
    BEST_MATCH  (R.string.general_question_row_step_best_match_v1,
                 R.color.phlox_600,
                 R.color.phlox_100),

    AWAITING_AN_EDUCATOR (R.string.general_question_row_step_awaiting_educator_v1,
                          R.color.saffron_800,
                          R.color.warning_200),

    IN_PROGRESS (R.string.general_question_row_step_in_progress_v1,
                 R.color.sky_800,
                 R.color.sky_200),

    ANSWERED    (R.string.general_question_row_step_answered_v1,
                 R.color.emerald_800,
                 R.color.emerald_100),

    /**
     * I_GOT_IT reuses ANSWERED's text and colours, so both steps look identical on screen.
     */
    I_GOT_IT    (R.string.general_question_row_step_answered_v1,
                 R.color.emerald_800,
                 R.color.emerald_100),

    REJECTED    (R.string.general_question_row_step_rejected_v1,
                 R.color.error_600,
                 R.color.error_200);

    fun getTextResId(): Int {
        return textResId
    }

    fun getTextColorResId(): Int {
        return textColorResId
    }

    fun getBgColorResId(): Int {
        return bgColorResId
    }

    companion object {
        val LESS_THAN_ONE_FINAL_DIGIT = 1

        /**
         * Only the input is upper-cased, so "answered" matches ANSWERED; a null or unknown name
         * such as "DONE" returns BEST_MATCH.
         */
        fun fromName(name: String?): SolutionStatusStep {
            return entries.find { it.name == name?.uppercase() }
                                        ?: BEST_MATCH
        }
    }
}
