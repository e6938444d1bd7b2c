/*
 * Wraps a question's option list as a Parcelable so it can be passed between components;
 * getOptions hands out the live list, not a copy.
 */
package com.valrorio.winjigostudentmoe.domain.models.assessments;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A question's answer options. Shuffling reorders this list in place.
 */
public class Body implements Parcelable {
    /**
     * Starts empty rather than null for a Body built with the no-argument constructor.
     */
    private List<Option> options = new ArrayList<>();

    public Body() {
    }

    protected Body(Parcel in) {
        // createTypedArrayList rebuilds each Option through Option.CREATOR, matching
        // writeTypedList below, so the list order survives parceling.
        options = in.createTypedArrayList(Option.CREATOR);
    }

    public List<Option> getOptions() {
        return options;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(options);
    }

    public static final Creator<Body> CREATOR = new Creator<Body>() {
        @Override
        public Body createFromParcel(Parcel in) {
            return new Body(in);
        }

        @Override
        public Body[] newArray(int size) {
            return new Body[size];
        }
    };
}
