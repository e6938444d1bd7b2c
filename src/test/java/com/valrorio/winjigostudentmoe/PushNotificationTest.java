/*
 * Starts MyGcmListenerService with GCM-style receive intents and inspects what reaches the
 * NotificationManager. The GcmListenerService built here passes the intent's extras to
 * onMessageReceived with "from" removed. For each IconKey a single notification is expected: on
 * channel_1, titled with the app name, with the message as its text and a large icon picked by the
 * key. Unknown or absent keys fall back to the launcher icon. A push without a message is expected
 * to post nothing.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.valrorio.winjigostudentmoe.gcm.MyGcmListenerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    private void push(Intent intent) {
        // A service must be created before it is started; startCommand(0, 1) calls onStartCommand
        // with flags 0 and start id 1.
        Robolectric.buildService(MyGcmListenerService.class, intent).create().startCommand(0, 1);
    }

    private Notification pushMessage(String message, String iconKey) {
        Intent intent = new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("from", "school").putExtra("message", message);
        if (iconKey != null) intent.putExtra("IconKey", iconKey);
        // The manager is shared across loop iterations, so clearing it first lets the size-1 check
        // see only this push.
        manager.cancelAll();
        push(intent);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());
        return all.get(0);
    }

    @Test
    public void pushWithMessagePostsItOnChannelOneWithTheIconOfItsKey() {
        // Each pair maps an IconKey to the expected drawable. Several keys share one icon: Spaces,
        // Post, Comment and Community all use the community icon, and Session, MyCourses and
        // Material all use the courses icon.
        Object[][] cases = {{"Session", R.drawable.ic_not_courses}, {"Event", R.drawable.ic_not_event},
                {"Awards", R.drawable.ic_not_awards}, {"Community", R.drawable.ic_not_community},
                {"Spaces", R.drawable.ic_not_community}, {"Post", R.drawable.ic_not_community},
                {"Comment", R.drawable.ic_not_community}, {"Activities", R.drawable.ic_not_activities},
                {"MyCourses", R.drawable.ic_not_courses}, {"Material", R.drawable.ic_not_courses},
                {"Unknown", R.mipmap.ic_launcher}, {null, R.mipmap.ic_launcher}};
        for (Object[] c : cases) {
            // For the null case the text becomes "New material for null", and pushMessage adds no
            // IconKey extra.
            Notification notification = pushMessage("New material for " + c[0], (String) c[0]);
            assertEquals("channel_1", notification.getChannelId());
            assertEquals(context.getString(R.string.app_name), notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
            assertEquals("New material for " + c[0], notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            Bitmap expected = BitmapFactory.decodeResource(context.getResources(), (int) c[1]);
            // The notification holds a decoded Bitmap, not a resource id, so the icons are
            // compared pixel by pixel with sameAs.
            assertTrue("icon of " + c[0], expected.sameAs(notification.getLargeIcon().getBitmap()));
        }
    }

    @Test
    public void pushWithoutMessagePostsNothing() {
        // Carries an IconKey but neither a message nor a sender.
        push(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("IconKey", "Event"));
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
    }
}
