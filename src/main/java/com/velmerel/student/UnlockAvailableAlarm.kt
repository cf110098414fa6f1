/*
 * Receives a one-time wall-clock alarm and, when it fires, posts a reminder notification unless
 * the app is in the foreground or notifications are off. setAlarm schedules the broadcast at a
 * time given in epoch seconds, and onReceive clears it again through cancelAlarm after handling
 * it. Both methods build the same intent with request code 0, so the PendingIntent from
 * cancelAlarm matches the one setAlarm registered.
 */
package com.velmerel.student

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.PowerManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.velmerel.student.util.NotificationUtil

class UnlockAvailableAlarm : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent?) {
        // Request partial wakelock
        val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
        val partialWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "StudentApplication:UnlockAvailableAlarm")
        // The partial wake lock keeps the CPU running until the release below, so the notification
        // work finishes even if the device was asleep when the alarm woke it.
        partialWakeLock.acquire()

        // Show the notification if the app is not in the foreground and notifications are enabled
        if (!NotificationUtil.getIsAppInForeground(context)) {
            Log.d("UnlockAvailableAlarm", "App is not in the foreground.")
            // The channel is registered before posting, because on API 26 and later a notification
            // needs an existing channel.
            NotificationUtil.registerNotificationChannel(context)
            if (NotificationUtil.areNotificationsEnabled(context)) {
                Log.d("UnlockAvailableAlarm", "Notifications are enabled")
                val notification = NotificationUtil.createNotification(context)
                // Posting under one fixed ID replaces any earlier reminder instead of adding
                // another.
                NotificationManagerCompat.from(context).notify(
                    R.integer.unlock_system_reminder_notification_id,
                    notification
                )
            } else {
                Log.d("UnlockAvailableAlarm", "Notifications are disabled.")
            }
        } else {
            Log.d("UnlockAvailableAlarm", "No notification shown because app is in the foreground.")
        }

        // Cancel alarm
        cancelAlarm(context)

        // Release wakelock
        partialWakeLock.release()
    }

    fun setAlarm(context: Context, endingTimeInSeconds: Long) {
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(context, UnlockAvailableAlarm::class.java)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)
        }
        // Converts to the milliseconds that AlarmManager expects; for example, 1,000 s becomes
        // 1,000,000 ms. RTC_WAKEUP treats this value as epoch time and wakes the device when it is
        // reached.
        val endingTimeInMilliseconds = endingTimeInSeconds * 1000
        alarmManager.set(AlarmManager.RTC_WAKEUP, endingTimeInMilliseconds, pendingIntent)
    }

    fun cancelAlarm(context: Context) {
        val intent = Intent(context, UnlockAvailableAlarm::class.java)
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT)
        }
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.cancel(pendingIntent)
    }
}
