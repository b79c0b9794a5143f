/*
 * Only forwards the Application to CoreViewModel and adds no state or requests of its own.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.elsarix.icab_passenger.core.CoreViewModel;

public class TripHistoryViewModel extends CoreViewModel {


    public TripHistoryViewModel(@NonNull Application application) {
        super(application);
    }
}
