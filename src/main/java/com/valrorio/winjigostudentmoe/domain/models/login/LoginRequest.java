/*
 * Holds the user name and password sent to sign in, both set by the constructor.
 */
package com.valrorio.winjigostudentmoe.domain.models.login;

public class LoginRequest {
    public String userName;
    public String password;

    public LoginRequest(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
