/*
 * Starts the immediate update flow again when the check reports an update that the app itself
 * started and that is still in progress. This brings back an interrupted immediate update.
 */
package com.velmerel.student

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

internal class OnResumeUpdateCallback(
    private val appUpdateManager: AppUpdateManager,
    private val activity: MainActivity
) : Function1<AppUpdateInfo, Unit> {
    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        // Other states, such as a newly available update, are ignored here.
        if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            // No try/catch surrounds this call, so a failure propagates to whoever invokes the
            // callback.
            appUpdateManager.startUpdateFlowForResult(
                appUpdateInfo,
                activity.playInAppUpdateLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            )
        }
    }
}
