/*
 * Maps an organization's Name JSON key to name through Gson.
 */
package com.valrorio.winjigostudentmoe.domain.models.user_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrgInfo {
    @SerializedName("Name")
    @Expose
    public String name;
}
