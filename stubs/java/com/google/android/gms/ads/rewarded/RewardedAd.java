// Stand-in for Google Mobile Ads' RewardedAd (play-services-ads, not served in a usable version).
// There is no ad service here, so the ad is plain: every load succeeds, through the callback on the
// main thread as the SDK reports it, and show() then reports, on the main thread, the ad shown, the
// reward the code listens for (one unlock: amount 1, type "reward") and the ad dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
  /**
   * The ad unit id and request are ignored.
   */
  public static void load(Context context, String adUnitId, AdRequest adRequest, final RewardedAdLoadCallback loadCallback) {
    new Handler(Looper.getMainLooper()).post(new Runnable() {
      @Override
      public void run() {
        loadCallback.onAdLoaded(new PlainRewardedAd());
      }
    });
  }

  public abstract RewardItem getRewardItem();

  public abstract FullScreenContentCallback getFullScreenContentCallback();

  public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

  public abstract void show(Activity activity, OnUserEarnedRewardListener listener);

  private static final class PlainRewardedAd extends RewardedAd {
    private final RewardItem rewardItem = new RewardItem() {
      @Override
      public String getType() {
        return "reward";
      }

      @Override
      public int getAmount() {
        return 1;
      }
    };

    private FullScreenContentCallback callback;

    @Override
    public RewardItem getRewardItem() {
      return rewardItem;
    }

    @Override
    public FullScreenContentCallback getFullScreenContentCallback() {
      return callback;
    }

    @Override
    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
      this.callback = callback;
    }

    @Override
    public void show(Activity activity, final OnUserEarnedRewardListener listener) {
      // Never reports an impression, and it may be shown again and again, while the SDK shows an
      // ad once.
      new Handler(Looper.getMainLooper()).post(new Runnable() {
        @Override
        public void run() {
          if (callback != null) callback.onAdShowedFullScreenContent();
          listener.onUserEarnedReward(rewardItem);
          if (callback != null) callback.onAdDismissedFullScreenContent();
        }
      });
    }
  }
}
