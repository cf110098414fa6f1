/*
 * Holds mutable state for one rewarded ad unit: whether a load is in progress, the loaded ad,
 * whether a reward was earned, and an event listener.
 */
package com.velmerel.student.util.data

import com.google.android.gms.ads.rewarded.RewardedAd
import com.velmerel.student.util.OnAdEventListener

class MobileAdData(
    var adUnitId: String,
    var isLoading: Boolean = false,
    var rewardedAd: RewardedAd? = null,
    var earnedAward: Boolean = false,
    var onAdEventListener: OnAdEventListener? = null
)
