package com.gallatro.alglibrary;

/**
 * Result of NativeLib.focusScoreCalculate; the app reads none of its fields.
 */
public class FocusStruct {
}
