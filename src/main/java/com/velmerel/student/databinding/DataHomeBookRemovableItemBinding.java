/*
 * Binds the removable home book item: a ConstraintLayout root holding a nested book item under the
 * container id, two Guidelines and the removeItem ImageButton. bind finds the nested view and
 * passes it to DataHomeBookItemBinding.bind. The inner cover, title and other views are then
 * reached through the container field. A missing view in either the outer or the nested layout
 * ends in a NullPointerException naming that id.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataHomeBookRemovableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DataHomeBookItemBinding container;

  @NonNull
  public final Guideline horizontalGuideline;

  @NonNull
  public final ImageButton removeItem;

  @NonNull
  public final Guideline verticalGuideline;

  private DataHomeBookRemovableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull DataHomeBookItemBinding container, @NonNull Guideline horizontalGuideline,
      @NonNull ImageButton removeItem, @NonNull Guideline verticalGuideline) {
    this.rootView = rootView;
    this.container = container;
    this.horizontalGuideline = horizontalGuideline;
    this.removeItem = removeItem;
    this.verticalGuideline = verticalGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataHomeBookRemovableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataHomeBookRemovableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is this item; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.data_home_book_removable_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataHomeBookRemovableItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      // The nested layout is fetched as a plain View, because its own binding class does the
      // lookups for its children.
      View container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      // The inner bind runs before the guidelines are searched. If book_cover is missing inside
      // the container, the inner bind throws naming book_cover, and horizontal_guideline,
      // removeItem and vertical_guideline are never looked up. The container view must also be a
      // ConstraintLayout for the inner cast.
      DataHomeBookItemBinding binding_container = DataHomeBookItemBinding.bind(container);

      id = R.id.horizontal_guideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.removeItem;
      ImageButton removeItem = ViewBindings.findChildViewById(rootView, id);
      if (removeItem == null) {
        break missingId;
      }

      id = R.id.vertical_guideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      // The outer root is cast to ConstraintLayout, the type this binding exposes from getRoot.
      return new DataHomeBookRemovableItemBinding((ConstraintLayout) rootView, binding_container,
          horizontalGuideline, removeItem, verticalGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
