// Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth): Google's sign-in service and account picker
// can't be had here. The stand-in's account always carries its email, id and ID token, so the options hold nothing.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

  private GoogleSignInOptions() {}

  public static final class Builder {
    public Builder(GoogleSignInOptions options) {}

    public Builder requestEmail() {
      return this;
    }

    public Builder requestId() {
      return this;
    }

    public Builder requestIdToken(String serverClientId) {
      return this;
    }

    /**
     * The requests above are dropped, unlike Google Sign-In's builder.
     */
    public GoogleSignInOptions build() {
      return new GoogleSignInOptions();
    }
  }
}
