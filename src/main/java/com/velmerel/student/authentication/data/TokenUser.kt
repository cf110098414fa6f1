/*
 * Holds a user's profile and permission strings from a token. The role checks work by looking up
 * fixed role strings in the permissions list. sub_data is the only field that can be reassigned.
 */
package com.velmerel.student.authentication.data

data class TokenUser(
    val email: String,
    val exp: String,
    val origIat: String,
    val id: Int,
    val first_name: String,
    val last_name: String,
    val image_url: String,
    val permissions: List<String>,
    var sub_data: SubscriptionData
){

    companion object {
        private const val STUDENT_PERMISSION = "student"
        private const val STAFF_PERMISSION = "staff"
        private const val ADMIN_PERMISSION = "admin"
        private val EDUCATOR_PERMISSION_LIST = listOf("active_educator", "incomplete_educator")
    }

    fun isStudent(): Boolean {
        return permissions.contains(STUDENT_PERMISSION)
    }

    fun isEducator(): Boolean {
        // Returns true if either educator string is present. An empty permissions list makes this
        // check and every other role check return false.
        return EDUCATOR_PERMISSION_LIST.indexOfFirst { permissions.contains(it) } != -1
    }

    fun isAdmin(): Boolean {
        return permissions.contains(ADMIN_PERMISSION)
    }

    fun isStaff(): Boolean {
        return permissions.contains(STAFF_PERMISSION)
    }
}
