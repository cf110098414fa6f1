/*
 * Renders a profile summary card in three parts: a header row with a star icon and a prompt
 * string, then a row with a task-count string on the left and an earned label, icon and amount at
 * the right edge, then a rounded progress bar. The caller supplies every value as an
 * already-formatted string plus a progress fraction. The composable only places these into string
 * resources and the indicator and keeps no state of its own. A preview function feeds it fixed
 * sample values.
 */
package com.velmerel.student.profile.profilemodule.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.velmerel.student.R
import com.velmerel.student.general.ui.components.elza

/**
 * completedTasks and totalTasks go to the done-count resource in that order, completed first, and
 * totalEarned fills the earned-amount resource. progress drives the bar without reference to the
 * two counts, so a caller that wants the bar to match them must compute it, for example 3 of 5
 * gives 0.6f.
 */
@Composable
fun MyProfileOverview(
    totalTasks: String,
    completedTasks: String,
    totalEarned: String,
    progress: Float
) {
    // The column pads start, top and end by 16dp but not the bottom, so the progress bar ends at
    // the bottom edge of the off-white background. The bar's modifier applies height(10.dp) before
    // padding(top = 4.dp), so the 4dp is taken out of the 10dp and the visible bar is 6dp tall.
    Column(
        modifier = Modifier
            .background(colorResource(R.color.off_white))
            .padding(start = 16.dp, top = 16.dp, end = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // spice up profile
        Row(
            modifier = Modifier
                .background(colorResource(R.color.off_white))
                .fillMaxWidth()
                .padding(bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // star
            Image(
                painter = painterResource(R.drawable.ic_reward_center_unlocks_star_saffron_600_18dp),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 8.dp),
            )

            // text
            Text(
                text = stringResource(R.string.my_profile_spice_up_profile),
                modifier = Modifier
                    .padding(end = 8.dp),
                style = elza.copy(
                    color = Color.Black,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            )
        }

        // tasks done and earnings
        Row (
            modifier = Modifier
                .background(colorResource(R.color.off_white))
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // tasks completed count
            Text(
                text = stringResource(R.string.my_profile_tasks_done_count, completedTasks, totalTasks),
                modifier = Modifier
                    .padding(end = 8.dp),
                style = elza.copy(
                    color = colorResource(R.color.cool_600),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium
                )
            )

            // Empty space
            Spacer(modifier = Modifier.weight(1f))

            // Earned
            Row(
                modifier = Modifier
                    .background(colorResource(R.color.off_white))
                    .padding(bottom = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The Spacer with weight(1f) in the enclosing row takes all leftover width, which
                // pushes this label, icon and amount group against the right edge whatever the
                // length of the count text.
                Text(
                    text = stringResource(R.string.my_profile_earned),
                    modifier = Modifier
                        .padding(end = 2.dp),
                    style = elza.copy(
                        color = colorResource(R.color.cool_600),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                )

                // earned icon
                Image(
                    painter = painterResource(R.drawable.ic_reward_center_unlocks_star_saffron_600_18dp),
                    contentDescription = "",
                    modifier = Modifier
                        .padding(end = 2.dp),
                )

                // earned amount
                Text(
                    text = stringResource(R.string.my_profile_tasks_earned, totalEarned),
                    modifier = Modifier
                        .padding(end = 8.dp),
                    style = elza.copy(
                        color = colorResource(R.color.cool_600),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Medium
                    )
                )
            }

        }

        // progress bar
        LinearProgressIndicator(
            progress = progress,
            modifier = Modifier
                .height(10.dp)
                .fillMaxWidth()
                .padding(top = 4.dp),
            color = colorResource(R.color.phlox_600),
            backgroundColor = colorResource(R.color.cool_500_20_percent),
            strokeCap = StrokeCap.Round,
        )
    }
}

/**
 * Preview-only entry point with hard-coded arguments.
 */
@Preview
@Composable
fun MyProfileOverviewPreview() {
    // Arguments are positional: total "5", completed "3", earned "2", so the count text receives 3
    // then 5, while the bar is set separately to 0.7f.
    MyProfileOverview("5", "3", "2", 0.7f)
}
