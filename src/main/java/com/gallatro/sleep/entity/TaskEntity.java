/*
 * A single task's text and its integer completion flag, read through getters only.
 */
package com.gallatro.sleep.entity;

/**
 * 任务：completed 为 1 表示已完成
 */
public class TaskEntity {
    private String content;
    private int completed;

    public String getContent() {
        return content;
    }

    public int getCompleted() {
        return completed;
    }
}
