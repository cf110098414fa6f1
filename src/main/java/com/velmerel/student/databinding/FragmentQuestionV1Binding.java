/*
 * Holds typed references to the views of the fragment_question_v1 layout so callers reach them
 * through fields instead of repeated id lookups. Control runs from either inflate overload into
 * bind, which looks up each required id under the root and then calls the private constructor with
 * every result. Included layouts are found as plain views and wrapped by their own binding's bind
 * method, so their children are reached through nested binding fields. Each field is final and set
 * once in the constructor, so an instance never changes after it is built. If any required view is
 * absent, bind throws a NullPointerException naming the first missing id instead of returning a
 * partly filled object.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

/**
 * Each public field points at a view inside the tree returned by getRoot, so the binding should be
 * dropped whenever that tree is discarded. Holding it longer keeps the whole view tree reachable.
 */
public final class FragmentQuestionV1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is typed ConstraintLayout because bind casts
   * the view it is given to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields typed as views receive the object found for their id as is; no copy or wrapper is made.
   */
  @NonNull
  public final ConstraintLayout answerEducatorContainer;

  @NonNull
  public final ShapeableImageView answerEducatorImage;

  @NonNull
  public final LinearLayout answerEducatorInfo;

  @NonNull
  public final TextView answerEducatorName;

  @NonNull
  public final ImageView answeredAceGleeful;

  @NonNull
  public final ImageView backButton;

  /**
   * A nested binding rather than a view: bind wraps the view found under book_info with
   * DataBookItemV1Binding.bind, so the included layout's root is reached through
   * bookInfo.getRoot().
   */
  @NonNull
  public final DataBookItemV1Binding bookInfo;

  @NonNull
  public final LinearLayout bookInfoContainer;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final CoordinatorLayout bottomSheetPlaybackContainer;

  @NonNull
  public final CoordinatorLayout bottomSheetTranscriptContainer;

  /**
   * Guidelines have ids in the layout like any other view, so a layout edit that drops either one
   * makes bind fail.
   */
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView likeButton;

  /**
   * Like bookInfo, this and the other binding-typed fields wrap a view found by id, giving typed
   * access to that included layout's own views.
   */
  @NonNull
  public final BottomSheetDialogPaywallChoiceBinding paywallBottomSheet;

  @NonNull
  public final BottomSheetDialogPlaybackSpeedBinding playbackBottomSheet;

  @NonNull
  public final TextView problemNumberHeader;

  /**
   * This field and stickyProgressBar have the same binding type but come from two separate bind
   * calls on views with different ids. A caller that wants both bars to show the same state must
   * update each one.
   */
  @NonNull
  public final QuestionProgressBarV1Binding progressBar;

  @NonNull
  public final ConstraintLayout questionDataContainer;

  @NonNull
  public final DataTextbookQuestionPlaceholderV1Binding questionDataPlaceholder;

  @NonNull
  public final ConstraintLayout questionOptionsContainer;

  /**
   * This field and the two answer-text fields are WebView instances, so their content is set
   * through WebView methods rather than TextView text.
   */
  @NonNull
  public final WebView questionText;

  @NonNull
  public final TextView questionTextSeeMore;

  @NonNull
  public final PlayerView questionVideo;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView requestButton;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final LinearLayout statusHeaderContainer;

  @NonNull
  public final QuestionProgressBarV1Binding stickyProgressBar;

  @NonNull
  public final ConstraintLayout stickyProgressContainer;

  @NonNull
  public final WebView textbookAiAnswerText;

  @NonNull
  public final ConstraintLayout textbookAnswerContainer;

  @NonNull
  public final TextView textbookAnswerHeader;

  @NonNull
  public final WebView textbookAnswerText;

  @NonNull
  public final LinearLayout textbookAnswerTextWrapper;

  @NonNull
  public final LinearLayout textbookQuestionContainer;

  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarContent;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final BottomSheetDialogTranscriptBinding transcriptBottomSheet;

  @NonNull
  public final LinearLayout transcriptContainer;

  @NonNull
  public final DataTranscriptItemV1Binding transcriptInfo;

  @NonNull
  public final ConstraintLayout videoContainer;

  /**
   * Private, so bind is the only path that builds an instance. The parameter order must match the
   * argument list in bind exactly; adding a view means adding a field, a parameter, an assignment
   * and a lookup.
   */
  private FragmentQuestionV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout answerEducatorContainer, @NonNull ShapeableImageView answerEducatorImage,
      @NonNull LinearLayout answerEducatorInfo, @NonNull TextView answerEducatorName,
      @NonNull ImageView answeredAceGleeful, @NonNull ImageView backButton,
      @NonNull DataBookItemV1Binding bookInfo, @NonNull LinearLayout bookInfoContainer,
      @NonNull CoordinatorLayout bottomSheetContainer,
      @NonNull CoordinatorLayout bottomSheetPlaybackContainer,
      @NonNull CoordinatorLayout bottomSheetTranscriptContainer, @NonNull Guideline guidelineLeft,
      @NonNull Guideline guidelineRight, @NonNull TextView likeButton,
      @NonNull BottomSheetDialogPaywallChoiceBinding paywallBottomSheet,
      @NonNull BottomSheetDialogPlaybackSpeedBinding playbackBottomSheet,
      @NonNull TextView problemNumberHeader, @NonNull QuestionProgressBarV1Binding progressBar,
      @NonNull ConstraintLayout questionDataContainer,
      @NonNull DataTextbookQuestionPlaceholderV1Binding questionDataPlaceholder,
      @NonNull ConstraintLayout questionOptionsContainer, @NonNull WebView questionText,
      @NonNull TextView questionTextSeeMore, @NonNull PlayerView questionVideo,
      @NonNull TextView reportButton, @NonNull TextView requestButton, @NonNull TextView saveButton,
      @NonNull ScrollView scrollContainer, @NonNull TextView shareButton,
      @NonNull LinearLayout statusHeaderContainer,
      @NonNull QuestionProgressBarV1Binding stickyProgressBar,
      @NonNull ConstraintLayout stickyProgressContainer, @NonNull WebView textbookAiAnswerText,
      @NonNull ConstraintLayout textbookAnswerContainer, @NonNull TextView textbookAnswerHeader,
      @NonNull WebView textbookAnswerText, @NonNull LinearLayout textbookAnswerTextWrapper,
      @NonNull LinearLayout textbookQuestionContainer, @NonNull RelativeLayout toolbar,
      @NonNull ConstraintLayout toolbarContent, @NonNull TextView toolbarTitle,
      @NonNull BottomSheetDialogTranscriptBinding transcriptBottomSheet,
      @NonNull LinearLayout transcriptContainer, @NonNull DataTranscriptItemV1Binding transcriptInfo,
      @NonNull ConstraintLayout videoContainer) {
    // No null checks happen here: bind returns before calling this constructor whenever any lookup
    // gives null, which is what makes the @NonNull annotations hold.
    this.rootView = rootView;
    this.answerEducatorContainer = answerEducatorContainer;
    this.answerEducatorImage = answerEducatorImage;
    this.answerEducatorInfo = answerEducatorInfo;
    this.answerEducatorName = answerEducatorName;
    this.answeredAceGleeful = answeredAceGleeful;
    this.backButton = backButton;
    this.bookInfo = bookInfo;
    this.bookInfoContainer = bookInfoContainer;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetPlaybackContainer = bottomSheetPlaybackContainer;
    this.bottomSheetTranscriptContainer = bottomSheetTranscriptContainer;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.likeButton = likeButton;
    this.paywallBottomSheet = paywallBottomSheet;
    this.playbackBottomSheet = playbackBottomSheet;
    this.problemNumberHeader = problemNumberHeader;
    this.progressBar = progressBar;
    this.questionDataContainer = questionDataContainer;
    this.questionDataPlaceholder = questionDataPlaceholder;
    this.questionOptionsContainer = questionOptionsContainer;
    this.questionText = questionText;
    this.questionTextSeeMore = questionTextSeeMore;
    this.questionVideo = questionVideo;
    this.reportButton = reportButton;
    this.requestButton = requestButton;
    this.saveButton = saveButton;
    this.scrollContainer = scrollContainer;
    this.shareButton = shareButton;
    this.statusHeaderContainer = statusHeaderContainer;
    this.stickyProgressBar = stickyProgressBar;
    this.stickyProgressContainer = stickyProgressContainer;
    this.textbookAiAnswerText = textbookAiAnswerText;
    this.textbookAnswerContainer = textbookAnswerContainer;
    this.textbookAnswerHeader = textbookAnswerHeader;
    this.textbookAnswerText = textbookAnswerText;
    this.textbookAnswerTextWrapper = textbookAnswerTextWrapper;
    this.textbookQuestionContainer = textbookQuestionContainer;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.toolbarTitle = toolbarTitle;
    this.transcriptBottomSheet = transcriptBottomSheet;
    this.transcriptContainer = transcriptContainer;
    this.transcriptInfo = transcriptInfo;
    this.videoContainer = videoContainer;
  }

  /**
   * Returns the same root object on every call, the view the caller passes to a fragment or
   * activity as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. Because LayoutInflater has no parent to build
   * layout params from, layout_* attributes on the layout's root element are not applied.
   */
  @NonNull
  public static FragmentQuestionV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is called
   * on it. With attachToParent false, parent may be null and is used only while inflating.
   */
  @NonNull
  public static FragmentQuestionV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent's type
    // while leaving the root detached, so the addView below uses those params.
    View root = inflater.inflate(R.layout.fragment_question_v1, parent, false);
    // Attaching happens before bind, but bind searches only under root, so the lookups give the
    // same result whether or not the root is attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view failure surfaces here as the NullPointerException thrown by bind, after the
    // root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds every required id. The root itself must be a
   * ConstraintLayout, and lookups proceed in a fixed order, stopping at the first absent id.
   */
  @NonNull
  public static FragmentQuestionV1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each null check jumps past the block with break. Normal completion happens only through the
    // return at its end, so any code after the block runs only on a failed lookup.
    missingId: {
      id = R.id.answer_educator_container;
      // findChildViewById searches the descendants of rootView for the id and returns null when no
      // match exists. The result's declared type is inferred from the assignment target, so a view
      // of a different class under this id would fail with a ClassCastException instead of a null.
      ConstraintLayout answerEducatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerEducatorContainer == null) {
        break missingId;
      }

      id = R.id.answer_educator_image;
      ShapeableImageView answerEducatorImage = ViewBindings.findChildViewById(rootView, id);
      if (answerEducatorImage == null) {
        break missingId;
      }

      id = R.id.answer_educator_info;
      LinearLayout answerEducatorInfo = ViewBindings.findChildViewById(rootView, id);
      if (answerEducatorInfo == null) {
        break missingId;
      }

      id = R.id.answer_educator_name;
      TextView answerEducatorName = ViewBindings.findChildViewById(rootView, id);
      if (answerEducatorName == null) {
        break missingId;
      }

      id = R.id.answered_ace_gleeful;
      ImageView answeredAceGleeful = ViewBindings.findChildViewById(rootView, id);
      if (answeredAceGleeful == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.book_info;
      // Included layouts are looked up as plain View because only their root is needed here; the
      // typed wrapper is built in the next step.
      View bookInfo = ViewBindings.findChildViewById(rootView, id);
      if (bookInfo == null) {
        break missingId;
      }
      // Created immediately after its lookup succeeds. If a later lookup fails, this nested
      // binding is simply dropped along with the other locals.
      DataBookItemV1Binding binding_bookInfo = DataBookItemV1Binding.bind(bookInfo);

      id = R.id.book_info_container;
      LinearLayout bookInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bookInfoContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_container;
      CoordinatorLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_playback_container;
      CoordinatorLayout bottomSheetPlaybackContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetPlaybackContainer == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_transcript_container;
      CoordinatorLayout bottomSheetTranscriptContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTranscriptContainer == null) {
        break missingId;
      }

      id = R.id.guideline_left;
      // Lookups keep going after earlier successes; the block reaches its return only once every
      // id, down to video_container, has been found.
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.like_button;
      TextView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      id = R.id.paywall_bottom_sheet;
      View paywallBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (paywallBottomSheet == null) {
        break missingId;
      }
      BottomSheetDialogPaywallChoiceBinding binding_paywallBottomSheet = BottomSheetDialogPaywallChoiceBinding.bind(paywallBottomSheet);

      id = R.id.playback_bottom_sheet;
      View playbackBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (playbackBottomSheet == null) {
        break missingId;
      }
      BottomSheetDialogPlaybackSpeedBinding binding_playbackBottomSheet = BottomSheetDialogPlaybackSpeedBinding.bind(playbackBottomSheet);

      id = R.id.problem_number_header;
      TextView problemNumberHeader = ViewBindings.findChildViewById(rootView, id);
      if (problemNumberHeader == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Same pattern as book_info: the view under progress_bar becomes the root of a
      // QuestionProgressBarV1Binding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      QuestionProgressBarV1Binding binding_progressBar = QuestionProgressBarV1Binding.bind(progressBar);

      id = R.id.question_data_container;
      ConstraintLayout questionDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionDataContainer == null) {
        break missingId;
      }

      id = R.id.question_data_placeholder;
      View questionDataPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (questionDataPlaceholder == null) {
        break missingId;
      }
      DataTextbookQuestionPlaceholderV1Binding binding_questionDataPlaceholder = DataTextbookQuestionPlaceholderV1Binding.bind(questionDataPlaceholder);

      id = R.id.question_options_container;
      ConstraintLayout questionOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionOptionsContainer == null) {
        break missingId;
      }

      id = R.id.question_text;
      WebView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_text_see_more;
      TextView questionTextSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (questionTextSeeMore == null) {
        break missingId;
      }

      id = R.id.question_video;
      PlayerView questionVideo = ViewBindings.findChildViewById(rootView, id);
      if (questionVideo == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.request_button;
      TextView requestButton = ViewBindings.findChildViewById(rootView, id);
      if (requestButton == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll_container;
      ScrollView scrollContainer = ViewBindings.findChildViewById(rootView, id);
      if (scrollContainer == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.status_header_container;
      LinearLayout statusHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusHeaderContainer == null) {
        break missingId;
      }

      id = R.id.sticky_progress_bar;
      // A second, independent lookup and bind for the sticky bar; it shares nothing with the
      // binding built for progress_bar.
      View stickyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stickyProgressBar == null) {
        break missingId;
      }
      QuestionProgressBarV1Binding binding_stickyProgressBar = QuestionProgressBarV1Binding.bind(stickyProgressBar);

      id = R.id.sticky_progress_container;
      ConstraintLayout stickyProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyProgressContainer == null) {
        break missingId;
      }

      id = R.id.textbook_ai_answer_text;
      WebView textbookAiAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (textbookAiAnswerText == null) {
        break missingId;
      }

      id = R.id.textbook_answer_container;
      ConstraintLayout textbookAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (textbookAnswerContainer == null) {
        break missingId;
      }

      id = R.id.textbook_answer_header;
      TextView textbookAnswerHeader = ViewBindings.findChildViewById(rootView, id);
      if (textbookAnswerHeader == null) {
        break missingId;
      }

      id = R.id.textbook_answer_text;
      WebView textbookAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (textbookAnswerText == null) {
        break missingId;
      }

      id = R.id.textbook_answer_text_wrapper;
      LinearLayout textbookAnswerTextWrapper = ViewBindings.findChildViewById(rootView, id);
      if (textbookAnswerTextWrapper == null) {
        break missingId;
      }

      id = R.id.textbook_question_container;
      LinearLayout textbookQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (textbookQuestionContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_content;
      ConstraintLayout toolbarContent = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContent == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.transcript_bottom_sheet;
      View transcriptBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (transcriptBottomSheet == null) {
        break missingId;
      }
      BottomSheetDialogTranscriptBinding binding_transcriptBottomSheet = BottomSheetDialogTranscriptBinding.bind(transcriptBottomSheet);

      id = R.id.transcript_container;
      LinearLayout transcriptContainer = ViewBindings.findChildViewById(rootView, id);
      if (transcriptContainer == null) {
        break missingId;
      }

      id = R.id.transcript_info;
      View transcriptInfo = ViewBindings.findChildViewById(rootView, id);
      if (transcriptInfo == null) {
        break missingId;
      }
      DataTranscriptItemV1Binding binding_transcriptInfo = DataTranscriptItemV1Binding.bind(transcriptInfo);

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a
      // ConstraintLayout fails here with ClassCastException rather than with the missing-id error
      // below.
      return new FragmentQuestionV1Binding((ConstraintLayout) rootView, answerEducatorContainer,
          answerEducatorImage, answerEducatorInfo, answerEducatorName, answeredAceGleeful,
          backButton, binding_bookInfo, bookInfoContainer, bottomSheetContainer,
          bottomSheetPlaybackContainer, bottomSheetTranscriptContainer, guidelineLeft,
          guidelineRight, likeButton, binding_paywallBottomSheet, binding_playbackBottomSheet,
          problemNumberHeader, binding_progressBar, questionDataContainer,
          binding_questionDataPlaceholder, questionOptionsContainer, questionText,
          questionTextSeeMore, questionVideo, reportButton, requestButton, saveButton,
          scrollContainer, shareButton, statusHeaderContainer, binding_stickyProgressBar,
          stickyProgressContainer, textbookAiAnswerText, textbookAnswerContainer,
          textbookAnswerHeader, textbookAnswerText, textbookAnswerTextWrapper,
          textbookQuestionContainer, toolbar, toolbarContent, toolbarTitle,
          binding_transcriptBottomSheet, transcriptContainer, binding_transcriptInfo,
          videoContainer);
    }
    // Reached only through a break, with id still set to the failing lookup. getResourceName turns
    // the numeric id into its package:type/entry name, so the message names a readable id instead
    // of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Example: if back_button is absent, id holds R.id.back_button when the break fires, so the
    // message ends with that entry's name. Earlier views were found, and the views after it were
    // never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
