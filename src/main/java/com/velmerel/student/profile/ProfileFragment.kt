/*
 * Shows the profile screen: a header with the user's name or with sign-up and log-in buttons, a
 * profile summary module, and a menu list whose sections depend on login state. Menu taps come
 * back through the adapter's listener callback and open web pages, start support chat, navigate
 * inside the profile graph, or start the subscription and logout flows. The subscription flow runs
 * in order: a refresh job fetches the latest data and stores it, then a step that waits for the
 * resumed state either navigates to subscription management or shows a paused or info dialog. A
 * shared click flag blocks closing and logging out while a refresh runs, and view teardown
 * dismisses dialogs and cancels the job.
 */
package com.velmerel.student.profile

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.velmerel.student.AppFeature
import com.velmerel.student.DeepLinkHandler
import com.velmerel.student.MainActivity
import com.velmerel.student.MainViewModel
import com.velmerel.student.R
import com.velmerel.student.authentication.UserStore
import com.velmerel.student.databinding.FragmentProfileBinding
import com.velmerel.student.general.SubscriptionInfoDialogV2
import com.velmerel.student.general.SubscriptionPausedDialog
import com.velmerel.student.profile.data.MenuSection
import com.velmerel.student.profile.data.MenuSectionId
import com.velmerel.student.profile.data.MenuSectionItem
import com.velmerel.student.profile.data.MenuSectionItemId
import com.velmerel.student.profile.profilemodule.components.MyProfileModule
import com.velmerel.student.util.AppDeepLinkBuilder
import com.velmerel.student.util.AppReviewUtil
import com.velmerel.student.util.BillingUtil
import com.velmerel.student.util.EventsUtil
import com.velmerel.student.util.FormatterUtil
import com.velmerel.student.util.GeneralIntentUtil
import com.velmerel.student.util.RemoteConfigUtil
import com.velmerel.student.util.SingleDelayedClickListener
import com.velmerel.student.util.SnackBarUtil
import com.velmerel.student.util.data.SubInfoDialogStyle
import dagger.hilt.android.AndroidEntryPoint
import im.crisp.client.external.ChatActivity
import im.crisp.client.external.Crisp
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Hilt injects into this fragment, and it acts as the menu adapter's click listener, so every menu
 * row tap ends in onMenuOptionClicked.
 */
@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(), ProfileMenuSectionAdapter.Listener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is nulled on teardown
     * so the fragment does not keep the destroyed view alive.
     */
    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if it is read outside that window, so coroutines that resume later check _binding for
     * null instead of reading this getter.
     */
    private val binding get() = _binding!!

    /**
     * Kept so a dialog that is already showing is not stacked again, and so onDestroyView can
     * dismiss whatever is open.
     */
    private var subscriptionInfoDialogV2: SubscriptionInfoDialogV2? = null
    private var subscriptionPausedDialog: SubscriptionPausedDialog? = null
    /**
     * The single running subscription refresh; a new refresh cancels the old one, so at most one
     * is active.
     */
    private var subRefresh: Job? = null

    /**
     * Scoped to the activity, so login state, user, subscription data and deep-link state are
     * shared with the host activity and other screens.
     */
    internal val mainViewModel: MainViewModel by activityViewModels()
    /**
     * Scoped to the profile navigation graph, so destinations inside that graph share one instance
     * and it lives as long as the graph stays on the back stack.
     */
    private val profileViewModel: ProfileViewModel by hiltNavGraphViewModels(R.id.profile_graph)

    /**
     * Set to false while a subscription refresh is in flight; the close button and the log-out row
     * ignore taps until it is set back to true.
     */
    private var allowClickInteraction: Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The flag belongs to the base class, and it is set before any view exists.
        isNestedNavigation = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The menu below is built once per view, so a change in login state shows only after the
        // view is created again.
        _binding = FragmentProfileBinding.inflate(inflater, container, false)

        // Close Button
        with(binding.closeButton) {
            setOnClickListener(SingleDelayedClickListener {
                // Closing is ignored during a subscription refresh, so the user cannot back out
                // between the fetch and the dialog or navigation that follows it.
                if (allowClickInteraction) {
                    requireActivity().onBackPressed()
                }
            })
        }

        // Sign Up
        with(binding.buttonSignUp) {
            setOnClickListener(SingleDelayedClickListener {
                // A logged-in user can still reach this listener if the view is stale, so the tap
                // is dropped instead of opening the modal.
                if (mainViewModel.isLoggedIn()) return@SingleDelayedClickListener
                showSignUpModal(EventsUtil.SignUpDialogSource.PROFILE)
            })
        }

        // Log In
        with(binding.buttonLogIn) {
            // The label comes from an HTML string resource, so its markup is rendered as styled
            // text instead of shown raw.
            setText(HtmlCompat.fromHtml(getString(R.string.profile_login_button_already_have_account), HtmlCompat.FROM_HTML_MODE_LEGACY))
            setOnClickListener(SingleDelayedClickListener {
                if (mainViewModel.isLoggedIn()) return@SingleDelayedClickListener
                // Same modal as sign-up, but the true flag asks the activity to open it on the
                // log-in form.
                showSignUpModal(EventsUtil.SignUpDialogSource.PROFILE, true)
            })
        }

        // Recycler View
        with(binding.optionRecyclerview) {
            layoutManager = LinearLayoutManager(requireContext())

            // The settings and log-out builders return null for logged-out users and listOfNotNull
            // drops them: logged in gives five sections, logged out gives three (social, rate app,
            // misc).
            val sections = listOfNotNull(
                buildSettingsSection(),
                buildSocialSection(),
                buildRateAppSection(),
                buildMiscSection(),
                buildLogOutSection()
            )

            this.adapter = ProfileMenuSectionAdapter(sections, this@ProfileFragment)
        }

        return binding.root
    }

    /**
     * The two rows here only make sense with an account, so the section exists only while logged
     * in.
     */
    private fun buildSettingsSection(): MenuSection? {
        return if (mainViewModel.isLoggedIn()) {
            MenuSection(
                id = MenuSectionId.SETTINGS,
                options = listOf(
                    MenuSectionItem(
                        id = MenuSectionItemId.ACCOUNT_SETTINGS,
                        text = getString(R.string.profile_option_account_settings),
                        icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_settings_cool_600_22dp),
                        background = AppCompatResources.getDrawable(requireContext(), R.drawable.profile_settings_background),
                        showArrow = true
                    ),
                    MenuSectionItem(
                        id = MenuSectionItemId.SUBSCRIPTIONS,
                        text = getString(R.string.profile_option_manage_sub),
                        icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_manage_subscription_tangerine_800_24dp),
                        background = AppCompatResources.getDrawable(requireContext(), R.drawable.profile_manage_subscription_background),
                        showArrow = true
                    )
                )
            )
        } else {
            null
        }
    }

    /**
     * Each row opens an outside social page; the matching URL is picked in onMenuOptionClicked by
     * the row id, not stored on the item.
     */
    private fun buildSocialSection(): MenuSection {
        return MenuSection(
            id = MenuSectionId.SOCIAL,
            options = listOf(
                MenuSectionItem(
                    id = MenuSectionItemId.TIKTOK,
                    text = getString(R.string.profile_option_tiktok),
                    icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_tiktok_cool_600_24dp),
                    background = AppCompatResources.getDrawable(requireContext(), R.drawable.profile_tiktok_background),
                    showArrow = true
                ),
                MenuSectionItem(
                    id = MenuSectionItemId.INSTAGRAM,
                    text = getString(R.string.profile_option_instagram),
                    icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_instagram_phlox_600_24dp),
                    background = AppCompatResources.getDrawable(requireContext(), R.drawable.profile_instagram_background),
                    showArrow = true
                ),
                MenuSectionItem(
                    id = MenuSectionItemId.DISCORD,
                    text = getString(R.string.profile_option_discord),
                    icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_discord_royal_blue_500_24dp),
                    background = AppCompatResources.getDrawable(requireContext(), R.drawable.profile_discord_background),
                    showArrow = true
                )
            )
        )
    }

    private fun buildRateAppSection(): MenuSection {
        return MenuSection(
            id = MenuSectionId.RATE_APP,
            options = listOf(
                MenuSectionItem(
                    id = MenuSectionItemId.RATE_APP,
                    text = getString(R.string.profile_option_rate_app),
                    icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_rate_app_tangerine_800_24dp),
                    background = AppCompatResources.getDrawable(requireContext(), R.drawable.profile_rate_app_background),
                    showArrow = true
                )
            )
        )
    }

    /**
     * The version row also carries a fixed body text shown next to its label; tapping it opens the
     * same review prompt as the rate-app row.
     */
    private fun buildMiscSection(): MenuSection {
        return MenuSection(
            id = MenuSectionId.MISCELLANEOUS,
            options = listOf(
                MenuSectionItem(
                    id = MenuSectionItemId.FAQ,
                    text = getString(R.string.profile_option_faqs),
                    icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_faq_emerald_800_24dp),
                    background = AppCompatResources.getDrawable(requireContext(), R.drawable.profile_faq_background),
                    showArrow = true
                ),
                MenuSectionItem(
                    id = MenuSectionItemId.CHAT,
                    text = getString(R.string.profile_option_chat_with_us),
                    icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_chat_saffron_600_24dp),
                    background = AppCompatResources.getDrawable(requireContext(), R.drawable.profile_chat_background),
                    showArrow = true
                ),
                MenuSectionItem(
                    id = MenuSectionItemId.TNC,
                    text = getString(R.string.profile_option_terms_of_use),
                    icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_tnc_sky_800_18dp),
                    background = AppCompatResources.getDrawable(requireContext(), R.drawable.profile_tnc_background),
                    showArrow = true
                ),
                MenuSectionItem(
                    id = MenuSectionItemId.PRIVACY,
                    text = getString(R.string.profile_option_privacy_policy),
                    icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_privacy_phlox_600_18dp),
                    background = AppCompatResources.getDrawable(requireContext(), R.drawable.profile_privacy_background),
                    showArrow = true
                ),
                MenuSectionItem(
                    id = MenuSectionItemId.VERSION,
                    text = getString(R.string.profile_option_version_updates),
                    icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_version_updates_cool_600_14dp),
                    background = AppCompatResources.getDrawable(requireContext(), R.drawable.profile_version_updates_background),
                    body = "4.6.3 (113)",
                    showArrow = true
                )
            )
        )
    }

    /**
     * The row uses an error colour for its text, unlike every other row, which keeps the default.
     */
    private fun buildLogOutSection(): MenuSection? {
        return if (mainViewModel.isLoggedIn()) {
            MenuSection(
                id = MenuSectionId.LOG_OUT,
                options = listOf(
                    MenuSectionItem(
                        id = MenuSectionItemId.LOG_OUT,
                        text = getString(R.string.profile_option_log_out),
                        icon = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_log_out_error_500_24dp),
                        background = AppCompatResources.getDrawable(requireContext(), R.drawable.ic_profile_log_out_background),
                        textColor = ContextCompat.getColor(requireContext(), R.color.error_500),
                        showArrow = true
                    )
                )
            )
        } else {
            null
        }
    }

    override fun handleOnBackPressed(): Boolean {
        // The nav bar may have been made unclickable by the log-out flow, so leaving the screen
        // restores its visibility and clickability before the profile state is reset.
        mainViewModel.setNavBarVisibility(View.VISIBLE)
        mainViewModel.setNavBarClickable(true)

        profileViewModel.reset()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If logged in but the user object is null, the title is not set here and keeps whatever
        // the layout holds.
        if (mainViewModel.isLoggedIn()) {
            mainViewModel.user?.apply {
                binding.toolbarTitle.text = FormatterUtil.formatFullNameCapitalize(firstName, lastName)
            }

            binding.loginContainer.isVisible = false
        } else {
            binding.toolbarTitle.text = getString(R.string.profile_toolbar_title)

            binding.loginContainer.isVisible = true
        }


        // Runs after the header so the summary module sees the same login state the header was
        // built from.
        buildMyProfileModule()
    }

    override fun resetStack() {
        // Clears the shared profile state like the back path does, but leaves the nav bar
        // untouched.
        profileViewModel.reset()
    }

    override fun onDestroyView() {
        // dismissAllowingStateLoss is used because teardown can happen after the state is saved,
        // when a plain dismiss would throw.
        subscriptionInfoDialogV2?.dismissAllowingStateLoss()
        subscriptionInfoDialogV2 = null
        subscriptionPausedDialog?.dismissAllowingStateLoss()
        subscriptionPausedDialog = null

        // Cancelling stops the refresh coroutine from reaching code that touches this destroyed
        // view.
        subRefresh?.apply {
            if (!isCancelled) {
                cancel()
                subRefresh = null
            }
        }

        // Reset because a cancelled refresh may never reach its own reset line, which would leave
        // a recreated view ignoring close and log-out taps.
        allowClickInteraction = true

        // Cleared before super so nothing after teardown can read the old view.
        _binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        mainViewModel.apply {
            // For a logged-out user this only shows the sign-up modal; for a logged-in user only
            // the profile-paywall route does something here, and any other route is ignored.
            if (isSafeToHandleDeepLink(AppFeature.HUB)) {
                when {
                    !isLoggedIn() -> showSignUpModal(EventsUtil.SignUpDialogSource.DEEP_LINK)
                    deepLinkHandler?.deepLinkRoute == DeepLinkHandler.DeepLinkLocation.PROFILE_PAYWALL -> {
                        // Clearing the handler before the refresh means a later onResume no longer
                        // matches this route, so the paywall flow is not started again.
                        deepLinkHandler = null
                        Log.e(TAG, "prompt paywall")
                        fetchLatestSubscriptionInfo()
                    }
                }
            }
        }
    }

    /**
     * The origin is passed through untouched to whichever dialog ends up shown, or dropped if the
     * flow navigates to subscription management instead.
     */
    private fun fetchLatestSubscriptionInfo(paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin? = null) {
        // Blocks close and log-out taps until the refresh finishes or bails out below.
        allowClickInteraction = false

        // Cancels an earlier refresh so two results cannot race to open dialogs.
        subRefresh?.apply {
            if (!isCancelled) {
                cancel()
                subRefresh = null
            }
        }

        subRefresh = lifecycleScope.launch {
            val latestData = mainViewModel.subRefresh(
                purchaseToken = BillingUtil.getMostRecentValidPurchaseToken(),
                packageName = requireActivity().packageName
            )
            // The fetch can outlast the view, and the job may have been replaced; in either case
            // clicks are unblocked and nothing else runs.
            if (!isAdded || _binding == null || (subRefresh?.isCancelled == true)) {
                allowClickInteraction = true
                return@launch
            }

            // A null result keeps the earlier subscription data, and the launch flow below still
            // runs on that older data.
            latestData?.let {
                mainViewModel.subscriptionData = it
                UserStore.setSubData(requireContext(), it)
            }

            // That call only schedules work for the resumed state, so clicks are unblocked here
            // even if the dialog or navigation has not happened yet.
            handleSubLaunchFlow(paywallLaunchOrigin)
            allowClickInteraction = true
        }
    }

    private fun handleSubLaunchFlow(paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin? = null) {
        // only launch bottom sheet if resumed
        lifecycleScope.launchWhenResumed {
            // Reads the stored copy, which after a successful fetch is the same object as the view
            // model's subscriptionData.
            if (UserStore.getSubData()?.isActive() == true) {
                findNavController().currentDestination?.apply {
                    // Navigating with a profile action from any other destination would throw, so
                    // it only runs while profile is the current destination, which also stops a
                    // second navigation from a double trigger.
                    if (id == R.id.navigation_profile) {
                        findNavController().navigate(
                            ProfileFragmentDirections.actionNavigationProfileToNavigationManageSub()
                        )
                    }
                }
            } else {
                launchSubscriptionInfoDialog(paywallLaunchOrigin)
            }
        }
    }

    private fun launchSubscriptionInfoDialog(paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin? = null) {
        val subData = mainViewModel.subscriptionData
        // A paused subscription takes priority over the remote style setting; for example paused
        // data always shows the paused dialog, even when the style is V2.
        if (subData != null && subData.isPaused()) {
            // Three cases: a held dialog that is showing is left alone; a held dialog that is
            // hidden is dismissed and replaced; when none is held, the run branch creates one.
            subscriptionPausedDialog?.apply {
                if (!isVisible) {
                    subscriptionPausedDialog?.dismissAllowingStateLoss()
                    subscriptionPausedDialog = SubscriptionPausedDialog.display(parentFragmentManager, EventsUtil.AppSectionParam.PROFILE, paywallLaunchOrigin)
                }
            } ?: kotlin.run {
                subscriptionPausedDialog?.dismissAllowingStateLoss()
                subscriptionPausedDialog = SubscriptionPausedDialog.display(parentFragmentManager, EventsUtil.AppSectionParam.PROFILE, paywallLaunchOrigin)
            }
        } else when (RemoteConfigUtil.getSubInfoRevampDialogStyle()) {
            SubInfoDialogStyle.DEFAULT, SubInfoDialogStyle.V1, SubInfoDialogStyle.V2 -> {
                // Same three-way rule as the paused dialog: keep a showing one, replace a hidden
                // one, create one when none is held.
                subscriptionInfoDialogV2?.apply {
                    if (!isVisible) {
                        subscriptionInfoDialogV2?.dismissAllowingStateLoss()
                        subscriptionInfoDialogV2 =
                            SubscriptionInfoDialogV2.display(
                                fragmentManager = parentFragmentManager,
                                launchLocation = EventsUtil.AppSectionParam.PROFILE,
                                paywallLaunchOrigin = paywallLaunchOrigin
                            )
                    }
                } ?: kotlin.run {
                    subscriptionInfoDialogV2?.dismissAllowingStateLoss()
                    subscriptionInfoDialogV2 =
                        SubscriptionInfoDialogV2.display(
                            fragmentManager = parentFragmentManager,
                            launchLocation = EventsUtil.AppSectionParam.PROFILE,
                            paywallLaunchOrigin = paywallLaunchOrigin
                        )
                }
            }

            else -> {}
        }
    }

    private fun showSignUpModal(
        modalSource: EventsUtil.SignUpDialogSource? = null,
        showLogin: Boolean = false
    ): Boolean {
        // Returns false so callers can tell no modal was opened for an already logged-in user.
        if (mainViewModel.isLoggedIn())
            return false

        (requireActivity() as MainActivity).showSignUpModal(null, modalSource, showLogin)
        return true
    }

    override fun onMenuOptionClicked(menuOption: MenuSectionItem) {
        // Taps that arrive after the view is gone are dropped, because every branch below needs
        // the activity or the binding.
        if (!isAdded || _binding == null) return

        when (menuOption.id) {
            MenuSectionItemId.ACCOUNT_SETTINGS -> {
                navigateToEditProfile()
            }
            MenuSectionItemId.SUBSCRIPTIONS -> {
                EventsUtil.logManageSubscriptionLink()
                manageSubscriptions()
            }
            MenuSectionItemId.TIKTOK -> {
                // navigate to profile in Tiktok
                GeneralIntentUtil.openWebpage(requireActivity(), "https://www.tiktok.com/@exampleapp")
            }
            MenuSectionItemId.INSTAGRAM -> {
                GeneralIntentUtil.openWebpage(requireActivity(), "https://www.instagram.com/exampleapp_edu/")
            }
            MenuSectionItemId.DISCORD -> {
                EventsUtil.logDiscordLink()
                GeneralIntentUtil.openWebpage(requireActivity(), "https://discord.gg/exampleapp")
            }
            // Both rows lead to the same in-app review prompt.
            MenuSectionItemId.RATE_APP, MenuSectionItemId.VERSION -> {
                AppReviewUtil.displayReviewPrompt(requireActivity())
            }
            MenuSectionItemId.FAQ -> {
                GeneralIntentUtil.openWebpage(requireActivity(), "https://help.exampleapp.example/hc/en-us/categories/5893752767252-Student-FAQs")
            }
            MenuSectionItemId.CHAT -> {

                //Logs event for support center
                try {
                    // The user is read from the store on every call, so a null user gives a null
                    // email and name arguments to the formatter.
                    val email = UserStore.getUser()?.email
                    val name = FormatterUtil.formatFullNameCapitalize(UserStore.getUser()?.first_name, UserStore.getUser()?.last_name)

                    // The event is logged with the email even when it is null.
                    EventsUtil.logClickedSupportCenter(email)

                    // The session is reset before the identity is set, so the email and nickname
                    // apply to the new session; each is only set when it is non-empty.
                    Crisp.resetChatSession(requireActivity())
                    if (email.isNullOrEmpty().not()) {
                        Crisp.setUserEmail(email)
                    }
                    if (name.isNotEmpty()) {
                        Crisp.setUserNickname(name)
                    }
                    val crispIntent = Intent(
                        requireActivity(),
                        ChatActivity::class.java
                    )
                    startActivity(crispIntent)
                } catch (e: Exception) {
                    // Any failure while preparing or starting the chat shows a generic error
                    // instead of crashing.
                    SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
                }

            }
            MenuSectionItemId.TNC -> {
                GeneralIntentUtil.openWebpage(requireActivity(), "https://www.exampleapp.example/terms/")
            }
            MenuSectionItemId.PRIVACY -> {
                GeneralIntentUtil.openWebpage(requireActivity(), "https://www.exampleapp.example/privacy-policy/")
            }
            MenuSectionItemId.LOG_OUT -> {
                // Ignored during a subscription refresh, and ignored when already logged out.
                if (!allowClickInteraction) return
                if (!mainViewModel.isLoggedIn()) return

                lifecycleScope.launch {
                    // The overlay and a locked nav bar keep the user from leaving or tapping
                    // elsewhere while the logout request is running.
                    binding.progressOverlay.isVisible = true
                    mainViewModel.setNavBarClickable(false)

                    val logOutSuccessful = profileViewModel.logout()
                    // The view may be gone once logout returns; a successful logout still runs the
                    // local logout, while after a failure nothing else is touched then, and the
                    // overlay and locked nav bar are left as they were.
                    if (!isAdded || (_binding == null && !logOutSuccessful)) return@launch

                    if (logOutSuccessful) {
                        Log.d(TAG, "Logged out")
                        // The activity's current feature is passed so the view model's logout
                        // knows which section the user was in.
                        val currentAppFeature = (requireActivity() as MainActivity).currentAppFeature
                        mainViewModel.logout(requireActivity(), currentAppFeature)
                    } else {
                        Log.e(TAG, "Error logging out")
                        // On failure the screen is unlocked again: the overlay is hidden, an error
                        // is shown and the nav bar becomes clickable.
                        binding.progressOverlay.isVisible = false
                        SnackBarUtil.alertSnackbar(requireActivity(), R.string.error_general)
                        mainViewModel.setNavBarClickable(true)
                    }
                }
            }
        }
    }

    /**
     * Entry point for outside callers and the profile module; it always refreshes the subscription
     * first, so the choice of screen or dialog is made on fresh data where the fetch succeeds.
     */
    internal fun manageSubscriptions(paywallLaunchOrigin: EventsUtil.PaywallLaunchOrigin? = null) {
        fetchLatestSubscriptionInfo(paywallLaunchOrigin)
    }

    private fun navigateToEditProfile() {
        // Guarded to the profile destination like the other navigations; the tap event is logged
        // only when navigation actually happens.
        findNavController().currentDestination?.apply {
            if (id == R.id.navigation_profile) {
                EventsUtil.logTappedAccountSettings()
                findNavController().navigate(ProfileFragmentDirections.actionNavigationProfileToNavigationEditProfile())
            }
        }
    }
    /**
     * For a logged-out user the module is only made visible, and its content is not set.
     */
    private fun buildMyProfileModule() {
        if (!mainViewModel.isLoggedIn()) {
            binding.myProfileModule.isVisible = true
            return
        }

        val user = mainViewModel.user
        val subscriptionData = mainViewModel.subscriptionData
        // Null subscription data counts as not active, so it gives the free tag below.
        val myProfileModuleData = profileViewModel.buildMyProfileModuleData(user, subscriptionData?.isActive() == true)

        binding.myProfileModule.isVisible = true
        binding.myProfileModule.setContent {
            MyProfileModule(
                profilePicUrl = myProfileModuleData.profileImageUrl,
                subscriptionIconId = if (mainViewModel.subscriptionData?.isActive() == true) {
                    R.drawable.ic_my_profile_pro_tag_warning_500_84dp
                } else {
                    R.drawable.ic_my_profile_free_tag_emerald_200_62dp
                },
                tasks = myProfileModuleData.tasks,
                totalTasks = myProfileModuleData.totalTasks,
                completedTasks = myProfileModuleData.tasksDone,
                totalEarned = myProfileModuleData.earned,
                progress = myProfileModuleData.progress,
                upgradeToProVisible = mainViewModel.subscriptionData?.isActive() == false,
                onUpgradeToPro = {
                    EventsUtil.logTappedUpgradeToPro()
                    manageSubscriptions(EventsUtil.PaywallLaunchOrigin.UPGRADE_TO_PRO)
                },
                onMyProfile = {
                    EventsUtil.logTappedMyProfile()
                    navigateToPublicProfile()
                }
            )
        }
    }

    /**
     * Does nothing unless profile is the current destination and the user has a slug.
     */
    internal fun navigateToPublicProfile() {
        findNavController().currentDestination?.apply {
            if (id == R.id.navigation_profile) {
                mainViewModel.user?.slug?.let { slug ->
                    Log.d(TAG, "Clicked Edit Public Profile: slug: $slug ")
                    // The route is built through the app's deep-link builder, so the navigation
                    // graph resolves the target by deep-link match instead of by action id.
                    val deepLinkRequest = NavDeepLinkRequest.Builder
                        .fromUri(
                            AppDeepLinkBuilder.parse(
                                context = requireContext(),
                                "/navigation_edit_public_profile/$slug/false/true"
                            )
                        )
                        .build()
                    // navigate throws when no destination matches the request; the error is
                    // reported and the user stays on this screen.
                    try {
                        findNavController().navigate(deepLinkRequest)
                    } catch (e: Exception) {
                        EventsUtil.logCrashlyticsError(e)
                    }

                }
            }
        }
    }

    companion object {
        /**
         * Tag used for this screen's log lines.
         */
        private const val TAG = "ProfileFragment"
    }
}
