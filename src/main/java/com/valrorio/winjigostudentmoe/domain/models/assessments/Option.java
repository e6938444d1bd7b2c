/*
 * Lets an answer option, with the learner's selection, be passed between Android components as a
 * Parcel. writeToParcel writes id, title and the selection flag, and the protected constructor,
 * reached through CREATOR, reads them back in that same order.
 */
package com.valrorio.winjigostudentmoe.domain.models.assessments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One answer option of a question; isSelected holds the learner's choice.
 */
public class Option implements Parcelable {
    public int id;
    public String title;
    public boolean isSelected;

    public Option() {
    }

    protected Option(Parcel in) {
        id = in.readInt();
        title = in.readString();
        // The flag travels as a byte, 1 or 0; any nonzero byte reads back as true.
        isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(title);
        dest.writeByte((byte) (isSelected ? 1 : 0));
    }

    public static final Creator<Option> CREATOR = new Creator<Option>() {
        @Override
        public Option createFromParcel(Parcel in) {
            return new Option(in);
        }

        @Override
        public Option[] newArray(int size) {
            return new Option[size];
        }
    };
}
