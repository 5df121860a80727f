/*
 * Five band values from NativeLib.getCoherence, of which AlgSdk.getMindfulness uses only theta.
 */
package com.gallatro.alglibrary;

public class Coherence
{
    public double alpha;
    public double beta;
    public double delta;
    public double gamma;
    public double theta;
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("{delta=");
        sb.append(this.delta);
        sb.append(", theta=");
        sb.append(this.theta);
        sb.append(", alpha=");
        sb.append(this.alpha);
        sb.append(", beta=");
        sb.append(this.beta);
        sb.append(", gamma=");
        sb.append(this.gamma);
        sb.append('}');
        return sb.toString();
    }
}
