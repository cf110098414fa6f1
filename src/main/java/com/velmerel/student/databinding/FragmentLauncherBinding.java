/*
 * Abstract binding for the launcher layout, holding its logo image and the card that contains it,
 * with no bindable variable. The inflate and bind overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and delegate to the versions that take one. Those versions
 * load or look up R.layout.fragment_launcher and cast the result to this class.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmerel.student.R;

public abstract class FragmentLauncherBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logo;

  @NonNull
  public final CardView logoContainer;

  protected FragmentLauncherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView logo, CardView logoContainer) {
    // The base class records the component, root view and count of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.logo = logo;
    this.logoContainer = logoContainer;
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy.
    return (FragmentLauncherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_launcher, null, false, component);
  }

  @NonNull
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    return (FragmentLauncherBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_launcher, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLauncherBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLauncherBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_launcher.
    return (FragmentLauncherBinding)bind(component, view, R.layout.fragment_launcher);
  }
}
