// Stand-in for Google Mobile Ads' OnUserEarnedRewardListener (play-services-ads, not served in a
// usable version).
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
  void onUserEarnedReward(RewardItem rewardItem);
}
