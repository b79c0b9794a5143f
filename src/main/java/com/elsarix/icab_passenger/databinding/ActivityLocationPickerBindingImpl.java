/*
 * Concrete binding for activity_location_picker. The constructor locates the seven views that have
 * ids in one pass, passes them to the superclass in that class's parameter order and marks the
 * binding for a first rebind. Dirty state sits in mDirtyFlags, guarded by synchronizing on this,
 * and invalidateAll, hasPendingBindings and executeBindings share it. The location picker view
 * model is only stored, so a rebind updates no view.
 */
package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.LocationPickViewModel;

public class ActivityLocationPickerBindingImpl extends ActivityLocationPickerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the ids take slots 1 to 7 in document order.
        sViewsWithIds.put(R.id.pickLocTitleTV, 1);
        sViewsWithIds.put(R.id.pickupTV, 2);
        sViewsWithIds.put(R.id.destLocTitleTV, 3);
        sViewsWithIds.put(R.id.destTV, 4);
        sViewsWithIds.put(R.id.recentPlacesTitleTV, 5);
        sViewsWithIds.put(R.id.recentLocRV, 6);
        sViewsWithIds.put(R.id.pickNowBT, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityLocationPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 8 slots: the root plus the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityLocationPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (Button) bindings[7]
            , (TextView) bindings[2]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            );
        // The root, having no id, is slot 0; the cast fails at run time if the layout's root is
        // not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's binding tag so it is not left on the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so it can be looked up from there.
        setRootTag(root);
        // Sets the dirty flag and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Nonzero marks a pending rebind; this overwrites the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the same lock the writers hold.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 16 (locationPickerViewmodel) is handled. Other ids return false.
        if (16 == variableId) {
            setLocationPickerViewmodel((LocationPickViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLocationPickerViewmodel(@Nullable LocationPickViewModel LocationPickerViewmodel) {
        // Stores the reference only: no view reads it, so there is no dirty flag and no rebind.
        this.mLocationPickerViewmodel = LocationPickerViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this always answers false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and zeroes the flags atomically; nothing is bound afterwards, so
            // hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
