/*
 * Bundles a search string with its required content type, while the subject type, result size and
 * user id may be null.
 */
package com.velmerel.student.api.data

data class SearchRequest(
    val search: String,
    val content_type: SearchContentType,
    val subject_type: SearchSubjectType?,
    val result_size: Int?,
    val user_id: String?
)
