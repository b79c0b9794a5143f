/*
 * Keeps the profile screen's mail, name and mobile EditTexts in two-way sync with the matching
 * MutableLiveData fields of a ProfileViewModel. One long of dirty bits records what must be
 * refreshed: 0x1, 0x2 and 0x4 mark a value change in mail, name and mobile, 0x8 a new view model,
 * and 0x10 a full invalidate. executeBindings takes and clears those bits under the lock, re-reads
 * and re-registers only the affected LiveData, and writes their values into the fields. Text
 * watchers are installed only on a full invalidate, and they push typed text back through the
 * inverse listeners into the same LiveData.
 */
package com.elsarix.icab_passenger.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.textfield.TextInputLayout;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.ProfileViewModel;

public class ActivityProfileBindingImpl extends ActivityProfileBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the array that mapBindings builds. Slot 0 is the root and
        // slots 1 to 3 are the bound EditTexts, found by their binding tags, so the ID-only views
        // take slots 4 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profilePhotoIV, 4);
        sViewsWithIds.put(R.id.detailCV, 5);
        sViewsWithIds.put(R.id.nameTIL, 6);
        sViewsWithIds.put(R.id.mailTIL, 7);
        sViewsWithIds.put(R.id.mobTIL, 8);
        sViewsWithIds.put(R.id.editUpdateBT, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 10-slot array, which must be large
        // enough for the highest slot, 9. The private constructor then casts each slot to its view
        // type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable local fields: the mail, name and mobile LiveData, held
        // in slots 0, 1 and 2 of updateLiveDataRegistration and onFieldChange. The view arguments
        // must follow the superclass constructor's order.
        super(bindingComponent, root, 3
            , (CardView) bindings[5]
            , (Button) bindings[9]
            , (EditText) bindings[2]
            , (TextInputLayout) bindings[7]
            , (EditText) bindings[3]
            , (TextInputLayout) bindings[8]
            , (EditText) bindings[1]
            , (TextInputLayout) bindings[6]
            , (ImageView) bindings[4]
            );
        // The binding tags that mapBindings used to find these views are cleared once the views
        // are held in fields.
        this.mailET.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mobET.setTag(null);
        this.nameET.setTag(null);
        setRootTag(root);
        // The first invalidate sets bit 0x10, so the first executeBindings both fills the fields
        // and installs the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x10 falls inside every mask
                // that executeBindings tests.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do. The initial value of -1
            // makes this true even before the first invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 18 returns false, which tells the caller that this layout has no such
        // variable.
        boolean variableSet = true;
        // 18 is the generated id of the profileViewModel variable
        if (18 == variableId) {
            setProfileViewModel((ProfileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfileViewModel(@Nullable ProfileViewModel profileViewModel) {
        this.mProfileViewModel = profileViewModel;
        synchronized(this) {
            // Bit 0x8 falls inside all three field masks (0x19, 0x1a and 0x1c), so a new view
            // model causes all three LiveData to be read and registered again.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for mail, 1 for name, 2
        // for mobile. Returning true asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileViewModelMail((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeProfileViewModelName((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeProfileViewModelMobile((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the LiveData's value changed. Only then is the mail bit 0x1 set, which leads
     * executeBindings to refresh only the mail field.
     */
    private boolean onChangeProfileViewModelMail(MutableLiveData<String> ProfileViewModelMail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as for mail, but it sets the name bit 0x2.
     */
    private boolean onChangeProfileViewModelName(MutableLiveData<String> ProfileViewModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as for mail, but it sets the mobile bit 0x4.
     */
    private boolean onChangeProfileViewModelMobile(MutableLiveData<String> ProfileViewModelMobile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String profileViewModelMailGetValue = null;
        String profileViewModelNameGetValue = null;
        ProfileViewModel profileViewModel = mProfileViewModel;
        String profileViewModelMobileGetValue = null;
        MutableLiveData<String> profileViewModelMail = null;
        MutableLiveData<String> profileViewModelName = null;
        MutableLiveData<String> profileViewModelMobile = null;

        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is 0x10, 0x8 and 0x1 combined. For example, if only the mobile value changed
            // (0x4), this block is skipped and only the 0x1c block runs.
            if ((dirtyFlags & 0x19L) != 0) {
                if (profileViewModel != null) {
                    // read profileViewModel.mail
                    profileViewModelMail = profileViewModel.mail;
                }
                // Registering null, when there is no view model or no mail LiveData, drops the old
                // observer in slot 0, so a LiveData that was replaced stops causing rebinds.
                updateLiveDataRegistration(0, profileViewModelMail);

                if (profileViewModelMail != null) {
                    // read profileViewModel.mail.getValue()
                    profileViewModelMailGetValue = profileViewModelMail.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (profileViewModel != null) {
                    // read profileViewModel.name
                    profileViewModelName = profileViewModel.name;
                }
                updateLiveDataRegistration(1, profileViewModelName);

                if (profileViewModelName != null) {
                    // read profileViewModel.name.getValue()
                    profileViewModelNameGetValue = profileViewModelName.getValue();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (profileViewModel != null) {
                    // read profileViewModel.mobile
                    profileViewModelMobile = profileViewModel.mobile;
                }
                updateLiveDataRegistration(2, profileViewModelMobile);

                if (profileViewModelMobile != null) {
                    // read profileViewModel.mobile.getValue()
                    profileViewModelMobileGetValue = profileViewModelMobile.getValue();
                }
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // A null value clears the field. The adapter skips the update when the text already
            // matches, so the watcher's round trip back into the LiveData does not loop.
            TextViewBindingAdapter.setText(this.mailET, profileViewModelMailGetValue);
        }
        // The watchers are installed only on a full invalidate. They read mProfileViewModel each
        // time they fire, so a new view model does not need new watchers.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.mailET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mailETandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.mobET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, mobETandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.nameET, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameETandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.mobET, profileViewModelMobileGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.nameET, profileViewModelNameGetValue);
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener mailETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileViewModel.mail.getValue()
            //         is profileViewModel.mail.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mailET);
            // localize variables for thread safety
            ProfileViewModel profileViewModel = mProfileViewModel;

            // If there is no view model or no mail LiveData, the typed text is discarded.
            if (profileViewModel != null) {
                MutableLiveData<String> profileViewModelMail = profileViewModel.mail;
                if (profileViewModelMail != null) {
                    // setValue notifies the slot-0 observer, which sets bit 0x1 and rebinds. The
                    // rebind then writes back the same text.
                    profileViewModelMail.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener mobETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileViewModel.mobile.getValue()
            //         is profileViewModel.mobile.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(mobET);
            // localize variables for thread safety
            ProfileViewModel profileViewModel = mProfileViewModel;

            // Same as for mail: with no view model or mobile LiveData, the input is discarded, and
            // setValue causes a rebind through bit 0x4.
            if (profileViewModel != null) {
                MutableLiveData<String> profileViewModelMobile = profileViewModel.mobile;
                if (profileViewModelMobile != null) {
                    profileViewModelMobile.setValue(callbackArg_0);
                }
            }
        }
    };
    private InverseBindingListener nameETandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of profileViewModel.name.getValue()
            //         is profileViewModel.name.setValue((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(nameET);
            // localize variables for thread safety
            ProfileViewModel profileViewModel = mProfileViewModel;

            // Same as for mail: with no view model or name LiveData, the input is discarded, and
            // setValue causes a rebind through bit 0x2.
            if (profileViewModel != null) {
                MutableLiveData<String> profileViewModelName = profileViewModel.name;
                if (profileViewModelName != null) {
                    profileViewModelName.setValue(callbackArg_0);
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;
}
