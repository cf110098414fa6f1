/*
 * Receives the curriculum a user taps in the subject selection dialog.
 */
package com.velmerel.student.ask

import com.velmerel.student.PaginatedCurriculumQuery

interface SubjectSelectClickListener {
    fun onSubjectSelect(selectedCurriculum: PaginatedCurriculumQuery.Curriculum)
}
