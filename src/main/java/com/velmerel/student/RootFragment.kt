package com.velmerel.student

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.navigateUp
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * RootFragment, also known as a Nested Navigation Fragment, this fragment acts as a
 * navigation host for its child fragments.
 *
 * It inflates the given layout, which hosts its own NavHostFragment identified by navHostId.
 */
@AndroidEntryPoint
class RootFragment : Fragment() {

    companion object {
        private const val KEY_LAYOUT = "layout_key"
        private const val KEY_NAV_HOST = "nav_host_key"

        fun newInstance(@LayoutRes layoutRes: Int, @IdRes navHostId: Int) : RootFragment {
            return RootFragment().apply {
                arguments = Bundle().apply {
                    putInt(KEY_LAYOUT, layoutRes)
                    putInt(KEY_NAV_HOST, navHostId)
                }
            }
        }
    }

    private val defaultInt = -1

    @LayoutRes
    private var layoutRes = defaultInt

    @IdRes
    private var navHostId = defaultInt

    private var navConfigured = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // The callback stays registered for this fragment's lifecycle, so a press
                    // arriving after detach would make requireActivity() throw; bail out instead.
                    if (!isAdded) return
                    (requireActivity() as? MainActivity)?.onBackPressed()
                }
            })

        // Both keys are written together by newInstance; with no arguments the fields keep -1 and
        // the fragment shows no view and skips nav setup.
        arguments?.let {
            layoutRes = it.getInt(KEY_LAYOUT)
            navHostId = it.getInt(KEY_NAV_HOST)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A -1 layout means newInstance was never used, so no view is created rather than
        // inflating an invalid resource id.
        return if (layoutRes == defaultInt) null else {
            inflater.inflate(layoutRes, container, false)
        }
    }

    /**
     * Once per view, hooks the action bar up to the NavController of the hosted NavHostFragment
     */
    override fun onStart() {
        super.onStart()
        if (navHostId == defaultInt) return
        // onStart runs on every return to the foreground; the flag limits action bar wiring to
        // once per view, and onDestroyView clears it so a recreated view rewires to its new
        // NavController.
        if (!navConfigured) {
            navConfigured = true
            val navController = requireActivity().findNavController(navHostId)
            NavigationUI.setupActionBarWithNavController(
                requireActivity() as AppCompatActivity,
                navController,
                MainActivity.appBarConfiguration
            )
        }
    }

    override fun onDestroyView() {
        // Reset before super so the next view, with a fresh NavHostFragment, gets the action bar
        // hooked up again.
        navConfigured = false
        super.onDestroyView()
    }


    /**
     * Find the NavController associated with the current fragment host.
     *
     * The RootFragment maintains it's own NavController for the NavHostFragment owned by the
     * current layout.
     *
     * @return the NavController, or null if the fragment is not added or none could be found
     */
    fun getNavController(): NavController? {
        // findNavController throws when the id has no NavController in the current view tree, for
        // example -1 or a destroyed view; that case maps to null.
        return if (!isAdded) null else try {
            requireActivity().findNavController(navHostId)
        } catch (e: RuntimeException) {
            null
        }
    }

    /**
     *
     * locate the topmost child fragment of the RootFragment representing it's current destination
     */
    fun getTopmostFragment(): Fragment? {
        return if (!isAdded) null
        else childFragmentManager.findFragmentById(navHostId)?.childFragmentManager?.primaryNavigationFragment
    }


    /**
     * Lets the topmost fragment handle the back press first; if it lets it through,
     * attempts to navigate up in its children fragment stack.
     *
     * @return the result of navigating up, or true if no navigation was attempted
     */
    fun onBackPressed(): Boolean {
        val topmostFragment = getTopmostFragment()
        // handleOnBackPressed returning true means the child let the press through; false means it
        // consumed it and no navigation happens. A topmost fragment that is not a BaseFragment
        // throws here.
        if (topmostFragment == null || (topmostFragment as BaseFragment).handleOnBackPressed()) {
            // With no NavController there is nothing to pop, so the press counts as handled.
            return getNavController()?.navigateUp(MainActivity.appBarConfiguration) ?: true
        }
        return true
    }

    /**
     * Pops everything above the graph's start destination but keeps the start itself (inclusive =
     * false). A link's page that replaced the whole stack, start included, is replaced by the start.
     */
    fun popToRoot() {
        getNavController()?.let { navController ->
            val start = navController.graph.startDestinationId
            if (!navController.popBackStack(start, false) && navController.currentDestination?.id != start) {
                navController.navigate(start, null, NavOptions.Builder().setPopUpTo(navController.graph.id, true).build())
            }
        }
    }

    /**
     * Resets the nested nav stack according to the nested flag specified on the topmost fragment
     */
    fun resetStack() {
        (getTopmostFragment() as? BaseFragment)?.let {
            it.resetStack()
            if (it.isNestedNavigation) {
                // Popping replaces the topmost fragment, so the one reset above is gone and the
                // new root must be reset after the pop completes.
                popToRoot()
                // give the new topmost fragment a moment to settle before resetting it too
                lifecycleScope.launch {
                    delay(1)
                    (getTopmostFragment() as? BaseFragment)?.resetStack()
                }
            }
        }
        // Runs even when no BaseFragment is on top, so the stack always returns to its start
        // destination.
        popToRoot()
    }
}
