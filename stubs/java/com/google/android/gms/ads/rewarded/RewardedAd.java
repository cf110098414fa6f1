// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads, not served in a usable version).
// There is no ad service here: every load fails, through the callback on the main thread as the
// SDK reports it, with ERROR_CODE_NO_FILL, so no RewardedAd is ever handed out.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
  public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
    final LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
        "No ad to show: there is no ad service for ad unit " + adUnitId + ".",
        "com.google.android.gms.ads", null, null);
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        loadCallback.onAdFailedToLoad(error);
      }
    });
  }

  public abstract RewardItem getRewardItem();

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
