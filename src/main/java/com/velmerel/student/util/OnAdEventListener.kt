package com.velmerel.student.util

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.rewarded.RewardItem

/**
 *  [OnAdEventListener] is an interface for handling ad events. Calling classes that
 *  need to do something on an specific event must implement their respective function.
 */
interface OnAdEventListener {
    /**
     *  Calling classes that need to handle when an ad has been watched and rewarded, must override this function to specify
     *  the action they want to perform.
     *
     *  @param rewardItem used for rewarding the user who watched the ad.
     */
    fun onAdRewarded(rewardItem: RewardItem)

    /**
     *  Calling classes that need to handle when there's an ad error/failure, must override this function to specify
     *  the action they want to perform.
     *
     *  @param adError used for showing the user what caused the ad failure.
     */
    fun onAdError(adError: AdError)
}
