/*
 * Exposes the school search dialog's views as final fields and holds the ProfileViewModel that
 * drives its search field. A concrete subclass implements setProfileViewModel and the binding
 * logic. Callers get an instance only through the static inflate or bind methods. Each of these
 * passes the dialog_search_school layout id to the library's ViewDataBinding helpers, and the
 * library returns the implementing class. Until a view model is set, the search field has no data
 * to show or write to.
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

/**
 * Base binding for the school search dialog; the search field is bound two ways to the profile
 * view model's school search text.
 */
public abstract class DialogSearchSchoolBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton buttonClose;

  @NonNull
  public final ConstraintLayout dialogToolbar;

  @NonNull
  public final RecyclerView schoolRecyclerview;

  @NonNull
  public final TextInputEditText searchField;

  @NonNull
  public final TextInputLayout searchFieldContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The shown subclass writes this in setProfileViewModel, which also marks it dirty and requests
   * a rebind, so assigning the field alone would not refresh the view.
   */
  @Bindable
  protected ProfileViewModel mProfileViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass watches, and the views arrive
   * already resolved and cast by the subclass.
   */
  protected DialogSearchSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton buttonClose, ConstraintLayout dialogToolbar, RecyclerView schoolRecyclerview,
      TextInputEditText searchField, TextInputLayout searchFieldContainer, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonClose = buttonClose;
    this.dialogToolbar = dialogToolbar;
    this.schoolRecyclerview = schoolRecyclerview;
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
  public static DialogSearchSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library maps to this layout
    // id. When attachToRoot is false, root only supplies layout params.
    return (DialogSearchSchoolBinding)ViewDataBinding.<DialogSearchSchoolBinding>inflateInternal(inflater, R.layout.dialog_search_school, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchSchoolBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no container layout params until someone adds it to a
    // view group.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchSchoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (DialogSearchSchoolBinding)ViewDataBinding.<DialogSearchSchoolBinding>inflateInternal(inflater, R.layout.dialog_search_school, null, false, component);
  }

  public static DialogSearchSchoolBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchSchoolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a dialog_search_school layout inflated with data binding,
    // because the library uses the layout id to pick the binding class.
    return (DialogSearchSchoolBinding)bind(component, view, R.layout.dialog_search_school);
  }
}
