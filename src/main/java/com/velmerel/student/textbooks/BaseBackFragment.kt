package com.velmerel.student.textbooks

import com.velmerel.student.BaseFragment

/**
 * Base of the screens reached from another screen of their tab, with a back button of their own.
 * They are nested navigation, so resetting the tab pops them and resets the tab's first screen too.
 */
abstract class BaseBackFragment : BaseFragment() {
    /**
     * Set in the initializer, so every subclass is nested navigation from construction on.
     */
    init {
        isNestedNavigation = true
    }
}
