/*
 * Shows a full-screen dialog where the user enters textbook details and submits them as a request
 * through the activity-scoped MainViewModel. The title field is checked on every edit, and that
 * check gates the submit button. Submitting launches a coroutine that sends the mutation, then
 * shows either an error snackbar or a confirmation dialog. Dismissing the confirmation dismisses
 * this dialog too, and every dismissal clears a reward-center highlight before notifying an
 * optional external listener. The view binding and the request job are released in onDestroyView.
 */
package com.velmerel.student.general

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.apollographql.apollo3.api.ApolloResponse
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.DialogRequestTextbookBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RequestTextbookDialog : BaseDialogFragment() {

    companion object {

        /**
         * A null manager makes the !! throw NullPointerException before anything is shown; the
         * returned instance is already committed under TAG.
         */
        fun display(fragmentManager: FragmentManager?): RequestTextbookDialog =
            RequestTextbookDialog().apply {
                show(fragmentManager!!, TAG)
            }

        private const val TAG = "RequestTextbookDialog"
    }

    private val mainViewModel by activityViewModels<MainViewModel>()

    private var _binding: DialogRequestTextbookBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    /**
     * The setter changes views only when a binding exists, but always stores the value so the
     * back-key listener can still read the lock state.
     */
    private var enableUI: Boolean = true
        set(value) {
            if (_binding != null) {
                binding.run {
                    progressOverlay.isGone = value
                    bookTitleInput.isEnabled = value
                    bookEditionInput.isEnabled = value
                    bookAuthorInput.isEnabled = value
                    bookLinkInput.isEnabled = value
                    buttonRequestTextbook.isEnabled = value
                    closeButton.isEnabled = value
                }
            }
            field = value
        }

    /**
     * Holds the latest request coroutine so a new submission or view destruction can cancel it.
     */
    private var requestTextbookMutation: Job? = null

    private val titleInputTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        // Re-runs validation after each edit, which also updates the error text and input
        // background as a side effect.
        override fun afterTextChanged(s: Editable) {
            binding.buttonRequestTextbook.isEnabled = titleTextValid()
        }
    }

    var onDismissListener: DialogInterface.OnDismissListener? = null
    private var textbookRequestedDialog: TextbookRequestedDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the full-screen theme is in place before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogRequestTextbookBinding
            .inflate(inflater)
        binding.apply {
            bookTitleInput.addTextChangedListener(titleInputTextWatcher)
            buttonRequestTextbook
                .setOnClickListener(SingleDelayedClickListener {
                    Log.d(TAG, "Clicked on the Request Textbook Button.")
                    requestTextbook()
                })
            // Sets the starting button state before any typing, since the watcher fires only on
            // changes.
            buttonRequestTextbook.isEnabled = titleTextValid()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener { dismiss() }
        // Only the release of the back key is consumed, and only while enableUI is false; the key
        // press itself and all other keys fall through to the default handling.
        dialog?.setOnKeyListener { di, i, event ->
            when (i) {
                KeyEvent.KEYCODE_BACK -> {
                    if (event.action == KeyEvent.ACTION_UP) {
                        // Swallow the back press while the UI is locked
                        return@setOnKeyListener !enableUI
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    override fun onDestroyView() {
        // A completed job also reports isCancelled as false, and cancelling it then has no effect.
        if (requestTextbookMutation?.isCancelled == false) {
            requestTextbookMutation!!.cancel()
            requestTextbookMutation = null
        }
        binding.buttonRequestTextbook.setOnClickListener(null)
        dialog?.setOnKeyListener(null)
        binding.closeButton.setOnClickListener(null)
        // Cleared last, because the lines above still use the binding to detach listeners.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.let { dlg ->
            dlg.window!!.run {
                setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                setWindowAnimations(R.style.AppTheme_SlideFromTop)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The view model is activity-scoped, so this highlight change outlives the dialog.
        mainViewModel.hideRewardCenterHighlightVisibility()
        // Runs after the view-model update, so external listeners see the highlight already
        // hidden.
        onDismissListener?.onDismiss(dialog)
    }

    /**
     * Validity is the trimmed title length in 0..limit inclusive. If the limit resource were 100,
     * then "  abc  " trims to 3 and passes, while a title of 101 non-space characters fails.
     */
    private fun titleTextValid(): Boolean {
        val valid = binding.bookTitleInput.text.let { titleText ->
            if (titleText == null) {
                false
            } else {
                val validCharLength = resources.getInteger(
                    R.integer.request_textbook_title_input_character_length
                )
                val actualCharLength = titleText.trim().length
                actualCharLength in 0..validCharLength
            }
        }
        // The error message and background are reset on every call, so a title that becomes valid
        // again loses its error state.
        if (!valid) {
            binding.run {
                bookTitleInputContainer.error = getString(R.string.error_text_input_edit_text_error_length)
                bookTitleInput.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.request_textbook_input_error_background
                )
            }
        } else {
            binding.run {
                bookTitleInputContainer.error = null
                bookTitleInput.background = ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.request_textbook_input_background
                )
            }
        }
        return valid
    }

    private fun requestTextbook() {
        // The overlay blocks input while the request runs; on success it is left visible as the
        // confirmation opens.
        binding.progressOverlay.isVisible = true
        // Only one request is kept at a time: any earlier unfinished job is cancelled before a new
        // one is stored.
        if (requestTextbookMutation?.isCancelled == false) {
            requestTextbookMutation!!.cancel()
            requestTextbookMutation = null
        }
        // lifecycleScope follows the fragment rather than its view, which is why the binding is
        // checked again after the suspend call.
        requestTextbookMutation = lifecycleScope.launch {

            val androidVersion: String = getString(
                R.string.profile_android_version,
                android.os.Build.VERSION.SDK_INT
            )

            val appVersion: String = getString(
                R.string.profile_version_info,
                "4.6.3 (113)"
            )
            var response: ApolloResponse<*>? =
                null
            try {
                // Optional fields that are null or blank are sent as null instead of empty
                // strings; the title is always sent as typed, untrimmed.
                response = mainViewModel.mutateRequestTextbook(
                    userId = UserStore.getUser()!!.id,
                    title = binding.bookTitleInput.text.toString(),
                    edition = binding.bookEditionInput.text.let {
                        if (it.isNullOrBlank()) {
                            null
                        } else {
                            binding.bookEditionInput.text.toString()
                        }
                    },
                    author = binding.bookAuthorInput.text.let {
                        if (it.isNullOrBlank()) {
                            null
                        } else {
                            binding.bookAuthorInput.text.toString()
                        }
                    },
                    isbn = binding.bookIsbnInput.text.let {
                        if (it.isNullOrBlank()) {
                            null
                        } else {
                            binding.bookIsbnInput.text.toString()
                        }
                    },
                    country = binding.bookCountryInput.text.let {
                        if (it.isNullOrBlank()) {
                            null
                        } else {
                            binding.bookCountryInput.text.toString()
                        }
                    },
                    link = binding.bookLinkInput.text.let {
                        if (it.isNullOrBlank()) {
                            null
                        } else {
                            binding.bookLinkInput.text.toString()
                        }
                    },
                    appPlatform = androidVersion,
                    appVersion = appVersion
                )
            } catch (e: Exception) {
                // Any exception, including cancellation, leaves response null, which sends the
                // flow to the error branch below.
                Log.e(TAG, "Failure", e)
            }
            // These guards stop UI work if the fragment was detached, its view was destroyed, or
            // the stored job is no longer active.
            if (!this@RequestTextbookDialog.isAdded) return@launch
            if (_binding == null) return@launch
            if (requestTextbookMutation?.isActive != true) return@launch
            // A missing response and a response carrying GraphQL errors are treated the same way:
            // hide the overlay and show a retry message.
            if (response == null || response.hasErrors()) {
                binding.progressOverlay.visibility = View.GONE
                SnackBarUtil.alertSnackbar(requireActivity(), binding.root, R.string.error_try_again)
            } else {
                // The submission event is logged only when the server answered with no errors.
                EventsUtil.logSubmitTextbookRequest()
                launchTextbookRequestedDialog()
            }
        }
    }

    private fun launchTextbookRequestedDialog() {
        // Skipped if the confirmation is already visible, so a repeated success cannot stack two
        // copies.
        if (textbookRequestedDialog?.isVisible == true) {
            return
        }
        // display may return null, in which case no dismiss listener is attached and this dialog
        // stays open.
        textbookRequestedDialog = TextbookRequestedDialog.display(parentFragmentManager)?.also { dialog ->
            dialog.setOnDismissListener(
                DialogInterface.OnDismissListener(this@RequestTextbookDialog::onTextbookRequestedDialogDismiss))
        }
    }

    /**
     * Closing the confirmation closes this dialog at once as well, and onDismiss then runs. When
     * the confirmation goes because the screen is being torn down, this dialog goes with it.
     */
    private fun onTextbookRequestedDialogDismiss(dialogInterface: DialogInterface) {
        // Dismiss the request textbook dialog too
        if (!parentFragmentManager.isStateSaved) dismissNow()
    }
}
