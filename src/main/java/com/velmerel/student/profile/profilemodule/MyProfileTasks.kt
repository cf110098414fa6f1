/*
 * Enumerates the five profile tasks, each pairing a numeric id with title and subtitle string
 * resource ids.
 */
package com.velmerel.student.profile.profilemodule

import com.velmerel.student.R

/**
 * The ids run 1 to 5 in declaration order, so each equals its ordinal plus one; titleId and
 * subTitleId are Android string resource ids.
 */
enum class MyProfileTasks(val id: Int, val titleId: Int, val subTitleId: Int) {
    PROFILE_PICTURE(
        1,
        R.string.my_profile_task_profile_picture_title,
        R.string.my_profile_task_profile_picture_subtitle
    ),
    BIO(2, R.string.my_profile_task_profile_bio_title, R.string.my_profile_task_profile_bio_subtitle),
    LOCATION(
        3,
        R.string.my_profile_task_profile_location_title,
        R.string.my_profile_task_profile_location_subtitle
    ),
    SOCIAL_MEDIA(
        4,
        R.string.my_profile_task_profile_social_title,
        R.string.my_profile_task_profile_social_subtitle
    ),
    INTEREST(
        5,
        R.string.my_profile_task_profile_interests_title,
        R.string.my_profile_task_profile_interests_subtitle
    );
}
