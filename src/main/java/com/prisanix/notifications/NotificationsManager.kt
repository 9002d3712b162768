package com.prisanix.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.prisanix.common.R
import com.prisanix.service.RemoteChatNotification
import timber.log.Timber

/**
 * Shows the team chat pushes as notifications (channel TEAM_CHAT). A tap opens the app at its
 * launcher screen, which leads on to the chat for whoever may use it.
 */
class NotificationsManager(private val context: Context) {

    companion object {
        const val CHANNEL_ID_TEAM_CHAT = "TEAM_CHAT"
        const val CHANNEL_NAME_TEAM_CHAT = "Team chat"
    }

    private fun ensureChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(CHANNEL_ID_TEAM_CHAT) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(CHANNEL_ID_TEAM_CHAT, CHANNEL_NAME_TEAM_CHAT, NotificationManager.IMPORTANCE_HIGH)
                )
            }
        }
    }

    /**
     * One notification per conversation (the id is the sender's guid, or the channel for company
     * news), so a newer message replaces the older one of the same conversation.
     */
    fun showChatNotification(notification: RemoteChatNotification) {
        ensureChannel()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent().setPackage(context.packageName)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        val title = when {
            notification.toGuid == "*" -> context.getString(R.string.txt_company_news) +
                    (if (notification.fromUser.isNotEmpty()) ": ${notification.fromUser}" else "")
            notification.fromUser.isNotEmpty() -> notification.fromUser
            else -> "PrisaNix"
        }
        val built = NotificationCompat.Builder(context, CHANNEL_ID_TEAM_CHAT)
            .setSmallIcon(R.drawable.ic_launcher)
            .setContentTitle(title)
            .setContentText(notification.message)
            .setStyle(NotificationCompat.BigTextStyle().bigText(notification.message))
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setContentIntent(pendingIntent)
            .build()
        val id = (if (notification.toGuid == "*") notification.channelId else notification.fromGuid).hashCode()
        try {
            NotificationManagerCompat.from(context).notify(id, built)
        } catch (e: SecurityException) {
            // POST_NOTIFICATIONS not granted (Android 13+)
            Timber.w(e, "showChatNotification: not allowed to post notifications")
        }
    }
}
