/*
 * Represents one entry of a file listing, deserialized by Gson from capitalised JSON keys. A
 * nested ParentReference holds the entry's location, a TeamsFolder under "Folder" holds folder
 * details and a TeamsFile under "File" holds file details. Because none of these fields has an
 * initializer, each nested object is null when its key is absent, so callers must check before
 * reading it. Every field except childCount has a getter, and most have setters, so the data can
 * be changed after parsing.
 */
package com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamsFileData {
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;
    /**
     * A primitive float, so a missing or null "Size" leaves 0.0 instead of null, because Gson
     * skips null values for primitives.
     */
    @SerializedName("Size")
    @Expose
    private float size;
    @SerializedName("Type")
    @Expose
    private String type;
    @SerializedName("FileType")
    @Expose
    private String fileType;




    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getSize() {
        return size;
    }

    public void setSize(float size) {
        this.size = size;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * These fields come after the accessors above but are mapped in the same way, since field
     * order in the class plays no part in Gson's matching.
     */
    @SerializedName("WebUrl")
    @Expose
    private String webUrl;
    @SerializedName("LastModifiedDateTime")
    @Expose
    private String lastModifiedDateTime;
    @SerializedName("ParentReference")
    @Expose
    private ParentReference parentReference;
    /**
     * Like size, a primitive float that stays 0.0 when the key is absent.
     */
    @SerializedName("ChildCount")
    @Expose
    private float childCount;
    @SerializedName("Folder")
    @Expose
    private TeamsFolder folder;
    @SerializedName("File")
    @Expose
    private TeamsFile file;

    /**
     * Only Gson sets this value, because the class declares no setter for it.
     */
    public String getWebUrl() {
        return webUrl;
    }

    public String getLastModifiedDateTime() {
        return lastModifiedDateTime;
    }

    public void setLastModifiedDateTime(String lastModifiedDateTime) {
        this.lastModifiedDateTime = lastModifiedDateTime;
    }

    public ParentReference getParentReference() {
        return parentReference;
    }

    public void setParentReference(ParentReference parentReference) {
        this.parentReference = parentReference;
    }

    public TeamsFolder getFolder() {
        return folder;
    }

    public void setFolder(TeamsFolder folder) {
        this.folder = folder;
    }

    public TeamsFile getFile() {
        return file;
    }

    public void setFile(TeamsFile file) {
        this.file = file;
    }



}
