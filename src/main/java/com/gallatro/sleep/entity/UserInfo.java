/*
 * Holds a user's profile as read from JSON: nickname, avatar address, registration time and id.
 */
package com.gallatro.sleep.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 用户详情
 */
public class UserInfo {
    private String username; // 昵称
    private String avatarUrl; // 头像地址
    /**
     * A long with no unit stated in this class; it is stored and returned unchanged.
     */
    private long fromCreatedAt; // 用户注册时间
    /**
     * Gson fills id from the JSON key "_id".
     */
    @SerializedName(value = "_id")
    private String id; // id

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public long getFromCreatedAt() {
        return fromCreatedAt;
    }

    public String getId() {
        return id;
    }

    public String getUsername() {
        return username;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setFromCreatedAt(long fromCreatedAt) {
        this.fromCreatedAt = fromCreatedAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
