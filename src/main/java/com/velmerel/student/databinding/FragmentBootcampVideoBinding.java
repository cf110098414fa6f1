/*
 * Binds the views of the fragment_bootcamp_video layout to typed final fields, so callers reach
 * the player, both bottom sheets, the transcript, the video info and the watch-next list without
 * their own lookups. Both inflate methods build the view tree from that layout and pass its root
 * to bind. bind finds all twenty required ids under that root in a fixed order, wraps the four
 * included layouts in their own binding classes, and only then calls the private constructor. A
 * binding therefore exists only when every view was found; otherwise bind throws and returns
 * nothing. getRoot hands back the root ConstraintLayout that a fragment would use as its view.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.velmerel.student.R;

/**
 * Holds only references: the views stay owned by the tree under rootView, so keeping a binding
 * keeps that whole tree reachable, and each inflate needs a new binding.
 */
public final class FragmentBootcampVideoBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot; bind fills it by casting the view it was given, so
   * it is the same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView bootcampVideo;

  @NonNull
  public final CoordinatorLayout bottomSheetPlaybackContainer;

  @NonNull
  public final CoordinatorLayout bottomSheetTranscriptContainer;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  /**
   * An object for an included layout, not a view: bind finds the view with id
   * playback_bottom_sheet and wraps it with BottomSheetDialogPlaybackSpeedBinding.bind, and
   * transcriptBottomSheet, transcriptInfo and videoInfoStub are built the same way.
   */
  @NonNull
  public final BottomSheetDialogPlaybackSpeedBinding playbackBottomSheet;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final TextView shareButton;

  @NonNull
  public final RecyclerView topicVideosRecyclerview;

  @NonNull
  public final BottomSheetDialogTranscriptBinding transcriptBottomSheet;

  @NonNull
  public final LinearLayout transcriptContainer;

  @NonNull
  public final DataTranscriptItemBinding transcriptInfo;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final LinearLayout videoDataContainer;

  @NonNull
  public final ShimmerFrameLayout videoDataPlaceholder;

  @NonNull
  public final DataVideoInfoStubBinding videoInfoStub;

  @NonNull
  public final ConstraintLayout videoOptionsContainer;

  @NonNull
  public final TextView videoTitle;

  @NonNull
  public final TextView watchNext;

  @NonNull
  public final LinearLayout watchNextContainer;

  /**
   * Private and reached only from bind after every lookup has returned non-null, so it stores its
   * arguments without checking them and each field holds a found view or binding.
   */
  private FragmentBootcampVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView bootcampVideo, @NonNull CoordinatorLayout bottomSheetPlaybackContainer,
      @NonNull CoordinatorLayout bottomSheetTranscriptContainer,
      @NonNull Guideline guidelineLeft, @NonNull Guideline guidelineRight,
      @NonNull BottomSheetDialogPlaybackSpeedBinding playbackBottomSheet,
      @NonNull TextView saveButton, @NonNull TextView shareButton,
      @NonNull RecyclerView topicVideosRecyclerview,
      @NonNull BottomSheetDialogTranscriptBinding transcriptBottomSheet,
      @NonNull LinearLayout transcriptContainer, @NonNull DataTranscriptItemBinding transcriptInfo,
      @NonNull ConstraintLayout videoContainer, @NonNull LinearLayout videoDataContainer,
      @NonNull ShimmerFrameLayout videoDataPlaceholder, @NonNull DataVideoInfoStubBinding videoInfoStub,
      @NonNull ConstraintLayout videoOptionsContainer, @NonNull TextView videoTitle,
      @NonNull TextView watchNext, @NonNull LinearLayout watchNextContainer) {
    this.rootView = rootView;
    this.bootcampVideo = bootcampVideo;
    this.bottomSheetPlaybackContainer = bottomSheetPlaybackContainer;
    this.bottomSheetTranscriptContainer = bottomSheetTranscriptContainer;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.playbackBottomSheet = playbackBottomSheet;
    this.saveButton = saveButton;
    this.shareButton = shareButton;
    this.topicVideosRecyclerview = topicVideosRecyclerview;
    this.transcriptBottomSheet = transcriptBottomSheet;
    this.transcriptContainer = transcriptContainer;
    this.transcriptInfo = transcriptInfo;
    this.videoContainer = videoContainer;
    this.videoDataContainer = videoDataContainer;
    this.videoDataPlaceholder = videoDataPlaceholder;
    this.videoInfoStub = videoInfoStub;
    this.videoOptionsContainer = videoOptionsContainer;
    this.videoTitle = videoTitle;
    this.watchNext = watchNext;
    this.watchNextContainer = watchNextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attach, so the inflater has no parent to build LayoutParams from
   * and the root's layout_ attributes are not applied; the caller attaches the root itself.
   */
  @NonNull
  public static FragmentBootcampVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBootcampVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the root by hand below, so bind gets the new
    // layout root rather than the parent that LayoutInflater returns when it attaches; the parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_bootcamp_video, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_bootcamp_video, a ConstraintLayout holding every id
   * looked up below; any other view ends in an exception rather than a null return.
   */
  @NonNull
  public static FragmentBootcampVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labelled block: each failed lookup breaks out with id still set to the id that failed, and
    // success returns from inside, so the code after the block runs only on a miss.
    missingId: {
      id = R.id.bootcamp_video;
      // findChildViewById searches the views below rootView; lookups run in this order and stop at
      // the first null, so if save_button and watch_next were both absent only save_button would
      // be reported.
      PlayerView bootcampVideo = ViewBindings.findChildViewById(rootView, id);
      if (bootcampVideo == null) {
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
      Guideline guidelineLeft = ViewBindings.findChildViewById(rootView, id);
      if (guidelineLeft == null) {
        break missingId;
      }

      id = R.id.guideline_right;
      Guideline guidelineRight = ViewBindings.findChildViewById(rootView, id);
      if (guidelineRight == null) {
        break missingId;
      }

      id = R.id.playback_bottom_sheet;
      // Found as a plain View because this id marks an included layout, whose own binding is built
      // from it next.
      View playbackBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (playbackBottomSheet == null) {
        break missingId;
      }
      // Wrapped now, before any later lookup, so an exception thrown by the included layout's bind
      // surfaces ahead of a missing id further down.
      BottomSheetDialogPlaybackSpeedBinding binding_playbackBottomSheet = BottomSheetDialogPlaybackSpeedBinding.bind(playbackBottomSheet);

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.share_button;
      TextView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.topic_videos_recyclerview;
      RecyclerView topicVideosRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (topicVideosRecyclerview == null) {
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
      DataTranscriptItemBinding binding_transcriptInfo = DataTranscriptItemBinding.bind(transcriptInfo);

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.video_data_container;
      LinearLayout videoDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoDataContainer == null) {
        break missingId;
      }

      id = R.id.video_data_placeholder;
      ShimmerFrameLayout videoDataPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (videoDataPlaceholder == null) {
        break missingId;
      }

      id = R.id.video_info_stub;
      View videoInfoStub = ViewBindings.findChildViewById(rootView, id);
      if (videoInfoStub == null) {
        break missingId;
      }
      DataVideoInfoStubBinding binding_videoInfoStub = DataVideoInfoStubBinding.bind(videoInfoStub);

      id = R.id.video_options_container;
      ConstraintLayout videoOptionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoOptionsContainer == null) {
        break missingId;
      }

      id = R.id.video_title;
      TextView videoTitle = ViewBindings.findChildViewById(rootView, id);
      if (videoTitle == null) {
        break missingId;
      }

      id = R.id.watch_next;
      TextView watchNext = ViewBindings.findChildViewById(rootView, id);
      if (watchNext == null) {
        break missingId;
      }

      id = R.id.watch_next_container;
      LinearLayout watchNextContainer = ViewBindings.findChildViewById(rootView, id);
      if (watchNextContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout, even when every
      // id was found.
      return new FragmentBootcampVideoBinding((ConstraintLayout) rootView, bootcampVideo,
          bottomSheetPlaybackContainer, bottomSheetTranscriptContainer, guidelineLeft,
          guidelineRight, binding_playbackBottomSheet, saveButton, shareButton,
          topicVideosRecyclerview, binding_transcriptBottomSheet, transcriptContainer,
          binding_transcriptInfo, videoContainer, videoDataContainer, videoDataPlaceholder,
          binding_videoInfoStub, videoOptionsContainer, videoTitle, watchNext, watchNextContainer);
    }
    // Reached only through a break, so id is the first id whose lookup returned null, and the
    // message names it, for example "Missing required view with ID:
    // com.velmerel.student:id/save_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
