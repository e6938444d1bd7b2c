/*
 * Maps the user's Language setting from JSON into language through Gson.
 */
package com.valrorio.winjigostudentmoe.domain.models.user_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Settings {
    @SerializedName("Language")
    @Expose
    public String language;
}
