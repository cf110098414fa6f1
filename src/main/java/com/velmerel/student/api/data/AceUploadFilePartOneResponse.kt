/*
 * Holds the reply to a file upload; localImageUri is the only mutable field and starts null.
 */
package com.velmerel.student.api.data

data class AceUploadFilePartOneResponse(
    val title: String,
    val data: String,
    val conversationId: Int,
    val uniqueFileId: String,
    val imageUrl: String,
    val error: String?,
    var localImageUri: String? = null
)
