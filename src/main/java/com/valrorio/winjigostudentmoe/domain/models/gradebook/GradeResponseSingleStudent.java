/*
 * Maps one student's gradebook response, parsed by Gson, into a total plus a list of weighted
 * categories, each holding its gradable items. Scores stay as text, and each item converts its own
 * score to a percentage when asked.
 */
package com.valrorio.winjigostudentmoe.domain.models.gradebook;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GradeResponseSingleStudent {

    @Expose
    @SerializedName("FullName")
    public String FullName;
    @Expose
    @SerializedName("TotalScaleColor")
    public Integer totalScaleColor;
    @Expose
    @SerializedName("GradeScale")
    public String GradeScale;
    @Expose
    @SerializedName("TotalScore")
    public String TotalScore;
    @Expose
    @SerializedName("UserGradeCategories")
    public ArrayList<UserGradeCategories> UserGradeCategories;
    @SerializedName("TotalGradeTemplate")
    public String totalGradeTemplate;
    @SerializedName("calculationMode")
    public GradeCalculationMode calculationMode;


    public class UserGradeCategories {

        @SerializedName("CalculationMode")
        public GradeCalculationMode CalculationMode;

        @Expose
        @SerializedName("UserGradableItems")
        public ArrayList<UserGradableItems> UserGradableItems;


        @Expose
        @SerializedName("Name")
        public String Name;

        @Expose
        @SerializedName("Weight")
        public Integer Weight;

    }

    public class UserGradableItems {

        @Expose
        @SerializedName("ItemName")
        public String ItemName;

        @SerializedName("GradeScale")
        public String GradeScale;

        @Expose
        @SerializedName("ItemTotalScore")
        public String ItemTotalScore;

        @Expose
        @SerializedName("UserScore")
        public String UserScore;

        @SerializedName("ScaleColor")
        public int ScaleColor;

        @Expose
        @SerializedName("ItemId")
        public String ItemId;

        @SerializedName("SelectedScaleId")
        public long SelectedScaleId;

        @Expose
        @SerializedName("IsMapped")
        public boolean IsMapped;

        /**
         * Parses both score strings and scales the ratio, so a UserScore of "45" over an
         * ItemTotalScore of "60" gives 75.0. A null UserScore yields 0, and text that is not a
         * number makes Float.valueOf throw NumberFormatException.
         */
        public Float getGradeInPercentage(){
            if (UserScore == null)
                return 0f;
                else
           return (Float.valueOf(UserScore)/Float.valueOf(ItemTotalScore))*100;
        }
    }
}
