/*
 * Concrete binding for activity_custom_place_picker. The constructor maps the layout's views that
 * have ids into an array once, hands them to the superclass fields and marks the binding dirty.
 * Dirty state lives in mDirtyFlags, guarded by synchronizing on this, and invalidateAll,
 * hasPendingBindings and executeBindings all read or write it. No view reads the view model, so
 * executeBindings only clears the flags and sets nothing on any view.
 */
package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.CustomPlacePickerViewmodel;

public class ActivityCustomPlacePickerBindingImpl extends ActivityCustomPlacePickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings fills.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the ids take slots 1 to 5 in document order.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.moveMapTv, 2);
        sViewsWithIds.put(R.id.confirmPickupLocatonTv, 3);
        sViewsWithIds.put(R.id.selectLocation, 4);
        sViewsWithIds.put(R.id.confirmBtn, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityCustomPlacePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCustomPlacePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (Toolbar) bindings[1]
            );
        // The root has no entry in the id map and so sits at slot 0; this cast fails at run time
        // if the layout's root is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag the root carried for binding, so no leftover binding tag is visible to
        // app code.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; in the constructor this call
                // replaces the all-ones start value with this one.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock the writers use, so a flag set by invalidateAll is seen
            // here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 (customPlacePickerViewmodel) is handled. Other ids return false.
        if (14 == variableId) {
            setCustomPlacePickerViewmodel((CustomPlacePickerViewmodel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCustomPlacePickerViewmodel(@Nullable CustomPlacePickerViewmodel CustomPlacePickerViewmodel) {
        // Stores the reference only: no view reads it, so there is no dirty flag and no rebind.
        this.mCustomPlacePickerViewmodel = CustomPlacePickerViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags in one locked step; nothing else is bound, so
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
