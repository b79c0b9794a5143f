package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.R;

public class ActivityMainBindingImpl extends ActivityMainBinding implements com.elsarix.icab_passenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 0 (the DrawerLayout root) and 1 (nearesrDriverIV, click-bound) are found by tag.
        // Slots 2–14 are found by id, for 15 slots in all. The views of the map and drawer
        // fragments are walked too, so none of their ids may appear here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.whereToCV, 3);
        sViewsWithIds.put(R.id.whereToTV, 4);
        sViewsWithIds.put(R.id.futureTripBT, 5);
        sViewsWithIds.put(R.id.tripContainer, 6);
        sViewsWithIds.put(R.id.tripStatusTV, 7);
        sViewsWithIds.put(R.id.driverIV, 8);
        sViewsWithIds.put(R.id.driverNameTV, 9);
        sViewsWithIds.put(R.id.driverRating, 10);
        sViewsWithIds.put(R.id.fromTitleTV, 11);
        sViewsWithIds.put(R.id.fromTV, 12);
        sViewsWithIds.put(R.id.toTitleTV, 13);
        sViewsWithIds.put(R.id.toTV, 14);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: the layout observes no LiveData.
        super(bindingComponent, root, 0
            , (androidx.drawerlayout.widget.DrawerLayout) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RatingBar) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root has an id, so it is held in drawerLayout rather than in an mboundView0 field.
        this.drawerLayout.setTag(null);
        this.nearesrDriverIV.setTag(null);
        setRootTag(root);
        // A single click callback with source id 1, attached to nearesrDriverIV on the first pass.
        mCallback1 = new com.elsarix.icab_passenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, the only one executeBindings tests.
                mDirtyFlags = 0x2L;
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
        // 9 must match the id passed to notifyPropertyChanged in setMainViewModel. Other ids
        // return false.
        if (9 == variableId) {
            setMainViewModel((com.elsarix.icab_passenger.viewModel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewModel(@Nullable com.elsarix.icab_passenger.viewModel.MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // The view model is read only when the click arrives, so this bit changes no view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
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
        // The click listener is attached only on full invalidation, so it is never set twice.
        if ((dirtyFlags & 0x2L) != 0) {
            this.nearesrDriverIV.setOnClickListener(mCallback1);
        }
    }

    /**
     * sourceId is not checked because 1 is the only callback. A click with no view model does
     * nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elsarix.icab_passenger.viewModel.MainViewModel mainViewModel = mMainViewModel;
        boolean mainViewModelJavaLangObjectNull = false;

        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        if (mainViewModelJavaLangObjectNull) {
            mainViewModel._nearestDrivers();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mainViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
