/*
 * Holds the source and destination places picked on the location screen as observable values, both
 * starting empty; this class only stores them.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.elsarix.icab_passenger.core.CoreViewModel;
import com.elsarix.icab_passenger.utilities.Address.PlaceItem;

public class LocationPickViewModel extends CoreViewModel {

    public MutableLiveData<PlaceItem> sourcePlaceItem = new MutableLiveData<>();
    public MutableLiveData<PlaceItem> destPlaceItem = new MutableLiveData<>();

    public LocationPickViewModel(@NonNull Application application) {
        super(application);
    }


}
