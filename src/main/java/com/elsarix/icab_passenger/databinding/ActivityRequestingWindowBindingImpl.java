package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.R;

public class ActivityRequestingWindowBindingImpl extends ActivityRequestingWindowBinding implements com.elsarix.icab_passenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 0–2 (root, progressBar, cancelBT) are found by tag because they carry bindings.
        // Slots 3–5 are found by id, for 6 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.waitingTV, 3);
        sViewsWithIds.put(R.id.timerTV, 4);
        sViewsWithIds.put(R.id.cancelIV, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public ActivityRequestingWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityRequestingWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: _progress is local id 0, matching the registration in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.cancelBT.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // A single click callback with source id 1, attached to cancelBT on the first pass.
        mCallback4 = new com.elsarix.icab_passenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit and is part of the 0x7 mask, so the first pass
                // reads _progress and attaches the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 (requestWidowViewmodel) and 6 (RequestWidowViewmodel) both name this screen's view
        // model and both go to the one setter. Other ids return false.
        if (5 == variableId) {
            setRequestWidowViewmodel((com.elsarix.icab_passenger.viewModel.RequestWindowViewmodel) variable);
        }
        else if (6 == variableId) {
            setRequestWidowViewmodel((com.elsarix.icab_passenger.viewModel.RequestWindowViewmodel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRequestWidowViewmodel(@Nullable com.elsarix.icab_passenger.viewModel.RequestWindowViewmodel RequestWidowViewmodel) {
        this.mRequestWidowViewmodel = RequestWidowViewmodel;
        synchronized(this) {
            // 0x2 is part of the 0x7 mask, so a new view model re-registers _progress.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRequestWidowViewmodelProgress((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRequestWidowViewmodelProgress(androidx.lifecycle.MutableLiveData<java.lang.Integer> RequestWidowViewmodelProgress, int fieldId) {
        // Only field id 0, a whole-value change, marks _progress dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.elsarix.icab_passenger.viewModel.RequestWindowViewmodel requestWidowViewmodel = mRequestWidowViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> requestWidowViewmodelProgress = null;
        java.lang.Integer requestWidowViewmodelProgressGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxRequestWidowViewmodelProgressGetValue = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (requestWidowViewmodel != null) {
                    // read requestWidowViewmodel._progress
                    requestWidowViewmodelProgress = requestWidowViewmodel._progress;
                }
                // Registering null releases the observer on a previous view model's _progress.
                updateLiveDataRegistration(0, requestWidowViewmodelProgress);

                if (requestWidowViewmodelProgress != null) {
                    // read requestWidowViewmodel._progress.getValue()
                    requestWidowViewmodelProgressGetValue = requestWidowViewmodelProgress.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(requestWidowViewmodel._progress.getValue())
                // A _progress with no value yet shows as 0.
                androidxDatabindingViewDataBindingSafeUnboxRequestWidowViewmodelProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(requestWidowViewmodelProgressGetValue);
        }
        // The click listener is attached only on full invalidation, so it is never set twice.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelBT.setOnClickListener(mCallback4);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setProgress(androidxDatabindingViewDataBindingSafeUnboxRequestWidowViewmodelProgressGetValue);
        }
    }

    /**
     * sourceId is not checked because 1 is the only callback. A click with no view model does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elsarix.icab_passenger.viewModel.RequestWindowViewmodel requestWidowViewmodel = mRequestWidowViewmodel;
        boolean requestWidowViewmodelJavaLangObjectNull = false;

        requestWidowViewmodelJavaLangObjectNull = (requestWidowViewmodel) != (null);
        if (requestWidowViewmodelJavaLangObjectNull) {
            requestWidowViewmodel._instantCancelTrip();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): requestWidowViewmodel._progress
        flag 1 (0x2L): requestWidowViewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
