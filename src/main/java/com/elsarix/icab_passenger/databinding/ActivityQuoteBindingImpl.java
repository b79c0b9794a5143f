/*
 * Binds the quote screen's views to a QuoteViewModel in both directions. The paymentType LiveData
 * is shown in paymentTypeTV, and text edited there is written back into the same LiveData. Changes
 * are recorded as bits in mDirtyFlags under the object lock, set by setQuoteViewmodel, by the
 * LiveData observer through onFieldChange, and by invalidateAll. Each rebind request leads to
 * executeBindings, which takes and clears the bits and refreshes only the work they cover. Passes
 * started by invalidateAll, as the constructor's is, also attach the text watcher.
 */
package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.R;

public class ActivityQuoteBindingImpl extends ActivityQuoteBinding {

    /**
     * Null because the layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Maps views that have ids but no binding expressions to slots 2 to 9 of the array
        // mapBindings fills. Slot 0 is the root and slot 1 is paymentTypeTV, found through their
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moreLeftIV, 2);
        sViewsWithIds.put(R.id.cabViewPager, 3);
        sViewsWithIds.put(R.id.moreRightIV, 4);
        sViewsWithIds.put(R.id.timeTV, 5);
        sViewsWithIds.put(R.id.paymentLayout, 6);
        sViewsWithIds.put(R.id.paymentIV, 7);
        sViewsWithIds.put(R.id.promoCodeBT, 8);
        sViewsWithIds.put(R.id.continueBT, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Writes the edited payment type text back into viewmodel.paymentType
    private InverseBindingListener paymentTypeTVandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String before the viewmodel is looked up.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(paymentTypeTV);
            // localize variables for thread safety
            com.elsarix.icab_passenger.viewModel.QuoteViewModel viewmodel = mQuoteViewmodel;
            boolean viewmodelPaymentTypeJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPaymentType = null;

            // Both the viewmodel and its paymentType may be null, as before setQuoteViewmodel is
            // first called, and in that case the edit is dropped.
            viewmodelPaymentTypeJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelPaymentTypeJavaLangObjectNull) {
                viewmodelPaymentType = viewmodel.paymentType;
                viewmodelPaymentTypeJavaLangObjectNull = (viewmodelPaymentType) != (null);
                if (viewmodelPaymentTypeJavaLangObjectNull) {
                    viewmodelPaymentType.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the count of observed local fields, with paymentType as id 0. Each array slot is
        // cast to the view type the base class stores for it.
        super(bindingComponent, root, 1
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers from views already found. setRootTag marks
        // the root so a later bind on it can locate this binding.
        this.mboundView0.setTag(null);
        this.paymentTypeTV.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings reads the viewmodel and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits, including the all-ones initial
                // value, become 0x4. That bit still falls inside the 0x7 mask, so no refresh is
                // lost.
                mDirtyFlags = 0x4L;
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
        // Only id 13, the same id setQuoteViewmodel announces, is accepted. Any other id leaves
        // everything unchanged and returns false.
        if (13 == variableId) {
            setQuoteViewmodel((com.elsarix.icab_passenger.viewModel.QuoteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setQuoteViewmodel(@Nullable com.elsarix.icab_passenger.viewModel.QuoteViewModel QuoteViewmodel) {
        this.mQuoteViewmodel = QuoteViewmodel;
        synchronized(this) {
            // Bit 0x2 marks a replaced viewmodel, so the next pass re-reads paymentType and moves
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the slot executeBindings registers for paymentType. Other ids report no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeQuoteViewmodelPaymentType((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeQuoteViewmodelPaymentType(androidx.lifecycle.MutableLiveData<java.lang.String> QuoteViewmodelPaymentType, int fieldId) {
        // A true result tells the base class the binding must be refreshed. Any other fieldId is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes arriving during this pass set
            // fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPaymentTypeGetValue = null;
        com.elsarix.icab_passenger.viewModel.QuoteViewModel viewmodel = mQuoteViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPaymentType = null;

        // The 0x7 mask covers all three bits, so any cause re-reads paymentType. For example, a
        // new paymentType value sets only 0x1, which reaches this block and the setText below but
        // not the watcher step.
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.paymentType
                    viewmodelPaymentType = viewmodel.paymentType;
                }
                // Called even with null so the observer always follows the current LiveData, and a
                // replaced viewmodel's LiveData stops being watched.
                updateLiveDataRegistration(0, viewmodelPaymentType);

                if (viewmodelPaymentType != null) {
                    // read viewmodel.paymentType.getValue()
                    viewmodelPaymentTypeGetValue = viewmodelPaymentType.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentTypeTV, viewmodelPaymentTypeGetValue);
        }
        // Bit 0x4 is set only by invalidateAll, so the watcher is not reattached on ordinary value
        // changes.
        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.paymentTypeTV, (null), (null), (null), paymentTypeTVandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.paymentType
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
