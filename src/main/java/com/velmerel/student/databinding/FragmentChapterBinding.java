/*
 * Binds the views of the fragment_chapter layout, including an included question-list bottom
 * sheet, to typed final fields. Both inflate overloads build the layout and hand its root to bind.
 * bind looks up fifteen ids in a fixed order and wraps the included bottom-sheet view in its own
 * BottomSheetDialogQuestionListBinding. It then passes everything to the private constructor. A
 * missing id stops bind with an exception that names the id, and the root must be a
 * ConstraintLayout. The class keeps no state beyond these references.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

public final class FragmentChapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final AppCompatButton buttonSectionPicker;

  @NonNull
  public final LinearLayout fakeBottomSheetContainerBackground;

  /**
   * Guidelines only position other children of a ConstraintLayout, but because they carry ids,
   * bind requires them like any other view.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LinearLayout noQuestionsLayout;

  @NonNull
  public final TextView noQuestionsMessage;

  @NonNull
  public final TextView noQuestionsTitle;

  /**
   * A binding rather than a view: the bottom sheet's own widgets are reached through its fields,
   * and its root view through its getRoot.
   */
  @NonNull
  public final BottomSheetDialogQuestionListBinding questionBottomSheet;

  @NonNull
  public final RecyclerView questionsRecyclerview;

  @NonNull
  public final ShimmerFrameLayout questionsShimmerContainer;

  @NonNull
  public final LinearLayout sectionButtonContainer;

  @NonNull
  public final ConstraintLayout toolbarContainer;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so instances come only from bind, after every view and the nested binding have been
   * found; no checks are repeated here.
   */
  private FragmentChapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton backButton, @NonNull CoordinatorLayout bottomSheetContainer,
      @NonNull AppCompatButton buttonSectionPicker,
      @NonNull LinearLayout fakeBottomSheetContainerBackground, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull LinearLayout noQuestionsLayout,
      @NonNull TextView noQuestionsMessage, @NonNull TextView noQuestionsTitle,
      @NonNull BottomSheetDialogQuestionListBinding questionBottomSheet,
      @NonNull RecyclerView questionsRecyclerview,
      @NonNull ShimmerFrameLayout questionsShimmerContainer,
      @NonNull LinearLayout sectionButtonContainer, @NonNull ConstraintLayout toolbarContainer,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bottomSheetContainer = bottomSheetContainer;
    this.buttonSectionPicker = buttonSectionPicker;
    this.fakeBottomSheetContainerBackground = fakeBottomSheetContainerBackground;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.noQuestionsLayout = noQuestionsLayout;
    this.noQuestionsMessage = noQuestionsMessage;
    this.noQuestionsTitle = noQuestionsTitle;
    this.questionBottomSheet = questionBottomSheet;
    this.questionsRecyclerview = questionsRecyclerview;
    this.questionsShimmerContainer = questionsShimmerContainer;
    this.sectionButtonContainer = sectionButtonContainer;
    this.toolbarContainer = toolbarContainer;
    this.toolbarTitle = toolbarTitle;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout attributes on the root element that need a parent are not
   * applied, and the view is left detached for the caller.
   */
  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true LayoutInflater would return the parent rather
    // than the layout root that bind needs; parent is still passed so the root's layout parameters
    // can be generated from it.
    View root = inflater.inflate(R.layout.fragment_chapter, parent, false);
    // Attaching happens by hand after inflation; asking to attach with a null parent throws a
    // NullPointerException at addView, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Any null lookup breaks out of this block to the throw below, with id holding the id that
    // failed; lookups after the first failure never run, so one missing view is reported at a
    // time.
    missingId: {
      id = R.id.back_button;
      ImageButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.button_section_picker;
      AppCompatButton buttonSectionPicker = ViewBindings.findChildViewById(rootView, id);
      if (buttonSectionPicker == null) {
        break missingId;
      }

      id = R.id.fake_bottom_sheet_container_background;
      LinearLayout fakeBottomSheetContainerBackground = ViewBindings.findChildViewById(rootView, id);
      if (fakeBottomSheetContainerBackground == null) {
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

      id = R.id.no_questions_layout;
      LinearLayout noQuestionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionsLayout == null) {
        break missingId;
      }

      id = R.id.no_questions_message;
      TextView noQuestionsMessage = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionsMessage == null) {
        break missingId;
      }

      id = R.id.no_questions_title;
      TextView noQuestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (noQuestionsTitle == null) {
        break missingId;
      }

      id = R.id.question_bottom_sheet;
      // Typed as plain View because the wrapping binding below gives typed access; only the
      // include's root id is looked up here, and its children are left to
      // BottomSheetDialogQuestionListBinding.bind.
      View questionBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (questionBottomSheet == null) {
        break missingId;
      }
      // Runs between the lookups, so if the nested bind throws, the ids after
      // question_bottom_sheet are never checked and its exception reaches the caller instead of
      // the one below.
      BottomSheetDialogQuestionListBinding binding_questionBottomSheet = BottomSheetDialogQuestionListBinding.bind(questionBottomSheet);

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

      id = R.id.section_button_container;
      LinearLayout sectionButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (sectionButtonContainer == null) {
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

      // The cast throws ClassCastException when the view passed to bind is not a ConstraintLayout,
      // such as a child view instead of the layout root.
      return new FragmentChapterBinding((ConstraintLayout) rootView, backButton, bottomSheetContainer,
          buttonSectionPicker, fakeBottomSheetContainerBackground, guidelineLeft, guidelineRight,
          noQuestionsLayout, noQuestionsMessage, noQuestionsTitle, binding_questionBottomSheet,
          questionsRecyclerview, questionsShimmerContainer, sectionButtonContainer,
          toolbarContainer, toolbarTitle);
    }
    // getResourceName gives the full package:type/entry name, so if toolbar_title were absent the
    // message would end in something like package:id/toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here means no binding is ever returned with a null field or a missing nested
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
