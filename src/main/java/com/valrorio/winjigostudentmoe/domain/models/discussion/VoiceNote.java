/*
 * Models a voice-note attachment that Gson reads from JSON and that Android components pass to
 * each other as a Parcelable. Server fields accept either PascalCase or camelCase keys, while the
 * transient fields hold playback state for the UI. setDuration keeps the millisecond duration and
 * its mm:ss label in step, and both travel through the parcel with the identifying fields.
 */
package com.valrorio.winjigostudentmoe.domain.models.discussion;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class VoiceNote implements Parcelable {
    @SerializedName(value = "FileId", alternate = "fileId")
    @Expose(serialize = false)
    public String FileId;
    @SerializedName(value = "ContextId", alternate = "contextId")
    @Expose(serialize = false)
    public String ContextId;
    @SerializedName(value = "VoiceNoteUrl", alternate = {"voiceNoteUrl", "fileUri"})
    @Expose(serialize = false)
    public String VoiceNoteUrl;
    @SerializedName(value = "FileName", alternate = "fileName")
    @Expose(serialize = false)
    public String FileName;
    @SerializedName("VoiceSize")
    @Expose(serialize = false)
    public long VoiceSize;
    /**
     * Gson skips transient fields by default, so playback position, duration and label never come
     * from or go to JSON.
     */
    public transient int seeked = 0;
    private transient int duration = 100;
    public transient String durationText = "";
    public transient boolean isPlaying = false;

    public VoiceNote() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. seeked restarts at 0 and
     * isPlaying keeps its false default, so playback state does not survive a parcel round trip.
     */
    protected VoiceNote(Parcel in) {
        FileId = in.readString();
        ContextId = in.readString();
        VoiceNoteUrl = in.readString();
        FileName = in.readString();
        duration = in.readInt();
        durationText = in.readString();
        seeked = 0;
        VoiceSize = in.readLong();
    }

    public static final Creator<VoiceNote> CREATOR = new Creator<VoiceNote>() {
        @Override
        public VoiceNote createFromParcel(Parcel in) {
            return new VoiceNote(in);
        }

        @Override
        public VoiceNote[] newArray(int size) {
            return new VoiceNote[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(FileId);
        dest.writeString(ContextId);
        dest.writeString(VoiceNoteUrl);
        dest.writeString(FileName);
        dest.writeInt(duration);
        dest.writeString(durationText);
        dest.writeLong(VoiceSize);
    }

    public int getDuration() {
        return duration;
    }

    /**
     * Takes milliseconds. For example, 125400 gives 125.4 s, which becomes "02:06": rounded up to
     * whole seconds, then split into minutes and seconds, so 59.5 s reads "01:00".
     */
    public void setDuration(int duration) {
        this.duration = duration;
        // A duration of -1 is stored but leaves durationText as it was.
        if (duration != -1) {
            int durationInSeconds = (int) Math.ceil(duration / 1000f);
            durationText = String.format(Locale.getDefault(), "%02d:%02d", durationInSeconds / 60, durationInSeconds % 60);
        }
    }
}
