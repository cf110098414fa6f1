/*
 * Declares the view fields and the TextbooksViewModel variable for the fragment_book layout, and
 * leaves the variable setter and the binding work to a concrete subclass. The static inflate and
 * bind methods go through ViewDataBinding, which builds the binding registered for
 * R.layout.fragment_book. The overloads that take no component use DataBindingUtil's default
 * component.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;
import com.velmerel.student.textbooks.TextbooksViewModel;

public abstract class FragmentBookBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView bookAuthors;

  @NonNull
  public final TextView bookChapters;

  @NonNull
  public final NestedScrollView bookContentScollview;

  @NonNull
  public final ShapeableImageView bookCover;

  @NonNull
  public final TextView bookEdition;

  @NonNull
  public final TextView bookProblems;

  @NonNull
  public final TextView bookTitle;

  @NonNull
  public final LinearLayout chapterContainer;

  @NonNull
  public final RecyclerView chapterList;

  @NonNull
  public final LinearLayout editionAndAuthorContainer;

  @NonNull
  public final ConstraintLayout headingContainer;

  @NonNull
  public final ShimmerFrameLayout headingShimmerContainer;

  @NonNull
  public final LinearLayout infoContainer;

  @NonNull
  public final TextView selectChapterHeader;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ShimmerFrameLayout shimmerChapterList;

  @NonNull
  public final LinearLayout titleContainer;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @Bindable
  protected TextbooksViewModel mTextbooksViewModel;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks. The
   * views are stored as given, so the subclass must pass each one in the declared order.
   */
  protected FragmentBookBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView bookAuthors, TextView bookChapters,
      NestedScrollView bookContentScollview, ShapeableImageView bookCover, TextView bookEdition,
      TextView bookProblems, TextView bookTitle, LinearLayout chapterContainer,
      RecyclerView chapterList, LinearLayout editionAndAuthorContainer,
      ConstraintLayout headingContainer, ShimmerFrameLayout headingShimmerContainer,
      LinearLayout infoContainer, TextView selectChapterHeader, ImageButton shareButton,
      ShimmerFrameLayout shimmerChapterList, LinearLayout titleContainer,
      ConstraintLayout toolbarContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.bookAuthors = bookAuthors;
    this.bookChapters = bookChapters;
    this.bookContentScollview = bookContentScollview;
    this.bookCover = bookCover;
    this.bookEdition = bookEdition;
    this.bookProblems = bookProblems;
    this.bookTitle = bookTitle;
    this.chapterContainer = chapterContainer;
    this.chapterList = chapterList;
    this.editionAndAuthorContainer = editionAndAuthorContainer;
    this.headingContainer = headingContainer;
    this.headingShimmerContainer = headingShimmerContainer;
    this.infoContainer = infoContainer;
    this.selectChapterHeader = selectChapterHeader;
    this.shareButton = shareButton;
    this.shimmerChapterList = shimmerChapterList;
    this.titleContainer = titleContainer;
    this.toolbarContainer = toolbarContainer;
  }

  /**
   * Left to the concrete subclass; this base class only exposes the getter below.
   */
  public abstract void setTextbooksViewModel(@Nullable TextbooksViewModel textbooksViewModel);

  @Nullable
  public TextbooksViewModel getTextbooksViewModel() {
    return mTextbooksViewModel;
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the deprecated overload below, but fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_book under root and returns the binding registered for
    // that layout id.
    return ViewDataBinding.<FragmentBookBinding>inflateInternal(inflater, R.layout.fragment_book, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the inflated view is not attached to any container.
    return ViewDataBinding.<FragmentBookBinding>inflateInternal(inflater, R.layout.fragment_book, null, false, component);
  }

  @NonNull
  public static FragmentBookBinding bind(@NonNull View view) {
    // Binds an already inflated fragment_book view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBookBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns the general binding type, hence the cast. The layout
    // id tells it which binding to build for the view.
    return (FragmentBookBinding)bind(component, view, R.layout.fragment_book);
  }
}
