/*
 * ViewModel holding an orientation flag as LiveData. orientation and mutableOrientation point at
 * the same object, so observers of either see the same value, which starts as false.
 */
package com.valtetor.unseen.whatsappstatus.status11.wastatus;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ImageDetail_appViewModel extends ViewModel {
    public MutableLiveData screenOrientation;
    public final MutableLiveData<Boolean> mutableOrientation = new MutableLiveData<>();
    public final MutableLiveData<Boolean> orientation = mutableOrientation;

    {
        orientation.setValue(false);
    }
}
