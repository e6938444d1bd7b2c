/*
 * Pairs a grading period's title with its string id, which Gson reads from the "Title" and "Id"
 * keys.
 */
package com.valrorio.winjigostudentmoe.domain.models.scoreSheetPeriod;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GradingPeriodItem {
    @SerializedName("Title")
    @Expose
    private String Title;
    @SerializedName("Id")
    @Expose
    private String Id;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public GradingPeriodItem(String title, String id) {
        Title = title;
        Id = id;
    }

    public GradingPeriodItem() {
    }

    /**
     * Returns the title alone, so anything that renders items through toString shows the title.
     * The result is null when no title was set.
     */
    @Override
    public String toString() {
        return Title;
    }
}
