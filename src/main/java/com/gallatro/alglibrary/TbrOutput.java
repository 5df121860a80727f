/*
 * Plain public-field holder with no behaviour, grouping several arrays and scalar values into one
 * result object.
 */
package com.gallatro.alglibrary;

public class TbrOutput {

    public int[] sections;
    public int[] birds_point;
    public int[] didis_point;
    public double baseLow;
    public double baseHigh;
    public int index;
    public int[] indexArr;
    public double[] newTbrs;
    public double max_tbr;
    public double min_tbr;
    public int null_num;
}
