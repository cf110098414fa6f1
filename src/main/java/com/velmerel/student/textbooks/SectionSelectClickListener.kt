package com.velmerel.student.textbooks

import com.velmerel.student.ChapterDetailBySlugQuery

/**
 * Receives the picked section as the adapter passes it: null stands for chapter review.
 */
interface SectionSelectClickListener {
    fun onSectionSelect(selectedSection: ChapterDetailBySlugQuery.Section?)
}
