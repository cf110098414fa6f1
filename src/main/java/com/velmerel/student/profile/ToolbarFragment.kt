package com.velmerel.student.profile

import com.velmerel.student.BaseFragment

/**
 * Base of the profile screens that draw their own toolbar with a back button; back presses and
 * stack resets reach them as a [BaseFragment].
 */
abstract class ToolbarFragment : BaseFragment()
