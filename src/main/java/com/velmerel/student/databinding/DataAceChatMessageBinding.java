/*
 * Binds the data_ace_chat_message layout, a ConstraintLayout root with twenty-eight named
 * descendants, among them four CardViews, two WebViews, two RecyclerViews, a shimmer container and
 * a Lottie animation view. inflate builds the view tree and passes it to bind. bind resolves every
 * child in one fixed order and throws at the first one that is missing. Only a complete set
 * reaches the private constructor, so every public field is non-null for the holder's whole life.
 * The class only looks views up and sets no content, visibility or listeners on them.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataAceChatMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView aceImage;

  @NonNull
  public final ConstraintLayout aceImageFetchContainer;

  /**
   * A ShapeableImageView, so its clipping shape comes from a Material shape appearance rather than
   * from a wrapping view.
   */
  @NonNull
  public final ShapeableImageView aceImageFetchImage;

  /**
   * ShimmerFrameLayout draws a moving shimmer over its children, and the effect is run and halted
   * through startShimmer and stopShimmer.
   */
  @NonNull
  public final ShimmerFrameLayout aceImageFetchShimmer;

  @NonNull
  public final CardView aceMessage;

  @NonNull
  public final ConstraintLayout aceMessageContainer;

  @NonNull
  public final ConstraintLayout aceMessageContent;

  /**
   * This is a WebView rather than a TextView, so text reaches it as web content through loadData
   * or loadDataWithBaseURL, and it has no setText.
   */
  @NonNull
  public final WebView aceMessageText;

  @NonNull
  public final LinearLayout aceMessageTextContainer;

  @NonNull
  public final ConstraintLayout aceQuestionVideoContainer;

  /**
   * LottieAnimationView plays a Lottie animation. Playback is driven by calls such as
   * playAnimation and cancelAnimation, or by the autoPlay attribute in the layout.
   */
  @NonNull
  public final LottieAnimationView aceThinkingAnimation;

  @NonNull
  public final CardView aceThinkingMessage;

  @NonNull
  public final LinearLayout guidedPromptContainer;

  /**
   * A RecyclerView shows no items without both an adapter and a layout manager, and the layout
   * manager may come from the layout's app:layoutManager attribute. This class sets neither.
   */
  @NonNull
  public final RecyclerView guidedPromptRecyclerview;

  @NonNull
  public final LinearLayout relatedQuestionsContainer;

  /**
   * Like guidedPromptRecyclerview, this list needs an adapter before it shows any item.
   * relatedQuestionsContainer is a separate view, so the list and its container can be hidden
   * independently.
   */
  @NonNull
  public final RecyclerView relatedQuestionsRecyclerview;

  @NonNull
  public final ConstraintLayout userImageFetchContainer;

  @NonNull
  public final ShapeableImageView userImageFetchImage;

  @NonNull
  public final CardView userMessage;

  @NonNull
  public final ConstraintLayout userMessageContent;

  /**
   * Also a WebView, so the same loading rules as aceMessageText apply to it.
   */
  @NonNull
  public final WebView userMessageText;

  @NonNull
  public final LinearLayout userMessageTextContainer;

  @NonNull
  public final ImageView versionErrorIcon;

  @NonNull
  public final CardView versionErrorMessage;

  @NonNull
  public final ConstraintLayout versionErrorMessageContent;

  @NonNull
  public final TextView versionErrorMessageText;

  @NonNull
  public final TextView videoPreviewDuration;

  @NonNull
  public final ShapeableImageView videoPreviewImage;

  /**
   * Private so that bind is the only way to create a holder. It stores each argument without
   * checks, relying on bind having already rejected nulls.
   */
  private DataAceChatMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView aceImage, @NonNull ConstraintLayout aceImageFetchContainer,
      @NonNull ShapeableImageView aceImageFetchImage,
      @NonNull ShimmerFrameLayout aceImageFetchShimmer, @NonNull CardView aceMessage,
      @NonNull ConstraintLayout aceMessageContainer, @NonNull ConstraintLayout aceMessageContent,
      @NonNull WebView aceMessageText, @NonNull LinearLayout aceMessageTextContainer,
      @NonNull ConstraintLayout aceQuestionVideoContainer,
      @NonNull LottieAnimationView aceThinkingAnimation, @NonNull CardView aceThinkingMessage,
      @NonNull LinearLayout guidedPromptContainer, @NonNull RecyclerView guidedPromptRecyclerview,
      @NonNull LinearLayout relatedQuestionsContainer,
      @NonNull RecyclerView relatedQuestionsRecyclerview,
      @NonNull ConstraintLayout userImageFetchContainer,
      @NonNull ShapeableImageView userImageFetchImage, @NonNull CardView userMessage,
      @NonNull ConstraintLayout userMessageContent, @NonNull WebView userMessageText,
      @NonNull LinearLayout userMessageTextContainer, @NonNull ImageView versionErrorIcon,
      @NonNull CardView versionErrorMessage,
      @NonNull ConstraintLayout versionErrorMessageContent,
      @NonNull TextView versionErrorMessageText, @NonNull TextView videoPreviewDuration,
      @NonNull ShapeableImageView videoPreviewImage) {
    this.rootView = rootView;
    this.aceImage = aceImage;
    this.aceImageFetchContainer = aceImageFetchContainer;
    this.aceImageFetchImage = aceImageFetchImage;
    this.aceImageFetchShimmer = aceImageFetchShimmer;
    this.aceMessage = aceMessage;
    this.aceMessageContainer = aceMessageContainer;
    this.aceMessageContent = aceMessageContent;
    this.aceMessageText = aceMessageText;
    this.aceMessageTextContainer = aceMessageTextContainer;
    this.aceQuestionVideoContainer = aceQuestionVideoContainer;
    this.aceThinkingAnimation = aceThinkingAnimation;
    this.aceThinkingMessage = aceThinkingMessage;
    this.guidedPromptContainer = guidedPromptContainer;
    this.guidedPromptRecyclerview = guidedPromptRecyclerview;
    this.relatedQuestionsContainer = relatedQuestionsContainer;
    this.relatedQuestionsRecyclerview = relatedQuestionsRecyclerview;
    this.userImageFetchContainer = userImageFetchContainer;
    this.userImageFetchImage = userImageFetchImage;
    this.userMessage = userMessage;
    this.userMessageContent = userMessageContent;
    this.userMessageText = userMessageText;
    this.userMessageTextContainer = userMessageTextContainer;
    this.versionErrorIcon = versionErrorIcon;
    this.versionErrorMessage = versionErrorMessage;
    this.versionErrorMessageContent = versionErrorMessageContent;
    this.versionErrorMessageText = versionErrorMessageText;
    this.videoPreviewDuration = videoPreviewDuration;
    this.videoPreviewImage = videoPreviewImage;
  }

  /**
   * Returns the ConstraintLayout root itself, narrowing ViewBinding's View return type, so it can
   * be handed straight to setContentView or used as a list item view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataAceChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not generate layout params for the root. A caller adding
    // the view to a parent later must supply params, or the parent's defaults apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataAceChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params. attachToRoot is false so that attaching happens
    // below, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.data_ace_chat_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the freshly inflated root, so a layout missing any required id fails right
    // after inflation rather than later, when a field is first used.
    return bind(root);
  }

  @NonNull
  public static DataAceChatMessageBinding bind(@NonNull View rootView) {
    // id is declared outside the labelled block so that its last value survives the break and can
    // be reported after it.
    int id;
    missingId: {
      // From here on, each step assigns id, searches the views under rootView and breaks out on
      // null. The order below decides which id is reported when several are absent.
      id = R.id.ace_image;
      ImageView aceImage = ViewBindings.findChildViewById(rootView, id);
      if (aceImage == null) {
        break missingId;
      }

      id = R.id.ace_image_fetch_container;
      ConstraintLayout aceImageFetchContainer = ViewBindings.findChildViewById(rootView, id);
      if (aceImageFetchContainer == null) {
        break missingId;
      }

      id = R.id.ace_image_fetch_image;
      ShapeableImageView aceImageFetchImage = ViewBindings.findChildViewById(rootView, id);
      if (aceImageFetchImage == null) {
        break missingId;
      }

      id = R.id.ace_image_fetch_shimmer;
      ShimmerFrameLayout aceImageFetchShimmer = ViewBindings.findChildViewById(rootView, id);
      if (aceImageFetchShimmer == null) {
        break missingId;
      }

      id = R.id.ace_message;
      CardView aceMessage = ViewBindings.findChildViewById(rootView, id);
      if (aceMessage == null) {
        break missingId;
      }

      id = R.id.ace_message_container;
      ConstraintLayout aceMessageContainer = ViewBindings.findChildViewById(rootView, id);
      if (aceMessageContainer == null) {
        break missingId;
      }

      id = R.id.ace_message_content;
      ConstraintLayout aceMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (aceMessageContent == null) {
        break missingId;
      }

      id = R.id.ace_message_text;
      // Worked case: if the layout lacked ace_message_text, the first seven lookups succeed, id is
      // set to R.id.ace_message_text and this lookup returns null. The break then leaves the block
      // with that id, and the rest of the list is never searched.
      WebView aceMessageText = ViewBindings.findChildViewById(rootView, id);
      if (aceMessageText == null) {
        break missingId;
      }

      id = R.id.ace_message_text_container;
      LinearLayout aceMessageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (aceMessageTextContainer == null) {
        break missingId;
      }

      id = R.id.ace_question_video_container;
      ConstraintLayout aceQuestionVideoContainer = ViewBindings.findChildViewById(rootView, id);
      if (aceQuestionVideoContainer == null) {
        break missingId;
      }

      id = R.id.ace_thinking_animation;
      LottieAnimationView aceThinkingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (aceThinkingAnimation == null) {
        break missingId;
      }

      id = R.id.ace_thinking_message;
      CardView aceThinkingMessage = ViewBindings.findChildViewById(rootView, id);
      if (aceThinkingMessage == null) {
        break missingId;
      }

      id = R.id.guided_prompt_container;
      LinearLayout guidedPromptContainer = ViewBindings.findChildViewById(rootView, id);
      if (guidedPromptContainer == null) {
        break missingId;
      }

      id = R.id.guided_prompt_recyclerview;
      RecyclerView guidedPromptRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (guidedPromptRecyclerview == null) {
        break missingId;
      }

      id = R.id.related_questions_container;
      LinearLayout relatedQuestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (relatedQuestionsContainer == null) {
        break missingId;
      }

      id = R.id.related_questions_recyclerview;
      RecyclerView relatedQuestionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (relatedQuestionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.user_image_fetch_container;
      ConstraintLayout userImageFetchContainer = ViewBindings.findChildViewById(rootView, id);
      if (userImageFetchContainer == null) {
        break missingId;
      }

      id = R.id.user_image_fetch_image;
      ShapeableImageView userImageFetchImage = ViewBindings.findChildViewById(rootView, id);
      if (userImageFetchImage == null) {
        break missingId;
      }

      id = R.id.user_message;
      CardView userMessage = ViewBindings.findChildViewById(rootView, id);
      if (userMessage == null) {
        break missingId;
      }

      id = R.id.user_message_content;
      ConstraintLayout userMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (userMessageContent == null) {
        break missingId;
      }

      id = R.id.user_message_text;
      WebView userMessageText = ViewBindings.findChildViewById(rootView, id);
      if (userMessageText == null) {
        break missingId;
      }

      id = R.id.user_message_text_container;
      LinearLayout userMessageTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (userMessageTextContainer == null) {
        break missingId;
      }

      id = R.id.version_error_icon;
      ImageView versionErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (versionErrorIcon == null) {
        break missingId;
      }

      id = R.id.version_error_message;
      CardView versionErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (versionErrorMessage == null) {
        break missingId;
      }

      id = R.id.version_error_message_content;
      ConstraintLayout versionErrorMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (versionErrorMessageContent == null) {
        break missingId;
      }

      id = R.id.version_error_message_text;
      TextView versionErrorMessageText = ViewBindings.findChildViewById(rootView, id);
      if (versionErrorMessageText == null) {
        break missingId;
      }

      id = R.id.video_preview_duration;
      TextView videoPreviewDuration = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewDuration == null) {
        break missingId;
      }

      id = R.id.video_preview_image;
      ShapeableImageView videoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (videoPreviewImage == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many share a type, such as the
      // ConstraintLayouts and CardViews, so a swapped pair would still compile and bind the wrong
      // views. The cast also requires rootView to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new DataAceChatMessageBinding((ConstraintLayout) rootView, aceImage,
          aceImageFetchContainer, aceImageFetchImage, aceImageFetchShimmer, aceMessage,
          aceMessageContainer, aceMessageContent, aceMessageText, aceMessageTextContainer,
          aceQuestionVideoContainer, aceThinkingAnimation, aceThinkingMessage,
          guidedPromptContainer, guidedPromptRecyclerview, relatedQuestionsContainer,
          relatedQuestionsRecyclerview, userImageFetchContainer, userImageFetchImage, userMessage,
          userMessageContent, userMessageText, userMessageTextContainer, versionErrorIcon,
          versionErrorMessage, versionErrorMessageContent, versionErrorMessageText,
          videoPreviewDuration, videoPreviewImage);
    }
    // getResourceName yields a string of the form package:id/ace_message_text, so the message
    // names the missing view. It would itself throw Resources.NotFoundException for an id unknown
    // to rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException carrying the id name, so callers need no
    // throws clause or try block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
