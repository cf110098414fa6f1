// Stand-in for AWS Amplify's AmplifyException (com.amplifyframework:core, stood in whole: its
// storage plugin is not served).
package com.amplifyframework;

public class AmplifyException extends Exception {
  public AmplifyException(String message, String recoverySuggestion) {
    // Joins the suggestion into the message; Amplify keeps it apart.
    super(message + " " + recoverySuggestion);
  }
}
