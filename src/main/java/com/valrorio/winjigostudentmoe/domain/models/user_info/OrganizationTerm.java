package com.valrorio.winjigostudentmoe.domain.models.user_info;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A term of the academic year. Spinners show it by its name.
 */
public class OrganizationTerm {
    @SerializedName("Id")
    @Expose
    public int id;
    @SerializedName("Name")
    @Expose
    public String name;

    @Override
    public String toString() {
        return name;
    }
}
