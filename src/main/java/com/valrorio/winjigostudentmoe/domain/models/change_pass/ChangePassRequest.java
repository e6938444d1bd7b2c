package com.valrorio.winjigostudentmoe.domain.models.change_pass;

import com.google.gson.annotations.SerializedName;

/**
 * A password change: the new password and its confirmation, with the old password as OldPassword.
 */
public class ChangePassRequest extends SetLocalPassRequest {
    @SerializedName("OldPassword")
    private String oldPass;

    public ChangePassRequest(String oldPass, String newPass, String confirmedPass) {
        super(newPass, confirmedPass);
        this.oldPass = oldPass;
    }
}
