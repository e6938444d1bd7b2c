/*
 * Holds one answer option of a survey question, filled by Gson from capitalised JSON keys and
 * passed between Android components as a Parcelable. writeToParcel writes the values into a
 * Parcel. The Parcel constructor (reached through CREATOR) or readFromParcel reads them back, so
 * all three must keep the same field order. setSelected is the only mutator, so the selected flag
 * is the one value that changes after loading or unparcelling.
 */
package com.valrorio.winjigostudentmoe.domain.models.surverys.answering;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SurveyQuestionOption implements Parcelable {
    /**
     * Boxed types let each value stay null when the JSON omits it, and writeValue/readValue carry
     * that null through the Parcel with a type tag.
     */
    @SerializedName("Id")
    private Long id;
    @SerializedName("QuestionId")
    private Long QuestionId;
    @SerializedName("Title")
    private String Title;
    @SerializedName("IsSelected")
    private Boolean isSelected;
    @SerializedName("ParticipantsCount")
    private Integer ParticipantsCount;
    @SerializedName("PercentageAnswered")
    private Integer PercentageAnswered;

    /**
     * Reads in the exact order writeToParcel writes: id, QuestionId, Title, isSelected,
     * ParticipantsCount, PercentageAnswered. Swapping two reads would put values in the wrong
     * fields or make a cast fail.
     */
    protected SurveyQuestionOption(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        QuestionId = (Long) in.readValue(Long.class.getClassLoader());
        Title = in.readString();
        isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        ParticipantsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        PercentageAnswered = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Gson uses this no-argument constructor when it builds an option from JSON.
     */
    public SurveyQuestionOption(){

    }

    /**
     * Android needs this static CREATOR to rebuild options, or arrays of them, from a Parcel.
     */
    public static final Creator<SurveyQuestionOption> CREATOR = new Creator<SurveyQuestionOption>() {
        @Override
        public SurveyQuestionOption createFromParcel(Parcel in) {
            return new SurveyQuestionOption(in);
        }

        @Override
        public SurveyQuestionOption[] newArray(int size) {
            return new SurveyQuestionOption[size];
        }
    };

    public Long getId() {
        return id;
    }

    public Long getQuestionId() {
        return QuestionId;
    }

    public String getTitle() {
        return Title;
    }

    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }


    public Integer getParticipantsCount() {
        return ParticipantsCount;
    }

    public Integer getPercentageAnswered() {
        return PercentageAnswered;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Title goes through writeString while the others use writeValue, which matches the
        // readString and readValue calls on the reading side.
        dest.writeValue(id);
        dest.writeValue(QuestionId);
        dest.writeString(Title);
        dest.writeValue(isSelected);
        dest.writeValue(ParticipantsCount);
        dest.writeValue(PercentageAnswered);
    }

    /**
     * Refills an existing instance in the same order as the Parcel constructor, for a caller that
     * reuses an object instead of going through CREATOR.
     */
    public void readFromParcel(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        QuestionId = (Long) in.readValue(Long.class.getClassLoader());
        Title = in.readString();
        isSelected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        ParticipantsCount = (Integer) in.readValue(Integer.class.getClassLoader());
        PercentageAnswered = (Integer) in.readValue(Integer.class.getClassLoader());
    }
}
