/*
 * Builds and manages the unlock-system reminder notification, and keeps an app-in-foreground flag
 * in preference storage. createNotification, registerNotificationChannel and the default of
 * areNotificationsEnabled all use the same channel ID literal, so changing one means changing all
 * three. The channel should be registered before a built notification is posted. Tapping the
 * notification opens MainActivity in a fresh task, with both an extra and the action named by
 * UNLOCK_SYSTEM_REMINDER_ACTION_INTENT_KEY so the activity can recognise the reminder.
 */
package com.velmerel.student.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.velmerel.student.MainActivity
import com.velmerel.student.R

object NotificationUtil {
    const val UNLOCK_SYSTEM_REMINDER_ACTION_INTENT_KEY = "UNLOCK_SYSTEM_REMINDER_ACTION"
    private const val APP_IN_FOREGROUND_KEY = "APP_IN_FOREGROUND"

    fun getIsAppInForeground(context: Context): Boolean {
        return PreferencesDataStoreUtil.getBoolean(context, APP_IN_FOREGROUND_KEY)
    }

    fun setIsAppInForeground(context: Context, value: Boolean) {
        PreferencesDataStoreUtil.putBooleanImmediate(context, APP_IN_FOREGROUND_KEY, value)
    }

    fun createNotification(context: Context): Notification {
        val intent = Intent(context, MainActivity::class.java).apply {
            // NEW_TASK together with CLEAR_TASK clears any existing task of the app, so
            // MainActivity starts as the root of a new one.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            putExtra(UNLOCK_SYSTEM_REMINDER_ACTION_INTENT_KEY, true)
            // Intent equality ignores extras, so setting the action as well as the extra keeps
            // this request-code-0 PendingIntent from being shared with other MainActivity intents.
            action = UNLOCK_SYSTEM_REMINDER_ACTION_INTENT_KEY
        }
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_IMMUTABLE
        )

        val builder = NotificationCompat.Builder(context, "VELMEREL_STUDENT_UNLOCK_SYSTEM_REMINDER_CHANNEL_ID")
            .setSmallIcon(R.drawable.ic_notification_icon)
            .setColor(ContextCompat.getColor(context, R.color.royal_blue_500))
            .setContentTitle(context.getString(R.string.unlock_notification_content_title))
            .setContentText(context.getString(R.string.unlock_notification_content_text))
            .setStyle(NotificationCompat.BigTextStyle().bigText(context.getString(R.string.unlock_notification_content_big_text)))
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
        return builder.build()
    }

    fun cancelNotification(context: Context) {
        NotificationManagerCompat.from(context).cancel(R.integer.unlock_system_reminder_notification_id)
    }

    /**
     * Returns false when app notifications are off, or when the channel exists with importance
     * NONE. A channel that was never created counts as enabled, so app notifications on with no
     * channel gives true.
     */
    fun areNotificationsEnabled(context: Context, channelId: String = "VELMEREL_STUDENT_UNLOCK_SYSTEM_REMINDER_CHANNEL_ID"): Boolean {
        val pushNotificationsEnabled: Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (pushNotificationsEnabled) {
            val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.getNotificationChannel(channelId)?.let {
                return it.importance != NotificationManager.IMPORTANCE_NONE
            }
            return true
        } else {
            return false
        }
    }

    /**
     * Uses the same channel ID that createNotification posts to and that areNotificationsEnabled
     * checks by default.
     */
    fun registerNotificationChannel(context: Context) {
        val channelTitle: String = context.getString(R.string.unlock_system_reminder_channel_title)
        val channel = NotificationChannel(
            "VELMEREL_STUDENT_UNLOCK_SYSTEM_REMINDER_CHANNEL_ID", channelTitle, NotificationManager.IMPORTANCE_DEFAULT
        )
        NotificationManagerCompat.from(context).createNotificationChannel(channel)
    }

    fun launchPushNotificationSettingsMenu(context: Context) {
        val intent = Intent()
        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        context.startActivity(intent)
    }
}
