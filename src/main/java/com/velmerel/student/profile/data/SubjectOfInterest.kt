/*
 * Lists subjects, each with a numeric id, an icon, a pair of color resources and a mutable display
 * name. fromId resolves an id to an entry and writes the given name onto it. The id and display
 * name are vars on enum singletons, so there is one shared instance per subject. Each fromId call
 * therefore changes what results from earlier calls show.
 */
package com.velmerel.student.profile.data

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.velmerel.student.R

enum class SubjectOfInterest(
    var id: Int,
    @DrawableRes val iconRes: Int,
    @ColorRes val primaryColorRes: Int,
    @ColorRes val secondaryColorRes: Int,
    var displayName: String = ""
) {
    /**
     * Several subjects share an icon and a color pair; for example, the algebra and calculus
     * entries all use sky_200 and sky_800.
     */
    ALGEBRA(1, R.drawable.ic_subject_algebra_white_24dp, R.color.sky_200, R.color.sky_800),
    ALGEBRA_2(2, R.drawable.ic_subject_algebra_white_24dp, R.color.sky_200, R.color.sky_800),
    ALGEBRA_AND_TRIGONOMETRY(3, R.drawable.ic_subject_algebra_white_24dp, R.color.sky_200, R.color.sky_800),
    AP_CS(4, R.drawable.ic_subject_apcs_white_24dp, R.color.tangerine_200, R.color.tangerine_800),
    BIOLOGY(5, R.drawable.ic_subject_biology_white_24dp, R.color.emerald_200, R.color.emerald_800),
    CALCULUS_1(6, R.drawable.ic_subject_calculus_white_24dp, R.color.sky_200, R.color.sky_800),
    CALCULUS_2(7, R.drawable.ic_subject_calculus_white_24dp, R.color.sky_200, R.color.sky_800),
    CALCULUS_3(8, R.drawable.ic_subject_calculus_white_24dp, R.color.sky_200, R.color.sky_800),
    CHEMISTRY_101(9, R.drawable.ic_subject_chemistry_white_24dp, R.color.tangerine_200, R.color.tangerine_800),
    CHEMISTRY_102(10, R.drawable.ic_subject_chemistry_white_24dp, R.color.tangerine_200, R.color.tangerine_800),
    COLLEGE_ALGEBRA(11, R.drawable.ic_subject_algebra_white_24dp, R.color.sky_200, R.color.sky_800),
    DIFFERENT_EQUATIONS(12, R.drawable.ic_subject_different_equations_white_24dp, R.color.sky_200, R.color.sky_800),
    DISCRETE_MATHEMATICS(13, R.drawable.ic_subject_algebra_white_24dp, R.color.sky_200, R.color.sky_800),
    ELEMENTARY_STATISTICS(14, R.drawable.ic_subject_statistics_white_24dp, R.color.sky_200, R.color.sky_800),
    FINANCIAL_ALGEBRA(15, R.drawable.ic_subject_algebra_white_24dp, R.color.sky_200, R.color.sky_800),
    FINITE_MATHEMATICS(16, R.drawable.ic_subject_calculus_white_24dp, R.color.sky_200, R.color.sky_800),
    GEOMETRY(17, R.drawable.ic_subject_geometry_white_24dp, R.color.sky_200, R.color.sky_800),
    INTO_STATS(18, R.drawable.ic_subject_statistics_white_24dp, R.color.sky_200, R.color.sky_800),
    LINEAR_ALGEBRA(19, R.drawable.ic_subject_algebra_white_24dp, R.color.sky_200, R.color.sky_800),
    MACROECONOMICS(20, R.drawable.ic_subject_macroeconomics_white_24dp, R.color.warning_200, R.color.warning_800),
    ORGANIC_CHEMISTRY(21, R.drawable.ic_subject_organic_chemistry_white_24dp, R.color.tangerine_200, R.color.tangerine_800),
    PHYSICS_101(22, R.drawable.ic_subject_physics_white_24dp, R.color.phlox_200, R.color.phlox_800),
    PHYSICS_102(23, R.drawable.ic_subject_physics_white_24dp, R.color.phlox_200, R.color.phlox_800),
    PHYSICS_103(24, R.drawable.ic_subject_physics_white_24dp, R.color.phlox_200, R.color.phlox_800),
    PREALGEBRA(25, R.drawable.ic_subject_algebra_white_24dp, R.color.sky_200, R.color.sky_800),
    PRECALCULUS(26, R.drawable.ic_subject_calculus_white_24dp, R.color.sky_200, R.color.sky_800),
    PRINCIPLES_OF_ACCOUNTING(27, R.drawable.ic_subject_principles_of_accounting_white_24dp, R.color.warning_200, R.color.warning_800),
    PROBABILITY(28, R.drawable.ic_subject_statistics_white_24dp, R.color.sky_200, R.color.sky_800),
    PSYCHOLOGY(29, R.drawable.ic_subject_psychology_white_24dp, R.color.royal_blue_200, R.color.royal_blue_600),
    MICROECONOMICS(30, R.drawable.ic_subject_macroeconomics_white_24dp, R.color.warning_200, R.color.warning_800),
    NURSING(31, R.drawable.ic_subjects_nursing_white_24dp, R.color.royal_blue_200, R.color.royal_blue_600),
    /**
     * UNKNOWN starts with id 0 and the fallback icon, and fromId returns it for any id that has no
     * match.
     */
    UNKNOWN(0, R.drawable.ic_subject_fallback, R.color.royal_blue_200, R.color.royal_blue_600);

    companion object {
        fun fromId(id: Int?, name: String?): SubjectOfInterest {
            // A null id matches nothing, not even id 0, so it falls through to the UNKNOWN branch.
            // A non-null id is also compared with UNKNOWN's current id, which may have been
            // overwritten by an earlier call.
            val subject = SubjectOfInterest.values().find { if (id != null) it.id == id else false }
            // A null name sets the display name to an empty string, erasing any name set by an
            // earlier call.
            subject?.displayName = name ?: ""
            if (subject == null) {
                // Unrecognised ids reuse the shared UNKNOWN entry, overwriting its id and name
                UNKNOWN.id = id ?: 0
                UNKNOWN.displayName = name ?: ""
                return UNKNOWN
            }
            // The returned entry is the shared singleton, not a copy.
            return subject
        }
    }
}
