/*
 * Wraps today's task list; only a getter, so the list is filled elsewhere.
 */
package com.gallatro.sleep.entity;

import java.util.List;

/**
 * 今日任务列表
 */
public class Task {
    private List<TaskEntity> list;

    public List<TaskEntity> getList() {
        return list;
    }
}
