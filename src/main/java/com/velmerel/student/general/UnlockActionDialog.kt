package com.velmerel.student.general

import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import com.apollographql.apollo3.exception.ApolloException
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem
import com.velmerel.student.MainActivity
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.DialogUnlockActionsBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.type.Status
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.MobileAdsUtil
import com.velmerel.student.util.OffsetDateTimeUtil
import com.velmerel.student.util.OnAdEventListener
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import java.time.OffsetDateTime
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class UnlockActionDialog() : BaseDialogFragment() {

    //region ViewBinding
    private var _binding: DialogUnlockActionsBinding? = null
    private val binding get() = _binding!!
    //endregion

    //region Fields
    private var playAnimation = false
    private var cachedPoints = 0
    private val mainViewModel: MainViewModel by activityViewModels()
    private var subscriptionInfoDialogV2: SubscriptionInfoDialogV2? = null
    private var subscriptionPausedDialog: SubscriptionPausedDialog? = null
    private var processRewardJob: Job? = null
    private var verifyEmailJob: Job? = null
    private var unlockAwardDialog: UnlockAwardDialog? = null
    private var onDismissListener: DialogInterface.OnDismissListener? = null
    private var currentUnlockTime: OffsetDateTime? = null
    private var timerJob: Job? = null
    private var enableUI = true
    private var launchLocation: EventsUtil.AppSectionParam? = null
    private var immediateVideoLaunch = false
    //endregion

    //region Initialization
    constructor(launchLocation: EventsUtil.AppSectionParam, immediateVideoLaunch: Boolean) : this() {
        this.launchLocation = launchLocation
        this.immediateVideoLaunch = immediateVideoLaunch
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppTheme_FullScreenDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogUnlockActionsBinding.inflate(inflater)

        launchLocation ?: run {
            // Dialog was opened outside the correct setup fashion
            dismiss()
            SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again_later)
            return binding.root
        }

        // Observe points coming from the VM.
        playAnimation = false
        mainViewModel.unlockPoints.observe(viewLifecycleOwner) {
            handleUnlockPoints(it)
        }

        // Calculate any potential timers.
        val timerEpoch = UserStore.getVideoViewedCooldownDate(requireContext())
        currentUnlockTime = OffsetDateTimeUtil.convertTimestampDeviceOffset(timerEpoch)

        binding.redeemButton.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the Redeem Button.")
            val activity = requireActivity()
            activity as MainActivity
            val deepLinkUri = Uri.parse("velmerel://www.velmerel.com/ask/")
            if (activity.triggerDeepLink(deepLinkUri)) {
                // Dismiss and set the navigation on the VM so that it's triggered after the dismiss is completed.
                dismiss()
                mainViewModel.redeemUnlockNavigation = true
            } else {
                SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_general)
            }
        })

        // Watch an ad section.
        if (RemoteConfigUtil.unlocksWatchAdEnabled) {
            attemptToLoadAd()
            // Click listener to view ad.
            binding.buttonEarnUnlock.setOnClickListener(
                SingleDelayedClickListener {
                    Log.d(TAG, "Clicked on the Earn Unlock Button.")
                    EventsUtil.logTappedUnlockActionSheetOption(
                        launchLocation!!,
                        EventsUtil.ActionSheetOption.REWARDED_AD
                    )
                    attemptVideoAd()
                }
            )
        } else {
            binding.earnUnlockOption.visibility = View.GONE
        }

        // Refer a friend section.
        if (RemoteConfigUtil.unlocksReferralEnabled) {
            binding.referFriendUnlocksCount.text = HtmlCompat.fromHtml(
                getString(R.string.unlock_action_dialog_refer_you_get_count, REFER_FRIEND_UNLOCK_POINT_COUNT), 0)

            // Populate promo code display.
            binding.referralCode.text = mainViewModel.user?.promoCode
            binding.uniqueCodeCopyButton.setOnClickListener(SingleDelayedClickListener {
                Log.d(TAG, "Clicked on the Refer Friend Button.")
                EventsUtil.logTappedUnlockActionSheetOption(
                    launchLocation!!,
                    EventsUtil.ActionSheetOption.REFERRAL
                )
                // Prompt share sheet.
                GeneralIntentUtil.shareReferralCode(requireContext(), mainViewModel.user?.promoCode)
            })
        } else {
            binding.referFriendOption.visibility = View.GONE
        }

        // Verify email related info.
        setupVerifyNotice()

        // Subscription handling.
        handleSubStatus()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Time to analyze the dialog launch source for capturing the analytics.
        when (launchLocation) {
            EventsUtil.AppSectionParam.TEXTBOOK,
            EventsUtil.AppSectionParam.ASK,
            EventsUtil.AppSectionParam.SNAPSOLVE,
            EventsUtil.AppSectionParam.PROFILE -> {
                EventsUtil.logViewedActionSheet(launchLocation!!)
            }
            else -> { /* NOOP */ }
        }

        binding.closeButton.setOnClickListener {
            userExitsDialog()
            dismiss()
        }
        // Handle device back button.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (event?.action == KeyEvent.ACTION_UP) {
                    // Make sure it's enabled otherwise eat the action.
                    if (!enableUI) return@setOnKeyListener true
                    userExitsDialog()
                }
            }
            false
        }
    }

    override fun onDestroyView() {
        // Double ensure the child dialog is not going to send a callback.
        unlockAwardDialog?.setOnDismissListener(null)
        // Dismiss any open dialogs; one the activity's teardown already removed has no manager left.
        if (unlockAwardDialog?.isAdded == true) unlockAwardDialog?.dismissAllowingStateLoss()
        unlockAwardDialog = null

        timerJob?.let { job ->
            if (!job.isCancelled) {
                job.cancel()
                timerJob = null
            }
        }

        processRewardJob?.let { job ->
            if (!job.isCancelled) {
                job.cancel()
                processRewardJob = null
            }
        }

        verifyEmailJob?.let { job ->
            if (!job.isCancelled) {
                job.cancel()
                verifyEmailJob = null
            }
        }

        // Clear all listeners.
        binding.buttonEarnUnlock.setOnClickListener(null)
        binding.uniqueCodeCopyButton.setOnClickListener(null)
        binding.resendConfirmationButton.setOnClickListener(null)
        dialog?.setOnKeyListener(null)
        binding.closeButton.setOnClickListener(null)

        // Variables cleared.
        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            val width = ViewGroup.LayoutParams.MATCH_PARENT
            val height = ViewGroup.LayoutParams.MATCH_PARENT
            window!!.setLayout(width, height)
            window!!.setWindowAnimations(R.style.AppTheme_SlideFromTop)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mainViewModel.hideRewardCenterHighlightVisibility()
        onDismissListener?.onDismiss(dialog)
    }
    //endregion

    //region Interfaces
    fun setOnDismissListener(listener: DialogInterface.OnDismissListener?) {
        onDismissListener = listener
    }
    //endregion

    //region Helpers
    private fun setEnableUI(enable: Boolean) {
        _binding?.apply {
            progressOverlay.visibility = if (enable) View.GONE else View.VISIBLE
            currentUnlockTime?.let {
                if (it.isBefore(OffsetDateTime.now())) {
                    buttonEarnUnlock.isEnabled = enable
                    buttonEarnUnlock.visibility = if (enable) View.VISIBLE else View.GONE
                    videoLockProgress.visibility = if (enable) View.GONE else View.VISIBLE
                }
            }
            uniqueCodeCopyButton.isEnabled = enable
            closeButton.isEnabled = enable
        }
        enableUI = enable
    }

    private fun handleSubStatus() {
        UserStore.getSubData()?.run {
            if (isActive()) {
                binding.earnUnlockOption.visibility = View.GONE
                binding.noSubContent.visibility = View.GONE
                binding.youGetContainer.visibility = View.GONE
                binding.referFriendUpsellContainer.visibility = View.GONE
                binding.referFriendOption.layoutParams.height = resources.getDimensionPixelSize(R.dimen.unlocks_refer_friend_container_height_subscribed)
            } else {
                binding.noSubContent.visibility = View.VISIBLE
                binding.youGetContainer.visibility = View.VISIBLE
                binding.referFriendUpsellContainer.visibility = View.VISIBLE
                binding.referFriendOption.layoutParams.height = resources.getDimensionPixelSize(R.dimen.unlocks_refer_friend_container_height_no_sub)
            }
        } ?: run {
            binding.noSubContent.visibility = View.VISIBLE
            binding.youGetContainer.visibility = View.VISIBLE
            binding.referFriendUpsellContainer.visibility = View.VISIBLE
            binding.referFriendOption.layoutParams.height = resources.getDimensionPixelSize(R.dimen.unlocks_refer_friend_container_height_no_sub)
        }
    }

    private fun adFinishedLoading() {
        // If the lock state is active, lock the button, otherwise enable it.
        if (currentUnlockTime?.isAfter(OffsetDateTime.now()) == true) {
            Log.d(TAG, "Showing the video ad button lock overlay.")
            lockAdButton()
        } else {
            Log.d(TAG, "Enabling the video ad button.")
            binding.buttonEarnUnlock.isEnabled = true
            binding.buttonEarnUnlock.visibility = View.VISIBLE
            binding.videoLockCountdown.visibility = View.GONE
            binding.videoLockProgress.visibility = View.GONE
        }
        // Launch the video if this method was triggered from an external location.
        if (immediateVideoLaunch) {
            // Clear the value before launching.
            immediateVideoLaunch = false
            attemptVideoAd()
        }
    }

    private fun handleUnlockPoints(newUnlockPoints: Int) {
        val oldUnlockPoints = newUnlockPoints - cachedPoints
        cachedPoints = newUnlockPoints
        if (!playAnimation) {
            playAnimation = true
            setUnlockPoints(newUnlockPoints)
        } else {
            if (unlockAwardDialog == null || unlockAwardDialog?.isVisible == false) {
                unlockAwardDialog = UnlockAwardDialog.display(
                    requireActivity().supportFragmentManager,
                    oldUnlockPoints
                )
                unlockAwardDialog?.setOnDismissListener {
                    setUnlockPoints(newUnlockPoints)
                }
            }
        }
    }

    private fun setUnlockPoints(newUnlockPoints: Int) {
        _binding?.let { binding ->
            binding.unlockPoints.text =
                if (newUnlockPoints > 99) getString(R.string.unlock_points_visible_max) else newUnlockPoints.toString()
            binding.unlockSuffix.text = resources.getQuantityString(
                R.plurals.unlock_unit,
                newUnlockPoints
            )
            if (newUnlockPoints > 0) {
                binding.redeemButton.visibility = View.VISIBLE
            } else {
                binding.redeemButton.visibility = View.GONE
            }
        }
    }

    private fun userExitsDialog() {
        when (launchLocation) {
            EventsUtil.AppSectionParam.TEXTBOOK,
            EventsUtil.AppSectionParam.ASK,
            EventsUtil.AppSectionParam.SNAPSOLVE,
            EventsUtil.AppSectionParam.PROFILE -> {
                EventsUtil.logTappedBackActionSheet(launchLocation!!)
            }
            else -> { /* NOOP */ }
        }
    }

    private fun onSubDialogDismiss(dialog: DialogInterface) {
        UserStore.getSubData()?.run {
            if (isActive()) {
                dismiss()
            }
        }
    }

    private fun lockAdButton() {
        binding.buttonEarnUnlock.isEnabled = false
        binding.buttonEarnUnlock.visibility = View.GONE
        binding.videoLockCountdown.visibility = View.VISIBLE
        binding.videoLockProgress.visibility = View.GONE
        // Setup a loop for updating the countdown text.
        timerJob = lifecycleScope.launch {
            whenResumed {
                while (true) {
                    updateCountdownText()
                    delay(1000)
                }
            }
        }
    }

    private fun updateCountdownText() {
        currentUnlockTime?.let { unlockTime ->
            // View must be inflated along with a valid timer job.
            if (_binding == null) {
                return
            }
            timerJob?.let {
                if (it.isCancelled) {
                    return
                }
            }
            val diff = unlockTime.toEpochSecond() - OffsetDateTime.now().toEpochSecond()
            if (diff > 0) {
                // H:M:S the seconds the diff provides.
                val seconds = diff % 60
                val minutes = (diff / 60) % 60
                val hours = ((diff / 60) / 60) % 24
                binding.videoLockCountdown.text = getString(
                    R.string.unlock_action_dialog_overlay_countdown_h_m_s,
                    hours,
                    minutes,
                    seconds
                )
            } else {
                binding.buttonEarnUnlock.isEnabled = true
                binding.buttonEarnUnlock.visibility = View.VISIBLE
                binding.videoLockCountdown.visibility = View.GONE
                binding.videoLockProgress.visibility = View.GONE
                // Stop the looping job and clear the variable.
                timerJob?.cancel()
                timerJob = null
            }
        }
    }

    private fun attemptVideoAd() {
        // If the ad is currently not active, lock the button and play the ad.
        if (currentUnlockTime?.isBefore(OffsetDateTime.now()) == true) {
            if (!MobileAdsUtil.canServeAds) {
                // Need to perform the form check for UMP then using callback, load and show the ad.
                val activity = requireActivity()
                MobileAdsUtil.checkForForms(activity, true) {
                    if (!isAdded) return@checkForForms
                    MobileAdsUtil.loadRewardedAd("ca-app-pub-0000000000000000/0000000000", requireContext(), object : OnAdEventListener {
                        override fun onAdError(error: AdError) {
                            if (!isAdded) return
                            Log.e(TAG, "Error with ad code: ${error.code}, message: ${error.message}.")
                            // If we were unable to load the ad just trigger it with the freebie.
                            triggerVideoAd()
                        }

                        override fun onAdRewarded(reward: RewardItem) {
                            if (!isAdded) return
                            triggerVideoAd()
                        }
                    })
                }
            } else {
                triggerVideoAd()
            }
        }
    }

    private fun triggerVideoAd() {
        Log.d(TAG, "Watching an EARN_UNLOCK_AD_ID ad.")
        // Disable the UI immediately so the user doesn't backout accidentally.
        setEnableUI(false)
        // Attempt to show the rewarded video.
        val activity = requireActivity()
        if (!MobileAdsUtil.showRewardedVideo("ca-app-pub-0000000000000000/0000000000", activity, object : OnAdEventListener {
            override fun onAdError(error: AdError) {
                Log.e(TAG, "Error with ad code: ${error.code}, message: ${error.message}.")
                // Re-enable the UI to prevent timeouts from remaining on.
                setEnableUI(true)
                // No popup message for this specific error code.
                if (error.code != 57005) {
                    SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_try_again_later)
                }
                // Attempt to load a backup for the next try.
                attemptToLoadAd()
            }

            override fun onAdRewarded(reward: RewardItem) {
                val amount = reward.amount
                Log.d(TAG, "User earned the reward amount of $amount.")
                // Cancel and clear out any old requests.
                processRewardJob?.let {
                    if (!it.isCancelled) {
                        it.cancel()
                        processRewardJob = null
                    }
                }
                // Show the finalizing ad reward progress and clear any old timers before starting this one.
                processRewardJob = lifecycleScope.launch {
                    processReward(amount)
                }
            }
        })) {
            Log.e(TAG, "Ad was not ready when attempting to view it!")
            // Cancel and clear out any old requests.
            processRewardJob?.let {
                if (!it.isCancelled) {
                    it.cancel()
                    processRewardJob = null
                }
            }
            // We need to trigger the reward process in order to grant a timeout timer for the free unlock awarded.
            processRewardJob = lifecycleScope.launch {
                // Fake that a reward was issues by providing a defaulted value for the freebie.
                processReward(VIDEO_CONSUMED_POINT_COUNT, true)
            }
        }
    }

    private suspend fun processReward(
        rewardAmount: Int,
        freebie: Boolean = false
    ) {
        // Handle adding the point to the backend.
        val response = if (UserStore.getUser() != null) {
            try {
                mainViewModel.createUnlock(UserStore.getUser()!!.id, rewardAmount)
            } catch (e: ApolloException) {
                Log.e(TAG, "Failure", e)
                null
            }
        } else {
            // User became null while we were viewing the ad. Safety measure.
            return
        }

        // Screen Visibility Check or coroutine cancel check. Stop updating the view for no reason if we are not in the fragment view.
        if (!isAdded || _binding == null || processRewardJob?.isCancelled == true) {
            return
        }

        // If either of these are true, completely throw away any notion to update timers or points.
        if (response == null || response.hasErrors() || response.data?.createUnlock?.status != Status.SUCCESS) {
            Log.e(
                TAG,
                "Failure creating unlock: ${response?.data?.createUnlock?.message}"
            )
            SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_try_again_later)
            // Re-enable the UI to prevent timeouts from remaining on.
            setEnableUI(true)
            // Attempt to load a backup for the next try; the button waits for it.
            attemptToLoadAd()
            return
        }

        // Calculate the ad viewed count and add the event.
        var resetAdCounter = false
        RemoteConfigUtil.adsWatchCountMax?.let { maxViewCount ->
            RemoteConfigUtil.adsWatchPeriodTime?.let { maxTimerMinutes ->
                var updatedCount = UserStore.getVideoViewedCount(requireContext()) + 1
                if (updatedCount >= maxViewCount) {
                    // Max view count reached. Reset timers, and trigger the timeout.
                    UserStore.removeVideoViewedCount(requireContext())
                    resetAdCounter = true
                } else {
                    // Set the updated ad count and continue.
                    UserStore.setVideoViewedCount(requireContext(), updatedCount)
                }

                // Handle start or restart of the timer.
                val timerEpoch = UserStore.getVideoViewedPeriodStartDate(requireContext())
                var timerStart = OffsetDateTimeUtil.convertTimestampDeviceOffset(timerEpoch).plusMinutes(maxTimerMinutes)
                if (OffsetDateTime.now().isAfter(timerStart)) {
                    // The timer has expired, so reset the timer and the counter.
                    UserStore.setVideoViewedPeriodStartDate(requireContext(), OffsetDateTime.now().toEpochSecond())
                    timerStart = OffsetDateTime.now().plusMinutes(maxTimerMinutes)
                    // Set count to 1 and skip the lockout if we are not in a zero-tolerance state.
                    if (maxViewCount != 1) {
                        updatedCount = 1
                        UserStore.setVideoViewedCount(requireContext(), updatedCount)
                        resetAdCounter = false
                    }
                }

                // If the max view count has been hit and we are using a timer, show the countdown and save the data.
                if (resetAdCounter) {
                    currentUnlockTime = timerStart
                    UserStore.setVideoViewedCooldownDate(requireContext(), timerStart.toEpochSecond())
                    // Initiate the view lock process.
                    mainViewModel.startUnlockTimer(timerStart)
                }
            }
        } ?: run {
            // Feature flags absence, reset the ad counter, and start the lockout period upfront. Ignoring the data count aspect.
            UserStore.removeVideoViewedCount(requireContext())
            val timerStart = OffsetDateTime.now().plusMinutes(RemoteConfigUtil.adsCooldownDelayTime)
            currentUnlockTime = timerStart
            UserStore.setVideoViewedCooldownDate(requireContext(), timerStart.toEpochSecond())
            // Initiate the view lock process.
            mainViewModel.startUnlockTimer(timerStart)
        }
        response.data?.createUnlock?.remainingUnlocks?.let { unlocks ->
            mainViewModel.setUnlockPoints(unlocks)
        } ?: run {
            // If value is missing or failed update points by the rewardAmount.
            mainViewModel.addUnlockPoints(rewardAmount)
        }
        // A success has been found, but it was a free unlock, show a snackbar now.
        val launchMethod = if (immediateVideoLaunch) {
            EventsUtil.UnlockLaunchMethod.NAV_BAR
        } else {
            EventsUtil.UnlockLaunchMethod.ACTION_SHEET
        }
        EventsUtil.logUnlockEarned(
            launchLocation!!,
            EventsUtil.UnlockOption.REWARDED_AD,
            launchMethod,
            freebie
        )
        if (freebie) {
            SnackBarUtil.successSnackbar(requireContext(), binding.root, R.string.unlock_action_free_unlock)
        }
        // Re-enable the UI to prevent timeouts from remaining on.
        setEnableUI(true)
        // Attempt to load a backup for the next try; the button waits for it.
        attemptToLoadAd()
    }

    private fun attemptToLoadAd() {
        // Lock the UI while loading and re-enable when loaded or to trigger the video.
        binding.buttonEarnUnlock.isEnabled = false
        binding.buttonEarnUnlock.visibility = View.GONE
        binding.videoLockCountdown.visibility = View.VISIBLE
        binding.videoLockProgress.visibility = View.VISIBLE
        // Start loading the ad.
        MobileAdsUtil.loadRewardedAd("ca-app-pub-0000000000000000/0000000000", requireContext(), object : OnAdEventListener {
            override fun onAdError(error: AdError) {
                if (!isAdded) return
                Log.e(TAG, "Error with ad code: ${error.code}, message: ${error.message}.")
                // Show the button as normal.
                adFinishedLoading()
            }

            override fun onAdRewarded(reward: RewardItem) {
                if (!isAdded) return
                // Show the button as normal.
                adFinishedLoading()
            }
        })
    }

    private fun setupVerifyNotice() {
        mainViewModel.user?.let { user ->
            // Handle showing the verify email container.
            if (!user.emailVerified && user.pendingUnlocks != null && user.pendingUnlocks!! > 0) {
                binding.verifyEmailOption.visibility = View.VISIBLE
                binding.emailLabel.text = user.email
                binding.confirmEmailUnlocksCount.text = HtmlCompat.fromHtml(
                    getString(R.string.unlock_action_dialog_confirm_email_you_get_count, user.pendingUnlocks),
                    0
                )
                binding.resendConfirmationButton.setOnClickListener(SingleDelayedClickListener {
                    Log.d(TAG, "Clicked on the Email Verify Resend Button.")
                    verifyEmailJob?.let {
                        if (!it.isCancelled) {
                            it.cancel()
                            verifyEmailJob = null
                        }
                    }
                    verifyEmailJob = lifecycleScope.launch {
                        requestEmailVerification()
                    }
                })
            }
        }
    }

    private suspend fun requestEmailVerification() {
        val verificationResponse = try {
            mainViewModel.sendVerifyEmail()
        } catch (e: ApolloException) {
            Log.e(TAG, "Failure", e)
            null
        }

        // Screen Visibility Check or coroutine cancel check. Stop updating the view for no reason if we are not in the fragment view.
        if (!isAdded || _binding == null || verifyEmailJob?.isCancelled == true) {
            return
        }

        // Verify we got a successful response, else show an error and don't trigger a refresh.
        if (verificationResponse == null || verificationResponse.hasErrors() || verificationResponse.data?.verifyEmail?.status != Status.SUCCESS) {
            Log.e(TAG, "Failure verifying email: ${verificationResponse?.data?.verifyEmail?.message}")
            SnackBarUtil.alertSnackbar(requireContext(), binding.root, R.string.error_try_again_later)
        } else {
            SnackBarUtil.successSnackbar(
                requireContext(),
                binding.root,
                R.string.unlock_action_dialog_confirm_email_verification_success
            )
        }
    }
    //endregion

    //region Constants
    companion object {
        private const val TAG = "UnlockActionDialog"
        private const val REFER_FRIEND_UNLOCK_POINT_COUNT = 5
        const val VIDEO_CONSUMED_POINT_COUNT = 1
        const val AD_LOAD_FAILED_UNLOCK_POINT_COUNT = 1
        private const val UNLOCK_COOLDOWN_DELAY_TIME_DEBUG_MINUTES = 2L

        fun display(
            fragmentManager: FragmentManager?,
            launchLocation: EventsUtil.AppSectionParam,
            immediateVideoLaunch: Boolean = false
        ): UnlockActionDialog {
            val unlockActionDialog = UnlockActionDialog(launchLocation, immediateVideoLaunch)
            unlockActionDialog.show(fragmentManager!!, TAG)
            return unlockActionDialog
        }
    }
    //endregion
}
