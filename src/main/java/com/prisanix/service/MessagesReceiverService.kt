/*
 * Receives Firebase data messages and turns them into chat notifications, except for messages
 * belonging to the conversation the user currently has open. onMessageReceived parses the payload
 * with toRemoteChatNotification and then checks ActiveConversationTracker. When a notification is
 * due, it increments the persisted unread counter, shows the notification and broadcasts a refresh
 * action so listeners reload the count.
 */
package com.prisanix.service

import com.prisanix.chat.data.ActiveConversationTracker
import com.prisanix.chat.data.CompanyNews
import com.prisanix.common.PrisaNixApp
import com.prisanix.extra.toJsonString
import com.prisanix.notifications.NotificationsManager
import com.prisanix.prefrences.IsInChatModule
import com.prisanix.prefrences.UnreadMessagesCounter
import com.prisanix.repository.aws.ChatUser
import com.prisanix.util.BroadcastUtils
import com.google.firebase.messaging.RemoteMessage

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import timber.log.Timber

@AndroidEntryPoint
class MessagesReceiverService : Hilt_MessagesReceiverService() {

    @Inject
    lateinit var unreadMessagesCounter: UnreadMessagesCounter

    @Inject
    lateinit var isInChatModule:IsInChatModule

    /**
     * This is created in onCreate because it needs the service as its Context; touching it before
     * onCreate throws UninitializedPropertyAccessException.
     */
    private lateinit var notificationManager: NotificationsManager

    override fun onCreate() {
        super.onCreate()
        notificationManager = NotificationsManager(this)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        Timber.d("onMessageReceived: ${message.toJsonString()}")
        Timber.d("onMessageReceived: ${message.notification}")
        Timber.d("onMessageReceived : ${message.data}")

        // This is null only if building the object throws, because missing keys become empty
        // strings.
        val chatMessage: RemoteChatNotification? = message.toRemoteChatNotification()
        if (chatMessage == null) {
            Timber.w("Fail to parse chatMessage from RemoteMessage.")
            return
        }
        Timber.d("Parsed chatMessage: $chatMessage")

        val shouldShowNotification = shouldShowNotification(chatMessage)
        if (shouldShowNotification) {
            // The counter grows only for notifications that are actually shown; for example, 3
            // becomes 4.
            unreadMessagesCounter.value = unreadMessagesCounter.value + 1
            notificationManager.showChatNotification(chatMessage)

            // Notify listeners to refresh the unread messages count
            BroadcastUtils.sendBroadcast(
                PrisaNixApp.getInstance().applicationContext,
                RefreshUnreadMessagesCount.ACTION_REFRESH_UNREAD_MESSAGES_COUNT
            )
        }
    }

    /**
     * A sender matching the open chat user's employeeId, or a "*" recipient while CompanyNews is
     * active, suppresses the notification; everything else shows one.
     */
    private fun shouldShowNotification(chatMessage: RemoteChatNotification) : Boolean {
        val chat = ActiveConversationTracker.activeChat

        if(chat is ChatUser) {
            if(chatMessage.fromGuid == chat.user?.employeeId) {
                Timber.d("Message for current chat thread. No notification needed.")
                return false
            }
        }
        // A toGuid of "*" is treated as a company news message and is suppressed only while
        // CompanyNews is the active chat.
        if(chat is CompanyNews && chatMessage.toGuid == "*"){
            Timber.d("Company news message for current thread. No notification needed.")
            return false
        }
        Timber.d("Showing notification for message.")
        return true

    }

    /**
     * The new token is only logged here.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Timber.d("new token: $token")
    }

    /**
     * This only logs; the actual display goes through notificationManager.
     */
    fun showNotification(remoteNotification: RemoteChatNotification) {
        Timber.d("Displaying notification for: $remoteNotification")
    }
}

/**
 * Each field falls back to "" when its key is absent, and the argument order must match the
 * constructor's parameter order.
 */
fun RemoteMessage.toRemoteChatNotification(): RemoteChatNotification? {

    return data.let {

        try {
            RemoteChatNotification(
                it["fromId"] ?: "",
                it["fromGuid"] ?: "",
                it["fromUser"] ?: "",
                it["toGuid"] ?: "",
                it["toUser"] ?: "",
                it["toId"] ?: "",
                it["message"] ?: "",
                it["channelId"] ?: ""
            )
        } catch (e: Exception) {
            // The failure is printed and turned into null, which onMessageReceived logs and then
            // drops.
            e.printStackTrace()
            null
        }
    }
}
