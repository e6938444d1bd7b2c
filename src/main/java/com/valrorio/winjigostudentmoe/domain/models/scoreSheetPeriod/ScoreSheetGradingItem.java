/*
 * Describes one subject's score for one user in one grading period, as Gson decodes it from JSON,
 * along with the scale value, scale colour and template totals that come with it. Score is kept as
 * a primitive double, so it reads 0.0 when absent and is never null. The boxed fields can be null.
 */
package com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScoreSheetGradingItem {
    @SerializedName("SubjectAreaId")
    @Expose
    private int subjectAreaId;
    @SerializedName("SubjectName")
    @Expose
    private String subjectName;
    /**
     * Stored as orgId but read from the JSON key "OrganizationId".
     */
    @SerializedName("OrganizationId")
    @Expose
    private String orgId;
    @SerializedName("Score")
    @Expose
    private double score;
    @SerializedName("GradingPeriodId")
    @Expose
    private String gradingPeriodId;
    @SerializedName("UserId")
    @Expose
    private String userId;
    @SerializedName("TemplateType")
    @Expose
    private int templateType;

    @SerializedName("TotalGradesOfTemplate")
    @Expose
    private Double totalGradesTemplate;

    /**
     * The field name differs from its key: totalScale is read from "ScaleGradeValue".
     */
    @SerializedName("ScaleGradeValue")
    @Expose
    private String totalScale;
    @SerializedName("ScaleGradeColor")
    @Expose
    private Integer scaleGradeColor;

    public Integer getScaleGradeColor() {
        return scaleGradeColor;
    }

    public void setScaleGradeColor(Integer scaleGradeColor) {
        this.scaleGradeColor = scaleGradeColor;
    }

    /**
     * There are two setScore overloads. A call with an int such as setScore(7) picks the int
     * version, which widens the value to 7.0. setScore(7.5) comes here and keeps the fraction.
     */
    public void setScore(double score) {
        this.score = score;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public Double getTotalGradesTemplate() {
        return totalGradesTemplate;
    }

    public void setTotalGradesTemplate(Double totalGradesTemplate) {
        this.totalGradesTemplate = totalGradesTemplate;
    }

    public String getTotalScale() {
        return totalScale;
    }

    public void setTotalScale(String totalScale) {
        this.totalScale = totalScale;
    }

    public ScoreSheetGradingItem() {
    }

    /**
     * score arrives as an int and is widened to double, so a fractional score can only be set
     * afterwards through setScore(double). The template and scale fields stay at null or 0.
     */
    public ScoreSheetGradingItem(int subjectAreaId, String subjectName, String orgId, int score, String gradingPeriodId, String userId) {
        this.subjectAreaId = subjectAreaId;
        this.subjectName = subjectName;
        this.orgId = orgId;
        this.score = score;
        this.gradingPeriodId = gradingPeriodId;
        this.userId = userId;
    }

    public int getSubjectAreaId() {
        return subjectAreaId;
    }

    public void setSubjectAreaId(int subjectAreaId) {
        this.subjectAreaId = subjectAreaId;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getOrgId() {
        return orgId;
    }

    public void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    /**
     * Autoboxes the primitive field, so the returned Double is never null; a missing score reads
     * as 0.0.
     */
    public Double getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getGradingPeriodId() {
        return gradingPeriodId;
    }

    public void setGradingPeriodId(String gradingPeriodId) {
        this.gradingPeriodId = gradingPeriodId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
