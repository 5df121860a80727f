/*
 * Holds a training session record in which the EEG and music are referenced only by id strings,
 * not by nested objects. Timestamps and durations are longs with no unit stated here.
 */
package com.gallatro.sleep.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 训练实体
 */
public class TrainingEntity {
    private long createdAt;
    private long duration;
    private long fallAsleepDuration;
    private long updatedAt;
    private long fallAsleepTime;
    /**
     * Gson fills id from the JSON key "_id".
     */
    @SerializedName(value = "_id")
    private String id;
    private String user; // 用户id
    /**
     * An id string, unlike TrainingData.eeg, which holds the full nested EEG object.
     */
    private String eeg; // 脑电 id
    /**
     * Null when the JSON has no "music" key.
     */
    private String music; // 音乐 id

    public long getCreatedAt() {
        return createdAt;
    }

    public long getDuration() {
        return duration;
    }

    public String getEeg() {
        return eeg;
    }

    public long getFallAsleepDuration() {
        return fallAsleepDuration;
    }

    public long getFallAsleepTime() {
        return fallAsleepTime;
    }

    public String getId() {
        return id;
    }

    public String getMusic() {
        return music;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUser() {
        return user;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEeg(String eeg) {
        this.eeg = eeg;
    }

    public void setFallAsleepDuration(long fallAsleepDuration) {
        this.fallAsleepDuration = fallAsleepDuration;
    }

    public void setFallAsleepTime(long fallAsleepTime) {
        this.fallAsleepTime = fallAsleepTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMusic(String music) {
        this.music = music;
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(String user) {
        this.user = user;
    }
}
