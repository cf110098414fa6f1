/*
 * Describes one profile menu entry: its label, optional icon and background, text color and body,
 * and whether it shows an arrow. The body defaults to an empty string and the text color to null.
 */
package com.velmerel.student.profile.data

import android.graphics.drawable.Drawable

data class MenuSectionItem (
    val id: MenuSectionItemId,
    val text: String,
    val icon: Drawable?,
    val background: Drawable?,
    val textColor: Int? = null,
    val body: String? = "",
    val showArrow: Boolean
)
