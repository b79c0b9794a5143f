package com.elsarix.icab_passenger.core;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's fragments. context and preferenceManager are set in onAttach, so they are
 * ready from onCreate on.
 */
public class CoreFragment extends Fragment {

    protected Context context;
    protected PreferenceManager preferenceManager;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        preferenceManager = new PreferenceManager(context);
    }
}
