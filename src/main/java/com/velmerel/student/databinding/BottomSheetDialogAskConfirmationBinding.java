/*
 * Binds the views of the bottom_sheet_dialog_ask_confirmation layout to typed final fields. The
 * inflate overloads create the layout and hand its root to bind, which can also be called directly
 * on an existing view. bind runs seventeen child lookups in a fixed order and stops at the first
 * missing ID, throwing with that ID's resource name. The root must be a LinearLayout and is stored
 * twice, as rootView and as bottomSheetLayout.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.velmerel.student.R;

public final class BottomSheetDialogAskConfirmationBinding implements ViewBinding {
  /**
   * Same object as bottomSheetLayout; both come from the cast root in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView aceShrug;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final TextView buttonCancel;

  @NonNull
  public final AppCompatButton buttonSubmitQuestion;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView deliveryTime;

  @NonNull
  public final ImageView enableNotifications;

  @NonNull
  public final TextView eta;

  @NonNull
  public final ConstraintLayout etaContainer;

  @NonNull
  public final MaterialCardView infoContainer;

  @NonNull
  public final ConstraintLayout notificationsContainer;

  @NonNull
  public final TextView notifiedCopy;

  @NonNull
  public final ConstraintLayout questionContainer;

  /**
   * Held as a WebView, so the view with ID question_text must be a WebView or subclass. Otherwise
   * the generic lookup's result fails its cast on assignment.
   */
  @NonNull
  public final WebView questionText;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final LinearLayout toolbarSpacerBottom;

  @NonNull
  public final LinearLayout toolbarSpacerTop;

  @NonNull
  public final TextView youAsked;

  private BottomSheetDialogAskConfirmationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView aceShrug, @NonNull LinearLayout bottomSheetLayout,
      @NonNull TextView buttonCancel, @NonNull AppCompatButton buttonSubmitQuestion,
      @NonNull TextView createTime, @NonNull TextView deliveryTime,
      @NonNull ImageView enableNotifications, @NonNull TextView eta,
      @NonNull ConstraintLayout etaContainer, @NonNull MaterialCardView infoContainer,
      @NonNull ConstraintLayout notificationsContainer, @NonNull TextView notifiedCopy,
      @NonNull ConstraintLayout questionContainer, @NonNull WebView questionText,
      @NonNull LinearLayout timeContainer, @NonNull LinearLayout toolbarSpacerBottom,
      @NonNull LinearLayout toolbarSpacerTop, @NonNull TextView youAsked) {
    this.rootView = rootView;
    this.aceShrug = aceShrug;
    this.bottomSheetLayout = bottomSheetLayout;
    this.buttonCancel = buttonCancel;
    this.buttonSubmitQuestion = buttonSubmitQuestion;
    this.createTime = createTime;
    this.deliveryTime = deliveryTime;
    this.enableNotifications = enableNotifications;
    this.eta = eta;
    this.etaContainer = etaContainer;
    this.infoContainer = infoContainer;
    this.notificationsContainer = notificationsContainer;
    this.notifiedCopy = notifiedCopy;
    this.questionContainer = questionContainer;
    this.questionText = questionText;
    this.timeContainer = timeContainer;
    this.toolbarSpacerBottom = toolbarSpacerBottom;
    this.toolbarSpacerTop = toolbarSpacerTop;
    this.youAsked = youAsked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogAskConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogAskConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent is passed only so the root gets matching layout
    // params. Attaching happens by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_ask_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogAskConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block with id still set to the ID that failed, so
    // the views after it are not searched.
    missingId: {
      id = R.id.ace_shrug;
      ImageView aceShrug = ViewBindings.findChildViewById(rootView, id);
      if (aceShrug == null) {
        break missingId;
      }

      // A cast rather than a lookup, since findChildViewById only searches below the root. It
      // throws ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomSheetLayout = (LinearLayout) rootView;

      id = R.id.button_cancel;
      TextView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_submit_question;
      // Typed AppCompatButton, while buttonCancel is only a TextView. Each assignment casts to its
      // declared type, so the layout's view classes must match these fields.
      AppCompatButton buttonSubmitQuestion = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmitQuestion == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.delivery_time;
      TextView deliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (deliveryTime == null) {
        break missingId;
      }

      id = R.id.enable_notifications;
      ImageView enableNotifications = ViewBindings.findChildViewById(rootView, id);
      if (enableNotifications == null) {
        break missingId;
      }

      id = R.id.eta;
      TextView eta = ViewBindings.findChildViewById(rootView, id);
      if (eta == null) {
        break missingId;
      }

      id = R.id.eta_container;
      ConstraintLayout etaContainer = ViewBindings.findChildViewById(rootView, id);
      if (etaContainer == null) {
        break missingId;
      }

      id = R.id.info_container;
      // Held as a MaterialCardView, so info_container must be that Material card class or a
      // subclass of it.
      MaterialCardView infoContainer = ViewBindings.findChildViewById(rootView, id);
      if (infoContainer == null) {
        break missingId;
      }

      id = R.id.notifications_container;
      ConstraintLayout notificationsContainer = ViewBindings.findChildViewById(rootView, id);
      if (notificationsContainer == null) {
        break missingId;
      }

      id = R.id.notified_copy;
      TextView notifiedCopy = ViewBindings.findChildViewById(rootView, id);
      if (notifiedCopy == null) {
        break missingId;
      }

      id = R.id.question_container;
      ConstraintLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_text;
      WebView questionText = ViewBindings.findChildViewById(rootView, id);
      if (questionText == null) {
        break missingId;
      }

      id = R.id.time_container;
      LinearLayout timeContainer = ViewBindings.findChildViewById(rootView, id);
      if (timeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_spacer_bottom;
      LinearLayout toolbarSpacerBottom = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpacerBottom == null) {
        break missingId;
      }

      id = R.id.toolbar_spacer_top;
      LinearLayout toolbarSpacerTop = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSpacerTop == null) {
        break missingId;
      }

      id = R.id.you_asked;
      TextView youAsked = ViewBindings.findChildViewById(rootView, id);
      if (youAsked == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as bottomSheetLayout. This is
      // what makes getRoot() and bottomSheetLayout the same view.
      return new BottomSheetDialogAskConfirmationBinding((LinearLayout) rootView, aceShrug,
          bottomSheetLayout, buttonCancel, buttonSubmitQuestion, createTime, deliveryTime,
          enableNotifications, eta, etaContainer, infoContainer, notificationsContainer,
          notifiedCopy, questionContainer, questionText, timeContainer, toolbarSpacerBottom,
          toolbarSpacerTop, youAsked);
    }
    // Reached only by a break. For example, if only you_asked is absent, the sixteen earlier
    // lookups succeed and the message names you_asked. getResourceName turns the numeric ID into
    // its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
