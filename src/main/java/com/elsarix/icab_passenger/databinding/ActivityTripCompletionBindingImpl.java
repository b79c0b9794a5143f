/*
 * Builds the concrete binding for activity_trip_completion by mapping the inflated views into
 * three slots and passing the button and list up to the superclass. No view depends on the view
 * model, so the dirty flags only show whether a pass is pending. invalidateAll sets a bit and
 * requests a rebind, and executeBindings clears the flags without touching any view. setVariable
 * accepts a single id, and onFieldChange ignores every change because no field is observed.
 */
package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.TripcompletionViewModel;

public class ActivityTripCompletionBindingImpl extends ActivityTripCompletionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. recyclerView and rateBtn are found by id into slots 1 and
        // 2, which the private constructor casts back to their types.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.rateBtn, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityTripCompletionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityTripCompletionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order.
        super(bindingComponent, root, 0
            , (Button) bindings[2]
            , (RecyclerView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared here, and setRootTag then records this binding on the root
        // view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks a pending pass. No expression reads any bit, so the value matters only
                // to hasPendingBindings.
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
        // Only variable id 8 (tripcompletionViewModel) is handled. Other ids return false.
        if (8 == variableId) {
            setTripcompletionViewModel((TripcompletionViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            // Returning false tells the caller that this binding has no variable for that id.
            return variableSet;
    }

    @Override
    public void setTripcompletionViewModel(@Nullable TripcompletionViewModel TripcompletionViewModel) {
        // Stores the reference only: no view reads it, so there is no dirty flag and no rebind.
        this.mTripcompletionViewModel = TripcompletionViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is registered and no change reaches this
        // method.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, and nothing else follows because no
        // view is bound to an expression.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
