/*
 * Shows a password-reset form bound to the activity-shared LoginViewModel, which holds the email
 * and an enableUI flag. The button or the keyboard action disables the UI, validates the email,
 * then calls forgetPassword in a coroutine. On success it resets the view model, returns the login
 * step to LOG_IN and shows a success snackbar; on failure it shows an alert. Observing enableUI
 * toggles the email field and button, and the binding exists only between onCreateView and
 * onDestroyView.
 */
package com.velmerel.student.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentForgotPasswordV1Binding
import com.velmerel.student.login.data.LoginDisplayStep
import com.velmerel.student.login.data.LoginDisplayStyle
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.ValidatorUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForgotFragmentV1 : Hilt_ForgotFragmentV1() {

    private val loginViewModel: LoginViewModel by activityViewModels()
    private var _binding: FragmentForgotPasswordV1Binding? = null
    private val binding get() = _binding!!

    /**
     * Applies the flag to the email field and button; while no view exists it only stores the
     * value.
     */
    private var enableUI: Boolean = true
        set(value) {
            if(_binding!=null) {
                binding.let {
                    it.email.isEnabled = value
                    it.buttonForgot.isEnabled = value
                }
            }
            field = value
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentForgotPasswordV1Binding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.loginViewModel = loginViewModel

        // keyboard
        binding.email.setOnEditorActionListener { v, actionId, event ->
            if (event?.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                // The keyboard submits only through an enabled button, so it cannot start a second
                // request while one is running; returning false leaves the key event unhandled.
                if(binding.buttonForgot.isEnabled) {
                    binding.buttonForgot.callOnClick()
                    true
                } else false
            } else false
        }

        binding.buttonForgot.setOnClickListener(DelayedClickListener {
            // Every path below turns the UI back on: the invalid-email branch, and the end of the
            // coroutine after the request.
            loginViewModel.enableUI.value = false
            lifecycleScope.launch {
                KeyboardUtil.hideKeyboard(requireActivity())

                val isValid = ValidatorUtil.validateEmail(loginViewModel.email.value).isValid
                val success: Boolean = if (!isValid) {
                    loginViewModel.enableUI.value = true
                    SnackBarUtil.alertSnackbar(requireActivity(), binding.root.rootView, R.string.error_forgot_invalid_email)
                    // Leaves the coroutine before any request, so the non-null assertion on the
                    // email is only reached after validation passes.
                    return@launch
                } else {
                    loginViewModel.forgetPassword(loginViewModel.email.value!!)
                }

                if(success) {
                    EventsUtil.logResetPassword()
                    loginViewModel.reset()
                    loginViewModel.loginDisplayStep.value = LoginDisplayStep.LOG_IN
                    // The view may be destroyed while the request runs, so the nullable binding is
                    // used and no snackbar is shown then.
                    _binding?.let { SnackBarUtil.successSnackbar(requireActivity(), it.root.rootView, R.string.forgot_message_success) }
                } else {
                    _binding?.let { SnackBarUtil.alertSnackbar(requireActivity(), it.root.rootView, R.string.error_forgot_recovery_error) }
                }
                loginViewModel.enableUI.value = true
            }
        })

        // Enables or disables the inputs whenever the view model's enableUI changes
        loginViewModel.enableUI.observe(viewLifecycleOwner) {
            enableUI = it
        }

        return binding.root
    }


    override fun onDestroyView() {
        // Detaches the observer before the binding is cleared, so enableUI changes after this only
        // store the value.
        loginViewModel.enableUI.removeObservers(viewLifecycleOwner)
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Forces a fresh layout pass unless shown in the swipe modal
        if (RemoteConfigUtil.getLoginDisplayStyle() != LoginDisplayStyle.SWIPE_MODAL) {
            binding.root.requestLayout()
        }
    }
}
