/*
 * Describes the file part of a listing entry: a MIME type, processing metadata and a nested Hashes
 * object, all filled by Gson. The hashes field is package-private, and the other fields are
 * private with no accessors.
 */
package com.valrorio.winjigostudentmoe.domain.models.teamsFiles.initialFiles;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TeamsFile {
    @SerializedName("MimeType")
    @Expose
    private String mimeType;
    @SerializedName("ProcessingMetadata")
    @Expose
    private String processingMetadata;
    @SerializedName("Hashes")
    @Expose
    Hashes hashes;
    @SerializedName("AdditionalData")
    @Expose
    private String additionalData;
    @SerializedName("ODataType")
    @Expose
    private String oDataType;


}
