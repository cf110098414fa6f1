/*
 * A full-screen dialog lets the signed-in student change their password, with the typed values
 * held in ProfileViewModel and bound into the layout. Pressing update, or Done on the confirm
 * field, disables every control and checks the three fields locally. It then shows an alert or
 * starts a coroutine that calls updateStudent. The dialog closes only when that call succeeds and
 * the response lists the password field as updated; every other outcome re-enables the controls
 * and shows an error. The running request is kept in uploadDataMutation so a newer request or view
 * teardown can cancel it.
 */
package com.velmerel.student.profile

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo3.api.Optional
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.DialogChangePasswordBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.ValidatorUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ChangePasswordDialog : BaseDialogFragment() {

    companion object {
        private const val PASSWORD_FIELD_UPDATE_FLAG = "password"
        private const val TAG = "ChangePasswordDialog"

        /**
         * The dialog is shown under TAG; a null fragmentManager throws at the !! before anything
         * is displayed.
         */
        fun display(fragmentManager: FragmentManager?): ChangePasswordDialog {
            val dialog = ChangePasswordDialog()
            dialog.show(fragmentManager!!, TAG)
            return dialog
        }
    }

    private var _binding: DialogChangePasswordBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The view model is scoped to the profile navigation graph, so its password values outlive
     * this dialog and are shared with other screens in that graph.
     */
    private val profileViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_graph)

    private var enableUI = true
    /**
     * Holds the in-flight update request so it can be cancelled before a new one starts or when
     * the view is destroyed.
     */
    private var uploadDataMutation: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            // Done in onStart because the dialog's window exists by then; it stretches the dialog
            // to fill the screen.
            window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window!!.setWindowAnimations(R.style.AppTheme_Slide)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogChangePasswordBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.profileViewModel = profileViewModel
        // Because the view model outlives the dialog, this clears any passwords left from an
        // earlier opening.
        profileViewModel.clearPasswords()

        binding.oldPassword.requestFocus()
        KeyboardUtil.showKeyboard(requireActivity())

        binding.confirmPassword.setOnEditorActionListener { _, actionId, event ->
            if ((event?.action ?: -1) == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                // While a request runs the button is disabled, so Enter does nothing then;
                // returning false leaves the key to default handling.
                if (binding.buttonUpdate.isEnabled) {
                    binding.buttonUpdate.callOnClick()
                    return@setOnEditorActionListener true
                }
            }
            return@setOnEditorActionListener false
        }

        binding.buttonUpdate.setOnClickListener(DelayedClickListener {
            // Controls are disabled before validation, so repeated taps cannot start a second
            // update.
            setEnableUI(false)
            KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())

            val validationError = validatePasswords()
            if (validationError == null) {
                updatePassword()
            } else {
                setEnableUI(true)
                // The confirm-invalid and mismatch cases deliberately share one message.
                val errorMessage = when (validationError) {
                    ValidationErrorType.OLD_PASSWORD_INVALID -> resources.getString(R.string.error_old_password_wrong)
                    ValidationErrorType.NEW_PASSWORD_INVALID -> resources.getString(R.string.error_new_password_wrong)
                    ValidationErrorType.CONFIRM_PASSWORD_INVALID -> resources.getString(R.string.error_mismatch_password_error)
                    ValidationErrorType.PASSWORD_MISMATCH -> resources.getString(R.string.error_mismatch_password_error)
                }
                SnackBarUtil.alertSnackbar(requireContext(), binding.root, errorMessage)
            }
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonClose.setOnClickListener {
            KeyboardUtil.hideKeyboard(requireActivity(), requireDialog())
            dismiss()
        }
    }

    override fun onDestroyView() {
        // lifecycleScope follows the fragment rather than its view, so a still-running request is
        // cancelled here; otherwise its callbacks would reach the binding after it is nulled.
        if (uploadDataMutation?.isCancelled == false) {
            uploadDataMutation?.cancel()
            uploadDataMutation = null
        }
        binding.buttonClose.setOnClickListener(null)
        _binding = null
        super.onDestroyView()
    }

    private fun setEnableUI(enable: Boolean) {
        // The guard lets this run after the view is gone, when it only records the flag.
        if (_binding != null) {
            binding.run {
                buttonClose.isEnabled = enable

                oldPassword.isEnabled = enable
                oldPasswordContainer.isEnabled = enable

                newPassword.isEnabled = enable
                newPasswordContainer.isEnabled = enable

                confirmPassword.isEnabled = enable
                confirmPasswordContainer.isEnabled = enable

                buttonUpdate.isEnabled = enable
            }
        }
        enableUI = enable
    }

    private fun updatePassword() {
        // Cancels any earlier request so at most one update is in flight.
        if (uploadDataMutation?.isCancelled == false) {
            uploadDataMutation?.cancel()
            uploadDataMutation = null
        }
        uploadDataMutation = lifecycleScope.launch {
            // The validator runs again to obtain the values to send; a null becomes an absent
            // optional rather than an explicit null.
            val oldPassword = ValidatorUtil.validatePassword(profileViewModel.oldPassword.value)
            val newPassword = ValidatorUtil.validatePassword(profileViewModel.newPassword.value)

            // Throws if UserStore holds no user, since the id is force-unwrapped.
            val response = profileViewModel.updateStudent(
                studentId = UserStore.getUser()?.id!!,
                newPassword = Optional.presentIfNotNull(newPassword),
                oldPassword = Optional.presentIfNotNull(oldPassword)
            )
            when (response.status) {
                ProfileViewModel.EditStudentResponseStatus.SUCCESS -> {
                    // A SUCCESS status alone is not enough: the server must also name the password
                    // field among the fields it updated.
                    if (response.updateData?.fieldsUpdated?.contains(PASSWORD_FIELD_UPDATE_FLAG) == true) {
                        mainViewModel.updateFromUserData(response.updateData)
                        dismiss()
                        // The snackbar is attached to the activity so it stays visible after the
                        // dialog is dismissed.
                        SnackBarUtil.successSnackbar(requireActivity(), R.string.profile_edit_update_profile_success)
                    } else {
                        setEnableUI(true)
                        SnackBarUtil.alertSnackbar(requireActivity(), binding.root, R.string.error_password_update_error)
                    }
                }
                // Both failure statuses fall through to the same generic retry message.
                ProfileViewModel.EditStudentResponseStatus.UNKNOWN_ERROR,
                ProfileViewModel.EditStudentResponseStatus.DUPLICATE_ENTRY -> {
                    setEnableUI(true)
                    SnackBarUtil.alertSnackbar(requireActivity(), binding.root, R.string.error_try_again)
                }
            }
        }
    }

    /**
     * Returns the first failing check in order old, new, confirm, match, or null when all pass.
     * For example, if all three fields are valid but the new value differs from the confirmation,
     * the result is PASSWORD_MISMATCH.
     */
    private fun validatePasswords(): ValidationErrorType? {
        // check old password
        val oldPassword = ValidatorUtil.validatePassword(profileViewModel.oldPassword.value)
        if (oldPassword == null) {
            return ValidationErrorType.OLD_PASSWORD_INVALID
        }

        // check new password
        val newPassword = ValidatorUtil.validatePassword(profileViewModel.newPassword.value)
        if (newPassword == null) {
            return ValidationErrorType.NEW_PASSWORD_INVALID
        }

        // check confirm password
        val confirmPassword = ValidatorUtil.validatePassword(profileViewModel.confirmPassword.value)
        if (confirmPassword == null) {
            return ValidationErrorType.CONFIRM_PASSWORD_INVALID
        }

        // check passwords match
        if (newPassword.compareTo(confirmPassword) != 0) {
            return ValidationErrorType.PASSWORD_MISMATCH
        }

        // all validations done
        return null
    }

    /**
     * Each value maps to one error string in the update click handler.
     */
    private enum class ValidationErrorType {
        OLD_PASSWORD_INVALID, NEW_PASSWORD_INVALID, CONFIRM_PASSWORD_INVALID, PASSWORD_MISMATCH
    }
}
