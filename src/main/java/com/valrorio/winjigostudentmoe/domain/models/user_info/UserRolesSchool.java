/*
 * Pairs one role id with a school id, mapped from the RoleId and SchoolId JSON keys through Gson.
 */
package com.valrorio.winjigostudentmoe.domain.models.user_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRolesSchool {
    @SerializedName("RoleId")
    @Expose
    public int roleId;
    @SerializedName("SchoolId")
    @Expose
    public String schoolId;
}
