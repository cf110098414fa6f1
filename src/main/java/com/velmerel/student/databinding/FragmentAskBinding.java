/*
 * Holds typed references to the views of the fragment_ask layout, two of which are wrapped in
 * bindings of their own. inflate builds the tree and hands it to bind. bind finds each required
 * child in order and throws at the first one that is absent. For the no-questions and unlock
 * sections it passes the found view to DataNoAnswerStubBinding.bind and
 * UnlockInfoPanelBinding.bind and keeps the results instead of the views. The private constructor
 * records these references, and getRoot returns the ConstraintLayout that contains them all.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

public final class FragmentAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton buttonNewQuestion;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView myQuestionHeader;

  /**
   * Holds a nested binding rather than a view, built from the view found under
   * no_questions_layout. The section's inner views are reached through this object.
   */
  @NonNull
  public final DataNoAnswerStubBinding noQuestionsLayout;

  @NonNull
  public final RecyclerView questionsRecyclerview;

  @NonNull
  public final ShimmerFrameLayout questionsShimmerContainer;

  @NonNull
  public final SwipeRefreshLayout questionsSwiperefreshlayout;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Like noQuestionsLayout, this is a nested binding built from the view found under
   * unlock_ui_root, not the raw view itself.
   */
  @NonNull
  public final UnlockInfoPanelBinding unlockUiRoot;

  private FragmentAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton buttonNewQuestion, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextView myQuestionHeader,
      @NonNull DataNoAnswerStubBinding noQuestionsLayout,
      @NonNull RecyclerView questionsRecyclerview,
      @NonNull ShimmerFrameLayout questionsShimmerContainer,
      @NonNull SwipeRefreshLayout questionsSwiperefreshlayout, @NonNull RelativeLayout toolbar,
      @NonNull TextView toolbarTitle, @NonNull UnlockInfoPanelBinding unlockUiRoot) {
    this.rootView = rootView;
    this.buttonNewQuestion = buttonNewQuestion;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.myQuestionHeader = myQuestionHeader;
    this.noQuestionsLayout = noQuestionsLayout;
    this.questionsRecyclerview = questionsRecyclerview;
    this.questionsShimmerContainer = questionsShimmerContainer;
    this.questionsSwiperefreshlayout = questionsSwiperefreshlayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.unlockUiRoot = unlockUiRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Follows the same pattern as the dialog binding: the parent only informs the root's layout
    // parameters here, and the attach just below needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in field order and throws NullPointerException naming the first missing ID.
   * Two of the lookups accept any View and wrap it in a nested binding instead of keeping the
   * view.
   */
  @NonNull
  public static FragmentAskBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      id = R.id.button_new_question;
      AppCompatButton buttonNewQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonNewQuestion == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.my_question_header;
      TextView myQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (myQuestionHeader == null) {
        break missingId;
      }

      id = R.id.no_questions_layout;
      // Looked up as a plain View because only its presence is checked here. Typed access to its
      // contents comes from the nested binding created next.
      View noQuestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionsLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so this nested binding is built even when a later ID in
      // this layout is missing and the whole call then throws.
      DataNoAnswerStubBinding binding_noQuestionsLayout = DataNoAnswerStubBinding.bind(noQuestionsLayout);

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

      id = R.id.questions_swiperefreshlayout;
      SwipeRefreshLayout questionsSwiperefreshlayout = ViewBindings.findChildViewById(rootView, id);
      if (questionsSwiperefreshlayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.unlock_ui_root;
      View unlockUiRoot = ViewBindings.findChildViewById(rootView, id);
      if (unlockUiRoot == null) {
        break missingId;
      }
      // The last step before construction. Its result, not the raw view, is what the unlockUiRoot
      // field stores.
      UnlockInfoPanelBinding binding_unlockUiRoot = UnlockInfoPanelBinding.bind(unlockUiRoot);

      // The cast requires the tree's top view to be a ConstraintLayout, matching the type of the
      // rootView field.
      return new FragmentAskBinding((ConstraintLayout) rootView, buttonNewQuestion, guidelineLeft,
          guidelineRight, myQuestionHeader, binding_noQuestionsLayout, questionsRecyclerview,
          questionsShimmerContainer, questionsSwiperefreshlayout, toolbar, toolbarTitle,
          binding_unlockUiRoot);
    }
    // id still holds the ID whose lookup failed. Its resource name, in the package:type/entry
    // form, makes the message point at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
