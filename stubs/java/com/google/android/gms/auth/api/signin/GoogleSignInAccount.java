// Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth): Google's sign-in service and account picker
// can't be had here. The ID token is the stand-in's plain token naming the account, which the stand-in server takes:
// "standin-google." + base64url (no padding) of the JSON {"email", "given_name", "family_name"}.
package com.google.android.gms.auth.api.signin;

import android.util.Base64;

import androidx.annotation.Nullable;

import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class GoogleSignInAccount {
  private final String idToken;

  /**
   * Offers only the token, not the SDK's email or name getters.
   */
  GoogleSignInAccount(String email, @Nullable String givenName, @Nullable String familyName) {
    try {
      byte[] json = new JSONObject().put("email", email).put("given_name", givenName).put("family_name", familyName)
          .toString().getBytes(StandardCharsets.UTF_8);
      idToken = "standin-google." + Base64.encodeToString(json, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    } catch (JSONException e) {
      throw new IllegalStateException(e);
    }
  }

  @Nullable
  public String getIdToken() {
    return idToken;
  }
}
