/*
 * Describes a course by numeric id, title and askChapter, all of which are required.
 */
package com.velmerel.student.api.data

data class Course(val id: Int, val title: String, val askChapter: String)
