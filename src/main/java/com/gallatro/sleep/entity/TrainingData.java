/*
 * Models one training session as read from JSON. Top-level fields hold timestamps, durations, the
 * user and device, and an algorithm version. The eeg field nests an Eeg, whose signal is an
 * EegData made of per-metric series of floats, plus an Energy made of per-band series of doubles.
 * Where AlgEntity holds single values for one moment, these hold lists of values across the
 * session. The three nested classes are inner (non-static), so creating them in code needs an
 * enclosing TrainingData instance. Any list can be null when its key is missing from the JSON.
 */
package com.gallatro.sleep.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TrainingData {
    private long createdAt;
    /**
     * Gson reads the session id from the JSON key "_id".
     */
    @SerializedName(value = "_id")
    private String id;
    /**
     * The three duration and time fields are longs with no unit given here; they are read and
     * written unchanged.
     */
    private long duration;
    private long fallAsleepDuration;
    private long updatedAt;
    private long fallAsleepTime;
    private String user;
    private String device;
    /**
     * A nested object here, whereas TrainingEntity keeps only the EEG id as a string.
     */
    private Eeg eeg;
    /**
     * Carried as an opaque string, with no parsing or comparison done on it in this class.
     */
    private String algorithmVersion;

    public String getAlgorithmVersion() {
        return algorithmVersion;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDevice() {
        return device;
    }

    public long getDuration() {
        return duration;
    }

    public Eeg getEeg() {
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

    public long getUpdatedAt() {
        return updatedAt;
    }

    public String getUser() {
        return user;
    }

    public void setAlgorithmVersion(String algorithmVersion) {
        this.algorithmVersion = algorithmVersion;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setEeg(Eeg eeg) {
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

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public void setUser(String user) {
        this.user = user;
    }

    /**
     * Per-metric series for a session, one Float list for each of six metric names. The Energy
     * band series sit beside them in energy.
     */
    public class EegData {
        /**
         * Float elements here, while the Energy lists use Double. Code that merges the two must
         * convert types.
         */
        private List<Float> fatigue;

        private List<Float> emotion;
        private List<Float> relaxation;
        private List<Float> focus;

        private List<Float> stress;
        private List<Float> mindfulness;

        /**
         * Null when the JSON has no "energy" object inside "signal".
         */
        private Energy energy;

        public List<Float> getEmotion() {
            return emotion;
        }

        public Energy getEnergy() {
            return energy;
        }

        public List<Float> getFatigue() {
            return fatigue;
        }

        public List<Float> getFocus() {
            return focus;
        }

        public List<Float> getMindfulness() {
            return mindfulness;
        }

        public List<Float> getRelaxation() {
            return relaxation;
        }

        public List<Float> getStress() {
            return stress;
        }

        public void setEmotion(List<Float> emotion) {
            this.emotion = emotion;
        }

        public void setEnergy(Energy energy) {
            this.energy = energy;
        }

        public void setFatigue(List<Float> fatigue) {
            this.fatigue = fatigue;
        }

        public void setFocus(List<Float> focus) {
            this.focus = focus;
        }

        public void setMindfulness(List<Float> mindfulness) {
            this.mindfulness = mindfulness;
        }

        public void setRelaxation(List<Float> relaxation) {
            this.relaxation = relaxation;
        }

        public void setStress(List<Float> stress) {
            this.stress = stress;
        }
    }

    /**
     * EEG record attached to a session: its own "_id" plus the signal series.
     */
    public class Eeg {
        @SerializedName(value = "_id")
        private String id;
        /**
         * The JSON key is "signal", yet it holds the whole EegData object, not a single value.
         */
        private EegData signal;

        public String getId() {
            return id;
        }

        public EegData getSignal() {
            return signal;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSignal(EegData signal) {
            this.signal = signal;
        }
    }

    /**
     * Band series for the session. Each list pairs by name with one scalar field of
     * AlgEntity.Energy, and each element is a Double.
     */
    public class Energy {
        /**
         * Relative and absolute lists are set independently, so nothing here guarantees they are
         * the same length.
         */
        private List<Double> alphaAbsolute;
        private List<Double> alphaRelative;
        private List<Double> betaAbsolute;
        private List<Double> betaRelative;
        private List<Double> deltaAbsolute;
        private List<Double> deltaRelative;
        private List<Double> gammaAbsolute;
        private List<Double> gammaRelative;
        private List<Double> thetaAbsolute;
        private List<Double> thetaRelative;

        public List<Double> getAlphaAbsolute() {
            return alphaAbsolute;
        }

        public List<Double> getAlphaRelative() {
            return alphaRelative;
        }

        public List<Double> getBetaAbsolute() {
            return betaAbsolute;
        }

        public List<Double> getBetaRelative() {
            return betaRelative;
        }

        public List<Double> getDeltaAbsolute() {
            return deltaAbsolute;
        }

        public List<Double> getDeltaRelative() {
            return deltaRelative;
        }

        public List<Double> getGammaAbsolute() {
            return gammaAbsolute;
        }

        public List<Double> getGammaRelative() {
            return gammaRelative;
        }

        public List<Double> getThetaAbsolute() {
            return thetaAbsolute;
        }

        public List<Double> getThetaRelative() {
            return thetaRelative;
        }

        public void setAlphaAbsolute(List<Double> alphaAbsolute) {
            this.alphaAbsolute = alphaAbsolute;
        }

        public void setAlphaRelative(List<Double> alphaRelative) {
            this.alphaRelative = alphaRelative;
        }

        public void setBetaAbsolute(List<Double> betaAbsolute) {
            this.betaAbsolute = betaAbsolute;
        }

        public void setBetaRelative(List<Double> betaRelative) {
            this.betaRelative = betaRelative;
        }

        public void setDeltaAbsolute(List<Double> deltaAbsolute) {
            this.deltaAbsolute = deltaAbsolute;
        }

        public void setDeltaRelative(List<Double> deltaRelative) {
            this.deltaRelative = deltaRelative;
        }

        public void setGammaAbsolute(List<Double> gammaAbsolute) {
            this.gammaAbsolute = gammaAbsolute;
        }

        public void setGammaRelative(List<Double> gammaRelative) {
            this.gammaRelative = gammaRelative;
        }

        public void setThetaAbsolute(List<Double> thetaAbsolute) {
            this.thetaAbsolute = thetaAbsolute;
        }

        public void setThetaRelative(List<Double> thetaRelative) {
            this.thetaRelative = thetaRelative;
        }
    }
}
