/*
 * Registers a new account, either from a typed name, email and password or through Google sign-in,
 * and then logs the user in. Both paths end in a suspend routine that gets a server token, stores
 * it in UserStore and branches on the user's role. Students get subscription data and user details
 * loaded before the main pager is shown. Educators have their token cleared and see a dialog
 * pointing to web login, and any other result clears stored credentials and shows a retry
 * snackbar. setEnableUI locks the form behind a progress overlay while a request runs, and form
 * values live in a LoginViewModel shared with the layout through data binding.
 */
package com.velmerel.student.login

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.velmerel.student.DeepLinkHandler
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentSignUpBinding
import com.velmerel.student.util.FirebaseUtil
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.ResourceUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.ValidatorUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SignUpFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragmentSignUpBinding? = null
    private val binding
        get() = _binding!!

    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to login_graph, so typed values are shared across the screens of that graph and with
     * the layout's data binding.
     */
    internal val loginViewModel by hiltNavGraphViewModels<LoginViewModel>(R.id.login_graph)
    private var userFetch: Job? = null
    /**
     * Built on the first educator login and reused after that; it is dismissed and dropped when
     * the view is destroyed.
     */
    private var educatorDialog: AlertDialog? = null

    /**
     * Holds the last value passed to setEnableUI, and is updated even when there is no binding.
     */
    private var enableUI = true
    /**
     * The safe call on _binding means a coroutine that finishes after the view is gone only
     * updates the flag.
     */
    internal fun setEnableUI(value: Boolean) {
        _binding?.run {
            // The overlay is visible exactly while input is disabled.
            progressOverlay.visibility = if (value) View.GONE else View.VISIBLE
            fullName.isEnabled = value
            email.isEnabled = value
            password.isEnabled = value
            buttonSignUp.isEnabled = value
            buttonGoogleAuth.isEnabled = value
            buttonLogIn.isEnabled = value
        }
        enableUI = value
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignUpBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            loginViewModel = this@SignUpFragment.loginViewModel
        }
        // Hides the bottom navigation so the user cannot leave the sign-up flow by tab.
        mainViewModel.navBarVisibility = View.GONE
        mainViewModel.navBarClickable = false

        // The keyboard's Done action, or any key-down event, submits the form by reusing the
        // sign-up button's click handler.
        binding.password.setOnEditorActionListener { _, actionId, event ->
            if (!(event?.action == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE))
                return@setOnEditorActionListener false
            binding.buttonSignUp.callOnClick()
            return@setOnEditorActionListener true
        }
        // Input is disabled before the coroutine starts so the form cannot be edited or submitted
        // again while the request runs.
        binding.buttonSignUp.setOnClickListener(SingleDelayedClickListener(onClick = {
            setEnableUI(false)
            lifecycleScope.launch {
                KeyboardUtil.hideKeyboard(requireActivity())

                // validateFullName yields a first and last name pair or null, and validateEmail
                // yields an object whose data can be null apart from its isValid check.
                val name = ValidatorUtil.validateFullName(loginViewModel.fullName.value)
                val parsedEmail = ValidatorUtil.validateEmail(loginViewModel.email.value)
                val password = ValidatorUtil.validatePassword(loginViewModel.password.value)
                val promoCode = loginViewModel.promoCode.value
                // Missing values are checked before format, so an empty email gives the
                // fill-fields message rather than the invalid-email one.
                if (name == null || parsedEmail.data == null || password == null) {
                    setEnableUI(true)
                    SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_fill_fields).show()
                    return@launch
                }
                if (!parsedEmail.isValid()) {
                    setEnableUI(true)
                    SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_invalid_email).show()
                    return@launch
                }

                // On success, the same email and password are used at once to log in; a duplicate
                // gets its own message and an unknown error gets the generic retry.
                when (loginViewModel.signUp(name.first, name.second, parsedEmail.data, password, promoCode)) {
                    LoginViewModel.SignUpResponse.SUCCESS -> processSuccessfulSignUp(parsedEmail.data, password)
                    LoginViewModel.SignUpResponse.DUPLICATE_ENTRY -> {
                        setEnableUI(true)
                        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_duplicate_entry).show()
                    }
                    LoginViewModel.SignUpResponse.UNKNOWN_ERROR -> tryAgainError()
                }
            }
        }))

        // googleSSOSignIn disables input itself, and the activity-result callback re-enables it on
        // cancel or error.
        binding.buttonGoogleAuth.setOnClickListener(SingleDelayedClickListener(onClick = {
            KeyboardUtil.hideKeyboard(requireActivity())
            googleSSOSignIn()
        }))

        binding.buttonLogIn.run {
            // The string resource holds HTML markup, which is rendered as styled text.
            text = HtmlCompat.fromHtml(getString(R.string.sign_up_button_already_have_account), HtmlCompat.FROM_HTML_MODE_LEGACY)
            setOnClickListener(SingleDelayedClickListener(onClick = {
                KeyboardUtil.hideKeyboard(requireActivity())
                setEnableUI(false)

                val action = SignUpFragmentDirections.actionNavigationSignUpToNavigationLogIn()
                findNavController().navigate(action)
            }))
        }

        // FirebaseUtil supplies a string resource name; when it is null or blank, the subtitle is
        // left as the layout defines it.
        FirebaseUtil.getSignUpUpsellCopyResString()?.let {
            if (it.isNotBlank()) {
                val copyRes = ResourceUtil.getStringResId(it, requireContext())
                binding.subtitle.run {
                    visibility = View.VISIBLE
                    text = getString(copyRes)
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val handler = mainViewModel.deepLinkHandler
        // A pending deep link to LOGIN_SIGN_UP with valid content fills in the promo code, and the
        // handler is cleared so the link is used only once.
        if (handler?.deepLinkRoute == DeepLinkHandler.DeepLinkLocation.LOGIN_SIGN_UP &&
            handler.isLinkContentValid()
        ) {
            // The cast throws if the link content is not a String.
            loginViewModel.promoCode.value = mainViewModel.deepLinkHandler?.linkContent as String
            mainViewModel.deepLinkHandler = null
        }
    }

    override fun onDestroyView() {
        // Clears the graph-scoped view model's state when this screen's view goes away.
        loginViewModel.reset()
        userFetch?.run {
            if (!isCancelled)
                cancel()
        }
        // Only a dialog that is showing is dismissed and dropped; a hidden one is kept for reuse.
        educatorDialog?.run {
            if (isShowing) {
                dismiss()
                educatorDialog = null
            }
        }
        _binding = null
        super.onDestroyView()
    }

    /** Authentication */
    internal suspend fun processSuccessfulSignUp(email: String?, password: String?) {
        // Logs in right after sign-up with the new credentials, the purchase token and the package
        // name; a null token means the login failed.
        val token = loginViewModel.loginViaEmail(email, password, mainViewModel.getPurchaseToken(), requireActivity().packageName)
        if (token == null) {
            tryAgainError()
            return
        }

        // The role checks below read UserStore.user after the token is stored.
        UserStore.setToken(requireContext(), token)
        when {
            UserStore.user?.isStudent() == true -> processLogin(FirebaseUtil.AuthenticationMethod.EMAIL)
            UserStore.user?.isEducator() == true -> launchEducatorDialog()
            else -> {
                UserStore.removeToken(requireContext())
                UserStore.removeSubData(requireContext())
                tryAgainError()
            }
        }
    }

    /**
     * Shared failure path: re-enables input and shows a generic retry snackbar.
     */
    internal fun tryAgainError() {
        setEnableUI(true)
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again).show()
    }

    private fun googleSSOSignIn() {
        setEnableUI(false)
        val mGoogleSignInClient = mainViewModel.getGoogleSignInClient(requireActivity())
        // Without a client there is nothing to launch, so the retry message is shown instead.
        if (mGoogleSignInClient == null) {
            tryAgainError()
            return
        }
        val signInIntent = mGoogleSignInClient.signInIntent
        googleSSOIntentLauncher.launch(signInIntent)
    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is created,
     * as the Activity Result API requires.
     */
    private val googleSSOIntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result?.resultCode) {
                Activity.RESULT_OK -> {
                    try {
                        // Google Sign In was successful, authenticate with our server
                        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
                        // getResult throws ApiException when Google sign-in failed; the idToken
                        // access below runs inside the launched coroutine, outside this try block.
                        val account = task.getResult(ApiException::class.java)
                        Log.d(TAG, "Google Sign-in succeeded.")

                        lifecycleScope.launch {
                            // The promo code may have been filled from a deep link in
                            // onViewCreated.
                            processSuccessfulSSOLogin(account.idToken!!, loginViewModel.promoCode.value)
                        }
                    } catch (e: ApiException) {
                        Log.e(TAG, "Google Sign-in error.", e)
                        tryAgainError()
                    } catch (e: Exception) {
                        Log.e(TAG, "Google Sign-in error.", e)
                        tryAgainError()
                    }
                }
                Activity.RESULT_CANCELED -> setEnableUI(true)
            }
        }

    /**
     * Mirrors processSuccessfulSignUp, but trades a Google ID token for a server token and sends
     * the promo code with this login call.
     */
    internal suspend fun processSuccessfulSSOLogin(idToken: String?, promoCode: String?) {
        val token = loginViewModel.loginViaGoogleSSO(
            idToken = idToken,
            promoCode = promoCode,
            purchaseTokenData = mainViewModel.getPurchaseToken(),
            packageName = requireActivity().packageName
        )
        if (token == null) {
            tryAgainError()
            return
        }

        UserStore.setToken(requireContext(), token)
        when {
            UserStore.user?.isStudent() == true -> processLogin(FirebaseUtil.AuthenticationMethod.GOOGLE)
            UserStore.user?.isEducator() == true -> launchEducatorDialog()
            else -> {
                UserStore.removeToken(requireContext())
                UserStore.removeSubData(requireContext())
                tryAgainError()
            }
        }
    }

    /**
     * Called only when UserStore.user is a student, which the non-null assertions below rely on.
     */
    private suspend fun processLogin(authenticationMethod: FirebaseUtil.AuthenticationMethod) {
        // store subscription data, query user and show the main pager
        UserStore.setSubData(requireContext(), UserStore.user!!.sub_data).also {
            mainViewModel.subscriptionData = UserStore.subData
        }
        // Replaces the cached user; null means the fetch failed, and the new session is discarded.
        mainViewModel.user = mainViewModel.queryUser(UserStore.user!!.id)

        if (mainViewModel.user == null) {
            Log.e(TAG, "Failed to fetch User data. Force login again")
            UserStore.removeToken(requireContext())
            UserStore.removeSubData(requireContext())
            tryAgainError()
            return
        }

        // Sign-up analytics are logged only after the user fetch has succeeded.
        FirebaseUtil.logSignUp(authenticationMethod)
        mainViewModel.primeVideoUnlockSystem(context = requireContext(), isSignUp = true)
        // The number of recently viewed books loaded is capped by an integer resource.
        val maxBooks = requireActivity().resources.getInteger(R.integer.book_search_result_max)
        mainViewModel.handlePaginatedRecentlyViewedBooksBySubject(maxBooks)

        // Set last, so the main pager appears only after the setup steps above have run.
        mainViewModel.mainPagerVisible = true
    }

    /**
     * Educators are not logged in here: the email and password fields are cleared, the token and
     * subscription data removed, and input re-enabled before the dialog appears.
     */
    private fun launchEducatorDialog() {
        loginViewModel.email.value = ""
        loginViewModel.password.value = ""
        UserStore.removeToken(requireContext())
        UserStore.removeSubData(requireContext())
        setEnableUI(true)

        // The first call builds the dialog, stores it in educatorDialog and shows it; later calls
        // reuse it and show it only if it is hidden.
        educatorDialog.run {
            if (this == null)
                AlertDialog.Builder(requireContext())
                    .setTitle(getString(R.string.general_educator_login_dialog_title))
                    .setMessage(getString(R.string.general_educator_login_dialog_body))
                    .setPositiveButton(R.string.general_educator_login_dialog_button) { _, _ ->
                        GeneralIntentUtil.openWebpage(requireActivity(), "https://www.study-app.example/login/")
                    }
                    .create()
                    .also {
                        educatorDialog = it
                    }
                    .show()
            else if (!this.isShowing)
                show()
        }
    }

    companion object {
        private const val TAG = "SignUpFragment"
    }
}
