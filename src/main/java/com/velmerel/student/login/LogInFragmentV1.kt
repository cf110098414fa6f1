/*
 * Runs the login screen: email-and-password and Google sign-in each turn any entered promo code
 * into an optional reward override, ask the login view model for an auth token, save it, then
 * branch on the stored user's role. Students continue through processLogin, which loads
 * subscription data and the user record into the activity-scoped MainViewModel and shows the main
 * pager. Educators get their token and subscription data removed and see a dialog, and any other
 * user clears stored data and shows a retry snackbar. The enableUI LiveData on loginViewModel
 * gates the inputs: handlers set it false while working and true again on the failure, cancel and
 * educator paths. currentPromo carries the promo from lookup to processLogin and is cleared after
 * each attempt.
 */
package com.velmerel.student.login

import android.app.Activity.RESULT_CANCELED
import android.app.Activity.RESULT_OK
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.common.api.ApiException
import com.velmerel.student.DeepLinkHandler
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentLogInV1Binding
import com.velmerel.student.login.data.LoginDisplayStep
import com.velmerel.student.login.data.LoginDisplayStyle
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.ValidatorUtil
import com.velmerel.student.util.data.PromoConfig
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt generates the Hilt_LogInFragmentV1 superclass, which performs injection for this fragment.
 */
@AndroidEntryPoint
class LogInFragmentV1 : Hilt_LogInFragmentV1() {

    // region Lifecycle & Properties

    private var userFetch: Job? = null
    /**
     * Kept so launchEducatorDialog reuses one dialog instead of stacking new ones; onDestroyView
     * dismisses it while it is showing.
     */
    private var educatorDialog: AlertDialog? = null

    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws, so code that can run later checks _binding first.
     */
    private var _binding: FragmentLogInV1Binding? = null
    internal val binding: FragmentLogInV1Binding get() = _binding!!

    /**
     * Activity-scoped, so its state is shared with other screens of the same activity and outlives
     * this fragment's view.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()

    internal val loginViewModel: LoginViewModel by activityViewModels()

    /**
     * Records the last value applied by setEnableUI, even when no view existed to apply it to.
     */
    private var enableUI: Boolean = true
    /**
     * Set by the promo lookup in either login path and read by processLogin for the reward notice,
     * redemption and the success event; reset to null after each attempt.
     */
    internal var currentPromo: PromoConfig? = null

    /**
     * When the view is gone only the flag is stored, so an enableUI change arriving after
     * onDestroyView does not touch the binding.
     */
    private fun setEnableUI(enableUI: Boolean) {
        if (_binding != null) {
            binding.email.isEnabled = enableUI
            binding.password.isEnabled = enableUI
            binding.buttonGoogleAuth.isEnabled = enableUI
            binding.buttonLogIn.isEnabled = enableUI
        }
        this.enableUI = enableUI
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLogInV1Binding.inflate(inflater, container, false)
        // Lets LiveData bound in the layout follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner

        binding.loginViewModel = loginViewModel

        // Fires on any key-down event or the IME Done action; when the login button is disabled it
        // returns false so the event is not consumed.
        binding.password.setOnEditorActionListener { _, actionId, event ->
            when {
                (event?.action ?: -1) == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE -> {
                    if (binding.buttonLogIn.isEnabled) {
                        binding.buttonLogIn.callOnClick()
                        true
                    } else false
                }
                else -> false
            }
        }

        // enableUI goes false before the coroutine starts, so the inputs stay disabled until a
        // result or error re-enables them.
        binding.buttonLogIn.setOnClickListener(SingleDelayedClickListener(function = {
            loginViewModel.enableUI.value = false
            lifecycleScope.launch {
                KeyboardUtil.hideKeyboard(requireActivity())

                val emailValidation = ValidatorUtil.validateEmail(loginViewModel.email.value)
                val passwordValidation = ValidatorUtil.validatePassword(loginViewModel.password.value)
                // A blank promo code is treated as none, for example "  " becomes null.
                val promoCode = loginViewModel.promoCode.value?.run { this.ifBlank { null } }

                // Either validator yielding no value ends with the fill-fields message; the email
                // format check below only runs once both returned something.
                if (emailValidation.data == null || passwordValidation == null) {
                    loginViewModel.enableUI.value = true

                    SnackBarUtil.alertSnackbar(
                        requireActivity(),
                        binding.root.rootView,
                        R.string.error_fill_fields
                    )
                    return@launch
                }

                // Email data is present here but failed validation, so the invalid-email message
                // is shown instead.
                if (!emailValidation.isValid) {
                    loginViewModel.enableUI.value = true

                    SnackBarUtil.alertSnackbar(
                        requireActivity(),
                        binding.root.rootView,
                        R.string.error_invalid_email
                    )
                    return@launch
                }

                currentPromo =
                    loginViewModel.determineSignUpLoginPromo(requireContext(), promoCode)

                // The override is the promo's reward only when login_eligible is true; for example
                // an eligible promo with reward 5 passes 5. An ineligible promo yields null and
                // also clears currentPromo, so processLogin will neither show the reward notice
                // nor redeem it.
                val loginRewardOverride = currentPromo
                    ?.run {
                        when {
                            login_eligible == true -> {
                                Log.d(
                                    "LogInFragmentV1",
                                    "User entered promo code: $code for an extra reward of $reward unlocks"
                                )
                                reward
                            }
                            else -> {
                                currentPromo = null
                                null
                            }
                        }
                    }

                // The earlier check returned when data was null, so a value is present at this
                // point.
                val emailText = emailValidation.data!!
                val passwordText = passwordValidation
                val purchaseToken = mainViewModel.purchaseToken
                val currentPackageName = requireActivity().packageName

                val authToken =
                    loginViewModel.loginViaEmail(
                        email = emailText,
                        password = passwordText,
                        purchaseToken = purchaseToken,
                        packageName = currentPackageName,
                        loginRewardOverride = loginRewardOverride
                    )

                // A null token goes straight to the retry error; with a token, the role read from
                // UserStore picks the path, and a user that is neither student nor educator, or no
                // user, has the token and sub data removed.
                if (authToken != null) {
                    UserStore.setToken(requireContext(), authToken)

                    when {
                        UserStore.getUser()?.isStudent() == true -> processLogin(EventsUtil.AuthenticationMethod.EMAIL)

                        UserStore.getUser()?.isEducator() == true -> launchEducatorDialog()

                        else -> {
                            UserStore.removeToken(requireContext())
                            UserStore.removeSubData(requireContext())

                            tryAgainError()
                        }

                    }

                } else tryAgainError()

                // Runs after the role branch has finished, since processLogin is a suspend call
                // awaited inside it.
                currentPromo = null
            }
        }))

        // The Google flow disables the UI itself inside googleSSOSignIn.
        binding.buttonGoogleAuth.setOnClickListener(SingleDelayedClickListener(function = {
            KeyboardUtil.hideKeyboard(requireActivity())
            googleSSOSignIn()
        }))

        // Acts only while the LOG_IN step is shown: the view model is reset and the step switches
        // to FORGOT.
        binding.buttonHavingTrouble.setOnClickListener(SingleDelayedClickListener(function = {
            if (loginViewModel.loginDisplayStep.value == LoginDisplayStep.LOG_IN) {
                KeyboardUtil.hideKeyboard(requireActivity())

                loginViewModel.reset()
                loginViewModel.loginDisplayStep.value = LoginDisplayStep.FORGOT
            }
        }))

        // Each enableUI change is pushed to the email, password and both login buttons.
        loginViewModel.enableUI.observe(viewLifecycleOwner) { enableUI: Boolean? ->
            setEnableUI(enableUI!!)
        }

        return binding.root
    }

    override fun onDestroyView() {
        // Removed before _binding is cleared, so no further enableUI update reaches setEnableUI
        // through this observer.
        loginViewModel.enableUI.removeObservers(viewLifecycleOwner)

        // Cancels an outstanding user fetch job when one is still running.
        userFetch?.let {
            if (!it.isCancelled) {
                it.cancel()
                userFetch = null
            }
        }

        // A dialog still showing is dismissed here as the view it was opened from goes away.
        educatorDialog?.let {
            if (it.isShowing) {
                it.dismiss()
                educatorDialog = null
            }
        }

        // Cleared before super so nothing keeps the destroyed view hierarchy reachable through the
        // binding.
        _binding = null

        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        // Re-layout on resume is requested for every display style except the swipe modal.
        if (RemoteConfigUtil.getLoginDisplayStyle() != LoginDisplayStyle.SWIPE_MODAL) {
            binding.root.requestLayout()
        }
    }

    // endregion Lifecycle & Properties

    // region Authentication Handlers

    internal fun tryAgainError() {
        // enableUI is reset before the isAdded check, so the controls come back even when the
        // fragment is detached; the snackbar needs both an attached fragment and a live binding.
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

    // region Google SSO

    private val googleSSOIntentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        when (result?.resultCode) {
            // getResult throws ApiException when the sign-in intent carries a failure, which lands
            // in the first catch and shows the retry error.
            RESULT_OK -> {
                try {
                    val task =
                        GoogleSignIn.getSignedInAccountFromIntent(result.data)
                    val account = task.getResult(ApiException::class.java)

                    Log.d("LogInFragmentV1", "Google Sign-in succeeded.")
                    // Repeats the email path's promo handling: blank codes become null and only a
                    // login-eligible promo yields a reward override.
                    lifecycleScope.launch {
                        val promoCode =
                            loginViewModel.promoCode.value?.run { this.ifBlank { null } }

                        currentPromo = loginViewModel.determineSignUpLoginPromo(requireContext(), promoCode)

                        val loginRewardOverride = currentPromo
                            ?.run {
                                when {
                                    login_eligible == true -> {
                                        Log.d(
                                            "LogInFragmentV1",
                                            "User entered promo code: $code for an extra reward of $reward unlocks"
                                        )
                                        reward
                                    }
                                    else -> {
                                        currentPromo = null
                                        null
                                    }
                                }
                            }

                        // The Google ID token is passed on as the SSO token for the backend login.
                        val idToken: String = account.idToken!!
                        processSuccessfulSSOLogin(idToken, loginRewardOverride)
                    }
                } catch (e: ApiException) {
                    Log.e("LogInFragmentV1", "Google Sign-in error.", e)
                    tryAgainError()
                } catch (e: Exception) {
                    Log.e("LogInFragmentV1", "Google Sign-in error.", e)
                    tryAgainError()
                }
            }
            // A cancelled picker re-enables the inputs and clears the processing flag; any other
            // non-OK code only clears the flag.
            RESULT_CANCELED -> {
                // Result is canceled
                loginViewModel.enableUI.value = true
                mainViewModel.googleSSOProcessing = false
            }
            else -> {
                mainViewModel.googleSSOProcessing = false
            }
        }
    }

    /**
     * Disables the UI and, when MainViewModel supplies a client, marks Google sign-in as in
     * progress before launching its intent; with no client the retry error re-enables the UI.
     */
    private fun googleSSOSignIn() {
        loginViewModel.enableUI.value = false

        val googleSignInClient: GoogleSignInClient? =
            mainViewModel.getGoogleSignInClient(requireActivity())

        if (googleSignInClient != null) {
            val googleSignInIntent = googleSignInClient.signInIntent

            mainViewModel.googleSSOProcessing = true
            googleSSOIntentLauncher.launch(googleSignInIntent)
        } else
            tryAgainError()
    }

    /**
     * Sends the ID token with the purchase token and package name; the promo reaches the backend
     * only as loginRewardOverride, with promoCode passed as null. googleSSOProcessing is cleared
     * only when a token comes back.
     */
    internal suspend fun processSuccessfulSSOLogin(
        idToken: String,
        loginRewardOverride: Int?
    ) {
        val purchaseToken = mainViewModel.purchaseToken
        val currentPackageName = requireActivity().packageName

        val authToken = loginViewModel.loginViaGoogleSSO(
            ssoToken = idToken,
            packageName = currentPackageName,
            purchaseToken = purchaseToken,
            promoCode = null,
            loginRewardOverride = loginRewardOverride
        )

        if (authToken != null) {
            UserStore.setToken(requireContext(), authToken)

            mainViewModel.googleSSOProcessing = false

            when {
                UserStore.getUser()?.isStudent() == true -> processLogin(EventsUtil.AuthenticationMethod.GOOGLE)

                UserStore.getUser()?.isEducator() == true -> launchEducatorDialog()

                else -> {
                    UserStore.removeToken(requireContext())
                    UserStore.removeSubData(requireContext())

                    tryAgainError()
                }
            }

        } else tryAgainError()

        currentPromo = null
    }

    // endregion Google SSO

    internal suspend fun processLogin(
        authenticationMethod: EventsUtil.AuthenticationMethod
    ) {
        // Reached only after the caller saw a student user, so getUser() is non-null here; its
        // subscription data is saved and mirrored into MainViewModel.
        UserStore.setSubData(requireContext(), UserStore.getUser()!!.sub_data)
        mainViewModel.subscriptionData = UserStore.getSubData()

        // Fetches the user record again by id; a null result is handled below by forcing a new
        // login.
        mainViewModel.user = mainViewModel.queryUser(UserStore.getUser()!!.id)
        mainViewModel.appStartupTriggered = false

        // The reward notice needs unlocks left and a surviving promo: for example 3 remaining
        // unlocks with an eligible promo shows it, while 0 unlocks or a cleared promo does not.
        if (mainViewModel.user?.remainingUnlocks != null && mainViewModel.user?.remainingUnlocks!! > 0 && currentPromo != null) {
            mainViewModel.displaySignUpRewardNotice = true
        }

        // Redemption is recorded here, before the null-user check below.
        currentPromo?.let { promoConfig ->
            UserStore.redeemPromoCode(requireContext(), promoConfig.code)
        }

        UserStore.setLatestReferralCheckTime(requireContext())

        // Without user data the stored token and sub data are removed and the retry error
        // re-enables the UI.
        if (mainViewModel.user == null) {
            Log.e("LogInFragmentV1", "Failed to fetch User data. Force login again")

            UserStore.removeToken(requireContext())
            UserStore.removeSubData(requireContext())

            tryAgainError()
        } else {
            // A pending login/sign-up deep link is dropped only when its content is valid.
            if (mainViewModel.deepLinkHandler?.deepLinkRoute == DeepLinkHandler.DeepLinkLocation.LOGIN_SIGN_UP) {
                if (mainViewModel.deepLinkHandler?.isLinkContentValid() == true) {
                    mainViewModel.deepLinkHandler = null
                }
            }
            EventsUtil.logLoginSuccessful(
                authenticationMethod,
                currentPromo?.code
            )

            mainViewModel.primeVideoUnlockSystem(
                requireContext(),
                true
            )

            // The page size comes from the book_search_result_max integer resource.
            mainViewModel.handlePaginatedRecentlyViewedBooksBySubject(
                requireActivity().resources.getInteger(R.integer.book_search_result_max)
            )

            // Showing the main pager is the last step of a successful login.
            mainViewModel.setMainPagerVisible(true)
        }
    }

    // endregion Authentication Handlers

    internal fun launchEducatorDialog() {
        // Clears the typed credentials and the saved token, so the educator account stays logged
        // out.
        loginViewModel.email.value = ""
        loginViewModel.password.value = ""

        UserStore.removeToken(requireContext())
        UserStore.removeSubData(requireContext())

        loginViewModel.enableUI.value = true

        // The dialog is built once and reused; later calls only show it again when it is hidden,
        // and its button opens a web page in the browser.
        if (educatorDialog == null) {
            educatorDialog = AlertDialog.Builder(requireContext())
                .setTitle(getString(R.string.general_educator_login_dialog_title))
                .setMessage(getString(R.string.general_educator_login_dialog_body))
                .setPositiveButton(R.string.general_educator_login_dialog_button) { _, _ ->
                    GeneralIntentUtil.openWebpage(
                        requireActivity(),
                        "https://www.learning-site.example/login/"
                    )
                }
                .create()

            educatorDialog!!.show()
        } else if (!educatorDialog!!.isShowing)
            educatorDialog!!.show()
    }
}
