/*
 * Holds references to the views of the exo_player_control_view layout, with a ConstraintLayout as
 * the root. Either inflate overload inflates the layout unattached, adds it to the parent when
 * asked, and passes the root to bind. bind looks up 27 children by id in a fixed order and returns
 * a binding only when every one is found. Otherwise it throws a NullPointerException naming the
 * first id that was missing, so all of these views are required and none of the public fields is
 * ever null.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class ExoPlayerControlViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bestMatchOverlay;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final ConstraintLayout durationInfo;

  @NonNull
  public final ConstraintLayout exoAutoPlayNextContainer;

  @NonNull
  public final ImageView exoBackButton;

  @NonNull
  public final AppCompatButton exoCancelButton;

  @NonNull
  public final ConstraintLayout exoControlsContainer;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoFullscreenButton;

  @NonNull
  public final AppCompatButton exoPlayNowButton;

  @NonNull
  public final ImageButton exoPlayPause;

  @NonNull
  public final ImageView exoPlaybackSettingsButton;

  @NonNull
  public final TextView exoPosition;

  @NonNull
  public final TextView exoPreviewDuration;

  @NonNull
  public final ShapeableImageView exoPreviewImage;

  @NonNull
  public final TextView exoProblemTitle;

  /**
   * This is found with the media3 ui resource id exo_progress, not an app id, as are exoDuration,
   * exoPlayPause and exoPosition.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final ProgressBar exoProgressIndicator;

  /**
   * The layout must put a WebView under this id, or the typed assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final WebView exoQuestionText;

  @NonNull
  public final ConstraintLayout exoVideoClickCover;

  @NonNull
  public final TextView exoWatchNext;

  /**
   * Guidelines are still views found by id. Removing either guideline from the layout, or renaming
   * its id, makes bind throw even though nothing draws it.
   */
  @NonNull
  public final Guideline middleBottom;

  @NonNull
  public final Guideline middleTop;

  @NonNull
  public final TextView nextVideoButton;

  @NonNull
  public final TextView noVideoMessage;

  @NonNull
  public final TextView prevVideoButton;

  @NonNull
  public final TextView slashSpacer;

  /**
   * Private, so bind is the only way to build an instance. Every argument has already been
   * null-checked there, so the constructor just stores them.
   */
  private ExoPlayerControlViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bestMatchOverlay, @NonNull LinearLayout controlsLayout,
      @NonNull ConstraintLayout durationInfo, @NonNull ConstraintLayout exoAutoPlayNextContainer,
      @NonNull ImageView exoBackButton, @NonNull AppCompatButton exoCancelButton,
      @NonNull ConstraintLayout exoControlsContainer, @NonNull TextView exoDuration,
      @NonNull ImageView exoFullscreenButton, @NonNull AppCompatButton exoPlayNowButton,
      @NonNull ImageButton exoPlayPause, @NonNull ImageView exoPlaybackSettingsButton,
      @NonNull TextView exoPosition, @NonNull TextView exoPreviewDuration,
      @NonNull ShapeableImageView exoPreviewImage, @NonNull TextView exoProblemTitle,
      @NonNull DefaultTimeBar exoProgress, @NonNull ProgressBar exoProgressIndicator,
      @NonNull WebView exoQuestionText, @NonNull ConstraintLayout exoVideoClickCover,
      @NonNull TextView exoWatchNext, @NonNull Guideline middleBottom, @NonNull Guideline middleTop,
      @NonNull TextView nextVideoButton, @NonNull TextView noVideoMessage,
      @NonNull TextView prevVideoButton, @NonNull TextView slashSpacer) {
    this.rootView = rootView;
    this.bestMatchOverlay = bestMatchOverlay;
    this.controlsLayout = controlsLayout;
    this.durationInfo = durationInfo;
    this.exoAutoPlayNextContainer = exoAutoPlayNextContainer;
    this.exoBackButton = exoBackButton;
    this.exoCancelButton = exoCancelButton;
    this.exoControlsContainer = exoControlsContainer;
    this.exoDuration = exoDuration;
    this.exoFullscreenButton = exoFullscreenButton;
    this.exoPlayNowButton = exoPlayNowButton;
    this.exoPlayPause = exoPlayPause;
    this.exoPlaybackSettingsButton = exoPlaybackSettingsButton;
    this.exoPosition = exoPosition;
    this.exoPreviewDuration = exoPreviewDuration;
    this.exoPreviewImage = exoPreviewImage;
    this.exoProblemTitle = exoProblemTitle;
    this.exoProgress = exoProgress;
    this.exoProgressIndicator = exoProgressIndicator;
    this.exoQuestionText = exoQuestionText;
    this.exoVideoClickCover = exoVideoClickCover;
    this.exoWatchNext = exoWatchNext;
    this.middleBottom = middleBottom;
    this.middleTop = middleTop;
    this.nextVideoButton = nextVideoButton;
    this.noVideoMessage = noVideoMessage;
    this.prevVideoButton = prevVideoButton;
    this.slashSpacer = slashSpacer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attach, so the caller must place the root view
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExoPlayerControlViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root, not the parent, which bind needs for
    // its cast and search. The parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.exo_player_control_view, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExoPlayerControlViewBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block.
    int id;
    // Only the fully successful path returns from inside this labeled block. Every break lands on
    // the throw after it, with id left at the lookup that failed.
    missingId: {
      id = R.id.best_match_overlay;
      // Each lookup searches the root's descendants, never the root itself. A view found under the
      // right id but with another type throws ClassCastException at the assignment, not the
      // missing-view error.
      TextView bestMatchOverlay = ViewBindings.findChildViewById(rootView, id);
      if (bestMatchOverlay == null) {
        break missingId;
      }

      id = R.id.controls_layout;
      LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
      if (controlsLayout == null) {
        break missingId;
      }

      id = R.id.duration_info;
      ConstraintLayout durationInfo = ViewBindings.findChildViewById(rootView, id);
      if (durationInfo == null) {
        break missingId;
      }

      id = R.id.exo_auto_play_next_container;
      ConstraintLayout exoAutoPlayNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoAutoPlayNextContainer == null) {
        break missingId;
      }

      id = R.id.exo_back_button;
      ImageView exoBackButton = ViewBindings.findChildViewById(rootView, id);
      if (exoBackButton == null) {
        break missingId;
      }

      id = R.id.exo_cancel_button;
      AppCompatButton exoCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (exoCancelButton == null) {
        break missingId;
      }

      id = R.id.exo_controls_container;
      ConstraintLayout exoControlsContainer = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsContainer == null) {
        break missingId;
      }

      // Four ids, here and at exo_play_pause, exo_position and exo_progress, come from the media3
      // ui package's R. The layout must declare those views with the library ids, not app ids of
      // the same name.
      id = androidx.media3.ui.R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      // The order of checks decides the message. If both exo_fullscreen_button and slash_spacer
      // are missing, only exo_fullscreen_button is reported, and the later ids are never checked.
      id = R.id.exo_fullscreen_button;
      ImageView exoFullscreenButton = ViewBindings.findChildViewById(rootView, id);
      if (exoFullscreenButton == null) {
        break missingId;
      }

      id = R.id.exo_play_now_button;
      AppCompatButton exoPlayNowButton = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayNowButton == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_play_pause;
      ImageButton exoPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_playback_settings_button;
      ImageView exoPlaybackSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (exoPlaybackSettingsButton == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_preview_duration;
      TextView exoPreviewDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoPreviewDuration == null) {
        break missingId;
      }

      id = R.id.exo_preview_image;
      ShapeableImageView exoPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (exoPreviewImage == null) {
        break missingId;
      }

      id = R.id.exo_problem_title;
      TextView exoProblemTitle = ViewBindings.findChildViewById(rootView, id);
      if (exoProblemTitle == null) {
        break missingId;
      }

      id = androidx.media3.ui.R.id.exo_progress;
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.exo_progress_indicator;
      ProgressBar exoProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressIndicator == null) {
        break missingId;
      }

      id = R.id.exo_question_text;
      WebView exoQuestionText = ViewBindings.findChildViewById(rootView, id);
      if (exoQuestionText == null) {
        break missingId;
      }

      id = R.id.exo_video_click_cover;
      ConstraintLayout exoVideoClickCover = ViewBindings.findChildViewById(rootView, id);
      if (exoVideoClickCover == null) {
        break missingId;
      }

      id = R.id.exo_watch_next;
      TextView exoWatchNext = ViewBindings.findChildViewById(rootView, id);
      if (exoWatchNext == null) {
        break missingId;
      }

      // The two guidelines are looked up like any other child, so they count among the required
      // views.
      id = R.id.middle_bottom;
      Guideline middleBottom = ViewBindings.findChildViewById(rootView, id);
      if (middleBottom == null) {
        break missingId;
      }

      id = R.id.middle_top;
      Guideline middleTop = ViewBindings.findChildViewById(rootView, id);
      if (middleTop == null) {
        break missingId;
      }

      id = R.id.next_video_button;
      TextView nextVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (nextVideoButton == null) {
        break missingId;
      }

      id = R.id.no_video_message;
      TextView noVideoMessage = ViewBindings.findChildViewById(rootView, id);
      if (noVideoMessage == null) {
        break missingId;
      }

      id = R.id.prev_video_button;
      TextView prevVideoButton = ViewBindings.findChildViewById(rootView, id);
      if (prevVideoButton == null) {
        break missingId;
      }

      // This is the last of the 27 lookups. Reaching the return below proves that every field is
      // non-null.
      id = R.id.slash_spacer;
      TextView slashSpacer = ViewBindings.findChildViewById(rootView, id);
      if (slashSpacer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // children were found.
      return new ExoPlayerControlViewBinding((ConstraintLayout) rootView, bestMatchOverlay,
          controlsLayout, durationInfo, exoAutoPlayNextContainer, exoBackButton, exoCancelButton,
          exoControlsContainer, exoDuration, exoFullscreenButton, exoPlayNowButton, exoPlayPause,
          exoPlaybackSettingsButton, exoPosition, exoPreviewDuration, exoPreviewImage,
          exoProblemTitle, exoProgress, exoProgressIndicator, exoQuestionText, exoVideoClickCover,
          exoWatchNext, middleBottom, middleTop, nextVideoButton, noVideoMessage, prevVideoButton,
          slashSpacer);
    }
    // getResourceName can resolve both app and media3 ids, so the message names whichever package
    // the missing id belongs to.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
