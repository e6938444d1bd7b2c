/*
 * Passes the question's statement between Android components as a Parcel. writeToParcel writes
 * text as one string, and CREATOR rebuilds the object through the protected constructor, which
 * reads it back.
 */
package com.valrorio.winjigostudentmoe.domain.models.assessments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The question's statement.
 */
public class QuestionBody implements Parcelable {
    public String text;

    public QuestionBody() {
    }

    protected QuestionBody(Parcel in) {
        // Must read exactly what writeToParcel writes; a null text comes back as null.
        text = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
    }

    public static final Creator<QuestionBody> CREATOR = new Creator<QuestionBody>() {
        @Override
        public QuestionBody createFromParcel(Parcel in) {
            return new QuestionBody(in);
        }

        @Override
        public QuestionBody[] newArray(int size) {
            return new QuestionBody[size];
        }
    };
}
