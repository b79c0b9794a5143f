/*
 * Only passes the Application to CoreViewModel and defines no state or network calls here.
 */
package com.elsarix.icab_passenger.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.elsarix.icab_passenger.core.CoreViewModel;

public class ViewDriverDetailsViewModel extends CoreViewModel {
    public ViewDriverDetailsViewModel(@NonNull Application application) {
        super(application);
    }

}
