/*
 * Runs a sign-up screen that creates a student account either from the email, name and password
 * form or through a Google sign-in result, then logs the new user in. Form values come from the
 * activity-scoped LoginViewModel through data binding, and the UI enabled state flows one way:
 * code writes loginViewModel.enableUI and an observer pushes it into the views. Both paths first
 * resolve a promo with determineSignUpLoginPromo, keep it in currentPromo for processLogin to
 * read, and clear it once the attempt ends. After a token is stored, the user's role decides the
 * outcome: students enter the app, educators are signed out and shown a dialog, and any other role
 * is signed out with an error.
 */
package com.velmerel.student.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.velmerel.student.DeepLinkHandler
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentSignUpV1Binding
import com.velmerel.student.login.data.LoginDisplayStep
import com.velmerel.student.login.data.LoginDisplayStyle
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.ResourceUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.ValidatorUtil
import com.velmerel.student.util.data.PromoConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpFragmentV1 : Hilt_SignUpFragmentV1() {

    /**
     * Backing field that is null outside the view lifecycle; the binding getter throws when it is
     * null, so code that runs after a suspend call checks _binding first.
     */
    private var _binding: FragmentSignUpV1Binding? = null
    private val binding get() = _binding!!
    /**
     * Both view models are scoped to the activity, so form values and the enabled state are shared
     * with the other login screens.
     */
    private val mainViewModel: MainViewModel by activityViewModels()
    internal val loginViewModel: LoginViewModel by activityViewModels()
    /**
     * Promo resolved for the sign-up attempt in progress; processLogin reads it to decide the
     * reward notice, local redemption and event type, and every finished attempt sets it back to
     * null.
     */
    private var currentPromo: PromoConfig? = null
    private var userFetch: Job? = null
    /**
     * Kept so repeated educator detections reuse one dialog instead of stacking new ones.
     */
    private var educatorDialog: AlertDialog? = null
    /**
     * Records the last applied enabled state, even when no view exists to apply it to.
     */
    private var enableUI = true


    /**
     * Applies the state to all six inputs only while a binding exists, but always records the
     * value.
     */
    private fun setEnableUI(value: Boolean) {
        if (_binding != null) {
            binding.fullName.isEnabled = value
            binding.email.isEnabled = value
            binding.password.isEnabled = value
            binding.buttonSignUp.isEnabled = value
            binding.buttonGoogleAuth.isEnabled = value
            binding.buttonLogIn.isEnabled = value
        }
        enableUI = value
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignUpV1Binding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.setLoginViewModel(loginViewModel)

        // Treats any key-down event or the IME Done action as a submit, but only while the sign-up
        // button is enabled, so the keyboard cannot start a second request while one is running;
        // returning true consumes the event.
        binding.password.setOnEditorActionListener { v: View?, actionId: Int, event: KeyEvent? ->
            if (((event?.action ?: -1) == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) && binding.buttonSignUp.isEnabled) {
                binding.buttonSignUp.callOnClick()
                return@setOnEditorActionListener true
            }
            false
        }

        binding.buttonSignUp.setOnClickListener(SingleDelayedClickListener {
            // Disables the UI before the coroutine starts, so a second tap cannot queue another
            // sign-up.
            loginViewModel.enableUI.value = false

            lifecycleScope.launch {
                KeyboardUtil.hideKeyboard(requireActivity())
                // The validators return null for unusable input; the name is split into a
                // first/second pair, and the email result carries both data and an isValid flag.
                val fullName = ValidatorUtil.validateFullName(loginViewModel.fullName.value)
                val email = ValidatorUtil.validateEmail(loginViewModel.email.value)
                val password = ValidatorUtil.validatePassword(loginViewModel.password.value)
                var promocode = loginViewModel.promoCode.value
                // A blank promo field becomes null, so an empty code is never sent.
                if (promocode?.isBlank() == true) {
                    promocode = null
                }

                // Missing fields are checked before email validity, so an empty email shows the
                // fill-fields message rather than the invalid-email one.
                if (fullName == null || email.data == null || password == null) {
                    loginViewModel.enableUI.value = true
                    SnackBarUtil.alertSnackbar(
                        requireActivity(), binding.root.rootView, R.string.error_fill_fields
                    )
                    return@launch
                }
                if (!email.isValid) {
                    loginViewModel.enableUI.value = true
                    SnackBarUtil.alertSnackbar(
                        requireActivity(), binding.root.rootView, R.string.error_invalid_email
                    )
                    return@launch
                }

                val rewardOverride: Int?
                currentPromo = loginViewModel.determineSignUpLoginPromo(requireContext(), promocode)
                if (currentPromo != null) {
                    rewardOverride = currentPromo!!.reward
                    promocode = null
                    Log.d(TAG, "User entered promo code: ${currentPromo!!.code} for an extra reward of $rewardOverride unlocks")
                }
                else {
                    rewardOverride = null
                }

                val response = loginViewModel.signUp(
                    firstName = fullName.first,
                    lastName = fullName.second,
                    email = email.data,
                    password = password,
                    promoCode = promocode,
                    signUpRewardOverride = rewardOverride
                )

                // Only SUCCESS goes on to log in; every other outcome clears currentPromo and
                // re-enables the UI.
                when (response) {
                    LoginViewModel.SignUpResponse.SUCCESS -> {
                        // Logs in with the same credentials just used to create the account.
                        processSuccessfulSignUp(email = email.data, password = password)
                    }

                    LoginViewModel.SignUpResponse.DUPLICATE_ENTRY -> {
                        currentPromo = null
                        loginViewModel.enableUI.value = true
                        // The view may have been destroyed while signUp was suspended, so the
                        // snackbar is shown only if a binding still exists.
                        if (_binding != null) {
                            SnackBarUtil.alertSnackbar(
                                requireActivity(),
                                binding.root.rootView,
                                R.string.error_duplicate_entry
                            )
                        }
                    }

                    LoginViewModel.SignUpResponse.PROMO_CODE -> {
                        currentPromo = null
                        loginViewModel.enableUI.value = true
                        if (_binding != null) {
                            SnackBarUtil.alertSnackbar(
                                requireActivity(),
                                binding.root.rootView,
                                R.string.error_promo_code_invalid
                            )
                        }
                    }

                    LoginViewModel.SignUpResponse.UNKNOWN_ERROR -> {
                        currentPromo = null
                        tryAgainError()
                    }
                }
            }
        })

        binding.buttonGoogleAuth.setOnClickListener(SingleDelayedClickListener {
            KeyboardUtil.hideKeyboard(requireActivity())
            googleSSOSignIn()
        })

        binding.buttonLogIn.apply {
            // The label is built from an HTML string resource in legacy mode, so markup in the
            // resource is rendered.
            text = HtmlCompat.fromHtml(
                getString(R.string.sign_up_button_already_have_account_v1),
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
            setOnClickListener(SingleDelayedClickListener {
                // Switches to the login step only when sign-up is the current step; reset(false)
                // runs before the step changes.
                if (loginViewModel.loginDisplayStep.value == LoginDisplayStep.SIGN_UP) {
                    KeyboardUtil.hideKeyboard(requireActivity())
                    loginViewModel.reset(false)
                    loginViewModel.loginDisplayStep.value = LoginDisplayStep.LOG_IN
                }
            })
        }

        // check for upsell copy resource override
        val copyResOverride: String? = RemoteConfigUtil.signUpUpsellCopyResString
        // Remote config supplies a resource name, not text. A lookup result of 0 is treated as no
        // match, which leaves the subtitle in its default state.
        if (!copyResOverride.isNullOrBlank()) {
            val midString: Int = ResourceUtil.getStringResId(copyResOverride, requireContext())
            if (midString != 0) {
                binding.toolbarSubtitle.visibility = View.VISIBLE
                binding.toolbarSubtitle.text = getString(midString)
            }
        }

        // Tied to the view lifecycle, so every later enableUI change reaches the current views.
        loginViewModel.enableUI.observe(viewLifecycleOwner) { setEnableUI(it) }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A referral code carried by a deep link pre-fills the promo field; a missing or blank
        // code leaves the field as it is.
        if (!mainViewModel.deepLinkHandler?.referralCode.isNullOrBlank()) {
            loginViewModel.promoCode.value = mainViewModel.deepLinkHandler?.referralCode
        }
    }


    override fun onDestroyView() {
        loginViewModel.enableUI.removeObservers(viewLifecycleOwner)

        // Stops the user fetch job if one was started and is still active.
        if (userFetch?.isCancelled == false) {
            userFetch!!.cancel()
        }
        // Dismisses a visible educator dialog and drops it, so the next detection builds a fresh
        // dialog.
        if (educatorDialog?.isShowing == true) {
            educatorDialog!!.dismiss()
            educatorDialog = null
        }

        // Cleared before super so nothing touches views that are being torn down.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Forces a relayout on resume for every display style except SWIPE_MODAL.
        if (RemoteConfigUtil.getLoginDisplayStyle() != LoginDisplayStyle.SWIPE_MODAL) {
            binding.root.requestLayout()
        }
    }

    // Google Auth


    private val googleSSOIntentLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        when (result?.resultCode) {
            // getResult throws ApiException when the sign-in task failed; the catch blocks below
            // turn any such failure into the try-again error.
            Activity.RESULT_OK -> try {
                val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                val account = task.getResult(ApiException::class.java)
                Log.d(TAG, "Google Sign-in succeeded.")

                // Resolves the promo exactly as the email path does: a matched config turns into a
                // reward override and the raw code is dropped.
                lifecycleScope.launch {
                    var promocode = loginViewModel.promoCode.value
                    if (promocode?.isBlank() == true) {
                        promocode = null
                    }
                    currentPromo = loginViewModel.determineSignUpLoginPromo(requireContext(), promocode)
                    val rewardOverride: Int? = if (currentPromo != null) {
                        Log.d(TAG, "User entered promo code: ${currentPromo!!.code} for an extra reward of ${currentPromo!!.reward} unlocks")
                        promocode = null
                        currentPromo!!.reward
                    }
                    else {
                        null
                    }
                    processSuccessfulSSOLogin(account.idToken!!, promocode, rewardOverride)
                }
            } catch (e: ApiException) {
                Log.e(TAG, "Google Sign-in error.", e)
                tryAgainError()
            } catch (e: Exception) {
                Log.e(TAG, "Google Sign-in error.", e)
                tryAgainError()
            }

            // A cancelled picker re-enables the form and clears the processing flag.
            Activity.RESULT_CANCELED -> {
                loginViewModel.enableUI.value = true
                mainViewModel.googleSSOProcessing = false
            }

            else -> mainViewModel.googleSSOProcessing = false
        }
    }

    /**
     * Re-enables the UI even when the fragment is detached, but shows the snackbar only while it
     * is attached and has a view.
     */
    internal fun tryAgainError() {
        loginViewModel.enableUI.value = true
        if (!isAdded) return
        if (_binding != null) {
            SnackBarUtil.alertSnackbar(
                requireActivity(),
                binding.root.rootView,
                R.string.error_try_again
            )
        }
    }

    private fun googleSSOSignIn() {
        // The UI stays disabled until the launcher result or an error re-enables it.
        loginViewModel.enableUI.value = false
        val client = mainViewModel.getGoogleSignInClient(requireActivity())
        if (client == null) {
            tryAgainError()
        } else {
            val signInIntent = client.signInIntent
            // The processing flag is set before the launch and cleared by the result callback or
            // by a successful SSO login.
            mainViewModel.googleSSOProcessing = true
            googleSSOIntentLauncher.launch(signInIntent)
        }
    }

    /**
     * Sends the Google ID token together with the stored purchase token and the app package name,
     * then stores the returned auth response as the token. The same role branching as the email
     * path follows. currentPromo is cleared only at the end, after processLogin has read it.
     */
    internal suspend fun processSuccessfulSSOLogin(
        idToken: String,
        promoCode: String?,
        signUpRewardOverride: Int?
    ) {
        val purchaseToken = mainViewModel.purchaseToken
        val packageName = requireActivity().packageName

        val authResponse = loginViewModel.signUpViaGoogleSSO(
            ssoToken = idToken,
            promoCode = promoCode,
            purchaseToken = purchaseToken,
            packageName = packageName,
            signUpRewardOverride = signUpRewardOverride
        )
        if (authResponse != null) {
            UserStore.setToken(requireContext(), authResponse)
            mainViewModel.googleSSOProcessing = false
            if (UserStore.getUser()?.isStudent() == true) {
                processLogin(EventsUtil.AuthenticationMethod.GOOGLE)
            } else if (UserStore.getUser()?.isEducator() == true) {
                launchEducatorDialog()
            } else {
                UserStore.removeToken(requireContext())
                UserStore.removeSubData(requireContext())
                tryAgainError()
            }
        } else {
            tryAgainError()
        }

        currentPromo = null
    }

    /**
     * Exchanges the just-registered credentials for an auth response, stores the token, and then
     * branches on role: a student continues into the app, an educator gets the dialog, and any
     * other user is signed out and shown the try-again error.
     */
    internal suspend fun processSuccessfulSignUp(email: String, password: String) {
        val purchaseToken = mainViewModel.purchaseToken
        val packageName = requireActivity().packageName

        val authResponse = loginViewModel.loginViaEmail(
            email = email,
            password = password,
            purchaseToken = purchaseToken,
            packageName = packageName
        )
        if (authResponse != null) {
            UserStore.setToken(requireContext(), authResponse)
            if (UserStore.getUser()?.isStudent() == true) {
                processLogin(EventsUtil.AuthenticationMethod.EMAIL)
            } else if (UserStore.getUser()?.isEducator() == true) {
                launchEducatorDialog()
            } else {
                UserStore.removeToken(requireContext())
                UserStore.removeSubData(requireContext())
                tryAgainError()
            }
        } else {
            tryAgainError()
        }
        currentPromo = null
    }

    private suspend fun processLogin(authenticationMethod: EventsUtil.AuthenticationMethod) {
        // Copies the user's subscription data into the store and the view model before fetching
        // the full user record by id.
        UserStore.setSubData(requireContext(), UserStore.getUser()!!.sub_data)
        mainViewModel.subscriptionData = UserStore.getSubData()
        val user = mainViewModel.queryUser(UserStore.getUser()?.id!!)
        mainViewModel.user = user
        mainViewModel.appStartupTriggered = false
        // The reward notice needs remaining unlocks above zero and either a locally applied promo
        // or both unlock remote flags enabled. For example, 2 remaining unlocks with no promo and
        // referrals disabled shows no notice.
        if (user?.remainingUnlocks != null && user.remainingUnlocks!! > 0 &&
            (currentPromo != null ||
                    RemoteConfigUtil.unlockSystemEnabled && RemoteConfigUtil.unlocksReferralEnabled)
        ) {
            mainViewModel.displaySignUpRewardNotice = true
        }
        if (currentPromo != null) {
            // The promo is marked as redeemed only after the account exists and the user has been
            // fetched.
            UserStore.redeemPromoCode(requireContext(), currentPromo!!.code)
        }
        UserStore.setLatestReferralCheckTime(requireContext())
        // A failed user fetch removes the stored token and subscription data, so no half-logged-in
        // state remains.
        if (mainViewModel.user == null) {
            Log.e(TAG, "Failed to fetch User data. Force login again")
            UserStore.removeToken(requireContext())
            UserStore.removeSubData(requireContext())
            tryAgainError()
        } else {
            // A locally matched promo counts as PROMO_CODE. Otherwise a non-blank field, such as a
            // deep-link referral sent to the server, counts as REFERRAL. Anything else counts as
            // no promo.
            val promoType = if (currentPromo != null) {
                EventsUtil.SignUpAndLoginPromoType.PROMO_CODE
            } else if (!loginViewModel.promoCode.value.isNullOrBlank()) {
                EventsUtil.SignUpAndLoginPromoType.REFERRAL
            } else {
                null
            }
            // check if deep link is still valid if user comes from deep linking
            val deepLinkHandler = mainViewModel.deepLinkHandler
            // The deep link handler is cleared only when it targeted this sign-up screen and its
            // content is still valid; otherwise it is kept.
            if (deepLinkHandler?.deepLinkRoute == DeepLinkHandler.DeepLinkLocation.LOGIN_SIGN_UP) {
                if (deepLinkHandler.isLinkContentValid()) {
                    mainViewModel.deepLinkHandler = null
                }
            }
            EventsUtil.logSignUp(
                authenticationMethod,
                promoType,
                currentPromo?.code,
                loginViewModel.modalSource
            )

            // Primes unlocks, loads recently viewed books capped by an integer resource, and then
            // reveals the main pager.
            mainViewModel.primeVideoUnlockSystem(requireContext(), true)
            mainViewModel.handlePaginatedRecentlyViewedBooksBySubject(
                requireActivity().resources.getInteger(R.integer.book_search_result_max)
            )
            mainViewModel.setMainPagerVisible(true)
        }
    }

    /**
     * Clears the email and password fields and removes the token and subscription data, so no
     * educator session persists, then re-enables the form. The dialog's button opens a web login
     * page.
     */
    private fun launchEducatorDialog() {
        loginViewModel.email.value = ""
        loginViewModel.password.value = ""
        UserStore.removeToken(requireContext())
        UserStore.removeSubData(requireContext())
        loginViewModel.enableUI.value = true
        if (educatorDialog == null) {
            educatorDialog = AlertDialog.Builder(requireContext()).setTitle(
                getString(R.string.general_educator_login_dialog_title)
            ).setMessage(
                getString(R.string.general_educator_login_dialog_body)
            ).setPositiveButton(
                R.string.general_educator_login_dialog_button
            ) { _, _ ->
                GeneralIntentUtil.openWebpage(
                    requireActivity(),
                    "https://www.learnsite.example/login/"
                )
            }.create()
            educatorDialog?.show()
        } else {
            // Reuses the existing dialog and shows it again only if it is hidden.
            if (educatorDialog?.isShowing == false) {
                educatorDialog?.show()
            }
        }
    }

    companion object {
        /**
         * Log tag for this screen.
         */
        private const val TAG = "SignUpFragmentV1"
    }
}
