package com.elsarix.icab_passenger.core;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Base of the app's view models. preferenceManager is built in the constructor, because some
 * subclasses send requests from their own constructors.
 */
public class CoreViewModel extends AndroidViewModel {

    /**
     * The application, not an Activity, since a view model outlives its screens.
     */
    protected Context context;
    protected PreferenceManager preferenceManager;

    /**
     * Starts false, so callers may unbox the value before the first request.
     */
    private MutableLiveData<Boolean> progress = new MutableLiveData<>(false);

    public CoreViewModel(@NonNull Application application) {
        super(application);
        context = application;
        preferenceManager = new PreferenceManager(application);
    }

    /**
     * Called on the main thread only. CoreActivity.setProgress shows or hides its dialog from it.
     */
    public void setLoading(boolean loading) {
        progress.setValue(loading);
    }

    public MutableLiveData<Boolean> getProgress() {
        return progress;
    }
}
