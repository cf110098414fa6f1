/*
 * Two chat roles; name and valueOf use these lowercase spellings exactly.
 */
package com.velmerel.student.ace.data

enum class AceChatRoleType {
    user,
    assistant
}
