/*
 * Lists the book subjects that search offers. Each entry pairs a display string resource with a
 * numeric id and an API subject type. The companion lookups turn a stored id or type name back
 * into an entry.
 */
package com.velmerel.student.textbooks.data

import androidx.annotation.StringRes
import com.velmerel.student.R
import com.velmerel.student.api.data.SearchSubjectType

enum class SearchSubject(@StringRes val textResId: Int, val id: Int, val subjectType: SearchSubjectType?) {
    /**
     * RECENT and ALL use negative ids, which keeps them apart from the real subjects numbered 1 to
     * 7. RECENT's null subjectType means it matches only a null type name.
     */
    RECENT(R.string.general_book_subject_recent, -2, null),
    ALL(R.string.general_book_subject_all, -1, SearchSubjectType.all),
    MATH(R.string.general_book_subject_mathematics, 1, SearchSubjectType.mathematics),
    PHYSICS(R.string.general_book_subject_physics, 2, SearchSubjectType.physics),
    CHEMISTRY(R.string.general_book_subject_chemistry, 3, SearchSubjectType.chemistry),
    BIOLOGY(R.string.general_book_subject_biology, 4, SearchSubjectType.biology),
    ECONOMICS(R.string.general_book_subject_economics, 5, SearchSubjectType.economics),
    PSYCHOLOGY(R.string.general_book_subject_psychology, 6, SearchSubjectType.psychology),
    COMP_SCI(R.string.general_book_subject_comp_sci, 7, SearchSubjectType.computerscience);

    companion object {
        /**
         * Runs a linear search where the first match wins, so ids must stay unique. For example,
         * fromId(3) returns CHEMISTRY and fromId(0) throws IllegalArgumentException.
         */
        fun fromId(id: Int): SearchSubject = entries.firstOrNull { it.id == id } ?: throw IllegalArgumentException()

        /**
         * Matches against the SearchSubjectType constant name; a null name matches RECENT, whose
         * subjectType is null. Unknown names throw IllegalArgumentException.
         */
        fun fromSearchSubjectTypeName(subjectTypeName: String?): SearchSubject = entries.firstOrNull { it.subjectType?.name == subjectTypeName } ?: throw IllegalArgumentException()
    }
}
