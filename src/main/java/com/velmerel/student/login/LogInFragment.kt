/*
 * Runs the login screen, where email/password and Google sign-in each trade credentials for a
 * token through loginViewModel, store it in UserStore and then branch on the user's role. Students
 * continue into processLogin, which fills mainViewModel with subscription and user data and shows
 * the main pager. Educators get their credentials cleared and a dialog pointing to a web login,
 * and any other role has its token and subscription data removed. setEnableUI shows a progress
 * overlay while a request runs and is turned back on along every failure path. The binding only
 * exists between onCreateView and onDestroyView, so code that can finish later goes through
 * null-checked paths.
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
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.common.api.ApiException
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentLogInBinding
import com.velmerel.student.util.DelayedClickListener
import com.velmerel.student.util.FirebaseUtil
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.KeyboardUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.ValidatorUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@AndroidEntryPoint
internal class LogInFragment : Hilt_LogInFragment() {

    companion object {
        private const val TAG = "LogInFragment"
    }

    private var _binding: FragmentLogInBinding? = null
    /**
     * Throws if read outside the onCreateView to onDestroyView window, so later callbacks must
     * check _binding first.
     */
    private val binding get() = _binding!!

    internal val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the login_graph navigation graph rather than to this fragment, so it outlives this
     * view while the graph stays on the back stack.
     */
    internal val loginViewModel: LoginViewModel by hiltNavGraphViewModels(R.id.login_graph)

    private var enableUI = true
    /**
     * Passing false shows the overlay and disables both inputs and both sign-in buttons. The view
     * updates are skipped when there is no binding, so coroutines that finish after the view is
     * destroyed can still call this.
     */
    internal fun setEnableUI(value: Boolean) {
        if (_binding != null) {
            binding.progressOverlay.visibility = if(value) View.GONE else View.VISIBLE

            binding.email.isEnabled = value
            binding.password.isEnabled = value

            binding.buttonGoogleAuth.isEnabled = value
            binding.buttonLogIn.isEnabled = value
        }
        enableUI = value
    }

    //region Overriding Fragment
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentLogInBinding.inflate(inflater, container, false)

        // Lets the layout's bound LiveData expressions follow the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.loginViewModel = loginViewModel

        // The UI is disabled before leaving so no sign-in can start during the back navigation.
        binding.backButton.setOnClickListener(DelayedClickListener {
            setEnableUI(false)
            requireActivity().onBackPressed()
        })

        //Login Button
        binding.password.setOnEditorActionListener { _, actionId, event ->
            if((event?.action ?: -1) == KeyEvent.ACTION_DOWN || actionId == EditorInfo.IME_ACTION_DONE) {
                // Goes through the login button's own listener, so the keyboard path gets the same
                // validation and click handling as a tap.
                binding.buttonLogIn.callOnClick()
                return@setOnEditorActionListener true
            }

            return@setOnEditorActionListener false
        }
        binding.buttonLogIn.setOnClickListener(SingleDelayedClickListener {
            setEnableUI(false)
            // lifecycleScope here belongs to the fragment, not its view, so this coroutine can
            // outlive the binding.
            lifecycleScope.launch {
                KeyboardUtil.hideKeyboard(requireActivity())
                val emailRes = ValidatorUtil.validateEmail(loginViewModel.email.value)
                val passwordRes = ValidatorUtil.validatePassword(loginViewModel.password.value)

                // The missing-value check comes before the format check, so an empty field always
                // shows the fill-fields message, even when the email would also be invalid.
                if (emailRes.data == null || passwordRes == null) {
                    setEnableUI(true)
                    SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_fill_fields).show()
                    return@launch
                } else if (!emailRes.isValid) {
                    setEnableUI(true)
                    SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_invalid_email).show()
                    return@launch
                }

                // A null token means the login failed and ends in the retry message.
                val token = loginViewModel.loginViaEmail(
                    emailRes.data, passwordRes, mainViewModel.purchaseToken, requireActivity().packageName
                )

                if(token != null){
                    UserStore.setToken(requireContext(), token)
                    // Only students continue. Any account that is neither student nor educator has
                    // its stored token and subscription data removed, so no partial session stays
                    // saved.
                    when {
                        UserStore.user?.isStudent == true -> processLogin(FirebaseUtil.AuthenticationMethod.EMAIL)
                        UserStore.user?.isEducator == true -> launchEducatorDialog()
                        else -> {
                            UserStore.removeToken(requireContext())
                            UserStore.removeSubData(requireContext())
                            tryAgainError()
                        }
                    }
                } else {
                    tryAgainError()
                }
            }
        })

        // Google SSO
        binding.buttonGoogleAuth.setOnClickListener(SingleDelayedClickListener {
            KeyboardUtil.hideKeyboard(requireActivity())
            googleSSOSignIn()
        })

        binding.buttonHavingTrouble.setOnClickListener(SingleDelayedClickListener {
            KeyboardUtil.hideKeyboard(requireActivity())
            setEnableUI(false)
            // Disabled first so no further tap starts while navigation runs.
            val directions = LogInFragmentDirections.actionNavigationLogInToNavigationForgot()
            findNavController().navigate(directions)
        })

        return binding.root
    }

    override fun onDestroyView() {
        // Runs on every view teardown, including navigation to the forgot screen, so entered
        // values do not survive in the graph-scoped model.
        loginViewModel.reset()

        userFetch?.let {
            if(!it.isCancelled){
                it.cancel()
                userFetch = null
            }
        }

        // A dialog that is not showing is kept and reused by launchEducatorDialog.
        educatorDialog?.apply {
            if(isShowing){
                dismiss()
                educatorDialog = null
            }
        }

        // Cleared last so any later setEnableUI call only updates enableUI.
        _binding = null
        super.onDestroyView()
    }
    //endregion

    internal fun tryAgainError(){
        setEnableUI(true)
        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_try_again).show()
    }

    //region Google SSO
    private fun googleSSOSignIn() {
        setEnableUI(false)

        // A null client ends in the retry message with the UI re-enabled.
        val client = mainViewModel.getGoogleSignInClient(requireActivity())
        if(client != null){
            googleSSOIntentLauncher.launch(client.signInIntent)
        } else {
            tryAgainError()
        }
    }

    /**
     * Created as a property initializer, because registerForActivityResult must be called before
     * the fragment reaches the created state.
     */
    private val googleSSOIntentLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val intent = result.data
                try {
                    val task = GoogleSignIn.getSignedInAccountFromIntent(intent)
                    // getResult throws ApiException when sign-in failed; both catch branches log
                    // the error and show the retry message.
                    val account = task.getResult(ApiException::class.java)
                    Log.d(TAG, "Google Sign-in succeeded.")
                    lifecycleScope.launch {
                        processSuccessfulSSOLogin(account.idToken!!)
                    }
                } catch (e: ApiException) {
                    Log.e(TAG, "Google Sign-in error.", e)
                    tryAgainError()
                } catch (e: Exception) {
                    Log.e(TAG, "Google Sign-in error.", e)
                    tryAgainError()
                }
            } else if(result.resultCode == Activity.RESULT_CANCELED) {
                // A user cancel only re-enables the UI, with no error message.
                setEnableUI(true)
            }
        }

    /**
     * Exchanges the Google id token for an app token, then applies the same role branching as the
     * email path with GOOGLE as the method.
     */
    internal suspend fun processSuccessfulSSOLogin(idToken: String){
        val token = loginViewModel.loginViaGoogleSSO(
            idToken, null, mainViewModel.purchaseToken, requireActivity().packageName
        )

        if(token == null){
            tryAgainError()
            return
        }

        UserStore.setToken(requireContext(), token)
        when {
            UserStore.user?.isStudent == true -> processLogin(FirebaseUtil.AuthenticationMethod.GOOGLE)
            UserStore.user?.isEducator == true -> launchEducatorDialog()
            else -> {
                UserStore.removeToken(requireContext())
                UserStore.removeSubData(requireContext())
                return tryAgainError()
            }
        }
    }
    //endregion

    //region Additional Login Processing
    private var userFetch: Job? = null
    /**
     * UserStore.user must be non-null; both callers reach this only after isStudent == true. The
     * subscription data is stored and copied to mainViewModel before the user is queried by id. On
     * success the chosen method is logged, video unlock and recently viewed books are prepared,
     * and the main pager is shown. On a null result the token and subscription data are cleared
     * and the retry message appears.
     */
    internal suspend fun processLogin(authenticationMethod: FirebaseUtil.AuthenticationMethod) {
        UserStore.setSubData(requireContext(), UserStore.user!!.sub_data)
        mainViewModel.subscriptionData = UserStore.subData

        mainViewModel.user = mainViewModel.queryUser(UserStore.user!!.id)
        if (mainViewModel.user != null) {
            FirebaseUtil.logLoginSuccessful(authenticationMethod)

            mainViewModel.primeVideoUnlockSystem(requireContext(), true)

            // The page size for recently viewed books comes from the book_search_result_max
            // integer resource.
            val limit = requireActivity().resources.getInteger(R.integer.book_search_result_max)
            mainViewModel.handlePaginatedRecentlyViewedBooksBySubject(limit)

            mainViewModel.setMainPagerVisible(true)
        } else {
            Log.e(TAG, "Failed to fetch User data. Force login again")
            UserStore.removeToken(requireContext())
            UserStore.removeSubData(requireContext())
            tryAgainError()
        }
    }
    //endregion

    //region Educator Dialog
    private var educatorDialog: AlertDialog? = null
    /**
     * Clears the typed credentials and the stored token and subscription data, so educator
     * accounts leave no session behind. One dialog instance is built once and only shown again
     * when it is not already visible.
     */
    internal fun launchEducatorDialog(){
        loginViewModel.email.value = ""
        loginViewModel.password.value = ""

        UserStore.removeToken(requireContext())
        UserStore.removeSubData(requireContext())
        setEnableUI(true)

        if(educatorDialog == null){
            educatorDialog =
                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.general_educator_login_dialog_title))
                        .setMessage(getString(R.string.general_educator_login_dialog_body))
                        .setPositiveButton(R.string.general_educator_login_dialog_button) { _, _ ->
                            GeneralIntentUtil.openWebpage(requireActivity(), "https://www.learning-platform.example/login/")
                        }.create()
            educatorDialog?.show()
        } else {
            if(!educatorDialog!!.isShowing){
                educatorDialog?.show()
            }
        }
    }
    //endregion
}
