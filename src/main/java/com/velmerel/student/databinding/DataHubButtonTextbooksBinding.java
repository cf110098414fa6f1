/*
 * Binds the textbooks card: a ConstraintLayout root with a CardView, a RecyclerView of subjects
 * and a text container. Both inflate overloads lead to bind. bind verifies the three children and
 * throws a NullPointerException naming the first one not found. The root is also exposed as
 * hubButtonTextbooksContainer.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataHubButtonTextbooksBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView buttonContent;

  @NonNull
  public final ConstraintLayout hubButtonTextbooksContainer;

  /**
   * Handed back bare; setting any adapter or layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView subjectsList;

  @NonNull
  public final LinearLayout textbookTextContainer;

  /**
   * Private; bind is the sole caller, so every field is non-null once an instance exists.
   */
  private DataHubButtonTextbooksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView buttonContent, @NonNull ConstraintLayout hubButtonTextbooksContainer,
      @NonNull RecyclerView subjectsList, @NonNull LinearLayout textbookTextContainer) {
    this.rootView = rootView;
    this.buttonContent = buttonContent;
    this.hubButtonTextbooksContainer = hubButtonTextbooksContainer;
    this.subjectsList = subjectsList;
    this.textbookTextContainer = textbookTextContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataHubButtonTextbooksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHubButtonTextbooksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added by hand, so the root reaches bind; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.data_hub_button_textbooks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHubButtonTextbooksBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.button_content;
      CardView buttonContent = ViewBindings.findChildViewById(rootView, id);
      if (buttonContent == null) {
        break missingId;
      }

      // The root cast sits between lookups. A wrong root type throws ClassCastException here,
      // after button_content has been found but before subjects_list is checked.
      ConstraintLayout hubButtonTextbooksContainer = (ConstraintLayout) rootView;

      // id is reassigned before every lookup, so the message after a break names this view rather
      // than button_content.
      id = R.id.subjects_list;
      RecyclerView subjectsList = ViewBindings.findChildViewById(rootView, id);
      if (subjectsList == null) {
        break missingId;
      }

      id = R.id.textbook_text_container;
      LinearLayout textbookTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (textbookTextContainer == null) {
        break missingId;
      }

      return new DataHubButtonTextbooksBinding((ConstraintLayout) rootView, buttonContent,
          hubButtonTextbooksContainer, subjectsList, textbookTextContainer);
    }
    // Resolves the stored id to its package:id/name form; for a missing text container the message
    // names textbook_text_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
