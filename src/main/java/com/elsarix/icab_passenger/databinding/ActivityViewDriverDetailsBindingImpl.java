/*
 * Supplies the concrete binding for the driver details layout. A static table maps each view id to
 * a slot in the array built by mapBindings. The private constructor casts those slots into the
 * parent's view fields, tags the root and marks the binding dirty. Setting the view model only
 * stores it, and executeBindings only clears the dirty flags under the object lock.
 */
package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.ViewDriverDetailsViewModel;

public class ActivityViewDriverDetailsBindingImpl extends ActivityViewDriverDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 holds the root layout, so ids start at 1; for example R.id.buttonCall maps to
        // slot 9, which the constructor casts to Button for buttonCall.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.driverRating, 2);
        sViewsWithIds.put(R.id.cabTypeTitleTV, 3);
        sViewsWithIds.put(R.id.cabTypeTV, 4);
        sViewsWithIds.put(R.id.cabModelTitleTV, 5);
        sViewsWithIds.put(R.id.cabModelTV, 6);
        sViewsWithIds.put(R.id.cabNolTitleTV, 7);
        sViewsWithIds.put(R.id.cabNoTV, 8);
        sViewsWithIds.put(R.id.buttonCall, 9);
        sViewsWithIds.put(R.id.driverPhotoIV, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityViewDriverDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the array size: the root in slot 0 plus ten views with ids in slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityViewDriverDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (ImageView) bindings[10]
            , (RatingBar) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializers, so the all-ones starting flags are replaced by 0x2
        // and a first pass is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value keeps hasPendingBindings true until executeBindings zeroes it
                // under the same lock.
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
        // Only id 19 is accepted, and the object is cast without a check, so a wrong type throws
        // ClassCastException; any other id returns false and changes nothing.
        if (19 == variableId) {
            setDriverDetailsViewmodel((ViewDriverDetailsViewModel) variable);
        }
        else  {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDriverDetailsViewmodel(@Nullable ViewDriverDetailsViewModel DriverDetailsViewmodel) {
        // Stores the model only; it sets no dirty bit and requests no rebind.
        this.mDriverDetailsViewmodel = DriverDetailsViewmodel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags in one locked step, after which hasPendingBindings
            // returns false until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
