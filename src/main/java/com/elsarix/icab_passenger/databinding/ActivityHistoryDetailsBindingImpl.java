/*
 * Concrete binding for activity_history_details, whose root is a CoordinatorLayout. The
 * constructor gathers the app bar, collapsing toolbar layout, toolbar and receipt list into a slot
 * array, passes them to the superclass and asks for a first rebind. A single mDirtyFlags field,
 * locked on this, carries the dirty state shared by invalidateAll, hasPendingBindings and
 * executeBindings. The history detail view model is only stored, so executeBindings writes to no
 * view.
 */
package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.HistoryDetailsViewModel;

public class ActivityHistoryDetailsBindingImpl extends ActivityHistoryDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array mapBindings fills; R.id.app_bar lands in the
        // superclass field appBar.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the ids take slots 1 to 4 in document order.
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbarLayout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.reciptRV, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityHistoryDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (RecyclerView) bindings[4]
            , (Toolbar) bindings[3]
            , (CollapsingToolbarLayout) bindings[2]
            );
        // The root is slot 0 because it has no id here; the cast fails at run time if the layout's
        // root is not a CoordinatorLayout.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        // Drops the tag the root carried for binding so it does not stay on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view for later lookup from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; this replaces the all-ones value the field
                // starts with.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock shared with invalidateAll and executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 20 (historyDetailViewModel) is handled. Other ids return false.
        if (20 == variableId) {
            setHistoryDetailViewModel((HistoryDetailsViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryDetailViewModel(@Nullable HistoryDetailsViewModel HistoryDetailViewModel) {
        // Stores the reference only: no view reads it, so there is no dirty flag and no rebind.
        this.mHistoryDetailViewModel = HistoryDetailViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields (local field count 0), there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and clears the flags in one locked step; no view is updated, so the only
            // effect is that hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
