/*
 * Draws one profile task row from a MyProfileTaskModel: an empty bordered square, a star icon with
 * the star count, then the task title and subtitle. Nested rows do the layout. The outer row
 * top-aligns the icon group against the text block, and the inner rows center the square, star and
 * count vertically. Nothing is kept between recompositions; every value comes from the model or
 * app resources.
 */
package com.velmerel.student.profile.profilemodule.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.velmerel.student.R
import com.velmerel.student.general.ui.components.elza

@Composable
fun MyProfileTaskItem(model: MyProfileTaskModel) {
    // Padding comes before background in the chain, so the off-white fill covers only the inset
    // area and not the 16dp margins around it.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .background(colorResource(id = R.color.off_white)),
    ) {

        // Top alignment keeps the icon group level with the first line of the text block when the
        // subtitle wraps to more lines.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {

            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {

                // A fixed 26dp white square with a 1dp rounded outline; it has no content or click
                // handling.
                Box(
                    modifier = Modifier
                        .size(26.dp)
                        .border(BorderStroke(1.dp, colorResource(R.color.cool_500)), RoundedCornerShape(6.dp))
                        .background(Color.White)
                )

                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {

                    Image(
                        painter = painterResource(id = R.drawable.ic_reward_center_unlocks_star_saffron_600_18dp),
                        contentDescription = "",
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(width = 18.dp, height = 20.dp)
                    )

                    // The count is shown exactly as the model's string, with no formatting or
                    // parsing.
                    Text(
                        text = model.starsCount,
                        modifier = Modifier.padding(start = 4.dp, end = 4.dp),
                        style = elza.copy(
                            color = colorResource(R.color.saffron_600),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Bold
                        ),
                    )

                }
            }

            // Title and subtitle are resource ids, resolved to text here before they are passed
            // on.
            TaskItemText(
                stringResource(model.title),
                stringResource(model.subtitle),
                modifier = Modifier.padding(top = 4.dp, end = 8.dp),
            )

        }
    }
}

@Preview(showBackground = true)
@Composable
fun MyProfileTaskItemPreview() {
    // Sample data for the preview: a count of "1" and the profile-picture task strings.
    MyProfileTaskItem(
            MyProfileTaskModel(
                "1",
                R.string.my_profile_task_profile_picture_title,
                R.string.my_profile_task_profile_picture_subtitle
            )

        )
}
