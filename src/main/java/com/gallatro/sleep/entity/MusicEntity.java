/*
 * Holds one music item mapped from JSON by Gson, with a read-only getter for each field.
 */
package com.gallatro.sleep.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 音乐：duration 以秒计
 */
public class MusicEntity {
    /**
     * The JSON key "_id" fills id; the other fields use their own names as keys.
     */
    @SerializedName(value = "_id")
    private String id;
    private String label;
    private int duration;
    private String thumbnail;
    private String url;
    private List<String> tags;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getDuration() {
        return duration;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getUrl() {
        return url;
    }

    public List<String> getTags() {
        return tags;
    }
}
