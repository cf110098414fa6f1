/*
 * Handles the result of reading a pending dynamic link. When the data carries a link, its URL is
 * logged and nothing else happens.
 */
package com.velmerel.student

import android.util.Log
import com.google.firebase.dynamiclinks.PendingDynamicLinkData

internal object FinalizeCreationConfigurationCallback :
    Function1<PendingDynamicLinkData?, Unit> {
    override fun invoke(pendingDynamicLinkData: PendingDynamicLinkData?) {
        val deepLink = pendingDynamicLinkData?.link
        if (deepLink != null) {
            Log.d("MainActivity", "Opened dynamic link with url: $deepLink")
        }
    }
}
