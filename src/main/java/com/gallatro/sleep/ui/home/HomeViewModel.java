/*
 * Holds a single observable string seeded with a fixed message; setValue requires construction on
 * the main thread.
 */
package com.gallatro.sleep.ui.home;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    public MutableLiveData<String> text;

    public HomeViewModel() {
        text = new MutableLiveData<>();
        text.setValue("This is home fragment");
    }
}
