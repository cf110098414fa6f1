/*
 * Holds the star count text and the title and subtitle string resource ids.
 */
package com.velmerel.student.profile.profilemodule.components

data class MyProfileTaskModel(
    val starsCount: String,
    val title: Int,
    val subtitle: Int,
)
