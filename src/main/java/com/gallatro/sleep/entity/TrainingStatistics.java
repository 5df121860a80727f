/*
 * Read-only holder for one accumulated training duration value.
 */
package com.gallatro.sleep.entity;

/**
 * 训练统计：totalDuration 为累计训练时长（毫秒）
 */
public class TrainingStatistics {
    private long totalDuration;

    public long getTotalDuration() {
        return totalDuration;
    }
}
