/*
 * Holds one set of algorithm outputs from an EEG reading. It carries six double scores, a long
 * pointSleep, an int signal-quality value and an optional Energy of band values. All members are
 * plain getters and setters, so the object keeps no rules between fields beyond the signal
 * default.
 */
package com.gallatro.sleep.entity;

public class AlgEntity {
    private double mindfulness; // 正念
    /**
     * Kept as a long, unlike the double scores around it, so whole-number values pass through
     * without rounding.
     */
    private long pointSleep;
    private double relaxation; // 松弛
    private double stress; // 压力
    private double fatigue; // 疲劳
    private double emotion; // 情绪
    private double focus; // 集中
    private int signal; // 信号质量
    /**
     * Stays null until setEnergy is called, so readers must check it before reading band values.
     */
    private Energy energy;

    /**
     * Starts signal at 1, so an instance whose signal is never set reports 1 rather than the int
     * default of 0.
     */
    public AlgEntity() {
        signal = 1;
    }

    public double getEmotion() {
        return emotion;
    }

    public Energy getEnergy() {
        return energy;
    }

    public double getFatigue() {
        return fatigue;
    }

    public double getFocus() {
        return focus;
    }

    public double getMindfulness() {
        return mindfulness;
    }

    public long getPointSleep() {
        return pointSleep;
    }

    public double getRelaxation() {
        return relaxation;
    }

    public int getSignal() {
        return signal;
    }

    public double getStress() {
        return stress;
    }

    public void setEmotion(double emotion) {
        this.emotion = emotion;
    }

    public void setEnergy(Energy energy) {
        this.energy = energy;
    }

    public void setFatigue(double fatigue) {
        this.fatigue = fatigue;
    }

    public void setFocus(double focus) {
        this.focus = focus;
    }

    public void setMindfulness(double mindfulness) {
        this.mindfulness = mindfulness;
    }

    public void setPointSleep(long pointSleep) {
        this.pointSleep = pointSleep;
    }

    public void setRelaxation(double relaxation) {
        this.relaxation = relaxation;
    }

    public void setSignal(int signal) {
        this.signal = signal;
    }

    public void setStress(double stress) {
        this.stress = stress;
    }

    /**
     * Inner (non-static) class, so each Energy instance needs an enclosing AlgEntity to be
     * constructed, for example via algEntity.new Energy(). Holds one value per band for five
     * bands, each in a relative and an absolute form.
     */
    public class Energy {
        /**
         * The five "Relative" fields pair with the five "Absolute" fields below by band name:
         * delta, theta, alpha, beta and gamma.
         */
        private double deltaRelative;
        private double thetaRelative;
        private double alphaRelative;
        private double betaRelative;
        private double gammaRelative;
        /**
         * Absolute counterparts of the relative fields above, with the same five band names. Each
         * defaults to 0.0 until set.
         */
        private double deltaAbsolute;
        private double thetaAbsolute;
        private double alphaAbsolute;
        private double betaAbsolute;
        private double gammaAbsolute;

        public double getAlphaAbsolute() {
            return alphaAbsolute;
        }

        public double getAlphaRelative() {
            return alphaRelative;
        }

        public double getBetaAbsolute() {
            return betaAbsolute;
        }

        public double getBetaRelative() {
            return betaRelative;
        }

        public double getDeltaAbsolute() {
            return deltaAbsolute;
        }

        public double getDeltaRelative() {
            return deltaRelative;
        }

        public double getGammaAbsolute() {
            return gammaAbsolute;
        }

        public double getGammaRelative() {
            return gammaRelative;
        }

        public double getThetaAbsolute() {
            return thetaAbsolute;
        }

        public double getThetaRelative() {
            return thetaRelative;
        }

        public void setAlphaAbsolute(double alphaAbsolute) {
            this.alphaAbsolute = alphaAbsolute;
        }

        public void setAlphaRelative(double alphaRelative) {
            this.alphaRelative = alphaRelative;
        }

        public void setBetaAbsolute(double betaAbsolute) {
            this.betaAbsolute = betaAbsolute;
        }

        public void setBetaRelative(double betaRelative) {
            this.betaRelative = betaRelative;
        }

        public void setDeltaAbsolute(double deltaAbsolute) {
            this.deltaAbsolute = deltaAbsolute;
        }

        public void setDeltaRelative(double deltaRelative) {
            this.deltaRelative = deltaRelative;
        }

        public void setGammaAbsolute(double gammaAbsolute) {
            this.gammaAbsolute = gammaAbsolute;
        }

        public void setGammaRelative(double gammaRelative) {
            this.gammaRelative = gammaRelative;
        }

        public void setThetaAbsolute(double thetaAbsolute) {
            this.thetaAbsolute = thetaAbsolute;
        }

        public void setThetaRelative(double thetaRelative) {
            this.thetaRelative = thetaRelative;
        }
    }
}
