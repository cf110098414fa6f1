// Stand-in of the Play billing library (com.android.billingclient:billing) for this build, whose Play
// Store service can't be had here: told when BillingClient.startConnection has set the client up.
package com.android.billingclient.api;

import androidx.annotation.NonNull;

public interface BillingClientStateListener {
  void onBillingSetupFinished(@NonNull BillingResult billingResult);

  /**
   * Never called in this stub.
   */
  void onBillingServiceDisconnected();
}
