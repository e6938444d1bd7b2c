package com.valrorio.winjigostudentmoe.domain.models.login;

import com.valrorio.winjigostudentmoe.domain.models.user_info.UserInfo;

/**
 * A new session: its token and the signed-in user.
 */
public class LoginResponse {
    public String token;
    public UserInfo userInfo;
}
