/*
 * Gates rewarded ads behind the User Messaging Platform consent flow and keeps one cached rewarded
 * ad per ad unit ID. checkForForms must run first. It refreshes consent info, shows and reloads
 * the consent form while consent is required, and sets canServeAds from the consent status or from
 * the stored preference strings read by canShowAds. loadRewardedAd reads canServeAds and fills the
 * per-unit MobileAdData in adMap. showRewardedVideo then uses that cached ad and clears it on
 * dismissal or failure, so a later load fetches a fresh one. Results reach callers through
 * OnAdEventListener callbacks rather than return values.
 */
package com.velmerel.student.util

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.velmerel.student.util.data.MobileAdData

private const val TAG = "MobileAdsUtil"

object MobileAdsUtil {

    /**
     * Keyed by ad unit ID. Each entry holds that unit's loaded ad, loading flag, reward flag and
     * listener, and is created on the unit's first load.
     */
    internal val adMap = HashMap<String, MobileAdData>()
    /**
     * Read by loadRewardedAd before any request. It is false until a consent check settles in
     * favour of ads, and it is reset to false at the start of each check and on any consent error.
     */
    var canServeAds = false

    private var consentInformation: ConsentInformation? = null
    private var consentForm: ConsentForm? = null

    private const val AD_CONSENT_ERROR_DOMAIN = "Consent error."
    private const val AD_CONSENT_UNAVAILABLE_ERROR_MESSAGE = "User did not grant consent for viewing ads."
    private const val AD_CONSENT_UNAVAILABLE_ERROR_ID = 12245717

    private const val AD_SKIPPED_ERROR_DOMAIN = "User error."
    private const val AD_SKIPPED_ERROR_MESSAGE = "User canceled the ad before a reward was earned."
    /**
     * Public so a listener can tell a skipped ad apart from a real load or show error by comparing
     * the error code it receives in onAdError.
     */
    const val AD_SKIPPED_ERROR_ID = 0XDEAD

    /**
     * Runs asynchronously, so the method returns before consent is known. successCallback fires
     * later and only when ads may be served; on an error or refused consent nothing is called
     * back. With forceResetConsent, stored consent is reset right after the update request is
     * issued.
     */
    fun checkForForms(
        activity: Activity,
        forceResetConsent: Boolean = false,
        successCallback: () -> Unit
    ) {
        // Cleared first, so loads that start while the check is pending get the consent error
        // instead of using an earlier result.
        canServeAds = false

        val params = ConsentRequestParameters
            .Builder()
            .setTagForUnderAgeOfConsent(false)
            .build()

        consentInformation = UserMessagingPlatform.getConsentInformation(activity)

        consentInformation?.requestConsentInfoUpdate(activity, params, {
            // When a form is available, loadForm decides the outcome; otherwise the consent status
            // alone decides it.
            if (consentInformation?.isConsentFormAvailable == true) {
                Log.d(TAG, "Consent Form Available. Attempting to load the form...")
                loadForm(activity, successCallback)
            } else {
                val adConsentStatus = consentInformation?.consentStatus
                Log.d(TAG, "Consent Form Unavailable. Ad Consent Status: ${parseConsentStatus(adConsentStatus)}")

                // Example: NOT_REQUIRED serves ads without reading preferences. OBTAINED still
                // needs canShowAds to find the required purpose and vendor bits. UNKNOWN or
                // REQUIRED blocks ads.
                when (adConsentStatus) {
                    ConsentInformation.ConsentStatus.UNKNOWN, ConsentInformation.ConsentStatus.REQUIRED -> {
                        canServeAds = false
                    }
                    ConsentInformation.ConsentStatus.NOT_REQUIRED -> {
                        canServeAds = true
                    }
                    ConsentInformation.ConsentStatus.OBTAINED -> {
                        canServeAds = canShowAds(activity)
                    }
                }

                if (canServeAds) successCallback?.invoke()
            }
        }, {
            Log.e(TAG, "Consent Form Info Check failed: $it")
            canServeAds = false
        })

        if (forceResetConsent) consentInformation?.reset()
    }

    /**
     * While the status is REQUIRED, the loaded form is shown and its dismiss handler calls
     * loadForm again, so the form repeats until the status leaves REQUIRED. Only then is
     * canServeAds set and successCallback possibly invoked.
     */
    private fun loadForm(
        activity: Activity,
        successCallback: () -> Unit
    ) {
        UserMessagingPlatform.loadConsentForm(activity, {
            Log.d(TAG, "Ad Consent form loaded!")
            consentForm = it
            Log.d(TAG, "Ad Consent Status: ${parseConsentStatus(consentInformation?.consentStatus)}")
            if (consentInformation?.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                consentForm?.show(activity) {
                    // The lambda argument is the dismissal error passed by the form, logged
                    // whatever the outcome.
                    Log.d(TAG, "Consent Form dismissal error: $it")
                    if (consentInformation?.consentStatus == ConsentInformation.ConsentStatus.OBTAINED) {
                        Log.d(TAG, "Ad Consent form acknowledged.")
                    } else {
                        Log.d(TAG, "Ad Consent status NOT obtained.")
                    }
                    loadForm(activity, successCallback)
                }
            } else {
                Log.d(TAG, "Ad Consent: Can show ads: ${canShowAds(activity)}")
                // Statuses other than NOT_REQUIRED pass only if the stored preference strings
                // grant the needed purposes and vendor.
                canServeAds = consentInformation?.consentStatus == ConsentInformation.ConsentStatus.NOT_REQUIRED ||
                    canShowAds(activity)
                if (canServeAds) successCallback.invoke()
            }
        }, {
            Log.e(TAG, "Consent Form failed to show: $it")
            canServeAds = false
        })
    }

    fun loadRewardedAd(
        adUnitID: String,
        context: Context,
        onAdEventListener: OnAdEventListener? = null
    ) {
        // Reuses the existing entry so its loading flag and any cached ad carry over between
        // calls. The listener is replaced on every call, so only the latest caller hears the
        // outcome.
        val adData = if (adMap.containsKey(adUnitID)) {
            adMap[adUnitID]!!
        } else {
            val newAdData = MobileAdData(adUnitID)
            adMap[adUnitID] = newAdData
            newAdData
        }
        adData.onAdEventListener = onAdEventListener
        if (canServeAds) {
            if (adData.rewardedAd == null) {
                // A request already in flight is not repeated. The newest listener still gets its
                // result, because the callbacks read adData.onAdEventListener when they fire.
                if (!adData.isLoading) {
                    adData.isLoading = true
                    // Reset before loading so a reward from an earlier ad does not count for this
                    // one.
                    adData.earnedAward = false
                    val adRequest = AdRequest.Builder().build()
                    RewardedAd.load(
                        context,
                        adUnitID,
                        adRequest,
                        object : RewardedAdLoadCallback() {
                            override fun onAdFailedToLoad(adError: LoadAdError) {
                                Log.d(TAG, "Ad failed to show: $adError")
                                EventsUtil.logAdFailedToLoad(adError.code, parseAdError(adError.code))
                                adData.isLoading = false
                                adData.rewardedAd = null
                                adMap[adUnitID] = adData
                                adData.onAdEventListener?.onAdError(adError)
                            }

                            override fun onAdLoaded(ad: RewardedAd) {
                                Log.d(TAG, "Ad was loaded.")
                                adData.isLoading = false
                                adData.rewardedAd = ad
                                adMap[adUnitID] = adData
                                // A successful load is reported through onAdRewarded with the ad's
                                // reward item, the same call used when an ad is already cached.
                                // The caller receives it before the ad has been shown.
                                adData.onAdEventListener?.onAdRewarded(ad.rewardItem)
                            }
                        }
                    )
                }
            } else {
                // An ad is already loaded, so the listener is answered at once without a new
                // request.
                adData.onAdEventListener?.onAdRewarded(adData.rewardedAd!!.rewardItem)
            }
        } else {
            // Consent has not settled in favour of ads, so the call fails at once with the consent
            // error and no request is made.
            adData.onAdEventListener?.onAdError(AdError(
                AD_CONSENT_UNAVAILABLE_ERROR_ID,
                AD_CONSENT_UNAVAILABLE_ERROR_MESSAGE,
                AD_CONSENT_ERROR_DOMAIN
            ))
        }
    }

    /**
     * Returns false at once if no ad is cached for the unit. True only means show was called; the
     * outcome arrives later through onAdEventListener.
     */
    fun showRewardedVideo(
        adUnitID: String,
        activity: Activity,
        onAdEventListener: OnAdEventListener
    ): Boolean {
        return if (adMap[adUnitID]?.rewardedAd != null) {
            val adData = adMap[adUnitID]!!
            adData.rewardedAd?.fullScreenContentCallback = object: FullScreenContentCallback() {
                override fun onAdClicked() {
                    // Called when a click is recorded for an ad.
                    Log.d(TAG, "Ad was clicked.")
                }

                override fun onAdDismissedFullScreenContent() {
                    // Called when ad is dismissed.
                    Log.d(TAG, "Ad was dismissed.")
                    // Read before the field is cleared, because the reward item is still needed
                    // after the ad reference is dropped.
                    val rewardItem = adData.rewardedAd?.rewardItem
                    adData.rewardedAd = null
                    adMap[adUnitID] = adData
                    // earnedAward is set by the reward callback passed to show. If the user closed
                    // the ad before that callback, the dismissal is reported as the skipped error.
                    if (adData.earnedAward) {
                        onAdEventListener.onAdRewarded(rewardItem!!)
                    } else {
                        val loadAdError = LoadAdError(
                            AD_SKIPPED_ERROR_ID,
                            AD_SKIPPED_ERROR_MESSAGE,
                            AD_SKIPPED_ERROR_DOMAIN,
                            null,
                            null
                        )
                        onAdEventListener.onAdError(loadAdError)
                    }
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    // Called when ad fails to show.
                    Log.e(TAG, "Ad failed to show: ${adError.message}")
                    Log.d(TAG, "Ad failed to show: $adError")
                    EventsUtil.logAdFailedToPlay(adError.code, parseAdError(adError.code))
                    adData.rewardedAd = null
                    adMap[adUnitID] = adData
                    onAdEventListener.onAdError(adError)
                }

                override fun onAdImpression() {
                    // Called when an impression is recorded for an ad.
                    Log.d(TAG, "Ad recorded an impression.")
                }

                override fun onAdShowedFullScreenContent() {
                    // Called when ad is shown.
                    Log.d(TAG, "Ad showed fullscreen content.")
                }
            }

            // The reward callback only sets the flag. The listener is told on dismissal, so the
            // rewarded and skipped cases share one exit.
            adData.rewardedAd?.show(activity) { rewardItem ->
                    Log.d(TAG, "Ad rewarded content - type: ${rewardItem.type}, amount: ${rewardItem.amount}")
                    adData.earnedAward = true
            }

            true
        } else {
            false
        }
    }

    /**
     * Turns AdRequest error codes into names for the event log; any code not listed gives
     * ERROR_UNKNOWN.
     */
    private fun parseAdError(adErrorCode: Int): String {
        return when (adErrorCode) {
            AdRequest.ERROR_CODE_APP_ID_MISSING -> "ERROR_CODE_APP_ID_MISSING"
            AdRequest.ERROR_CODE_INTERNAL_ERROR -> "ERROR_CODE_INTERNAL_ERROR"
            AdRequest.ERROR_CODE_INVALID_AD_STRING -> "ERROR_CODE_INVALID_AD_STRING"
            AdRequest.ERROR_CODE_INVALID_REQUEST -> "ERROR_CODE_INVALID_REQUEST"
            AdRequest.ERROR_CODE_MEDIATION_NO_FILL -> "ERROR_CODE_MEDIATION_NO_FILL"
            AdRequest.ERROR_CODE_NETWORK_ERROR -> "ERROR_CODE_NETWORK_ERROR"
            AdRequest.ERROR_CODE_NO_FILL -> "ERROR_CODE_NO_FILL"
            AdRequest.ERROR_CODE_REQUEST_ID_MISMATCH -> "ERROR_CODE_REQUEST_ID_MISMATCH"
            else -> "ERROR_UNKNOWN"
        }
    }

    /**
     * Used only for log text; null or unlisted values give an empty string.
     */
    private fun parseConsentStatus(consentStatus: Int?): String {
        return when (consentStatus) {
            ConsentInformation.ConsentStatus.UNKNOWN -> "UNKNOWN"
            ConsentInformation.ConsentStatus.NOT_REQUIRED -> "NOT_REQUIRED"
            ConsentInformation.ConsentStatus.OBTAINED -> "OBTAINED"
            ConsentInformation.ConsentStatus.REQUIRED -> "REQUIRED"
            else -> ""
        }
    }

    /**
     * Reads IAB TCF strings stored in the app's default shared preferences. A missing key reads as
     * an empty string, which fails every check below.
     */
    private fun canShowAds(activity: Activity): Boolean {
        val settings = activity.getSharedPreferences(activity.packageName + "_preferences", Context.MODE_PRIVATE)

        val purposeConsent = settings.getString("IABTCF_PurposeConsents", "") ?: ""
        val vendorConsent = settings.getString("IABTCF_VendorConsents", "") ?: ""
        val vendorLI = settings.getString("IABTCF_VendorLegitimateInterests", "") ?: ""
        val purposeLI = settings.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""

        val vendorId = 755

        val hasGoogleVendorConsent = hasAttribute(vendorConsent, vendorId)
        val hasGoogleVendorLI = hasAttribute(vendorLI, vendorId)

        // Purpose 1 needs explicit consent plus vendor consent. Purposes 2, 7, 9 and 10 each
        // accept either consent or legitimate interest, paired with the matching vendor flag.
        return hasConsentFor(listOf(1), purposeConsent, hasGoogleVendorConsent) &&
        hasConsentOrLegitimateInterestFor(listOf(2, 7, 9, 10), purposeConsent, purposeLI, hasGoogleVendorConsent, hasGoogleVendorLI)
    }

    /**
     * Positions are 1-based. With input "0110", indexes 2 and 3 give true and index 1 gives false.
     * Index 5 gives false because the string is too short, instead of throwing.
     */
    private fun hasAttribute(input: String, index: Int): Boolean = input.length >= index && input[index - 1] == '1'

    private fun hasConsentFor(purposes: List<Int>, purposeConsent: String, hasVendorConsent: Boolean): Boolean {
        val isPurposesConsented = purposes.all { hasAttribute(purposeConsent, it) }
        // An empty purpose list would pass on vendor consent alone, since all returns true for an
        // empty list.
        return hasVendorConsent && isPurposesConsented
    }

    private fun hasConsentOrLegitimateInterestFor(
        purposes: List<Int>,
        purposeConsent: String,
        purposeLI: String,
        hasVendorConsent: Boolean,
        hasVendorLI: Boolean)
            : Boolean {

        // Each purpose may pass by a different route. For example, purpose 2 by legitimate
        // interest with vendor LI and purpose 7 by consent with vendor consent still returns true.
        val isPurposesConsented = purposes.all {
            (hasAttribute(purposeLI, it) && hasVendorLI) ||
                (hasAttribute(purposeConsent, it) && hasVendorConsent)
        }

        return isPurposesConsented
    }

}
