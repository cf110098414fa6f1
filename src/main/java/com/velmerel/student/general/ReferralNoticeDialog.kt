/*
 * Shows a notice about an unlock award, either to a referee after sign-up or about a referral.
 * display builds the dialog with its referral and flag, then shows it. onCreateView picks the
 * title and message from those values and from the activity-scoped view model's unlock points and
 * subscription state. The button and the touchOutside view both dismiss it, and onDismiss forwards
 * to an optional listener.
 */
package com.velmerel.student.general

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels

import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.ReferralsQuery
import com.velmerel.student.databinding.DialogUnlockAwardAlertBinding
import com.velmerel.student.general.ui.BaseDialogFragment
import com.velmerel.student.util.SingleDelayedClickListener

class ReferralNoticeDialog() : BaseDialogFragment() {

    companion object {
        private const val TAG = "ReferralNoticeDialog"

        /**
         * A null fragmentManager throws at the !! before the dialog is shown; the returned
         * instance accepts a listener through setOnDismissListener.
         */
        fun display(
            fragmentManager: FragmentManager?,
            referral: ReferralsQuery.Referral?,
            fromSignUpMessage : Boolean
        ): ReferralNoticeDialog {
            val referralNoticeDialog = ReferralNoticeDialog(referral, fromSignUpMessage)
            referralNoticeDialog.show(fragmentManager!!, TAG)
            return referralNoticeDialog
        }
    }

    private var _binding: DialogUnlockAwardAlertBinding? = null
    /**
     * Valid only from inflation in onCreateView until onDestroyView clears it; reading it outside
     * that span throws.
     */
    private val binding get() = _binding!!
    private val mainViewModel : MainViewModel by activityViewModels()
    // region --- Variables(Private/Public) ---

    private var referral : ReferralsQuery.Referral? = null
    /**
     * Both fields are set only by the secondary constructor; with the no-arg constructor they stay
     * null and false, which makes onCreateView dismiss at once.
     */
    private var fromSignUpMessage = false
    //endregion

    // region --- Listeners ---
    private var onDismissListener: DialogInterface.OnDismissListener? = null

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?) {
        this.onDismissListener = onDismissListener
    }

    // endregion

    // region --- Life Cycle ---
    constructor(referral : ReferralsQuery.Referral?, fromSignUpMessage: Boolean) : this() {
        this.referral = referral
        this.fromSignUpMessage = fromSignUpMessage
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = DialogUnlockAwardAlertBinding.inflate(inflater)

        // Outside the sign-up case there is nothing to describe without a referral, so the dialog
        // dismisses and returns the root without setting any text.
        if (referral == null && !fromSignUpMessage){
            dismiss()
            return binding.root
        }

        //Title depends on whether the user has an active subscription.
        binding.title.text = HtmlCompat.fromHtml(if (fromSignUpMessage){
            getString(R.string.unlock_award_notify_dialog_title, mainViewModel.unlockPoints.value)
        } else {
            // Missing subscription data does not compare equal to true, so it selects the
            // no-subscription title.
            if (mainViewModel.subscriptionData?.isActive() == true){
                getString(R.string.unlock_referral_notify_dialog_title_sub)
            } else {
                getString(R.string.unlock_referral_notify_dialog_title_no_sub)
            }
        }, HtmlCompat.FROM_HTML_MODE_LEGACY)

        binding.message.text = if (fromSignUpMessage){
            getString(R.string.unlock_award_notify_dialog_message_referee)
        } else {
            // Reached only with a non-null referral, since the early return handles a null
            // referral when fromSignUpMessage is false.
            getString(R.string.unlock_referral_notify_dialog_message_referral, referral?.firstName)
        }

        binding.button.setOnClickListener(SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the 'okay' button.")
            dismiss()
        })

        binding.touchOutside.setOnClickListener (SingleDelayedClickListener {
            Log.d(TAG, "Clicked on the fake surroundings")
            dismiss()
        })

        return binding.root
    }

    override fun onDestroyView() {

        // Listeners are detached while binding is still readable, before _binding is cleared.
        binding.button.setOnClickListener(null)
        binding.touchOutside.setOnClickListener(null)

        _binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Full width, content height and a transparent window background leave only the inflated
        // layout drawn.
        if (dialog != null) {
            val window = dialog!!.window
            window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's listener runs after the base dismiss handling.
        onDismissListener?.onDismiss(dialog)
    }
    // endregion
}
