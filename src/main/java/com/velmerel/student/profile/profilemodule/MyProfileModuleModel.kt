/*
 * Bundles the profile module's display data; task counts and earnings are held as strings, while
 * progress is a Float.
 */
package com.velmerel.student.profile.profilemodule

import com.velmerel.student.profile.profilemodule.components.MyProfileTaskModel

data class MyProfileModuleModel(
    val profileImageUrl: String,
    val tasks: List<MyProfileTaskModel>,
    val totalTasks: String,
    val tasksDone: String,
    val tasksLeft: String,
    val earned: String,
    val progress: Float
)
