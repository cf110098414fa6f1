/*
 * Holds direct references to the views of the fragment_ask_v1 layout, each found once by id so
 * callers need not search the view tree. inflate builds the layout and hands its root to bind.
 * bind looks up each required view in a fixed order and either builds the holder or throws, naming
 * the first id it could not find. Instances are created only through bind, and getRoot returns the
 * view that was passed to it.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

public final class FragmentAskV1Binding implements ViewBinding {
  /**
   * bind casts the given view to ConstraintLayout, so a root of any other type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is set once in the constructor from a lookup in bind that succeeded, so
   * none is null once a binding exists.
   */
  @NonNull
  public final ImageView aceGleeful;

  @NonNull
  public final ImageView aceThinking;

  @NonNull
  public final ConstraintLayout askToolbarContainer;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView buttonHowItWorks;

  @NonNull
  public final TextView buttonReloadPage;

  @NonNull
  public final ConstraintLayout buttonTypeQuestion;

  @NonNull
  public final TextView buttonTypeQuestionText;

  @NonNull
  public final ConstraintLayout networkError;

  @NonNull
  public final TextView networkErrorSubtitle;

  @NonNull
  public final TextView networkErrorTitle;

  @NonNull
  public final RecyclerView questionsRecyclerview;

  @NonNull
  public final ShimmerFrameLayout questionsShimmerContainer;

  @NonNull
  public final SwipeRefreshLayout questionsSwipeRefreshLayout;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarSubtitle;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private FragmentAskV1Binding(@NonNull ConstraintLayout rootView, @NonNull ImageView aceGleeful,
      @NonNull ImageView aceThinking, @NonNull ConstraintLayout askToolbarContainer,
      @NonNull ImageButton backButton, @NonNull TextView buttonHowItWorks,
      @NonNull TextView buttonReloadPage, @NonNull ConstraintLayout buttonTypeQuestion,
      @NonNull TextView buttonTypeQuestionText, @NonNull ConstraintLayout networkError,
      @NonNull TextView networkErrorSubtitle, @NonNull TextView networkErrorTitle,
      @NonNull RecyclerView questionsRecyclerview,
      @NonNull ShimmerFrameLayout questionsShimmerContainer,
      @NonNull SwipeRefreshLayout questionsSwipeRefreshLayout, @NonNull ConstraintLayout toolbar,
      @NonNull ConstraintLayout toolbarContainer, @NonNull TextView toolbarSubtitle,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.aceGleeful = aceGleeful;
    this.aceThinking = aceThinking;
    this.askToolbarContainer = askToolbarContainer;
    this.backButton = backButton;
    this.buttonHowItWorks = buttonHowItWorks;
    this.buttonReloadPage = buttonReloadPage;
    this.buttonTypeQuestion = buttonTypeQuestion;
    this.buttonTypeQuestionText = buttonTypeQuestionText;
    this.networkError = networkError;
    this.networkErrorSubtitle = networkErrorSubtitle;
    this.networkErrorTitle = networkErrorTitle;
    this.questionsRecyclerview = questionsRecyclerview;
    this.questionsShimmerContainer = questionsShimmerContainer;
    this.questionsSwipeRefreshLayout = questionsSwipeRefreshLayout;
    this.toolbar = toolbar;
    this.toolbarContainer = toolbarContainer;
    this.toolbarSubtitle = toolbarSubtitle;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was passed to bind, with no lookup.
    return rootView;
  }

  @NonNull
  public static FragmentAskV1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and adds the view itself afterwards. The parent
    // still supplies layout params, and the returned root is the layout's own root rather than the
    // parent. If attachToParent is true while parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_ask_v1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Goes through the same lookups as a caller binding an already inflated view.
    return bind(root);
  }

  @NonNull
  public static FragmentAskV1Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.ace_gleeful;
      // Lookups run in field order, so when several views are absent only the first one is
      // reported.
      ImageView aceGleeful = ViewBindings.findChildViewById(rootView, id);
      if (aceGleeful == null) {
        break missingId;
      }

      id = R.id.ace_thinking;
      ImageView aceThinking = ViewBindings.findChildViewById(rootView, id);
      if (aceThinking == null) {
        break missingId;
      }

      id = R.id.ask_toolbar_container;
      ConstraintLayout askToolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (askToolbarContainer == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.button_how_it_works;
      TextView buttonHowItWorks = ViewBindings.findChildViewById(rootView, id);
      if (buttonHowItWorks == null) {
        break missingId;
      }

      id = R.id.button_reload_page;
      TextView buttonReloadPage = ViewBindings.findChildViewById(rootView, id);
      if (buttonReloadPage == null) {
        break missingId;
      }

      id = R.id.button_type_question;
      ConstraintLayout buttonTypeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonTypeQuestion == null) {
        break missingId;
      }

      id = R.id.button_type_question_text;
      TextView buttonTypeQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (buttonTypeQuestionText == null) {
        break missingId;
      }

      // Example: if network_error is missing, the first eight lookups succeed, the ninth breaks
      // out, and id still holds R.id.network_error.
      id = R.id.network_error;
      ConstraintLayout networkError = ViewBindings.findChildViewById(rootView, id);
      if (networkError == null) {
        break missingId;
      }

      id = R.id.network_error_subtitle;
      TextView networkErrorSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorSubtitle == null) {
        break missingId;
      }

      id = R.id.network_error_title;
      TextView networkErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (networkErrorTitle == null) {
        break missingId;
      }

      id = R.id.questions_recyclerview;
      RecyclerView questionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (questionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.questions_shimmer_container;
      ShimmerFrameLayout questionsShimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionsShimmerContainer == null) {
        break missingId;
      }

      id = R.id.questions_swipe_refresh_layout;
      SwipeRefreshLayout questionsSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_container;
      ConstraintLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_subtitle;
      TextView toolbarSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSubtitle == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups found a view.
      return new FragmentAskV1Binding((ConstraintLayout) rootView, aceGleeful, aceThinking,
          askToolbarContainer, backButton, buttonHowItWorks, buttonReloadPage, buttonTypeQuestion,
          buttonTypeQuestionText, networkError, networkErrorSubtitle, networkErrorTitle,
          questionsRecyclerview, questionsShimmerContainer, questionsSwipeRefreshLayout, toolbar,
          toolbarContainer, toolbarSubtitle, toolbarTitle);
    }
    // Turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception signals a layout that lacks a view this class requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
