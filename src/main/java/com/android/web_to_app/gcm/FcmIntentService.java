/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * DealActivity. onMessageReceived logs the sender and hands the data payload to sendNotification.
 * That method reads the "Title" entry, wraps the DealActivity intent from generateIntent in a
 * PendingIntent, and passes both to displayNotification, which builds and posts the notification.
 */
package com.android.web_to_app.gcm;

import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.android.web_to_app.DealActivity;
import com.android.web_to_app.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * This service is used to display Notification
 * based on the data pay load received from
 * FCM
 */
public class FcmIntentService extends FirebaseMessagingService {


    public static final String TAG = "GCM";
    /**
     * Every notification is posted under this one fixed ID, so a new message replaces any
     * notification from this service still shown.
     */
    public static final int NOTIFICATION_ID = 1;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        String from = remoteMessage.getFrom();
        // Only the data payload is read, so any text in a notification payload is ignored here.
        Map<String, String> message = remoteMessage.getData();
        Log.i(TAG, "from = " + from);

        sendNotification(message);

        Log.i(TAG, "Received: " + message.toString());
    }

    private void sendNotification(Map<String, String> msg) {
        // The key lookup is case-sensitive; if "Title" is absent, get returns null and the
        // notification is built with null text.
        String message = msg.get("Title");

        Intent dealIntent = generateIntent();

        if (dealIntent != null) {
            // The random request code, from 0 to 99999, makes each PendingIntent likely distinct;
            // on a collision, FLAG_UPDATE_CURRENT reuses and updates the existing one.
            int randomNo = (int) (Math.random() * 100000);
            PendingIntent pendingIntent = PendingIntent.getActivity(this, randomNo,
                    dealIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            displayNotification(pendingIntent, getString(R.string.app_name), message);

        }

    }

    /**
     * @return intent that opens DealActivity
     */
    private Intent generateIntent() {
        Intent intent = new Intent(this, DealActivity.class);
        // If DealActivity is already in the task, the activities above it are closed instead of a
        // new copy being stacked on top.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }


    private void displayNotification(PendingIntent pendingIntent,
                                     String title,
                                     String message) {
        // prepare the notification object

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.d_launcher)
                .setLargeIcon(((BitmapDrawable) ContextCompat.
                        getDrawable(getApplication(), R.mipmap.d_launcher)).getBitmap())
                .setContentTitle(title)
                .setContentText(message)
                .setContentIntent(pendingIntent)
                .setTicker(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);

        // Display the notification.
        NotificationManagerCompat manager = NotificationManagerCompat.from(getApplicationContext());
        manager.notify(NOTIFICATION_ID, mBuilder.build());
    }


}
