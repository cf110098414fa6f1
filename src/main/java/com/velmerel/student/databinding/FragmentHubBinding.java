/*
 * Abstract binding for the fragment_hub layout. It holds final references to the layout's views, a
 * nested binding for the unlock-info include, and the bindable HubViewModel. The static inflate
 * and bind overloads create instances. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it, and those call inflateInternal
 * or bind with R.layout.fragment_hub. Subclasses supply setHubViewModel.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velmerel.student.R;
import com.velmerel.student.hub.HubViewModel;

public abstract class FragmentHubBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout hubButtonsContainer;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final ScrollView preTypeScrollview;

  @NonNull
  public final LinearLayout rewardsMenu;

  @NonNull
  public final ImageButton searchMenu;

  @NonNull
  public final ImageButton settingsMenu;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * A binding object for an included layout rather than a view, so its own views are reached
   * through it.
   */
  @NonNull
  public final UnlockInfoIconV1Binding unlockUiRoot;

  /**
   * Returned by getHubViewModel. It changes only through the subclass's setHubViewModel.
   */
  @Bindable
  protected HubViewModel mHubViewModel;

  protected FragmentHubBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout hubButtonsContainer, ImageView logo, ScrollView preTypeScrollview,
      LinearLayout rewardsMenu, ImageButton searchMenu, ImageButton settingsMenu,
      ConstraintLayout toolbarContainer, UnlockInfoIconV1Binding unlockUiRoot) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.hubButtonsContainer = hubButtonsContainer;
    this.logo = logo;
    this.preTypeScrollview = preTypeScrollview;
    this.rewardsMenu = rewardsMenu;
    this.searchMenu = searchMenu;
    this.settingsMenu = settingsMenu;
    this.toolbarContainer = toolbarContainer;
    this.unlockUiRoot = unlockUiRoot;
  }

  public abstract void setHubViewModel(@Nullable HubViewModel hubViewModel);

  @Nullable
  public HubViewModel getHubViewModel() {
    return mHubViewModel;
  }

  @NonNull
  public static FragmentHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHubBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view is not added to any parent.
    return (FragmentHubBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hub, null, false, component);
  }

  @NonNull
  public static FragmentHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the layout is added to root. Otherwise root
    // only supplies layout parameters.
    return (FragmentHubBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hub, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHubBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHubBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from fragment_hub. The cast
    // assumes the result is this class.
    return (FragmentHubBinding)bind(component, view, R.layout.fragment_hub);
  }
}
