/*
 * A Parcelable holder of a single url string, so a correction's link can be put in a Bundle or
 * Intent.
 */
package com.valrorio.winjigostudentmoe.domain.models.assessments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The teacher's correction attached to an answered question.
 */
public class CorrectionFile implements Parcelable {
    public String url;

    public CorrectionFile() {
    }

    protected CorrectionFile(Parcel in) {
        // Read and write order must match; with one field that is the url alone.
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
    }

    public static final Creator<CorrectionFile> CREATOR = new Creator<CorrectionFile>() {
        @Override
        public CorrectionFile createFromParcel(Parcel in) {
            return new CorrectionFile(in);
        }

        @Override
        public CorrectionFile[] newArray(int size) {
            // Only allocates; every slot starts null.
            return new CorrectionFile[size];
        }
    };
}
