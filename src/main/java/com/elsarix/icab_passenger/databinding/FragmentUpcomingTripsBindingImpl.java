/*
 * Implements the upcoming trips binding. mapBindings fills a three-slot array from the static id
 * table. The constructor casts slots 1 and 2 into the parent's fields, keeps slot 0 as the root
 * layout, tags the root and marks the binding dirty. Setting the view model only stores it, and
 * executeBindings only clears the flags under the lock.
 */
package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.UpcomingTripViewModel;

public class FragmentUpcomingTripsBindingImpl extends FragmentUpcomingTripsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Index 0 belongs to the root layout, so nodataTV takes slot 1 and upcomingTripsRV slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nodataTV, 1);
        sViewsWithIds.put(R.id.upcomingTripsRV, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentUpcomingTripsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the array length: the root plus the two views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentUpcomingTripsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones flags become 0x2 and a first pass is
        // requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Keeps hasPendingBindings true until executeBindings zeroes the flags under the
                // same lock.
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
        // Only id 15 is handled, with an unchecked cast; any other id returns false and stores
        // nothing.
        if (15 == variableId) {
            setUpcomingViewModel((UpcomingTripViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpcomingViewModel(@Nullable UpcomingTripViewModel UpcomingViewModel) {
        // Stores the model only; no flag is set and no rebind is requested.
        this.mUpcomingViewModel = UpcomingViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked block, so hasPendingBindings returns false
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
