/*
 * Carries a single image source string, the only field in this request.
 */
package com.velmerel.student.api.data

data class ProcessImageRequest(
    val src: String
)
