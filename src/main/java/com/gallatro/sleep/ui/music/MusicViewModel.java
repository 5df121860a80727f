/*
 * A ViewModel whose constructor sets a text value on a MutableLiveData held in a local variable.
 */
package com.gallatro.sleep.ui.music;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class MusicViewModel extends ViewModel {

    public MusicViewModel() {
        MutableLiveData<String> mText = new MutableLiveData<>();
        mText.setValue("This is dashboard fragment");
    }
}
