package com.velmerel.student.ask

import androidx.fragment.app.activityViewModels
import com.velmerel.student.AppFeature
import com.velmerel.student.BaseFragment
import com.velmerel.student.MainActivity
import com.velmerel.student.MainViewModel
import com.velmerel.student.util.EventsUtil

/**
 * Base of the ask screens: gives them the activity's view model and the sign-up modal for guests.
 */
abstract class BaseFragmentV1 : BaseFragment() {

    /**
     * Scoped to the activity, so the logged-in state is the same one the other screens see.
     */
    protected val mainViewModel: MainViewModel by activityViewModels()

    /**
     * If the user is logged in, return false.
     * If the user is not logged in, show the sign up modal for this screen's feature and return true.
     */
    protected fun showSignUpModal(modalSource: EventsUtil.SignUpDialogSource? = null): Boolean {
        // Only a MainActivity host can show the modal. Any other host makes the cast throw.
        if (!mainViewModel.isLoggedIn()) {
            (requireActivity() as MainActivity).showSignUpModal(getAppFeature(), modalSource)
            return true
        }
        return false
    }

    /**
     * May be null. The value is passed unchanged to the activity's sign-up modal.
     */
    protected abstract fun getAppFeature(): AppFeature?

    protected abstract fun getAppSectionLaunchLocation(): EventsUtil.AppSectionParam?
}
