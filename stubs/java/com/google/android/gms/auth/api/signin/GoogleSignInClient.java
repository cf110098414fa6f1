// Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth): Google's sign-in service and account picker
// can't be had here, so signing in asks the device's account picker for a Google account.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
  GoogleSignInClient() {}

  @SuppressWarnings("deprecation") // the other overload needs API 26
  public Intent getSignInIntent() {
    return AccountManager.newChooseAccountIntent(null, null, new String[] {"com.google"}, false, null, null, null, null);
  }

  public Task<Void> signOut() {
    GoogleSignIn.lastSignedIn = null;
    return Tasks.forResult(null);
  }
}
