/*
 * Carries the active academic year's id and title together with its organization terms, which Gson
 * reads from JSON under the capitalised keys in the annotations.
 */
package com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valrorio.winjigostudentmoe.domain.models.user_info.OrganizationTerm;

import java.util.List;

public class AcademicYearPeriod {
    @SerializedName("ActiveAcademicYearId")
    @Expose
    private int activeAcademicYearId;
    @SerializedName("ActiveAcademicYearTitle")
    @Expose
    private String activeAcademicYearTitle;

    public int getActiveAcademicYearId() {
        return activeAcademicYearId;
    }

    public void setActiveAcademicYearId(int activeAcademicYearId) {
        this.activeAcademicYearId = activeAcademicYearId;
    }

    public String getActiveAcademicYearTitle() {
        return activeAcademicYearTitle;
    }

    public void setActiveAcademicYearTitle(String activeAcademicYearTitle) {
        this.activeAcademicYearTitle = activeAcademicYearTitle;
    }

    /**
     * Declared after the accessors, but field position in the class does not change which key Gson
     * reads it from.
     */
    @SerializedName("OrganizationTerms")
    @Expose
    private List<OrganizationTerm> organizationTerms;

    /**
     * There is no no-argument constructor, so Gson creates instances without calling this one and
     * writes the fields directly. This constructor is for building the object in code, and it
     * stores the given list reference as passed.
     */
    public AcademicYearPeriod(int activeAcademicYearId, String activeAcademicYearTitle, List<OrganizationTerm> organizationTerms) {
        this.activeAcademicYearId = activeAcademicYearId;
        this.activeAcademicYearTitle = activeAcademicYearTitle;
        this.organizationTerms = organizationTerms;
    }
}
