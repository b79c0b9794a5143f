/*
 * Implements the promo code binding by finding five views through their IDs and storing the view
 * model variable. The layout has no binding expressions: executeBindings only clears the dirty
 * bits, onFieldChange always returns false, and setting the view model neither marks anything
 * dirty nor notifies listeners. The constructor's invalidateAll still schedules one empty binding
 * pass.
 */
package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.PromocodeViewModel;

public class ActivityPromocodeBindingImpl extends ActivityPromocodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root view, so the five ID-only views take slots 1 to 5, and the array that
        // mapBindings builds needs 6 slots.
        sViewsWithIds.put(R.id.cardview, 1);
        sViewsWithIds.put(R.id.couponcodeTV, 2);
        sViewsWithIds.put(R.id.submitBtn, 3);
        sViewsWithIds.put(R.id.promocodeRV, 4);
        sViewsWithIds.put(R.id.nodataTV, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityPromocodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityPromocodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means there are no observable fields, which is why onFieldChange never has a field
        // to handle.
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (EditText) bindings[2]
            , (TextView) bindings[5]
            , (RecyclerView) bindings[4]
            , (Button) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag, and it marks a full invalidate.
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
        // 2 is the generated id of the promoViewmodel variable
        if (2 == variableId) {
            setPromoViewmodel((PromocodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromoViewmodel(@Nullable PromocodeViewModel PromoViewmodel) {
        // Only the reference is stored: no dirty bit is set, no property change is sent, and no
        // rebind is requested.
        this.mPromoViewmodel = PromoViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are read and cleared under the lock, which is all a binding pass does here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
}
