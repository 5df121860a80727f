/*
 * Absolute and relative power for five bands; AlgSdk.algorithm rounds each to four decimals into
 * its energy object.
 */
package com.gallatro.alglibrary;

public class Energy
{
    public double alphaAbsolute;
    public double alphaRelative;
    public double betaAbsolute;
    public double betaRelative;
    public double deltaAbsolute;
    public double deltaRelative;
    public double gammaAbsolute;
    public double gammaRelative;
    public double thetaAbsolute;
    public double thetaRelative;
}
