/*
 * Adds no state to CoreViewModel; the place picker binds it to its layout and passes it to
 * setProgress.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.elsarix.icab_passenger.core.CoreViewModel;

public class CustomPlacePickerViewmodel extends CoreViewModel {

    public CustomPlacePickerViewmodel(@NonNull Application application) {
        super(application);
    }
}
