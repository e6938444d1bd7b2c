/*
 * Holds a new password and its confirmation, which Gson writes under the keys NewPassword and
 * ConfirmPassword; the constructor sets both once.
 */
package com.valrorio.winjigostudentmoe.domain.models.change_pass;

import com.google.gson.annotations.SerializedName;

public class SetLocalPassRequest {
    @SerializedName("NewPassword")
    private String newPass;
    @SerializedName("ConfirmPassword")
    private String confirmedPass;

    public SetLocalPassRequest(String newPass, String confirmedPass) {
        this.newPass = newPass;
        this.confirmedPass = confirmedPass;
    }
}
