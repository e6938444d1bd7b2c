/*
 * Turns incoming push messages into system notifications. onMessageReceived reads the "message"
 * and "IconKey" extras, drops messages that have no text, and hands both values to
 * sendNotification. sendNotification picks a large icon bitmap from the icon key and builds a
 * notification with the app name as title and the message as expanded text. On Android 8.0 and
 * later it also ensures the "channel_1" channel exists before posting. Each message becomes its
 * own notification because the notification ID comes from the current time.
 */
package com.valrorio.winjigostudentmoe.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.gcm.GcmListenerService;
import com.valrorio.winjigostudentmoe.R;

public class MyGcmListenerService extends GcmListenerService {

    private static final String TAG = "push_notification";

    @Override
    public void onMessageReceived(String from, Bundle data) {

        String message = data.getString("message");
        String icon = data.getString("IconKey");

        // A push without a "message" extra is ignored, but a missing "IconKey" is allowed and
        // later falls back to the launcher icon.
        if (message == null) return;

        sendNotification(message, icon);

    }

    private void sendNotification(String messageBody, String icon) {

        Bitmap iconImg;

        if (icon != null) {
            // Keys match case-sensitively. "Spaces", "Post" and "Comment" reuse the community
            // icon, "MyCourses" and "Material" share the courses icon with "Session", and any
            // unknown key gets the launcher icon.
            switch (icon) {
                case "Session":
                    iconImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_not_courses);
                    break;
                case "Event":
                    iconImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_not_event);
                    break;
                case "Awards":
                    iconImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_not_awards);
                    break;
                case "Community":
                    iconImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_not_community);
                    break;
                case "Spaces":
                    iconImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_not_community);
                    break;
                case "Post":
                    iconImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_not_community);
                    break;
                case "Comment":
                    iconImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_not_community);
                    break;
                case "Activities":
                    iconImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_not_activities);
                    break;
                case "MyCourses":
                case "Material":
                    iconImg = BitmapFactory.decodeResource(getResources(), R.drawable.ic_not_courses);
                    break;
                default:
                    iconImg = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
                    break;
            }
        } else {
            iconImg = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }


        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // The channel ID here must equal the one created below, or the notification will not show
        // on Android 8.0 and later. There the channel's settings, not setSound or setDefaults,
        // decide sound, lights and vibration.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "channel_1")
                        .setContentTitle(getString(R.string.app_name))
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody))
                        .setContentText(messageBody)
                        .setSmallIcon(R.drawable.push_notification_small)
                        .setColor(ContextCompat.getColor(this, R.color.colorPrimary))
                        .setLargeIcon(iconImg)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setDefaults(Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS);


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This runs on every notification. Re-creating a channel with an existing ID does not
            // reset settings the user has changed, so only the first call takes effect.
            NotificationChannel channel = new NotificationChannel("channel_1", "Default channel",
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(true);
            channel.enableVibration(true);
            channel.setShowBadge(true);
            notificationManager.createNotificationChannel(channel);
        }


        // The cast keeps the low 32 bits of the millisecond clock, so IDs may be negative and
        // repeat about every 49.7 days. Two messages posted in the same millisecond share an ID,
        // and the later one replaces the earlier.
        notificationManager.notify((int) System.currentTimeMillis() /* ID of notification */, notificationBuilder.build());
    }
}
