package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.presention.ui.activities.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class SignInTest extends ServerTest {
    private static void submit(AlertDialog dialog, String userName, String password) {
        List<EditText> fields = viewsOf(dialog.getWindow().getDecorView(), EditText.class);
        fields.get(0).setText(userName);
        fields.get(1).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void wrongPasswordIsRefusedAndTheRightOneStartsASession() throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();

        submit(dialog, "sara", "guess");
        waitUntil(() -> screenText(dialog.getWindow().getDecorView()).contains("Wrong user name or password."));
        assertTrue(dialog.isShowing());
        assertNull(Member.getUserInfo());

        submit(dialog, "sara", "learn2026");
        waitUntil(() -> !dialog.isShowing());
        assertEquals(42, Member.getUserInfo().basicProfileInfo.id);
        assertTrue(Member.getInstance().getAuthorization().startsWith("Bearer "));
        RecyclerView notifications = viewsOf(home.get().getWindow().getDecorView(), RecyclerView.class).get(0);
        waitUntil(() -> notifications.getAdapter().getItemCount() == 14);
    }
}
