/*
 * Binds the views of the fragment_ask_question_v1 layout to typed final fields, so callers can
 * reach them without looking each one up again. inflate builds the view tree with a
 * LayoutInflater, adds it to a parent if asked, and passes the root to bind. bind can also be
 * called directly on a tree inflated elsewhere. It looks up every required id under that root in a
 * fixed order and wraps seven included sub-layouts in their own binding classes before calling the
 * private constructor. If any id is absent, no object is created and a NullPointerException names
 * the first missing resource.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

/**
 * Implements ViewBinding, whose one required method is getRoot. All other access goes through the
 * public final fields, each set once in the constructor and never reassigned.
 */
public final class FragmentAskQuestionV1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind fills it by casting the view it was given,
   * so the layout's top-level element must be a ConstraintLayout or that cast throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout aiAnswerContainer;

  @NonNull
  public final ConstraintLayout aiAnswerContainerExpand;

  @NonNull
  public final TextView aiAnswerHeader;

  @NonNull
  public final TextView aiAnswerHeaderExpand;

  /**
   * Typed WebView rather than TextView, so content reaches it through WebView's loading methods,
   * not setText. The other answer and question text fields declared as WebView follow the same
   * rule.
   */
  @NonNull
  public final WebView aiAnswerText;

  @NonNull
  public final WebView aiAnswerTextExpand;

  @NonNull
  public final ConstraintLayout answerContainer;

  @NonNull
  public final ConstraintLayout answerEducatorContainer;

  @NonNull
  public final ShapeableImageView answerEducatorImage;

  @NonNull
  public final TextView answerEducatorName;

  /**
   * A media3 PlayerView. Neither bind nor the constructor attaches a player to it; bind only
   * checks that the view exists.
   */
  @NonNull
  public final PlayerView answerVideo;

  @NonNull
  public final ConstraintLayout answerVideoContainer;

  @NonNull
  public final ImageView answeredAceGleeful;

  @NonNull
  public final ImageView attachment;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ConstraintLayout belowVideoContainer;

  @NonNull
  public final ConstraintLayout bestMatchContainer;

  @NonNull
  public final ConstraintLayout bestMatchQuestionContainer;

  @NonNull
  public final PlayerView bestMatchVideo;

  @NonNull
  public final ConstraintLayout bestMatchVideoContainer;

  @NonNull
  public final CoordinatorLayout bottomSheetContainer;

  @NonNull
  public final CoordinatorLayout bottomSheetPlaybackContainer;

  @NonNull
  public final CoordinatorLayout bottomSheetTranscriptContainer;

  @NonNull
  public final ShapeableImageView educatorImage;

  /**
   * educatorImage0 through educatorImage4 are five separate ids, each looked up on its own in
   * bind. They are not held in an array, so code that walks them must name each field.
   */
  @NonNull
  public final ShapeableImageView educatorImage0;

  @NonNull
  public final ShapeableImageView educatorImage1;

  @NonNull
  public final ShapeableImageView educatorImage2;

  @NonNull
  public final ShapeableImageView educatorImage3;

  @NonNull
  public final ShapeableImageView educatorImage4;

  @NonNull
  public final TextView educatorName;

  @NonNull
  public final TextView likeButton;

  /**
   * Fields ending in V2 come from ids distinct from their unsuffixed counterparts, such as
   * like_button_v2 and like_button. Both are required, so the layout must contain both sets at
   * once.
   */
  @NonNull
  public final TextView likeButtonV2;

  /**
   * A nested binding, not a View. bind finds the included view by id and passes it to
   * BottomSheetDialogPaywallChoiceBinding.bind, so that layout's children are reached through this
   * object.
   */
  @NonNull
  public final BottomSheetDialogPaywallChoiceBinding paywallBottomSheet;

  @NonNull
  public final BottomSheetDialogPlaybackSpeedBinding playbackBottomSheet;

  /**
   * progressBar and stickyProgressBar are the same binding type built from two different ids. They
   * are two independent instances over different view subtrees, so changing one does not affect
   * the other.
   */
  @NonNull
  public final QuestionProgressBarV1Binding progressBar;

  @NonNull
  public final ConstraintLayout questionDataContainer;

  /**
   * Nested binding for question_data_placeholder, built the same way as the other included
   * layouts: lookup, null check, then wrap.
   */
  @NonNull
  public final DataAskQuestionPlaceholderV1Binding questionDataPlaceholder;

  @NonNull
  public final ImageView questionImage;

  @NonNull
  public final CardView questionImageContainer;

  @NonNull
  public final ConstraintLayout questionOptionsContainer;

  @NonNull
  public final ConstraintLayout questionOptionsContainerV2;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final TextView questionTextSeeMore;

  @NonNull
  public final ConstraintLayout recommendedQuestionContainer;

  @NonNull
  public final TextView recommendedQuestionHeader;

  @NonNull
  public final WebView recommendedQuestionText;

  @NonNull
  public final LinearLayout recommendedVideosContainer;

  /**
   * Only located here. No adapter or layout manager is assigned by this class.
   */
  @NonNull
  public final RecyclerView recommendedVideosRecyclerview;

  @NonNull
  public final TextView reportButton;

  @NonNull
  public final TextView reportButtonV2;

  @NonNull
  public final TextView requestButtonV2;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView saveButtonV2;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final TextView shareButtonV2;

  /**
   * statusHeaderContainer, recommendedVideosContainer and transcriptContainer are LinearLayouts.
   * Children added to them at run time are placed by that layout's orientation, not by
   * constraints.
   */
  @NonNull
  public final LinearLayout statusHeaderContainer;

  @NonNull
  public final QuestionProgressBarV1Binding stickyProgressBar;

  @NonNull
  public final ConstraintLayout stickyProgressContainer;

  @NonNull
  public final ConstraintLayout textbookAiAnswerContainer;

  @NonNull
  public final TextView textbookAiAnswerHeader;

  @NonNull
  public final WebView textbookAiAnswerText;

  @NonNull
  public final ConstraintLayout textbookAnswerContainer;

  @NonNull
  public final TextView textbookAnswerHeader;

  @NonNull
  public final WebView textbookAnswerText;

  /**
   * Typed RelativeLayout. toolbarContent and toolbarTitle are separate fields found by their own
   * ids, not reached through this view.
   */
  @NonNull
  public final RelativeLayout toolbar;

  @NonNull
  public final ConstraintLayout toolbarContent;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Nested binding for transcript_bottom_sheet, wrapped by BottomSheetDialogTranscriptBinding.bind
   * inside bind.
   */
  @NonNull
  public final BottomSheetDialogTranscriptBinding transcriptBottomSheet;

  @NonNull
  public final LinearLayout transcriptContainer;

  /**
   * Nested binding for transcript_info. Its type differs from transcriptBottomSheet even though
   * both belong to the transcript views.
   */
  @NonNull
  public final DataTranscriptItemV1Binding transcriptInfo;

  @NonNull
  public final TextView yourQuestionHeader;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * constructor only stores references and checks nothing, so bind's argument order must match
   * this parameter list exactly. For example, swapping two TextView arguments would still compile
   * but would bind the wrong views to the fields.
   */
  private FragmentAskQuestionV1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout aiAnswerContainer,
      @NonNull ConstraintLayout aiAnswerContainerExpand, @NonNull TextView aiAnswerHeader,
      @NonNull TextView aiAnswerHeaderExpand, @NonNull WebView aiAnswerText,
      @NonNull WebView aiAnswerTextExpand, @NonNull ConstraintLayout answerContainer,
      @NonNull ConstraintLayout answerEducatorContainer,
      @NonNull ShapeableImageView answerEducatorImage, @NonNull TextView answerEducatorName,
      @NonNull PlayerView answerVideo, @NonNull ConstraintLayout answerVideoContainer,
      @NonNull ImageView answeredAceGleeful, @NonNull ImageView attachment,
      @NonNull ImageView backButton, @NonNull ConstraintLayout belowVideoContainer,
      @NonNull ConstraintLayout bestMatchContainer,
      @NonNull ConstraintLayout bestMatchQuestionContainer, @NonNull PlayerView bestMatchVideo,
      @NonNull ConstraintLayout bestMatchVideoContainer,
      @NonNull CoordinatorLayout bottomSheetContainer,
      @NonNull CoordinatorLayout bottomSheetPlaybackContainer,
      @NonNull CoordinatorLayout bottomSheetTranscriptContainer,
      @NonNull ShapeableImageView educatorImage, @NonNull ShapeableImageView educatorImage0,
      @NonNull ShapeableImageView educatorImage1, @NonNull ShapeableImageView educatorImage2,
      @NonNull ShapeableImageView educatorImage3, @NonNull ShapeableImageView educatorImage4,
      @NonNull TextView educatorName, @NonNull TextView likeButton, @NonNull TextView likeButtonV2,
      @NonNull BottomSheetDialogPaywallChoiceBinding paywallBottomSheet,
      @NonNull BottomSheetDialogPlaybackSpeedBinding playbackBottomSheet,
      @NonNull QuestionProgressBarV1Binding progressBar,
      @NonNull ConstraintLayout questionDataContainer,
      @NonNull DataAskQuestionPlaceholderV1Binding questionDataPlaceholder,
      @NonNull ImageView questionImage, @NonNull CardView questionImageContainer,
      @NonNull ConstraintLayout questionOptionsContainer,
      @NonNull ConstraintLayout questionOptionsContainerV2, @NonNull TextView questionText,
      @NonNull TextView questionTextSeeMore,
      @NonNull ConstraintLayout recommendedQuestionContainer,
      @NonNull TextView recommendedQuestionHeader, @NonNull WebView recommendedQuestionText,
      @NonNull LinearLayout recommendedVideosContainer,
      @NonNull RecyclerView recommendedVideosRecyclerview, @NonNull TextView reportButton,
      @NonNull TextView reportButtonV2, @NonNull TextView requestButtonV2,
      @NonNull TextView saveButton, @NonNull TextView saveButtonV2,
      @NonNull ScrollView scrollContainer, @NonNull TextView shareButton,
      @NonNull TextView shareButtonV2, @NonNull LinearLayout statusHeaderContainer,
      @NonNull QuestionProgressBarV1Binding stickyProgressBar,
      @NonNull ConstraintLayout stickyProgressContainer,
      @NonNull ConstraintLayout textbookAiAnswerContainer,
      @NonNull TextView textbookAiAnswerHeader, @NonNull WebView textbookAiAnswerText,
      @NonNull ConstraintLayout textbookAnswerContainer, @NonNull TextView textbookAnswerHeader,
      @NonNull WebView textbookAnswerText, @NonNull RelativeLayout toolbar,
      @NonNull ConstraintLayout toolbarContent, @NonNull TextView toolbarTitle,
      @NonNull BottomSheetDialogTranscriptBinding transcriptBottomSheet,
      @NonNull LinearLayout transcriptContainer, @NonNull DataTranscriptItemV1Binding transcriptInfo,
      @NonNull TextView yourQuestionHeader) {
    // Each assignment stores the caller's reference unchanged. Work done through a field therefore
    // acts on the live view tree under rootView.
    this.rootView = rootView;
    this.aiAnswerContainer = aiAnswerContainer;
    this.aiAnswerContainerExpand = aiAnswerContainerExpand;
    this.aiAnswerHeader = aiAnswerHeader;
    this.aiAnswerHeaderExpand = aiAnswerHeaderExpand;
    this.aiAnswerText = aiAnswerText;
    this.aiAnswerTextExpand = aiAnswerTextExpand;
    this.answerContainer = answerContainer;
    this.answerEducatorContainer = answerEducatorContainer;
    this.answerEducatorImage = answerEducatorImage;
    this.answerEducatorName = answerEducatorName;
    this.answerVideo = answerVideo;
    this.answerVideoContainer = answerVideoContainer;
    this.answeredAceGleeful = answeredAceGleeful;
    this.attachment = attachment;
    this.backButton = backButton;
    this.belowVideoContainer = belowVideoContainer;
    this.bestMatchContainer = bestMatchContainer;
    this.bestMatchQuestionContainer = bestMatchQuestionContainer;
    this.bestMatchVideo = bestMatchVideo;
    this.bestMatchVideoContainer = bestMatchVideoContainer;
    this.bottomSheetContainer = bottomSheetContainer;
    this.bottomSheetPlaybackContainer = bottomSheetPlaybackContainer;
    this.bottomSheetTranscriptContainer = bottomSheetTranscriptContainer;
    this.educatorImage = educatorImage;
    this.educatorImage0 = educatorImage0;
    this.educatorImage1 = educatorImage1;
    this.educatorImage2 = educatorImage2;
    this.educatorImage3 = educatorImage3;
    this.educatorImage4 = educatorImage4;
    this.educatorName = educatorName;
    this.likeButton = likeButton;
    this.likeButtonV2 = likeButtonV2;
    this.paywallBottomSheet = paywallBottomSheet;
    this.playbackBottomSheet = playbackBottomSheet;
    this.progressBar = progressBar;
    this.questionDataContainer = questionDataContainer;
    this.questionDataPlaceholder = questionDataPlaceholder;
    this.questionImage = questionImage;
    this.questionImageContainer = questionImageContainer;
    this.questionOptionsContainer = questionOptionsContainer;
    this.questionOptionsContainerV2 = questionOptionsContainerV2;
    this.questionText = questionText;
    this.questionTextSeeMore = questionTextSeeMore;
    this.recommendedQuestionContainer = recommendedQuestionContainer;
    this.recommendedQuestionHeader = recommendedQuestionHeader;
    this.recommendedQuestionText = recommendedQuestionText;
    this.recommendedVideosContainer = recommendedVideosContainer;
    this.recommendedVideosRecyclerview = recommendedVideosRecyclerview;
    this.reportButton = reportButton;
    this.reportButtonV2 = reportButtonV2;
    this.requestButtonV2 = requestButtonV2;
    this.saveButton = saveButton;
    this.saveButtonV2 = saveButtonV2;
    this.scrollContainer = scrollContainer;
    this.shareButton = shareButton;
    this.shareButtonV2 = shareButtonV2;
    this.statusHeaderContainer = statusHeaderContainer;
    this.stickyProgressBar = stickyProgressBar;
    this.stickyProgressContainer = stickyProgressContainer;
    this.textbookAiAnswerContainer = textbookAiAnswerContainer;
    this.textbookAiAnswerHeader = textbookAiAnswerHeader;
    this.textbookAiAnswerText = textbookAiAnswerText;
    this.textbookAnswerContainer = textbookAnswerContainer;
    this.textbookAnswerHeader = textbookAnswerHeader;
    this.textbookAnswerText = textbookAnswerText;
    this.toolbar = toolbar;
    this.toolbarContent = toolbarContent;
    this.toolbarTitle = toolbarTitle;
    this.transcriptBottomSheet = transcriptBottomSheet;
    this.transcriptContainer = transcriptContainer;
    this.transcriptInfo = transcriptInfo;
    this.yourQuestionHeader = yourQuestionHeader;
  }

  /**
   * Returns the same object bind received. For an instance made by inflate, this is the inflated
   * root, already added to the parent when attachToParent was true.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent, LayoutInflater does not
   * generate layout params for the root, so whoever later adds getRoot to a container supplies
   * them.
   */
  @NonNull
  public static FragmentAskQuestionV1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it. When
   * false, parent may be null; if given, it is used only to build the root's layout params.
   */
  @NonNull
  public static FragmentAskQuestionV1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment. With true, LayoutInflater would return the parent
    // instead of the inflated root, and bind needs the layout's own root to search for ids and to
    // cast to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_ask_question_v1, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, keeps the layout params generated from parent. addView
      // with a single argument places the root as the parent's last child.
      parent.addView(root);
    }
    // Binding runs after attachment, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any view tree containing this layout's ids, not only one built by inflate. For
   * example, if every id up to back_button is present but below_video_container is not, the block
   * breaks at that check with id equal to R.id.below_video_container. The remaining ids are never
   * looked up, and the exception names below_video_container.
   */
  @NonNull
  public static FragmentAskQuestionV1Binding bind(@NonNull View rootView) {
    // Every child view is required; the id of the first one missing is reported below.
    int id;
    // The labeled block gives one exit for every failure. Each break jumps past the return to the
    // code after the block, with id still holding the id just looked up, so one throw serves all
    // required views.
    missingId: {
      // id is reassigned before every lookup, which lets the shared failure path report the right
      // name. A lookup added without this assignment would, on failure, report the previous view's
      // id.
      id = R.id.ai_answer_container;
      // ViewBindings.findChildViewById returns null when no view with this id is found under
      // rootView. Its generic result is cast to the local variable's type, so a view of a
      // different class under this id throws ClassCastException here instead of taking the
      // missing-id path.
      ConstraintLayout aiAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerContainer == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the id names, not the views' positions in the
      // layout. When several views are absent, the alphabetically first is reported, and later
      // absences stay hidden until that one is restored.
      id = R.id.ai_answer_container_expand;
      ConstraintLayout aiAnswerContainerExpand = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerContainerExpand == null) {
        break missingId;
      }

      id = R.id.ai_answer_header;
      TextView aiAnswerHeader = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerHeader == null) {
        break missingId;
      }

      id = R.id.ai_answer_header_expand;
      TextView aiAnswerHeaderExpand = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerHeaderExpand == null) {
        break missingId;
      }

      id = R.id.ai_answer_text;
      WebView aiAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerText == null) {
        break missingId;
      }

      id = R.id.ai_answer_text_expand;
      WebView aiAnswerTextExpand = ViewBindings.findChildViewById(rootView, id);
      if (aiAnswerTextExpand == null) {
        break missingId;
      }

      id = R.id.answer_container;
      ConstraintLayout answerContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerContainer == null) {
        break missingId;
      }

      id = R.id.answer_educator_container;
      ConstraintLayout answerEducatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerEducatorContainer == null) {
        break missingId;
      }

      id = R.id.answer_educator_image;
      ShapeableImageView answerEducatorImage = ViewBindings.findChildViewById(rootView, id);
      if (answerEducatorImage == null) {
        break missingId;
      }

      id = R.id.answer_educator_name;
      TextView answerEducatorName = ViewBindings.findChildViewById(rootView, id);
      if (answerEducatorName == null) {
        break missingId;
      }

      id = R.id.answer_video;
      PlayerView answerVideo = ViewBindings.findChildViewById(rootView, id);
      if (answerVideo == null) {
        break missingId;
      }

      id = R.id.answer_video_container;
      ConstraintLayout answerVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (answerVideoContainer == null) {
        break missingId;
      }

      id = R.id.answered_ace_gleeful;
      ImageView answeredAceGleeful = ViewBindings.findChildViewById(rootView, id);
      if (answeredAceGleeful == null) {
        break missingId;
      }

      id = R.id.attachment;
      ImageView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.below_video_container;
      ConstraintLayout belowVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (belowVideoContainer == null) {
        break missingId;
      }

      id = R.id.best_match_container;
      ConstraintLayout bestMatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchContainer == null) {
        break missingId;
      }

      id = R.id.best_match_question_container;
      ConstraintLayout bestMatchQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchQuestionContainer == null) {
        break missingId;
      }

      id = R.id.best_match_video;
      PlayerView bestMatchVideo = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchVideo == null) {
        break missingId;
      }

      id = R.id.best_match_video_container;
      ConstraintLayout bestMatchVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchVideoContainer == null) {
        break missingId;
      }

      // The three CoordinatorLayouts are required like any plain view. Nothing in bind configures
      // them beyond finding them.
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

      id = R.id.educator_image;
      ShapeableImageView educatorImage = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage == null) {
        break missingId;
      }

      // educator_image_0 to educator_image_4 are checked in index order, so if several are absent
      // the lowest index is reported.
      id = R.id.educator_image_0;
      ShapeableImageView educatorImage0 = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage0 == null) {
        break missingId;
      }

      id = R.id.educator_image_1;
      ShapeableImageView educatorImage1 = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage1 == null) {
        break missingId;
      }

      id = R.id.educator_image_2;
      ShapeableImageView educatorImage2 = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage2 == null) {
        break missingId;
      }

      id = R.id.educator_image_3;
      ShapeableImageView educatorImage3 = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage3 == null) {
        break missingId;
      }

      id = R.id.educator_image_4;
      ShapeableImageView educatorImage4 = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage4 == null) {
        break missingId;
      }

      id = R.id.educator_name;
      TextView educatorName = ViewBindings.findChildViewById(rootView, id);
      if (educatorName == null) {
        break missingId;
      }

      id = R.id.like_button;
      TextView likeButton = ViewBindings.findChildViewById(rootView, id);
      if (likeButton == null) {
        break missingId;
      }

      // like_button_v2 is a separate id from like_button, which is checked just above. The V2
      // pairs for report, save and share follow the same rule, while request_button_v2 has no
      // unsuffixed counterpart among the fields.
      id = R.id.like_button_v2;
      TextView likeButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (likeButtonV2 == null) {
        break missingId;
      }

      id = R.id.paywall_bottom_sheet;
      // Included layouts are fetched as plain View, since their root type belongs to the included
      // layout. The result is null-checked exactly like the other views before it is wrapped.
      View paywallBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (paywallBottomSheet == null) {
        break missingId;
      }
      // Wrapping happens inside the block, so the nested bind runs before the later ids in this
      // layout are checked. If that nested bind throws, its exception leaves this method directly
      // and the missing-id message below is never built.
      BottomSheetDialogPaywallChoiceBinding binding_paywallBottomSheet = BottomSheetDialogPaywallChoiceBinding.bind(paywallBottomSheet);

      id = R.id.playback_bottom_sheet;
      View playbackBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (playbackBottomSheet == null) {
        break missingId;
      }
      BottomSheetDialogPlaybackSpeedBinding binding_playbackBottomSheet = BottomSheetDialogPlaybackSpeedBinding.bind(playbackBottomSheet);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Wraps progress_bar. Its binding object exists before question_data_container and every
      // later id have been checked.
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
      // Wraps question_data_placeholder in DataAskQuestionPlaceholderV1Binding once the raw view
      // is known to be non-null.
      DataAskQuestionPlaceholderV1Binding binding_questionDataPlaceholder = DataAskQuestionPlaceholderV1Binding.bind(questionDataPlaceholder);

      id = R.id.question_image;
      ImageView questionImage = ViewBindings.findChildViewById(rootView, id);
      if (questionImage == null) {
        break missingId;
      }

      id = R.id.question_image_container;
      CardView questionImageContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionImageContainer == null) {
        break missingId;
      }

      id = R.id.question_options_container;
      ConstraintLayout questionOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionOptionsContainer == null) {
        break missingId;
      }

      id = R.id.question_options_container_v2;
      ConstraintLayout questionOptionsContainerV2 = ViewBindings.findChildViewById(rootView, id);
      if (questionOptionsContainerV2 == null) {
        break missingId;
      }

      // question_text and question_text_see_more are independent TextViews. Nothing in this class
      // links their contents or visibility.
      id = R.id.question_text;
      TextView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.question_text_see_more;
      TextView questionTextSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (questionTextSeeMore == null) {
        break missingId;
      }

      id = R.id.recommended_question_container;
      ConstraintLayout recommendedQuestionContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedQuestionContainer == null) {
        break missingId;
      }

      id = R.id.recommended_question_header;
      TextView recommendedQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (recommendedQuestionHeader == null) {
        break missingId;
      }

      id = R.id.recommended_question_text;
      WebView recommendedQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (recommendedQuestionText == null) {
        break missingId;
      }

      id = R.id.recommended_videos_container;
      LinearLayout recommendedVideosContainer = ViewBindings.findChildViewById(rootView, id);
      if (recommendedVideosContainer == null) {
        break missingId;
      }

      id = R.id.recommended_videos_recyclerview;
      RecyclerView recommendedVideosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recommendedVideosRecyclerview == null) {
        break missingId;
      }

      id = R.id.report_button;
      TextView reportButton = ViewBindings.findChildViewById(rootView, id);
      if (reportButton == null) {
        break missingId;
      }

      id = R.id.report_button_v2;
      TextView reportButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (reportButtonV2 == null) {
        break missingId;
      }

      id = R.id.request_button_v2;
      TextView requestButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (requestButtonV2 == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.save_button_v2;
      TextView saveButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonV2 == null) {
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

      id = R.id.share_button_v2;
      TextView shareButtonV2 = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonV2 == null) {
        break missingId;
      }

      id = R.id.status_header_container;
      LinearLayout statusHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (statusHeaderContainer == null) {
        break missingId;
      }

      id = R.id.sticky_progress_bar;
      View stickyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stickyProgressBar == null) {
        break missingId;
      }
      // A second QuestionProgressBarV1Binding over a different root view, independent of
      // binding_progressBar.
      QuestionProgressBarV1Binding binding_stickyProgressBar = QuestionProgressBarV1Binding.bind(stickyProgressBar);

      id = R.id.sticky_progress_container;
      ConstraintLayout stickyProgressContainer = ViewBindings.findChildViewById(rootView, id);
      if (stickyProgressContainer == null) {
        break missingId;
      }

      // The textbook answer views form two parallel groups, each with a container, a header
      // TextView and a WebView. All six ids are required.
      id = R.id.textbook_ai_answer_container;
      ConstraintLayout textbookAiAnswerContainer = ViewBindings.findChildViewById(rootView, id);
      if (textbookAiAnswerContainer == null) {
        break missingId;
      }

      id = R.id.textbook_ai_answer_header;
      TextView textbookAiAnswerHeader = ViewBindings.findChildViewById(rootView, id);
      if (textbookAiAnswerHeader == null) {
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

      // Found as a RelativeLayout; a toolbar element of another class fails at this assignment
      // with ClassCastException.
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
      // Wraps transcript_bottom_sheet; like the other included views, it is null-checked first and
      // then bound through its own class.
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
      // transcript_info is the last included layout. Its wrapper is created before
      // your_question_header is checked.
      DataTranscriptItemV1Binding binding_transcriptInfo = DataTranscriptItemV1Binding.bind(transcriptInfo);

      id = R.id.your_question_header;
      TextView yourQuestionHeader = ViewBindings.findChildViewById(rootView, id);
      if (yourQuestionHeader == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded. The rootView cast is the last check: a
      // root that is not a ConstraintLayout throws ClassCastException here, after all children
      // were found. The nested binding objects are passed in place of the raw included views.
      return new FragmentAskQuestionV1Binding((ConstraintLayout) rootView, aiAnswerContainer,
          aiAnswerContainerExpand, aiAnswerHeader, aiAnswerHeaderExpand, aiAnswerText,
          aiAnswerTextExpand, answerContainer, answerEducatorContainer, answerEducatorImage,
          answerEducatorName, answerVideo, answerVideoContainer, answeredAceGleeful, attachment,
          backButton, belowVideoContainer, bestMatchContainer, bestMatchQuestionContainer,
          bestMatchVideo, bestMatchVideoContainer, bottomSheetContainer,
          bottomSheetPlaybackContainer, bottomSheetTranscriptContainer, educatorImage,
          educatorImage0, educatorImage1, educatorImage2, educatorImage3, educatorImage4, educatorName,
          likeButton, likeButtonV2, binding_paywallBottomSheet, binding_playbackBottomSheet,
          binding_progressBar, questionDataContainer, binding_questionDataPlaceholder, questionImage,
          questionImageContainer, questionOptionsContainer, questionOptionsContainerV2, questionText,
          questionTextSeeMore, recommendedQuestionContainer, recommendedQuestionHeader,
          recommendedQuestionText, recommendedVideosContainer, recommendedVideosRecyclerview,
          reportButton, reportButtonV2, requestButtonV2, saveButton, saveButtonV2, scrollContainer,
          shareButton, shareButtonV2, statusHeaderContainer, binding_stickyProgressBar,
          stickyProgressContainer, textbookAiAnswerContainer, textbookAiAnswerHeader,
          textbookAiAnswerText, textbookAnswerContainer, textbookAnswerHeader, textbookAnswerText,
          toolbar, toolbarContent, toolbarTitle, binding_transcriptBottomSheet, transcriptContainer,
          binding_transcriptInfo, yourQuestionHeader);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name of the
    // form package:type/entry, such as package:id/toolbar_title when toolbar_title was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so callers never receive a partly bound object. The
    // message is the fixed prefix followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
