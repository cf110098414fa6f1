/*
 * Lets the user edit a phone country code and number held in a nav-graph-scoped ProfileViewModel.
 * On view creation the committed phoneCountryCode and phoneNumber are copied into the edit fields.
 * Text and country changes then enable Save only while the edit fields differ from the committed
 * ones. Saving copies the edit values back into the committed fields, then either shows a success
 * snackbar or runs a callback. A back press with Save enabled opens an unsaved-changes dialog, and
 * setEnableRegularUI locks and unlocks the inputs around saves and dialogs.
 */
package com.velmerel.student.profile

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.databinding.FragmentEditTelephoneBinding
import com.velmerel.student.general.ui.UnsavedChangesDialog
import com.velmerel.student.profile.data.CountryInfo
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EditTelephoneFragment : Hilt_EditTelephoneFragment() {

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to profile_graph, so the committed and edit values live as long as that graph and are
     * shared with other fragments scoped to it.
     */
    internal val profileViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_graph)

    private var _binding: FragmentEditTelephoneBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentEditTelephoneBinding get() = _binding!!

    private val inputTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
        // Save is recomputed after every edit to the phone number, so it turns off again when the
        // text returns to the committed value.
        override fun afterTextChanged(s: Editable) {
            binding.buttonSave.isEnabled = this@EditTelephoneFragment.profileChangesDetected()
        }
    }

    private var enableRegularUI = true
    /**
     * Disabling always turns Save off, but enabling turns Save on only if changes exist. The flag
     * is still stored when the view is gone.
     */
    private fun setEnableRegularUI(value: Boolean) {
        if (_binding != null) {
            if (!value) {
                binding.buttonSave.isEnabled = value
            } else {
                binding.buttonSave.isEnabled = profileChangesDetected()
            }
            binding.countrySelection.isEnabled = value
            binding.phoneNumber.isEnabled = value
        }
        enableRegularUI = value
    }

    private var countrySearchDialog: CountrySearchDialog? = null
    private var unsavedChangesDialog: UnsavedChangesDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNestedNavigation = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentEditTelephoneBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.profileViewModel = profileViewModel

        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })

        // LiveData delivers the current value when observation starts, so the country text is
        // filled at once and again on each new selection.
        profileViewModel.editPhoneCountry.observe(viewLifecycleOwner) { setCountryText(it) }

        binding.buttonSave.setOnClickListener(SingleDelayedClickListener {
            Log.d("EditTelephoneFragment", "Clicked save button")
            attemptSaveActions()
        })

        return binding.root
    }

    /**
     * Returns false after opening the unsaved-changes dialog while Save is enabled, and true when
     * there is nothing unsaved.
     */
    override fun handleOnBackPressed(): Boolean {
        if (binding.buttonSave.isEnabled) {
            showUnsavedChangesDialog()
            return false
        }
        return true
    }

    override fun resetStack() {
        profileViewModel.reset()
    }

    override fun onDestroyView() {
        // Cleared before super so later binding access fails fast instead of touching a destroyed
        // view.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The user is required to function, not having one is a user unrecoverable failure
        if (mainViewModel.user == null) {
            loadFailure()
            return
        }

        // The edit fields are seeded from the committed ones and the number is trimmed. For
        // example, " 555 " becomes "555", and the trimmed comparison still reports no change.
        profileViewModel.editPhoneCountryCode.value = profileViewModel.phoneCountryCode.value
        profileViewModel.editPhoneNumber.value = profileViewModel.phoneNumber.value?.trim()
        // Runs after editPhoneCountryCode is set, so configureCountry receives the seeded code.
        profileViewModel.configureCountry(profileViewModel.editPhoneCountryCode.value, requireContext())
        binding.phoneNumber.addTextChangedListener(inputTextWatcher)

        binding.countrySelection.setOnClickListener(SingleDelayedClickListener {
            Log.d("EditTelephoneFragment", "Clicked country selection button.")
            // Don't display if our dialog is already displaying.
            if (countrySearchDialog == null || (countrySearchDialog?.isVisible == false)) {
                countrySearchDialog = CountrySearchDialog.display(parentFragmentManager, object : CountrySearchSelectClickListener {
                    override fun onCountrySelect(selectedCountry: CountryInfo) {
                        profileViewModel.configureCountry(selectedCountry)
                        // Dismissed through the stored reference right after the selection is
                        // passed to the view model.
                        countrySearchDialog?.dismiss()
                    }
                })
            }
        })
    }

    private fun loadFailure() {
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    private fun profileChangesDetected(): Boolean {
        if (studentChangesDetected()) {
            return true
        }
        return false
    }

    private fun studentChangesDetected(): Boolean {
        // Null is treated as empty and both sides are trimmed. For example, null versus "" counts
        // as no change, while "+31" versus "+32" counts as a change.
        if ((profileViewModel.phoneCountryCode.value ?: "").trim() != (profileViewModel.editPhoneCountryCode.value ?: "").trim()) {
            return true
        }
        if ((profileViewModel.phoneNumber.value ?: "").trim() != (profileViewModel.editPhoneNumber.value ?: "").trim()) {
            return true
        }
        return false
    }

    private fun attemptSaveActions(onSuccessCallback: (() -> Unit)? = null) {
        // Always hide the keyboard first
        KeyboardUtil.hideKeyboard(requireActivity())

        // The inputs stay locked until a path without a callback re-enables them. With a callback
        // the screen is expected to be left, so they stay locked.
        setEnableRegularUI(false)

        attemptProfileDataSave(onSuccessCallback)
    }

    /**
     * Success callback indicates that others need to perform actions, otherwise a success snackbar HAS to be displayed
     */
    private fun attemptProfileDataSave(onSuccessCallback: (() -> Unit)? = null) {
        // When nothing differs this is treated as a successful save, so the callback or the
        // success snackbar still follows.
        if (studentChangesDetected()) {
            editUpdateTelephoneData(onSuccessCallback)
        } else {
            if (onSuccessCallback != null) {
                onSuccessCallback()
            } else {
                setEnableRegularUI(true)
                SnackBarUtil.successSnackbar(requireActivity(), R.string.profile_edit_update_profile_success)
            }
        }
    }

    /**
     * IMPORTANT: Success callback indicates that others need to perform actions, otherwise a success snackbar HAS to be displayed
     */
    private fun editUpdateTelephoneData(onSuccessCallback: (() -> Unit)? = null) {
            // Once the edit values are copied into the committed fields, studentChangesDetected
            // returns false, so later Save and back checks see no pending changes.
            profileViewModel.phoneNumber.value = profileViewModel.editPhoneNumber.value?.trim()
            profileViewModel.phoneCountryCode.value = profileViewModel.editPhoneCountryCode.value?.trim()
            if (onSuccessCallback != null) {
                onSuccessCallback()
            } else {
                setEnableRegularUI(true)
                SnackBarUtil.successSnackbar(requireActivity(), R.string.profile_edit_update_profile_success)
            }
    }

    /**
     * A null country clears both the button text and the edit country code.
     */
    private fun setCountryText(country: CountryInfo?) {
        binding.countrySelection.text = country?.let {
            getString(R.string.edit_telephone_country_code_formatter, it.flag, it.name)
        }
        // The selected dial code becomes the edit value that the change detection compares against
        // the committed code.
        profileViewModel.editPhoneCountryCode.value = country?.dial_code
        binding.buttonSave.isEnabled = profileChangesDetected()
    }

    private fun showUnsavedChangesDialog() {
        // This guard stops a second dialog from stacking on one already showing. The inputs stay
        // locked while it is open, and the dismiss listener unlocks them.
        if (unsavedChangesDialog == null || unsavedChangesDialog!!.isVisible == false) {
            setEnableRegularUI(false)
            unsavedChangesDialog = UnsavedChangesDialog.display(requireActivity().supportFragmentManager,
                R.string.general_unsaved_changes_dialog_header, R.string.general_unsaved_changes_dialog_body)
            // Save is turned off and the dismiss listener removed before going back, so
            // handleOnBackPressed returns true. Otherwise setEnableRegularUI(true) would re-enable
            // Save from the still-pending changes and reopen the dialog.
            unsavedChangesDialog?.setOnDiscardClickListener { di, i ->
                binding.buttonSave.isEnabled = false
                unsavedChangesDialog?.setOnDismissListener(null)
                unsavedChangesDialog?.dismissAllowingStateLoss()
                requireActivity().onBackPressed()
            }
            // The save runs with a callback that goes back. After the copy no changes remain, so
            // Save stays off and the second back press passes through.
            unsavedChangesDialog?.setOnSaveClickListener { di, i ->
                unsavedChangesDialog?.dismissAllowingStateLoss()
                attemptSaveActions(onSuccessCallback = {
                    requireActivity().onBackPressed()
                })
            }
            // Each dismissal other than discard unlocks the inputs and recomputes Save from the
            // current changes.
            unsavedChangesDialog?.setOnDismissListener {
                setEnableRegularUI(true)
            }
        }
    }

}
