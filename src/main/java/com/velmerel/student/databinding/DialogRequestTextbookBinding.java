/*
 * Holds typed references to the 31 required child views of the dialog_request_textbook layout and
 * its CoordinatorLayout root. inflate creates the view tree and hands it to bind. bind looks up
 * each id in alphabetical order and either passes all of them to the private constructor or throws
 * a NullPointerException naming the first missing id. The fields cover a toolbar with a title and
 * close button, and six book fields (title, author, edition, ISBN, link, country), each with a
 * label, an input layout and an edit text. They also cover an additional-details section, a
 * progress overlay, a call-to-action card and a request button.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velmerel.student.R;

/**
 * Every view reference is final and set once in the constructor, so a binding points at the tree
 * it was built from for its whole life; inflating again yields a new binding over a new tree.
 */
public final class DialogRequestTextbookBinding implements ViewBinding {
  private final CoordinatorLayout rootView;

  public final ConstraintLayout additionalDetailsContent;

  public final TextView additionalDetailsHeader;

  /**
   * Each book field comes as three views: the TextInputEditText holding the text, the
   * TextInputLayout wrapping it, and a separate TextView label. The same pattern repeats for
   * country, edition, ISBN, link and title.
   */
  public final TextInputEditText bookAuthorInput;

  public final TextInputLayout bookAuthorInputContainer;

  public final TextView bookAuthorTitle;

  public final TextInputEditText bookCountryInput;

  public final TextInputLayout bookCountryInputContainer;

  public final TextView bookCountryTitle;

  public final TextInputEditText bookEditionInput;

  public final TextInputLayout bookEditionInputContainer;

  public final TextView bookEditionTitle;

  public final TextInputEditText bookIsbnInput;

  public final TextInputLayout bookIsbnInputContainer;

  public final TextView bookIsbnTitle;

  public final TextInputEditText bookLinkInput;

  public final TextInputLayout bookLinkInputContainer;

  public final TextView bookLinkTitle;

  public final TextInputEditText bookTitleInput;

  public final TextInputLayout bookTitleInputContainer;

  public final TextView bookTitleTitle;

  public final AppCompatButton buttonRequestTextbook;

  public final LinearLayout cannotFindContainer;

  public final ImageButton closeButton;

  public final ConstraintLayout dialogBodyContainer;

  public final ProgressBar progressIndicator;

  public final ConstraintLayout progressOverlay;

  public final ConstraintLayout toolbarContainer;

  public final TextView toolbarTitle;

  public final CardView unableToFindBookCta;

  public final TextView videoTextBody;

  public final TextView videoTextTitle;

  /**
   * Does no checks of its own and relies on bind having already rejected nulls; after the root,
   * its parameters follow the field order, which is alphabetical by id.
   */
  private DialogRequestTextbookBinding(CoordinatorLayout rootView,
      ConstraintLayout additionalDetailsContent, TextView additionalDetailsHeader,
      TextInputEditText bookAuthorInput, TextInputLayout bookAuthorInputContainer,
      TextView bookAuthorTitle, TextInputEditText bookCountryInput,
      TextInputLayout bookCountryInputContainer, TextView bookCountryTitle,
      TextInputEditText bookEditionInput, TextInputLayout bookEditionInputContainer,
      TextView bookEditionTitle, TextInputEditText bookIsbnInput,
      TextInputLayout bookIsbnInputContainer, TextView bookIsbnTitle,
      TextInputEditText bookLinkInput, TextInputLayout bookLinkInputContainer,
      TextView bookLinkTitle, TextInputEditText bookTitleInput,
      TextInputLayout bookTitleInputContainer, TextView bookTitleTitle,
      AppCompatButton buttonRequestTextbook, LinearLayout cannotFindContainer,
      ImageButton closeButton, ConstraintLayout dialogBodyContainer, ProgressBar progressIndicator,
      ConstraintLayout progressOverlay, ConstraintLayout toolbarContainer, TextView toolbarTitle,
      CardView unableToFindBookCta, TextView videoTextBody, TextView videoTextTitle) {
    this.rootView = rootView;
    this.additionalDetailsContent = additionalDetailsContent;
    this.additionalDetailsHeader = additionalDetailsHeader;
    this.bookAuthorInput = bookAuthorInput;
    this.bookAuthorInputContainer = bookAuthorInputContainer;
    this.bookAuthorTitle = bookAuthorTitle;
    this.bookCountryInput = bookCountryInput;
    this.bookCountryInputContainer = bookCountryInputContainer;
    this.bookCountryTitle = bookCountryTitle;
    this.bookEditionInput = bookEditionInput;
    this.bookEditionInputContainer = bookEditionInputContainer;
    this.bookEditionTitle = bookEditionTitle;
    this.bookIsbnInput = bookIsbnInput;
    this.bookIsbnInputContainer = bookIsbnInputContainer;
    this.bookIsbnTitle = bookIsbnTitle;
    this.bookLinkInput = bookLinkInput;
    this.bookLinkInputContainer = bookLinkInputContainer;
    this.bookLinkTitle = bookLinkTitle;
    this.bookTitleInput = bookTitleInput;
    this.bookTitleInputContainer = bookTitleInputContainer;
    this.bookTitleTitle = bookTitleTitle;
    this.buttonRequestTextbook = buttonRequestTextbook;
    this.cannotFindContainer = cannotFindContainer;
    this.closeButton = closeButton;
    this.dialogBodyContainer = dialogBodyContainer;
    this.progressIndicator = progressIndicator;
    this.progressOverlay = progressOverlay;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.unableToFindBookCta = unableToFindBookCta;
    this.videoTextBody = videoTextBody;
    this.videoTextTitle = videoTextTitle;
  }

  /**
   * Returns the same object bind received, cast to CoordinatorLayout; the 31 child fields all lie
   * beneath it.
   */
  @Override
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  public static DialogRequestTextbookBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogRequestTextbookBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching and attaches later with addView, so a null parent combined with
    // attachToParent true throws a NullPointerException before bind runs.
    View root = inflater.inflate(R.layout.dialog_request_textbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogRequestTextbookBinding bind(View rootView) {
    // Each lookup leaves the block on a missing view; the last tried id is reported below.
    int id;
    // Lookups follow alphabetical order of id, so when several views are missing only the first is
    // reported; with book_isbn_title and toolbar_title both absent, the message names
    // book_isbn_title.
    missingId: {
      id = R.id.additional_details_content;
      // findChildViewById returns the view under a generic type, so a view of a different class
      // under this id fails here with a ClassCastException instead of the missing-view exception.
      // The same holds for every lookup below.
      ConstraintLayout additionalDetailsContent = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsContent == null) {
        break missingId;
      }

      id = R.id.additional_details_header;
      TextView additionalDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (additionalDetailsHeader == null) {
        break missingId;
      }

      // For each book field the edit text is checked first, then its input layout, then the label,
      // following the alphabetical id order.
      id = R.id.book_author_input;
      TextInputEditText bookAuthorInput = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorInput == null) {
        break missingId;
      }

      id = R.id.book_author_input_container;
      TextInputLayout bookAuthorInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorInputContainer == null) {
        break missingId;
      }

      id = R.id.book_author_title;
      TextView bookAuthorTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookAuthorTitle == null) {
        break missingId;
      }

      id = R.id.book_country_input;
      TextInputEditText bookCountryInput = ViewBindings.findChildViewById(rootView, id);
      if (bookCountryInput == null) {
        break missingId;
      }

      id = R.id.book_country_input_container;
      TextInputLayout bookCountryInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookCountryInputContainer == null) {
        break missingId;
      }

      id = R.id.book_country_title;
      TextView bookCountryTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookCountryTitle == null) {
        break missingId;
      }

      id = R.id.book_edition_input;
      TextInputEditText bookEditionInput = ViewBindings.findChildViewById(rootView, id);
      if (bookEditionInput == null) {
        break missingId;
      }

      id = R.id.book_edition_input_container;
      TextInputLayout bookEditionInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookEditionInputContainer == null) {
        break missingId;
      }

      id = R.id.book_edition_title;
      TextView bookEditionTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookEditionTitle == null) {
        break missingId;
      }

      id = R.id.book_isbn_input;
      TextInputEditText bookIsbnInput = ViewBindings.findChildViewById(rootView, id);
      if (bookIsbnInput == null) {
        break missingId;
      }

      id = R.id.book_isbn_input_container;
      TextInputLayout bookIsbnInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookIsbnInputContainer == null) {
        break missingId;
      }

      id = R.id.book_isbn_title;
      TextView bookIsbnTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookIsbnTitle == null) {
        break missingId;
      }

      id = R.id.book_link_input;
      TextInputEditText bookLinkInput = ViewBindings.findChildViewById(rootView, id);
      if (bookLinkInput == null) {
        break missingId;
      }

      id = R.id.book_link_input_container;
      TextInputLayout bookLinkInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookLinkInputContainer == null) {
        break missingId;
      }

      id = R.id.book_link_title;
      TextView bookLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookLinkTitle == null) {
        break missingId;
      }

      id = R.id.book_title_input;
      TextInputEditText bookTitleInput = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleInput == null) {
        break missingId;
      }

      id = R.id.book_title_input_container;
      TextInputLayout bookTitleInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleInputContainer == null) {
        break missingId;
      }

      id = R.id.book_title_title;
      TextView bookTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (bookTitleTitle == null) {
        break missingId;
      }

      // From here on the lookups cover the non-form views: the request button, the cannot-find
      // row, the close button, the body container, the progress pair, the toolbar pair, the
      // call-to-action card and the two video text views.
      id = R.id.button_request_textbook;
      AppCompatButton buttonRequestTextbook = ViewBindings.findChildViewById(rootView, id);
      if (buttonRequestTextbook == null) {
        break missingId;
      }

      id = R.id.cannot_find_container;
      LinearLayout cannotFindContainer = ViewBindings.findChildViewById(rootView, id);
      if (cannotFindContainer == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // Lookups search the whole subtree below the root rather than only its direct children, so
      // nesting depth in the layout does not matter; the root's own id is not matched.
      id = R.id.dialog_body_container;
      ConstraintLayout dialogBodyContainer = ViewBindings.findChildViewById(rootView, id);
      if (dialogBodyContainer == null) {
        break missingId;
      }

      // The progress indicator and its overlay are required like every other view here, so a
      // layout with no loading views cannot be bound.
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

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // unableToFindBookCta is a CardView while cannotFindContainer is a LinearLayout; if the
      // layout changes either element's class, bind breaks at that lookup.
      id = R.id.unable_to_find_book_cta;
      CardView unableToFindBookCta = ViewBindings.findChildViewById(rootView, id);
      if (unableToFindBookCta == null) {
        break missingId;
      }

      id = R.id.video_text_body;
      TextView videoTextBody = ViewBindings.findChildViewById(rootView, id);
      if (videoTextBody == null) {
        break missingId;
      }

      id = R.id.video_text_title;
      TextView videoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTextTitle == null) {
        break missingId;
      }

      // Reached only after all 31 lookups returned non-null; the cast still throws a
      // ClassCastException if the root element is not a CoordinatorLayout.
      return new DialogRequestTextbookBinding((CoordinatorLayout) rootView, additionalDetailsContent,
          additionalDetailsHeader, bookAuthorInput, bookAuthorInputContainer, bookAuthorTitle,
          bookCountryInput, bookCountryInputContainer, bookCountryTitle, bookEditionInput,
          bookEditionInputContainer, bookEditionTitle, bookIsbnInput, bookIsbnInputContainer,
          bookIsbnTitle, bookLinkInput, bookLinkInputContainer, bookLinkTitle, bookTitleInput,
          bookTitleInputContainer, bookTitleTitle, buttonRequestTextbook, cannotFindContainer,
          closeButton, dialogBodyContainer, progressIndicator, progressOverlay, toolbarContainer,
          toolbarTitle, unableToFindBookCta, videoTextBody, videoTextTitle);
    }
    // Turns the integer id back into its resource name, of the form package:id/close_button, so
    // the exception text names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
