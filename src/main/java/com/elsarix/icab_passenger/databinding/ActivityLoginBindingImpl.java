package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 0–2 (root and the mobile and company EditTexts) are found by tag because they
        // carry bindings. Slots 3–8 are found by id, for 9 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextTV, 3);
        sViewsWithIds.put(R.id.otpTitleTextTV, 4);
        sViewsWithIds.put(R.id.mobileCodeTV, 5);
        sViewsWithIds.put(R.id.mobileTIL, 6);
        sViewsWithIds.put(R.id.companyTIL, 7);
        sViewsWithIds.put(R.id.nextBt, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Writes the edited mobile number back into loginViewmodel._mobile
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // An edit made while the view model or _mobile is null is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            com.elsarix.icab_passenger.viewModel.LoginViewModel loginViewmodel = mLoginViewmodel;
            boolean loginViewmodelMobileJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewmodelMobile = null;

            loginViewmodelMobileJavaLangObjectNull = (loginViewmodel) != (null);
            if (loginViewmodelMobileJavaLangObjectNull) {
                loginViewmodelMobile = loginViewmodel._mobile;
                loginViewmodelMobileJavaLangObjectNull = (loginViewmodelMobile) != (null);
                if (loginViewmodelMobileJavaLangObjectNull) {
                    loginViewmodelMobile.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Writes the company text back into loginViewmodel.company
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // An edit made while the view model or company is null is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            com.elsarix.icab_passenger.viewModel.LoginViewModel loginViewmodel = mLoginViewmodel;
            boolean loginViewmodelCompanyJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> loginViewmodelCompany = null;

            loginViewmodelCompanyJavaLangObjectNull = (loginViewmodel) != (null);
            if (loginViewmodelCompanyJavaLangObjectNull) {
                loginViewmodelCompany = loginViewmodel.company;
                loginViewmodelCompanyJavaLangObjectNull = (loginViewmodelCompany) != (null);
                if (loginViewmodelCompanyJavaLangObjectNull) {
                    loginViewmodelCompany.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: _mobile is local id 0 and company is local id 1, matching the
        // registrations in executeBindings.
        super(bindingComponent, root, 2
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.hbb20.CountryCodePicker) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-invalidation bit 0x8. The 0xd and 0xe masks both include
                // it, so both fields are read on the first pass.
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
        // 11 must match the id passed to notifyPropertyChanged in setLoginViewmodel. Other ids
        // return false.
        if (11 == variableId) {
            setLoginViewmodel((com.elsarix.icab_passenger.viewModel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginViewmodel(@Nullable com.elsarix.icab_passenger.viewModel.LoginViewModel LoginViewmodel) {
        this.mLoginViewmodel = LoginViewmodel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model re-reads both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoginViewmodelMobile((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeLoginViewmodelCompany((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginViewmodelMobile(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewmodelMobile, int fieldId) {
        // Only field id 0, a whole-value change, marks _mobile dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoginViewmodelCompany(androidx.lifecycle.MutableLiveData<java.lang.String> LoginViewmodelCompany, int fieldId) {
        // Only field id 0, a whole-value change, marks company dirty.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewmodelMobile = null;
        java.lang.String loginViewmodelMobileGetValue = null;
        com.elsarix.icab_passenger.viewModel.LoginViewModel loginViewmodel = mLoginViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> loginViewmodelCompany = null;
        java.lang.String loginViewmodelCompanyGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x1|0x4|0x8. A change to company alone (0x2) leaves the mobile field
                // untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (loginViewmodel != null) {
                            // read loginViewmodel._mobile
                            loginViewmodelMobile = loginViewmodel._mobile;
                        }
                        // Registering null releases the observer on a previous view model's
                        // _mobile.
                        updateLiveDataRegistration(0, loginViewmodelMobile);

                        if (loginViewmodelMobile != null) {
                            // read loginViewmodel._mobile.getValue()
                            loginViewmodelMobileGetValue = loginViewmodelMobile.getValue();
                        }
                }
                // 0xe is 0x2|0x4|0x8. A change to _mobile alone skips re-reading company.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (loginViewmodel != null) {
                            // read loginViewmodel.company
                            loginViewmodelCompany = loginViewmodel.company;
                        }
                        updateLiveDataRegistration(1, loginViewmodelCompany);

                        if (loginViewmodelCompany != null) {
                            // read loginViewmodel.company.getValue()
                            loginViewmodelCompanyGetValue = loginViewmodelCompany.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText skips text that is unchanged, which breaks the loop
            // of watcher, setValue, rebind and setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, loginViewmodelMobileGetValue);
        }
        // Watchers are attached only on full invalidation, so they are never attached twice.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (null), (null), (null), mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (null), (null), (null), mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The company picker sets company, and this shows the picked name in the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, loginViewmodelCompanyGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewmodel._mobile
        flag 1 (0x2L): loginViewmodel.company
        flag 2 (0x4L): loginViewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
