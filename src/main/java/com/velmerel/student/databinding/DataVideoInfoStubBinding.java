/*
 * Binds the data_video_info_stub layout, whose root is a CardView, to its educator image, its
 * educator name text and a section title held as an AppCompatButton. inflate creates the tree and
 * passes its root to bind. bind resolves the three children in that order and returns them with
 * the root in an immutable instance.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.velmerel.student.R;

public final class DataVideoInfoStubBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ShapeableImageView educatorImage;

  @NonNull
  public final TextView educatorName;

  /**
   * sectionTitle is typed as a button, so the element with id section_title must be an
   * AppCompatButton or a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final AppCompatButton sectionTitle;

  private DataVideoInfoStubBinding(@NonNull CardView rootView,
      @NonNull ShapeableImageView educatorImage, @NonNull TextView educatorName,
      @NonNull AppCompatButton sectionTitle) {
    this.rootView = rootView;
    this.educatorImage = educatorImage;
    this.educatorName = educatorName;
    this.sectionTitle = sectionTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DataVideoInfoStubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataVideoInfoStubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true the root is added to parent afterwards,
    // so parent must not be null.
    View root = inflater.inflate(R.layout.data_video_info_stub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataVideoInfoStubBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.educator_image;
      ShapeableImageView educatorImage = ViewBindings.findChildViewById(rootView, id);
      if (educatorImage == null) {
        break missingId;
      }

      id = R.id.educator_name;
      TextView educatorName = ViewBindings.findChildViewById(rootView, id);
      if (educatorName == null) {
        break missingId;
      }

      id = R.id.section_title;
      AppCompatButton sectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (sectionTitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a CardView, matching the type getRoot returns.
      return new DataVideoInfoStubBinding((CardView) rootView, educatorImage, educatorName,
          sectionTitle);
    }
    // Reached only through a break, with id on the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
