/*
 * Holds the bootcamp playlist layout's views as final fields: the back button, the toolbar title,
 * the video list with its loading shimmer, and the layout for an empty list. The layout binds no
 * variables, so there are no setters. Each static inflate or bind overload either supplies
 * DataBindingUtil's default component or takes one, then hands the fragment_bootcamp_playlist
 * layout id to the library. The library returns the implementing subclass.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

/**
 * Binding for fragment_bootcamp_playlist with no variables; it exposes the toolbar title, the
 * topic's video list with its shimmer and the empty-videos layout.
 */
public abstract class FragmentBootcampPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout noTopicVideosLayout;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RecyclerView topicVideosRecyclerview;

  @NonNull
  public final ShimmerFrameLayout topicVideosShimmerContainer;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already resolved and cast by the subclass.
   */
  protected FragmentBootcampPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton backButton, LinearLayout noTopicVideosLayout,
      TextView toolbarTitle, RecyclerView topicVideosRecyclerview,
      ShimmerFrameLayout topicVideosShimmerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.noTopicVideosLayout = noTopicVideosLayout;
    this.toolbarTitle = toolbarTitle;
    this.topicVideosRecyclerview = topicVideosRecyclerview;
    this.topicVideosShimmerContainer = topicVideosShimmerContainer;
  }

  @NonNull
  public static FragmentBootcampPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and no parent, so the root gets no container layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBootcampPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The cast holds because the library creates the binding class it has registered for this
    // layout id.
    return (FragmentBootcampPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bootcamp_playlist, null, false, component);
  }

  @NonNull
  public static FragmentBootcampPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, with DataBindingUtil's default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBootcampPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the library adds the inflated root to root. Otherwise root only
    // supplies layout params.
    return (FragmentBootcampPlaylistBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bootcamp_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBootcampPlaylistBinding bind(@NonNull View view) {
    // Binds an existing view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBootcampPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_bootcamp_playlist layout, because the library uses
    // the layout id to choose the binding class.
    return (FragmentBootcampPlaylistBinding)bind(component, view, R.layout.fragment_bootcamp_playlist);
  }
}
