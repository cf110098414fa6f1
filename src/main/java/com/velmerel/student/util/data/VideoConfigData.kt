/*
 * Carries one optional video setting, the thumbnail style, defaulting to null.
 */
package com.velmerel.student.util.data

data class VideoConfigData(
    val thumbnail_style: String? = null
)
