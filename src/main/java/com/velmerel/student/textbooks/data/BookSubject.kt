/*
 * Lists the book subjects, each with a string-resource name and a numeric id. RECENT and ALL use
 * the negative ids -2 and -1, and the remaining subjects run from 1 to 7.
 */
package com.velmerel.student.textbooks.data

enum class BookSubject(val textResName: String, val id: Int) {
  RECENT("general_book_subject_recent", -2),
  ALL("general_book_subject_all", -1),
  MATH("general_book_subject_math", 1),
  PHYSICS("general_book_subject_physics", 2),
  CHEMISTRY("general_book_subject_chemistry", 3),
  BIOLOGY("general_book_subject_biology", 4),
  ECONOMICS("general_book_subject_economics", 5),
  PSYCHOLOGY("general_book_subject_psychology", 6),
  COMP_SCI("general_book_subject_comp_sci", 7);

  companion object {
    /**
     * Scans values() in order. An id with no match, such as 0 or 8, throws
     * IllegalArgumentException.
     */
    fun fromId(id: Int): BookSubject {
      for (type in BookSubject.values()) {
        if (type.id == id) {
          return type
        }
      }
      throw IllegalArgumentException()
    }
  }
}
