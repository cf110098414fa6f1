/*
 * Names the three steps the login flow can display: sign-up, log-in and forgot.
 */
package com.velmerel.student.login.data

enum class LoginDisplayStep {
    SIGN_UP,
    LOG_IN,
    FORGOT,
}
