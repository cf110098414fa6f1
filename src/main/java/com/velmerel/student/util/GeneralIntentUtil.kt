package com.velmerel.student.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat

import com.velmerel.student.R

object GeneralIntentUtil {
    /**
     * Opens a webpage from the given URL
     *
     * @param activity   The Activity context to launch the implicit webpage intent
     * @param url        The destination URL that will be loaded in the webpage launch
     * @param options    The optional Activity options for the new implicit intent - default is null
     */
    fun openWebpage(activity: Activity, url: String, options: Bundle? = null) {
        // Uri.parse does not validate the URL; a malformed value only shows up when the activity
        // starts.
        val webpageIntent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse(url)
        )
        try {
            // Throws when no app can handle ACTION_VIEW for this Uri, which is caught below.
            ContextCompat.startActivity(activity, webpageIntent, options)
        } catch (e: Exception) {
            SnackBarUtil.alertSnackbar(activity, R.string.error_general)
        }
    }

    /**
     * Shares the given promo code as a plain text share intent with a string resource formatted
     * message with the code inserted into a URL of the platform
     *
     * @param context   The context to use to get the share string resource and start the share chooser actiity
     * @param promoCode The promo code to specify in the share message
     */
    fun shareReferralCode(context: Context, promoCode: String?) {
        // Null or blank codes share nothing and log no event.
        if (!promoCode.isNullOrBlank()) {
            // The code is inserted as is, without URL encoding.
            val urlString = String.format("https://www.velmerel.com/signup/?referral_code=%s", promoCode)
            val shareText = context.getString(R.string.profile_option_promo_code_info, urlString)
            ShareCompat.IntentBuilder(context)
                .setText(shareText)
                .setType("text/plain")
                .setChooserTitle(context.getString(R.string.app_name))
                .startChooser()
            // Logged once the chooser is started, whether or not the user finishes sharing.
            EventsUtil.logSharePromoCode()
        }
    }
}
