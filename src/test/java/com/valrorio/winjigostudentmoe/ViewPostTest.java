/*
 * Exercises ViewPostActivity against the SchoolServer. The first test opens a post through
 * NotificationRouter, reads its comments and sends a text comment. The other two record voice
 * notes, play, pause, clear and send them, and play a sent note from the comment list.
 * ShadowMediaPlayer reports 3000 ms for every source, and advancing main looper time with idleFor
 * drives both the recording length and the playback progress.
 */
package com.valrorio.winjigostudentmoe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.presention.ui.activities.ViewPostActivity;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;
import com.valrorio.winjigostudentmoe.utils.NotificationRouter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

public class ViewPostTest extends ServerTest {

    @Test
    public void postOpenedFromItsNotificationListsCommentsAndSendsATextComment() throws Exception {
        signIn("sara", "learn2026");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The router starts the post screen from a plain activity, and its started intent is
        // passed to buildActivity so ViewPostActivity receives the same extras.
        NotificationRouter.navigateToSpacePostComments(home, "sp1", "p1");
        ViewPostActivity post = Robolectric.buildActivity(ViewPostActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        waitUntil(() -> screenText(post.getWindow().getDecorView()).contains("Lina Fares\nThe botanical garden has a guided tour.\nKarim Aziz"));

        ((EditText) post.findViewById(R.id.comment_edittext)).setText("Can we go in spring?");
        post.findViewById(R.id.btn_comment).performClick();
        // The new comment is expected after the existing ones, under Sara Haddad, with the edit
        // box emptied so screenText shows its hint in brackets.
        waitUntil(() -> screenText(post.getWindow().getDecorView()).contains("Good idea, bring your notebooks.\nSara Haddad\nCan we go in spring?\n[Write a comment]"));
    }

    @Test
    public void voiceNoteIsRecordedPlayedPausedClearedAndSent() throws Exception {
        ViewPostActivity post = openPostWithoutComments();

        // 3000 ms of looper time between the two record taps, shown as 00:03.
        record(post, 3000);
        assertTrue(screenText(post.getWindow().getDecorView()).contains("Play\n00:03\nClear"));
        SeekBar seekBar = post.findViewById(R.id.seek_bar);
        // The seek bar's maximum is the 3000 ms duration reported by the media info provider.
        assertEquals(3000, seekBar.getMax());

        click(post, R.id.btn_toogle);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertTrue(screenText(post.getWindow().getDecorView()).contains("Pause\n00:03"));
        // After 1000 ms of looper time, the progress is expected within 100 ms of 1000.
        assertEquals(1000, seekBar.getProgress(), 100);
        click(post, R.id.btn_toogle);
        // The second tap pauses playback, so the progress must not move during the next second.
        int paused = seekBar.getProgress();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(paused, seekBar.getProgress());
        assertTrue(screenText(post.getWindow().getDecorView()).contains("Play\n00:03"));

        click(post, R.id.btn_clear);
        assertFalse(screenText(post.getWindow().getDecorView()).contains("00:03"));

        // A 1500 ms recording is expected to show as 00:02, so a half second counts up rather than
        // being cut off.
        record(post, 1500);
        click(post, R.id.btn_comment);
        waitUntil(() -> screenText(post.getWindow().getDecorView()).startsWith("Comments\nSara Haddad\nVoice note 00:02 · Play\n[Write a comment]"));
    }

    @Test
    public void sentVoiceNoteIsPlayedPausedAndPlayedOnToTheEndFromTheList() throws Exception {
        List<MediaPlayer> players = new ArrayList<>();
        // Collects each MediaPlayer in the order it is created, so players.get(n) is the nth
        // player made during the test.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ViewPostActivity post = openPostWithoutComments();
        record(post, 1500);
        click(post, R.id.btn_comment);
        waitUntil(() -> screenText(post.getWindow().getDecorView()).contains("Voice note 00:02 · Play"));
        // Reads the sent note's URL straight from the comments API, and the 200 response shows the
        // server serves the uploaded file.
        String url = RestClient.getInstance(post).getApis().getComments("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, "101", "m7")
                .execute().body().get(0).VoiceNote.VoiceNoteUrl;
        assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
        RecyclerView list = post.findViewById(R.id.listComments);

        // The first tap is expected to create player 0 on the note's URL and switch the label to
        // Pause; the second tap pauses it.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(DataSource.toDataSource(url), shadowOf(players.get(0)).getDataSource());
        assertTrue(screenText(list).contains("Voice note 00:02 · Pause"));
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screenText(list).contains("Voice note 00:02 · Play"));

        // The third tap is expected to use a new player, players.get(1), that resumes near 1000 ms
        // where playback stopped. The further 2500 ms passes the 3000 ms end, so the label returns
        // to Play.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1000, players.get(1).getCurrentPosition(), 100);
        assertTrue(screenText(list).contains("Voice note 00:02 · Pause"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertTrue(screenText(list).contains("Voice note 00:02 · Play"));
        // Once playback has ended, the next tap is expected to start a third player from position
        // 0.
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, players.get(2).getCurrentPosition());
    }

    /**
     * Sara's post m7, which has no comments yet, with recording allowed and each note 3 s long.
     */
    private static ViewPostActivity openPostWithoutComments() throws Exception {
        signIn("sara", "learn2026");
        // Granting RECORD_AUDIO up front lets the record button record without a permission
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every data source reports a 3000 ms duration with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        Intent intent = new Intent().putExtra(ConstantsKeys.SPACE_ID_KEY, "101").putExtra(ConstantsKeys.POST_ID_KEY, "m7");
        ViewPostActivity post = Robolectric.buildActivity(ViewPostActivity.class, intent).setup().get();
        // Waits for the empty comment list's text, so the load has finished before the test goes
        // on.
        waitUntil(() -> screenText(post.getWindow().getDecorView()).contains("No comments yet"));
        return post;
    }

    private static void record(ViewPostActivity post, long ms) {
        // The first tap starts recording and the second stops it, so the note's length is the
        // looper time idled in between.
        post.findViewById(R.id.action_record).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        post.findViewById(R.id.action_record).performClick();
    }

    private static void click(ViewPostActivity post, int id) {
        post.findViewById(id).performClick();
        // Idling runs the UI updates the click posted, so the screen text reflects it straight
        // away.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
