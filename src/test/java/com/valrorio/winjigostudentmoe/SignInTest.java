/*
 * Signs in through the dialog HomeActivity shows at startup, against the SchoolServer that
 * ServerTest starts. A wrong password must leave the dialog open with an error and no user stored.
 * The right one must close the dialog, store user 42 with a Bearer authorization, and fill the
 * home notification list to 14 rows.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.presention.ui.activities.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


public class SignInTest extends ServerTest {
    @Test
    public void wrongPasswordIsRefusedAndTheRightOneStartsASession() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The latest dialog is the sign-in dialog HomeActivity opened during setup.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        signInThrough(dialog, "sara", "guess");
        // The server's reply is handled on the main looper, so the error text only appears after
        // waitUntil has idled it.
        waitUntil(() -> screenText(dialog.getWindow().getDecorView()).contains("Wrong user name or password."));
        assertTrue(dialog.isShowing());
        assertNull(Member.getUserInfo());

        signInThrough(dialog, "sara", "learn2026");
        waitUntil(() -> !dialog.isShowing());
        assertEquals(42, Member.getUserInfo().basicProfileInfo.id);
        assertTrue(Member.getInstance().getAuthorization().startsWith("Bearer "));
        RecyclerView notifications = viewsOf(home.get().getWindow().getDecorView(), RecyclerView.class).get(0);
        // The list fills after sign-in from a further server reply, so its row count is polled
        // rather than read once.
        waitUntil(() -> notifications.getAdapter().getItemCount() == 14);
    }
}
