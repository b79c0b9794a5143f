package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.elsarix.icab_passenger.R;

public class ActivityOtpVerificationBindingImpl extends ActivityOtpVerificationBinding implements com.elsarix.icab_passenger.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 0–3 (root, the code EditText, otpResendTV, verifyBt) are found by tag because
        // they carry bindings. Slots 4–7 are found by id, for 8 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTextTV, 4);
        sViewsWithIds.put(R.id.otpTitleTextTV, 5);
        sViewsWithIds.put(R.id.otpTIL, 6);
        sViewsWithIds.put(R.id.didintRecCodeTV, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    // Writes the edited code back into otpViewmodel._otp
    private InverseBindingListener mboundView1androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // An edit made while the view model or _otp is null is dropped.
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            com.elsarix.icab_passenger.viewModel.OtpVerficationViewModel otpViewmodel = mOtpViewmodel;
            boolean otpViewmodelOtpJavaLangObjectNull = false;
            androidx.lifecycle.MutableLiveData<java.lang.String> otpViewmodelOtp = null;

            otpViewmodelOtpJavaLangObjectNull = (otpViewmodel) != (null);
            if (otpViewmodelOtpJavaLangObjectNull) {
                otpViewmodelOtp = otpViewmodel._otp;
                otpViewmodelOtpJavaLangObjectNull = (otpViewmodelOtp) != (null);
                if (otpViewmodelOtpJavaLangObjectNull) {
                    otpViewmodelOtp.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityOtpVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityOtpVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2: _otp is local id 0 and _otpResend is local id 1, matching the
        // registrations in executeBindings.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.otpResendTV.setTag(null);
        this.verifyBt.setTag(null);
        setRootTag(root);
        // Two click callbacks: source id 1 for otpResendTV and 2 for verifyBt. They are created
        // before invalidateAll so the first pass can attach them.
        mCallback2 = new com.elsarix.icab_passenger.generated.callback.OnClickListener(this, 1);
        mCallback3 = new com.elsarix.icab_passenger.generated.callback.OnClickListener(this, 2);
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
        // 1 must match the id passed to notifyPropertyChanged in setOtpViewmodel. Other ids
        // return false.
        if (1 == variableId) {
            setOtpViewmodel((com.elsarix.icab_passenger.viewModel.OtpVerficationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOtpViewmodel(@Nullable com.elsarix.icab_passenger.viewModel.OtpVerficationViewModel OtpViewmodel) {
        this.mOtpViewmodel = OtpViewmodel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model re-reads both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOtpViewmodelOtp((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeOtpViewmodelOtpResend((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOtpViewmodelOtp(androidx.lifecycle.MutableLiveData<java.lang.String> OtpViewmodelOtp, int fieldId) {
        // Only field id 0, a whole-value change, marks _otp dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOtpViewmodelOtpResend(androidx.lifecycle.MutableLiveData<java.lang.String> OtpViewmodelOtpResend, int fieldId) {
        // Only field id 0, a whole-value change, marks _otpResend dirty.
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
        androidx.lifecycle.MutableLiveData<java.lang.String> otpViewmodelOtp = null;
        java.lang.String otpViewmodelOtpGetValue = null;
        com.elsarix.icab_passenger.viewModel.OtpVerficationViewModel otpViewmodel = mOtpViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.String> otpViewmodelOtpResend = null;
        java.lang.String otpViewmodelOtpResendGetValue = null;

        if ((dirtyFlags & 0xfL) != 0) {
                // 0xd is 0x1|0x4|0x8. A countdown tick alone (0x2) leaves the code field untouched.
                if ((dirtyFlags & 0xdL) != 0) {
                        if (otpViewmodel != null) {
                            // read otpViewmodel._otp
                            otpViewmodelOtp = otpViewmodel._otp;
                        }
                        // Registering null releases the observer on a previous view model's _otp.
                        updateLiveDataRegistration(0, otpViewmodelOtp);

                        if (otpViewmodelOtp != null) {
                            // read otpViewmodel._otp.getValue()
                            otpViewmodelOtpGetValue = otpViewmodelOtp.getValue();
                        }
                }
                // 0xe is 0x2|0x4|0x8. A change to _otp alone skips re-reading _otpResend.
                if ((dirtyFlags & 0xeL) != 0) {
                        if (otpViewmodel != null) {
                            // read otpViewmodel._otpResend
                            otpViewmodelOtpResend = otpViewmodel._otpResend;
                        }
                        updateLiveDataRegistration(1, otpViewmodelOtpResend);

                        if (otpViewmodelOtpResend != null) {
                            // read otpViewmodel._otpResend.getValue()
                            otpViewmodelOtpResendGetValue = otpViewmodelOtpResend.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // TextViewBindingAdapter.setText skips text that is unchanged, which breaks the loop
            // of watcher, setValue, rebind and setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, otpViewmodelOtpGetValue);
        }
        // The watcher and the click listeners are wired only on full invalidation, so they are
        // never attached twice.
        if ((dirtyFlags & 0x8L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (null), (null), (null), mboundView1androidTextAttrChanged);
            this.otpResendTV.setOnClickListener(mCallback2);
            this.verifyBt.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // Shows the countdown label, then the Resend text once it ends.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.otpResendTV, otpViewmodelOtpResendGetValue);
        }
    }

    /**
     * sourceId 1 is otpResendTV and 2 is verifyBt. A click with no view model does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.elsarix.icab_passenger.viewModel.OtpVerficationViewModel otpViewmodel = mOtpViewmodel;
                boolean otpViewmodelJavaLangObjectNull = false;

                otpViewmodelJavaLangObjectNull = (otpViewmodel) != (null);
                if (otpViewmodelJavaLangObjectNull) {
                    otpViewmodel.resendOtp();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.elsarix.icab_passenger.viewModel.OtpVerficationViewModel otpViewmodel = mOtpViewmodel;
                boolean otpViewmodelJavaLangObjectNull = false;

                otpViewmodelJavaLangObjectNull = (otpViewmodel) != (null);
                if (otpViewmodelJavaLangObjectNull) {
                    otpViewmodel.onClickVerify();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): otpViewmodel._otp
        flag 1 (0x2L): otpViewmodel._otpResend
        flag 2 (0x4L): otpViewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
