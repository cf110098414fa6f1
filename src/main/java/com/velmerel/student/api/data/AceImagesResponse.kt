/*
 * Wraps a mutable list of chat images; the list itself is non-null.
 */
package com.velmerel.student.api.data

data class AceImagesResponse(
    val images: ArrayList<AceChatImage>
)
