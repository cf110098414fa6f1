/*
 * Supplies the argument-free navigation action from the log-in screen to the forgot-password
 * screen, through a companion factory on a non-instantiable class.
 */
package com.velmerel.student.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

class LogInFragmentDirections private constructor() {
    companion object {
        fun actionNavigationLogInToNavigationForgot(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_log_in_to_navigation_forgot)
        }
    }
}
