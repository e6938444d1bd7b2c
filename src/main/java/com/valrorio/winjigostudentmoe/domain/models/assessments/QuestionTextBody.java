/*
 * Carries a comprehension question's passage between Android components as a Parcel. writeToParcel
 * writes paragraphPhrase as one string, and CREATOR rebuilds the object through the protected
 * constructor, which reads that string back.
 */
package com.valrorio.winjigostudentmoe.domain.models.assessments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The reading passage of a comprehension question.
 */
public class QuestionTextBody implements Parcelable {
    public String paragraphPhrase;

    public QuestionTextBody() {
    }

    protected QuestionTextBody(Parcel in) {
        // Reads in the order writeToParcel writes; a null paragraphPhrase comes back as null.
        paragraphPhrase = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(paragraphPhrase);
    }

    public static final Creator<QuestionTextBody> CREATOR = new Creator<QuestionTextBody>() {
        @Override
        public QuestionTextBody createFromParcel(Parcel in) {
            return new QuestionTextBody(in);
        }

        @Override
        public QuestionTextBody[] newArray(int size) {
            return new QuestionTextBody[size];
        }
    };
}
