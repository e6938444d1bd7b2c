/*
 * Holds the result of a grade calculation as read from JSON: an overall grade, the per-subject
 * ScoreSheetGradingItem rows, and the scale and template totals. Primitive fields fall back to 0
 * when their key is missing. The boxed totalScaleColor and totalGradesTemplate can be null, so
 * callers must check them before unboxing.
 */
package com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CalculationGradeResponse {
    @SerializedName("TotalGrade")
    @Expose
    private double totalGrade;
    /**
     * Unlike its neighbours, this key is in lower camel case. Gson matches keys exactly, so the
     * JSON must use this spelling.
     */
    @SerializedName("userScoreSheetDataViewModels")
    @Expose
    private List<ScoreSheetGradingItem> userScoreSheetDataViewModels;
    @SerializedName("ScaleScore")
    @Expose
    private int scaleScore;
    /**
     * Boxed so that a missing or null JSON value stays null instead of becoming 0.
     */
    @SerializedName("TotalScaleColor")
    @Expose
    private Integer totalScaleColor;
    @SerializedName("TotalScale")
    @Expose
    private String totalScale;
    @SerializedName("TotalGradesOfTemplates")
    @Expose
    private Double totalGradesTemplate;
    @SerializedName("TemplateType")
    @Expose
    private int templateType;

    public int getScaleScore() {
        return scaleScore;
    }

    public void setScaleScore(int scaleScore) {
        this.scaleScore = scaleScore;
    }

    public Integer getTotalScaleColor() {
        return totalScaleColor;
    }

    public void setTotalScaleColor(Integer totalScaleColor) {
        this.totalScaleColor = totalScaleColor;
    }

    public String getTotalScale() {
        return totalScale;
    }

    public void setTotalScale(String totalScale) {
        this.totalScale = totalScale;
    }

    public Double getTotalGradesTemplate() {
        return totalGradesTemplate;
    }

    public void setTotalGradesTemplate(Double totalGradesTemplate) {
        this.totalGradesTemplate = totalGradesTemplate;
    }

    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    /**
     * Gson calls this no-argument constructor when decoding and then sets the fields from the
     * JSON.
     */
    public CalculationGradeResponse() {
    }

    public List<ScoreSheetGradingItem> getUserScoreSheetDataViewModels() {
        return userScoreSheetDataViewModels;
    }

    public void setUserScoreSheetDataViewModels(List<ScoreSheetGradingItem> userScoreSheetDataViewModels) {
        this.userScoreSheetDataViewModels = userScoreSheetDataViewModels;
    }

    /**
     * Fills only the rows and the total grade. scaleScore and templateType stay 0 and the boxed
     * fields stay null, so an object built this way carries less than a decoded one.
     */
    public CalculationGradeResponse(List<ScoreSheetGradingItem> userScoreSheetDataViewModels, double totalGrade) {
        this.userScoreSheetDataViewModels = userScoreSheetDataViewModels;
        this.totalGrade = totalGrade;
    }

    public double getTotalGrade() {
        return totalGrade;
    }

    public void setTotalGrade(double totalGrade) {
        this.totalGrade = totalGrade;
    }
}
