package com.valrorio.winjigostudentmoe.domain.models.change_pass;

/**
 * The server's verdict on a password change: success, or the reason it was refused.
 */
public class ChangePassResponse {
    public boolean isSuccess;
    public String message;
}
