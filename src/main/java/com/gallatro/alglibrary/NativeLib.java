/*
 * Declares static entry points into the native-alg library, which the static initializer below
 * loads the first time the class is used. If that load fails, class initialization throws and none
 * of these methods can be called. The device calls take a port name and return an int or an
 * EegInfo. The analysis calls take sample arrays, usually with an explicit length, and return
 * result objects, arrays or mapped scalars.
 */
package com.gallatro.alglibrary;

public class NativeLib {

    // Loads the native algorithm library on class initialization.
    static {
        System.loadLibrary("native-alg");
    }


    public native static int addDevice(String port_name);

    public native static EegInfo getEegData(String port_name);

    public native static EegInfo getEegDataKS1092(String port_name);

    public native static int deleteDevice(String port_name);

    public native static FocusStruct focusScoreCalculate(double[] data, int len);

    public native static int sleepDetect(double[][] data, int len);

    public native static void sleepReset();

    public native static Coherence getCoherence(double[] data, int len);

    public native static MindScore getMindfulnessScore(double[] data, int len);

    public native static AlgorithmTarget algorithm(double[] data, int len);

    public native static int[] radarMap(double[] data);

    public native static double[] getAlgorithmK(double[] data_x, double[] data_y, int len);

    public native static double mapFocus(double data);

    public native static double mapFatigue(double data);

    public native static double mapStress(double data);

    public native static double[] smoothArray(double[] data, int window, int len);

    public native static double[] quantizationAlgorithm(double[] data, double low, double high);

    public native static void init();

}
