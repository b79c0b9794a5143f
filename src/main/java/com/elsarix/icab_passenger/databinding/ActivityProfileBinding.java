/*
 * Declares one public final field per view and the profileViewModel variable that a generated
 * subclass fills in. The constructor stores each view it is handed, and the subclass supplies
 * setProfileViewModel. The inflate forms without a component, and the one-argument bind, pass
 * DataBindingUtil's default component to their deprecated counterparts. Those counterparts load
 * R.layout.activity_profile through the ViewDataBinding base class.
 */
package com.elsarix.icab_passenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.elsarix.icab_passenger.R;
import com.elsarix.icab_passenger.viewModel.ProfileViewModel;

/**
 * Binding for the activity_profile layout, extended by the generated implementation.
 * The {@code inflate} methods inflate the layout and bind it; the {@code bind} methods bind
 * an already inflated view.
 */
public abstract class ActivityProfileBinding extends ViewDataBinding {
  /**
   * Each view field is final and set only by the constructor, so it keeps the view it was given
   * for the life of the binding.
   */
  @NonNull
  public final CardView detailCV;

  @NonNull
  public final Button editUpdateBT;

  @NonNull
  public final EditText mailET;

  @NonNull
  public final TextInputLayout mailTIL;

  @NonNull
  public final EditText mobET;

  @NonNull
  public final TextInputLayout mobTIL;

  @NonNull
  public final EditText nameET;

  @NonNull
  public final TextInputLayout nameTIL;

  @NonNull
  public final ImageView profilePhotoIV;

  /**
   * Null until setProfileViewModel is called. It is written only by that setter.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * The views arrive in name order; ActivityProfileBindingImpl passes them from its slots.
   */
  protected ActivityProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView detailCV, Button editUpdateBT, EditText mailET, TextInputLayout mailTIL,
      EditText mobET, TextInputLayout mobTIL, EditText nameET, TextInputLayout nameTIL,
      ImageView profilePhotoIV) {
    // _localFieldCount is passed through unchanged; it is the number of observable fields the
    // subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.detailCV = detailCV;
    this.editUpdateBT = editUpdateBT;
    this.mailET = mailET;
    this.mailTIL = mailTIL;
    this.mobET = mobET;
    this.mobTIL = mobTIL;
    this.nameET = nameET;
    this.nameTIL = nameTIL;
    this.profilePhotoIV = profilePhotoIV;
  }

  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    // Returns null until setProfileViewModel has been called, and null again after it is called
    // with null.
    return mProfileViewModel;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_profile and builds the binding for the new view
    // tree.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root is inflated unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityProfileBinding>inflateInternal(inflater, R.layout.activity_profile, null, false, component);
  }

  public static ActivityProfileBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component as the inflate forms do.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_profile layout.
    return (ActivityProfileBinding)bind(component, view, R.layout.activity_profile);
  }
}
