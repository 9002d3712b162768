/*
 * Turns Firebase Cloud Messaging messages into system notifications that open MainActivity when
 * tapped. A message with a data payload goes to sendGCMNotification, which shows its "message"
 * entry under a fixed title. A message with only a notification payload goes to sendNotification,
 * but only while the injected isInChatModule preference is false; in that case the unread counter
 * is raised first and an app broadcast follows. Both builders post on one channel, which
 * ensureEmployerNotificationChannels creates on demand, and both use notification id 0, so each
 * new notification replaces the one before.
 */
package com.prisanix;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.prisanix.common.R;
import com.prisanix.prefrences.IsInChatModule;
import com.prisanix.prefrences.UnreadMessagesCounter;
import com.prisanix.util.BroadcastUtils;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class EzFirebaseMessagingService extends Hilt_EzFirebaseMessagingService {

    private static final String TAG = "EzFirebaseMessagingService";
    /**
     * The only channel this service posts to; both builders use it, and
     * ensureEmployerNotificationChannels creates it under this id.
     */
    private static final String CHANNEL_ID_EMPLOYEE_CLOCK_IN_OUT = "EMPLOYEE_CLOCK_IN_OUT";

    /**
     * Read on every notification-only message; when it is true, the message is dropped with no
     * count, notification or broadcast.
     */
    @Inject
    IsInChatModule isInChatModule;
    /**
     * Raised by one for each notification-only message that arrives while the user is outside the
     * chat module.
     */
    @Inject
    UnreadMessagesCounter unreadMessagesCounter;

    public EzFirebaseMessagingService() {
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d(TAG, "onMessageReceived: remotemessage : " + remoteMessage.getMessageId());
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        // Check if message contains a data payload.
        if (remoteMessage.getData() != null && remoteMessage.getData().size() > 0)
        {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            Log.d(TAG, "onMessageReceived: data size: " + remoteMessage.getData().size());
            // Data takes priority, so a message carrying both data and a notification shows only
            // the data text and leaves the unread counter and broadcast untouched.
            sendGCMNotification(remoteMessage.getData());
        } else if (remoteMessage.getNotification() != null)
        {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            if(!isInChatModule.getValue())
            {
                    Log.d(TAG, "onMessageReceived: isInChatModule : false");
                    // Read-add-write: a stored value of 3 becomes 4, and it is saved before the
                    // notification and the broadcast go out.
                    int unreadCount = unreadMessagesCounter.getValue();
                unreadCount = unreadCount + 1;
                unreadMessagesCounter.setValue(unreadCount);
                sendNotification(remoteMessage.getNotification());
                // Sent with null extras, so receivers learn only that a new message arrived and
                // must read the counter themselves.
                BroadcastUtils.sendBroadcast(getBaseContext(), "action_new_message_received", null);
            }
            else
            {
                Log.d(TAG, "onMessageReceived: isInChatModule : true");
            }
        } else
        {
            Log.d(TAG, "Message Notification is null");
        }
    }

    /**
     * Shows a notification built from a notification payload's title and body; the body is used as
     * given, even when null.
     */
    private void sendNotification(RemoteMessage.Notification messageBody) {

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // Request code 0 with an identical intent gives both methods the same PendingIntent.
        // FLAG_ONE_SHOT allows it to fire once, and FLAG_IMMUTABLE is required on Android 12 and
        // above.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        String msg = messageBody.getBody();

        String title;
        // TextUtils.isEmpty covers both null and "", so either one falls back to the fixed title.
        if (!TextUtils.isEmpty(messageBody.getTitle())) {
            title = messageBody.getTitle();
        } else {
            title = "PrisaNix Notification";
        }

        // On Android 8 and above, a notification posted to a channel that does not exist is not
        // shown, so the channel is ensured before notify.
        ensureEmployerNotificationChannels(EzFirebaseMessagingService.this);

        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(EzFirebaseMessagingService.this, CHANNEL_ID_EMPLOYEE_CLOCK_IN_OUT)
                        .setSmallIcon(R.drawable.ic_launcher)  //a resource for your custom small icon
                        .setContentTitle(title) //the "title" value you sent in your notification
                        .setContentText(msg) //ditto
                        .setVibrate(new long[]{1,1,1})
                        .setSound(notificationSound)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDefaults(Notification.DEFAULT_ALL);

        // These calls override earlier builder values: the empty pattern replaces the {1,1,1}
        // vibration, and the small icon set below replaces ic_launcher.
        builder.setVibrate(new long[0]);
        builder.setCategory(Notification.CATEGORY_MESSAGE);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setSmallIcon(R.drawable.ic_noticon_silhouette);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Id 0 is shared with sendGCMNotification, so any new notification from this service
            // replaces the one on screen.
            notificationManager.notify(0 /* ID of notification */, builder.build());
        }
    }

    /**
     * Shows the payload's "message" text; it returns without posting anything when the payload is
     * null or empty, or when "message" is missing or empty.
     */
    private void sendGCMNotification(Map<String, String> payload) {
        if(payload == null || payload.size() == 0)
            return;

        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);

        Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Only the "message" key is read. Other keys in the payload are ignored, and the title is
        // always fixed.
        String msg = payload.get("message");
        String title = "PrisaNix Notification";


        if (msg == null || msg.length() == 0)
            return;

        ensureEmployerNotificationChannels(EzFirebaseMessagingService.this);

        // Auto-cancel removes the notification when it is tapped, and BigTextStyle shows the full
        // message when the notification is expanded. The large icon is decoded from resources on
        // every call.
        NotificationCompat.Builder builder =
                new NotificationCompat.Builder(EzFirebaseMessagingService.this, CHANNEL_ID_EMPLOYEE_CLOCK_IN_OUT)
                        .setSmallIcon(R.drawable.ic_noticon_silhouette)  //a resource for your custom small icon
                        .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher))
                        .setContentTitle(title)
                        .setContentText(msg)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(msg))
                        .setAutoCancel(true)
                        .setSound(notificationSound)
                        .setContentIntent(pendingIntent)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDefaults(Notification.DEFAULT_ALL);

        builder.setCategory(Notification.CATEGORY_MESSAGE);
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        builder.setSmallIcon(R.drawable.ic_noticon_silhouette);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.notify(0 /* ID of notification */, builder.build());
        }
    }

    /**
     * Creates the channel only when it is missing, so calling it repeatedly is harmless. Because
     * an existing channel is left as it is, later changes to its name, description or importance
     * here never reach it. Below Android 8 it does nothing, since channels do not exist there.
     */
    public static void ensureEmployerNotificationChannels(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Without a NotificationManager the channel cannot be checked or created, so it
            // returns and the caller's notify goes ahead anyway.
            if (nm == null)
                return;
            final String notificationChannelId = CHANNEL_ID_EMPLOYEE_CLOCK_IN_OUT;
            if (nm.getNotificationChannel(notificationChannelId) == null) {
                // The user-visible channel name and description come from string resources, so
                // they follow the device language.
                CharSequence name = context.getString(R.string.channel_employee_clock_in_out_name);
                String description = context.getString(R.string.channel_employee_clock_in_out_description);
                final NotificationChannel channel =
                        new NotificationChannel(notificationChannelId, name, NotificationManager.IMPORTANCE_HIGH);

                channel.setDescription(description);
                nm.createNotificationChannel(channel);
            }
        }
    }
}
