/*
 * Holds nullable counts and lists of solutions and textbooks, plus next and previous strings.
 */
package com.velmerel.student.api.data

data class SearchResponse (
    val solutionsCount: Int?,
    val solutions: List<Solution>?,
    val textbooksCount: Int?,
    val textbooks: List<Textbook>?,
    val next: String?,
    val previous: String?,
)
