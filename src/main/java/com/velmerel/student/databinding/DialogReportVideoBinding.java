/*
 * Holds typed references to the nine required child views of the dialog_report_video layout, plus
 * its ConstraintLayout root. inflate builds the view tree and passes it to bind. bind checks each
 * view in a fixed order and either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. Callers reach the toolbar buttons,
 * the option list, the free-text field and its container, and the submit button through the public
 * final fields.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DialogReportVideoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageButton buttonBack;

  public final ImageButton buttonClose;

  public final TextView dialogMessage;

  public final TextView dialogTitle;

  public final ConstraintLayout dialogToolbar;

  public final EditText reportOptionsOther;

  public final ConstraintLayout reportOptionsOtherContainer;

  public final RecyclerView reportOptionsRecyclerview;

  /**
   * Typed as AppCompatButton, so the view under submit_answer_button must be that class or a
   * subclass; any other class fails in bind with a ClassCastException rather than the missing-view
   * exception.
   */
  public final AppCompatButton submitAnswerButton;

  /**
   * Private, so bind is the only way to build one; it passes the root and nine views it has
   * already checked are non-null.
   */
  private DialogReportVideoBinding(ConstraintLayout rootView, ImageButton buttonBack,
      ImageButton buttonClose, TextView dialogMessage, TextView dialogTitle,
      ConstraintLayout dialogToolbar, EditText reportOptionsOther,
      ConstraintLayout reportOptionsOtherContainer, RecyclerView reportOptionsRecyclerview,
      AppCompatButton submitAnswerButton) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonClose = buttonClose;
    this.dialogMessage = dialogMessage;
    this.dialogTitle = dialogTitle;
    this.dialogToolbar = dialogToolbar;
    this.reportOptionsOther = reportOptionsOther;
    this.reportOptionsOtherContainer = reportOptionsOtherContainer;
    this.reportOptionsRecyclerview = reportOptionsRecyclerview;
    this.submitAnswerButton = submitAnswerButton;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogReportVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogReportVideoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // As in the other overload, attaching is done by addView after inflation, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_report_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogReportVideoBinding bind(View rootView) {
    // Each lookup leaves the block on a missing view; the last tried id is reported below.
    int id;
    // Lookups run in alphabetical order of id, so when several views are absent only the first in
    // that order is named; for example, if both dialog_title and submit_answer_button are missing,
    // the message reports dialog_title.
    missingId: {
      id = R.id.button_back;
      ImageButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_close;
      ImageButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.dialog_toolbar;
      ConstraintLayout dialogToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogToolbar == null) {
        break missingId;
      }

      id = R.id.report_options_other;
      EditText reportOptionsOther = ViewBindings.findChildViewById(rootView, id);
      if (reportOptionsOther == null) {
        break missingId;
      }

      id = R.id.report_options_other_container;
      ConstraintLayout reportOptionsOtherContainer = ViewBindings.findChildViewById(rootView, id);
      if (reportOptionsOtherContainer == null) {
        break missingId;
      }

      id = R.id.report_options_recyclerview;
      RecyclerView reportOptionsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (reportOptionsRecyclerview == null) {
        break missingId;
      }

      id = R.id.submit_answer_button;
      AppCompatButton submitAnswerButton = ViewBindings.findChildViewById(rootView, id);
      if (submitAnswerButton == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here, after all lookups have passed.
      return new DialogReportVideoBinding((ConstraintLayout) rootView, buttonBack, buttonClose,
          dialogMessage, dialogTitle, dialogToolbar, reportOptionsOther, reportOptionsOtherContainer,
          reportOptionsRecyclerview, submitAnswerButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
