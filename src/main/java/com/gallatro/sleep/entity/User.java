/*
 * Read-only login result holding four strings: the access token, the refresh token, mmToken and
 * the user id, each exposed through a getter only.
 */
package com.gallatro.sleep.entity;

/**
 * 登录结果：令牌与用户 id
 */
public class User {
    private String token;
    private String refreshToken;
    private String mmToken;
    private String userId;

    public String getToken() {
        return token;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getMmToken() {
        return mmToken;
    }

    public String getUserId() {
        return userId;
    }
}
