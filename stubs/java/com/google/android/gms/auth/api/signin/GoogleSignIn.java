// Stand-in for Google Sign-In's GoogleSignIn (play-services-auth): Google's sign-in service and account picker can't be
// had here. The sign-in intent opens the device's account picker; its answer names the chosen account in the extras
// below, and the account signed in is kept for the process.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
  public static final String EXTRA_EMAIL = "email";
  public static final String EXTRA_GIVEN_NAME = "given_name";
  public static final String EXTRA_FAMILY_NAME = "family_name";

  static GoogleSignInAccount lastSignedIn;

  private GoogleSignIn() {}

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    // Options are ignored: the account always carries an ID token, which the SDK gives only when
    // one is requested.
    return new GoogleSignInClient();
  }

  @Nullable
  public static GoogleSignInAccount getLastSignedInAccount(Context context) {
    return lastSignedIn;
  }

  /** The picker's answer: the account it names is signed in; an answer without one fails as a sign-in still needed. */
  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
    String email = data == null ? null : data.getStringExtra(EXTRA_EMAIL);
    if (email == null || email.trim().isEmpty()) {
      return Tasks.forException(new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }
    lastSignedIn = new GoogleSignInAccount(email, data.getStringExtra(EXTRA_GIVEN_NAME), data.getStringExtra(EXTRA_FAMILY_NAME));
    return Tasks.forResult(lastSignedIn);
  }
}
