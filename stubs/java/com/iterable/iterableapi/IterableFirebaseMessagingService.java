// Stand-in for the Iterable SDK's IterableFirebaseMessagingService (com.iterable:iterableapi, not
// served): there is no Iterable server to hand pushes or tokens to, so both only log.
package com.iterable.iterableapi;

import android.content.Context;
import android.util.Log;
import com.google.firebase.messaging.RemoteMessage;

/**
 * Not a FirebaseMessagingService here, unlike the SDK's class.
 */
public class IterableFirebaseMessagingService {
  private static final String TAG = "IterableFirebaseMessagingService";

  /** Returns whether the message is an Iterable push (its data carries "itbl"). */
  public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
    boolean iterableMessage = remoteMessage.getData().containsKey("itbl");
    Log.d(TAG, "Message received; Iterable push: " + iterableMessage);
    return iterableMessage;
  }

  public static void handleTokenRefresh() {
    Log.d(TAG, "Token refreshed");
  }
}
