/*
 * Runs the password reset screen. The submit button, or the keyboard's done action, hides the
 * keyboard and validates the email held by the login view model. It then asks the view model for a
 * reset and reports the result in a snackbar. Inputs stay disabled while a request runs, and the
 * view model's state is reset when the view is torn down.
 */
package com.velmerel.student.login

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentForgotPasswordBinding
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.FirebaseUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.ValidatorUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ForgotFragment : Hilt_ForgotFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists.
     */
    private var _binding: FragmentForgotPasswordBinding? = null
    /**
     * Scoped to the login navigation graph, so the instance is shared with other destinations in
     * that graph that request it and outlives this fragment's view.
     */
    internal val loginViewModel by hiltNavGraphViewModels<LoginViewModel>(R.id.login_graph)
    private var enableUI = true
    /**
     * The safe call lets this run after onDestroyView without touching a released view, while the
     * flag is still stored.
     */
    internal fun setEnableUI(enabled: Boolean) {
        _binding?.apply {
            email.isEnabled = enabled
            buttonForgot.isEnabled = enabled
        }
        enableUI = enabled
    }

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentForgotPasswordBinding.inflate(inflater, container, false)
        binding.let {
            // Lets the layout's bound expressions follow the view's lifecycle rather than the
            // fragment's.
            it.lifecycleOwner = viewLifecycleOwner
            it.loginViewModel = loginViewModel
            it.backButton.setOnClickListener(DelayedClickListener {
                // Disabled first so no submit can start while the screen is leaving.
                setEnableUI(false)
                requireActivity().onBackPressed()
            })
            // Submit on key down or when the keyboard's done action is pressed
            it.email.setOnEditorActionListener { _, actionId, event ->
                val action = event?.action ?: -1
                // A null event becomes -1, so only the done action matches then; any key-down
                // event triggers regardless of actionId. Returning true consumes the event.
                if (action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                    it.buttonForgot.callOnClick()
                    return@setOnEditorActionListener true
                }
                false
            }
            it.buttonForgot.setOnClickListener(DelayedClickListener(action = {
                setEnableUI(false)
                lifecycleScope.launch {
                    requireActivity().let { activity ->
                        KeyboardUtil.hideKeyboard(activity)
                        val validate = ValidatorUtil.validateEmail(loginViewModel.email.value)
                        // An invalid email stops here, before any reset request, after re-enabling
                        // input so the user can correct it.
                        if (!validate.isValid) {
                            setEnableUI(true)
                            SnackBarUtil.alertSnackbar(
                                activity,
                                R.string.error_forgot_invalid_email
                            ).show()
                            return@launch
                        }

                        // The Boolean result picks the success or the error snackbar.
                        if (loginViewModel.forgetPassword(loginViewModel.email.value!!)) {
                            FirebaseUtil.logResetPassword()
                            SnackBarUtil.successSnackbar(
                                requireActivity(),
                                R.string.forgot_message_success
                            ).show()
                        } else {
                            SnackBarUtil.alertSnackbar(
                                requireActivity(),
                                R.string.error_forgot_recovery_error
                            ).show()
                        }
                        // Re-enabled after either outcome so the user can retry.
                        setEnableUI(true)
                    }
                }
            }))
        }
        return binding.root
    }

    override fun onDestroyView() {
        // Clears the graph-scoped state, since the view model lives longer than this view.
        loginViewModel.reset()
        // Released before super so the destroyed view hierarchy is not kept alive by this
        // fragment.
        _binding = null
        super.onDestroyView()
    }
}
