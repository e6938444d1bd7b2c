/*
 * Holds the session in the private preferences file "member": signIn stores the token and the
 * profile as Gson JSON, the constructor reads the profile back once, and getAuthorization rebuilds
 * the header from the stored token on every call. getInstance builds the one instance from
 * MyApplication.getInstance(), so it needs the application's onCreate to have run first.
 */
package com.valrorio.winjigostudentmoe;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.valrorio.winjigostudentmoe.domain.models.user_info.UserInfo;

/**
 * The signed-in user: the session token and the user's profile, kept in SharedPreferences so the
 * session outlives the process.
 */
public class Member {
    private static Member instance;
    private final SharedPreferences preferences;
    private UserInfo userInfo;

    private Member(Context context) {
        preferences = context.getSharedPreferences("member", Context.MODE_PRIVATE);
        userInfo = new Gson().fromJson(preferences.getString("userInfo", null), UserInfo.class);
    }

    public static Member getInstance() {
        if (instance == null)
            instance = new Member(MyApplication.getInstance());
        return instance;
    }

    /**
     * Null when nobody is signed in.
     */
    public static UserInfo getUserInfo() {
        return getInstance().userInfo;
    }

    public String getAuthorization() {
        String token = preferences.getString("token", null);
        // A stored token "abc" yields "Bearer abc"; with no stored token the result is null.
        return token == null ? null : "Bearer " + token;
    }

    public void signIn(String token, UserInfo userInfo) {
        this.userInfo = userInfo;
        preferences.edit().putString("token", token).putString("userInfo", new Gson().toJson(userInfo)).apply();
    }
}
