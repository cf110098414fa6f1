/*
 * Holds one book's details; every field is nullable and may be absent.
 */
package com.velmerel.student.profile.data

data class UserBook(
    val id: String?,
    val title: String?,
    val author: String?,
    val edition: Int?,
    val imageUrl: String?,
    val slug: String?,
)
