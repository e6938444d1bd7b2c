package com.valrorio.winjigostudentmoe.presention.ui.custom.recorder;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.IOException;

/**
 * Records a voice note: a press starts recording into a new file in the cache (first asking for
 * the microphone when it isn't granted yet), the next press stops it and hands the listener the
 * file and the recording's length in ms.
 */
public class RecorderView extends AppCompatImageButton {
    private MediaRecorder recorder;
    private File file;
    private long startedAt;
    private OnRecordedListener listener;

    public RecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (recorder == null) start();
            else stop();
        });
    }

    public void setOnRecordedListener(OnRecordedListener listener) {
        this.listener = listener;
    }

    private void start() {
        if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
            return;
        }
        file = new File(getContext().getCacheDir(), "voice_note_" + System.currentTimeMillis() + ".m4a");
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(file.getPath());
            recorder.prepare();
            recorder.start();
        } catch (IOException e) {
            release();
            return;
        }
        startedAt = SystemClock.elapsedRealtime();
        setColorFilter(Color.RED);
    }

    private void stop() {
        long length = SystemClock.elapsedRealtime() - startedAt;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // MediaRecorder refuses to stop a recording that got no audio yet: there is no note.
            release();
            return;
        }
        recorder.release();
        recorder = null;
        clearColorFilter();
        if (listener != null) listener.onRecorded(file, length);
    }

    private void release() {
        recorder.release();
        recorder = null;
        file.delete();
        clearColorFilter();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (recorder != null) release();
        super.onDetachedFromWindow();
    }

    public interface OnRecordedListener {
        void onRecorded(File file, long lengthMs);
    }
}
