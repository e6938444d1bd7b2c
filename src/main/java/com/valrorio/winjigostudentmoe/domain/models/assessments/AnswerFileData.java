/*
 * A Parcelable carrier for an attached answer file's six string fields, so it can travel in a
 * Bundle or Intent; the no-argument constructor builds an empty one.
 */
package com.valrorio.winjigostudentmoe.domain.models.assessments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A file the learner attached as an answer; the fields are those of the stored AnswerFileData
 * schema.
 */
public class AnswerFileData implements Parcelable {
    public String id;
    public String name;
    public String size;
    public String contentType;
    public String imageBase64;
    public String url;

    public AnswerFileData() {
    }

    protected AnswerFileData(Parcel in) {
        // Fields must be read in exactly the order writeToParcel writes them, so adding a field
        // means changing both methods.
        id = in.readString();
        name = in.readString();
        size = in.readString();
        contentType = in.readString();
        imageBase64 = in.readString();
        url = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(size);
        dest.writeString(contentType);
        dest.writeString(imageBase64);
        dest.writeString(url);
    }

    public static final Creator<AnswerFileData> CREATOR = new Creator<AnswerFileData>() {
        @Override
        public AnswerFileData createFromParcel(Parcel in) {
            return new AnswerFileData(in);
        }

        @Override
        public AnswerFileData[] newArray(int size) {
            // Only allocates; every slot starts null.
            return new AnswerFileData[size];
        }
    };
}
