/*
 * Binds the views of the fragment_public_profile layout to typed, final fields so callers avoid
 * repeated id lookups. Callers either call inflate, which inflates the layout and hands its root
 * to bind, or call bind directly on a view tree they already inflated. bind looks up each of the
 * twenty-one required child views by id, in a fixed order, and passes them with the root to the
 * private constructor. If any lookup returns null, no binding is created and a
 * NullPointerException names the first missing id. The fields are written once in the constructor
 * and never reassigned.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

/**
 * Instances come only from bind, since the constructor is private, so every non-root field refers
 * to a view found under the same root.
 */
public final class FragmentPublicProfileBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a LinearLayout rather than
   * a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView assignedTextbooksList;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton buttonInstagram;

  @NonNull
  public final ImageButton buttonTiktok;

  @NonNull
  public final ImageButton editButton;

  /**
   * The Group fields are ConstraintLayout helpers that draw nothing themselves, but setting a
   * Group's visibility applies it to every view that Group references in the layout.
   */
  @NonNull
  public final Group loadingContent;

  @NonNull
  public final ShimmerFrameLayout loadingSubjectsOfInterestShimmer;

  @NonNull
  public final ShimmerFrameLayout loadingTextbooksShimmer;

  @NonNull
  public final ShapeableImageView profileImage;

  @NonNull
  public final ShimmerFrameLayout profileInfoShimmer;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final Group subjectsOfInterestContainer;

  @NonNull
  public final TextView subjectsOfInterestHeader;

  @NonNull
  public final RecyclerView subjectsOfInterestList;

  @NonNull
  public final TextView textBio;

  @NonNull
  public final Group textbooksContainer;

  @NonNull
  public final TextView textbooksHeader;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView userLocationText;

  @NonNull
  public final TextView userNameText;

  /**
   * Only stores references and does no lookup or null check itself, relying on bind to have
   * verified every argument first.
   */
  private FragmentPublicProfileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView assignedTextbooksList, @NonNull ImageButton backButton,
      @NonNull ImageButton buttonInstagram, @NonNull ImageButton buttonTiktok,
      @NonNull ImageButton editButton, @NonNull Group loadingContent,
      @NonNull ShimmerFrameLayout loadingSubjectsOfInterestShimmer,
      @NonNull ShimmerFrameLayout loadingTextbooksShimmer, @NonNull ShapeableImageView profileImage,
      @NonNull ShimmerFrameLayout profileInfoShimmer, @NonNull ImageButton shareButton,
      @NonNull Group subjectsOfInterestContainer, @NonNull TextView subjectsOfInterestHeader,
      @NonNull RecyclerView subjectsOfInterestList, @NonNull TextView textBio,
      @NonNull Group textbooksContainer, @NonNull TextView textbooksHeader,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarTitle,
      @NonNull TextView userLocationText, @NonNull TextView userNameText) {
    this.rootView = rootView;
    this.assignedTextbooksList = assignedTextbooksList;
    this.backButton = backButton;
    this.buttonInstagram = buttonInstagram;
    this.buttonTiktok = buttonTiktok;
    this.editButton = editButton;
    this.loadingContent = loadingContent;
    this.loadingSubjectsOfInterestShimmer = loadingSubjectsOfInterestShimmer;
    this.loadingTextbooksShimmer = loadingTextbooksShimmer;
    this.profileImage = profileImage;
    this.profileInfoShimmer = profileInfoShimmer;
    this.shareButton = shareButton;
    this.subjectsOfInterestContainer = subjectsOfInterestContainer;
    this.subjectsOfInterestHeader = subjectsOfInterestHeader;
    this.subjectsOfInterestList = subjectsOfInterestList;
    this.textBio = textBio;
    this.textbooksContainer = textbooksContainer;
    this.textbooksHeader = textbooksHeader;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
    this.userLocationText = userLocationText;
    this.userNameText = userNameText;
  }

  /**
   * Returns the same LinearLayout that was passed to bind, which is the view a caller attaches or
   * returns as the screen's content.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static FragmentPublicProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it in one step, and the resulting binding's root is the inflated
   * view whether or not it was attached.
   */
  @NonNull
  public static FragmentPublicProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from the parent's type
    // without adding the view yet, so attachment is decided only by the flag below.
    View root = inflater.inflate(R.layout.fragment_public_profile, parent, false);
    // When the flag is true the view is added here, which needs a non-null parent. When it is
    // false, the caller must add getRoot itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree built from this layout, for example one inflated by a fragment, as long
   * as its root is a LinearLayout.
   */
  @NonNull
  public static FragmentPublicProfileBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // Each step sets id before its lookup so that, on a break, id still holds the view that
    // failed. For example, if text_bio is absent, the fourteen earlier lookups have succeeded, the
    // six later ones never run, and id equals R.id.text_bio when the block exits.
    missingId: {
      id = R.id.assigned_textbooks_list;
      // The lookup is generic, so the found view is cast to the declared type here, and a view
      // with this id but a different class fails with a ClassCastException rather than a null.
      RecyclerView assignedTextbooksList = ViewBindings.findChildViewById(rootView, id);
      if (assignedTextbooksList == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_instagram;
      ImageButton buttonInstagram = ViewBindings.findChildViewById(rootView, id);
      if (buttonInstagram == null) {
        break missingId;
      }

      id = R.id.button_tiktok;
      ImageButton buttonTiktok = ViewBindings.findChildViewById(rootView, id);
      if (buttonTiktok == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.loading_content;
      Group loadingContent = ViewBindings.findChildViewById(rootView, id);
      if (loadingContent == null) {
        break missingId;
      }

      id = R.id.loading_subjects_of_interest_shimmer;
      ShimmerFrameLayout loadingSubjectsOfInterestShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingSubjectsOfInterestShimmer == null) {
        break missingId;
      }

      id = R.id.loading_textbooks_shimmer;
      ShimmerFrameLayout loadingTextbooksShimmer = ViewBindings.findChildViewById(rootView, id);
      if (loadingTextbooksShimmer == null) {
        break missingId;
      }

      id = R.id.profile_image;
      ShapeableImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profile_info_shimmer;
      ShimmerFrameLayout profileInfoShimmer = ViewBindings.findChildViewById(rootView, id);
      if (profileInfoShimmer == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.subjects_of_interest_container;
      Group subjectsOfInterestContainer = ViewBindings.findChildViewById(rootView, id);
      if (subjectsOfInterestContainer == null) {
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

      id = R.id.text_bio;
      TextView textBio = ViewBindings.findChildViewById(rootView, id);
      if (textBio == null) {
        break missingId;
      }

      id = R.id.textbooks_container;
      Group textbooksContainer = ViewBindings.findChildViewById(rootView, id);
      if (textbooksContainer == null) {
        break missingId;
      }

      id = R.id.textbooks_header;
      TextView textbooksHeader = ViewBindings.findChildViewById(rootView, id);
      if (textbooksHeader == null) {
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

      id = R.id.user_location_text;
      TextView userLocationText = ViewBindings.findChildViewById(rootView, id);
      if (userLocationText == null) {
        break missingId;
      }

      id = R.id.user_name_text;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups returned non-null views. The cast requires the
      // root itself to be a LinearLayout and throws a ClassCastException otherwise.
      return new FragmentPublicProfileBinding((LinearLayout) rootView, assignedTextbooksList,
          backButton, buttonInstagram, buttonTiktok, editButton, loadingContent,
          loadingSubjectsOfInterestShimmer, loadingTextbooksShimmer, profileImage,
          profileInfoShimmer, shareButton, subjectsOfInterestContainer, subjectsOfInterestHeader,
          subjectsOfInterestList, textBio, textbooksContainer, textbooksHeader, toolbarContainer,
          toolbarTitle, userLocationText, userNameText);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message
    // shows a readable id, and it throws Resources.NotFoundException if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so callers never receive a binding with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
