package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.models.login.LoginRequest;
import com.valrorio.winjigostudentmoe.domain.models.login.LoginResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import schoolserver.SchoolServer;

/**
 * Runs each test against a fresh stand-in school server on its setting's port, with the app's
 * singletons cleared so no session leaks from one test to the next.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTest {
    protected SchoolServer server;

    @Before
    public void startServer() throws Exception {
        for (Class<?> singleton : new Class<?>[]{Member.class, RestClient.class}) {
            Field instance = singleton.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
        }
        server = SchoolServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static void signIn(String userName, String password) throws Exception {
        LoginResponse session = RestClient.getInstance(RuntimeEnvironment.getApplication()).getApis()
                .login("WinjigoStudent", new LoginRequest(userName, password)).execute().body();
        Member.getInstance().signIn(session.token, session.userInfo);
    }

    /**
     * Fills the app's sign-in dialog and sends it, as a user does.
     */
    protected static void signInThrough(AlertDialog dialog, String userName, String password) {
        List<EditText> fields = viewsOf(dialog.getWindow().getDecorView(), EditText.class);
        fields.get(0).setText(userName);
        fields.get(1).setText(password);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /**
     * Runs the main looper until the condition holds, as replies from the server arrive there.
     */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(10);
        }
        fail("timed out");
    }

    /**
     * The texts a user sees on the screen, top to bottom, one per line.
     */
    protected static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    /**
     * The shown views of a type under the root, top to bottom.
     */
    protected static <T extends View> List<T> viewsOf(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) return found;
        if (type.isInstance(root)) found.add(type.cast(root));
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) found.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
        }
        return found;
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) return;
        CharSequence shown = view instanceof Toolbar ? ((Toolbar) view).getTitle()
                : view instanceof EditText && ((EditText) view).length() == 0 ? "[" + ((EditText) view).getHint() + "]"
                : view instanceof TextView ? ((TextView) view).getText() : null;
        if (shown != null && shown.length() > 0) text.append(shown).append('\n');
        if (view instanceof ViewGroup && !(view instanceof Toolbar)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text);
        }
    }
}
