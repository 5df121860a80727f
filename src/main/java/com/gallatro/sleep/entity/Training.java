/*
 * Pairs a training id with an EEG record id; both are null until set.
 */
package com.gallatro.sleep.entity;

/**
 * 训练实体
 */
public class Training {
    private String trainingId;
    private String eegId;

    public String getEegId() {
        return eegId;
    }

    public String getTrainingId() {
        return trainingId;
    }

    public void setEegId(String eegId) {
        this.eegId = eegId;
    }

    public void setTrainingId(String trainingId) {
        this.trainingId = trainingId;
    }
}
