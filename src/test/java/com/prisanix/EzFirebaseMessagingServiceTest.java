/*
 * Builds the messaging service under Robolectric, passes it one push message, then reads the
 * notification it posted back through the shadow NotificationManager.
 */
package com.prisanix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push data message with a text becomes a notification that opens MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class EzFirebaseMessagingServiceTest {

  @Test
  public void dataMessageBecomesANotificationOpeningMainActivity() {
    EzFirebaseMessagingService service = Robolectric.buildService(EzFirebaseMessagingService.class).create().get();
    // The message carries only a data payload; its "message" value is the text the notification
    // must show.
    service.onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
        .addData("message", "Eli clocked in").build());

    NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
    // One message must produce exactly one posted notification.
    assertEquals(1, shadowOf(manager).size());
    Notification notification = shadowOf(manager).getNotification(0);
    assertEquals("Eli clocked in", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // The title is a fixed string, because the message data holds no title key.
    assertEquals("PrisaNix Notification", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    // contentIntent is a PendingIntent; its shadow returns the wrapped Intent, so the test can
    // check which activity a tap opens.
    assertEquals(MainActivity.class.getName(),
        shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
  }
}
