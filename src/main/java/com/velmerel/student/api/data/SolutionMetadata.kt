/*
 * Holds a required url and image data, while title, subtitle and course default to null.
 */
package com.velmerel.student.api.data

data class SolutionMetadata (
    val url: String,
    val imageData: SolutionImageData,
    val title: String? = null,
    val subTitle: String? = null,
    val course: Course? = null,
)
