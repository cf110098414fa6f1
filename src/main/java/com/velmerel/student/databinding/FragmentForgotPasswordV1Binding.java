/*
 * Declares the view handles and the bindable LoginViewModel slot for the forgot-password layout
 * and supplies static inflate and bind helpers. Every helper resolves to the base class's
 * inflateInternal or bind with R.layout.fragment_forgot_password_v1. The helpers use
 * DataBindingUtil's default component unless one is passed. The model setter is abstract, so how
 * the model reaches the views is decided by the concrete subclass.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.velmerel.student.R;
import com.velmerel.student.login.LoginViewModel;

public abstract class FragmentForgotPasswordV1Binding extends ViewDataBinding {
  public final AppCompatButton buttonForgot;

  public final TextInputEditText email;

  public final ImageView footer;

  public final ConstraintLayout toolbar;

  public final TextView toolbarSubtitle;

  public final TextView toolbarTitle;

  @Bindable
  protected LoginViewModel mLoginViewModel;

  /**
   * Stores the already-located views unchanged. _localFieldCount goes to the base class as the
   * number of observable fields watched.
   */
  protected FragmentForgotPasswordV1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonForgot, TextInputEditText email, ImageView footer,
      ConstraintLayout toolbar, TextView toolbarSubtitle, TextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonForgot = buttonForgot;
    this.email = email;
    this.footer = footer;
    this.toolbar = toolbar;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setLoginViewModel(@Nullable LoginViewModel loginViewModel);

  /**
   * Returns the last model set, or null if none has been set.
   */
  @Nullable
  public LoginViewModel getLoginViewModel() {
    return mLoginViewModel;
  }

  /**
   * root supplies layout parameters, and attachToRoot decides whether the inflated view is also
   * added to it.
   */
  @NonNull
  public static FragmentForgotPasswordV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentForgotPasswordV1Binding)ViewDataBinding.<FragmentForgotPasswordV1Binding>inflateInternal(inflater, R.layout.fragment_forgot_password_v1, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller adds the root view to a
   * hierarchy.
   */
  @NonNull
  public static FragmentForgotPasswordV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForgotPasswordV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentForgotPasswordV1Binding)ViewDataBinding.<FragmentForgotPasswordV1Binding>inflateInternal(inflater, R.layout.fragment_forgot_password_v1, null, false, component);
  }

  /**
   * For a view already inflated from fragment_forgot_password_v1. The result is cast to this
   * binding type.
   */
  public static FragmentForgotPasswordV1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPasswordV1Binding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentForgotPasswordV1Binding)bind(component, view, R.layout.fragment_forgot_password_v1);
  }
}
