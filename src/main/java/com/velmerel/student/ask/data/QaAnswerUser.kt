package com.velmerel.student.ask.data

/**
 * The user behind a like on a Q&A answer; only the id is carried.
 */
data class QaAnswerUser(val id: String)
