/*
 * Carries one integer status field filled from a response; it has no setter.
 */
package com.gallatro.sleep.entity;

/**
 * 测评状态：status 为 1 表示已完成测评
 */
public class AssessmentStatus {
    private int status;

    public int getStatus() {
        return status;
    }
}
