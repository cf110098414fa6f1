/*
 * Carries a single task identifier string named in snake_case.
 */
package com.velmerel.student.api.data

data class AceAITaskResponse(
    val task_id: String,
)
