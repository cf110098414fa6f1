package com.velmerel.student

/**
 * Base of the fragments that sit at the start of a bottom-bar tab. It is a [BaseFragment], so the
 * tab's [RootFragment] can hand it back presses and stack resets.
 */
abstract class NavTabBaseFragment : BaseFragment()
