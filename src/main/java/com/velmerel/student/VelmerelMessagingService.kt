/*
 * Receives Firebase push messages and token refreshes, and routes them to the Crisp chat client or
 * to Iterable. A message that Crisp recognises goes only to Crisp. Any other message is logged and
 * then forwarded to Iterable. A new token is sent to Crisp, and Iterable is then told that the
 * token changed.
 */
package com.velmerel.student

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.iterable.iterableapi.IterableFirebaseMessagingService
import im.crisp.client.external.notification.CrispNotificationClient

class VelmerelMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Log.d(TAG, "From: ${remoteMessage.from}")

        // Handle Crisp notifications
        if (CrispNotificationClient.isCrispNotification(remoteMessage)) {
            Log.d(TAG, "Handling Crisp Notification")
            CrispNotificationClient.handleNotification(this, remoteMessage)
            // Returning here keeps a Crisp notification from also reaching Iterable's handler
            // below.
            return
        }

        // Handle Iterable notifications
        Log.d(TAG, "Handling Iterable Notification")

        // Check if message contains a data payload.
        if (remoteMessage.data.isNotEmpty()) {
            // This logs the whole data map at debug level, so every payload value appears in
            // logcat.
            Log.d(TAG, "Message data payload: ${remoteMessage.data}")
        }

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            Log.d(TAG, "Message Notification Body: ${it.body}")
        }

        // send notification to Iterable platform
        IterableFirebaseMessagingService.handleMessageReceived(applicationContext, remoteMessage)
    }


    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed FCM registration token")
        // send new token to Crisp
        CrispNotificationClient.sendTokenToCrisp(this, token)
        // Unlike the Crisp call, Iterable's refresh hook is not given the token string.
        IterableFirebaseMessagingService.handleTokenRefresh()
    }

    companion object {
        private const val TAG = "VelmerelMessagingService"
    }
}
