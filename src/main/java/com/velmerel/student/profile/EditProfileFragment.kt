/*
 * Lets a signed-in student edit their name, email, school, major and year, and sends the changes
 * to the server through a student mutation and a school mutation. When the view is created, the
 * fragment copies the current user from the activity-wide view model into the nav-graph-scoped
 * profile view model, but only the first time. After that, text watchers, a year popup and dialogs
 * write edits back into that view model. Each edit calls refreshSaveButtonState, which compares
 * the edits with the stored user and checks the inputs, so an enabled save button also means there
 * are valid unsaved edits. Saving runs the student update first and then, if school fields still
 * differ, the school update. Both updates share one coroutine job, which is cancelled when a new
 * save starts or the view is destroyed.
 */
package com.velmerel.student.profile

import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.RelativeSizeSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.UpdateStudentSchoolMutation
import com.velmerel.student.UserQuery
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentEditProfileBinding
import com.velmerel.student.general.ui.UnsavedChangesDialog
import com.velmerel.student.profile.data.ProfileYearOption
import com.velmerel.student.profile.data.SchoolInfo
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.ValidatorUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The activity must share MainViewModel, and the fragment must sit inside the profile_graph
 * navigation graph to resolve its scoped view model.
 */
@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment() {

    /**
     * Activity-scoped, so its user is the saved state that every change check here compares edits
     * against. Both mutation handlers refresh it on success.
     */
    private val mainViewModel by activityViewModels<MainViewModel>()

    /**
     * Scoped to the profile navigation graph, so edits held here outlive this fragment's view
     * while the user visits the telephone or delete-account screens in the same graph. resetStack
     * clears it.
     */
    internal val profileViewModel by hiltNavGraphViewModels<ProfileViewModel>(R.id.profile_graph)
    /**
     * Holds the one save coroutine. Each new save cancels the previous job. After the network
     * call, the handlers stop if this job is no longer active.
     */
    private var uploadDataMutation: Job? = null

    private var enableRegularUI = true
    private var _binding: FragmentEditProfileBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws outside that window.
     * setEnableRegularUI reads _binding instead because save handlers can finish late.
     */
    private val binding get() = _binding!!

    private lateinit var yearPopup: PopupMenu
    /**
     * True from onStop until onResume. While it is set, the major field's watcher ignores text
     * changes, so they neither overwrite the view model's major nor refresh the save button.
     */
    private var ignoreTextUpdates = false

    private var changePasswordDialog: ChangePasswordDialog? = null
    private var searchSchoolDialog: SearchSchoolDialog? = null
    private var unsavedChangesDialog: UnsavedChangesDialog? = null

    /**
     * Guards the one-time copy of the user into the profile view model. Because this fragment and
     * its view model persist while nested screens are shown, a recreated view keeps the
     * in-progress edits instead of reseeding them. Also stops text watchers from refreshing the
     * save button during setup.
     */
    internal var hasInitialized = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNestedNavigation = true
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEditProfileBinding.inflate(inflater, container, false)
        // Lets the layout's data bindings observe the view model's LiveData for as long as the
        // view lives.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.profileViewModel = profileViewModel
        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })

        // These observers redraw school and year whenever the view model changes. That includes
        // the initial copy in onViewCreated, schoolSelected and a pick from the year popup.
        profileViewModel.school.observe(viewLifecycleOwner) {
            setSchoolText(it)
        }

        profileViewModel.year.observe(viewLifecycleOwner) {
            setYearText(it)
        }

        binding.buttonSave.setOnClickListener(SingleDelayedClickListener {
            Log.d("EditProfileFragment", "Clicked save button")
            attemptSaveActions()
        })

        // Built once per view, because the popup anchors to binding.year of the current view.
        yearPopup = createYearPopup()

        return binding.root
    }

    /**
     * Returns false while a save is running, or while the save button is enabled, in which case
     * the unsaved-changes dialog is shown first. Otherwise it returns true. Edits that fail
     * validation leave the button disabled, so they never trigger the dialog.
     */
    override fun handleOnBackPressed(): Boolean {
        //If the user is in the middle of a data fetch, ignore the action.
        if (profileViewModel.dataFetching) {
            return false
        }

        //If the user has made changes to their profile that have not been saved, show the unsaved changes dialog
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
        // Cancels a running save before the binding is nulled. Because the field is then null, the
        // job's isActive check fails and the result handling is skipped.
        if (uploadDataMutation != null) {
            if (uploadDataMutation?.isCancelled == false) {
                uploadDataMutation?.cancel()
                uploadDataMutation = null
            }
        }

        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a loaded user there is nothing to edit, so the screen pops itself and shows a
        // general error.
        if (mainViewModel.user == null) {
            loadFailure()
            return
        }

        val user = mainViewModel.user!!

        if (!hasInitialized) {
            // Names are stored in the same capitalized form the change checks use, so an untouched
            // name never counts as an edit.
            profileViewModel.firstName.value = FormatterUtil.formatNameCapitalize(user.firstName)
            profileViewModel.lastName.value = FormatterUtil.formatNameCapitalize(user.lastName)
            profileViewModel.email.value = user.email
            profileViewModel.major.value = user.degree.orEmpty()
            profileViewModel.phoneCountryCode.value = user.phoneCountryCode
            profileViewModel.phoneNumber.value = user.phoneNumber.orEmpty()
            profileViewModel.school.value = user.school
            // Example: a user with no yearAtSignup leaves year null. setYearText then leaves the
            // year field as it is.
            profileViewModel.year.value = user.yearAtSignup?.rawValue?.let {
                ProfileYearOption.fromValue(it)
            }
        }

        // Setting the email text fires the email watcher, which writes the same value back into
        // the view model. On the first pass hasInitialized is still false, so the save button is
        // not refreshed yet.
        binding.email.setText(profileViewModel.email.value)
        // The phone number is only displayed here. It is edited on the telephone screen, which
        // shares the same view model.
        binding.telephone.setBodyText(formatPhoneNumber())

        lifecycleScope.launch {
            // Deferred through a coroutine on the fragment's lifecycle scope, so the text is set
            // after onViewCreated has returned and the major watcher below is attached. That
            // watcher copies the text back into the view model unless ignoreTextUpdates is set.
            delay(1)
            binding.major.setBodyText(profileViewModel.major.value)
        }

        // Each watcher marks its field selected only when the text is valid and differs from the
        // stored user. An invalid field is never marked selected.
        addTextWatcher(
            binding.firstNameLabel, binding.firstName, binding.firstNameInputContainer,
            R.string.error_private_profile_empty_first_name_input_field, afterTextChangedEvent = {
                binding.firstName.isSelected = if (it) {
                    // Reads mainViewModel's current user rather than the one captured above, so a
                    // name saved earlier in this view no longer counts as changed.
                    firstNameChanged(mainViewModel.user!!)
                } else {
                    false
                }
            })

        addTextWatcher(
            binding.lastNameLabel, binding.lastName, binding.lastNameInputContainer,
            R.string.error_private_profile_empty_second_name_input_field, isLastName = true,
            afterTextChangedEvent = {
                binding.lastName.isSelected = if (it) {
                    lastNameChanged(mainViewModel.user!!)
                } else {
                    false
                }
            })

        // The positional true is isEmail, so this watcher also writes the email text into the view
        // model before validating.
        addTextWatcher(
            binding.emailLabel, binding.email, binding.emailInputContainer,
            R.string.error_private_profile_empty_email_input_field, true, afterTextChangedEvent = {
                binding.email.isSelected = if (it) {
                    // Compares against the user captured when the view was created.
                    user.email?.compareTo(profileViewModel.email.value.orEmpty()) != 0
                } else {
                    false
                }
            })

        binding.school.onClick(SingleDelayedClickListener {
            // Opens the search dialog only if none is showing, so repeated taps do not stack
            // dialogs. The chosen school comes back through schoolSelected.
            if (searchSchoolDialog == null || searchSchoolDialog?.isVisible == false) {
                searchSchoolDialog =
                    SearchSchoolDialog.display(parentFragmentManager, object : SearchSchoolSelectClickListener {
                        override fun onSchoolSelect(selectedSchool: SchoolInfo) {
                            schoolSelected(selectedSchool)
                        }
                    })
            }
        })

        binding.major.setTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Text changes that arrive while the fragment is stopped are dropped here, so the
                // view model keeps its major.
                if (ignoreTextUpdates) return
                // Unlike the name fields, the major has no validation. Any text, including empty,
                // is stored and then the save button is refreshed.
                profileViewModel.major.value = p0.toString()
                refreshSaveButtonState()
            }
        })

        binding.year.onClick(SingleDelayedClickListener {
            showYearPopup()
        })

        binding.editPassword.onClick(SingleDelayedClickListener {
            // Same guard as the school dialog: a new dialog is opened only when none is visible.
            if (changePasswordDialog == null || changePasswordDialog?.isVisible == false) {
                changePasswordDialog = ChangePasswordDialog.display(parentFragmentManager)
            }
        })

        binding.telephone.onClick(SingleDelayedClickListener {
            // Navigates only when this screen is the current destination, so a tap arriving after
            // navigation has already moved away does not fire an action from the wrong
            // destination.
            if (findNavController().currentDestination?.id == R.id.navigation_edit_profile) {
                val action = EditProfileFragmentDirections.actionNavigationEditProfileToNavigationEditTelephone()
                findNavController().navigate(action)
            }
        })

        binding.deleteAccount.setOnClickListener(SingleDelayedClickListener {
            if (findNavController().currentDestination?.id == R.id.navigation_edit_profile) {
                val action = EditProfileFragmentDirections.actionNavigationEditProfileToNavigationDeleteAccount()
                findNavController().navigate(action)
            }
        })

        hasInitialized = true
    }

    private fun loadFailure() {
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    private fun createYearPopup(): PopupMenu {
        return PopupMenu(requireContext(), binding.year).apply {
            // Item ids are display-order indices, so the click handler maps an id straight back
            // with fromDisplayOrder.
            for (index in ProfileYearOption.entries.indices) {
                val option = ProfileYearOption.fromDisplayOrder(index)
                menu.add(Menu.NONE, index, Menu.NONE, option.textResId)
            }
            setOnMenuItemClickListener {
                // Year is part of the school change check, so the save button is refreshed after
                // the observer redraws the label.
                profileViewModel.year.value = ProfileYearOption.fromDisplayOrder(it.itemId)
                refreshSaveButtonState()
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()

        ignoreTextUpdates = false
    }

    override fun onStop() {
        super.onStop()

        ignoreTextUpdates = true
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // Puts the view model's email back into the field after view state is restored, so the
        // edited value replaces any restored text. This fires the email watcher again.
        binding.email.setText(profileViewModel.email.value)
    }

    private fun showYearPopup() {
        yearPopup.show()
    }

    /**
     * Enables or disables the save button depending on whether changes were made and they are valid.
     */
    internal fun refreshSaveButtonState() {
        // Both conditions are needed: the edits must differ from the stored user and all required
        // fields must pass. That lets handleOnBackPressed treat an enabled button as pending valid
        // edits.
        binding.buttonSave.isEnabled = profileChangesDetected() && hasValidInputsField()
    }

    /**
     * Returns whether profile related changes were detected
     */
    private fun profileChangesDetected(): Boolean {
        // Student fields are checked first, matching the order in which attemptProfileDataSave
        // runs the mutations.
        if (studentChangesDetected()) {
            return true
        }

        if (schoolChangesDetected()) {
            return true
        }

        return false
    }

    /**
     * Returns whether user related changes were detected.
     */
    private fun studentChangesDetected(): Boolean {
        mainViewModel.user!!.let {
            // Names are compared after capitalization formatting. Phone code and number compare
            // with null treated as empty. Example: a stored phone number of null and an edited ""
            // count as equal.
            if (firstNameChanged(it) ||
                lastNameChanged(it) ||
                it.email?.compareTo(profileViewModel.email.value.orEmpty()) != 0 ||
                it.phoneCountryCode.orEmpty()
                    .compareTo(profileViewModel.phoneCountryCode.value.orEmpty()) != 0 ||
                it.phoneNumber.orEmpty().compareTo(profileViewModel.phoneNumber.value.orEmpty()) != 0
            ) {
                return true
            }
        }

        return false
    }

    private fun firstNameChanged(user: UserQuery.User): Boolean {
        // Both sides go through formatNameCapitalize, the same form the view model was seeded
        // with, so the comparison ignores whatever that formatter normalizes.
        return FormatterUtil.formatNameCapitalize(user.firstName)
            .compareTo(FormatterUtil.formatNameCapitalize(profileViewModel.firstName.value)) != 0
    }

    private fun lastNameChanged(user: UserQuery.User): Boolean {
        return FormatterUtil.formatNameCapitalize(user.lastName)
            .compareTo(FormatterUtil.formatNameCapitalize(profileViewModel.lastName.value)) != 0
    }

    /**
     * Returns whether student school related changes were made
     */
    private fun schoolChangesDetected(): Boolean {
        // Example: a stored degree "Biology" with an edited major "" counts as a change through
        // the fourth case. A null stored degree with an empty major matches no case.
        val user = mainViewModel.user!!
        when {
            // A null stored school counts as changed as soon as the edit holds any value, and a
            // null stored degree once the major is non-empty. The year is compared by raw string value; if
            // both sides are null the equals check holds and no change is reported.
            user.school == null && profileViewModel.school.value != null ||
                    user.school != null && user.school != profileViewModel.school.value ||
                    user.degree == null && !profileViewModel.major.value.isNullOrEmpty() ||
                    user.degree != null && user.degree != profileViewModel.major.value ||
                    !(user.yearAtSignup?.rawValue).equals(profileViewModel.year.value?.value) -> return true
        }

        return false
    }

    /**
     * Whether the input fields have valid values set.
     */
    private fun hasValidInputsField(): Boolean {
        val isEmailValid = ValidatorUtil.validateEmail(profileViewModel.email.value)

        // Last name may be blank only when the stored user has none, the same rule
        // updateStudentData enforces. The major is not validated here.
        return !profileViewModel.firstName.value.isNullOrBlank() &&
                (!profileViewModel.lastName.value.isNullOrBlank() || mainViewModel.user?.lastName.isNullOrBlank()) &&
                isEmailValid.isValid
    }

    /**
     * Hides the keyboard, disables the UI and saves the profile changes.
     */
    private fun attemptSaveActions(onSuccessCallback: (() -> Unit)? = null) {
        // Hiding the keyboard and disabling the UI first blocks further edits and taps while the
        // save runs. The result handlers re-enable the UI on failure, and on success when no
        // callback is given.
        KeyboardUtil.hideKeyboard(requireActivity())
        setEnableRegularUI(false)

        attemptProfileDataSave(onSuccessCallback)
    }

    /**
     * Attempts the various profile updates required to complete an upload request.
     */
    private fun attemptProfileDataSave(onSuccessCallback: (() -> Unit)? = null) {
        // Student changes go first. The school update is chained from the student success handler
        // when school fields still differ, so one save may run both mutations in sequence. With
        // nothing changed, success is reported at once, or the callback runs.
        if (studentChangesDetected()) {
            updateStudentData(onSuccessCallback)
        } else if (schoolChangesDetected()) {
            updateStudentSchoolData(onSuccessCallback)
        } else {
            if (onSuccessCallback != null) {
                onSuccessCallback.invoke()
            } else {
                setEnableRegularUI(true)

                EventsUtil.logSaveAccountSettings()
                SnackBarUtil.successSnackbar(
                    requireActivity(), R.string.profile_edit_update_profile_success
                )
            }
        }
    }

    /**
     * Completes a server data update for the user's current profile changes.
     */
    private fun updateStudentData(onSuccessCallback: (() -> Unit)?) {
        // Shows the overlay and sets dataFetching, which makes handleOnBackPressed return false
        // until a handler clears it.
        setDataFetching(true)

        val user = mainViewModel.user!!

        // Cancels any previous save so only the newest job's result is handled.
        if (uploadDataMutation != null) {
            if (uploadDataMutation?.isCancelled == false) {
                uploadDataMutation?.cancel()
                uploadDataMutation = null
            }
        }

        uploadDataMutation = lifecycleScope.launch {
            // Validated inside the coroutine, so it reads the values current when the job starts.
            // An invalid email is sent as absent rather than as the typed text.
            val email = ValidatorUtil.validateEmail(profileViewModel.email.value)

            // A user that already has a last name can't clear it.
            if (profileViewModel.lastName.value.isNullOrBlank() && !user.lastName.isNullOrBlank()) {
                setEnableRegularUI(true)
                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_missing_last_name)
                return@launch
            }

            val phoneNumber = ValidatorUtil.validatePhoneNumber(profileViewModel.phoneNumber.value)

            // Optional.presentIfNotNull turns null values into absent fields, so a value left null
            // in the view model is omitted from the mutation instead of being cleared.
            val response = profileViewModel.updateStudent(
                studentId = UserStore.getUser()!!.id,
                firstName = Optional.presentIfNotNull(profileViewModel.firstName.value),
                lastName = Optional.presentIfNotNull(profileViewModel.lastName.value),
                email = Optional.presentIfNotNull(if (email.isValid) email.data else null),
                phoneCountryCode = Optional.presentIfNotNull(profileViewModel.phoneCountryCode.value),
                phoneNumber = Optional.presentIfNotNull(phoneNumber)
            )

            // Stops if the job was cancelled or the field was cleared in onDestroyView while the
            // request ran, so a stale response does not touch the view.
            if (uploadDataMutation?.isActive != true) return@launch

            when (response.status) {
                ProfileViewModel.EditStudentResponseStatus.SUCCESS -> {
                    mainViewModel.updateFromUserData(response.updateData)
                    // Keeps the view model's phone number equal to what the server returned for
                    // the saved student.
                    profileViewModel.phoneNumber.value = response.updateData?.student?.phoneNumber

                    // Runs after mainViewModel is updated, so the student fields now match and
                    // only school differences can remain.
                    if (schoolChangesDetected()) {
                        //Continue saving if other changes were detected.
                        updateStudentSchoolData(onSuccessCallback)
                    } else {
                        setDataFetching(false)
                        // Clears the per-field changed markers, since the saved values now match
                        // the stored user.
                        binding.firstName.isSelected = false
                        binding.lastName.isSelected = false
                        binding.email.isSelected = false

                        if (onSuccessCallback != null) {
                            onSuccessCallback.invoke()
                        } else {
                            setEnableRegularUI(true)

                            EventsUtil.logSaveAccountSettings()
                            SnackBarUtil.successSnackbar(
                                requireActivity(), R.string.profile_edit_update_profile_success
                            )
                        }
                    }
                }
                // The status comes from ProfileViewModel.updateStudent. A duplicate entry gets its
                // own message, and an unknown error gets the generic update error. In both cases
                // the UI is re-enabled for another try.
                ProfileViewModel.EditStudentResponseStatus.DUPLICATE_ENTRY -> {
                    setDataFetching(false)
                    setEnableRegularUI(true)
                    SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_duplicate_entry)
                }
                ProfileViewModel.EditStudentResponseStatus.UNKNOWN_ERROR -> {
                    setDataFetching(false)
                    setEnableRegularUI(true)
                    SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_user_data_update)
                }
            }
        }
    }

    /**
     * Completes a server data update for the user's current school changes.
     */
    private fun updateStudentSchoolData(onSuccessCallback: (() -> Unit)?) {
        setDataFetching(true)

        if (uploadDataMutation != null) {
            if (uploadDataMutation?.isCancelled == false) {
                uploadDataMutation?.cancel()
                uploadDataMutation = null
            }
        }

        uploadDataMutation = lifecycleScope.launch {
            // Stays null when the request throws an ApolloException, and the else branch below
            // then reports a failed update.
            var response: ApolloResponse<UpdateStudentSchoolMutation.Data>? = null
            // The result of validateMajor is sent as it is; a null result is omitted from the
            // mutation.
            val major = ValidatorUtil.validateMajor(profileViewModel.major.value)

            try {
                response = profileViewModel.updateStudentSchool(
                    UserStore.getUser()!!.id,
                    Optional.presentIfNotNull(profileViewModel.school.value?.id?.toInt()),
                    Optional.presentIfNotNull(major),
                    Optional.presentIfNotNull(profileViewModel.year.value?.value)
                )
            } catch (exception: ApolloException) {
                Log.e("EditProfileFragment", "Failure", exception)
            }

            // Same staleness check as the student update, applied after the request returns or
            // fails.
            if (uploadDataMutation?.isActive != true) return@launch

            if (response != null && !response.hasErrors()) {
                // Success needs a response without GraphQL errors and with a returned student. A
                // response that lacks the student falls to the run block and is treated as a
                // failure.
                response.data?.updateStudentSchool?.student?.apply {
                    // Stores the degree the server returned as the edited major before
                    // mainViewModel is refreshed from the same payload.
                    profileViewModel.major.value = response.data?.updateStudentSchool?.student?.degree
                    mainViewModel.updateFromStudentSchool(response.data?.updateStudentSchool)
                    setDataFetching(false)

                    if (onSuccessCallback != null) {
                        onSuccessCallback.invoke()
                    } else {
                        setEnableRegularUI(true)

                        EventsUtil.logSaveAccountSettings()
                        SnackBarUtil.successSnackbar(
                            requireActivity(), R.string.profile_edit_update_profile_success
                        )
                    }
                } ?: run {
                    setEnableRegularUI(true)

                    SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_user_data_update)
                    setDataFetching(false)
                }
            } else {
                setEnableRegularUI(true)

                SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_user_data_update)
                setDataFetching(false)
            }
        }
    }

    /**
     * Updates the school TextView with the selected school text value.
     */
    internal fun setSchoolText(school: UserQuery.School?) {
        // A null school leaves the current text untouched.
        if (school == null) return

        val schoolLocationText = getString(
            R.string.profile_edit_school_format,
            school.address,
            school.city,
            school.state,
            school.zip
        )
        // Example: the name "Oak High" has length 8, so the span starts at index 8. The space,
        // newline and location line then render at 80% size, while the name stays full size.
        val fullText = school.name + " \n " + schoolLocationText
        val spannableString = SpannableString(fullText)

        spannableString.setSpan(
            RelativeSizeSpan(0.8f), school.name.length, fullText.length, 0
        )

        binding.school.setBodyText(spannableString)
    }

    /**
     * Updates the year TextView with the given option label.
     */
    internal fun setYearText(year: ProfileYearOption?) {
        if (year == null) return
        // The label comes from the option's string resource, so it follows the app's current
        // locale.
        binding.year.setBodyText(resources.getText(year.textResId).toString())
    }

    /**
     * To be used by the search school dialog.
     *
     * Handles whenever a new school is selected, completing an update to the profileViewModel.
     */
    internal fun schoolSelected(school: SchoolInfo) {
        // Requires the search result to carry a name and every address part. The !! calls throw if
        // any of them is null.
        profileViewModel.school.value = UserQuery.School(
            school.objectID.raw,
            school.name!!,
            school.address!!,
            school.city!!,
            school.state!!,
            school.zip!!
        )

        // Dismissed only after storing the school, so the school observer has already been
        // notified of the new value.
        searchSchoolDialog?.dismiss()

        refreshSaveButtonState()
    }

    /**
     * Uses _binding because save handlers may call this after the view is gone. In that case only
     * the flag is updated.
     */
    private fun setEnableRegularUI(isEnabled: Boolean) {
        _binding?.let { binding ->
            if (!isEnabled) {
                binding.buttonSave.isEnabled = isEnabled
            } else {
                // Re-enabling recomputes the save button from the current edits instead of forcing
                // it on, so an unchanged or invalid form stays unsaveable.
                refreshSaveButtonState()
            }
            binding.firstName.isEnabled = isEnabled
            binding.lastName.isEnabled = isEnabled
            binding.email.isEnabled = isEnabled
            binding.telephone.enabled(isEnabled)
            binding.school.enabled(isEnabled)
            binding.major.enabled(isEnabled)
            binding.year.enabled(isEnabled)
            binding.editPassword.enabled(isEnabled)
            binding.deleteAccount.isEnabled = isEnabled
        }

        enableRegularUI = isEnabled
    }

    private fun formatPhoneNumber(): String? {
        val code = profileViewModel.phoneCountryCode.value?.trim()
        val number = profileViewModel.phoneNumber.value?.trim()

        // Returns null only when both parts are blank. Otherwise a missing part is passed to the
        // format as an empty string.
        if (code.isNullOrBlank() && number.isNullOrBlank()) return null

        return getString(
            R.string.edit_profile_phone_number_formatter,
            code ?: "",
            number ?: ""
        )
    }

    /**
     * Shows the unsaved changes dialog if not currently shown.
     */
    private fun showUnsavedChangesDialog() {
        // Guards against stacking dialogs. The UI stays disabled while the dialog is up and is
        // re-enabled by its dismiss listener.
        if (unsavedChangesDialog == null || unsavedChangesDialog?.isVisible == false) {
            setEnableRegularUI(false)

            unsavedChangesDialog = UnsavedChangesDialog.display(
                requireActivity().supportFragmentManager,
                R.string.general_unsaved_changes_dialog_header,
                R.string.general_unsaved_changes_dialog_body
            )

            unsavedChangesDialog?.setOnDiscardClickListener { _, _ ->
                binding.buttonSave.isEnabled = false
                unsavedChangesDialog?.setOnDismissListener(null)
                unsavedChangesDialog?.dismissAllowingStateLoss()

                requireActivity().onBackPressed()
            }

            unsavedChangesDialog?.setOnSaveClickListener { _, _ ->
                unsavedChangesDialog?.dismissAllowingStateLoss()
                // The callback presses back only after a successful save. The save's own
                // setEnableRegularUI(false) keeps the button disabled, and dataFetching is cleared
                // first, so that back press is let through.
                attemptSaveActions { requireActivity().onBackPressed() }
            }

            unsavedChangesDialog?.setOnDismissListener {
                setEnableRegularUI(true)
            }
        }
    }

    /**
     * Adds a text watcher to the input field to trigger changes based on validation success.
     *
     * @param inputTitle The View to apply success or error colors too.
     * @param inputField The field which is being validated.
     * @param inputContainer The input field container that holds error data.
     * @param errorStringId A value related to the message shown when validation fails for the input.
     * @param isEmail Whether this field is the email input.
     * @param isLastName Whether this field is the last name input, which may stay blank when the user has no last name.
     * @param afterTextChangedEvent Function to call after text in a field changes.
     */
    private fun addTextWatcher(
        inputTitle: TextView? = null,
        inputField: TextInputEditText,
        inputContainer: TextInputLayout,
        errorStringId: Int,
        isEmail: Boolean = false,
        isLastName: Boolean = false,
        afterTextChangedEvent: ((isValid: Boolean) -> Unit)
    ) {
        // Extends a watcher base from EditPublicProfileFragment; only afterTextChanged is
        // overridden here.
        inputField.addTextChangedListener(object : EditPublicProfileFragment.InternalTextWatcher() {
            override fun afterTextChanged(p0: Editable?) {
                super.afterTextChanged(p0)

                // Email is the only field whose text this watcher copies into the view model.
                if (isEmail) {
                    profileViewModel.email.value = p0.toString()
                }

                // Validation and its error styling run on every change, even during setup. The
                // save button refresh and the field callback wait for hasInitialized.
                val isValid =
                    isTextValid(inputTitle, inputField, inputContainer, errorStringId, isEmail, isLastName)

                if (hasInitialized) {
                    refreshSaveButtonState()
                    afterTextChangedEvent.invoke(isValid)
                }
            }
        })
    }

    /**
     * Checks to see whether the given text field has valid text.
     *
     * @param inputTitle The View to apply success or error colors too.
     * @param inputField The field which is being validated.
     * @param inputContainer The input field container that holds error data.
     * @param errorStringId A value related to the message shown when validation fails for the input.
     * @param isEmail Whether this field is the email input.
     * @param isLastName Whether this field is the last name input, which may stay blank when the user has no last name.
     *
     * @returns Whether the text is valid.
     */
    internal fun isTextValid(
        inputTitle: TextView? = null,
        inputField: TextInputEditText,
        inputContainer: TextInputLayout,
        errorStringId: Int,
        isEmail: Boolean = false,
        isLastName: Boolean = false
    ): Boolean {
        val inputText = inputField.text
        // The email check reads the view model rather than inputField, which is why the email
        // watcher stores the text before calling this.
        val email = ValidatorUtil.validateEmail(profileViewModel.email.value)

        val isValid = when {
            isEmail -> email.isValid
            // Example: when the stored user's last name is null, an empty field passes. When it is
            // "Lee", the field needs non-blank text.
            isLastName ->
                !inputText.isNullOrBlank() || mainViewModel.user?.lastName.isNullOrBlank()
            else -> !inputText.isNullOrBlank()
        }

        // The error text is set on every call; only isErrorEnabled decides whether it shows.
        inputContainer.error = getString(errorStringId)
        inputContainer.isErrorEnabled = !isValid

        //Apply extra padding to the error text when the input is invalid.
        applyErrorPadding(inputContainer, isValid)

        val backgroundResId = when {
            isValid ->
                R.drawable.edit_profile_input_border_background
            else ->
                R.drawable.edit_public_profile_input_error_background
        }

        val textColor = when {
            isValid -> R.color.midnight
            else -> R.color.error_600
        }

        // Swaps the field background and the title colour between the normal and error resources
        // to match the result.
        inputField.background = ContextCompat.getDrawable(requireContext(), backgroundResId)
        inputTitle?.setTextColor(ContextCompat.getColor(requireContext(), textColor))

        return isValid
    }

    /**
     * Applies padding to the error text view when the text is invalid.
     */
    private fun applyErrorPadding(inputContainer: TextInputLayout, isValid: Boolean) {
        // Runs only for invalid input, after isTextValid has enabled the error. Valid input leaves
        // the padding in place and simply hides the error.
        if (!isValid) {
            inputContainer.findViewById<AppCompatTextView>(com.google.android.material.R.id.textinput_error)
                .apply {
                    val padding = resources.getDimension(
                        R.dimen.text_input_error_padding
                    ).toInt()
                    setPadding(padding, 0, 0, 0)

                    requestLayout()
                }
        }
    }

    /**
     * Handles whether a load indicator is shown to the user when fetching new data.
     */
    private fun setDataFetching(isLoading: Boolean) {
        // The same flag gates handleOnBackPressed, so the overlay and back-press blocking always
        // switch together.
        binding.progressOverlay.visibility = if (isLoading) View.VISIBLE else View.GONE
        profileViewModel.dataFetching = isLoading
    }
}
