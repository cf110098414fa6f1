/*
 * Holds typed references to each view of the public-profile edit layout, so callers read fields
 * instead of looking views up by id. There are three ways in: inflate a new layout without a
 * parent, inflate it against a parent, or pass an existing root to bind. Both inflate methods
 * finish by calling bind. bind looks up 36 child views in a fixed order and builds the instance
 * only when every one is found; otherwise it throws, naming the first id it could not find. The
 * instance keeps the root layout and returns it from getRoot.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmerel.student.R;

/**
 * Final, with a private constructor, so every instance comes from bind, and every public field has
 * already been checked for null.
 */
public final class FragmentPublicProfileEditBinding implements ViewBinding {
  /**
   * Like every public field, this is assigned once in the constructor and never reassigned, so a
   * reference read once stays valid for as long as the binding is kept.
   */
  @NonNull
  public final AppCompatButton addAssignedBook;

  @NonNull
  public final RecyclerView assignedTextbooksList;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextInputEditText bioInput;

  @NonNull
  public final TextInputLayout bioInputContainer;

  @NonNull
  public final TextView bioTitle;

  @NonNull
  public final TextView booksAssignedTitle;

  @NonNull
  public final ImageButton buttonProfilePicturePicker;

  /**
   * The save control is declared as a plain TextView, so callers attach click handling through the
   * View API rather than through any Button-specific methods.
   */
  @NonNull
  public final TextView buttonSave;

  @NonNull
  public final TextView displayNameHeader;

  @NonNull
  public final TextInputEditText displayNameInput;

  @NonNull
  public final TextInputLayout displayNameInputContainer;

  @NonNull
  public final TextView formTitleText;

  @NonNull
  public final TextInputEditText instagramInput;

  @NonNull
  public final TextInputLayout instagramInputContainer;

  @NonNull
  public final TextView instagramTitle;

  @NonNull
  public final TextInputEditText locationInput;

  @NonNull
  public final TextInputLayout locationInputContainer;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextInputEditText namePronunciationInput;

  @NonNull
  public final TextInputLayout namePronunciationInputContainer;

  @NonNull
  public final TextView namePronunciationTitle;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final ProgressBar progressIndicator;

  /**
   * A second ConstraintLayout below the root, distinct from rootView; showing or hiding it affects
   * only this overlay and its children, not the whole form.
   */
  @NonNull
  public final ConstraintLayout progressOverlay;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ImageButton shareButton;

  /**
   * A ConstraintLayout Group does not contain views; it only applies its visibility to the views
   * it references, so toggling it shows or hides the subjects-of-interest widgets together.
   */
  @NonNull
  public final Group subjectsOfInterestContainer;

  @NonNull
  public final TextView subjectsOfInterestDescription;

  @NonNull
  public final TextView subjectsOfInterestHeader;

  @NonNull
  public final RecyclerView subjectsOfInterestList;

  @NonNull
  public final TextInputEditText tiktokInput;

  @NonNull
  public final TextInputLayout tiktokInputContainer;

  @NonNull
  public final TextView tiktokTitle;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private and reached only through getRoot; this is the same object passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentPublicProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton addAssignedBook, @NonNull RecyclerView assignedTextbooksList,
      @NonNull ImageButton backButton, @NonNull TextInputEditText bioInput,
      @NonNull TextInputLayout bioInputContainer, @NonNull TextView bioTitle,
      @NonNull TextView booksAssignedTitle, @NonNull ImageButton buttonProfilePicturePicker,
      @NonNull TextView buttonSave, @NonNull TextView displayNameHeader,
      @NonNull TextInputEditText displayNameInput,
      @NonNull TextInputLayout displayNameInputContainer, @NonNull TextView formTitleText,
      @NonNull TextInputEditText instagramInput,
      @NonNull TextInputLayout instagramInputContainer, @NonNull TextView instagramTitle,
      @NonNull TextInputEditText locationInput, @NonNull TextInputLayout locationInputContainer,
      @NonNull TextView locationTitle, @NonNull TextInputEditText namePronunciationInput,
      @NonNull TextInputLayout namePronunciationInputContainer,
      @NonNull TextView namePronunciationTitle, @NonNull ShapeableImageView profileImage,
      @NonNull ProgressBar progressIndicator, @NonNull ConstraintLayout progressOverlay,
      @NonNull NestedScrollView scroll, @NonNull ImageButton shareButton,
      @NonNull Group subjectsOfInterestContainer,
      @NonNull TextView subjectsOfInterestDescription, @NonNull TextView subjectsOfInterestHeader,
      @NonNull RecyclerView subjectsOfInterestList, @NonNull TextInputEditText tiktokInput,
      @NonNull TextInputLayout tiktokInputContainer, @NonNull TextView tiktokTitle,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle) {
    // No null checks are made here because bind only calls this constructor after every lookup has
    // succeeded.
    this.rootView = rootView;
    this.addAssignedBook = addAssignedBook;
    this.assignedTextbooksList = assignedTextbooksList;
    this.backButton = backButton;
    this.bioInput = bioInput;
    this.bioInputContainer = bioInputContainer;
    this.bioTitle = bioTitle;
    this.booksAssignedTitle = booksAssignedTitle;
    this.buttonProfilePicturePicker = buttonProfilePicturePicker;
    this.buttonSave = buttonSave;
    this.displayNameHeader = displayNameHeader;
    this.displayNameInput = displayNameInput;
    this.displayNameInputContainer = displayNameInputContainer;
    this.formTitleText = formTitleText;
    this.instagramInput = instagramInput;
    this.instagramInputContainer = instagramInputContainer;
    this.instagramTitle = instagramTitle;
    this.locationInput = locationInput;
    this.locationInputContainer = locationInputContainer;
    this.locationTitle = locationTitle;
    this.namePronunciationInput = namePronunciationInput;
    this.namePronunciationInputContainer = namePronunciationInputContainer;
    this.namePronunciationTitle = namePronunciationTitle;
    this.profileImage = profileImage;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.scroll = scroll;
    this.shareButton = shareButton;
    this.subjectsOfInterestContainer = subjectsOfInterestContainer;
    this.subjectsOfInterestDescription = subjectsOfInterestDescription;
    this.subjectsOfInterestHeader = subjectsOfInterestHeader;
    this.subjectsOfInterestList = subjectsOfInterestList;
    this.tiktokInput = tiktokInput;
    this.tiktokInputContainer = tiktokInputContainer;
    this.tiktokTitle = tiktokTitle;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Returns the root that was inflated or passed to bind; callers attach or return this view, not
   * any individual field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_* attributes are not resolved against any
    // container, and the returned view is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attach set to true, LayoutInflater returns
    // the parent instead of the layout root, and bind needs the root itself.
    View root = inflater.inflate(R.layout.fragment_public_profile_edit, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end here, so a layout missing any required id fails the same way whether
    // it was inflated or bound.
    return bind(root);
  }

  @NonNull
  public static FragmentPublicProfileEditBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is only left normally through the return at its end. Any break skips that
    // return and falls through to the error path below, with id still set to the lookup that
    // failed.
    missingId: {
      // id is set before each lookup, so after a break it names the view that was not found. For
      // example, if only bio_title is absent, the first five lookups succeed, the sixth breaks,
      // and id equals R.id.bio_title.
      id = R.id.add_assigned_book;
      // findChildViewById returns its generic type through an unchecked cast. A view that exists
      // under this id but has a different class fails with ClassCastException at this assignment
      // rather than producing null.
      AppCompatButton addAssignedBook = ViewBindings.findChildViewById(rootView, id);
      if (addAssignedBook == null) {
        break missingId;
      }

      id = R.id.assigned_textbooks_list;
      // Each lookup depends only on rootView, not on the views found before it. The order matters
      // only for which id gets reported when several views are missing at once.
      RecyclerView assignedTextbooksList = ViewBindings.findChildViewById(rootView, id);
      if (assignedTextbooksList == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bio_input;
      TextInputEditText bioInput = ViewBindings.findChildViewById(rootView, id);
      if (bioInput == null) {
        break missingId;
      }

      id = R.id.bio_input_container;
      TextInputLayout bioInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (bioInputContainer == null) {
        break missingId;
      }

      id = R.id.bio_title;
      TextView bioTitle = ViewBindings.findChildViewById(rootView, id);
      if (bioTitle == null) {
        break missingId;
      }

      id = R.id.books_assigned_title;
      TextView booksAssignedTitle = ViewBindings.findChildViewById(rootView, id);
      if (booksAssignedTitle == null) {
        break missingId;
      }

      id = R.id.button_profile_picture_picker;
      ImageButton buttonProfilePicturePicker = ViewBindings.findChildViewById(rootView, id);
      if (buttonProfilePicturePicker == null) {
        break missingId;
      }

      id = R.id.button_save;
      TextView buttonSave = ViewBindings.findChildViewById(rootView, id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.display_name_header;
      TextView displayNameHeader = ViewBindings.findChildViewById(rootView, id);
      if (displayNameHeader == null) {
        break missingId;
      }

      id = R.id.display_name_input;
      TextInputEditText displayNameInput = ViewBindings.findChildViewById(rootView, id);
      if (displayNameInput == null) {
        break missingId;
      }

      id = R.id.display_name_input_container;
      TextInputLayout displayNameInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (displayNameInputContainer == null) {
        break missingId;
      }

      id = R.id.form_title_text;
      TextView formTitleText = ViewBindings.findChildViewById(rootView, id);
      if (formTitleText == null) {
        break missingId;
      }

      id = R.id.instagram_input;
      TextInputEditText instagramInput = ViewBindings.findChildViewById(rootView, id);
      if (instagramInput == null) {
        break missingId;
      }

      id = R.id.instagram_input_container;
      TextInputLayout instagramInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (instagramInputContainer == null) {
        break missingId;
      }

      id = R.id.instagram_title;
      TextView instagramTitle = ViewBindings.findChildViewById(rootView, id);
      if (instagramTitle == null) {
        break missingId;
      }

      id = R.id.location_input;
      TextInputEditText locationInput = ViewBindings.findChildViewById(rootView, id);
      if (locationInput == null) {
        break missingId;
      }

      id = R.id.location_input_container;
      TextInputLayout locationInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (locationInputContainer == null) {
        break missingId;
      }

      id = R.id.location_title;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.name_pronunciation_input;
      TextInputEditText namePronunciationInput = ViewBindings.findChildViewById(rootView, id);
      if (namePronunciationInput == null) {
        break missingId;
      }

      id = R.id.name_pronunciation_input_container;
      TextInputLayout namePronunciationInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (namePronunciationInputContainer == null) {
        break missingId;
      }

      id = R.id.name_pronunciation_title;
      TextView namePronunciationTitle = ViewBindings.findChildViewById(rootView, id);
      if (namePronunciationTitle == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.progress_indicator;
      ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.progress_overlay;
      ConstraintLayout progressOverlay = ViewBindings.findChildViewById(rootView, id);
      if (progressOverlay == null) {
        break missingId;
      }

      id = R.id.scroll;
      // Lookups search the views beneath rootView, so a required id has to sit on a descendant of
      // the root; the root's own id is not one of the 36 checked.
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.subjects_of_interest_container;
      // A Group is a View subclass, so it is found through the same id lookup as the visible
      // widgets, even though it draws nothing itself.
      Group subjectsOfInterestContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectsOfInterestContainer == null) {
        break missingId;
      }

      id = R.id.subjects_of_interest_description;
      TextView subjectsOfInterestDescription = ViewBindings.findChildViewById(rootView, id);
      if (subjectsOfInterestDescription == null) {
        break missingId;
      }

      id = R.id.subjects_of_interest_header;
      TextView subjectsOfInterestHeader = ViewBindings.findChildViewById(rootView, id);
      if (subjectsOfInterestHeader == null) {
        break missingId;
      }

      id = R.id.subjects_of_interest_list;
      RecyclerView subjectsOfInterestList = ViewBindings.findChildViewById(rootView, id);
      if (subjectsOfInterestList == null) {
        break missingId;
      }

      id = R.id.tiktok_input;
      TextInputEditText tiktokInput = ViewBindings.findChildViewById(rootView, id);
      if (tiktokInput == null) {
        break missingId;
      }

      id = R.id.tiktok_input_container;
      TextInputLayout tiktokInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (tiktokInputContainer == null) {
        break missingId;
      }

      id = R.id.tiktok_title;
      TextView tiktokTitle = ViewBindings.findChildViewById(rootView, id);
      if (tiktokTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      // The last of the 36 checks; reaching the return below means every field of the binding can
      // be filled.
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. A layout whose root is not a
      // ConstraintLayout passes every id check and then fails here with ClassCastException instead
      // of the missing-view exception.
      return new FragmentPublicProfileEditBinding((ConstraintLayout) rootView, addAssignedBook,
          assignedTextbooksList, backButton, bioInput, bioInputContainer, bioTitle,
          booksAssignedTitle, buttonProfilePicturePicker, buttonSave, displayNameHeader,
          displayNameInput, displayNameInputContainer, formTitleText, instagramInput,
          instagramInputContainer, instagramTitle, locationInput, locationInputContainer,
          locationTitle, namePronunciationInput, namePronunciationInputContainer,
          namePronunciationTitle, profileImage, progressIndicator, progressOverlay, scroll,
          shareButton, subjectsOfInterestContainer, subjectsOfInterestDescription,
          subjectsOfInterestHeader, subjectsOfInterestList, tiktokInput, tiktokInputContainer,
          tiktokTitle, toolbarContainer, toolbarTitle);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. In
    // the bio_title example above, the message ends with the package followed by :id/bio_title.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException rather than by returning null, so
    // callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
