/*
 * Holds a file's hash strings and metadata, mapped by Gson from capitalised JSON keys. The class
 * declares no accessors or constructor, so Gson fills its private fields by reflection.
 */
package com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Hashes {
    @SerializedName("Crc32Hash")
    @Expose
    private String crc32Hash;
    @SerializedName("Sha256Hash")
    @Expose
    private String sha256Hash;
    @SerializedName("Sha1Hash")
    @Expose
    private String sha1Hash;
    @SerializedName("QuickXorHash")
    @Expose
    private String quickXorHash;
    @SerializedName("AdditionalData")
    @Expose
    private String additionalData;
    @SerializedName("ODataType")
    @Expose
    private String oDataType;
}
