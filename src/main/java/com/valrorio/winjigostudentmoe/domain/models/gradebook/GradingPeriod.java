/*
 * Represents a grading period that Gson reads from JSON and that Android components pass to each
 * other as a Parcelable. Every field is private and reached through plain getters and setters.
 * Dates and grade categories stay as raw strings, with no parsing here. The parcel constructor and
 * writeToParcel must list the eleven fields in the same order, since a Parcel carries values by
 * position, not by name.
 */
package com.valrorio.winjigostudentmoe.domain.models.gradebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GradingPeriod implements Parcelable {

    /**
     * Kept as the server's text; this class does no date parsing or validation.
     */
    @SerializedName("StartDate")
    private String startDate;

    @SerializedName("IsUnclassified")
    private boolean isUnclassified;

    @SerializedName("IsDeleted")
    private boolean isDeleted;

    @SerializedName("IsAnnounced")
    private boolean isAnnounced;

    @SerializedName("Description")
    private String description;

    @SerializedName("ContextTypeId")
    private String contextTypeId;

    @SerializedName("ContextId")
    private String contextId;

    /**
     * Held as one string, not a collection, so the value is passed on without being split.
     */
    @SerializedName("GradeCategories")
    private String gradeCategories;

    @SerializedName("Title")
    private String title;

    @SerializedName("Id")
    private String id;

    @SerializedName("EndDate")
    private String endDate;

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setIsUnclassified(boolean isUnclassified) {
        this.isUnclassified = isUnclassified;
    }

    public boolean isIsUnclassified() {
        return isUnclassified;
    }

    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public boolean isIsDeleted() {
        return isDeleted;
    }

    /**
     * Unlike the other two flags, this pair is named isAnnounced and setAnnounced, without the
     * doubled prefix.
     */
    public boolean isAnnounced() {
        return isAnnounced;
    }

    public void setAnnounced(boolean isAnnounced) {
        this.isAnnounced = isAnnounced;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setContextTypeId(String contextTypeId) {
        this.contextTypeId = contextTypeId;
    }

    public String getContextTypeId() {
        return contextTypeId;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String getContextId() {
        return contextId;
    }

    public void setGradeCategories(String gradeCategories) {
        this.gradeCategories = gradeCategories;
    }

    public String getGradeCategories() {
        return gradeCategories;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getEndDate() {
        return endDate;
    }

    /**
     * Quotes every field, booleans included, and prints null strings as the word null.
     */
    @Override
    public String toString() {
        return
                "GradingPeriod{" +
                        "startDate = '" + startDate + '\'' +
                        ",isUnclassified = '" + isUnclassified + '\'' +
                        ",isDeleted = '" + isDeleted + '\'' +
                        ",isAnnounced = '" + isAnnounced + '\'' +
                        ",description = '" + description + '\'' +
                        ",contextTypeId = '" + contextTypeId + '\'' +
                        ",contextId = '" + contextId + '\'' +
                        ",gradeCategories = '" + gradeCategories + '\'' +
                        ",title = '" + title + '\'' +
                        ",id = '" + id + '\'' +
                        ",endDate = '" + endDate + '\'' +
                        "}";
    }

    public GradingPeriod() {
    }

    /**
     * Reads values in the same order writeToParcel writes them; any nonzero byte comes back as
     * true.
     */
    protected GradingPeriod(Parcel in) {
        startDate = in.readString();
        isUnclassified = in.readByte() != 0;
        isDeleted = in.readByte() != 0;
        isAnnounced = in.readByte() != 0;
        description = in.readString();
        contextTypeId = in.readString();
        contextId = in.readString();
        gradeCategories = in.readString();
        title = in.readString();
        id = in.readString();
        endDate = in.readString();
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(startDate);
        // Each flag becomes one byte, 1 for true and 0 for false, which matches the != 0 check on
        // read.
        parcel.writeByte((byte) (isUnclassified ? 1 : 0));
        parcel.writeByte((byte) (isDeleted ? 1 : 0));
        parcel.writeByte((byte) (isAnnounced ? 1 : 0));
        parcel.writeString(description);
        parcel.writeString(contextTypeId);
        parcel.writeString(contextId);
        parcel.writeString(gradeCategories);
        parcel.writeString(title);
        parcel.writeString(id);
        parcel.writeString(endDate);
    }

    /**
     * Android looks up this static CREATOR to rebuild single instances and arrays when
     * unparceling.
     */
    public static final Parcelable.Creator<GradingPeriod> CREATOR = new Parcelable.Creator<GradingPeriod>() {
        @Override
        public GradingPeriod createFromParcel(Parcel in) {
            return new GradingPeriod(in);
        }

        @Override
        public GradingPeriod[] newArray(int size) {
            return new GradingPeriod[size];
        }
    };
}
