/*
 * Launches HomeActivity, prints the sign-in dialog's text, signs in as sara, then lays out, prints
 * and saves the notification list. Next it binds a fresh view holder for each position and clicks
 * it. When a screen is started, it builds that activity from the started intent and prints its
 * text. NATIVE graphics mode makes drawing into the Bitmap produce real pixels for the saved PNG.
 * The last notification is expected to open CourseDetailsActivity for Algebra I.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.presention.ui.activities.CourseDetailsActivity;
import com.valrorio.winjigostudentmoe.presention.ui.activities.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;

/**
 * The start: the launcher under Robolectric against the stand-in server. It prints what each
 * screen shows: the sign-in, the notification list (also saved as target/start-screen.png), and
 * the screen each notification opens. It signs in as the shipped user sara.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends ServerTest {

    @Test
    public void launcherSignsInThenListsNotificationsThatOpenTheirScreens() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String signIn = screenText(dialog.getWindow().getDecorView());
        print("Sign-in", signIn);
        assertTrue(signIn.contains("Sign in"));

        signInThrough(dialog, "sara", "learn2026");
        waitUntil(() -> !dialog.isShowing());

        Activity home = controller.get();
        // The notification list is expected as the first child of the container view.
        RecyclerView list = (RecyclerView) ((ViewGroup) home.findViewById(R.id.container)).getChildAt(0);
        waitUntil(() -> list.getAdapter().getItemCount() > 0);
        // A 480 by 4000 layout gives the RecyclerView room to lay out many rows at once, so their
        // text reaches screenText and the saved image.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        String notifications = screenText(home.getWindow().getDecorView());
        print("Notifications", notifications);
        saveScreen(home, "target/start-screen.png");
        assertTrue(notifications.startsWith("Notifications\nWelcome to the new school year"));

        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Creating and binding a holder for each position reaches every item, including ones
            // that were never laid out. It assumes the adapter uses view type 0 for all rows.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(row, i);
            row.itemView.performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            // The first line of the row's text labels the printed output.
            String message = screenText(row.itemView).split("\n")[0];
            if (next == null) {
                print(message, "(opens nothing)");
                continue;
            }
            Activity opened = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            // The sleep gives the opened screen's server request time to answer. waitUntil with a
            // condition that is always true then idles the main looper once, so the reply is
            // applied before the text is read.
            Thread.sleep(300);
            waitUntil(() -> true);
            print(message, screenText(opened.getWindow().getDecorView()));
            if (i == adapter.getItemCount() - 1) {
                assertEquals(CourseDetailsActivity.class.getName(), next.getComponent().getClassName());
                assertTrue(screenText(opened.getWindow().getDecorView()).startsWith("Algebra I\nMathematics"));
            }
        }
    }

    private static void print(String screen, String text) {
        System.out.println("=== " + screen + "\n" + text.trim());
    }

    private static void saveScreen(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view is laid out at the same 480 by 800 size as the bitmap it is drawn into.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // try-with-resources closes the stream even if compress fails. FileOutputStream throws if
        // the target folder does not exist.
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
