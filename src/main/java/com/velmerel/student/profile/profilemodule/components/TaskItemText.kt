/*
 * Renders a task item as a single Text on an off-white background, with the title in semi-bold
 * weight followed by the subtitle in normal weight. Both parts share the same color, size and
 * font, and the preview shows it with sample strings.
 */
package com.velmerel.student.profile.profilemodule.components

import androidx.compose.foundation.background
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp

import com.velmerel.student.R
import com.velmerel.student.general.ui.components.ElzaFont

/**
 * The caller's modifier is applied first and the background after it, so any padding the caller
 * passes lies outside the off-white fill.
 */
@Composable
fun TaskItemText(title: String, subtitle: String, modifier: Modifier = Modifier) {
    // The text for the task item

    Text(
        modifier = modifier.background(colorResource(id = R.color.off_white)),
        text = buildAnnotatedString {
            withStyle(
                SpanStyle(
                    colorResource(id = R.color.cool_600),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    fontFamily = ElzaFont
                )
            ) {
                append(title)
            }
            // A space is added between the two parts even when the title is empty or already ends
            // in a space. For example, the preview's "Profile picture: " produces two spaces
            // before the subtitle.
            append(" ")
            withStyle(
                SpanStyle(
                    colorResource(id = R.color.cool_600),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    fontFamily = ElzaFont
                )
            ) {
                append(subtitle)
            }
        }
    )
}
@Preview
@Composable
fun TaskItemTextPreview(){
    TaskItemText("Profile picture: ","Add a personal touch 🤳")
}
