package com.velmerel.student.general.ui.components

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import com.velmerel.student.R

/**
 * Family with a single font resource, so every weight and style renders from R.font.elza.
 */
val ElzaFont = FontFamily(
    Font(
        R.font.elza
    )
)

/**
 * Text style in the Elza family; callers copy it with their own colour, size and weight.
 */
val elza: TextStyle = TextStyle(fontFamily = ElzaFont)
