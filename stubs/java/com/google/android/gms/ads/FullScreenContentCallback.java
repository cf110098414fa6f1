// Stand-in for Google Mobile Ads' FullScreenContentCallback (play-services-ads, not served in a
// usable version): each event does nothing unless the app overrides it.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdClicked() {}

  public void onAdDismissedFullScreenContent() {}

  public void onAdFailedToShowFullScreenContent(AdError adError) {}

  public void onAdImpression() {}

  public void onAdShowedFullScreenContent() {}
}
