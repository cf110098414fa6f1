/*
 * Abstract binding for the library home layout. It holds final references to the layout's views,
 * grouped by area: an ask section and a textbooks section, each with a RecyclerView, a home
 * banner, a profile card, a toolbar with logo and menu buttons, and shimmer layouts for the ask,
 * profile and textbooks areas. The constructor stores each view it receives in a field. Instances
 * come from the static inflate and bind overloads, which resolve the default component and
 * R.layout.fragment_library_home. The bindable LibraryViewModel is read through
 * getLibraryViewModel, and subclasses supply its setter.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;
import com.velmerel.student.library.LibraryViewModel;

public abstract class FragmentLibraryHomeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView askButtonImage;

  @NonNull
  public final LinearLayout askContent;

  /**
   * A CardView used as the ask section's feature button, paired with askButtonImage and
   * askTextContainer.
   */
  @NonNull
  public final CardView askFeatureButton;

  @NonNull
  public final TextView askHeader;

  /**
   * The RecyclerView for the ask section. This class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView askList;

  @NonNull
  public final LinearLayout askTextContainer;

  @NonNull
  public final TextView askViewAll;

  /**
   * Two AppCompatButton fields: one in the home banner and one in the profile card.
   */
  @NonNull
  public final AppCompatButton buttonHomeBannerLearnMore;

  @NonNull
  public final AppCompatButton buttonNavigateToProfile;

  @NonNull
  public final ConstraintLayout cardProfileContainer;

  @NonNull
  public final ImageView circularBorder;

  @NonNull
  public final TextView homeBannerBody;

  @NonNull
  public final ConstraintLayout homeBannerContainer;

  @NonNull
  public final ImageView homeBannerGraphic;

  @NonNull
  public final TextView homeBannerHeader;

  @NonNull
  public final TextView homeProfileWelcome;

  /**
   * The first of three ShimmerFrameLayout fields, one each for the ask, profile and textbooks
   * areas.
   */
  @NonNull
  public final ShimmerFrameLayout loadingAskShimmer;

  @NonNull
  public final ShimmerFrameLayout loadingProfileShimmer;

  @NonNull
  public final ShimmerFrameLayout loadingTextbooksShimmer;

  @NonNull
  public final ImageView logo;

  /**
   * A ShapeableImageView from Material Components, so its shape comes from a shape appearance
   * rather than a clipped bitmap.
   */
  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final LinearLayout rewardsMenu;

  @NonNull
  public final ImageButton searchMenu;

  @NonNull
  public final ImageButton settingsMenu;

  @NonNull
  public final ImageView textbookButtonImage;

  /**
   * The textbooks counterpart of askFeatureButton, with its own image and text container.
   */
  @NonNull
  public final CardView textbookFeatureButton;

  @NonNull
  public final LinearLayout textbookTextContainer;

  @NonNull
  public final LinearLayout textbooksContent;

  @NonNull
  public final TextView textbooksHeader;

  /**
   * The RecyclerView for the textbooks section. Like askList, it gets no adapter from this class.
   */
  @NonNull
  public final RecyclerView textbooksList;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  /**
   * A binding object for an included layout rather than a view.
   */
  @NonNull
  public final UnlockInfoIconV1Binding unlockUiRoot;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final TextView userNameText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group userProfileGroup;

  /**
   * Returned by getLibraryViewModel. It changes only through the subclass's setLibraryViewModel.
   */
  @Bindable
  protected LibraryViewModel mLibraryViewModel;

  /**
   * The parameters are positional and many share a type, such as TextView, LinearLayout or
   * CardView. A caller that swaps two of the same type still compiles but wires the wrong views,
   * so the order must match the subclass's call exactly.
   */
  protected FragmentLibraryHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView askButtonImage, LinearLayout askContent, CardView askFeatureButton,
      TextView askHeader, RecyclerView askList, LinearLayout askTextContainer, TextView askViewAll,
      AppCompatButton buttonHomeBannerLearnMore, AppCompatButton buttonNavigateToProfile,
      ConstraintLayout cardProfileContainer, ImageView circularBorder, TextView homeBannerBody,
      ConstraintLayout homeBannerContainer, ImageView homeBannerGraphic, TextView homeBannerHeader,
      TextView homeProfileWelcome, ShimmerFrameLayout loadingAskShimmer,
      ShimmerFrameLayout loadingProfileShimmer, ShimmerFrameLayout loadingTextbooksShimmer,
      ImageView logo, ShapeableImageView profileImage, LinearLayout rewardsMenu,
      ImageButton searchMenu, ImageButton settingsMenu, ImageView textbookButtonImage,
      CardView textbookFeatureButton, LinearLayout textbookTextContainer, LinearLayout textbooksContent,
      TextView textbooksHeader, RecyclerView textbooksList, ConstraintLayout toolbarContainer,
      UnlockInfoIconV1Binding unlockUiRoot, ConstraintLayout userInfoContainer, TextView userNameText,
      Group userProfileGroup) {
    // _localFieldCount tells the base class how many observable fields the subclass watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.askButtonImage = askButtonImage;
    this.askContent = askContent;
    this.askFeatureButton = askFeatureButton;
    this.askHeader = askHeader;
    this.askList = askList;
    this.askTextContainer = askTextContainer;
    this.askViewAll = askViewAll;
    this.buttonHomeBannerLearnMore = buttonHomeBannerLearnMore;
    this.buttonNavigateToProfile = buttonNavigateToProfile;
    this.cardProfileContainer = cardProfileContainer;
    this.circularBorder = circularBorder;
    this.homeBannerBody = homeBannerBody;
    this.homeBannerContainer = homeBannerContainer;
    this.homeBannerGraphic = homeBannerGraphic;
    this.homeBannerHeader = homeBannerHeader;
    this.homeProfileWelcome = homeProfileWelcome;
    this.loadingAskShimmer = loadingAskShimmer;
    this.loadingProfileShimmer = loadingProfileShimmer;
    this.loadingTextbooksShimmer = loadingTextbooksShimmer;
    this.logo = logo;
    this.profileImage = profileImage;
    this.rewardsMenu = rewardsMenu;
    this.searchMenu = searchMenu;
    this.settingsMenu = settingsMenu;
    this.textbookButtonImage = textbookButtonImage;
    this.textbookFeatureButton = textbookFeatureButton;
    this.textbookTextContainer = textbookTextContainer;
    this.textbooksContent = textbooksContent;
    this.textbooksHeader = textbooksHeader;
    this.textbooksList = textbooksList;
    this.toolbarContainer = toolbarContainer;
    this.unlockUiRoot = unlockUiRoot;
    this.userInfoContainer = userInfoContainer;
    this.userNameText = userNameText;
    this.userProfileGroup = userProfileGroup;
  }

  public abstract void setLibraryViewModel(@Nullable LibraryViewModel libraryViewModel);

  @Nullable
  public LibraryViewModel getLibraryViewModel() {
    return mLibraryViewModel;
  }

  @NonNull
  public static FragmentLibraryHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in DataBindingUtil.getDefaultComponent() and delegates to the component overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy.
    return (FragmentLibraryHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_home, null, false, component);
  }

  @NonNull
  public static FragmentLibraryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated layout is added to root.
    // Otherwise root only supplies layout parameters.
    return (FragmentLibraryHomeBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_library_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLibraryHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLibraryHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view inflated from fragment_library_home. The cast
    // assumes the result is this class.
    return (FragmentLibraryHomeBinding)bind(component, view, R.layout.fragment_library_home);
  }
}
