/*
 * Lets a signed-in user delete their account from the profile flow. onViewCreated chooses the
 * explanation text and wires the delete button, which opens a confirmation dialog. Confirming
 * starts a coroutine that sends the delete mutation through ProfileViewModel and, on success, logs
 * the user out through both view models. While the dialog is up, this screen's buttons and the nav
 * bar are unclickable, and the dialog's dismiss listener turns them back on. The running mutation
 * is kept in deleteAccountMutation, so a repeat confirm or the view being destroyed can cancel it.
 */
package com.velmerel.student.profile

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.DeleteAccountMutation
import com.velmerel.student.MainActivity
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentDeleteAccountBinding
import com.velmerel.student.general.ui.ClickSpan
import com.velmerel.student.type.Status
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class DeleteAccountFragment : ToolbarFragment() {

    companion object {
        private const val TAG = "DeleteAccountFragment"
    }

    private var _binding: FragmentDeleteAccountBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that may run later
     * check _binding or isAdded first.
     */
    private val binding get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the profile nav graph, so the same instance is shared with the other screens in
     * that graph.
     */
    private val profileViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_graph)

    private var deleteAccountDialog: DeleteAccountDialog? = null
    /**
     * The coroutine running the delete request, or null when none has been started or it was
     * cancelled here.
     */
    private var deleteAccountMutation: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNestedNavigation = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeleteAccountBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.profileViewModel = profileViewModel

        // The enableUI check stops back navigation while the confirmation dialog is open.
        binding.backButton.setOnClickListener(SingleDelayedClickListener {
            if (enableUI) {
                requireActivity().onBackPressed()
            }
        })

        return binding.root
    }

    override fun handleOnBackPressed(): Boolean {
        return true
    }

    override fun resetStack() {
        profileViewModel.reset()
    }

    override fun onDestroyView() {
        // Cancels a request still in flight so its result is not applied to a view that no longer
        // exists.
        deleteAccountMutation?.let {
            if (!it.isCancelled) {
                it.cancel()
                deleteAccountMutation = null
            }
        }
        _binding = null
        super.onDestroyView()
    }

    private var enableUI = true
    /**
     * Dialog callbacks can arrive after the view is gone, so the views are touched only while
     * _binding is set; the enableUI flag is updated either way.
     */
    private fun setEnableUI(value: Boolean) {
        if (_binding != null) {
            binding.backButton.isClickable = value
            binding.buttonDeleteAccount.isClickable = value
            binding.buttonDeleteAccount.isEnabled = value
            binding.deleteAccountCta.isClickable = value
        }

        enableUI = value
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without a user there is nothing to delete, so the screen pops itself and shows a general
        // error instead of building the UI.
        if (mainViewModel.user == null) {
            loadFailure()
            return
        }

        when {
            // When the stored subscription data reports either of the two checked billing kinds,
            // the text says the subscription is removed automatically. Otherwise it shows the
            // standard text with a help link.
            UserStore.getSubData()?.isChargebeeSub() == true || UserStore.getSubData()?.isStripeSub() == true -> {
                binding.deleteAccountCta.text = HtmlCompat.fromHtml(
                    getString(R.string.profile_delete_account_info_automatic_delete_cta),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
            else -> {
                binding.deleteAccountCta.text = HtmlCompat.fromHtml(
                    getString(R.string.profile_delete_account_info_cta),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // Turns the matching replacement text inside the CTA into a clickable span that
                // opens the help page in the browser.
                ClickSpan.clickify(
                    binding.deleteAccountCta,
                    getString(R.string.profile_delete_account_info_cta_replacement_link),
                    false,
                    SingleDelayedClickListener {
                        GeneralIntentUtil.openWebpage(
                            requireActivity(),
                            "https://help.example/hc/en-us/articles/5913813758484-How-do-I-pause-or-cancel-my-subscription-"
                        )
                    }
                )
            }
        }

        binding.buttonDeleteAccount.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked delete account button")
            showDeleteAccountDialog()
        })
    }

    private fun loadFailure() {
        findNavController().popBackStack()
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
    }

    private fun showDeleteAccountDialog() {
        // Opens a new dialog only if none is showing, so repeated taps cannot stack dialogs or
        // disable the UI twice.
        if (deleteAccountDialog?.isVisible != true) {
            mainViewModel.setNavBarClickable(false)
            setEnableUI(false)
            deleteAccountDialog =
                DeleteAccountDialog.display(requireActivity().supportFragmentManager)?.apply {
                    setOnClickListener { _, _ ->
                        attemptDeleteAccount()
                    }
                    // Runs on any dismissal, whether cancelled or after a failed delete, and
                    // restores both the screen's buttons and the nav bar.
                    setOnDismissListener {
                        setEnableUI(true)
                        mainViewModel.setNavBarClickable(true)
                    }
                }
        }
    }

    private fun attemptDeleteAccount() {
        // The dialog outlives the fragment's view, so its confirm click may arrive after this
        // fragment has been detached.
        if (!isAdded) return
        if (mainViewModel.user == null) {
            deleteAccountDialog?.dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_deleting_account)
            return
        }

        // A second confirm drops the earlier request before starting a new one.
        deleteAccountMutation?.let {
            if (!it.isCancelled) {
                it.cancel()
                deleteAccountMutation = null
            }
        }

        deleteAccountMutation = lifecycleScope.launch {
            if (!isAdded || mainViewModel.user == null) return@launch

            var response: ApolloResponse<DeleteAccountMutation.Data>? = null
            try {
                // The user was checked just above, so the !! cannot fail here. A thrown
                // ApolloException leaves response null and goes to the failure branch.
                response = profileViewModel.deleteAccount(mainViewModel.user?.id!!.toInt())
            } catch (e: ApolloException) {
                Log.e(TAG, "Failure", e)
            }

            // Inside the launched block this refers to the running job itself. If onDestroyView or
            // a newer confirm has cancelled or replaced it, isActive is false and nothing is done.
            deleteAccountMutation?.let {
                if (it.isActive) {
                    // Success requires a response with no GraphQL errors and a status of SUCCESS.
                    // A missing response, errors or any other status all take the failure path.
                    if (response != null && !response.hasErrors() && response.data?.deleteAccount?.status == Status.SUCCESS) {
                        val logoutSuccess = profileViewModel.logout()
                        if (logoutSuccess) {
                            Log.d(TAG, "Logged out")
                        } else {
                            Log.e(TAG, "Error logging out")
                        }
                        // The dismiss listener is removed first so the dialog closing does not
                        // turn the buttons and nav bar back on while logout is under way.
                        deleteAccountDialog?.setOnDismissListener(null)
                        deleteAccountDialog?.dismissAllowingStateLoss()

                        // Checks again because the fragment may have been detached while the
                        // request was running.
                        if (isAdded && mainViewModel.user != null) {
                            val activity = requireActivity() as MainActivity
                            mainViewModel.logout(activity, activity.currentAppFeature)
                        }
                    } else {
                        deleteAccountDialog?.dismissAllowingStateLoss()
                        if (!isAdded) return@launch
                        SnackBarUtil.alertSnackbar(
                            requireActivity(),
                            R.string.error_deleting_account
                        )
                    }
                }
            }
        }
    }
}
