/*
 * Folder details of a listing entry as Gson reads them. ChildCount is kept as a String here, while
 * TeamsFileData stores its own ChildCount as a float.
 */
package com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamsFolder {
    @SerializedName("ChildCount")
    @Expose
    private String childCount;
    @SerializedName("View")
    @Expose
    private String view;
    @SerializedName("AdditionalData")
    @Expose
    private String additionalData;
    @SerializedName("ODataType")
    @Expose
    private String oDataType;
}
