/*
 * Maps each textbook subject button to its label, background tint, icon and icon tint resources,
 * plus the search subject type the button filters by. The companion lookup turns a SearchSubject
 * back into its button by comparing subject types against the entries in declaration order.
 */
package com.velmerel.student.hub.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velmerel.student.R
import com.velmerel.student.api.data.SearchSubjectType
import com.velmerel.student.textbooks.data.SearchSubject

/**
 * Every entry except RECENT carries a non-null subjectType, so RECENT is the only entry that
 * matches a null subject type.
 */
enum class TextbookButtonSubject(
    @StringRes val textRes: Int,
    @ColorRes val bgTintRes: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val iconTintRes: Int,
    val subjectType: SearchSubjectType?
) {
    RECENT(
        R.string.general_book_subject_recent,
        R.color.royal_blue_100,
        R.drawable.ic_textbooks_subject_recent_royal_blue_500_24dp,
        R.color.royal_blue_500,
        null
    ),
    ALL(
        R.string.general_book_subject_all,
        R.color.cool_200,
        R.drawable.ic_textbooks_subject_all_cool_600_24dp,
        R.color.cool_600,
        SearchSubjectType.all
    ),
    PHYSICS(
        R.string.general_book_subject_physics,
        R.color.phlox_200,
        R.drawable.ic_textbooks_subject_physics_phlox_800_24dp,
        R.color.phlox_800,
        SearchSubjectType.physics
    ),
    MATH(
        R.string.general_book_subject_math,
        R.color.sky_200,
        R.drawable.ic_textbooks_subject_math_sky_800_24dp,
        R.color.sky_800,
        SearchSubjectType.mathematics
    ),
    BIOLOGY(
        R.string.general_book_subject_biology,
        R.color.emerald_200,
        R.drawable.ic_textbooks_subject_biology_emerald_800_24dp,
        R.color.emerald_800,
        SearchSubjectType.biology
    ),
    CHEMISTRY(
        R.string.general_book_subject_chemistry,
        R.color.tangerine_200,
        R.drawable.ic_textbooks_subject_chemistry_tangerine_600_24dp,
        R.color.tangerine_600,
        SearchSubjectType.chemistry
    ),
    PSYCHOLOGY(
        R.string.general_book_subject_psychology,
        R.color.royal_blue_200,
        R.drawable.ic_textbooks_subject_psychology_royal_blue_600_24dp,
        R.color.royal_blue_600,
        SearchSubjectType.psychology
    ),
    ECONOMICS(
        R.string.general_book_subject_economics,
        R.color.warning_200,
        R.drawable.ic_textbooks_subject_economics_warning_800_24dp,
        R.color.warning_800,
        SearchSubjectType.economics
    ),

    ;

    companion object {
        /**
         * Resolves the button for a search subject by matching subject types, which makes a null
         * argument, or one whose subjectType is null, resolve to RECENT.
         */
        fun fromSearchSubjectType(
            subjectType: SearchSubject?,
        ): TextbookButtonSubject {
            // firstOrNull scans entries in declaration order, so if two entries ever shared a
            // subject type the earlier one would win; when nothing matches, the call throws
            // IllegalArgumentException with no message rather than returning null.
            return values()
                .firstOrNull { it.subjectType == subjectType?.subjectType }
                ?: throw IllegalArgumentException()
        }
    }
}
