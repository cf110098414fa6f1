// Stand-in for the User Messaging Platform (user-messaging-platform, not served). There is no
// consent service here, and none of its regions applies: a consent update finds consent not
// required and no form to show.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
  private static final int ERROR_CODE_NO_FORM = 1;
  private static final ConsentInformation consentInformation = new ConsentInformation() {
    private int consentStatus = ConsentStatus.UNKNOWN;

    @Override
    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
        OnConsentInfoUpdateSuccessListener onConsentInfoUpdateSuccessListener,
        OnConsentInfoUpdateFailureListener onConsentInfoUpdateFailureListener) {
      // The params are ignored and the listener runs before this call returns; the UMP library
      // answers later.
      consentStatus = ConsentStatus.NOT_REQUIRED;
      onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess();
    }

    @Override
    public boolean isConsentFormAvailable() {
      return false;
    }

    @Override
    public int getConsentStatus() {
      return consentStatus;
    }

    @Override
    public void reset() {
      consentStatus = ConsentStatus.UNKNOWN;
    }
  };

  public interface OnConsentFormLoadSuccessListener {
    void onConsentFormLoadSuccess(ConsentForm consentForm);
  }

  public interface OnConsentFormLoadFailureListener {
    void onConsentFormLoadFailure(FormError formError);
  }

  private UserMessagingPlatform() {}

  public static ConsentInformation getConsentInformation(Context context) {
    return consentInformation;
  }

  /** There is never a form to load, so this always fails. */
  public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener successListener,
      OnConsentFormLoadFailureListener failureListener) {
    failureListener.onConsentFormLoadFailure(new FormError(ERROR_CODE_NO_FORM, "No available form can be built."));
  }
}
