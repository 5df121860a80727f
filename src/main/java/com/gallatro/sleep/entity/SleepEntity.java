/*
 * Wraps a sleep report together with a flag that says whether a report exists. Callers should
 * check isReportExists before using getSleepReport, since the report object may be null when no
 * report is present. The flag and the report are set independently, so nothing ties one to the
 * other.
 */
package com.gallatro.sleep.entity;

public class SleepEntity {

    private SleepReport sleepReport;
    /**
     * The getter is isReportExists and the setter is setReportExists, but the field name itself is
     * what Gson matches. That means the JSON key is "isReportExists".
     */
    private boolean isReportExists;

    public SleepReport getSleepReport() {
        return sleepReport;
    }

    public boolean isReportExists() {
        return isReportExists;
    }

    public void setReportExists(boolean reportExists) {
        isReportExists = reportExists;
    }

    public void setSleepReport(SleepReport sleepReport) {
        this.sleepReport = sleepReport;
    }

    /**
     * Inner (non-static) class, so creating one in code needs an enclosing SleepEntity instance.
     * Durations are floats, the energy score is an int, and efficiency, wake-up feeling and its
     * icon are kept as ready-made strings.
     */
    public class SleepReport {
        private float onBedDuration;
        private float sleepDuration;
        private float beforeSleepDuration;
        private int energyScore;
        /**
         * Stored as a preformatted string rather than a number, so it is displayed as is and not
         * computed on.
         */
        private String sleepEfficiencyStr;
        private String morningWakeUpFeel;
        private String morningWakeUpFeelIcon;

        public float getBeforeSleepDuration() {
            return beforeSleepDuration;
        }

        public int getEnergyScore() {
            return energyScore;
        }

        public String getMorningWakeUpFeel() {
            return morningWakeUpFeel;
        }

        public String getMorningWakeUpFeelIcon() {
            return morningWakeUpFeelIcon;
        }

        public float getOnBedDuration() {
            return onBedDuration;
        }

        public float getSleepDuration() {
            return sleepDuration;
        }

        public String getSleepEfficiencyStr() {
            return sleepEfficiencyStr;
        }

        public void setBeforeSleepDuration(float beforeSleepDuration) {
            this.beforeSleepDuration = beforeSleepDuration;
        }

        public void setEnergyScore(int energyScore) {
            this.energyScore = energyScore;
        }

        public void setMorningWakeUpFeel(String morningWakeUpFeel) {
            this.morningWakeUpFeel = morningWakeUpFeel;
        }

        public void setMorningWakeUpFeelIcon(String morningWakeUpFeelIcon) {
            this.morningWakeUpFeelIcon = morningWakeUpFeelIcon;
        }

        public void setOnBedDuration(float onBedDuration) {
            this.onBedDuration = onBedDuration;
        }

        public void setSleepDuration(float sleepDuration) {
            this.sleepDuration = sleepDuration;
        }

        public void setSleepEfficiencyStr(String sleepEfficiencyStr) {
            this.sleepEfficiencyStr = sleepEfficiencyStr;
        }
    }
}
