/*
 * Loads a post's comments from the server into a shared list shown by a two-line adapter, and
 * posts new comments, reloading the list after each send. Two MediaPlayers are kept apart. player
 * plays the unsent recording held in voiceFile and voiceNote, and drives the seek bar through
 * followPlayer on the main-thread handler. notePlayer streams a listed comment's voice note, and
 * playingNote records which note that is. Each player is created on demand and released by its own
 * stop method, and both are released when the activity is destroyed. A note's isPlaying and seeked
 * fields hold the play state that the adapter's detail line reads back.
 */
package com.valrorio.winjigostudentmoe.presention.ui.activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.card.MaterialCardView;
import com.valrorio.winjigostudentmoe.Member;
import com.valrorio.winjigostudentmoe.R;
import com.valrorio.winjigostudentmoe.domain.controllers.Apis;
import com.valrorio.winjigostudentmoe.domain.controllers.RestClient;
import com.valrorio.winjigostudentmoe.domain.models.discussion.Comment;
import com.valrorio.winjigostudentmoe.domain.models.discussion.NewComment;
import com.valrorio.winjigostudentmoe.domain.models.discussion.VoiceNote;
import com.valrorio.winjigostudentmoe.presention.ui.adapters.TwoLineAdapter;
import com.valrorio.winjigostudentmoe.presention.ui.custom.recorder.RecorderView;
import com.valrorio.winjigostudentmoe.utils.ConstantsKeys;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * A post's comments, opened with its space (or course) id and post id. A comment is sent as text
 * or as a voice note recorded with the RecorderView, which can be played back with the seek bar
 * following it, or dropped, before it is sent. A tap on a voice-note comment plays or pauses it.
 */
public class ViewPostActivity extends BaseActivity {
    Toolbar toolbar;
    RecyclerView recyclerView;
    SwipeRefreshLayout swipeContainerSpaces;
    EditText commentEdittext;
    CoordinatorLayout commentsContainer;
    CircleImageView imageViewProfile;
    TextView textViewEmptySpaces;
    ConstraintLayout writeCommentLayout;
    Button btnToogle;
    AppCompatSeekBar seekBar;
    Button btnClear;
    MaterialCardView mediaController;
    ImageButton btnComment;
    ImageButton btnClearEdition;
    RecorderView actionRecord;
    TextView textViewDuration;

    /**
     * Backing list given to the adapter; each load replaces its contents in place, so the adapter
     * keeps the same reference.
     */
    private final List<Comment> comments = new ArrayList<>();
    /**
     * Main-looper handler, so followPlayer's seek-bar updates run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TwoLineAdapter<Comment> adapter;
    private String spaceId;
    private String postId;
    /**
     * voiceFile and voiceNote are set together by showRecording and cleared together by
     * dropRecording. A non-null voiceNote is what makes sendComment send audio.
     */
    private File voiceFile;
    private VoiceNote voiceNote;
    /**
     * Plays the unsent recording; it is null until the first play tap and again after
     * releasePlayer.
     */
    private MediaPlayer player;
    /**
     * Streams one listed comment's note. playingNote is non-null exactly when this is, and
     * stopVoiceNote clears both.
     */
    private MediaPlayer notePlayer;
    private VoiceNote playingNote;

    private final Runnable followPlayer = new Runnable() {
        @Override
        public void run() {
            seekBar.setProgress(player.getCurrentPosition());
            // Reposts itself every 100 ms only while playing, so a pause or the end of the clip
            // stops the loop after one last update.
            if (player.isPlaying()) handler.postDelayed(this, 100);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_post);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        // The up arrow shows only when another screen lies beneath this one in the task.
        getSupportActionBar().setDisplayHomeAsUpEnabled(!isTaskRoot());
        setTitle(R.string.title_comments);
        spaceId = getIntent().getStringExtra(ConstantsKeys.SPACE_ID_KEY);
        postId = getIntent().getStringExtra(ConstantsKeys.POST_ID_KEY);
        adapter = new TwoLineAdapter<>(comments, new TwoLineAdapter.Lines<Comment>() {
            @Override
            public CharSequence title(Comment comment) {
                return comment.AuthorName;
            }

            @Override
            public CharSequence detail(Comment comment) {
                if (comment.VoiceNote == null) return comment.Text;
                // The duration is copied from the comment onto its note on each bind, so
                // durationText follows VoiceDuration.
                comment.VoiceNote.setDuration(comment.VoiceDuration);
                // The play or pause label mirrors isPlaying, which toggleVoiceNote and
                // stopVoiceNote change before they notify the adapter.
                return getString(R.string.label_voice_note, comment.VoiceNote.durationText) + " · "
                        + getString(comment.VoiceNote.isPlaying ? R.string.label_pause : R.string.label_play);
            }
        }, this::toggleVoiceNote);
        recyclerView.setAdapter(adapter);
        swipeContainerSpaces.setOnRefreshListener(this::loadComments);
        // Each finished recording replaces any earlier unsent one.
        actionRecord.setOnRecordedListener(this::showRecording);
        loadComments();
    }

    @Override
    protected void onDestroy() {
        // Both players are released, so neither keeps playing or holds resources after the screen
        // is gone.
        releasePlayer();
        stopVoiceNote();
        super.onDestroy();
    }

    /**
     * Dispatches by view id; any id not listed here does nothing.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_comment:
                sendComment();
                break;
            case R.id.btn_toogle:
                togglePlayback();
                break;
            case R.id.btn_clear:
                dropRecording();
                break;
            case R.id.btn_clear_edition:
                commentEdittext.setText("");
                break;
        }
    }

    private Apis apis() {
        return RestClient.getInstance(this).getApis();
    }

    private void loadComments() {
        request(apis().getComments("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, spaceId, postId), items -> {
            swipeContainerSpaces.setRefreshing(false);
            // Stopping first releases a player tied to a note in the old list, which the reload is
            // about to replace.
            stopVoiceNote();
            comments.clear();
            comments.addAll(items);
            adapter.notifyDataSetChanged();
            // The empty text shows for a zero-length response and is hidden otherwise.
            textViewEmptySpaces.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        });
    }

    /**
     * Sends the recorded voice note when there is one, else the typed text; then reloads the
     * comments.
     */
    private void sendComment() {
        NewComment comment = new NewComment(spaceId, postId);
        // A pending recording takes priority over typed text, and any text is left in the box for
        // a later send.
        if (voiceNote != null) {
            // MediaRecorder may have written nothing at all: that is sent as an empty file.
            byte[] bytes = new byte[(int) voiceFile.length()];
            if (bytes.length > 0) {
                // readFully fills the whole array or throws, so a short read goes to the error
                // path instead of sending a partly zero buffer.
                try (DataInputStream in = new DataInputStream(new FileInputStream(voiceFile))) {
                    in.readFully(bytes);
                } catch (IOException e) {
                    showRetrySnackBar(getString(R.string.msg_general_error), null);
                    return;
                }
            }
            // NO_WRAP keeps the Base64 text on a single line, without the line breaks every 76
            // characters that the default adds.
            comment.VoiceNote = Base64.encodeToString(bytes, Base64.NO_WRAP);
            comment.FileName = voiceNote.FileName;
            comment.VoiceDuration = voiceNote.getDuration();
        } else if (commentEdittext.getText().toString().trim().isEmpty()) {
            return;
        } else {
            comment.Text = commentEdittext.getText().toString();
        }
        request(apis().addComment("WinjigoStudent", Member.getInstance().getAuthorization(), Member.getUserInfo().roleId, Member.getUserInfo().schoolId, comment), added -> {
            // The server's echo decides which input to clear: a returned voice note drops the
            // recording and its file, and otherwise the text box is emptied.
            if (added.VoiceNote != null) dropRecording();
            else commentEdittext.setText("");
            loadComments();
        });
    }

    private void showRecording(File file, long lengthMs) {
        // The earlier file is deleted and its player released before the new recording takes over.
        if (voiceFile != null) dropRecording();
        voiceFile = file;
        voiceNote = new VoiceNote();
        voiceNote.FileName = file.getName();
        voiceNote.setDuration((int) lengthMs);
        textViewDuration.setText(voiceNote.durationText);
        // The maximum is the length in milliseconds, the same unit getCurrentPosition uses in
        // followPlayer. For example, a 4500 ms note at 2250 ms shows the bar half full.
        seekBar.setMax(voiceNote.getDuration());
        mediaController.setVisibility(View.VISIBLE);
    }

    private void togglePlayback() {
        // Created and prepared once per recording, synchronously because the file is local; later
        // taps reuse it and resume where it was paused.
        if (player == null) {
            player = new MediaPlayer();
            // At the end the label goes back to play, and followPlayer stops by itself because
            // isPlaying is now false.
            player.setOnCompletionListener(done -> btnToogle.setText(R.string.label_play));
            try {
                player.setDataSource(voiceFile.getPath());
                player.prepare();
            } catch (IOException e) {
                // A failed prepare releases the half-built player, so the next tap starts with a
                // fresh one.
                releasePlayer();
                showRetrySnackBar(getString(R.string.msg_general_error), null);
                return;
            }
        }
        if (player.isPlaying()) {
            player.pause();
            btnToogle.setText(R.string.label_play);
        } else {
            player.start();
            btnToogle.setText(R.string.label_pause);
            // Each resume restarts the seek-bar loop, which the pause had ended.
            handler.post(followPlayer);
        }
    }

    private void releasePlayer() {
        // Callbacks are removed first, so followPlayer never reads a released player.
        handler.removeCallbacks(followPlayer);
        if (player != null) player.release();
        player = null;
    }

    /**
     * Pauses the comment's voice note when it is playing, else stops the one playing and plays
     * this one from where it was paused. A text comment's tap does nothing.
     */
    private void toggleVoiceNote(Comment comment) {
        VoiceNote note = comment.VoiceNote;
        if (note == null) return;
        // This is read before stopVoiceNote, which clears isPlaying on the playing note, and that
        // may be this same note.
        boolean pause = note.isPlaying;
        // Saves where the interrupted note was, so it resumes there. For example, if note A is at
        // 12000 ms, tapping A stores 12000 and stops it, and tapping A again prepares a new player
        // that seeks to 12000. Tapping B instead also stores A's 12000, then starts B from B's own
        // seeked.
        if (notePlayer != null && notePlayer.isPlaying()) playingNote.seeked = notePlayer.getCurrentPosition();
        stopVoiceNote();
        if (!pause) {
            playingNote = note;
            note.isPlaying = true;
            notePlayer = new MediaPlayer();
            notePlayer.setOnPreparedListener(ready -> {
                // The seek waits for onPrepared because the stream loads asynchronously; a seeked
                // of 0 plays from the start.
                ready.seekTo(note.seeked);
                ready.start();
            });
            notePlayer.setOnCompletionListener(done -> {
                stopVoiceNote();
                // A note played to the end starts from the beginning next time.
                note.seeked = 0;
                adapter.notifyDataSetChanged();
            });
            notePlayer.setOnErrorListener((failed, what, extra) -> {
                voiceNoteFailed();
                // Returning true marks the error as handled, so the completion listener is not
                // called as well.
                return true;
            });
            try {
                notePlayer.setDataSource(note.VoiceNoteUrl);
                notePlayer.prepareAsync();
            } catch (IOException e) {
                voiceNoteFailed();
            }
        }
        // Redraws every row, so the labels of both the old note and the new note update.
        adapter.notifyDataSetChanged();
    }

    private void voiceNoteFailed() {
        stopVoiceNote();
        adapter.notifyDataSetChanged();
        showRetrySnackBar(getString(R.string.msg_general_error), null);
    }

    private void stopVoiceNote() {
        // playingNote is read only when a player exists, and both are set and cleared together.
        if (notePlayer == null) return;
        playingNote.isPlaying = false;
        notePlayer.release();
        notePlayer = null;
        playingNote = null;
    }

    private void dropRecording() {
        releasePlayer();
        // Removes the unsent file from storage along with the in-memory note.
        voiceFile.delete();
        voiceFile = null;
        voiceNote = null;
        btnToogle.setText(R.string.label_play);
        seekBar.setProgress(0);
        mediaController.setVisibility(View.GONE);
    }
}
