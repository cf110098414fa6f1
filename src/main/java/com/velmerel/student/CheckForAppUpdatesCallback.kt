/*
 * Reacts to the result of a Play in-app update check. When an update is available and the
 * immediate type is allowed, it starts the full-screen update flow through the activity's result
 * launcher. In every other case it only logs.
 */
package com.velmerel.student

import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

internal class CheckForAppUpdatesCallback(
    private val appUpdateManager: AppUpdateManager,
    private val activity: MainActivity
) : Function1<AppUpdateInfo, Unit> {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            Log.d("MainActivity", "Update available")
            // check immediate update
            if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                Log.d("MainActivity", "Requesting immediate update")
                // If starting the flow fails, the error is logged and does not reach the caller.
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activity.playInAppUpdateLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build(),
                    )
                } catch (e: Exception) {
                    Log.e("MainActivity", e.localizedMessage, e)
                }
            }
        } else {
            Log.d("MainActivity", "No Update available")
        }
    }
}
