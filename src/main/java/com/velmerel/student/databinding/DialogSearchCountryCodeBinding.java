/*
 * Binds the dialog_search_country_code layout through the data binding library. Besides typed
 * references to the close button, country list, toolbar, search field with its container, and
 * toolbar title, it carries a ProfileViewModel variable. The class is abstract: every inflate and
 * bind overload routes to ViewDataBinding, which creates the concrete subclass for this layout.
 * When no component is given, they use DataBindingUtil's default component. The view model stays
 * null until setProfileViewModel is called.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmerel.student.R;
import com.velmerel.student.profile.ProfileViewModel;

public abstract class DialogSearchCountryCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final RecyclerView countryRecyclerview;

  @NonNull
  public final ConstraintLayout dialogToolbar;

  @NonNull
  public final TextInputEditText searchField;

  @NonNull
  public final TextInputLayout searchFieldContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Written through the abstract setProfileViewModel, whose body lives in the subclass, and
   * returned as is by getProfileViewModel.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  protected DialogSearchCountryCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonClose, RecyclerView countryRecyclerview, ConstraintLayout dialogToolbar,
      TextInputEditText searchField, TextInputLayout searchFieldContainer, TextView toolbarTitle) {
    // The binding component, root and local field count go to ViewDataBinding; the six view
    // references are stored after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.countryRecyclerview = countryRecyclerview;
    this.dialogToolbar = dialogToolbar;
    this.searchField = searchField;
    this.searchFieldContainer = searchFieldContainer;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setProfileViewModel(@Nullable ProfileViewModel profileViewModel);

  @Nullable
  public ProfileViewModel getProfileViewModel() {
    return mProfileViewModel;
  }

  @NonNull
  public static DialogSearchCountryCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSearchCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The returned object is created by the data binding library for this layout id; the cast
    // relies on that object being a subclass of this class.
    return (DialogSearchCountryCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_search_country_code, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogSearchCountryCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSearchCountryCodeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_search_country_code, null, false, component);
  }

  @NonNull
  public static DialogSearchCountryCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchCountryCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind, which binds an already inflated view instead of inflating a
    // new one; the view is expected to come from dialog_search_country_code.
    return (DialogSearchCountryCodeBinding)bind(component, view, R.layout.dialog_search_country_code);
  }
}
