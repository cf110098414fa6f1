/*
 * Orders user books by id converted to Int, with null ids sorting first.
 */
package com.velmerel.student.profile

import com.velmerel.student.profile.data.UserBook

fun updateUserAssignedBooksComparator() = compareBy<UserBook> { it.id?.toInt() }
