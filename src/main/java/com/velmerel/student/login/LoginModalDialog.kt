/*
 * Shows the sign-up, log-in and forgot-password screens inside one dialog, styled as a full-screen
 * modal, a full-screen sheet or a partial bottom sheet. The current step and whether input is
 * allowed live in the activity-scoped LoginViewModel. onCreateView resets both, wires the close
 * button, back key and back button to move between steps, and observes the step to switch a
 * non-swipeable pager and the UI flag to show a progress overlay. onViewCreated sizes the sheet
 * for the chosen style. onDestroyView clears the listeners, settles the pending deep link in
 * MainViewModel and drops the binding.
 */
package com.velmerel.student.login

import android.graphics.Insets
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velmerel.student.DeepLinkHandler
import com.velmerel.student.MainActivity
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.databinding.DialogLoginModalBinding
import com.velmerel.student.login.data.LoginDisplayStep
import com.velmerel.student.login.data.LoginDisplayStyle
import com.velmerel.student.login.data.LoginVisualsStyle
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class LoginModalDialog() : Hilt_LoginModalDialog() {
    companion object {
        private const val TAG = "LoginModalDialog"
        /**
         * Pixel threshold shared by the touch listener (upward drag distance) and the scroll
         * listener (scroll offset) before the partial sheet is expanded.
         */
        private const val MODAL_HEIGHT_EXPAND_DISTANCE = 100 // px
        /**
         * Fraction of getScreenHeight used as the peek height, e.g. a 2000 px usable height gives
         * a 1800 px peek.
         */
        private const val MODAL_HEIGHT_PERCENTAGE = 0.9

        /**
         * The style reaches the dialog only through the secondary constructor, and the !! makes a
         * null manager throw NullPointerException before anything is shown.
         */
        fun display(fragmentManager: FragmentManager?, loginDisplayStyle: LoginDisplayStyle): LoginModalDialog {
            val loginModalDialog = LoginModalDialog(loginDisplayStyle)
            loginModalDialog.show(fragmentManager!!, TAG)
            return loginModalDialog
        }
    }
    private var _binding: DialogLoginModalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; both observers check _binding before
     * touching views.
     */
    private val binding get() = _binding!!
    private val mainViewModel: MainViewModel by activityViewModels()
    private val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Stays null when the no-argument constructor is used, and null then takes every else branch:
     * bottom-sheet theme, close button shown, and partial peek-height sizing.
     */
    private var loginDisplayStyle: LoginDisplayStyle? = null

    constructor(loginDisplayStyle: LoginDisplayStyle) : this() {
        this.loginDisplayStyle = loginDisplayStyle
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme must be set here, before the dialog is created; FULL_SCREEN_FRAGMENT uses the
        // full bottom-sheet theme while FULL_SCREEN_MODAL uses the full fragment-dialog theme.
        when (loginDisplayStyle) {
            LoginDisplayStyle.FULL_SCREEN_MODAL -> setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullFragmentDialog)
            LoginDisplayStyle.FULL_SCREEN_FRAGMENT -> setStyle(STYLE_NO_TITLE, R.style.AppTheme_FullBottomSheetDialog)
            else -> setStyle(STYLE_NO_TITLE, R.style.AppTheme_ModalBottomSheetDialog)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view model is shared with the activity and outlives this dialog, so the step and UI
        // flag are reset on every inflate; the step starts on LOG_IN only when forceLogInStep was
        // set by a caller.
        _binding = DialogLoginModalBinding.inflate(inflater, container, false)

        // Reset login step
        loginViewModel.loginDisplayStep.value = if (loginViewModel.forceLogInStep) {
            LoginDisplayStep.LOG_IN
        } else {
            LoginDisplayStep.SIGN_UP
        }

        // Reset enableUI
        loginViewModel.enableUI.value = true

        // X icon (close) setup
        if (loginDisplayStyle != LoginDisplayStyle.FULL_SCREEN_FRAGMENT) {
            // Taps are ignored while enableUI is false, so the dialog cannot be closed while an
            // operation is showing the progress overlay.
            binding.buttonClose.visibility = View.VISIBLE
            binding.buttonClose.setOnClickListener(SingleDelayedClickListener {
                if (loginViewModel.enableUI.value == true) {
                    dismiss()
                }
            })
        }

        // Back button press
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                // When the UI is disabled the key falls through to the consumed result, so back
                // does nothing during an operation rather than closing the dialog.
                if (loginViewModel.enableUI.value == true) {
                    when (loginViewModel.loginDisplayStep.value) {
                        LoginDisplayStep.SIGN_UP -> {
                            // Returning false lets the dialog's default back handling run once the
                            // user is signed in.
                            if (mainViewModel.isLoggedIn()) return@setOnKeyListener false // Logged in already, don't intercept so back will work normally

                            // In full-screen fragment style the dialog is the whole screen, so
                            // back on the first step finishes the hosting activity instead of
                            // revealing what lies beneath.
                            if (loginDisplayStyle == LoginDisplayStyle.FULL_SCREEN_FRAGMENT) {
                                (requireActivity() as? MainActivity)?.finish()
                            } else {
                                dismiss()
                            }
                        }
                        // Back walks one step toward SIGN_UP (FORGOT to LOG_IN, LOG_IN to
                        // SIGN_UP), resetting the view model's form state first.
                        LoginDisplayStep.LOG_IN -> {
                            loginViewModel.reset()
                            loginViewModel.loginDisplayStep.value = LoginDisplayStep.SIGN_UP
                        }
                        LoginDisplayStep.FORGOT -> {
                            loginViewModel.reset()
                            loginViewModel.loginDisplayStep.value = LoginDisplayStep.LOG_IN
                        }
                        else -> return@setOnKeyListener false // Don't consume back press event
                    }
                }
                // Reached for any handled step and for the disabled-UI case.
                return@setOnKeyListener true // Back press consumed
            }
            false // Don't consume back press event
        }

        // Back button
        binding.backButton.setOnClickListener(SingleDelayedClickListener {
            // Mirrors the back-key navigation but without the enableUI check; SIGN_UP has no
            // previous step, and the observer hides this button there.
            when (loginViewModel.loginDisplayStep.value) {
                LoginDisplayStep.LOG_IN -> {
                    loginViewModel.reset()
                    loginViewModel.loginDisplayStep.value = LoginDisplayStep.SIGN_UP
                }
                LoginDisplayStep.FORGOT -> {
                    loginViewModel.reset()
                    loginViewModel.loginDisplayStep.value = LoginDisplayStep.LOG_IN
                }
                else -> {}
            }
        })

        // ViewPager2 setup
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                // One page per LoginDisplayStep, so a page index equals the step's ordinal, which
                // the step observer relies on in setCurrentItem.
                return LoginDisplayStep.entries.count()
            }

            override fun createFragment(position: Int): Fragment {
                return when (LoginDisplayStep.entries[position]) {
                    // Each step picks its fragment by the remote-config visual style; every
                    // current value, null included, maps to the V1 fragments, and because the when
                    // must be exhaustive a new style value needs a branch in all three places.
                    LoginDisplayStep.SIGN_UP -> when (RemoteConfigUtil.getLoginVisualsStyle()) {
                        LoginVisualsStyle.DEFAULT, LoginVisualsStyle.V1, null -> SignUpFragmentV1()
                    }
                    LoginDisplayStep.LOG_IN -> when (RemoteConfigUtil.getLoginVisualsStyle()) {
                        LoginVisualsStyle.DEFAULT, LoginVisualsStyle.V1, null -> LogInFragmentV1()
                    }
                    LoginDisplayStep.FORGOT -> when (RemoteConfigUtil.getLoginVisualsStyle()) {
                        LoginVisualsStyle.DEFAULT, LoginVisualsStyle.V1, null -> ForgotFragmentV1()
                    }
                }
            }
        }
        // Swiping is off, so pages change only when loginDisplayStep changes.
        binding.viewPager.isUserInputEnabled = false

        // ViewPager change observer for UI modifications
        loginViewModel.loginDisplayStep.observe(viewLifecycleOwner) { loginDisplayStep ->
            if (_binding == null) return@observe
            // Each step change jumps the scroll view to the top and switches pages without
            // animation.
            binding.rootDialogScrollView.scrollTo(0, 0)
            binding.viewPager.setCurrentItem(loginDisplayStep.ordinal, false)
            if (loginDisplayStep == LoginDisplayStep.SIGN_UP) {
                binding.backButton.visibility = View.GONE
            } else {
                binding.backButton.visibility = View.VISIBLE
            }

        }

        // Show the progress overlay while the UI is disabled
        loginViewModel.enableUI.observe(viewLifecycleOwner) { enableUi ->
            if (_binding != null) {
                // The overlay is visible exactly when enableUI is false.
                binding.progressOverlay.isGone = enableUi
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both full-screen styles open already expanded, and the bottom-sheet container is forced
        // to fill the parent.
        when (loginDisplayStyle) {
            LoginDisplayStyle.FULL_SCREEN_MODAL,
            LoginDisplayStyle.FULL_SCREEN_FRAGMENT -> {
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                (dialog as? BottomSheetDialog)
                    ?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    ?.layoutParams = CoordinatorLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
            }
            else -> {
                // Modal scrolling setup and initial config (90% view)
                // Swiping or scrolling up far enough expands the bottom sheet
                (dialog as? BottomSheetDialog)?.behavior?.peekHeight = (getScreenHeight() * MODAL_HEIGHT_PERCENTAGE).roundToInt()
                // Tracks the y coordinate at ACTION_DOWN; on a move, an upward drag of at least
                // 100 px expands the sheet, e.g. down at 900 and move to 790 gives 110. Returning
                // false leaves the scroll view's own handling intact.
                binding.rootDialogScrollView.setOnTouchListener(object : View.OnTouchListener {
                    private var startClickY = 0
                    override fun onTouch(v: View, event: MotionEvent): Boolean {
                        when (event.action) {
                            MotionEvent.ACTION_DOWN -> {
                                startClickY = event.y.toInt()
                            }
                            MotionEvent.ACTION_MOVE,
                            MotionEvent.ACTION_SCROLL -> {
                                if (startClickY - event.y >= MODAL_HEIGHT_EXPAND_DISTANCE) { // Swipe up
                                    // Only open dialog if not already open
                                    if ((dialog as? BottomSheetDialog)?.behavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                                        (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                                    }
                                }
                            }
                            else -> {}
                        }
                        return false
                    }
                })
                // Also expands once the content has scrolled 100 px or more, catching scrolls that
                // bypass the touch listener.
                binding.rootDialogScrollView.setOnScrollChangeListener { _, _, scrollY, _, _ ->
                    if (scrollY >= MODAL_HEIGHT_EXPAND_DISTANCE) { // Swipe up
                        // Only open dialog if not already open
                        if ((dialog as? BottomSheetDialog)?.behavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
                            (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
        }

        // Lock ProgressOverlay to screen height
        binding.progressOverlay.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            getScreenHeight()
        )   // TODO: Is there a way to detect height on device rotation/keyboard rotate/etc?
    }

    override fun onDestroyView() {
        // The forced LOG_IN start applies to one opening only.
        loginViewModel.forceLogInStep = false

        // Remove flow scrolling setup
        binding.rootDialogScrollView.setOnTouchListener(null)
        // Both listeners capture the dialog, so they are removed before the view goes away.
        binding.rootDialogScrollView.setOnScrollChangeListener(null)

        // With the login modal flow on and no request to keep it, a handler whose referral code is
        // null or blank (or no handler at all) is dropped; one carrying a referral code is routed
        // to LOGIN_SIGN_UP so it is handled after the dialog closes.
        if (RemoteConfigUtil.isUseLoginModalFlow() && !loginViewModel.retainDeepLink) {
            if (mainViewModel.deepLinkHandler?.referralCode.isNullOrBlank()) {
                mainViewModel.deepLinkHandler = null // Clear on destroy if we do not have a deep link like what the referral deep link provides
            } else {
                mainViewModel.deepLinkHandler?.deepLinkRoute = DeepLinkHandler.DeepLinkLocation.LOGIN_SIGN_UP    // Set route here to trigger deep link handling
            }
        }

        // retainDeepLink covers one closing only and must be set again by whoever needs it.
        loginViewModel.retainDeepLink = false
        loginViewModel.enableUI.removeObservers(viewLifecycleOwner)
        loginViewModel.loginDisplayStep.removeObservers(viewLifecycleOwner)
        // The binding is cleared before super so later callbacks see null and skip view work.
        _binding = null

        super.onDestroyView()
    }

    @Suppress("DEPRECATION")
    private fun getScreenHeight(): Int {
        val metrics = DisplayMetrics()
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val windowMetrics = requireActivity().windowManager.currentWindowMetrics
            val insets: Insets = windowMetrics.windowInsets
                .getInsetsIgnoringVisibility(
                    WindowInsets.Type.systemBars()
                )
            // Compute the screen height minus the top and bottom insets.
            val screenHeight = (windowMetrics.bounds.height() - insets.top - insets.bottom)
            screenHeight
        } else {
            val display = requireActivity().windowManager.defaultDisplay
            display.getMetrics(metrics)
            metrics.heightPixels
        }
    }
}
