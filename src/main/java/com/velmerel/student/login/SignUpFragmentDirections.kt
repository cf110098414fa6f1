/*
 * Supplies the argument-free navigation action from the sign-up screen to the log-in screen; the
 * private constructor keeps the class from being instantiated.
 */
package com.velmerel.student.login

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velmerel.student.R

class SignUpFragmentDirections private constructor() {
    companion object {
        fun actionNavigationSignUpToNavigationLogIn(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_navigation_sign_up_to_navigation_log_in)
        }
    }
}
