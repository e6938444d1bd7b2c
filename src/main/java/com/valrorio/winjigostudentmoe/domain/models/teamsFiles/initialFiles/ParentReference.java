/*
 * Maps a Teams item's parent reference from JSON, reading the DriveId and Id keys into read-only
 * fields.
 */
package com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The drive and folder that hold a Teams item.
 */
public class ParentReference {
    @SerializedName("DriveId")
    @Expose
    private String driveId;
    @SerializedName("Id")
    @Expose
    private String id;

    public String getDriveId() {
        return driveId;
    }

    public String getId() {
        return id;
    }
}
