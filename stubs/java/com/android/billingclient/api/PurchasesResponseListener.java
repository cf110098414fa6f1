// Stand-in of the Play billing library (com.android.billingclient:billing) for this build, whose Play
// Store service can't be had here: gets the answer of BillingClient.queryPurchasesAsync.
package com.android.billingclient.api;

import androidx.annotation.NonNull;
import java.util.List;

public interface PurchasesResponseListener {
  void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchases);
}
