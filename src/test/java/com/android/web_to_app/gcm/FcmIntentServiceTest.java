/*
 * Checks the push path end to end: the manifest must route the Firebase messaging event to
 * FcmIntentService, and each data message must post a notification under one fixed id whose tap
 * opens DealActivity.
 */
package com.android.web_to_app.gcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.android.web_to_app.DealActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class FcmIntentServiceTest {

    @Test
    public void dataMessageShowsNotificationThatOpensDealActivity() {
        Application app = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Resolving against the package manager proves the manifest registration, which calling
        // onMessageReceived directly would skip.
        assertEquals(FcmIntentService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        FcmIntentService fcm = Robolectric.setupService(FcmIntentService.class);
        ShadowNotificationManager shown = shadowOf(app.getSystemService(NotificationManager.class));

        fcm.onMessageReceived(new RemoteMessage.Builder("shop").addData("Title", "2 for 1 pizza").build());
        Notification notification = shown.getNotification(FcmIntentService.NOTIFICATION_ID);
        assertEquals("Delasosa", notification.extras.getString(Notification.EXTRA_TITLE));
        // The text comes from the message's Title data key, while the title is fixed regardless of
        // the message.
        assertEquals("2 for 1 pizza", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(DealActivity.class.getName(), tap.getComponent().getClassName());
        // CLEAR_TOP must be set, so a tap finishes activities above an existing DealActivity
        // instead of stacking another.
        assertNotEquals(0, tap.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

        fcm.onMessageReceived(new RemoteMessage.Builder("shop").addData("Title", "Free chips").build());
        // Reposting under the same NOTIFICATION_ID replaces the first notification, so the count
        // stays 1 and the text updates.
        assertEquals(1, shown.size());
        notification = shown.getNotification(FcmIntentService.NOTIFICATION_ID);
        assertEquals("Free chips", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
