/*
 * Pairs a like's id with its QaAnswerUser; both required non-null.
 */
package com.velmerel.student.ask.data

data class QaAnswerLike(
        val id: String,
        val user: QaAnswerUser)
