/*
 * Runs the app's single activity and switches between two containers: the main nav host, which
 * holds the launcher, onboarding and login screens, and a pager of per-tab RootFragments under a
 * bottom bar. onCreate wires the view model observers, then fetches remote config and calls
 * handleLaunch, which handles a launch intent, signs in with a stored token through
 * processUserData, or shows the logged-out start. Each of these paths ends by setting
 * mainPagerVisible, whose observer calls showMainPager or hideMainPager. Deep links wait in
 * mainViewModel.deepLinkHandler until the pager shows, and rootFragments mirrors the tab roots
 * that the pager adapter currently holds.
 */
package com.velmerel.student

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.IdRes
import androidx.core.view.children
import androidx.core.view.forEach
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.ActivityMainBinding
import com.velmerel.student.login.LoginModalDialog
import com.velmerel.student.login.LoginViewModel
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.NotificationUtil
import com.velmerel.student.util.RemoteConfigUtil
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The launcher activity. Its main nav host shows the launcher, onboarding and login screens; once
 * a user is signed in, or browses as a guest in the login modal flow, the main pager shows one
 * RootFragment per bottom bar tab.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {

    /**
     * TAB_FEATURES sets the tab order. Pager position i, bottom bar menu item i and
     * TAB_FEATURES[i] all name the same feature, and selectTab, the item listener and the adapter
     * all index by that shared position.
     */
    companion object {
        private const val TAG = "MainActivity"

        /**
         * The tab roots are top-level destinations, so they show no up arrow.
         */
        val appBarConfiguration = AppBarConfiguration(
            setOf(R.id.navigation_hub, R.id.navigation_snapsolve, R.id.navigation_home),
            null,
            NoFallbackOnNavigateUp
        )

        /**
         * The features with a bottom bar tab, in pager and menu order.
         */
        private val TAB_FEATURES = AppFeature.entries.filter { it.navTabIndex != null }.sortedBy { it.navTabIndex }
    }

    /**
     * Set in onCreate before any observer or listener can read it, so every method below that
     * touches views depends on onCreate having run.
     */
    private lateinit var binding: ActivityMainBinding

    /**
     * Both view models live in the activity's own ViewModelStore. They are created on first access
     * and outlive a configuration change along with that store.
     */
    private val mainViewModel: MainViewModel by ViewModelLazy(
        MainViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )
    /**
     * Carries forceLogInStep, modalSource and retainDeepLink. showSignUpModal, launchSignUpScreen
     * and showMainPager set these before the login UI reads them.
     */
    private val loginViewModel: LoginViewModel by ViewModelLazy(
        LoginViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelFactoryProvider(this),
        CreationExtrasProvider(null, this)
    )

    /**
     * Created in onCreate and reused in onResume, so the resume check depends on onCreate having
     * created it first.
     */
    private lateinit var appUpdateManager: AppUpdateManager

    /**
     * Receives the result of the immediate update flow; a cancelled or failed update is offered
     * again by the next check.
     */
    val playInAppUpdateLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
        if (result.resultCode != RESULT_OK) Log.e(TAG, "Update flow failed with result code ${result.resultCode}")
    }

    /**
     * Non-null while a login modal is open. promptLoginDialog checks it so that at most one modal
     * exists, and the dialog's ON_DESTROY observer sets it back to null.
     */
    private var loginModalDialog: LoginModalDialog? = null

    /**
     * The RootFragment of each tab while the pager holds it.
     */
    private val rootFragments = arrayOfNulls<RootFragment>(TAB_FEATURES.size)

    /**
     * Maps the pager's current position through AppFeature.fromNavTabIndex. It reads the position
     * even while the pager is hidden behind the main nav host.
     */
    val currentAppFeature: AppFeature?
        get() = AppFeature.fromNavTabIndex(binding.mainPager.currentItem)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Every tab keeps its own navigation stack while another tab shows
        binding.mainPager.offscreenPageLimit = TAB_FEATURES.size - 1
        // The tapped item's position in the menu is the index into TAB_FEATURES. This relies on
        // the menu listing its tabs in TAB_FEATURES order.
        binding.navView.setOnItemSelectedListener { item ->
            selectTab(TAB_FEATURES[binding.navView.menu.children.indexOf(item)])
            // Returning true lets the bottom bar mark the tapped item as selected.
            true
        }
        // Tapping the current tab again takes it back to its root
        binding.navView.setOnItemReselectedListener { currentRootFragment()?.resetStack() }

        // The bottom bar's visibility and clickability are driven from the view model, so screens
        // change them through MainViewModel and not through this activity's views.
        mainViewModel.navBarVisibility.observe(this) { binding.navView.visibility = it }
        // The callback class is cast to a function of Any? so that ObserverFunctionAdapter can
        // wrap it as an Observer. The suppression covers that unchecked cast.
        @Suppress("UNCHECKED_CAST")
        mainViewModel.navBarClickable.observe(this, ObserverFunctionAdapter(OnCreateBottomBarCallback(this) as (Any?) -> Unit))
        mainViewModel.mainPagerVisible.observe(this) { visible ->
            when (visible) {
                true -> showMainPager()
                false -> hideMainPager()
                // Not decided yet: the launcher screen stays
                null -> {}
            }
        }
        // A null trigger leaves any scheduled alarm as it is.
        mainViewModel.triggerUnlockAlarm.observe(this) { trigger ->
            when (trigger) {
                // The reminder fires when the video unlock cooldown ends
                true -> UnlockAvailableAlarm().setAlarm(this, UserStore.getVideoViewedCooldownDate(this))
                false -> UnlockAvailableAlarm().cancelAlarm(this)
                null -> {}
            }
        }

        // The first update check runs here and another runs on every resume. Both read
        // appUpdateInfo and hand the result to their own callback class.
        appUpdateManager = AppUpdateManagerFactory.create(this)
        appUpdateManager.appUpdateInfo.addOnSuccessListener(CheckForAppUpdatesCallback(appUpdateManager, this)::invoke)

        // The launcher screen shows while the remote config that the start depends on is fetched;
        // a recreated activity keeps the state of its view models instead.
        if (savedInstanceState == null) {
            // handleLaunch runs only after the fetch completes, because the launch decisions read
            // remote config, for example whether the login modal flow is used.
            RemoteConfigUtil.fetchRemoteConfigData(this) { handleLaunch() }
        }

        // Runs on every creation, including after recreation, so a dynamic link carried in the
        // intent is always looked up.
        finalizeCreationConfiguration()
    }

    override fun onStart() {
        super.onStart()
        // The unlock reminder is only posted while the app is in the background
        NotificationUtil.setIsAppInForeground(this, true)
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume, not only at creation, so an update that became available or was
        // left unfinished is seen again.
        appUpdateManager.appUpdateInfo.addOnSuccessListener(OnResumeUpdateCallback(appUpdateManager, this)::invoke)
    }

    override fun onStop() {
        // Cleared on every stop, before the superclass runs, so the reminder logic treats the app
        // as backgrounded.
        NotificationUtil.setIsAppInForeground(this, false)
        super.onStop()
    }

    private fun finalizeCreationConfiguration() {
        // The success listener is bound to this activity, so it is removed when the activity stops
        // before the link lookup finishes.
        FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
            .addOnSuccessListener(this, FinalizeCreationConfigurationCallback::invoke)
    }

    /**
     * A launch intent (the unlock reminder or a deep link) is taken first; otherwise a stored
     * token signs the user in, and without one the user sees onboarding or the login screen.
     */
    private fun handleLaunch() {
        // A true result means processLaunchIntent has already launched the token sign-in, so a
        // second one must not start here.
        if (processLaunchIntent(intent)) return

        val userToken = UserStore.getToken(this)
        if (userToken != null) {
            // The sign-in is suspending, so it runs in lifecycleScope and is cancelled with the
            // activity.
            lifecycleScope.launch { handleLaunchCoroutine(userToken) }
        } else {
            showLoggedOutStart()
        }
    }

    /**
     * @return true when the intent started the user data processing itself
     */
    private fun processLaunchIntent(intent: Intent?): Boolean {
        // Read once and used by both intent branches. Without a token, the intent's effects are
        // still stored in the view model, and handleLaunch moves on to the logged-out start.
        val userToken = UserStore.getToken(this)

        // Opened from the unlock reminder notification: the default tab shows the unlock actions
        if (intent?.action == NotificationUtil.UNLOCK_SYSTEM_REMINDER_ACTION_INTENT_KEY ||
            intent?.getBooleanExtra(NotificationUtil.UNLOCK_SYSTEM_REMINDER_ACTION_INTENT_KEY, false) == true) {
            // The flag is stored in the view model even when no token exists, so it stays pending
            // until a later sign-in shows the tabs.
            mainViewModel.unlockAvailableAction = true
            if (userToken != null) {
                lifecycleScope.launch { processLaunchIntentCoroutine(userToken) }
                return true
            }
        }

        // Opened from a link: the tab it names handles it once the main pager shows
        val data = intent?.data
        if (DeepLinkHandler.willHandleLink(data)) {
            // The handler is stored before the token check, so a user who signs in later still
            // reaches the link once showMainPager runs.
            mainViewModel.deepLinkHandler = DeepLinkHandler(data, intent?.extras)
            if (userToken != null) {
                lifecycleScope.launch { processLaunchIntentCoroutine(userToken) }
                return true
            }
        }
        // Also returned when an intent matched but no token was stored. The caller then shows the
        // logged-out start.
        return false
    }

    /**
     * Signs in with a stored token, as a login does: a token that is no longer a student's, or
     * whose user can't be fetched, is dropped and the login screen shows.
     */
    suspend fun processUserData(userToken: String) {
        // Stored before the lookups below. If they fail, the token and the subscription data are
        // both removed again further down.
        UserStore.setToken(this, userToken)
        val tokenUser = UserStore.getUser()
        // Any other user, or none, skips the queries, and the check on mainViewModel.user below
        // decides the outcome.
        if (tokenUser?.isStudent() == true) {
            // The stored copy is newer than the token's when a purchase refreshed it
            UserStore.setSubData(this, UserStore.getSubData(this) ?: tokenUser.sub_data)
            mainViewModel.subscriptionData = UserStore.getSubData()
            // The result is checked below, not tokenUser, so a query that returns nothing also
            // forces the login path.
            mainViewModel.user = mainViewModel.queryUser(tokenUser.id)
            mainViewModel.referrals = mainViewModel.queryReferrals(this, tokenUser.id)
        }

        // On failure, both the token and the subscription data are removed, so the next launch
        // starts logged out as well.
        if (mainViewModel.user == null) {
            Log.e(TAG, "Failed to fetch User data. Force login again")
            UserStore.removeToken(this)
            UserStore.removeSubData(this)
            showLoggedOutStart()
            return
        }

        // The pager is shown last, so its observer runs showMainPager only after the user,
        // subscription and referrals are in the view model.
        mainViewModel.primeVideoUnlockSystem(this, false)
        mainViewModel.setMainPagerVisible(true)
    }

    private fun showLoggedOutStart() {
        // The onboarding flag decides between the first-run screens and the login entry point.
        if (!UserStore.getOnboardViewed(this)) {
            navigateMainHost(R.id.navigation_onboarding)
        } else {
            launchSignUpScreen()
        }
    }

    /**
     * Leaves onboarding. In the login modal flow the user browses as a guest, and signUpView opens
     * the modal on its log-in step; otherwise the full-screen login opens, on the log-in step for
     * signUpView.
     */
    fun launchSignUpScreen(signUpView: Boolean = false) {
        // In the modal flow, a guest sees the pager at once and login is offered in a dialog.
        // Otherwise, hiding the pager is what brings up the full-screen login, because
        // hideMainPager navigates the main host to it.
        if (RemoteConfigUtil.isUseLoginModalFlow()) {
            mainViewModel.setMainPagerVisible(true)
            if (signUpView) showSignUpModal(null, null, showLogin = true)
        } else {
            // Set before the pager is hidden, so the login screen reads the step when it opens.
            loginViewModel.forceLogInStep = signUpView
            mainViewModel.setMainPagerVisible(false)
        }
    }

    /**
     * Opens the login modal; after signing in the user returns to the tab of appFeature.
     */
    fun showSignUpModal(
        appFeature: AppFeature?,
        modalSource: EventsUtil.SignUpDialogSource?,
        showLogin: Boolean = false
    ) {
        // A feature can name another feature to land on after login; otherwise its own tab is
        // used. showMainPager reads this value once and then clears it.
        mainViewModel.loggedInLaunchFeature = appFeature?.loginLaunchFeature ?: appFeature
        loginViewModel.modalSource = modalSource
        loginViewModel.forceLogInStep = showLogin
        promptLoginDialog()
    }

    fun promptLoginDialog() {
        // Sent with the login, so a store subscription bought before signing in joins the account
        mainViewModel.purchaseToken = BillingUtil.getMostRecentValidPurchaseToken()
        // The purchase token is refreshed on every call, even when a dialog is already open and
        // nothing else happens.
        if (loginModalDialog != null) return

        loginModalDialog = LoginModalDialog.display(supportFragmentManager, RemoteConfigUtil.getLoginDisplayStyle()).also {
            // The observer watches this dialog's own lifecycle and ignores every event except
            // ON_DESTROY, so it acts once per dialog.
            it.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event != Lifecycle.Event.ON_DESTROY) return@LifecycleEventObserver
                // Cleared first, so a later promptLoginDialog call can open a new modal.
                loginModalDialog = null
                // A login modal closed without signing in leaves a guest in the main pager
                if (!mainViewModel.isLoggedIn() && RemoteConfigUtil.isUseLoginModalFlow() &&
                    mainViewModel.mainPagerVisible.value != true && lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    // The STARTED check keeps a dialog destroyed while the activity is stopping or
                    // being recreated from switching the visible container.
                    mainViewModel.setMainPagerVisible(true)
                }
            })
        }
    }

    private fun showMainPager() {
        // A finished login keeps its pending deep link for the tabs
        if (mainViewModel.isLoggedIn()) loginModalDialog?.let {
            loginViewModel.retainDeepLink = true
            // Dismissing with state loss allowed avoids the exception thrown when the activity's
            // state has already been saved.
            it.dismissAllowingStateLoss()
        }

        binding.navHostFragmentActivityMain.visibility = View.GONE
        binding.mainPager.visibility = View.VISIBLE
        mainViewModel.setNavBarVisibility(View.VISIBLE)
        mainViewModel.setNavBarClickable(true)

        // The adapter is built only when none exists. hideMainPager sets it to null, so the next
        // showing starts from fresh tabs and picks its starting tab again.
        val newTabs = binding.mainPager.adapter == null
        if (newTabs) binding.mainPager.adapter = MainPagerAdapter()

        val deepLinkHandler = mainViewModel.deepLinkHandler
        val deepLinkFeature = deepLinkHandler?.deepLinkRoute?.appFeature
        // A link to a tabbed feature opens that tab. Any other link, or no link at all, falls
        // through to the launch-feature logic below.
        if (deepLinkFeature?.navTabIndex != null) {
            openDeepLinkTab(deepLinkFeature)
        } else {
            // A stored launch feature with a tab wins, and the remote default tab applies only to
            // brand-new tabs, so an already-built pager keeps its current tab. For example, a
            // guest who tapped a locked feature and then logged in lands on that feature's tab.
            val launchFeature = mainViewModel.loggedInLaunchFeature?.takeIf { it.navTabIndex != null }
                ?: if (newTabs) RemoteConfigUtil.defaultNavTab else null
            launchFeature?.let { selectTab(it) }
            // A sign-up link (a referral) opens the sign-up modal
            if (deepLinkHandler?.deepLinkRoute == DeepLinkHandler.DeepLinkLocation.LOGIN_SIGN_UP && !mainViewModel.isLoggedIn()) {
                showSignUpModal(null, EventsUtil.SignUpDialogSource.DEEP_LINK)
            }
        }
        // Cleared so that a later showing does not reuse it.
        mainViewModel.loggedInLaunchFeature = null
    }

    private fun hideMainPager() {
        binding.mainPager.visibility = View.GONE
        // The next user starts with fresh tabs
        binding.mainPager.adapter = null
        binding.navHostFragmentActivityMain.visibility = View.VISIBLE
        // navigateMainHost does nothing when login is already the current destination.
        navigateMainHost(R.id.navigation_login)
        // The login modal flow prompts for itself (see MainViewModel.logout)
        if (!RemoteConfigUtil.isUseLoginModalFlow()) promptLoginDialog()
    }

    fun enableBottomBar(enable: Boolean) {
        // Disabling every menu item blocks both tab changes and reselection.
        binding.navView.menu.forEach { it.isEnabled = enable }
    }

    /**
     * Hands the link to the tab root that handles it.
     *
     * @return false when the app does not handle the link
     */
    fun triggerDeepLink(uri: Uri, bundle: Bundle? = null): Boolean {
        // These checks run before anything is stored, so an unknown link leaves any pending deep
        // link in the view model untouched.
        if (!DeepLinkHandler.willHandleLink(uri)) return false
        val deepLinkHandler = DeepLinkHandler(uri, bundle)
        // A route without a feature is also reported as not handled.
        val appFeature = deepLinkHandler.deepLinkRoute?.appFeature ?: return false

        if (appFeature.navTabIndex == null) {
            // A sign-up link only concerns a user who isn't signed in
            if (!mainViewModel.isLoggedIn()) {
                mainViewModel.deepLinkHandler = deepLinkHandler
                showSignUpModal(null, EventsUtil.SignUpDialogSource.DEEP_LINK)
            }
            // Returns true for a signed-in user too, for whom a sign-up link is simply dropped.
            return true
        }

        mainViewModel.deepLinkHandler = deepLinkHandler
        // When the pager is hidden, the link waits in the view model, and showMainPager opens its
        // tab later.
        if (binding.mainPager.isVisible) openDeepLinkTab(appFeature)
        return true
    }

    /**
     * Shows the tab of the pending deep link with its root screen on top; the root handles the
     * link when it resumes.
     */
    private fun openDeepLinkTab(appFeature: AppFeature) {
        val index = appFeature.navTabIndex ?: return
        // Read before selectTab moves the pager, so it tells whether the user was already on this
        // tab.
        val tabChanged = binding.mainPager.currentItem != index
        selectTab(appFeature)

        // A tab the pager has not built yet has no root here, and its link stays pending for that
        // root.
        val rootFragment = rootFragments[index] ?: return
        val navController = rootFragment.getNavController()
        // Example: if the tab shows a detail screen, popToRoot returns it to the start
        // destination. If the start destination already shows on the current, resumed tab, the
        // lifecycle cycle below is used instead.
        if (navController != null && navController.currentDestination?.id != navController.graph.startDestinationId) {
            rootFragment.popToRoot()
        } else if (!tabChanged && rootFragment.isResumed) {
            // The root already shows, so it is resumed again
            supportFragmentManager.beginTransaction().setMaxLifecycle(rootFragment, Lifecycle.State.STARTED).commitNow()
            // Each commitNow applies at once, so the root passes through a pause and then a resume
            // and sees the pending link.
            supportFragmentManager.beginTransaction().setMaxLifecycle(rootFragment, Lifecycle.State.RESUMED).commitNow()
        }
    }

    private fun selectTab(appFeature: AppFeature) {
        val index = appFeature.navTabIndex ?: return
        // The page change is not animated. The menu check is set by hand because this path may not
        // come from a tap on the bar.
        binding.mainPager.setCurrentItem(index, false)
        binding.navView.menu.getItem(index).isChecked = true
    }

    /**
     * Null when the current tab's root has not been built yet or has been destroyed.
     */
    private fun currentRootFragment(): RootFragment? = rootFragments[binding.mainPager.currentItem]

    /**
     * Each start screen replaces the one before it, so back leaves the app from any of them.
     */
    private fun navigateMainHost(@IdRes destinationId: Int) {
        val navController = mainNavController()
        // Returning early keeps a second copy of the same destination off the stack.
        if (navController.currentDestination?.id == destinationId) return
        // Popping up to the graph itself, inclusive, clears the whole back stack before the new
        // destination is added.
        navController.navigate(destinationId, null, NavOptions.Builder().setPopUpTo(navController.graph.id, true).build())
    }

    /**
     * Requires the layout's container to hold a NavHostFragment, because the cast fails for any
     * other fragment.
     */
    private fun mainNavController(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main) as NavHostFragment).navController

    /**
     * The fragments' back callbacks call this, so the press is never handed back to the
     * dispatcher: the current tab pops its own stack, and at its root the app closes.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val handled = if (binding.mainPager.isVisible) {
            // A tab with no root counts as not handled, which closes the app.
            currentRootFragment()?.onBackPressed() ?: false
        } else {
            // navigateUp returns false at the main graph's start destination, so back there
            // finishes the activity.
            mainNavController().navigateUp()
        }
        if (!handled) finish()
    }

    /**
     * One RootFragment per tab, built from the names its AppFeature gives: its content layout and
     * the nav host in it, whose graph the layout names.
     */
    @Suppress("DEPRECATION")
    private inner class MainPagerAdapter :
        FragmentStatePagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        /**
         * With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible tab's root is resumed and
         * the others stay started. openDeepLinkTab relies on this when it delivers a link through
         * a resume.
         */
        override fun getCount() = TAB_FEATURES.size

        /**
         * Called only when the pager has no fragment, live or saved, for the position.
         */
        override fun getItem(position: Int): Fragment {
            val appFeature = TAB_FEATURES[position]
            // Resource ids are looked up by name on every call, and a name with no matching
            // resource gives 0.
            return RootFragment.newInstance(
                resources.getIdentifier(appFeature.rootLayoutContentResIdString, "layout", packageName),
                resources.getIdentifier(appFeature.navHostResIdString, "id", packageName)
            )
        }

        /**
         * Records the fragment the pager holds, whether newly built or restored from state, so
         * rootFragments stays in step with the adapter.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any =
            super.instantiateItem(container, position).also { rootFragments[position] = it as RootFragment }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            // Cleared before the superclass removes the fragment, so lookups never return a root
            // that is being destroyed.
            rootFragments[position] = null
            super.destroyItem(container, position, item)
        }
    }
}
