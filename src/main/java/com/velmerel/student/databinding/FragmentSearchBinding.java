/*
 * Declares a typed handle for the search-screen layout. It holds one final field per view that the
 * layout gives an id, plus the textbooks view-model variable that the layout binds to. Instances
 * come only from the static inflate and bind methods, which pass the fragment_search layout
 * resource to the data-binding runtime; the runtime creates the concrete subclass, which finds
 * each view and hands it to the protected constructor. Callers read the view fields directly and
 * must call setTextbooksViewModel before bound expressions can show model data.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;
import com.velmerel.student.textbooks.TextbooksViewModel;

/**
 * Abstract because the binding logic (dirty tracking, the two-way search text, rebinding) lives in
 * the subclass, while this type fixes the public surface that fragments compile against.
 */
public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Holds the binding object of a nested layout instead of a plain view, so that layout's own
   * views are reached through this field's fields.
   */
  @NonNull
  public final AskCallToActionBinding askCallToAction;

  @NonNull
  public final ShimmerFrameLayout bookShimmerContainer;

  /**
   * The results lists use RecyclerViews, so their adapters and layout managers must be set by the
   * caller; nothing in this binding supplies them.
   */
  @NonNull
  public final RecyclerView booksRecyclerview;

  @NonNull
  public final AppCompatButton buttonNoResultsAskEducators;

  @NonNull
  public final RadioButton buttonSolutions;

  @NonNull
  public final RadioButton buttonTextbooks;

  @NonNull
  public final ImageView cameraButton;

  @NonNull
  public final ImageView clearSearchButton;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final LinearLayout noBooksLayout;

  @NonNull
  public final TextView noBooksMessage;

  @NonNull
  public final TextView noBooksMessagePrefix;

  @NonNull
  public final TextView noRecentSearches;

  @NonNull
  public final TextView noRecommendedBooksTitle;

  @NonNull
  public final ConstraintLayout noRecommendedTextbooksContainer;

  @NonNull
  public final ImageView noResultsAce;

  @NonNull
  public final TextView noResultsMessage;

  @NonNull
  public final TextView noResultsTitle;

  @NonNull
  public final LinearLayout noSolutionsLayout;

  @NonNull
  public final TextView noSolutionsMessage;

  @NonNull
  public final TextView noSolutionsMessagePrefix;

  @NonNull
  public final ConstraintLayout preTypeContent;

  @NonNull
  public final ScrollView preTypeScrollview;

  @NonNull
  public final ShimmerFrameLayout preTypeShimmerContainer;

  @NonNull
  public final ConstraintLayout recentSearchContainer;

  @NonNull
  public final LinearLayout recentSearchDivider;

  @NonNull
  public final TextView recentSearchHeader;

  @NonNull
  public final LinearLayout recentSearchList;

  @NonNull
  public final ConstraintLayout recentTextbooksContainer;

  @NonNull
  public final LinearLayout recentTextbooksDivider;

  @NonNull
  public final TextView recentTextbooksHeader;

  @NonNull
  public final LinearLayout recentTextbooksList;

  @NonNull
  public final ConstraintLayout recommendedTextbooksContainer;

  @NonNull
  public final LinearLayout recommendedTextbooksDivider;

  @NonNull
  public final TextView recommendedTextbooksHeader;

  @NonNull
  public final LinearLayout recommendedTextbooksList;

  @NonNull
  public final ConstraintLayout searchBarContainer;

  @NonNull
  public final ConstraintLayout searchEmptyResults;

  /**
   * The only view with a bound attribute: the subclass writes the model's search text into it on
   * each rebind and copies user edits back into the model.
   */
  @NonNull
  public final EditText searchField;

  @NonNull
  public final ImageView searchMagIcon;

  @NonNull
  public final ConstraintLayout searchResultsContent;

  @NonNull
  public final ConstraintLayout searchSolutionsResults;

  @NonNull
  public final AppCompatButton searchSubject0;

  @NonNull
  public final LinearLayout searchSubjectContainer;

  @NonNull
  public final ConstraintLayout searchTextbookResults;

  @NonNull
  public final RecyclerView solutionsRecyclerview;

  @NonNull
  public final ShimmerFrameLayout solutionsShimmerContainer;

  @NonNull
  public final RadioGroup toggleButtonGroup;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @Bindable
  protected TextbooksViewModel mTextbooksViewModel;

  /**
   * Stores views that the subclass has already located. The int tells the base class how many
   * observable objects it tracks by local field id; the subclass passes 1, for the search-text
   * live data.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AskCallToActionBinding askCallToAction, ShimmerFrameLayout bookShimmerContainer,
      RecyclerView booksRecyclerview, AppCompatButton buttonNoResultsAskEducators,
      RadioButton buttonSolutions, RadioButton buttonTextbooks, ImageView cameraButton,
      ImageView clearSearchButton, ImageButton closeButton, ImageView filterButton,
      LinearLayout noBooksLayout, TextView noBooksMessage, TextView noBooksMessagePrefix,
      TextView noRecentSearches, TextView noRecommendedBooksTitle,
      ConstraintLayout noRecommendedTextbooksContainer, ImageView noResultsAce,
      TextView noResultsMessage, TextView noResultsTitle, LinearLayout noSolutionsLayout,
      TextView noSolutionsMessage, TextView noSolutionsMessagePrefix, ConstraintLayout preTypeContent,
      ScrollView preTypeScrollview, ShimmerFrameLayout preTypeShimmerContainer,
      ConstraintLayout recentSearchContainer, LinearLayout recentSearchDivider,
      TextView recentSearchHeader, LinearLayout recentSearchList,
      ConstraintLayout recentTextbooksContainer, LinearLayout recentTextbooksDivider,
      TextView recentTextbooksHeader, LinearLayout recentTextbooksList,
      ConstraintLayout recommendedTextbooksContainer, LinearLayout recommendedTextbooksDivider,
      TextView recommendedTextbooksHeader, LinearLayout recommendedTextbooksList,
      ConstraintLayout searchBarContainer, ConstraintLayout searchEmptyResults, EditText searchField,
      ImageView searchMagIcon, ConstraintLayout searchResultsContent,
      ConstraintLayout searchSolutionsResults, AppCompatButton searchSubject0,
      LinearLayout searchSubjectContainer, ConstraintLayout searchTextbookResults,
      RecyclerView solutionsRecyclerview, ShimmerFrameLayout solutionsShimmerContainer,
      RadioGroup toggleButtonGroup, ConstraintLayout toolbarContainer, TextView toolbarTitle) {
    // The base class must be initialised with the root and the observer count before any field is
    // assigned, because Java requires the super call first.
    super(_bindingComponent, _root, _localFieldCount);
    this.askCallToAction = askCallToAction;
    this.bookShimmerContainer = bookShimmerContainer;
    this.booksRecyclerview = booksRecyclerview;
    this.buttonNoResultsAskEducators = buttonNoResultsAskEducators;
    this.buttonSolutions = buttonSolutions;
    this.buttonTextbooks = buttonTextbooks;
    this.cameraButton = cameraButton;
    this.clearSearchButton = clearSearchButton;
    this.closeButton = closeButton;
    this.filterButton = filterButton;
    this.noBooksLayout = noBooksLayout;
    this.noBooksMessage = noBooksMessage;
    this.noBooksMessagePrefix = noBooksMessagePrefix;
    this.noRecentSearches = noRecentSearches;
    this.noRecommendedBooksTitle = noRecommendedBooksTitle;
    this.noRecommendedTextbooksContainer = noRecommendedTextbooksContainer;
    this.noResultsAce = noResultsAce;
    this.noResultsMessage = noResultsMessage;
    this.noResultsTitle = noResultsTitle;
    this.noSolutionsLayout = noSolutionsLayout;
    this.noSolutionsMessage = noSolutionsMessage;
    this.noSolutionsMessagePrefix = noSolutionsMessagePrefix;
    this.preTypeContent = preTypeContent;
    this.preTypeScrollview = preTypeScrollview;
    this.preTypeShimmerContainer = preTypeShimmerContainer;
    this.recentSearchContainer = recentSearchContainer;
    this.recentSearchDivider = recentSearchDivider;
    this.recentSearchHeader = recentSearchHeader;
    this.recentSearchList = recentSearchList;
    this.recentTextbooksContainer = recentTextbooksContainer;
    this.recentTextbooksDivider = recentTextbooksDivider;
    this.recentTextbooksHeader = recentTextbooksHeader;
    this.recentTextbooksList = recentTextbooksList;
    this.recommendedTextbooksContainer = recommendedTextbooksContainer;
    this.recommendedTextbooksDivider = recommendedTextbooksDivider;
    this.recommendedTextbooksHeader = recommendedTextbooksHeader;
    this.recommendedTextbooksList = recommendedTextbooksList;
    this.searchBarContainer = searchBarContainer;
    this.searchEmptyResults = searchEmptyResults;
    this.searchField = searchField;
    this.searchMagIcon = searchMagIcon;
    this.searchResultsContent = searchResultsContent;
    this.searchSolutionsResults = searchSolutionsResults;
    this.searchSubject0 = searchSubject0;
    this.searchSubjectContainer = searchSubjectContainer;
    this.searchTextbookResults = searchTextbookResults;
    this.solutionsRecyclerview = solutionsRecyclerview;
    this.solutionsShimmerContainer = solutionsShimmerContainer;
    this.toggleButtonGroup = toggleButtonGroup;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * The subclass stores the model, sets a dirty bit and schedules a rebind instead of binding at
   * once. If null is passed, the search field's bound text value is null on the next pass, and the
   * field stops following any live data.
   */
  public abstract void setTextbooksViewModel(@Nullable TextbooksViewModel textbooksViewModel);

  @Nullable
  public TextbooksViewModel getTextbooksViewModel() {
    return mTextbooksViewModel;
  }

  /**
   * When attachToRoot is true, the inflated layout is added to root; when it is false, root is
   * used only to build the layout parameters of the new root view.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so any component installed through
    // DataBindingUtil applies here without the caller passing it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument lets a caller give custom binding adapters to this one inflation
   * instead of the default.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding of its root, cast to this type.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, root, attachToRoot, component);
  }

  /**
   * With no parent, the root view gets no layout parameters from a container and is not attached;
   * the caller must add fragment.getView or the root itself.
   */
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false attach flag make this the detached form of the three-argument
    // inflate.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  /**
   * Binds a view that is already inflated, so nothing is inflated a second time; the view must be
   * the root of the fragment_search layout.
   */
  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated like the other component-taking overloads; prefer the default-component form above.
   */
  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns a generic binding, so the cast relies on the runtime having built the
    // subclass of this type for this layout id.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
