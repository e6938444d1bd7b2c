/*
 * Moves a file name between Android components as a Parcel. writeToParcel writes the single name
 * string, and CREATOR rebuilds the object through the protected constructor, which reads that
 * string back.
 */
package com.valrorio.winjigostudentmoe.domain.models.assessments;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The file a file-upload question asks for.
 */
public class FileInfo implements Parcelable {
    public String name;

    public FileInfo() {
    }

    protected FileInfo(Parcel in) {
        // A null name comes back as null.
        name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
    }

    public static final Creator<FileInfo> CREATOR = new Creator<FileInfo>() {
        @Override
        public FileInfo createFromParcel(Parcel in) {
            return new FileInfo(in);
        }

        @Override
        public FileInfo[] newArray(int size) {
            return new FileInfo[size];
        }
    };
}
