/*
 * Forwards a boolean flag to the activity's bottom-bar enable method.
 */
package com.velmerel.student

internal class OnCreateBottomBarCallback(
    private val activity: MainActivity
) : Function1<Boolean, Unit> {
    override fun invoke(enable: Boolean) {
        activity.enableBottomBar(enable)
    }
}
