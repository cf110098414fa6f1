/*
 * Shows a list of cancellation reasons, keeps the chosen one in a ProfileViewModel scoped to the
 * profile graph, and on Continue sends it through a GraphQL mutation before navigating to the
 * cancel-subscription screen. Because the selection lives in profileViewModel.cancelReason rather
 * than in the view, onResume reads it back to restore the Continue button. Each submission runs as
 * one coroutine held in submitCancelReasonMutation. Starting a new submission cancels the previous
 * one, and onDestroyView also cancels it. The enableUI flag makes row clicks do nothing while a
 * submission is running.
 */
package com.velmerel.student.profile

import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.exception.ApolloException
import com.velmerel.student.CreateUserCancelFeedbackMutation
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentCancelReasonsBinding
import com.velmerel.student.general.ui.NoLastVertItemDecorator
import com.velmerel.student.profile.data.CancelReasons
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.SingleDelayedClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class CancelReasonFragment : Hilt_CancelReasonFragment() {
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to profile_graph, so the selected reason is shared with the graph's other
     * destinations and survives this fragment's view being recreated.
     */
    private val profileViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_graph)
    private var _binding: FragmentCancelReasonsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!
    /**
     * Read by the row click handler. It is false from the start of submitCancelReason until that
     * coroutine finishes.
     */
    private var enableUI = true

    private var submitCancelReasonMutation: Job? = null

    private fun setEnableUI(value: Boolean) {
        // The submission coroutine calls this after it resumes, when the view may already be gone.
        // The null check skips the view updates but still records the flag.
        if (_binding != null) {
            binding.buttonContinue.isEnabled = value
            binding.progressOverlay.visibility = if (value) View.GONE else View.VISIBLE
        }
        enableUI = value
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isNestedNavigation = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCancelReasonsBinding.inflate(inflater, container, false)
        binding.backButton.setOnClickListener(DelayedClickListener {
            requireActivity().onBackPressed()
        })

        // current_period_end is treated as Unix seconds and multiplied by 1000 for Date, so
        // 1700000000 becomes 1700000000000 ms. Missing subscription data falls back to 0, the
        // epoch.
        val currentPeriodEnd = UserStore.getSubData()?.current_period_end ?: 0L
        binding.cancelMessage.text = getString(
            R.string.manage_subscription_dialog_cancel_access_date,
            SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(Date(currentPeriodEnd * 1000))
        )

        val options = CancelReasonsAdapter(profileViewModel.cancelReason)
        binding.optionRecyclerview.addItemDecoration(NoLastVertItemDecorator(
            ContextCompat.getDrawable(requireContext(), R.drawable.cancel_reason_divider)!!
            ))
        binding.optionRecyclerview.layoutManager = LinearLayoutManager(requireContext())
        binding.optionRecyclerview.adapter = options
        // The adapter position is taken to equal the enum ordinal. Both the old and the new row
        // are refreshed so the old one loses its selected state.
        options.onItemClicked = { item: CancelReasons ->
            if (enableUI) {
                val prev = profileViewModel.cancelReason.value
                profileViewModel.cancelReason.value = item
                if (prev != null) {
                    options.notifyItemChanged(prev.ordinal)
                }
                options.notifyItemChanged(item.ordinal)
                binding.buttonContinue.isActivated = true
                binding.buttonContinue.isEnabled = true
            }
        }

        binding.buttonContinue.setOnClickListener(SingleDelayedClickListener {
            Log.d("CancelReasonFragment", "Clicked the continue button")
            val destination = findNavController().currentDestination
            // Submits only while this screen is still the current destination, so a tap that lands
            // after navigating away does nothing.
            if (destination?.id == R.id.navigation_cancel_reasons) {
                submitCancelReason()
            }
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Rebinds every row so it matches the selection kept in the view model. Continue is
        // enabled only when a reason is chosen.
        binding.optionRecyclerview.adapter?.notifyDataSetChanged()
        val hasSelection = profileViewModel.cancelReason.value != null
        binding.buttonContinue.isActivated = hasSelection
        binding.buttonContinue.isEnabled = hasSelection
    }

    override fun handleOnBackPressed(): Boolean {
        // Clears the chosen reason when leaving backwards, so the next visit starts with no
        // selection.
        profileViewModel.cancelReason.value = null
        return true
    }

    override fun resetStack() {
        profileViewModel.reset()
    }

    override fun onDestroyView() {
        // The field is cleared only when this branch actually cancels the job.
        submitCancelReasonMutation?.let {
            if (!it.isCancelled) {
                it.cancel()
                submitCancelReasonMutation = null
            }
        }
        _binding = null
        super.onDestroyView()
    }

    private fun submitCancelReason() {
        setEnableUI(false)

        // Cancels any earlier submission first, so only the newest job can reach navigation.
        submitCancelReasonMutation?.let {
            if (!it.isCancelled) it.cancel()
        }
        submitCancelReasonMutation = null

        submitCancelReasonMutation = lifecycleScope.launch {
            // These checks run when the coroutine starts; any failed check ends it without a
            // request or navigation.
            if (!isAdded) return@launch
            if (mainViewModel.user == null) return@launch
            if (profileViewModel.cancelReason.value == null) return@launch

            // An ApolloException becomes a null response, which the code below handles the same
            // way as a response with GraphQL errors.
            val response: ApolloResponse<CreateUserCancelFeedbackMutation.Data>? = try {
                profileViewModel.submitUserCancelReason(
                    getString(R.string.profile_android_version, Build.VERSION.SDK_INT),
                    getString(R.string.profile_version_info, "4.6.3 (113)"),
                    profileViewModel.cancelReason.value!!,
                    mainViewModel.user!!.id!!.toInt()
                )
            } catch (e: ApolloException) {
                Log.e("CancelReasonFragment", "Failure", e)
                null
            }

            // Skip the follow-up if this submission was cancelled meanwhile
            if (submitCancelReasonMutation?.isActive != true) return@launch

            // `== false` is false both for a null response and for a response with errors, so both
            // go to the failure log.
            if (response?.hasErrors() == false) {
                val recordId = response.data?.createUserCancelFeedback?.userCancelFeedback?.id
                if (recordId != null) {
                    Log.d("CancelReasonFragment", "Cancel reason recorded")
                } else {
                    Log.e("CancelReasonFragment", "Cancel recording failed!")
                }
            } else {
                Log.e("CancelReasonFragment", "Cancel recording failed!")
            }

            // The analytics event is sent whether or not the feedback was recorded.
            if (profileViewModel.cancelReason.value != null) {
                EventsUtil.logTappedContinueCancelling(
                    UserStore.getSubData()?.plan_id,
                    profileViewModel.cancelReason.value!!
                )
            }

            // Checked again because the fragment may have detached while the request was
            // suspended.
            if (!isAdded) return@launch
            val destination = findNavController().currentDestination
            if (destination?.id == R.id.navigation_cancel_reasons) {
                val action = CancelReasonFragmentDirections.actionNavigationCancelReasonsToNavigationCancelSubscription()
                findNavController().navigate(action)
            }
            // Runs after navigate; if the view is already destroyed, setEnableUI only resets the
            // flag.
            setEnableUI(true)
        }
    }
}
