/*
 * Returned unchanged by AlgSdk.getMindfulnessScore from the native call.
 */
package com.gallatro.alglibrary;

public class MindScore
{
    public double percent;
    public double potential;
    public int score;
    public int stability;
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("MindScore{stability=");
        sb.append(this.stability);
        sb.append(", potential=");
        sb.append(this.potential);
        sb.append(", percent=");
        sb.append(this.percent);
        sb.append(", score=");
        sb.append(this.score);
        sb.append('}');
        return sb.toString();
    }
}
