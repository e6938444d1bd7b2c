/*
 * Wraps the grading periods reply. It holds the list of announced periods and, under the key
 * "organizationTerms", an AcademicYearPeriod that itself nests the year's term list.
 */
package com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GradingPeriodsResponse {
    /**
     * Package-private rather than private, so classes in this package can read it without the
     * getter.
     */
    @SerializedName("announcedGradingPeriods")
    @Expose
    List<GradingPeriodItem> announcedGradingPeriods;
    @SerializedName("organizationTerms")
    @Expose
    private AcademicYearPeriod organizationTerms;

    public List<GradingPeriodItem> getAnnouncedGradingPeriods() {
        return announcedGradingPeriods;
    }

    public void setAnnouncedGradingPeriods(List<GradingPeriodItem> announcedGradingPeriods) {
        this.announcedGradingPeriods = announcedGradingPeriods;
    }

    public AcademicYearPeriod getOrganizationTerms() {
        return organizationTerms;
    }

    public void setOrganizationTerms(AcademicYearPeriod organizationTerms) {
        this.organizationTerms = organizationTerms;
    }

    /**
     * This is the only constructor, so Gson bypasses it when decoding and writes both fields
     * directly.
     */
    public GradingPeriodsResponse(List<GradingPeriodItem> announcedGradingPeriods, AcademicYearPeriod organizationTerms) {
        this.announcedGradingPeriods = announcedGradingPeriods;
        this.organizationTerms = organizationTerms;
    }
}
