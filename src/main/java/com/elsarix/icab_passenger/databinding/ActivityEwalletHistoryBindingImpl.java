/*
 * Concrete binding for activity_ewallet_history. Its constructor finds the eight views that have
 * ids in one pass over the layout, passes them to the superclass in that class's parameter order,
 * and schedules a first rebind. All dirty state is the single mDirtyFlags field, locked on this,
 * and invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it. The
 * history view model is only stored, so a rebind changes no view.
 */
package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.EwalletHistoryViewModel;

public class ActivityEwalletHistoryBindingImpl extends ActivityEwalletHistoryBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the array mapBindings returns; the ids are used
        // as they stand, including debittTV.
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root layout, so the ids take slots 1 to 8 in document order.
        sViewsWithIds.put(R.id.balanceTitleTV, 1);
        sViewsWithIds.put(R.id.balanceTV, 2);
        sViewsWithIds.put(R.id.creditTitleTV, 3);
        sViewsWithIds.put(R.id.creditTV, 4);
        sViewsWithIds.put(R.id.debitTitleTV, 5);
        sViewsWithIds.put(R.id.debittTV, 6);
        sViewsWithIds.put(R.id.historyRV, 7);
        sViewsWithIds.put(R.id.nodataTV, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityEwalletHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus the eight ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEwalletHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order.
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[8]
            );
        // Slot 0 holds the root, which has no id; the cast fails at run time if the layout's root
        // is not a LinearLayout.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the tag the root carried for binding so it does not linger on the view.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be found from that view again.
        setRootTag(root);
        // Sets the dirty flag and asks for the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A nonzero value marks a pending rebind; this overwrites the all-ones value the
                // field starts with.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock that invalidateAll and executeBindings use.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 (historyVirewModel) is handled. Other ids return false.
        if (3 == variableId) {
            setHistoryVirewModel((EwalletHistoryViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHistoryVirewModel(@Nullable EwalletHistoryViewModel HistoryVirewModel) {
        // Stores the reference only: no view reads it, so there is no dirty flag and no rebind.
        this.mHistoryVirewModel = HistoryVirewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields (local field count 0), so it never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reads and zeroes the flags atomically; no view is updated afterwards, so the only
            // effect is that hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
