/*
 * A ViewModel whose constructor sets a text value on a MutableLiveData held in a local variable.
 */
package com.gallatro.sleep.ui.science;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ScienceViewModel extends ViewModel {

    public ScienceViewModel() {
        MutableLiveData<String> mText = new MutableLiveData<>();
        mText.setValue("This is notifications fragment");
    }
}
