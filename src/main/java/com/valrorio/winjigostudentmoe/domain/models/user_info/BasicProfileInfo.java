/*
 * Maps a profile's Id and FullName JSON keys to id and fullName through Gson.
 */
package com.valrorio.winjigostudentmoe.domain.models.user_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BasicProfileInfo {
    @SerializedName("Id")
    @Expose
    public int id;
    @SerializedName("FullName")
    @Expose
    public String fullName;
}
