/*
 * Builds a rounded, off-white profile card in Compose from values the caller has already
 * formatted. It shows a header, a stats block, one row per task and an optional upgrade button.
 * Whether each section shows depends only on whether `tasks` is empty and on
 * `upgradeToProVisible`. This composable keeps no state of its own, and clicks go back out through
 * the two lambdas. The four previews cover each mix of tasks present or absent and the button
 * shown or hidden.
 */
package com.velmerel.student.profile.profilemodule.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.velmerel.student.R

/**
 * The count and total strings, and `progress`, are passed through without checks or parsing. So
 * the caller must keep them consistent with `tasks`; here "7", "3" and "5" are shown as given.
 */
@Composable
fun MyProfileModule(
    profilePicUrl: String,
    subscriptionIconId: Int,
    tasks: List<MyProfileTaskModel>,
    totalTasks: String,
    completedTasks: String,
    totalEarned: String,
    progress: Float,
    upgradeToProVisible: Boolean,
    onUpgradeToPro: () -> Unit,
    onMyProfile: () -> Unit
) {
    // `clip` comes before `background`, so the off-white fill is painted inside the 8dp rounded
    // shape. In the other order, the background would draw square corners under the clip.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color = colorResource(id = R.color.off_white)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header always renders, whatever the tasks or the upgrade flag are. `onMyProfile` is
        // handed to it, not called here.
        MyProfileWithTag(
            profilePicUrl = profilePicUrl,
            subscriptionIconId = subscriptionIconId,
            onMyProfile = onMyProfile
        )
        // The 16dp gap shows whenever anything follows the header. With no tasks and no button,
        // the card ends right after the header with no trailing space.
        AnimatedVisibility(visible = tasks.isNotEmpty() || upgradeToProVisible) {
            Spacer(
                modifier = Modifier.height(16.dp)
            )
        }
        // Only the list's emptiness decides this, not `totalTasks`. An empty list hides the
        // overview even when the totals are non-zero, as in `MyProfileModuleNoTasksPreview`.
        AnimatedVisibility(visible = tasks.isNotEmpty()) {
            MyProfileOverview(
                totalTasks = totalTasks,
                completedTasks = completedTasks,
                totalEarned = totalEarned,
                progress = progress
            )
        }
        // The rows are drawn in list order with no animation wrapper. So adding or removing tasks
        // changes the layout at once, while the overview above fades in and out.
        tasks.forEach { myProfileTask ->
            MyProfileTaskItem(
                model = myProfileTask
            )
        }
        // This uses its own flag, unrelated to `tasks`. The button can show with an empty task
        // list, and then the spacer above still shows.
        AnimatedVisibility(visible = upgradeToProVisible) {
            OutlinedButton(
                onClick = { onUpgradeToPro() },
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 8.dp),
                shape = RoundedCornerShape(8.dp),
                border = BorderStroke(1.dp, colorResource(id = R.color.cool_500)),
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = colorResource(id = R.color.cool_200)
                )
            ) {
                Text(
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 8.dp),
                    text = stringResource(R.string.my_profile_upgrade_to_pro),
                    textAlign = TextAlign.Center,
                    style = TextStyle(
                        color = colorResource(id = R.color.cool_500)
                    )
                )
            }
        }
    }
}

/**
 * Shows the free tag drawable with three tasks and the upgrade button. Every section is visible.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0XFFF3F4F6)
fun MyProfileModulePreview() {
    MyProfileModule(
        profilePicUrl = "",
        subscriptionIconId = R.drawable.ic_my_profile_free_tag_emerald_200_62dp,
        tasks = listOf(
            MyProfileTaskModel(
                starsCount = "1",
                title = R.string.my_profile_task_profile_picture_title,
                subtitle = R.string.my_profile_task_profile_picture_subtitle
            ),
            MyProfileTaskModel(
                starsCount = "1",
                title = R.string.my_profile_task_profile_picture_title,
                subtitle = R.string.my_profile_task_profile_picture_subtitle
            ),
            MyProfileTaskModel(
                starsCount = "1",
                title = R.string.my_profile_task_profile_picture_title,
                subtitle = R.string.my_profile_task_profile_picture_subtitle
            )
        ),
        totalTasks = "7",
        completedTasks = "3",
        totalEarned = "5",
        progress = 0.8F,
        upgradeToProVisible = true,
        onUpgradeToPro = {},
        onMyProfile = {}
    )
}

/**
 * Same tasks with the pro tag drawable and the button hidden. The card ends at the last task row.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0XFFF3F4F6)
fun MyProfileModuleProSubPreview() {
    MyProfileModule(
        profilePicUrl = "",
        subscriptionIconId = R.drawable.ic_my_profile_pro_tag_warning_500_84dp,
        tasks = listOf(
            MyProfileTaskModel(
                starsCount = "1",
                title = R.string.my_profile_task_profile_picture_title,
                subtitle = R.string.my_profile_task_profile_picture_subtitle
            ),
            MyProfileTaskModel(
                starsCount = "1",
                title = R.string.my_profile_task_profile_picture_title,
                subtitle = R.string.my_profile_task_profile_picture_subtitle
            ),
            MyProfileTaskModel(
                starsCount = "1",
                title = R.string.my_profile_task_profile_picture_title,
                subtitle = R.string.my_profile_task_profile_picture_subtitle
            )
        ),
        totalTasks = "7",
        completedTasks = "3",
        totalEarned = "5",
        progress = 0.8F,
        upgradeToProVisible = false,
        onUpgradeToPro = {},
        onMyProfile = {}
    )
}

/**
 * With an empty list, the overview and rows are hidden even though totals are passed. The spacer
 * and button remain because `upgradeToProVisible` is true.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0XFFF3F4F6)
fun MyProfileModuleNoTasksPreview() {
    MyProfileModule(
        profilePicUrl = "",
        subscriptionIconId = R.drawable.ic_my_profile_free_tag_emerald_200_62dp,
        tasks = listOf(),
        totalTasks = "7",
        completedTasks = "3",
        totalEarned = "5",
        progress = 0.8F,
        upgradeToProVisible = true,
        onUpgradeToPro = {},
        onMyProfile = {}
    )
}

/**
 * Both conditions are false, so the spacer, overview and button are all hidden. Only the header
 * renders.
 */
@Composable
@Preview(showBackground = true, backgroundColor = 0XFFF3F4F6)
fun MyProfileModuleNoTaskProSub() {
    MyProfileModule(
        profilePicUrl = "",
        subscriptionIconId = R.drawable.ic_my_profile_pro_tag_warning_500_84dp,
        tasks = listOf(),
        totalTasks = "7",
        completedTasks = "3",
        totalEarned = "5",
        progress = 0.8F,
        upgradeToProVisible = false,
        onUpgradeToPro = {},
        onMyProfile = {}
    )
}
