package com.velmerel.student.util.data

/**
 * Nullable overlay flags for reticle and text, both off by default.
 */
data class AceSnapsolveOverlay(
    val show_reticle: Boolean? = false,
    val show_text: Boolean? = false,
)
