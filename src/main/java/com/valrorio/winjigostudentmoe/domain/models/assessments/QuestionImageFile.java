/*
 * Passes the url of a question's image between Android components as a Parcel. writeToParcel
 * writes the one string, and CREATOR rebuilds the object by reading it back in the protected
 * constructor.
 */
package com.valrorio.winjigostudentmoe.domain.models.assessments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * An image shown with the question.
 */
public class QuestionImageFile implements Parcelable {
    public String url;

    public QuestionImageFile() {
    }

    protected QuestionImageFile(Parcel in) {
        // Any field added here must be written and read in the same order on both sides; a null
        // url stays null.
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

    public static final Creator<QuestionImageFile> CREATOR = new Creator<QuestionImageFile>() {
        @Override
        public QuestionImageFile createFromParcel(Parcel in) {
            return new QuestionImageFile(in);
        }

        @Override
        public QuestionImageFile[] newArray(int size) {
            return new QuestionImageFile[size];
        }
    };
}
