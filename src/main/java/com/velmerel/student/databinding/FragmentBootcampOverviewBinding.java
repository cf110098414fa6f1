/*
 * Holds the bootcamp overview layout's views as final fields and exposes the included course card
 * as its own nested binding. The layout binds no variables, so the class has no setters. Callers
 * get an instance only through the static inflate and bind overloads. Each overload either uses
 * DataBindingUtil's default component or accepts one, then calls the library's inflateInternal or
 * bind with the fragment_bootcamp_overview layout id. The library returns the implementing
 * subclass.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

/**
 * Binding for fragment_bootcamp_overview with no variables; it exposes the course card, the topic
 * list with its shimmer and the empty-topics layout.
 */
public abstract class FragmentBootcampOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  /**
   * The included course card is exposed as its own binding rather than as a raw view.
   */
  @NonNull
  public final DataCourseItemBinding courseContainer;

  @NonNull
  public final RecyclerView courseTopicRecyclerview;

  @NonNull
  public final ShimmerFrameLayout courseTopicsShimmerContainer;

  @NonNull
  public final LinearLayout noCourseTopicsLayout;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views, including
   * the nested course binding, arrive already resolved by the subclass.
   */
  protected FragmentBootcampOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, DataCourseItemBinding courseContainer,
      RecyclerView courseTopicRecyclerview, ShimmerFrameLayout courseTopicsShimmerContainer,
      LinearLayout noCourseTopicsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.courseContainer = courseContainer;
    this.courseTopicRecyclerview = courseTopicRecyclerview;
    this.courseTopicsShimmerContainer = courseTopicsShimmerContainer;
    this.noCourseTopicsLayout = noCourseTopicsLayout;
  }

  @NonNull
  public static FragmentBootcampOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBootcampOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because the library creates the binding class it has registered for this
    // layout id.
    return (FragmentBootcampOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bootcamp_overview, null, false, component);
  }

  @NonNull
  public static FragmentBootcampOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBootcampOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the inflated root to root. Otherwise root only
    // supplies layout params.
    return (FragmentBootcampOverviewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bootcamp_overview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBootcampOverviewBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBootcampOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from the fragment_bootcamp_overview layout, because the library uses that
    // layout id to choose the binding class.
    return (FragmentBootcampOverviewBinding)bind(component, view, R.layout.fragment_bootcamp_overview);
  }
}
