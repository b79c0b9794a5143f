/*
 * Binds the registration screen to a RegistrationViewModel. The _fullName and _mail LiveData fill
 * fullNameET and mailET, edits in those fields are written back into the same LiveData, and a tap
 * on registerBt calls onClickRegister. Four bits in mDirtyFlags record what changed: one per
 * LiveData, one for a new viewmodel and one for full invalidation. They are set under the object
 * lock by onFieldChange, setRegistrationViewModel and invalidateAll. executeBindings takes and
 * clears the bits and, through the masks 0xd and 0xe, refreshes only the field whose source
 * changed. Watchers and the click listener are attached on invalidation passes, which the
 * constructor requests.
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

public class ActivityRegistrationBindingImpl extends ActivityRegistrationBinding implements com.elsarix.icab_passenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        sViewsWithIds = new SparseIntArray();
        // Views with ids but no binding expressions take slots 4 to 7. Slots 0 to 3 are the root,
        // fullNameET, mailET and registerBt, found by their binding tags.
        sViewsWithIds.put(R.id.photoIV, 4);
        sViewsWithIds.put(R.id.fullNameTL, 5);
        sViewsWithIds.put(R.id.mailTL, 6);
        sViewsWithIds.put(R.id.termsTV, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Built once in the constructor with source id 1. It forwards each click to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Writes the edited full name back into viewmodel._fullName
    private InverseBindingListener fullNameETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(fullNameET);
            // localize variables for thread safety
            com.elsarix.icab_passenger.viewModel.RegistrationViewModel viewmodel = mRegistrationViewModel;
            boolean viewmodelFullNameJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFullName = null;

            // While no viewmodel or no _fullName exists, the typed name is not stored anywhere.
            viewmodelFullNameJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelFullNameJavaLangObjectNull) {
                viewmodelFullName = viewmodel._fullName;
                viewmodelFullNameJavaLangObjectNull = (viewmodelFullName) != (null);
                if (viewmodelFullNameJavaLangObjectNull) {
                    viewmodelFullName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Writes the edited mail address back into viewmodel._mail
    private InverseBindingListener mailETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mailET);
            // localize variables for thread safety
            com.elsarix.icab_passenger.viewModel.RegistrationViewModel viewmodel = mRegistrationViewModel;
            boolean viewmodelMailJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMail = null;

            // Same guard as for the name: without a viewmodel or _mail the edit is dropped.
            viewmodelMailJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelMailJavaLangObjectNull) {
                viewmodelMail = viewmodel._mail;
                viewmodelMailJavaLangObjectNull = (viewmodelMail) != (null);
                if (viewmodelMailJavaLangObjectNull) {
                    viewmodelMail.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityRegistrationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, covering slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRegistrationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed local fields: id 0 is _fullName and id 1 is _mail, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.EditText) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.EditText) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.Button) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        this.fullNameET.setTag(null);
        this.mailET.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.registerBt.setTag(null);
        setRootTag(root);
        // Created after the views are mapped and before invalidateAll, so it exists when the first
        // executeBindings attaches it to registerBt.
        mCallback5 = new com.elsarix.icab_passenger.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x8. That bit lies inside both the 0xd and 0xe
                // masks, so both fields are refreshed.
                mDirtyFlags = 0x8L;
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
        // Only id 4, the same id setRegistrationViewModel announces, is accepted. Other ids return
        // false.
        if (4 == variableId) {
            setRegistrationViewModel((com.elsarix.icab_passenger.viewModel.RegistrationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setRegistrationViewModel(@Nullable com.elsarix.icab_passenger.viewModel.RegistrationViewModel RegistrationViewModel) {
        this.mRegistrationViewModel = RegistrationViewModel;
        synchronized(this) {
            // Bit 0x4 marks a replaced viewmodel, so both LiveData are re-read and re-observed on
            // the next pass.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local ids follow the updateLiveDataRegistration calls: 0 for _fullName and 1 for
        // _mail. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeRegistrationViewModelFullName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeRegistrationViewModelMail((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRegistrationViewModelFullName(androidx.lifecycle.MutableLiveData<java.lang.String> RegistrationViewModelFullName, int fieldId) {
        // A true result asks the base class for a rebind. Bit 0x1 limits that rebind to the name
        // field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeRegistrationViewModelMail(androidx.lifecycle.MutableLiveData<java.lang.String> RegistrationViewModelMail, int fieldId) {
        // Bit 0x2 limits the rebind to the mail field.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock leaves changes that arrive mid-pass as new bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelMailGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelFullName = null;
        com.elsarix.icab_passenger.viewModel.RegistrationViewModel viewmodel = mRegistrationViewModel;
        java.lang.String viewmodelFullNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelMail = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x1 | 0x4 | 0x8, so _fullName is re-read when it changed, the viewmodel
                // was replaced or everything was invalidated, but not for a _mail change alone.
                // For example, a new _mail value sets 0x2, and 0x2 & 0xd is 0, so this block is
                // skipped.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel._fullName
                            viewmodelFullName = viewmodel._fullName;
                        }
                        // Passing null when no LiveData is found still updates the registration,
                        // so a replaced viewmodel's _fullName is no longer observed.
                        updateLiveDataRegistration(0, viewmodelFullName);

                        if (viewmodelFullName != null) {
                            // read viewmodel._fullName.getValue()
                            viewmodelFullNameGetValue = viewmodelFullName.getValue();
                        }
                }
                // 0xe is 0x2 | 0x4 | 0x8: a _fullName change alone, bit 0x1, skips this block and
                // leaves mailET untouched.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel._mail
                            viewmodelMail = viewmodel._mail;
                        }
                        updateLiveDataRegistration(1, viewmodelMail);

                        if (viewmodelMail != null) {
                            // read viewmodel._mail.getValue()
                            viewmodelMailGetValue = viewmodelMail.getValue();
                        }
                }
        }
        // Uses the same mask as the read. Otherwise viewmodelFullNameGetValue, still null when the
        // read was skipped, would blank the field.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullNameET, viewmodelFullNameGetValue);
        }
        // Bit 0x8 comes only from invalidateAll, so watchers and the listener are not reattached
        // on value changes.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.fullNameET, (null), (null), (null), fullNameETandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mailET, (null), (null), (null), mailETandroidTextAttrChanged);
            this.registerBt.setOnClickListener(mCallback5);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mailET, viewmodelMailGetValue);
        }
    }

    /**
     * sourceId is not checked. Every click that reaches here runs onClickRegister, or does nothing
     * when no viewmodel is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.elsarix.icab_passenger.viewModel.RegistrationViewModel viewModel = mRegistrationViewModel;
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.onClickRegister();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel._fullName
        flag 1 (0x2L): viewmodel._mail
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
