/*
 * Top-level result of a files request: channel, drive and item identifiers plus two lists of
 * TeamsFileData, deserialized by Gson. The lists come from different keys: lowercase "data" fills
 * folderContent and "Files" fills resources. A response may therefore fill one list, both or
 * neither. An absent key leaves its list null, so callers must check before iterating.
 */
package com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TeamsFilesResponse {
    @SerializedName("ChannelId")
    @Expose
    private String channelId;
    @SerializedName("DriveId")
    @Expose
    private String driveId;
    @SerializedName("ItemId")
    @Expose
    private String itemId;
    @SerializedName("ChannelWebUrl")
    @Expose
    private String channelWebUrl;
    /**
     * Package-private, unlike the identifiers, so classes in this package can read it without the
     * getter.
     */
    @SerializedName("data")
    @Expose
    ArrayList<TeamsFileData> folderContent;

    @SerializedName("Files")
    @Expose
    ArrayList<TeamsFileData> resources;


    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getDriveId() {
        return driveId;
    }

    public void setDriveId(String driveId) {
        this.driveId = driveId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getChannelWebUrl() {
        return channelWebUrl;
    }

    public ArrayList<TeamsFileData> getResources() {
        return resources;
    }

    public void setResources(ArrayList<TeamsFileData> resources) {
        this.resources = resources;
    }

    public ArrayList<TeamsFileData> getFolderContent() {
        return folderContent;
    }

    public void setFolderContent(ArrayList<TeamsFileData> folderContent) {
        this.folderContent = folderContent;
    }
}
