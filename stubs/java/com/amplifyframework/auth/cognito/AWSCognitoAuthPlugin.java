// Stand-in for AWS Amplify's Cognito auth plugin (com.amplifyframework:aws-auth-cognito; Amplify is
// stood in whole since its storage plugin is not served).
package com.amplifyframework.auth.cognito;

import com.amplifyframework.core.plugin.Plugin;

public final class AWSCognitoAuthPlugin extends Plugin {
  @Override
  public String getPluginKey() {
    return "awsCognitoAuthPlugin";
  }
}
