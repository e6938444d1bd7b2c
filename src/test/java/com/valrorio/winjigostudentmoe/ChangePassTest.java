/*
 * Checks the change-password screen against the server: each submit fills the screen's fields in
 * order, taps its first button and waits for the message it shows. A saved change is proven by
 * logging in with the new password through the REST client. omar's account shows two fields and
 * sets a password without the old one.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import android.widget.EditText;

import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.models.login.LoginRequest;
import com.valrorio.winjigostudentmoe.presention.ui.activities.ChangePassActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class ChangePassTest extends ServerTest {
    /**
     * Opens the screen, fills its shown fields in order and saves.
     */
    private static Activity submit(String... passwords) {
        Activity screen = Robolectric.buildActivity(ChangePassActivity.class).setup().get();
        List<EditText> fields = viewsOf(screen.getWindow().getDecorView(), EditText.class);
        // Guarding the field count makes the helper fail right away if the screen shows a
        // different set of fields, such as two fields for an account without an old password.
        assertEquals(passwords.length, fields.size());
        for (int i = 0; i < passwords.length; i++) fields.get(i).setText(passwords[i]);
        // The first button in the view tree is taken to be the save button.
        viewsOf(screen.getWindow().getDecorView(), Button.class).get(0).performClick();
        return screen;
    }

    private static void waitForText(Activity screen, String text) throws InterruptedException {
        waitUntil(() -> screenText(screen.getWindow().getDecorView()).contains(text));
    }

    private static boolean signsIn(String userName, String password) throws Exception {
        // Only whether the login call succeeds is checked; the returned token is ignored.
        return RestClient.getInstance(RuntimeEnvironment.getApplication()).getApis()
                .login("WinjigoStudent", new LoginRequest(userName, password)).execute().isSuccessful();
    }

    @Test
    public void wrongOldPasswordOrMismatchIsRefusedAndAGoodChangeIsStored() throws Exception {
        signIn("sara", "learn2026");
        waitForText(submit("guess", "new2027", "new2027"), "The old password is wrong.");
        waitForText(submit("learn2026", "new2027", "new2028"), "The new password and its confirmation don't match.");
        waitForText(submit("learn2026", "", ""), "Choose a new password.");
        waitForText(submit("learn2026", "new2027", "new2027"), "Your password was saved.");
        assertTrue(signsIn("sara", "new2027"));
        // Once the new password is saved, the old one no longer signs in.
        assertFalse(signsIn("sara", "learn2026"));
    }

    @Test
    public void office365UserSetsAPasswordWithoutTheOldOne() throws Exception {
        signIn("omar", "office2026");
        waitForText(submit("", ""), "Choose a new password.");
        Activity screen = submit("set2027", "set2027");
        // Without the old-password field, the screen's title reads "Set password".
        assertTrue(screenText(screen.getWindow().getDecorView()).startsWith("Set password\n"));
        waitForText(screen, "Your password was saved.");
        assertTrue(signsIn("omar", "set2027"));
    }
}
