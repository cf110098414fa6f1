/*
 * Binds the one child view of the bottom_sheet_dialog_how_it_works layout, a got-it button,
 * alongside its LinearLayout root. The inflate overloads create the layout and pass its root to
 * bind. bind can also run on an existing view.
 */
package com.velmerel.student.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velmerel.student.R;

public final class BottomSheetDialogHowItWorksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomSheetLayout;

  @NonNull
  public final AppCompatButton buttonGotIt;

  private BottomSheetDialogHowItWorksBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomSheetLayout, @NonNull AppCompatButton buttonGotIt) {
    this.rootView = rootView;
    this.bottomSheetLayout = bottomSheetLayout;
    this.buttonGotIt = buttonGotIt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogHowItWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogHowItWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; parent only supplies layout params, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_how_it_works, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogHowItWorksBinding bind(@NonNull View rootView) {
    // Cast, not looked up, because findChildViewById searches only the root's descendants. A
    // non-LinearLayout root throws ClassCastException.
    LinearLayout bottomSheetLayout = (LinearLayout) rootView;

    // With a single lookup there is no labeled block; a missing button_got_it throws at once,
    // naming that ID.
    int id = R.id.button_got_it;
    AppCompatButton buttonGotIt = ViewBindings.findChildViewById(rootView, id);
    if (buttonGotIt == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is passed as both rootView and bottomSheetLayout, so the two are one view.
    return new BottomSheetDialogHowItWorksBinding((LinearLayout) rootView, bottomSheetLayout,
        buttonGotIt);
  }
}
