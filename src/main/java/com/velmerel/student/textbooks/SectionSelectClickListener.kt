package com.velmerel.student.textbooks

import com.velmerel.student.ChapterDetailBySlugQuery

/**
 * Receives a non-null section, unlike the adapter's callback, which passes null for chapter
 * review.
 */
interface SectionSelectClickListener {
    fun onSectionSelect(selectedSection: ChapterDetailBySlugQuery.Section)
}
