/*
 * Implements the past trips binding. mapBindings fills an eight-slot array using the static id
 * table. The constructor casts slots 1 to 7 into the parent's fields, keeps slot 0 as the root
 * layout, tags the root and calls invalidateAll. The view model setter only stores its argument,
 * and executeBindings just clears the dirty flags under the lock.
 */
package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.PastTripViewModel;

public class FragmentPastTripsBindingImpl extends FragmentPastTripsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are array indexes; for example R.id.receiptOkBT maps to 7, so bindings[7]
        // is cast to Button for receiptOkBT.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.historyRV, 1);
        sViewsWithIds.put(R.id.nodataTV, 2);
        sViewsWithIds.put(R.id.recieptView, 3);
        sViewsWithIds.put(R.id.receiptBG, 4);
        sViewsWithIds.put(R.id.titleTV, 5);
        sViewsWithIds.put(R.id.reciptRV, 6);
        sViewsWithIds.put(R.id.receiptOkBT, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentPastTripsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers the root in slot 0 and the seven views with ids in slots 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentPastTripsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[1]
            , (TextView) bindings[2]
            , (View) bindings[4]
            , (Button) bindings[7]
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags, already set by the field initializer, with 0x2 and
        // requests a first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The non-zero value makes hasPendingBindings return true until executeBindings
                // resets it under the same lock.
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
        // Only id 12 is handled, with an unchecked cast that throws on a wrong type; other ids
        // return false with no effect.
        if (12 == variableId) {
            setPastTripViewModel((PastTripViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPastTripViewModel(@Nullable PastTripViewModel PastTripViewModel) {
        // Assigns the field and nothing more: no flag is set and no rebind is requested.
        this.mPastTripViewModel = PastTripViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting in one locked block leaves the flags at zero, so
            // hasPendingBindings then reports false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
