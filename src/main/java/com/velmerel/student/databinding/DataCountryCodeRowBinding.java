/*
 * Wraps the data_country_code_row layout, exposing its code, name and flag as three text views.
 * Either inflate overload yields a root that bind checks for all three ids in order before the
 * private constructor stores the references, so a constructed binding never holds a null view.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class DataCountryCodeRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countryCode;

  @NonNull
  public final TextView countryName;

  @NonNull
  public final TextView flag;

  private DataCountryCodeRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView countryCode, @NonNull TextView countryName, @NonNull TextView flag) {
    this.rootView = rootView;
    this.countryCode = countryCode;
    this.countryName = countryName;
    this.flag = flag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataCountryCodeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataCountryCodeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets inflation pick its layout params, while false keeps the view unattached
    // until the optional addView below.
    View root = inflater.inflate(R.layout.data_country_code_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataCountryCodeRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run code, then name, then flag. The first one that returns null breaks out with id
    // still set to that view's id.
    missingId: {
      id = R.id.country_code;
      TextView countryCode = ViewBindings.findChildViewById(rootView, id);
      if (countryCode == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = ViewBindings.findChildViewById(rootView, id);
      if (countryName == null) {
        break missingId;
      }

      id = R.id.flag;
      TextView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      // The root itself is cast, so a view of another class fails here with ClassCastException
      // even when all three children exist.
      return new DataCountryCodeRowBinding((ConstraintLayout) rootView, countryCode, countryName,
          flag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
