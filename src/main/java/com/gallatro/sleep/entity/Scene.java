/*
 * Holds a music scene read from JSON: its name, total minimum duration, track list and id.
 */
package com.gallatro.sleep.entity;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * 音乐场景
 */
public class Scene {
    private String name;
    private int totalMinDuration;
    /**
     * Left null when the JSON omits the key, so getList can return null.
     */
    private ArrayList<MusicEntity> list;
    /**
     * Gson fills id from the JSON key "_id"; the other fields use their own names as keys.
     */
    @SerializedName(value = "_id")
    private String id;

    public String getId() {
        return id;
    }

    public ArrayList<MusicEntity> getList() {
        return list;
    }

    public String getName() {
        return name;
    }

    public int getTotalMinDuration() {
        return totalMinDuration;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(ArrayList<MusicEntity> list) {
        this.list = list;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTotalMinDuration(int totalMinDuration) {
        this.totalMinDuration = totalMinDuration;
    }
}
