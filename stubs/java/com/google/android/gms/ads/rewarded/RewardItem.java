// Stand-in for Google Mobile Ads' RewardItem (play-services-ads, not served in a usable version).
package com.google.android.gms.ads.rewarded;

public interface RewardItem {
  String getType();

  int getAmount();
}
