package com.velmerel.student.textbooks

import com.velmerel.student.textbooks.data.SearchSubject

interface SearchSubjectClickListener {
  /**
   * Method to be called when a subject has been selected
   *
   * @param searchSubject The search subject that was selected
   */
  fun onSearchSubjectSelect(searchSubject: SearchSubject?)
}
